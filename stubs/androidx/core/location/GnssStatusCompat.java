// Stand-in for androidx.core's GnssStatusCompat (the published library lacks the members the
// runnables call): a GNSS status, and the callback that receives it.
package androidx.core.location;

import android.location.GnssStatus;

public final class GnssStatusCompat {
    public final GnssStatus status;

    public GnssStatusCompat(GnssStatus status) {
        this.status = status;
    }

    public interface Callback {
        void onSatelliteStatusChanged(GnssStatusCompat status);
    }
}
