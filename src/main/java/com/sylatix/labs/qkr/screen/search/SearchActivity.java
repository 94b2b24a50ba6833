package com.sylatix.labs.qkr.screen.search;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnEditorAction;
import butterknife.Unbinder;

import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.base.BasePresenterActivity;
import com.sylatix.labs.qkr.common.model.CardVerificationModel;
import com.sylatix.labs.qkr.common.model.DiscoverMerchantModel;
import com.sylatix.labs.qkr.screen.home.AnimateViewHolder;
import com.sylatix.labs.qkr.screen.home.AnimationViewListener;
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils;
import com.sylatix.labs.qkr.ui.utils.UIUtils;
import com.sylatix.labs.qkr.util.DialogUtils;
import com.sylatix.labs.qkr.util.Navigator;
import com.sylatix.labs.qkr.widget.SafeLinearLayoutManager;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Search activity
 */
@Metadata(d1 = {"\0\u00b8\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0014\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 q2\u00020\u00012\u00020\u00022\u00020\u0003:\u0001qB\u0005\u00a2\u0006\u0002\u0010\u0004J\b\u0010<\u001a\u00020=H\u0002J\b\u0010>\u001a\u00020=H\u0016J\u0012\u0010?\u001a\u00020=2\b\u0010@\u001a\u0004\u0018\u00010AH\u0016J\b\u0010B\u001a\u00020=H\u0016J\b\u0010C\u001a\u00020=H\u0016J\b\u0010D\u001a\u00020=H\u0016J\b\u0010E\u001a\u00020=H\u0016J\u0010\u0010F\u001a\u00020=2\u0006\u0010G\u001a\u00020HH\u0016J\u0012\u0010I\u001a\u00020=2\b\u0010J\u001a\u0004\u0018\u00010AH\u0016J\u0012\u0010K\u001a\u00020=2\b\u0010L\u001a\u0004\u0018\u00010MH\u0014J\u0010\u0010N\u001a\u00020O2\u0006\u0010P\u001a\u00020QH\u0016J\b\u0010R\u001a\u00020=H\u0014J\u001a\u0010S\u001a\u00020O2\u0006\u0010T\u001a\u00020U2\b\u0010V\u001a\u0004\u0018\u00010WH\u0007J\u0010\u0010X\u001a\u00020O2\u0006\u0010Y\u001a\u00020ZH\u0016J\b\u0010[\u001a\u00020=H\u0014J\b\u0010\\\u001a\u00020=H\u0014J\b\u0010]\u001a\u00020=H\u0002J\u0010\u0010^\u001a\u00020=2\u0006\u0010_\u001a\u00020\bH\u0016J\u0010\u0010`\u001a\u00020=2\u0006\u0010a\u001a\u00020AH\u0016J\u0010\u0010b\u001a\u00020=2\u0006\u0010\u0005\u001a\u00020\u0006H\u0016J\b\u0010c\u001a\u00020=H\u0016J\b\u0010d\u001a\u00020=H\u0016J\u0017\u0010e\u001a\u00020=2\b\u0010f\u001a\u0004\u0018\u00010OH\u0016\u00a2\u0006\u0002\u0010gJ\b\u0010h\u001a\u00020=H\u0016J\b\u0010i\u001a\u00020=H\u0016J\b\u0010j\u001a\u00020=H\u0016J\b\u0010k\u001a\u00020=H\u0016J\b\u0010l\u001a\u00020=H\u0016J\u0016\u0010m\u001a\u00020=2\f\u0010n\u001a\b\u0012\u0004\u0012\u00020p0oH\u0016R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\t\u001a\u00020\n8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u001e\u0010\u000f\u001a\u00020\u00108\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0011\u0010\u0012\"\u0004\b\u0013\u0010\u0014R\u0010\u0010\u0015\u001a\u0004\u0018\u00010\u0016X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\u0017\u001a\u00020\u00188\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0019\u0010\u001a\"\u0004\b\u001b\u0010\u001cR\u001e\u0010\u001d\u001a\u00020\u001e8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001f\u0010 \"\u0004\b!\u0010\"R\u0010\u0010#\u001a\u0004\u0018\u00010$X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010%\u001a\u00020&8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b'\u0010(\"\u0004\b)\u0010*R\u001e\u0010+\u001a\u00020,8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b-\u0010.\"\u0004\b/\u00100R\u0010\u00101\u001a\u0004\u0018\u000102X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u00103\u001a\u0002048\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b5\u00106\"\u0004\b7\u00108R\u001e\u00109\u001a\u0002048\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b:\u00106\"\u0004\b;\u00108\u00a8\u0006r"}, d2 = {"Lcom/sylatix/labs/qkr/screen/search/SearchActivity;",
        "Lcom/sylatix/labs/qkr/base/BasePresenterActivity;",
        "Lcom/sylatix/labs/qkr/screen/search/SearchContract$View;",
        "Lcom/sylatix/labs/qkr/screen/home/AnimationViewListener;", "()V", "actionsListener",
        "Lcom/sylatix/labs/qkr/screen/search/SearchContract$UserActionsListener;", "animateViewHolder",
        "Lcom/sylatix/labs/qkr/screen/home/AnimateViewHolder;", "coordinatorLayout",
        "Landroid/support/design/widget/CoordinatorLayout;", "getCoordinatorLayout",
        "()Landroid/support/design/widget/CoordinatorLayout;", "setCoordinatorLayout",
        "(Landroid/support/design/widget/CoordinatorLayout;)V", "etSearch", "Landroid/widget/EditText;", "getEtSearch",
        "()Landroid/widget/EditText;", "setEtSearch", "(Landroid/widget/EditText;)V", "presenter",
        "Lcom/sylatix/labs/qkr/screen/search/SearchPresenter;", "progressBar", "Landroid/widget/ProgressBar;",
        "getProgressBar", "()Landroid/widget/ProgressBar;", "setProgressBar", "(Landroid/widget/ProgressBar;)V",
        "recyclerView", "Landroid/support/v7/widget/RecyclerView;", "getRecyclerView",
        "()Landroid/support/v7/widget/RecyclerView;", "setRecyclerView", "(Landroid/support/v7/widget/RecyclerView;)V",
        "searchResultsAdapter", "Lcom/sylatix/labs/qkr/screen/search/SearchResultsAdapter;", "toolbar",
        "Landroid/support/v7/widget/Toolbar;", "getToolbar", "()Landroid/support/v7/widget/Toolbar;", "setToolbar",
        "(Landroid/support/v7/widget/Toolbar;)V", "tvSearchLanding", "Landroid/widget/TextView;", "getTvSearchLanding",
        "()Landroid/widget/TextView;", "setTvSearchLanding", "(Landroid/widget/TextView;)V", "unbinder",
        "Lbutterknife/Unbinder;", "viewLanding", "Landroid/view/View;", "getViewLanding", "()Landroid/view/View;",
        "setViewLanding", "(Landroid/view/View;)V", "viewNoResults", "getViewNoResults", "setViewNoResults",
        "hideKeyboard", "", "navigateToCharityPage", "navigateToMerchantLandingPage", "featureToShow", "",
        "navigateToMerchantSchoolPage", "navigateToMerchantSeatMapPage", "navigateToMerchantSeatPage",
        "navigateToOAMenuPage", "navigateToVerifyBankStatement", "cardVerificationModel",
        "Lcom/sylatix/labs/qkr/common/model/CardVerificationModel;", "navigateToVerifyCard", "cardId", "onCreate",
        "savedInstanceState", "Landroid/os/Bundle;", "onCreateOptionsMenu", "", "menu", "Landroid/view/Menu;",
        "onDestroy", "onEditorAction", "actionId", "", "event", "Landroid/view/KeyEvent;", "onOptionsItemSelected",
        "item", "Landroid/view/MenuItem;", "onPause", "onResume", "search", "setAnimationViewHolder",
        "animationViewHolder", "setLandingText", "appName", "setUserActionsListener", "showAddCardDialog",
        "showErrorMessage", "showFailedToOpenMerchantError", "showNoProducts", "(Ljava/lang/Boolean;)V", "showKeyboard",
        "showLoadingResults", "showMinCharMessage", "showNetworkErrorMessage", "showNoResultsFound",
        "showSearchResults", "searchResultModelList", "",
        "Lcom/sylatix/labs/qkr/common/model/DiscoverMerchantModel;", "Companion", "app_qkrProdKms"})
public final class SearchActivity extends BasePresenterActivity implements SearchContract.View, AnimationViewListener {
    public static final Companion Companion = new Companion(null);

    /** The companion's intent, as Kotlin callers ask for it (SearchActivity.getCallingIntent). */
    public static Intent getCallingIntent(Activity activity) {
        return Companion.getCallingIntent(activity);
    }
    private SearchContract.UserActionsListener actionsListener;
    @BindView(R.id.coordinatorLayout)
    public CoordinatorLayout coordinatorLayout;
    @BindView(R.id.input_search)
    public EditText etSearch;
    private AnimateViewHolder animateViewHolder;
    private SearchPresenter presenter;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerView;
    private SearchResultsAdapter searchResultsAdapter;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tvSearchLanding)
    public TextView tvSearchLanding;
    private Unbinder unbinder;
    @BindView(R.id.view_landing)
    public View viewLanding;
    @BindView(R.id.view_no_results)
    public View viewNoResults;

    private final void hideKeyboard() {
        EditText editText = this.etSearch;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etSearch");
        }
        UIUtils.INSTANCE.hideKeyboard((Context) this, (View) editText);
    }

    public final CoordinatorLayout getCoordinatorLayout() {
        CoordinatorLayout coordinatorLayout = this.coordinatorLayout;
        if (coordinatorLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coordinatorLayout");
        }
        return coordinatorLayout;
    }

    public final void setCoordinatorLayout(CoordinatorLayout coordinatorLayout) {
        Intrinsics.checkParameterIsNotNull(coordinatorLayout, "<set-?>");
        this.coordinatorLayout = coordinatorLayout;
    }

    public final Toolbar getToolbar() {
        Toolbar toolbar = this.toolbar;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        }
        return toolbar;
    }

    public final void setToolbar(Toolbar toolbar) {
        Intrinsics.checkParameterIsNotNull(toolbar, "<set-?>");
        this.toolbar = toolbar;
    }

    public final EditText getEtSearch() {
        EditText editText = this.etSearch;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etSearch");
        }
        return editText;
    }

    public final void setEtSearch(EditText editText) {
        Intrinsics.checkParameterIsNotNull(editText, "<set-?>");
        this.etSearch = editText;
    }

    public final RecyclerView getRecyclerView() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }
        return recyclerView;
    }

    public final void setRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "<set-?>");
        this.recyclerView = recyclerView;
    }

    public final ProgressBar getProgressBar() {
        ProgressBar progressBar = this.progressBar;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
        }
        return progressBar;
    }

    public final void setProgressBar(ProgressBar progressBar) {
        Intrinsics.checkParameterIsNotNull(progressBar, "<set-?>");
        this.progressBar = progressBar;
    }

    public final View getViewNoResults() {
        View view = this.viewNoResults;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewNoResults");
        }
        return view;
    }

    public final void setViewNoResults(View view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.viewNoResults = view;
    }

    public final View getViewLanding() {
        View view = this.viewLanding;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewLanding");
        }
        return view;
    }

    public final void setViewLanding(View view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.viewLanding = view;
    }

    public final TextView getTvSearchLanding() {
        TextView textView = this.tvSearchLanding;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvSearchLanding");
        }
        return textView;
    }

    public final void setTvSearchLanding(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.tvSearchLanding = textView;
    }

    @Metadata(d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006\u00a8\u0006\u0007"}, d2 = {"Lcom/sylatix/labs/qkr/screen/search/SearchActivity$Companion;",
            "", "()V", "getCallingIntent", "Landroid/content/Intent;", "activity", "Landroid/app/Activity;",
            "app_qkrProdKms"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent getCallingIntent(Activity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            return new Intent((Context) activity, SearchActivity.class);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_search);
        this.unbinder = ButterKnife.bind((Activity) this);
        Toolbar toolbar = this.toolbar;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        }
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
        Application application = getApplication();
        Intrinsics.checkExpressionValueIsNotNull(application, "application");
        this.presenter = new SearchPresenter(application, QkrApplication.Companion.getApiLib(), this);
        SearchPresenter searchPresenter = this.presenter;
        if (searchPresenter == null) {
            Intrinsics.throwNpe();
        }
        searchPresenter.onCreate();
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }
        recyclerView.setLayoutManager(new SafeLinearLayoutManager((Context) this));
        SearchPresenter userActionsPresenter = this.presenter;
        if (userActionsPresenter == null) {
            Intrinsics.throwNpe();
        }
        this.searchResultsAdapter = new SearchResultsAdapter(userActionsPresenter, this);
        RecyclerView resultsView = this.recyclerView;
        if (resultsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }
        resultsView.setAdapter(this.searchResultsAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Unbinder unbinder = this.unbinder;
        if (unbinder == null) {
            Intrinsics.throwNpe();
        }
        unbinder.unbind();
        SearchPresenter searchPresenter = this.presenter;
        if (searchPresenter == null) {
            Intrinsics.throwNpe();
        }
        searchPresenter.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SearchPresenter searchPresenter = this.presenter;
        if (searchPresenter == null) {
            Intrinsics.throwNpe();
        }
        searchPresenter.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SearchPresenter searchPresenter = this.presenter;
        if (searchPresenter == null) {
            Intrinsics.throwNpe();
        }
        searchPresenter.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkParameterIsNotNull(menu, "menu");
        getMenuInflater().inflate(R.menu.search, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkParameterIsNotNull(menuItem, "item");
        if (menuItem.getItemId() != R.id.action_search) {
            return super.onOptionsItemSelected(menuItem);
        }
        ProgressBar progressBar = this.progressBar;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
        }
        // Ignore the search action while a search is still loading
        if (progressBar.getVisibility() != 0) {
            search();
        }
        return true;
    }

    @Override
    public void setLandingText(String appName) {
        Intrinsics.checkParameterIsNotNull(appName, "appName");
        TextView textView = this.tvSearchLanding;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvSearchLanding");
        }
        textView.setText((CharSequence) getString(R.string.search_landing_msg2, new Object[]{appName}));
    }

    @Override
    public void showMinCharMessage() {
        CoordinatorLayout coordinatorLayout = this.coordinatorLayout;
        if (coordinatorLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coordinatorLayout");
        }
        SnackbarUtils.INSTANCE.showErrorSnackbar(coordinatorLayout, (int) R.string.search_min_char_msg);
    }

    @Override
    public void showLoadingResults() {
        ProgressBar progressBar = this.progressBar;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
        }
        progressBar.setVisibility(0);
        EditText editText = this.etSearch;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etSearch");
        }
        editText.setEnabled(false);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }
        recyclerView.setVisibility(4);
        View landingView = this.viewLanding;
        if (landingView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewLanding");
        }
        landingView.setVisibility(4);
        View noResultsView = this.viewNoResults;
        if (noResultsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewNoResults");
        }
        noResultsView.setVisibility(4);
    }

    @Override
    public void showSearchResults(List<DiscoverMerchantModel> list) {
        Intrinsics.checkParameterIsNotNull(list, "searchResultModelList");
        SearchResultsAdapter resultsAdapter = this.searchResultsAdapter;
        if (resultsAdapter == null) {
            Intrinsics.throwNpe();
        }
        resultsAdapter.setDiscoverMerchantModelList(list);
        SearchResultsAdapter adapterToRefresh = this.searchResultsAdapter;
        if (adapterToRefresh == null) {
            Intrinsics.throwNpe();
        }
        adapterToRefresh.notifyDataSetChanged();
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }
        recyclerView.setVisibility(0);
        EditText editText = this.etSearch;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etSearch");
        }
        editText.setEnabled(true);
        ProgressBar progressBar = this.progressBar;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
        }
        progressBar.setVisibility(4);
        View landingView = this.viewLanding;
        if (landingView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewLanding");
        }
        landingView.setVisibility(4);
        View noResultsView = this.viewNoResults;
        if (noResultsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewNoResults");
        }
        noResultsView.setVisibility(4);
    }

    @Override
    public void showNoResultsFound() {
        View noResultsView = this.viewNoResults;
        if (noResultsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewNoResults");
        }
        noResultsView.setVisibility(0);
        EditText editText = this.etSearch;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etSearch");
        }
        editText.setEnabled(true);
        ProgressBar progressBar = this.progressBar;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
        }
        progressBar.setVisibility(4);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }
        recyclerView.setVisibility(4);
        View landingView = this.viewLanding;
        if (landingView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewLanding");
        }
        landingView.setVisibility(4);
        EditText focusField = this.etSearch;
        if (focusField == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etSearch");
        }
        focusField.requestFocus();
    }

    @Override
    public void showKeyboard() {
        UIUtils uiUtils = UIUtils.INSTANCE;
        SearchActivity searchActivity = this;
        EditText editText = this.etSearch;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etSearch");
        }
        uiUtils.showKeyboard(searchActivity, editText);
    }

    @Override
    public void showErrorMessage() {
        CoordinatorLayout coordinatorLayout = this.coordinatorLayout;
        if (coordinatorLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coordinatorLayout");
        }
        SnackbarUtils.INSTANCE.showErrorSnackbar(coordinatorLayout, (int) R.string.error_generic_msg);
    }

    @Override
    public void showNetworkErrorMessage() {
        CoordinatorLayout coordinatorLayout = this.coordinatorLayout;
        if (coordinatorLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coordinatorLayout");
        }
        SnackbarUtils.INSTANCE.showErrorSnackbar(coordinatorLayout, (int) R.string.error_network_msg);
    }

    @Override
    public void navigateToOAMenuPage() {
        if (this.animateViewHolder == null || Build.VERSION.SDK_INT < 21) {
            Navigator.INSTANCE.navigateToOAMenu((Activity) this);
        } else {
            // Shared element transition from the selected search result
            SearchActivity searchActivity = this;
            Pair[] sharedElements = new Pair[3];
            AnimateViewHolder viewHolder = this.animateViewHolder;
            if (viewHolder == null) {
                Intrinsics.throwNpe();
            }
            sharedElements[0] = viewHolder.getMerchantImageView();
            sharedElements[1] = viewHolder.getMerchantNameView();
            sharedElements[2] = viewHolder.getMerchantAddressView();
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(searchActivity, sharedElements);
            Navigator navigator = Navigator.INSTANCE;
            Intrinsics.checkExpressionValueIsNotNull(options, "options");
            navigator.navigateToOAMenu(searchActivity, options);
        }
        this.animateViewHolder = null;
    }

    @Override
    public void navigateToVerifyCard(String cardId) {
        Navigator.INSTANCE.navigateToVerifyCard((Activity) this, cardId);
    }

    @Override
    public void navigateToVerifyBankStatement(CardVerificationModel cardVerificationModel) {
        Intrinsics.checkParameterIsNotNull(cardVerificationModel, "cardVerificationModel");
        Navigator.INSTANCE.navigateToVerifyBankStatement((Activity) this, cardVerificationModel);
    }

    @Override
    public void showAddCardDialog() {
        DialogUtils dialogUtils = DialogUtils.INSTANCE;
        SearchActivity searchActivity = this;
        String string = getString(R.string.dialog_add_card_msg);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.dialog_add_card_msg)");
        dialogUtils.showAddCardDialog(searchActivity, string, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    Navigator.INSTANCE.navigateToAddCardForVerification((Activity) SearchActivity.this);
                }
            }
        });
    }

    @Override
    public void navigateToCharityPage() {
        Navigator.INSTANCE.navigateToCharityPage((Activity) this);
    }

    @Override
    public void navigateToMerchantSchoolPage() {
        if (Build.VERSION.SDK_INT < 21) {
            Navigator.INSTANCE.navigateToMerchantSchool((Activity) this);
        } else {
            SearchActivity searchActivity = this;
            Pair[] sharedElements = new Pair[4];
            AnimateViewHolder viewHolder = this.animateViewHolder;
            if (viewHolder == null) {
                Intrinsics.throwNpe();
            }
            sharedElements[0] = viewHolder.getMerchantImageView();
            sharedElements[1] = viewHolder.getMerchantNameView();
            sharedElements[2] = viewHolder.getMerchantAddressView();
            sharedElements[3] = viewHolder.getMerchantCategoryView();
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(searchActivity, sharedElements);
            Navigator navigator = Navigator.INSTANCE;
            Intrinsics.checkExpressionValueIsNotNull(options, "options");
            navigator.navigateToMerchantSchool(searchActivity, options);
        }
        this.animateViewHolder = null;
    }

    @Override
    public void navigateToMerchantSeatPage() {
        if (Build.VERSION.SDK_INT < 21) {
            Navigator.INSTANCE.navigateToMerchantSeat((Activity) this);
        } else {
            SearchActivity searchActivity = this;
            Pair[] sharedElements = new Pair[4];
            AnimateViewHolder viewHolder = this.animateViewHolder;
            if (viewHolder == null) {
                Intrinsics.throwNpe();
            }
            sharedElements[0] = viewHolder.getMerchantImageView();
            sharedElements[1] = viewHolder.getMerchantNameView();
            sharedElements[2] = viewHolder.getMerchantAddressView();
            sharedElements[3] = viewHolder.getMerchantCategoryView();
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(searchActivity, sharedElements);
            Navigator navigator = Navigator.INSTANCE;
            Intrinsics.checkExpressionValueIsNotNull(options, "options");
            navigator.navigateToMerchantSeat(searchActivity, options);
        }
        this.animateViewHolder = null;
    }

    @Override
    public void navigateToMerchantSeatMapPage() {
        if (Build.VERSION.SDK_INT < 21) {
            Navigator.INSTANCE.navigateToMerchantSeatMap((Activity) this);
        } else {
            SearchActivity searchActivity = this;
            Pair[] sharedElements = new Pair[4];
            AnimateViewHolder viewHolder = this.animateViewHolder;
            if (viewHolder == null) {
                Intrinsics.throwNpe();
            }
            sharedElements[0] = viewHolder.getMerchantImageView();
            sharedElements[1] = viewHolder.getMerchantNameView();
            sharedElements[2] = viewHolder.getMerchantAddressView();
            sharedElements[3] = viewHolder.getMerchantCategoryView();
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(searchActivity, sharedElements);
            Navigator navigator = Navigator.INSTANCE;
            Intrinsics.checkExpressionValueIsNotNull(options, "options");
            navigator.navigateToMerchantSeatMap(searchActivity, options);
        }
        this.animateViewHolder = null;
    }

    @Override
    public void showFailedToOpenMerchantError(Boolean showNoProducts) {
        DialogUtils.INSTANCE.showOpenMerchantError((Activity) this, showNoProducts);
    }

    @Override
    public void setUserActionsListener(SearchContract.UserActionsListener userActionsListener) {
        Intrinsics.checkParameterIsNotNull(userActionsListener, "actionsListener");
        this.actionsListener = userActionsListener;
    }

    @Override
    public void navigateToMerchantLandingPage(String featureToShow) {
        if (Build.VERSION.SDK_INT < 21) {
            Navigator.INSTANCE.navigateToMerchantLanding((Activity) this, (String) null);
        } else {
            SearchActivity searchActivity = this;
            Pair[] sharedElements = new Pair[4];
            AnimateViewHolder viewHolder = this.animateViewHolder;
            if (viewHolder == null) {
                Intrinsics.throwNpe();
            }
            sharedElements[0] = viewHolder.getMerchantImageView();
            sharedElements[1] = viewHolder.getMerchantNameView();
            sharedElements[2] = viewHolder.getMerchantAddressView();
            sharedElements[3] = viewHolder.getMerchantCategoryView();
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(searchActivity, sharedElements);
            Navigator navigator = Navigator.INSTANCE;
            Intrinsics.checkExpressionValueIsNotNull(options, "options");
            navigator.navigateToMerchantLanding(searchActivity, null, options);
        }
        this.animateViewHolder = null;
    }

    // Runs the search on the keyboard's search action or the enter key
    @OnEditorAction
    public final boolean onEditorAction(int actionId, KeyEvent keyEvent) {
        if (actionId == 3 || (keyEvent != null && keyEvent.getKeyCode() == 66)) {
            search();
        }
        return true;
    }

    private final void search() {
        hideKeyboard();
        SearchContract.UserActionsListener userActionsListener = this.actionsListener;
        if (userActionsListener == null) {
            Intrinsics.throwNpe();
        }
        EditText editText = this.etSearch;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etSearch");
        }
        userActionsListener.onUserSearch(editText.getText().toString());
    }

    @Override
    public void setAnimationViewHolder(AnimateViewHolder animationViewHolder) {
        Intrinsics.checkParameterIsNotNull(animationViewHolder, "animationViewHolder");
        this.animateViewHolder = animationViewHolder;
    }
}
