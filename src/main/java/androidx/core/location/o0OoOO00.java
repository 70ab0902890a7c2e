package androidx.core.location;

import android.location.GnssStatus;
import android.location.Location;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * One Runnable shape serves four dispatches. Each constructor fixes o0OO, and run() casts the
 * three Object fields back to that constructor's parameter types.
 */
public final class o0OoOO00 implements Runnable {
    public final Object গ;

    public final Object ଶ;

    public final Object o0OoOO00;

    // Set by the constructor used; selects the dispatch target in run().
    public final int o0OO;

    public o0OoOO00(LocationManagerCompat.GpsStatusTransport transport, Executor executor, GnssStatusCompat status) {
        this.o0OO = 0;
        this.ଶ = transport;
        this.গ = executor;
        this.o0OoOO00 = status;
    }

    public o0OoOO00(LocationManagerCompat.PreRGnssStatusTransport transport, Executor executor, GnssStatus status) {
        this.o0OO = 3;
        this.ଶ = transport;
        this.গ = executor;
        this.o0OoOO00 = status;
    }

    public o0OoOO00(LocationManagerCompat.LocationListenerTransport transport, LocationListenerCompat listener, Location location) {
        this.o0OO = 2;
        this.ଶ = transport;
        this.গ = listener;
        this.o0OoOO00 = location;
    }

    /**
     * This overload and the one above differ only in the third argument's static type, so passing
     * a null there needs a cast to pick one.
     */
    public o0OoOO00(LocationManagerCompat.LocationListenerTransport transport, LocationListenerCompat listener, List locations) {
        this.o0OO = 1;
        this.ଶ = transport;
        this.গ = listener;
        this.o0OoOO00 = locations;
    }

    public final void run() {
        // Tags 0, 1 and 2 are tested explicitly, so every other value, which the constructors only
        // ever set to 3, takes the PreRGnssStatusTransport branch.
        int i = this.o0OO;
        if (i == 0) {
            LocationManagerCompat.GpsStatusTransport.ଶ((LocationManagerCompat.GpsStatusTransport)this.ଶ, (Executor)this.গ, (GnssStatusCompat)this.o0OoOO00);
        } else if (i == 1) {
            LocationManagerCompat.LocationListenerTransport.o0OO((LocationManagerCompat.LocationListenerTransport)this.ଶ, (LocationListenerCompat)this.গ, (List)this.o0OoOO00);
        } else if (i == 2) {
            LocationManagerCompat.LocationListenerTransport.o0ooOOoo((LocationManagerCompat.LocationListenerTransport)this.ଶ, (LocationListenerCompat)this.গ, (Location)this.o0OoOO00);
        } else {
            LocationManagerCompat.PreRGnssStatusTransport.ଶ((LocationManagerCompat.PreRGnssStatusTransport)this.ଶ, (Executor)this.গ, (GnssStatus)this.o0OoOO00);
        }
    }
}
