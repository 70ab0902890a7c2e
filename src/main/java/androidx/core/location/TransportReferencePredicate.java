/*
 * Tests weak references with LocationManagerCompat.LocationListenerTransport, where the int type
 * picks either its isCleared or its isRegistered check; the two static instances give one shared
 * predicate for each check.
 */
package androidx.core.location;

import java.lang.ref.WeakReference;
import java.util.function.Predicate;

public final class TransportReferencePredicate implements Predicate {

     /**
      * Type 0 sends test to isCleared.
      */
     public static final TransportReferencePredicate CLEARED = new TransportReferencePredicate(0);
     public static final TransportReferencePredicate REGISTERED = new TransportReferencePredicate(1);

    // Selects which transport check test() delegates to.
    public final int type;
    public TransportReferencePredicate(int type)
    {
        this.type = type;
    }

    @Override
    public final boolean test(Object reference)
    {
        switch (type) {
            case 0:
                WeakReference<?> t = (WeakReference<?>) reference;
                return LocationManagerCompat.LocationListenerTransport.isCleared(t);
            // Every type other than 0, not just 1, uses isRegistered; an argument that is not a
            // WeakReference throws ClassCastException at the cast.
            default:
                WeakReference<?> t2 =(WeakReference<?>) reference;
                return LocationManagerCompat.LocationListenerTransport.isRegistered(t2);
        }
    }
}
