/*
 * Registers a measurement event listener with the SDK at most once. The listener is recorded with
 * its wrapper in the SDK's list under that list's lock. Registration is then tried directly on the
 * calling thread and falls back to the SDK's queued path.
 */
package measurement;

import android.os.BadParcelableException;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.internal.measurement.b2_2;
import com.google.android.gms.internal.measurement.o1_2;
import com.google.android.gms.internal.measurement.w1_2;

import measurementcore.MeasurementListener;

public final class MeasurementListenerRegistrar {
    public final b2_2 appMeasurement;

    public MeasurementListenerRegistrar(b2_2 appMeasurement) {
        this.appMeasurement = appMeasurement;
    }

    public final void addOnEventListener(final OnEventListener onEventListener) {
        final b2_2 sdk = this.appMeasurement;
        sdk.getClass();
        w1_2 listenerWrapper;
        // The duplicate scan and the add share one lock, so two threads adding the same listener
        // cannot both get past the check.
        synchronized(sdk.e) {
            for(int i = 0; i < sdk.e.size(); ++i) {
                // Duplicates are found with equals on the stored originals, not the wrappers. A
                // repeat only logs a warning and returns without registering again.
                if(onEventListener.equals(((Pair)sdk.e.get(i)).first)) {
                    Log.w(sdk.a, "OnEventListener already registered.");
                    return;
                }
            }
            listenerWrapper = new w1_2(onEventListener);
            sdk.e.add(new Pair(onEventListener, listenerWrapper));
        }
        // The direct call is made outside the lock, so a slow or failing remote call does not
        // block other registrations.
        if(sdk.i != null) {
            try {
                sdk.i.registerOnMeasurementEventListener(listenerWrapper);
                return;
            }
            catch(RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException ex) {
                Log.w(sdk.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        // Reached both when sdk.i is null and when the direct call threw one of the listed
        // exceptions. The same wrapper is passed on, so the list entry stays matched.
        sdk.b(new o1_2(sdk, listenerWrapper, 1));
    }

    public interface OnEventListener extends MeasurementListener {}
}
