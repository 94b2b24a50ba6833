/*
 * Hosts the web page where a card is added, edited or verified, leaving the decisions to
 * AddOrEditCardsWebPresenter. onCreate binds the views and builds the presenter with the API
 * library and this view. The activity then forwards its onCreate, onResume, onPause and onDestroy
 * calls to the presenter. The launch mode travels as intent extras: the Companion factories write
 * them and the is... getters, getCard and getPaymentData read them back. The page opens inline in
 * the WebView if setupWebView has run, and in a Custom Tab otherwise. A URI returned through
 * onNewIntent goes to presenter.handleResult, and setHandlingResult and close let the caller get a
 * result back.
 */
package com.sylatix.labs.qkr.screen.card.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsSession;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.base.BasePresenterActivity;
import com.sylatix.labs.qkr.common.QkrConfiguration;
import com.sylatix.labs.qkr.common.model.CardModel;
import com.sylatix.labs.qkr.common.model.PaymentDataModel;
import com.sylatix.labs.qkr.common.service.chrome.CustomTabsService;
import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.common.utils.ServerUtils;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Screen to add or edit cards in a web page, shown either in a WebView or in a chrome-tab
 *
 * @see CustomTabsService
 */

public final class AddOrEditCardsWebActivity extends BasePresenterActivity implements AddOrEditCardsWebContract.View {

    public static final int ADD_CARD_REQUEST_CODE = 3300;
    public static final int UPDATE_CARD_REQUEST_CODE = 3400;
    private static final int SHARE_WITH_FRIENDS_RC = 2233;
    public static final int CARD_IO_SCAN_RESULT = 1001;

    /**
     * A single Companion built through its marker constructor with null; each static
     * getCallingIntent... method above only delegates to it.
     */
    public static final Companion Companion = new Companion(null);

    /** The companion's intents, as Kotlin callers ask for them (AddOrEditCardsWebActivity.getCallingIntent...). */
    public static Intent getCallingIntent(Activity activity) {
        return Companion.getCallingIntent(activity);
    }

    public static Intent getCallingIntentForVerification(Activity activity) {
        return Companion.getCallingIntentForVerification(activity);
    }

    public static Intent getCallingIntentFromCheckout(Activity activity, PaymentDataModel paymentDataModel) {
        return Companion.getCallingIntentFromCheckout(activity, paymentDataModel);
    }

    public static Intent getCallingIntentFromRegistration(Activity activity) {
        return Companion.getCallingIntentFromRegistration(activity);
    }

    public static Intent getCallingIntentToUpdate(Activity activity, boolean isFromCheckout, CardModel cardModel) {
        return Companion.getCallingIntentToUpdate(activity, isFromCheckout, cardModel);
    }

    private Unbinder unbinder;
    private AddOrEditCardsWebContract.UserActionsListener actionsListener;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;

    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    @BindView(R.id.webview)
    public WebView webview;

    /**
     * Starts false and is set to true only by setupWebView, so setupWebView must run before
     * showMPGSurl for the page to load inline rather than in a Custom Tab.
     */
    private boolean useWebView;
    private AddOrEditCardsWebPresenter presenter;

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setToolbar(final Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public TextView getToolbarTitle() {
        return toolbarTitle;
    }

    public void setToolbarTitle(final TextView toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(final ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public WebView getWebview() {
        return webview;
    }

    public void setWebview(final WebView webview) {
        this.webview = webview;
    }

    @Override
    public boolean isFromRegistration() {
        // Returns false when there is no intent or no extras, and Bundle.getBoolean also gives
        // false for an absent key, so an intent from plain getCallingIntent makes all four mode
        // getters false.
        return getIntent() != null
                && getIntent().getExtras() != null
                && getIntent().getExtras().getBoolean(Constants.INSTANCE.getINTENT_EXTRA_IS_FROM_REGISTRATION());
    }

    @Override
    public boolean isFromCheckout() {
        return getIntent() != null
                && getIntent().getExtras() != null
                && getIntent().getExtras().getBoolean(Constants.INSTANCE.getINTENT_EXTRA_IS_FROM_CHECKOUT());
    }

    @Override
    public boolean isEditMode() {
        return getIntent() != null
                && getIntent().getExtras() != null
                && getIntent().getExtras().getBoolean(Constants.INSTANCE.getINTENT_EXTRA_EDIT_MODE());
    }

    @Override
    public boolean isVerificationRequired() {
        return getIntent() != null
                && getIntent().getExtras() != null
                && getIntent().getExtras().getBoolean(Constants.INSTANCE.getINTENT_EXTRA_CARD_VERIFICATION_REQUIRED());
    }

    @Override
    public CardModel getCard() {
        // Null when the intent, the extras or the key is missing; only getCallingIntentToUpdate
        // stores this key, and a value of another Serializable type would make the cast throw
        // ClassCastException.
        return getIntent() != null && getIntent().getExtras() != null ? (CardModel) getIntent().getExtras().getSerializable(Constants.INSTANCE.getARG_SELECTED_CARD()) : null;
    }

    @Override
    public PaymentDataModel getPaymentData() {
        // Same null rules as getCard; only getCallingIntentFromCheckout stores this extra.
        return getIntent() != null && getIntent().getExtras() != null ? (PaymentDataModel) getIntent().getExtras().getSerializable(Constants.INSTANCE.getINTENT_EXTRA_PAYMENT_DATA_MODEL()) : null;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_manage_cards_web);

        // Binding comes before the presenter is built, so any view-contract call the presenter
        // makes from its onCreate finds toolbar, toolbarTitle, progressBar and webview already
        // assigned.
        unbinder = ButterKnife.bind(this);

        presenter = new AddOrEditCardsWebPresenter(QkrApplication.Companion.getApiLib(), this);

        if (presenter != null) {
            presenter.onCreate();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void setupWebView() {
        useWebView = true;

        final WebSettings webSettings = webview.getSettings();
        // The page needs scripts to run; the SuppressLint annotation only silences the lint
        // warning about enabling JavaScript.
        webSettings.setJavaScriptEnabled(true);

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(final WebView view, final String title) {
                // The page title replaces the payment_cards text that setupToolbar put in the
                // toolbar.
                getToolbarTitle().setText(title);
            }

            @Override
            public void onProgressChanged(final WebView view, final int progress) {
                ProgressBar progressBar = getProgressBar();
                // Each progress callback shows the bar again, so a later page load brings it back.
                // For example, 40 shows it at 40, and 100 hides it and makes the WebView visible.
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(progress);
                if (progress == 100) {
                    // page is now (most likely) interactable
                    progressBar.setVisibility(View.GONE);
                    getWebview().setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // String.valueOf turns a null intent or null data into the text "null", so the presenter
        // always gets a non-null Uri, in that case one parsed from "null", and never null itself.
        Uri uri = Uri.parse(String.valueOf(intent != null ? intent.getData() : null));
        if (presenter != null) {
            presenter.handleResult(uri);
        }
    }

    @Override
    public void setUserActionsListener(final AddOrEditCardsWebContract.UserActionsListener actionsListener) {
        this.actionsListener = actionsListener;
    }

    @Override
    public void setupToolbar() {
        // The title text is set on the custom TextView, and setDisplayShowTitleEnabled(false)
        // keeps the action bar from drawing its own title over it.
        toolbarTitle.setText(R.string.payment_cards);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public boolean bindCustomTabsService(CustomTabsService service) {
        // Passes back whatever service.bind reports; the presenter owns the service and decides
        // when to bind and unbind it.
        return service.bind(this);
    }

    @Override
    public void unbindCustomTabsService(CustomTabsService service) {
        service.unbind(this);
    }

    @Override
    public void showMPGSurl(Uri uri, CustomTabsSession customTabsSession) {
        // Inline loading keeps the flow inside this activity. Otherwise a Custom Tab tied to the
        // given session opens with fade animations, the page title shown and a URL bar that hides.
        if (useWebView) {
            webview.loadUrl(uri.toString());
        } else {
            CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder(customTabsSession);
            intentBuilder.setStartAnimations((Context) this, android.R.anim.fade_in, android.R.anim.fade_out)
                    .setExitAnimations((Context) this, android.R.anim.fade_in, android.R.anim.fade_out).setShowTitle(true).enableUrlBarHiding();
            CustomTabsIntent customTabsIntent = intentBuilder.build();
            Intent tabIntent = customTabsIntent.intent;
            // setFlags replaces every flag on the tab intent with NO_HISTORY, so the tab does not
            // stay on the back stack once the user leaves it; launchUrl uses this same intent.
            tabIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            customTabsIntent.launchUrl((Context) this, uri);
        }
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void setHandlingResult(int code, Intent data) {
        // setResult only stores the code and data; the caller receives them once close calls
        // finish.
        setResult(code, data);
    }

    @Override
    public String getCurrentURL() {
        // Builds the services URL from the current QkrConfiguration value, so the address depends
        // on which configuration is active.
        return ServerUtils.INSTANCE.getServicesURL(this, QkrConfiguration.INSTANCE.getCURRENT());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // The views are unbound and the presenter told to stop. The field is then set to null, so
        // the null guards in onNewIntent, onResume and onPause skip any later call.
        super.onDestroy();

        if (unbinder != null) {
            unbinder.unbind();
        }

        if (presenter != null) {
            presenter.onDestroy();
        }

        presenter = null;
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * The public constructor takes a marker that it ignores; it is the only way outside code
         * can build a Companion, which the static field does with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Private getter that gives the Companion access to the private request code.
         */
        private int getSHARE_WITH_FRIENDS_RC() {
            return AddOrEditCardsWebActivity.SHARE_WITH_FRIENDS_RC;
        }

        /**
         * Adds no extras, so every mode getter returns false and getCard and getPaymentData return
         * null.
         */
        public Intent getCallingIntent(final Activity activity) {
            return new Intent(activity, AddOrEditCardsWebActivity.class);
        }

        public Intent getCallingIntentForVerification(final Activity activity) {
            final Intent intent = new Intent(activity, AddOrEditCardsWebActivity.class);
            // Only the verification flag is set, so isFromCheckout, isEditMode and
            // isFromRegistration stay false.
            intent.putExtra(Constants.INSTANCE.getINTENT_EXTRA_CARD_VERIFICATION_REQUIRED(), true);
            return intent;
        }

        public Intent getCallingIntentFromCheckout(final Activity activity, final PaymentDataModel paymentDataModel) {
            final Intent intent = new Intent(activity, AddOrEditCardsWebActivity.class);
            intent.putExtra(Constants.INSTANCE.getINTENT_EXTRA_IS_FROM_CHECKOUT(), true);
            // The Serializable cast picks the putExtra(String, Serializable) overload, which
            // getPaymentData reads back with getSerializable.
            intent.putExtra(Constants.INSTANCE.getINTENT_EXTRA_PAYMENT_DATA_MODEL(), (Serializable) paymentDataModel);
            return intent;
        }

        public Intent getCallingIntentFromRegistration(final Activity activity) {
            final Intent intent = new Intent(activity, AddOrEditCardsWebActivity.class);
            intent.putExtra(Constants.INSTANCE.getINTENT_EXTRA_IS_FROM_REGISTRATION(), true);
            return intent;
        }

        /**
         * Edit mode is always true here, the checkout flag is copied from the argument, and the
         * card is stored under ARG_SELECTED_CARD for getCard.
         */
        public Intent getCallingIntentToUpdate(final Activity activity, final boolean isFromCheckout, CardModel cardModel) {
            final Intent intent = new Intent(activity, AddOrEditCardsWebActivity.class);
            intent.putExtra(Constants.INSTANCE.getINTENT_EXTRA_EDIT_MODE(), true);
            intent.putExtra(Constants.INSTANCE.getINTENT_EXTRA_IS_FROM_CHECKOUT(), isFromCheckout);
            intent.putExtra(Constants.INSTANCE.getARG_SELECTED_CARD(), (Serializable) cardModel);
            return intent;
        }
    }

}
