// Stand-in for androidx.core's LocationListenerCompat (the published library lacks the members the
// runnables call).
package androidx.core.location;

import android.location.LocationListener;

public interface LocationListenerCompat extends LocationListener {
}
