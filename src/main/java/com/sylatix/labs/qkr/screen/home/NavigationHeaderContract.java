package com.sylatix.labs.qkr.screen.home;

import android.graphics.Bitmap;

import com.sylatix.labs.qkr.util.Presenter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001:\u0002\u0002\u0003\u00a8\u0006\u0004", d2 = {"Lcom/sylatix/labs/qkr/screen/home/NavigationHeaderContract;", "", "UserActionsListener", "View", "app_qkrProdKms"})
public interface NavigationHeaderContract {
    @Metadata(d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&J\u0010\u0010\u0004\u001a\u00020\u00032\u0006\u0010\u0005\u001a\u00020\u0006H&J\u0010\u0010\u0007\u001a\u00020\u00032\u0006\u0010\b\u001a\u00020\tH&J\u0010\u0010\n\u001a\u00020\u00032\u0006\u0010\u0005\u001a\u00020\u0006H&J\b\u0010\u000b\u001a\u00020\u0003H&\u00a8\u0006\f", d2 = {"Lcom/sylatix/labs/qkr/screen/home/NavigationHeaderContract$View;", "Lcom/sylatix/labs/qkr/util/Presenter$View;", "hideProgress", "", "setName", "name", "", "setProfileImage", "image", "Landroid/graphics/Bitmap;", "setProfileImagePlaceholder", "showProgress", "app_qkrProdKms"})
    public interface View extends Presenter.View {
        public void setName(String name);

        public void setProfileImage(Bitmap image);

        public void setProfileImagePlaceholder(String name);

        public void showProgress();

        public void hideProgress();

        @Metadata
        final class DefaultImpls {
            public static void dismissProgress(View view) {
                Presenter.View.DefaultImpls.dismissProgress((Presenter.View) view);
            }

            public static void showLoginDialog(View view, String username) {
                Intrinsics.checkParameterIsNotNull(username, "username");
                Presenter.View.DefaultImpls.showLoginDialog((Presenter.View) view, username);
            }
        }
    }

    @Metadata(d1 = "\0\n\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\bf\u0018\u00002\u00020\u0001\u00a8\u0006\u0002", d2 = {"Lcom/sylatix/labs/qkr/screen/home/NavigationHeaderContract$UserActionsListener;", "", "app_qkrProdKms"})
    public interface UserActionsListener {}
}
