package com.sylatix.labs.qkr.screen.whatsnew;

import android.support.v4.app.FragmentActivity;

import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.common.QkrConfiguration;
import com.sylatix.labs.qkr.common.event.GoToMarketPlaceEvent;
import com.sylatix.labs.qkr.ui.utils.viewcard.CardViewFragment;
import com.sylatix.labs.qkr.util.BusProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0014J\b\u0010\u0005\u001a\u00020\u0006H\u0014J\b\u0010\u0007\u001a\u00020\u0004H\u0014J\b\u0010\b\u001a\u00020\u0006H\u0014J\b\u0010\t\u001a\u00020\nH\u0014J\u0012\u0010\u000b\u001a\u00020\f2\b\u0010\r\u001a\u0004\u0018\u00010\u000eH\u0014\u00a8\u0006\u000f", d2 = {"Lcom/sylatix/labs/qkr/screen/whatsnew/AnnounceMarketPlaceFragment;",
        "Lcom/sylatix/labs/qkr/ui/utils/viewcard/CardViewFragment;", "()V", "getButtonText", "", "getDescriptionRes",
        "", "getImageRes", "getTitleRes", "isButtonVisible", "", "performButtonAction", "", "fragmentActivity",
        "Landroid/support/v4/app/FragmentActivity;", "app_qkrProdKms"})
public final class AnnounceMarketPlaceFragment extends CardViewFragment {
    @Override
    protected int getButtonText() {
        return R.string.announce_marketplace_button_text;
    }

    @Override
    protected int getImageRes() {
        return R.drawable.mcmodal;
    }

    @Override
    protected boolean isButtonVisible() {
        return true;
    }

    @Override
    protected void performButtonAction(FragmentActivity fragmentActivity) {
        BusProvider.INSTANCE.getEventBus().postSticky(new GoToMarketPlaceEvent());
        if (fragmentActivity != null) {
            fragmentActivity.finish();
        }
    }

    @Override
    protected String getTitleRes() {
        String string = getString(R.string.announce_marketplace_title, new Object[]{QkrConfiguration.INSTANCE.getAPP().getAppName()});
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.annou…onfiguration.APP.appName)");
        return string;
    }

    @Override
    protected String getDescriptionRes() {
        String string = getString(R.string.announce_marketplace_description);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.annou…_marketplace_description)");
        return string;
    }
}
