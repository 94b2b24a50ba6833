package com.sylatix.labs.qkr.ui.registration.welcome;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.sylatix.labs.qkr.common.QkrConfiguration;
import com.sylatix.labs.qkr.common.legacy.QkrLegacy;
import com.sylatix.labs.qkr.ui.R;
import com.sylatix.labs.qkr.ui.utils.viewcard.CardViewFragment;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(d1 = {"\0.\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u000f2\u00020\u0001:\u0001\u000fB\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0014J\b\u0010\u0005\u001a\u00020\u0006H\u0014J\b\u0010\u0007\u001a\u00020\u0004H\u0014J\b\u0010\b\u001a\u00020\u0006H\u0014J\b\u0010\t\u001a\u00020\nH\u0014J\u0012\u0010\u000b\u001a\u00020\f2\b\u0010\r\u001a\u0004\u0018\u00010\u000eH\u0014\u00a8\u0006\u0010"}, d2 = {"Lcom/sylatix/labs/qkr/ui/registration/welcome/AddCardFragment;", "Lcom/sylatix/labs/qkr/ui/utils/viewcard/CardViewFragment;", "()V", "getButtonText", "", "getDescriptionRes", "", "getImageRes", "getTitleRes", "isButtonVisible", "", "performButtonAction", "", "fragmentActivity", "Landroid/support/v4/app/FragmentActivity;", "Companion", "ui_qkrProdRelease"})
public final class AddCardFragment extends com.sylatix.labs.qkr.ui.utils.viewcard.CardViewFragment {
    private static final java.lang.String TITLE = "title";
    public static final com.sylatix.labs.qkr.ui.registration.welcome.AddCardFragment.Companion Companion = new Companion(null);

    /** The companion's factory, as Kotlin callers ask for it (AddCardFragment.newInstance). */
    public static AddCardFragment newInstance(java.lang.String titleStr) {
        return Companion.newInstance(titleStr);
    }
    
    @java.lang.Override()
    protected boolean isButtonVisible() {
        return true;
    }
    
    @java.lang.Override()
    protected int getImageRes() {
        return R.drawable.group_2;
    }
    
    @java.lang.Override()
    protected int getButtonText() {
        return R.string.add_a_card;
    }
    
    @java.lang.Override()
    protected void performButtonAction(@org.jetbrains.annotations.Nullable()
    android.support.v4.app.FragmentActivity fragmentActivity) {
        QkrLegacy.LegacyAction legacy = QkrLegacy.INSTANCE.getLegacy();
        if (legacy != null) {
            legacy.showAddCardFromRegistration(fragmentActivity);
        }
        if (fragmentActivity != null) {
            fragmentActivity.finish();
        }
    }
    
    @java.lang.Override()
    protected java.lang.String getDescriptionRes() {
        return getString(R.string.add_card_message, QkrConfiguration.INSTANCE.getAPP().getAppName());
    }
    
    @java.lang.Override()
    protected java.lang.String getTitleRes() {
        Bundle arguments = getArguments();
        java.lang.String title = arguments != null ? arguments.getString(TITLE) : null;
        return getString(R.string.welcome_add_card, title, QkrConfiguration.INSTANCE.getAPP().getAppName());
    }
    
    public AddCardFragment() {
        super();
    }
    
    @kotlin.Metadata(d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\u0004R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\b"}, d2 = {"Lcom/sylatix/labs/qkr/ui/registration/welcome/AddCardFragment$Companion;", "", "()V", "TITLE", "", "newInstance", "Lcom/sylatix/labs/qkr/ui/registration/welcome/AddCardFragment;", "titleStr", "ui_qkrProdRelease"})
    public static final class Companion {
        
        @org.jetbrains.annotations.NotNull()
        public final com.sylatix.labs.qkr.ui.registration.welcome.AddCardFragment newInstance(@org.jetbrains.annotations.NotNull()
        java.lang.String titleStr) {
            AddCardFragment fragment = new AddCardFragment();
            Bundle bundle = new Bundle();
            bundle.putString(TITLE, titleStr);
            fragment.setArguments(bundle);
            return fragment;
        }
        
        private Companion() {
            super();
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
