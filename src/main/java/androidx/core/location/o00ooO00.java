package androidx.core.location;

import java.lang.ref.WeakReference;
import java.util.function.Predicate;

public final class o00ooO00 implements Predicate {

     public static final o00ooO00 ଶ = new o00ooO00(0);
     public static final o00ooO00 গ = new o00ooO00(1);

    // Selects which transport check test() delegates to.
    public final int o0OO;
    public o00ooO00(int type)
    {
        o0OO = type;
    }

    @Override
    public final boolean test(Object reference)
    {
        // Only 0 selects the first check and every other value selects the second. The argument
        // must be a WeakReference, or the cast throws ClassCastException.
        switch (o0OO) {
            case 0:
                WeakReference<?> t = (WeakReference<?>) reference;
                return LocationManagerCompat.LocationListenerTransport.o0OoOO00(t);
            default:
                WeakReference<?> t2 =(WeakReference<?>) reference;
                return LocationManagerCompat.LocationListenerTransport.ଶ(t2);
        }
    }
}
