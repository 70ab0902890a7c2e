/*
 * Packs a transport, its listener and a provider name into a Runnable that reports the provider's
 * state change through the transport's static methods when it is run. The direction, enabled or
 * disabled, is fixed by type at construction, and no field changes after that.
 */
package androidx.core.location;

public final class ProviderChangeRunnable implements Runnable {

    public final  LocationManagerCompat.LocationListenerTransport transport;

    public final  String provider;

    public final  LocationListenerCompat listener;

    // Selects which provider callback run() calls.
    public final int type;

    /**
     * The listener comes before the provider here, unlike the order of the fields above.
     */
    public ProviderChangeRunnable(LocationManagerCompat.LocationListenerTransport transport, LocationListenerCompat compat, String provider, int type)
    {
        this.type = type;
        this.transport = transport;
        this.listener = compat;
        this.provider = provider;
    }

    @Override
    public final void run()
    {
        // Only 0 reports the provider as enabled; every other type value reports it as disabled.
        switch (type) {
            case 0:
                LocationManagerCompat.LocationListenerTransport.deliverProviderEnabled(this.transport, this.listener, this.provider);
                return;
            default:
                LocationManagerCompat.LocationListenerTransport.deliverProviderDisabled(this.transport, this.listener, this.provider);
        }
    }
}
