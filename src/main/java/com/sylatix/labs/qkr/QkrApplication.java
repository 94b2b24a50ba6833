package com.sylatix.labs.qkr;

import android.app.Application;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.content.Context;
import android.support.multidex.MultiDexApplication;

import com.ech0s7r.android.log.Log;
import com.ech0s7r.android.log.Logger;
import com.facebook.stetho.Stetho;
import com.google.firebase.iid.FirebaseInstanceId;
import com.sylatix.labs.qkr.common.QkrCommon;
import com.sylatix.labs.qkr.common.QkrConfiguration;
import com.sylatix.labs.qkr.common.config.BuildTypes;
import com.sylatix.labs.qkr.common.config.Config;
import com.sylatix.labs.qkr.common.prefs.QkrPreferences;
import com.sylatix.labs.qkr.common.utils.StringUtils;
import com.sylatix.labs.qkr.conf.BuildType;
import com.sylatix.labs.qkr.conf.Configuration;
import com.sylatix.labs.qkr.conf.Partner;
import com.sylatix.labs.qkr.injection.AppPresenterInjector;
import com.sylatix.labs.qkr.injection.component.AppComponent;
import com.sylatix.labs.qkr.injection.component.DaggerAppComponent;
import com.sylatix.labs.qkr.injection.module.AppModule;
import com.sylatix.labs.qkr.injection.module.NetModule;
import com.sylatix.labs.qkr.repository.user.UserRepository;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.LegacyCode;
import com.sylatix.labs.qkr.viewmodel.injection.ViewModelInjector;
import com.scottyab.rootbeer.RootBeer;
import com.squareup.leakcanary.LeakCanary;

import javax.inject.Inject;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0005\u0018\0 \u001e2\u00020\u00012\u00020\u0002:\u0001\u001eB\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\u0016\u001a\u00020\u0017H\u0002J\u0010\u0010\u0018\u001a\u00020\u00172\u0006\u0010\u0019\u001a\u00020\u001aH\u0003J\u0010\u0010\u001b\u001a\u00020\u00172\u0006\u0010\u001c\u001a\u00020\u001aH\u0002J\b\u0010\u001d\u001a\u00020\u0017H\u0016R\u001a\u0010\u0004\u001a\u00020\u0005X\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\tR\u001e\u0010\n\u001a\u00020\u000b8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000fR\u001e\u0010\u0010\u001a\u00020\u00118\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015\u00a8\u0006\u001f", d2 = {"Lcom/sylatix/labs/qkr/QkrApplication;", "Landroid/support/multidex/MultiDexApplication;", "Landroid/arch/lifecycle/LifecycleObserver;", "()V", "appComponent", "Lcom/sylatix/labs/qkr/injection/component/AppComponent;", "getAppComponent", "()Lcom/sylatix/labs/qkr/injection/component/AppComponent;", "setAppComponent", "(Lcom/sylatix/labs/qkr/injection/component/AppComponent;)V", "qkrLib", "Lcom/sylatix/labs/qkr/service/QkRLib;", "getQkrLib", "()Lcom/sylatix/labs/qkr/service/QkRLib;", "setQkrLib", "(Lcom/sylatix/labs/qkr/service/QkRLib;)V", "userRepo", "Lcom/sylatix/labs/qkr/repository/user/UserRepository;", "getUserRepo", "()Lcom/sylatix/labs/qkr/repository/user/UserRepository;", "setUserRepo", "(Lcom/sylatix/labs/qkr/repository/user/UserRepository;)V", "initDI", "", "initLogger", "isDebug", "", "initStetho", "debugBuildType", "onCreate", "Companion", "app_qkrProdKms"})
public final class QkrApplication extends MultiDexApplication implements LifecycleObserver {
    public static final Companion Companion = new Companion(null);
    public static QkRLib apiLib;

    /** The library as Kotlin callers fetch it (QkrApplication.getApiLib()); the same as Companion.getApiLib(). */
    public static QkRLib getApiLib() {
        return Companion.getApiLib();
    }

    @Inject
    public QkRLib qkrLib;
    @Inject
    public UserRepository userRepo;
    public AppComponent appComponent;

    public final AppComponent getAppComponent() {
        AppComponent appComponent = this.appComponent;
        if (appComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        return appComponent;
    }

    public final void setAppComponent(AppComponent appComponent) {
        Intrinsics.checkParameterIsNotNull(appComponent, "<set-?>");
        this.appComponent = appComponent;
    }

    public final QkRLib getQkrLib() {
        QkRLib qkrLib = this.qkrLib;
        if (qkrLib == null) {
            Intrinsics.throwUninitializedPropertyAccessException("qkrLib");
        }
        return qkrLib;
    }

    public final void setQkrLib(QkRLib qkrLib) {
        Intrinsics.checkParameterIsNotNull(qkrLib, "<set-?>");
        this.qkrLib = qkrLib;
    }

    public final UserRepository getUserRepo() {
        UserRepository userRepository = this.userRepo;
        if (userRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userRepo");
        }
        return userRepository;
    }

    public final void setUserRepo(UserRepository userRepo) {
        Intrinsics.checkParameterIsNotNull(userRepo, "<set-?>");
        this.userRepo = userRepo;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        QkrCommon qkrCommon = QkrCommon.INSTANCE;
        String string = getString(R.string.app_name);
        Intrinsics.checkExpressionValueIsNotNull((Object)string, "getString(R.string.app_name)");
        qkrCommon.setAppName(string);
        QkrConfiguration.INSTANCE.setCURRENT(Configuration.INSTANCE.getCURRENT());
        QkrConfiguration.INSTANCE.setAPP(Partner.INSTANCE.getCURRENT());
        boolean isDebug = BuildType.INSTANCE.getCURRENT() == BuildTypes.DEBUG;
        if ((isDebug) && (!Intrinsics.areEqual(QkrConfiguration.INSTANCE.getCURRENT(), Config.PENTEST_DEMO)) && !Intrinsics.areEqual(QkrConfiguration.INSTANCE.getCURRENT(), Config.PENTEST_PROD)) {
            if (LeakCanary.isInAnalyzerProcess((Context)this)) {
                return;
            }
            LeakCanary.install((Application)this);
        }
        initDI();
        initLogger(isDebug);
        initStetho(isDebug);
        LegacyCode.INSTANCE.init();
        QkrCommon.INSTANCE.setDeviceRootedCheck(new RootBeer((Context)this).isRooted());
        FirebaseInstanceId instanceID = FirebaseInstanceId.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instanceID, "FirebaseInstanceId.getInstance()");
        String token = instanceID.getToken();
        if (!StringUtils.INSTANCE.isEmpty((CharSequence)token)) {
            QkrPreferences.INSTANCE.setNotificationToken(token);
        }
        LifecycleOwner customer = ProcessLifecycleOwner.get();
        Intrinsics.checkExpressionValueIsNotNull(customer, "ProcessLifecycleOwner.get()");
        customer.getLifecycle().addObserver((LifecycleObserver)this);
    }

    private final void initStetho(boolean debugBuildType) {
        if (debugBuildType) {
            Stetho.initializeWithDefaults((Context)this);
        }
    }

    private final void initLogger(boolean debugBuildType) {
        Logger.init(debugBuildType ? Log.Level.VERBOSE : Log.Level.WARN, QkrCommon.INSTANCE.getAppName(), "4.12.2", QkrCommon.INSTANCE.getAppName() + ".log");
        if (debugBuildType) {
            Logger.addWriter((com.ech0s7r.android.log.writer.LogWriter) new com.ech0s7r.android.log.writer.FormattedLogWriter((com.ech0s7r.android.log.format.LogFormatter) new com.ech0s7r.android.log.format.DefaultLogFormatter()));
        }
    }
    private final void initDI() {
        Context applicationContext = getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
        QkrPreferences.INSTANCE.init(applicationContext);
        AppComponent appComponent = DaggerAppComponent.builder().appModule(new AppModule(this))
                .netModule(new NetModule(this)).build();
        Intrinsics.checkExpressionValueIsNotNull(appComponent, "DaggerAppComponent\n     \u2026\n                .build()");
        this.appComponent = appComponent;
        AppComponent component = this.appComponent;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        component.inject(this);

        ViewModelInjector viewModelInjector = ViewModelInjector.INSTANCE;
        AppComponent registeredComponent = this.appComponent;
        if (registeredComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        viewModelInjector.registerComponent(registeredComponent.newViewModelComponent());

        AppPresenterInjector presenterInjector = AppPresenterInjector.INSTANCE;
        registeredComponent = this.appComponent;
        if (registeredComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appComponent");
        }
        presenterInjector.registerComponent(registeredComponent.newAppPresenterComponent());
        Companion companion = Companion;
        QkRLib qkrLib = this.qkrLib;
        if (qkrLib == null) {
            Intrinsics.throwUninitializedPropertyAccessException("qkrLib");
        }
        companion.setApiLib(qkrLib);
    }
    @Metadata(d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u001a\u0010\u0003\u001a\u00020\u0004X\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\b\u00a8\u0006\t", d2 = {"Lcom/sylatix/labs/qkr/QkrApplication$Companion;", "", "()V", "apiLib", "Lcom/sylatix/labs/qkr/service/QkRLib;", "getApiLib", "()Lcom/sylatix/labs/qkr/service/QkRLib;", "setApiLib", "(Lcom/sylatix/labs/qkr/service/QkRLib;)V", "app_qkrProdKms"})
    public static final class Companion {
        public final QkRLib getApiLib() {
            QkRLib qkRLib = QkrApplication.apiLib;
            if (qkRLib == null) {
                Intrinsics.throwUninitializedPropertyAccessException("apiLib");
            }
            return qkRLib;
        }

        public final void setApiLib(QkRLib apiLib) {
            Intrinsics.checkParameterIsNotNull(apiLib, "<set-?>");
            QkrApplication.apiLib = apiLib;
        }

        private Companion() {
        }
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
