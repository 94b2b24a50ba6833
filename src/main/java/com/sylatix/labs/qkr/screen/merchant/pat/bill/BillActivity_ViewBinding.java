/*
 * Binds a BillActivity's views to its fields and wires three click handlers to its methods, then
 * undoes both in unbind. The constructor looks up each view under the source root, assigns it to
 * the matching activity field, and keeps the three clickable views in fields of its own so their
 * listeners can be removed later. ButterKnife's required lookups throw if an id is absent or the
 * view has the wrong type, so a layout change breaks binding at once. unbind may run only once per
 * binding; afterwards the activity's fields are null and the three views carry no listeners.
 */
package com.sylatix.labs.qkr.screen.merchant.pat.bill;

import android.view.View;

import butterknife.Unbinder;

import com.sylatix.labs.qkr.R;

public final class BillActivity_ViewBinding implements Unbinder {
    /**
     * A null target marks the bindings as cleared, which unbind checks before anything else.
     */
    private com.sylatix.labs.qkr.screen.merchant.pat.bill.BillActivity target;

    /**
     * Holds the clickable view so unbind can detach its listener; the next two fields serve the
     * same role for the other two handlers.
     */
    private View view2131886717;

    private View view2131886716;

    private View view2131886830;

    public BillActivity_ViewBinding(com.sylatix.labs.qkr.screen.merchant.pat.bill.BillActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public BillActivity_ViewBinding(final com.sylatix.labs.qkr.screen.merchant.pat.bill.BillActivity target, android.view.View source) {
        this.target = target;
        View view;
        target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", android.support.v7.widget.Toolbar.class);
        target.toolbarTitle = butterknife.internal.Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.toolbarTitle, "field 'toolbarTitle'", android.widget.TextView.class);
        target.toolbarSubtitle = butterknife.internal.Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.toolbarSubtitle, "field 'toolbarSubtitle'", android.widget.TextView.class);
        target.snackbarHolder = butterknife.internal.Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.snackbar_holder, "field 'snackbarHolder'");
        target.snackBarToolTipHolder = butterknife.internal.Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.snackbar_tooltip_holder, "field 'snackBarToolTipHolder'", android.view.ViewGroup.class);
        target.tooltipHolder = butterknife.internal.Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.tooltip_holder, "field 'tooltipHolder'");
        target.checkoutValue = butterknife.internal.Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.confirm_and_pay_value, "field 'checkoutValue'", android.widget.TextView.class);
        target.btnCheckout = butterknife.internal.Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.btn_checkout, "field 'btnCheckout'");
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.recyclerview, "field 'recyclerView'", android.support.v7.widget.RecyclerView.class);
        target.swipeLayout = butterknife.internal.Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.swipe_container, "field 'swipeLayout'", android.support.v4.widget.SwipeRefreshLayout.class);
        target.lvExpFriends = butterknife.internal.Utils.findRequiredViewAsType(source, com.sylatix.labs.qkr.R.id.lvExpFriends, "field 'lvExpFriends'", com.sylatix.labs.qkr.widget.AnimatedExpandableListView.class);
        // The id comes from the platform's android.R, not the app's R, unlike the other lookups.
        target.emptyList = butterknife.internal.Utils.findRequiredView(source, android.R.id.empty, "field 'emptyList'");
        target.toggleContainer = butterknife.internal.Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.pat_bill_filter_bar, "field 'toggleContainer'");
        // One lookup serves both the field and the click method, so its description names both and
        // a missing view reports both.
        view = butterknife.internal.Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.btn_all_items, "field 'allItemsButton' and method 'onAllItemsClick'");
        target.allItemsButton = butterknife.internal.Utils.castView(view, com.sylatix.labs.qkr.R.id.btn_all_items, "field 'allItemsButton'", com.sylatix.labs.qkr.widget.SegmentedControlButton.class);
        view2131886717 = view;
        // The debouncing listener ignores a second click arriving before the first is handled, so
        // a double tap runs onAllItemsClick once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onAllItemsClick();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.btn_unpaid_items, "field 'unpaidItemsButton' and method 'onUnpaidItemsClick'");
        target.unpaidItemsButton = butterknife.internal.Utils.castView(view, com.sylatix.labs.qkr.R.id.btn_unpaid_items, "field 'unpaidItemsButton'", com.sylatix.labs.qkr.widget.SegmentedControlButton.class);
        view2131886716 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onUnpaidItemsClick();
            }
        });
        // Only a click handler is bound here and no field is set; this id differs from the
        // btn_checkout view assigned to btnCheckout.
        view = butterknife.internal.Utils.findRequiredView(source, com.sylatix.labs.qkr.R.id.checkout_button, "method 'showCartScreen'");
        view2131886830 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.showCartScreen();
            }
        });
    }

    @Override
    public void unbind() {
        com.sylatix.labs.qkr.screen.merchant.pat.bill.BillActivity target = this.target;
        // A second unbind reaches this throw because target was nulled by the first.
        if (target == null)
            throw new java.lang.IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.toolbar = null;
        target.toolbarTitle = null;
        target.toolbarSubtitle = null;
        target.snackbarHolder = null;
        target.snackBarToolTipHolder = null;
        target.tooltipHolder = null;
        target.checkoutValue = null;
        target.btnCheckout = null;
        target.recyclerView = null;
        target.swipeLayout = null;
        target.lvExpFriends = null;
        target.emptyList = null;
        target.toggleContainer = null;
        target.allItemsButton = null;
        target.unpaidItemsButton = null;
        // Removing each listener drops the anonymous listener's reference to the activity, so the
        // view no longer keeps it alive.
        view2131886717.setOnClickListener(null);
        view2131886717 = null;
        view2131886716.setOnClickListener(null);
        view2131886716 = null;
        view2131886830.setOnClickListener(null);
        view2131886830 = null;
    }
}
