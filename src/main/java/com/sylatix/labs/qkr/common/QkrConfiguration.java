package com.sylatix.labs.qkr.common;

import com.sylatix.labs.qkr.common.config.App;
import com.sylatix.labs.qkr.common.config.Config;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u001a\u0010\u0003\u001a\u00020\u0004X\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001a\u0010\t\u001a\u00020\nX\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000e\u00a8\u0006\u000f", d2 = {"Lcom/sylatix/labs/qkr/common/QkrConfiguration;", "", "()V", "APP", "Lcom/sylatix/labs/qkr/common/config/App;", "getAPP", "()Lcom/sylatix/labs/qkr/common/config/App;", "setAPP", "(Lcom/sylatix/labs/qkr/common/config/App;)V", "CURRENT", "Lcom/sylatix/labs/qkr/common/config/Config;", "getCURRENT", "()Lcom/sylatix/labs/qkr/common/config/Config;", "setCURRENT", "(Lcom/sylatix/labs/qkr/common/config/Config;)V", "common_prodRelease"})
public final class QkrConfiguration {
    @org.jetbrains.annotations.NotNull
    public static com.sylatix.labs.qkr.common.config.Config CURRENT;
    @org.jetbrains.annotations.NotNull
    public static com.sylatix.labs.qkr.common.config.App APP;
    public static final com.sylatix.labs.qkr.common.QkrConfiguration INSTANCE = new QkrConfiguration();
    
    @org.jetbrains.annotations.NotNull
    public final com.sylatix.labs.qkr.common.config.Config getCURRENT() {
        Config config = CURRENT;
        // Lateinit access: throws if not yet initialized
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("CURRENT");
        }
        return config;
    }
    
    public final void setCURRENT(@org.jetbrains.annotations.NotNull
    com.sylatix.labs.qkr.common.config.Config config) {
        Intrinsics.checkParameterIsNotNull(config, "<set-?>");
        CURRENT = config;
    }
    
    @org.jetbrains.annotations.NotNull
    public final com.sylatix.labs.qkr.common.config.App getAPP() {
        App app = APP;
        // Lateinit access: throws if not yet initialized
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("APP");
        }
        return app;
    }
    
    public final void setAPP(@org.jetbrains.annotations.NotNull
    com.sylatix.labs.qkr.common.config.App app) {
        Intrinsics.checkParameterIsNotNull(app, "<set-?>");
        APP = app;
    }
    
    private QkrConfiguration() {
        super();
    }
}
