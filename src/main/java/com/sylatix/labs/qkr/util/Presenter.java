package com.sylatix.labs.qkr.util;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.Observer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.ech0s7r.android.log.Logger;
import com.sylatix.labs.qkr.api.call.ServerEvent;
import com.sylatix.labs.qkr.service.QkRLib;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\u0006\b'\u0018\u00002\u00020\u0001:\u0001\u0012B\u0017\b\u0004\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\u000b\u001a\u00020\bH\u0016J\b\u0010\f\u001a\u00020\rH\u0016J\b\u0010\u000e\u001a\u00020\rH\u0016J\b\u0010\u000f\u001a\u00020\rH\u0016J\b\u0010\u0010\u001a\u00020\rH\u0017J\b\u0010\u0011\u001a\u00020\rH\u0002R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0002\u001a\u00020\u0003X\u0084\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\nR\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0013",
        d2 = {"Lcom/sylatix/labs/qkr/util/Presenter;", "Landroid/arch/lifecycle/LifecycleOwner;", "qkrLib", "Lcom/sylatix/labs/qkr/service/QkRLib;", "view", "Lcom/sylatix/labs/qkr/util/Presenter$View;", "(Lcom/sylatix/labs/qkr/service/QkRLib;Lcom/sylatix/labs/qkr/util/Presenter$View;)V", "lifecycleRegistry", "Landroid/arch/lifecycle/LifecycleRegistry;", "getQkrLib", "()Lcom/sylatix/labs/qkr/service/QkRLib;", "getLifecycle", "onCreate", "", "onDestroy", "onPause", "onResume", "onSessionExpiredEvent", "View", "app_qkrProdKms"}
)
public abstract class Presenter implements LifecycleOwner {
    private final QkRLib qkrLib;
    private final LifecycleRegistry lifecycleRegistry;
    private final Presenter.View view;

    public LifecycleRegistry getLifecycle() {
        return this.lifecycleRegistry;
    }

    public final QkRLib getQkrLib() {
        return this.qkrLib;
    }

    public void onCreate() {
    }

    public void onResume() {
        this.qkrLib.getEvents().observe((LifecycleOwner)this, (Observer)(new Observer<ServerEvent>() {
            public final void onChanged(ServerEvent event) {
                if (event instanceof ServerEvent.SessionExpired) {
                    Presenter.this.onSessionExpiredEvent();
                } else {
                    Logger.e("no event handler", new Object[0]);
                }

            }
        }));
    }

    public void onPause() {
        this.qkrLib.getEvents().removeObservers((LifecycleOwner)this);
    }

    public void onDestroy() {
        this.lifecycleRegistry.markState(Lifecycle.State.DESTROYED);
    }

    private final void onSessionExpiredEvent() {
        try {
            this.view.dismissProgress();
            this.view.showLoginDialog(this.qkrLib.getUserRepo().getCachedUserName());
        } catch (Exception exception) {
            Logger.e(exception);
        }

    }

    protected Presenter(QkRLib qkrLib, Presenter.View view) {
        super();
        Intrinsics.checkParameterIsNotNull(qkrLib, "qkrLib");
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.qkrLib = qkrLib;
        this.view = view;
        this.lifecycleRegistry = new LifecycleRegistry(this);
        this.lifecycleRegistry.markState(Lifecycle.State.STARTED);
    }

    @Metadata(d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H\u0016J\u0010\u0010\u0004\u001a\u00020\u00032\u0006\u0010\u0005\u001a\u00020\u0006H\u0016\u00a8\u0006\u0007",
            d2 = {"Lcom/sylatix/labs/qkr/util/Presenter$View;", "", "dismissProgress", "", "showLoginDialog", "username", "", "app_qkrProdKms"}
    )
    public interface View {
        void showLoginDialog(String username);

        void dismissProgress();

        @Metadata
        public static final class DefaultImpls {
            public static void dismissProgress(Presenter.View $this) {
                DialogUtils.INSTANCE.dismissProgress();
            }

            public static void showLoginDialog(Presenter.View $this, String username) {
                Intrinsics.checkParameterIsNotNull(username, "username");
                FragmentActivity context = null;
                if ($this instanceof FragmentActivity) {
                    context = (FragmentActivity)$this;
                } else if ($this instanceof Fragment) {
                    context = ((Fragment)$this).requireActivity();
                }

                if (context != null) {
                    DialogUtils.INSTANCE.showLoginDialog(context, username, false, false);
                }

            }
        }
    }
}
