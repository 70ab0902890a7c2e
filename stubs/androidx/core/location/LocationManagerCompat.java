// Stand-in for androidx.core's LocationManagerCompat (the published library lacks these members):
// the transports and the static delivery members that the dispatch runnables call. A transport
// delivers only while it is still registered with the listener or executor it is given.
package androidx.core.location;

import android.location.GnssStatus;
import android.location.Location;

import androidx.core.util.Consumer;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Executor;

public final class LocationManagerCompat {

    public static void deliverLocation(Consumer consumer, Location location) {
        consumer.accept(location);
    }

    public static final class CancellableLocationListener {
        public static void deliverLocation(Consumer consumer, Location location) {
            consumer.accept(location);
        }
    }

    public static final class LocationListenerTransport {
        public volatile LocationListenerCompat listener;

        public LocationListenerTransport(LocationListenerCompat listener) {
            this.listener = listener;
        }

        /** The reference has been cleared. */
        public static boolean isCleared(WeakReference<?> reference) {
            return reference.get() == null;
        }

        /** The reference still holds a registered transport. */
        public static boolean isRegistered(WeakReference<?> reference) {
            Object t = reference.get();
            return t instanceof LocationListenerTransport && ((LocationListenerTransport) t).listener != null;
        }

        public static void deliverLocations(LocationListenerTransport t, LocationListenerCompat listener, List locations) {
            if (t.listener == listener) listener.onLocationChanged((List<Location>) locations);
        }

        public static void deliverLocation(LocationListenerTransport t, LocationListenerCompat listener, Location location) {
            if (t.listener == listener) listener.onLocationChanged(location);
        }

        public static void deliverProviderEnabled(LocationListenerTransport t, LocationListenerCompat listener, String provider) {
            if (t.listener == listener) listener.onProviderEnabled(provider);
        }

        public static void deliverProviderDisabled(LocationListenerTransport t, LocationListenerCompat listener, String provider) {
            if (t.listener == listener) listener.onProviderDisabled(provider);
        }
    }

    public static final class GpsStatusTransport {
        public final GnssStatusCompat.Callback callback;
        public volatile Executor executor;

        public GpsStatusTransport(GnssStatusCompat.Callback callback, Executor executor) {
            this.callback = callback;
            this.executor = executor;
        }

        public static void deliverStatus(GpsStatusTransport t, Executor executor, GnssStatusCompat status) {
            if (t.executor == executor) t.callback.onSatelliteStatusChanged(status);
        }
    }

    public static final class PreRGnssStatusTransport {
        public final GnssStatusCompat.Callback callback;
        public volatile Executor executor;

        public PreRGnssStatusTransport(GnssStatusCompat.Callback callback, Executor executor) {
            this.callback = callback;
            this.executor = executor;
        }

        public static void deliverStatus(PreRGnssStatusTransport t, Executor executor, GnssStatus status) {
            if (t.executor == executor) t.callback.onSatelliteStatusChanged(new GnssStatusCompat(status));
        }
    }
}
