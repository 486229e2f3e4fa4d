/*
 * Adapts a component key and a fixed index into a session listener whose onEvent forwards the
 * event to a static registrar method.
 */
package app.perf.init;

import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import components.ComponentKey;
import components.SessionEvent;
import components.SessionListener;

/**
 * Hands creation to the performance registrar (index 0) or to the remote config registrar.
 */
public final class RegistrarFactory implements SessionListener {
    public final int index;
    public final ComponentKey source;

    public RegistrarFactory(ComponentKey componentKey, int n) {
        this.index = n;
        this.source = componentKey;
    }

    @Override
    public final Object onEvent(SessionEvent sessionEvent) {
        int n = this.index;
        ComponentKey componentKey = this.source;
        // Only 0 has a case; every other index, negative ones included, falls through to the
        // remote config call.
        switch (n) {
            case 0 : {
                return FirebasePerfRegistrar.b(componentKey, sessionEvent);
            }
        }
        return RemoteConfigRegistrar.a(componentKey, sessionEvent);
    }
}
