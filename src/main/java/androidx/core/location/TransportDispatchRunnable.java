/*
 * Lets GNSS status and location deliveries be queued as plain Runnables. A caller builds one from
 * the transport, its listener or executor, and the payload, and run() later passes those three to
 * the matching static deliver method. Nothing is computed or stored besides the four fields.
 */
package androidx.core.location;

import android.location.GnssStatus;
import android.location.Location;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * One Runnable shape serves four dispatches. Each constructor fixes type, and run() casts the
 * three Object fields back to that constructor's parameter types.
 */
public final class TransportDispatchRunnable implements Runnable {
    /**
     * Holds an Executor for the two GNSS status types and a LocationListenerCompat for the two
     * location types; only type tells run() which cast to apply.
     */
    public final Object listenerOrExecutor;

    public final Object transport;

    /**
     * Holds a GnssStatusCompat, a List, a Location or a GnssStatus, according to type.
     */
    public final Object payload;

    // Set by the constructor used; selects the dispatch target in run().
    public final int type;

    public TransportDispatchRunnable(LocationManagerCompat.GpsStatusTransport transport, Executor executor, GnssStatusCompat status) {
        this.type = 0;
        this.transport = transport;
        this.listenerOrExecutor = executor;
        this.payload = status;
    }

    public TransportDispatchRunnable(LocationManagerCompat.PreRGnssStatusTransport transport, Executor executor, GnssStatus status) {
        this.type = 3;
        this.transport = transport;
        this.listenerOrExecutor = executor;
        this.payload = status;
    }

    public TransportDispatchRunnable(LocationManagerCompat.LocationListenerTransport transport, LocationListenerCompat listener, Location location) {
        this.type = 2;
        this.transport = transport;
        this.listenerOrExecutor = listener;
        this.payload = location;
    }

    /**
     * This overload and the Location one differ only in their third parameter, so passing a bare
     * null as the payload does not compile without a cast.
     */
    public TransportDispatchRunnable(LocationManagerCompat.LocationListenerTransport transport, LocationListenerCompat listener, List locations) {
        this.type = 1;
        this.transport = transport;
        this.listenerOrExecutor = listener;
        this.payload = locations;
    }

    public final void run() {
        // Codes: 0 is the GpsStatusTransport status, 1 a location list, 2 a single location and 3
        // the pre-R GnssStatus. Code 3 is reached through the final else, so any other value would
        // also go there, but only the four constructors set type.
        int i = this.type;
        if (i == 0) {
            LocationManagerCompat.GpsStatusTransport.deliverStatus((LocationManagerCompat.GpsStatusTransport)this.transport, (Executor)this.listenerOrExecutor, (GnssStatusCompat)this.payload);
        } else if (i == 1) {
            LocationManagerCompat.LocationListenerTransport.deliverLocations((LocationManagerCompat.LocationListenerTransport)this.transport, (LocationListenerCompat)this.listenerOrExecutor, (List)this.payload);
        } else if (i == 2) {
            LocationManagerCompat.LocationListenerTransport.deliverLocation((LocationManagerCompat.LocationListenerTransport)this.transport, (LocationListenerCompat)this.listenerOrExecutor, (Location)this.payload);
        } else {
            LocationManagerCompat.PreRGnssStatusTransport.deliverStatus((LocationManagerCompat.PreRGnssStatusTransport)this.transport, (Executor)this.listenerOrExecutor, (GnssStatus)this.payload);
        }
    }
}
