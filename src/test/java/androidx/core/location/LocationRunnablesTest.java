/*
 * Checks this package's dispatch runnables and predicates against a real LocationListenerTransport
 * and a listener that records what it receives. Every delivered location, list or provider message
 * is appended to got in call order. The tests cover both type values of each runnable and the end
 * of delivery once the transport's listener is cleared. They also check that GNSS runnables
 * deliver only with the executor their transport holds, and how the two predicates judge
 * references.
 */
package androidx.core.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.location.GnssStatus;
import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
public class LocationRunnablesTest {
    /**
     * Collects everything any callback or consumer receives. JUnit builds a new instance for each
     * test, so it starts empty every time.
     */
    private final List<Object> got = new ArrayList<>();
    private final Location location = new Location("gps");
    private final LocationListenerCompat listener = new LocationListenerCompat() {
        @Override
        public void onLocationChanged(Location l) {
            got.add(l);
        }

        @Override
        public void onLocationChanged(List<Location> ls) {
            got.add(ls);
        }

        @Override
        public void onProviderEnabled(String provider) {
            got.add("enabled " + provider);
        }

        @Override
        public void onProviderDisabled(String provider) {
            got.add("disabled " + provider);
        }
    };
    private final LocationManagerCompat.LocationListenerTransport transport =
            new LocationManagerCompat.LocationListenerTransport(listener);
    /**
     * Runs tasks on the calling thread, so every delivery is done by the time run returns and
     * asserts can follow at once.
     */
    private final Executor executor = Runnable::run;

    @Test
    public void consumerRunnableDeliversTheLocationForEitherType() {
        new LocationConsumerRunnable(got::add, location, 0).run();
        new LocationConsumerRunnable(got::add, location, 1).run();
        // Both branches of LocationConsumerRunnable must give the same location to the consumer,
        // once each.
        assertEquals(Arrays.asList(location, location), got);
    }

    @Test
    public void listenerRunnablesDeliverEachTypeToItsOwnCallbackWhileRegistered() {
        List<Location> locations = Collections.singletonList(location);
        new TransportDispatchRunnable(transport, listener, location).run();
        new TransportDispatchRunnable(transport, listener, locations).run();
        new ProviderChangeRunnable(transport, listener, "gps", 0).run();
        new ProviderChangeRunnable(transport, listener, "gps", 1).run();
        // The order shows each runnable reached its own callback: the single location, the list,
        // then enabled and disabled.
        assertEquals(Arrays.asList(location, locations, "enabled gps", "disabled gps"), got);

        // Clearing the transport's listener stops later deliveries, so got keeps exactly four
        // entries.
        transport.listener = null;
        new TransportDispatchRunnable(transport, listener, location).run();
        new ProviderChangeRunnable(transport, listener, "gps", 0).run();
        assertEquals(4, got.size());
    }

    @Test
    public void gnssRunnablesDeliverOnlyToTheExecutorTheTransportHolds() {
        GnssStatusCompat compat = new GnssStatusCompat(null);
        GnssStatus status = new GnssStatus.Builder().build();
        new TransportDispatchRunnable(new LocationManagerCompat.GpsStatusTransport(got::add, executor), executor, compat).run();
        new TransportDispatchRunnable(new LocationManagerCompat.PreRGnssStatusTransport(got::add, executor), executor, status).run();
        // This method reference is a separate object from the executor field the transport holds,
        // so nothing is delivered and got stays at two.
        new TransportDispatchRunnable(new LocationManagerCompat.GpsStatusTransport(got::add, executor), Runnable::run, compat).run();
        assertEquals(2, got.size());
        assertSame(compat, got.get(0));
        // The PreR transport wraps the platform GnssStatus in a GnssStatusCompat, so the test
        // unwraps it and compares it with the original.
        assertSame(status, ((GnssStatusCompat) got.get(1)).status);
    }

    @Test
    public void predicatesTellClearedReferencesAndRegisteredTransports() {
        // A reference created with null reads as cleared without waiting for garbage collection.
        WeakReference<Object> cleared = new WeakReference<>(null);
        WeakReference<Object> held = new WeakReference<>(transport);
        assertTrue(TransportReferencePredicate.CLEARED.test(cleared));
        assertFalse(TransportReferencePredicate.CLEARED.test(held));
        assertTrue(TransportReferencePredicate.REGISTERED.test(held));
        assertFalse(TransportReferencePredicate.REGISTERED.test(cleared));
        // Only the listener is cleared. The weak reference still holds the transport, yet
        // REGISTERED now reports false.
        transport.listener = null;
        assertFalse(TransportReferencePredicate.REGISTERED.test(held));
    }
}
