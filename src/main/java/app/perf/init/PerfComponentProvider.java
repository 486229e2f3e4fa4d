/*
 * Builds a PerformanceComponent on demand from seven instance sources fixed at construction. Each
 * get() call asks every source for its current value, in field order, and passes the seven results
 * straight to the component's constructor, so nothing is cached here and each call yields a new
 * component.
 */
package app.perf.init;

import androidx.lifecycle.s_2;

import app.compat.CoreApp;

import com.google.android.gms.internal.ads.n90;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import appmodule.AppModule;
import cachemodule.CacheModule;
import config.ConfigStore;
import configmodule.ConfigModule;
import di.InstanceSource;
import inject.LazySource;
import options.OptionsSource;
import remote.RemoteSource;
import remotemodule.RemoteModule;
import session.SessionSource;
import sessionmodule.SessionModule;

public final class PerfComponentProvider implements InstanceSource {
    public final InstanceSource<CoreApp> appProvider;
    public final InstanceSource<LazySource<OptionsSource>> optionsProvider;
    public final InstanceSource<SessionSource> sessionSourceProvider;
    public final InstanceSource<LazySource<RemoteSource>> remoteProvider;
    public final InstanceSource<RemoteConfigManager> remoteConfigProvider;
    public final InstanceSource<ConfigStore> cacheProvider;
    public final InstanceSource<SessionManager> sessionManagerProvider;

    /**
     * Each argument is kept in the field of the same name; the fields are final, so a provider
     * always draws from the sources it was built with.
     */
    public PerfComponentProvider(AppModule appProvider, n90 optionsProvider, SessionModule sessionSourceProvider, RemoteModule remoteProvider,
                                  ConfigModule remoteConfigProvider, CacheModule cacheProvider, s_2 sessionManagerProvider) {
        this.appProvider = appProvider;
        this.optionsProvider = optionsProvider;
        this.sessionSourceProvider = sessionSourceProvider;
        this.remoteProvider = remoteProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.cacheProvider = cacheProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public final Object get() {
        CoreApp app = this.appProvider.get();
        LazySource<OptionsSource> options = this.optionsProvider.get();
        SessionSource sessionSource = this.sessionSourceProvider.get();
        LazySource<RemoteSource> remote = this.remoteProvider.get();
        RemoteConfigManager remoteConfig = this.remoteConfigProvider.get();
        ConfigStore cache = this.cacheProvider.get();
        SessionManager sessionManager = this.sessionManagerProvider.get();
        return new PerformanceComponent(app, options, sessionSource, remote, remoteConfig, cache, sessionManager);
    }
}
