package androidx.core.location;

public final class o0ooOOoo implements Runnable {

    public final  LocationManagerCompat.LocationListenerTransport ଶ;

    public final  String o0OoOO00;

    public final  LocationListenerCompat গ;

    // Selects which provider callback run() calls.
    public final int o0OO;

    /**
     * type is not validated: 0 selects the first call in run() and any other value selects the
     * second. The provider string is passed on as given, including null.
     */
    public o0ooOOoo(LocationManagerCompat.LocationListenerTransport transport, LocationListenerCompat compat, String provider, int type)
    {
        this.o0OO = type;
        this.ଶ = transport;
        this.গ = compat;
        this.o0OoOO00 = provider;
    }

    @Override
    public final void run()
    {
        switch (o0OO) {
            case 0:
                LocationManagerCompat.LocationListenerTransport.oOOoOo00(this.ଶ, this.গ, this.o0OoOO00);
                return;
            default:
                LocationManagerCompat.LocationListenerTransport.o00ooO00(this.ଶ, this.গ, this.o0OoOO00);
        }
    }
}
