/*
 * Wraps a consumer and a location in a Runnable, so a location delivery can be handed to anything
 * that runs Runnables; the type given at construction picks which of two static delivery methods
 * receives the pair.
 */
package androidx.core.location;

import android.location.Location;

import androidx.core.util.Consumer;

public final class LocationConsumerRunnable implements Runnable {

     public final Consumer consumer;

     public final Location location;

    // Selects which delivery target run() calls.
    public final int type;

    public LocationConsumerRunnable(Consumer consumer, Location location, int type)
    {
        this.type = type;
        this.consumer = consumer;
        this.location = location;
    }

    @Override
    public final void run()
    {
        // Only 0 picks the cancellable listener's delivery; any other value, including negatives,
        // goes to LocationManagerCompat.deliverLocation.
        switch (type) {
            case 0:
                LocationManagerCompat.CancellableLocationListener.deliverLocation(this.consumer, this.location);
                return;
            default:
                LocationManagerCompat.deliverLocation(this.consumer,this.location);
        }
    }
}
