package com.sylatix.labs.qkr.screen.home;

import com.ech0s7r.android.log.Logger;
import com.sylatix.labs.qkr.api.data.UserProfile;
import com.sylatix.labs.qkr.base.BaseUserPresenter;
import com.sylatix.labs.qkr.common.event.LoginAfterSessionExpiredEvent;
import com.sylatix.labs.qkr.common.event.ProfileChangedEvent;
import com.sylatix.labs.qkr.common.event.ProfilePhotoChangedEvent;
import com.sylatix.labs.qkr.common.utils.StringUtils;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.BitMapUtils;
import com.sylatix.labs.qkr.util.BusProvider;
import com.sylatix.labs.qkr.util.Presenter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.greenrobot.eventbus.Subscribe;

@Metadata(d1 = "\0<\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\b\0\u0018\u00002\u00020\u00012\u00020\u0002B\u0015\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\b\u0010\b\u001a\u00020\tH\u0016J\b\u0010\n\u001a\u00020\tH\u0016J\u0010\u0010\u000b\u001a\u00020\t2\u0006\u0010\f\u001a\u00020\rH\u0007J\u0010\u0010\u000b\u001a\u00020\t2\u0006\u0010\f\u001a\u00020\u000eH\u0007J\u0010\u0010\u000b\u001a\u00020\t2\u0006\u0010\f\u001a\u00020\u000fH\u0007J\u0012\u0010\u0010\u001a\u00020\t2\b\u0010\u0011\u001a\u0004\u0018\u00010\u0012H\u0002J\u0012\u0010\u0013\u001a\u00020\t2\b\u0010\u0014\u001a\u0004\u0018\u00010\u0012H\u0002J\b\u0010\u0015\u001a\u00020\tH\u0002R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0016", d2 = {"Lcom/sylatix/labs/qkr/screen/home/NavigationHeaderPresenter;", "Lcom/sylatix/labs/qkr/base/BaseUserPresenter;", "Lcom/sylatix/labs/qkr/screen/home/NavigationHeaderContract$UserActionsListener;", "qkRLib", "Lcom/sylatix/labs/qkr/service/QkRLib;", "view", "Lcom/sylatix/labs/qkr/screen/home/NavigationHeaderContract$View;", "(Lcom/sylatix/labs/qkr/service/QkRLib;Lcom/sylatix/labs/qkr/screen/home/NavigationHeaderContract$View;)V", "onCreate", "", "onDestroy", "onEvent", "event", "Lcom/sylatix/labs/qkr/common/event/LoginAfterSessionExpiredEvent;", "Lcom/sylatix/labs/qkr/common/event/ProfileChangedEvent;", "Lcom/sylatix/labs/qkr/common/event/ProfilePhotoChangedEvent;", "setFirstName", "firstName", "", "setUserPicture", "image", "setupView", "app_qkrProdKms"})
public final class NavigationHeaderPresenter extends BaseUserPresenter implements NavigationHeaderContract.UserActionsListener {
    private final NavigationHeaderContract.View view;

    @Override
    public void onCreate() {
        super.onCreate();
        BusProvider.INSTANCE.getEventBus().register(this);
        NavigationHeaderPresenter.this.setupView();
    }

    private void setupView() {
        if (NavigationHeaderPresenter.this.getUserRepo().getProfile() != null) {
            UserProfile profile = NavigationHeaderPresenter.this.getUserRepo().getProfile();
            if (profile == null) {
                Intrinsics.throwNpe();
            }
            NavigationHeaderPresenter.this.setFirstName(profile.getFirstName());
            UserProfile profile1 = NavigationHeaderPresenter.this.getUserRepo().getProfile();
            if (profile1 == null) {
                Intrinsics.throwNpe();
            }
            NavigationHeaderPresenter.this.setUserPicture(profile1.getImageData());
        } else {
            NavigationHeaderPresenter.this.setFirstName(NavigationHeaderPresenter.this.getUserRepo().getCachedUserFirstName());
            NavigationHeaderPresenter.this.setUserPicture(NavigationHeaderPresenter.this.getQkrLib().getCachedUserPicture());
        }
    }

    private void setFirstName(String firstName) {
        if(!StringUtils.INSTANCE.isEmpty((CharSequence) firstName))
        {
            if (firstName == null) {
                Intrinsics.throwNpe();
            }
            NavigationHeaderPresenter.this.view.setName(firstName);
        }
    }

    private void setUserPicture(String image) {
        boolean imageSet = false;
        try {
            if(!StringUtils.INSTANCE.isEmpty((CharSequence) image))
            {
                if (image == null) {
                    Intrinsics.throwNpe();
                }
                NavigationHeaderPresenter.this.view.setProfileImage(BitMapUtils.INSTANCE.base64toBitmap(image));
                imageSet = true;
            }
        } catch (Exception e) {
            Logger.e("Error parsing user's profile image: " + e.getMessage());
        }
        // Fall back to the user's initials when no picture could be shown
        if(!imageSet)
            NavigationHeaderPresenter.this.view.setProfileImagePlaceholder(NavigationHeaderPresenter.this.getQkrLib().getCachedUserNameInitials());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.INSTANCE.getEventBus().unregister(this);
    }

    @Subscribe
    public final void onEvent(LoginAfterSessionExpiredEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        NavigationHeaderPresenter.this.setupView();
    }

    @Subscribe
    public final void onEvent(ProfilePhotoChangedEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (NavigationHeaderPresenter.this.getUserRepo().getProfile() != null) {
            UserProfile profile = NavigationHeaderPresenter.this.getUserRepo().getProfile();
            if (profile == null) {
                Intrinsics.throwNpe();
            }
            NavigationHeaderPresenter.this.setUserPicture(profile.getImageData());
        }
    }

    @Subscribe
    public final void onEvent(ProfileChangedEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (NavigationHeaderPresenter.this.getUserRepo().getProfile() != null) {
            UserProfile profile = NavigationHeaderPresenter.this.getUserRepo().getProfile();
            if (profile == null) {
                Intrinsics.throwNpe();
            }
            NavigationHeaderPresenter.this.setFirstName(profile.getFirstName());
        }
    }

    public NavigationHeaderPresenter(QkRLib qkRLib, NavigationHeaderContract.View view) {
        super(qkRLib, (Presenter.View) view);
        Intrinsics.checkParameterIsNotNull(qkRLib, "qkRLib");
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
    }
}
