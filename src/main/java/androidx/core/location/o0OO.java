package androidx.core.location;

import android.location.Location;

import androidx.core.util.Consumer;

public final class o0OO implements Runnable {

     public final Consumer ଶ;

     public final Location গ;

    // Selects which delivery target run() calls.
    public final int o0OO;

    public o0OO(Consumer consumer, Location location, int type)
    {
        o0OO = type;
        ଶ = consumer;
        গ = location;
    }

    @Override
    public final void run()
    {
        // Only 0 selects the first target, and every other value, including negatives, selects the
        // second. Both targets receive the stored consumer and location.
        switch (o0OO) {
            case 0:
                LocationManagerCompat.CancellableLocationListener.o0OO(this.ଶ, this.গ);
                return;
            default:
                LocationManagerCompat.o0OO(this.ଶ,this.গ);
        }
    }
}
