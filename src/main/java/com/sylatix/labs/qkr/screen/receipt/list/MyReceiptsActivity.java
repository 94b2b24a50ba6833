/*
 * Shows the user's receipt (order history) list as the passive view of MyReceiptsPresenter.
 * onCreate binds the views, wires pull-to-refresh and endless scrolling, then builds and starts
 * the presenter with this activity as its view. The presenter supplies a UserActionsListener
 * through setUserActionsListener, and that listener receives refresh, load-more and row actions.
 * The presenter then drives the screen through show* methods, which switch among list, empty and
 * error views and fill one NoTitleOrderHistorySection, and through navigate* methods, which open
 * other screens via Navigator. setUserActionsListener must run before setupSections, and
 * setupSections before any section update, or those calls throw.
 */
package com.sylatix.labs.qkr.screen.receipt.list;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.base.BasePresenterActivity;
import com.sylatix.labs.qkr.common.model.CardVerificationModel;
import com.sylatix.labs.qkr.common.model.OrderHistoryModel;
import com.sylatix.labs.qkr.screen.home.AnimateViewHolder;
import com.sylatix.labs.qkr.screen.home.AnimationViewListener;
import com.sylatix.labs.qkr.screen.home.ReceiptsNavigator;
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils;
import com.sylatix.labs.qkr.util.DialogUtils;
import com.sylatix.labs.qkr.util.EndlessRecyclerViewScrollListener;
import com.sylatix.labs.qkr.util.Navigator;
import com.sylatix.labs.qkr.widget.SafeLinearLayoutManager;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Acts in three roles at once: the swipe layout's refresh listener, the section rows'
 * AnimationViewListener, and the contract view that the presenter calls back.
 */
public final class MyReceiptsActivity extends BasePresenterActivity implements SwipeRefreshLayout.OnRefreshListener, AnimationViewListener, MyReceiptsContract.View {

    /**
     * Single static instance standing in for a Kotlin companion object; its constructor is
     * private, so callers reach getCallingIntent through this field or the static wrapper below.
     */
    public static final Companion Companion = new Companion();

    /** The companion's intents, as Kotlin callers ask for them (MyReceiptsActivity.getCallingIntent). */
    public static Intent getCallingIntent(Activity activity) {
        // Delegates so that Java and Kotlin callers get the same explicit Intent; the caller still
        // has to start it.
        return Companion.getCallingIntent(activity);
    }

    /**
     * Assigned only through setUserActionsListener. Refresh, load-more and setupSections read it
     * and throw through Intrinsics.throwNpe while it is still null.
     */
    MyReceiptsContract.UserActionsListener actionsListener;

    /**
     * Filled by ButterKnife.bind in onCreate. Each bound view is a public field with a
     * null-checking getter and setter, which mimics a Kotlin lateinit property.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;

    @BindView(R.id.my_receipts_recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipeLayout;

    /**
     * Created in setupSections and attached to the RecyclerView there; every section update ends
     * with notifyDataSetChanged on it.
     */
    private SectionedRecyclerViewAdapter sectionAdapter;

    /**
     * The adapter's only section. Its data, LOADED/FAILED state and visibility are set by
     * showLoadedOrderHistorySection, showFailedOrderHistorySection and showEmptyView.
     */
    private NoTitleOrderHistorySection orderHistorySection;

    @BindView(R.id.generic_error_view)
    public View genericErrorView;

    @BindView(R.id.empty_view)
    public View noReceiptsView;

    private Unbinder unbinder;

    /**
     * Created in onCreate and kept for the lifecycle forwarding in onResume, onPause and
     * onDestroy.
     */
    private MyReceiptsPresenter presenter;

    /**
     * Row views stored by setAnimationViewHolder and used as shared elements by the
     * navigate-to-merchant and OA-menu methods. Each of those methods resets it to null, so a
     * later navigation cannot reuse views from an earlier row.
     */
    private AnimateViewHolder animateViewHolder;

    /**
     * Throws UninitializedPropertyAccessException naming the property when the view was never
     * bound, rather than returning null; every bound-view getter below follows this pattern.
     */
    @NonNull
    public final Toolbar getToolbar() {
        Toolbar toolbar = this.toolbar;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        }
        return toolbar;
    }

    /**
     * checkParameterIsNotNull throws if null is passed, reporting the generic setter parameter
     * name "<set-?>"; the other setters behave the same way.
     */
    public final void setToolbar(@NonNull Toolbar toolbar) {
        Intrinsics.checkParameterIsNotNull(toolbar, "<set-?>");
        this.toolbar = toolbar;
    }

    @NonNull
    public final TextView getToolbarTitle() {
        TextView toolbarTitle = this.toolbarTitle;
        if (toolbarTitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarTitle");
        }
        return toolbarTitle;
    }

    public final void setToolbarTitle(@NonNull TextView toolbarTitle) {
        Intrinsics.checkParameterIsNotNull(toolbarTitle, "<set-?>");
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    public final RecyclerView getRecyclerView() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }
        return recyclerView;
    }

    public final void setRecyclerView(@NonNull RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "<set-?>");
        this.recyclerView = recyclerView;
    }

    @NonNull
    public final SwipeRefreshLayout getSwipeLayout() {
        SwipeRefreshLayout swipeLayout = this.swipeLayout;
        if (swipeLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
        }
        return swipeLayout;
    }

    public final void setSwipeLayout(@NonNull SwipeRefreshLayout swipeLayout) {
        Intrinsics.checkParameterIsNotNull(swipeLayout, "<set-?>");
        this.swipeLayout = swipeLayout;
    }

    @NonNull
    public final View getGenericErrorView() {
        View genericErrorView = this.genericErrorView;
        if (genericErrorView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("genericErrorView");
        }
        return genericErrorView;
    }

    public final void setGenericErrorView(@NonNull View genericErrorView) {
        Intrinsics.checkParameterIsNotNull(genericErrorView, "<set-?>");
        this.genericErrorView = genericErrorView;
    }

    @NonNull
    public final View getNoReceiptsView() {
        View noReceiptsView = this.noReceiptsView;
        if (noReceiptsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("noReceiptsView");
        }
        return noReceiptsView;
    }

    public final void setNoReceiptsView(@NonNull View noReceiptsView) {
        Intrinsics.checkParameterIsNotNull(noReceiptsView, "<set-?>");
        this.noReceiptsView = noReceiptsView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before ButterKnife.bind, or the @BindView ids would not
        // resolve.
        setContentView(R.layout.activity_my_receipts);
        // The returned Unbinder is kept so that onDestroy can release the bindings.
        unbinder = ButterKnife.bind((Activity)this);

        SwipeRefreshLayout swipeRefreshLayout = this.swipeLayout;
        if (swipeRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
        }

        // A pull gesture calls this activity's onRefresh, which forwards to the actions listener.
        swipeRefreshLayout.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener)this);

        // Only one color is given, so the refresh spinner does not cycle through colors.
        swipeRefreshLayout.setColorSchemeColors(
                new int[]{ContextCompat.getColor((Context)this, R.color.app_swipe_progress_color)}
        );

        Context activity = this;
        // One layout manager instance is shared by the RecyclerView and the scroll listener, so
        // the listener reads positions from the manager that actually lays out the list.
        SafeLinearLayoutManager layoutManager = new SafeLinearLayoutManager(activity);

        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }

        recyclerView.setLayoutManager((RecyclerView.LayoutManager)layoutManager);
        // Requests the next page from the listener when the list is scrolled near its end
        recyclerView.addOnScrollListener((RecyclerView.OnScrollListener) (new EndlessRecyclerViewScrollListener((LinearLayoutManager) layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Throws if the presenter has not yet provided a listener. Only the page index
                // from EndlessRecyclerViewScrollListener is forwarded; totalItemsCount is not
                // used.
                if (actionsListener == null) {
                    Intrinsics.throwNpe();
                }

                actionsListener.onLoadMore(page);
            }
        }));

        // The presenter gets the API library from QkrApplication and this activity as its view.
        presenter = new MyReceiptsPresenter(QkrApplication.Companion.getApiLib(), (MyReceiptsContract.View)this);

        if (presenter == null) {
            Intrinsics.throwNpe();
        }

        // Runs last, after the views, refresh listener and scroll listener are in place, so any
        // view callback the presenter makes here finds them bound.
        presenter.onCreate();
    }

    /**
     * The title goes into the custom toolbar TextView, and the action bar's own title is hidden so
     * the text does not appear twice; the home button shows as an up arrow.
     */
    @Override
    public void setupToolbar() {
        TextView toolbarTitle = this.toolbarTitle;
        if (toolbarTitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarTitle");
        }

        toolbarTitle.setText(R.string.my_receipts);

        Toolbar toolbar = this.toolbar;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        }

        this.setSupportActionBar(toolbar);

        // getSupportActionBar can return null; in that case only the custom title text is set.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (presenter == null) {
            Intrinsics.throwNpe();
        }

        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter == null) {
            Intrinsics.throwNpe();
        }

        presenter.onPause();
    }

    /**
     * Views are unbound before the presenter is told. ButterKnife's unbind clears the bound
     * fields, so any view method called after this point hits the uninitialized-property
     * exceptions.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (unbinder == null) {
            Intrinsics.throwNpe();
        }

        unbinder.unbind();

        if (presenter == null) {
            Intrinsics.throwNpe();
        }

        presenter.onDestroy();
    }

    @Override
    public void setUserActionsListener(@NonNull MyReceiptsContract.UserActionsListener actionsListener) {
        Intrinsics.checkParameterIsNotNull(actionsListener, "actionsListener");
        this.actionsListener = actionsListener;
    }

    /**
     * Needs actionsListener to be set first. The listener is also cast to ReceiptsNavigator for
     * the section's row actions, so it must implement that interface or a ClassCastException is
     * thrown.
     */
    @Override
    public void setupSections() {
        MyReceiptsContract.UserActionsListener listener = this.actionsListener;
        if (listener == null) {
            Intrinsics.throwNpe();
        }

        orderHistorySection = new NoTitleOrderHistorySection((ReceiptsNavigator) listener, (AnimationViewListener)this);
        sectionAdapter = new SectionedRecyclerViewAdapter();

        if (sectionAdapter == null) {
            Intrinsics.throwNpe();
        }

        sectionAdapter.addSection((Section) orderHistorySection);

        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }

        // The adapter is attached only after the section has been added, so the list's first
        // layout already includes it.
        recyclerView.setAdapter((RecyclerView.Adapter) sectionAdapter);
    }

    @Override
    public void showLoadingMoreProgress() {
        // Shows a progress dialog with the loading-more message; nothing in this class dismisses
        // it.
        DialogUtils.INSTANCE.showProgress((Activity) this, R.string.loading_more_please_wait);
    }

    /**
     * This method, showGenericErrorView and showEmptyView each make one of list, empty view and
     * error view visible (0, VISIBLE) and the others invisible (4, INVISIBLE, which keeps their
     * layout space). Each also stops the refresh spinner.
     */
    @Override
    public void showContentView() {
        View noReceiptsView = this.noReceiptsView;
        if (noReceiptsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("noReceiptsView");
        }

        noReceiptsView.setVisibility(4);

        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }

        recyclerView.setVisibility(0);

        View genericErrorView = this.genericErrorView;
        if (genericErrorView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("genericErrorView");
        }

        genericErrorView.setVisibility(4);

        SwipeRefreshLayout swipeLayout = this.swipeLayout;
        if (swipeLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
        }

        // Clears the spinner only when a pull-to-refresh started it; otherwise the layout is left
        // untouched.
        if (swipeLayout.isRefreshing()) {
            SwipeRefreshLayout refreshingLayout = this.swipeLayout;
            if (refreshingLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
            }
            refreshingLayout.setRefreshing(false);
        }
    }

    @Override
    public void showGenericErrorView() {
        View noReceiptsView = this.noReceiptsView;
        if (noReceiptsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("noReceiptsView");
        }

        noReceiptsView.setVisibility(4);

        View genericErrorView = this.genericErrorView;
        if (genericErrorView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("genericErrorView");
        }

        genericErrorView.setVisibility(0);

        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }

        recyclerView.setVisibility(4);

        SwipeRefreshLayout swipeLayout = this.swipeLayout;
        if (swipeLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
        }

        if (swipeLayout.isRefreshing()) {
            SwipeRefreshLayout refreshingLayout = this.swipeLayout;
            if (refreshingLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
            }
            refreshingLayout.setRefreshing(false);
        }
    }

    /**
     * The error appears as a snackbar anchored on the RecyclerView, and the current list, empty or
     * error view stays as it is.
     */
    @Override
    public void showErrorLoadingReceipt() {
        SnackbarUtils utils = SnackbarUtils.INSTANCE;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }

        String errorString = getString(R.string.error_loading_receipt);
        // Throws if getString returned null, before the snackbar is built.
        Intrinsics.checkExpressionValueIsNotNull(errorString, "getString(R.string\n     …  .error_loading_receipt)");
        utils.showErrorSnackbar((View)recyclerView, errorString);
    }

    @Override
    public void showFailedToOpenMerchantError(Boolean showError) {
        // The nullable showError flag is passed through unchanged to DialogUtils.
        DialogUtils.INSTANCE.showOpenMerchantError((Activity) this, showError);
    }

    @Override
    public void navigateToReceiptPage(@NonNull String transactionId) {
        Intrinsics.checkParameterIsNotNull(transactionId, "transactionId");
        // Opens the receipt for this transaction id, passing the fixed flags true and false to
        // Navigator.
        Navigator.INSTANCE.navigateToReceipt((Activity) this, transactionId, true, false);
    }

    /**
     * Swipe callback. It only forwards to the presenter's listener, which is expected to end the
     * refresh through one of the show* methods that clear the spinner.
     */
    @Override
    public void onRefresh() {
        if (actionsListener == null) {
            Intrinsics.throwNpe();
        }

        actionsListener.onRefresh();
    }

    /**
     * Marks the section FAILED and keeps it visible, so the section shows its failed state instead
     * of disappearing. The spinner is stopped, and notifyDataSetChanged is called last so the
     * whole adapter redraws with the new state.
     */
    @Override
    public void showFailedOrderHistorySection() {
        if (orderHistorySection == null) {
            Intrinsics.throwNpe();
        }

        orderHistorySection.setState(Section.State.FAILED);
        orderHistorySection.setVisible(true);

        SwipeRefreshLayout swipeLayout;
        swipeLayout = this.swipeLayout;

        if (swipeLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
        }

        if (swipeLayout.isRefreshing()) {
            swipeLayout = this.swipeLayout;

            if (swipeLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
            }

            swipeLayout.setRefreshing(false);
        }
        if (sectionAdapter == null) {
            Intrinsics.throwNpe();
        }

        sectionAdapter.notifyDataSetChanged();
    }

    /**
     * Steps run in this order: data, then LOADED state, then visibility, then a full adapter
     * refresh. The adapter therefore reads the final list and state when it rebinds. For example,
     * a list of three models leads to a redraw of the section's rows from those three models.
     */
    @Override
    public void showLoadedOrderHistorySection(@NonNull List<OrderHistoryModel> orderHistoryModels) {
        Intrinsics.checkParameterIsNotNull(orderHistoryModels, "orderHistoryModels");

        if (orderHistorySection == null) {
            Intrinsics.throwNpe();
        }

        orderHistorySection.setOrderHistoryModelList(orderHistoryModels);

        if (orderHistorySection == null) {
            Intrinsics.throwNpe();
        }

        orderHistorySection.setState(Section.State.LOADED);

        if (orderHistorySection == null) {
            Intrinsics.throwNpe();
        }
        orderHistorySection.setVisible(true);


        SwipeRefreshLayout swipeLayout;
        swipeLayout = this.swipeLayout;

        if (swipeLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
        }

        if (swipeLayout.isRefreshing()) {
            swipeLayout = this.swipeLayout;

            if (swipeLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
            }

            swipeLayout.setRefreshing(false);
        }
        if (sectionAdapter == null) {
            Intrinsics.throwNpe();
        }

        sectionAdapter.notifyDataSetChanged();
    }

    /**
     * Uses a scene transition only when a row holder was stored and the device is on API 21 or
     * later, with the merchant image, name and address as shared elements; otherwise it opens the
     * menu without animation.
     */
    @Override
    public void navigateToOAMenuPage() {
        ActivityOptionsCompat options;

        if (animateViewHolder != null && Build.VERSION.SDK_INT >= 21) {
            options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) this,
                    animateViewHolder.getMerchantImageView(),
                    animateViewHolder.getMerchantNameView(),
                    animateViewHolder.getMerchantAddressView());

            Navigator.INSTANCE.navigateToOAMenu((Activity) this, options);
        } else {
            Navigator.INSTANCE.navigateToOAMenu((Activity) this);
        }

        // Clears the holder after use so the next navigation starts with no shared-element source.
        animateViewHolder = (AnimateViewHolder)null;
    }

    /**
     * cardId may be null and is passed on unchanged.
     */
    @Override
    public void navigateToVerifyCard(@Nullable String cardId) {
        Navigator.INSTANCE.navigateToVerifyCard((Activity) this, cardId);
    }

    @Override
    public void navigateToVerifyBankStatement(@NonNull CardVerificationModel cardVerificationModel) {
        Intrinsics.checkParameterIsNotNull(cardVerificationModel, "cardVerificationModel");
        // Hands the verification model to Navigator, which opens the bank-statement verification
        // screen.
        Navigator.INSTANCE.navigateToVerifyBankStatement((Activity)this, cardVerificationModel);
    }

    /**
     * Only the positive button opens the add-card flow; this listener ignores any other button.
     */
    @Override
    public void showAddCardDialog() {
        DialogUtils.INSTANCE.showAddCardDialog(
                (Activity) this,
                getString(R.string.dialog_add_card_msg),
                new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            Navigator.INSTANCE.navigateToAddCardForVerification((Activity)MyReceiptsActivity.this);
                        }
                    }
                }
        );
    }

    @Override
    public void navigateToCharityPage() {
        Navigator.INSTANCE.navigateToCharityPage((Activity) this);
    }

    /**
     * On Lollipop and later, uses the stored row's image, name and address views as shared
     * elements. The merchant argument passed to Navigator is null on both branches.
     */
    @Override
    public void navigateToMerchantLandingPage(@Nullable String featureToShow) {
        ActivityOptionsCompat options;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) this,
                    animateViewHolder.getMerchantImageView(),
                    animateViewHolder.getMerchantNameView(),
                    animateViewHolder.getMerchantAddressView());

            Navigator.INSTANCE.navigateToMerchantLanding((Activity)this, (String)null, options);
        } else {
            Navigator.INSTANCE.navigateToMerchantLanding((Activity) this, (String)null);
        }

        // As in the other merchant navigations, the holder is dropped after one use.
        animateViewHolder = (AnimateViewHolder)null;
    }

    /**
     * Same transition pattern as navigateToMerchantLandingPage, but it opens the merchant school
     * screen.
     */
    @Override
    public void navigateToMerchantSchoolPage() {
        ActivityOptionsCompat options;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) this,
                    animateViewHolder.getMerchantImageView(),
                    animateViewHolder.getMerchantNameView(),
                    animateViewHolder.getMerchantAddressView());

            Navigator.INSTANCE.navigateToMerchantSchool((Activity)this, options);
        } else {
            Navigator.INSTANCE.navigateToMerchantSchool((Activity)this);
        }

        animateViewHolder = (AnimateViewHolder)null;
    }

    /**
     * Same transition pattern, but it opens the merchant seat screen.
     */
    @Override
    public void navigateToMerchantSeatPage() {
        ActivityOptionsCompat options;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) this,
                    animateViewHolder.getMerchantImageView(),
                    animateViewHolder.getMerchantNameView(),
                    animateViewHolder.getMerchantAddressView());

            Navigator.INSTANCE.navigateToMerchantSeat((Activity) this, options);
        } else {
            Navigator.INSTANCE.navigateToMerchantSeat((Activity) this);
        }

        animateViewHolder = (AnimateViewHolder)null;
    }

    /**
     * Same transition pattern, but it opens the seat map screen.
     */
    @Override
    public void navigateToMerchantSeatMapPage() {
        ActivityOptionsCompat options;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) this,
                    animateViewHolder.getMerchantImageView(),
                    animateViewHolder.getMerchantNameView(),
                    animateViewHolder.getMerchantAddressView());

            Navigator.INSTANCE.navigateToMerchantSeatMap((Activity) this, options);
        } else {
            Navigator.INSTANCE.navigateToMerchantSeatMap((Activity) this);
        }

        animateViewHolder = (AnimateViewHolder)null;
    }

    /**
     * Shows the empty view in place of the list and error view. It also marks the hidden section
     * LOADED and visible and notifies the adapter, so the adapter is already consistent if content
     * later becomes visible.
     */
    @Override
    public void showEmptyView() {

        View genericErrorView = this.genericErrorView;
        if (genericErrorView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("genericErrorView");
        }

        genericErrorView.setVisibility(4);

        View noReceiptsView = this.noReceiptsView;
        if (noReceiptsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("noReceiptsView");
        }

        noReceiptsView.setVisibility(0);

        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }

        recyclerView.setVisibility(4);

        SwipeRefreshLayout swipeLayout = this.swipeLayout;
        if (swipeLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
        }

        if (swipeLayout.isRefreshing()) {
            SwipeRefreshLayout refreshingLayout = this.swipeLayout;
            if (refreshingLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
            }
            refreshingLayout.setRefreshing(false);
        }

        if (orderHistorySection == null) {
            Intrinsics.throwNpe();
        }

        orderHistorySection.setState(Section.State.LOADED);

        if (orderHistorySection == null) {
            Intrinsics.throwNpe();
        }

        orderHistorySection.setVisible(true);

        // Checks the spinner a second time, with the same effect as the check above.
        swipeLayout = this.swipeLayout;

        if (swipeLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
        }

        if (swipeLayout.isRefreshing()) {
            swipeLayout = this.swipeLayout;

            if (swipeLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
            }

            swipeLayout.setRefreshing(false);
        }
        if (sectionAdapter == null) {
            Intrinsics.throwNpe();
        }

        sectionAdapter.notifyDataSetChanged();
    }

    /**
     * Called through AnimationViewListener with the tapped row's views. The stored holder is read
     * and cleared by the next merchant or OA-menu navigation.
     */
    @Override
    public void setAnimationViewHolder(@NonNull AnimateViewHolder animationViewHolder) {
        Intrinsics.checkParameterIsNotNull(animationViewHolder, "animationViewHolder");
        this.animateViewHolder = animationViewHolder;
    }

    public static final class Companion {
        private Companion() {
        }

        @NonNull
        public final Intent getCallingIntent(@NonNull Activity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            // An explicit Intent for this activity with no extras; the screen needs no launch
            // arguments.
            return new Intent((Context)activity, MyReceiptsActivity.class);
        }
    }
}
