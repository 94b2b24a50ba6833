/*
 * Supplies application-wide objects for dependency injection, drawn either from the QkrApplication
 * passed to the constructor or from process-wide singleton holders. The application, its
 * Application-typed view and its application context all come from that one stored instance. The
 * database is built from whatever Application the caller injects. The configuration and partner
 * app are read from the current values held by QkrConfiguration and Partner at the moment each
 * method runs.
 */
package com.sylatix.labs.qkr.injection.module;

import android.app.Application;
import android.content.Context;

import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.cache.db.QkrDatabase;
import com.sylatix.labs.qkr.common.QkrConfiguration;
import com.sylatix.labs.qkr.common.config.App;
import com.sylatix.labs.qkr.common.config.Config;
import com.sylatix.labs.qkr.conf.Partner;

import javax.inject.Singleton;

public final class AppModule {

    private final QkrApplication app;

    public AppModule(QkrApplication app) {
        super();
        this.app = app;
    }

    @Singleton
    public final Context provideAppContext() {
        Context applicationContext = app.getApplicationContext();
        return applicationContext;
    }

    @Singleton
    public final Application provideApplication() {
        return (Application) app;
    }

    @Singleton
    public final QkrApplication provideQkrApplication() {
        return app;
    }

    @Singleton
    public final QkrDatabase provideDatabase(Application app) {
        QkrDatabase createInstance = QkrDatabase.Companion.createInstance(app);
        return createInstance;
    }

    @Singleton
    public final Config provideConfiguration() {
        return QkrConfiguration.INSTANCE.getCURRENT();
    }

    @Singleton
    public final App providePartnerApp() {
        return Partner.INSTANCE.getCURRENT();
    }
}
