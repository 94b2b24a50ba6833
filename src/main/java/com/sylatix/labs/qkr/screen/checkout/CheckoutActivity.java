/*
 * Shows a cart at checkout and passes the user's choices to CheckoutPresenter. onCreate sets up
 * two sectioned lists and hides the tip list, seat header and time-slot views, then creates the
 * presenter with this activity as its view. The presenter must call setUserActionsListener before
 * showCart or showTip, since both use the sections built there. showCart rebuilds the main list
 * from a CartModel, adding only the sections the cart calls for, while showTip and hideTip manage
 * the tip list on their own. Screens opened from here come back through onActivityResult, which
 * has the presenter read the cart again.
 */
package com.sylatix.labs.qkr.screen.checkout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.base.BasePresenterActivity;
import com.sylatix.labs.qkr.common.model.CartModel;
import com.sylatix.labs.qkr.common.model.CouponModel;
import com.sylatix.labs.qkr.common.model.ExternalDiscountModel;
import com.sylatix.labs.qkr.common.model.FormModel;
import com.sylatix.labs.qkr.common.model.FormViewMode;
import com.sylatix.labs.qkr.common.model.PaymentDataModel;
import com.sylatix.labs.qkr.common.model.TipPreferenceModel;
import com.sylatix.labs.qkr.common.utils.Constants;
import com.sylatix.labs.qkr.common.utils.Utils;
import com.sylatix.labs.qkr.dialog.EnterAmountDialog;
import com.sylatix.labs.qkr.screen.checkout.section.CreditNotesSection;
import com.sylatix.labs.qkr.screen.checkout.section.OrderSummarySection;
import com.sylatix.labs.qkr.screen.checkout.section.TipSection;
import com.sylatix.labs.qkr.screen.checkout.section.viewholders.AvailableCreditsSectionFooterViewHolder;
import com.sylatix.labs.qkr.screen.checkout.section.viewholders.AvailableCreditsSectionViewHolder;
import com.sylatix.labs.qkr.screen.checkout.section.viewholders.ContactDetailsSectionFooterViewHolder;
import com.sylatix.labs.qkr.screen.checkout.section.viewholders.ContactDetailsSectionViewHolder;
import com.sylatix.labs.qkr.screen.checkout.section.viewholders.DiscountsSectionViewHolder;
import com.sylatix.labs.qkr.screen.checkout.section.viewholders.LoyaltySectionViewHolder;
import com.sylatix.labs.qkr.ui.utils.SnackbarUtils;
import com.sylatix.labs.qkr.util.Navigator;
import com.sylatix.labs.qkr.util.TitleViewHolder;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

/**
 * The checkout screen (opened by Navigator.navigateToCheckout with the cart id): the order
 * summary and the cart's other sections in one list, the tip in a second, the total with tip and
 * the confirm-and-pay button.
 */
public final class CheckoutActivity extends BasePresenterActivity implements CheckoutContract.View, EnterAmountDialog.Callback {
    /** The list of the cart's offers; back from it, the cart is read again. */
    private static final int REQUEST_COUPONS = 1;
    Toolbar toolbar;
    TextView toolbarTitle;
    TextView pageHeader;
    TextView pageSeatHeader;
    RecyclerView recyclerView;
    RecyclerView tipRecyclerView;
    TextView checkoutTotal;
    LinearLayout payButtonRootView;
    View payButton;
    LinearLayout secCollectionTimeExpired;
    LinearLayout llCollectionTimeSlot;
    TextView tvCollectionTimeSlot;
    /**
     * Put before the seat in showSeatHeader.
     */
    String inSeatDeliveryText;
    /**
     * Day label that showCollectionTimeSlot picks by isToday.
     */
    String todayLabel;
    String tomorrowLabel;

    private Unbinder unbinder;
    private CheckoutPresenter presenter;
    private CheckoutContract.UserActionsListener actionsListener;
    /**
     * Main list; cleared and refilled on each showCart.
     */
    private SectionedRecyclerViewAdapter adapter;
    /**
     * Tip list, holding at most the one tipSection.
     */
    private SectionedRecyclerViewAdapter tipAdapter;
    /**
     * Created in setUserActionsListener with the listener and reused by every showCart, which only
     * refreshes its data.
     */
    private OrderSummarySection orderSummarySection;
    private TipSection tipSection;

    /**
     * getCartId reads this extra back and gives an empty string when it is missing.
     */
    public static Intent getCallingIntent(Context context, String cartId) {
        return new Intent(context, CheckoutActivity.class).putExtra(Constants.INTENT_EXTRA_CART_ID, cartId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        unbinder = ButterKnife.bind(this);

        // The page header and toolbarTitle carry the text, so the action bar's own title is
        // hidden.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbarTitle.setText(R.string.checkout);

        adapter = new SectionedRecyclerViewAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The tip gets its own adapter and list, hidden until showTip.
        tipAdapter = new SectionedRecyclerViewAdapter();
        tipRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        tipRecyclerView.setAdapter(tipAdapter);
        tipRecyclerView.setVisibility(View.GONE);
        // The time-slot views and the seat header start hidden; the presenter shows them as the
        // cart requires.
        secCollectionTimeExpired.setVisibility(View.GONE);
        llCollectionTimeSlot.setVisibility(View.GONE);
        pageSeatHeader.setVisibility(View.GONE);

        // Created last, after every view it may drive is set up.
        presenter = new CheckoutPresenter(QkrApplication.apiLib, this);
        presenter.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onDestroy() {
        // The presenter is shut down before the views are unbound and before super, the reverse of
        // onCreate.
        presenter.onDestroy();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from editing a product, choosing credits or offers or signing a form: the cart may have changed.
        if (actionsListener != null) {
            // Every request and result code, including a cancelled one, leads to a refresh. The
            // null check covers a result arriving before the presenter has set its listener.
            actionsListener.refreshCart();
        }
    }

    @Override
    public String getCartId() {
        String cartId = getIntent().getStringExtra(Constants.INTENT_EXTRA_CART_ID);
        // Empty rather than null, so callers never handle null.
        return cartId != null ? cartId : "";
    }

    @Override
    public void setUserActionsListener(CheckoutContract.UserActionsListener actionsListener) {
        this.actionsListener = actionsListener;
        // New sections get the new listener; the sections built for an earlier listener are
        // dropped.
        orderSummarySection = new OrderSummarySection(actionsListener);
        tipSection = new TipSection(actionsListener);
    }

    @Override
    public void setupToolbar(String merchantName) {
        pageHeader.setText(merchantName);
    }

    @Override
    public void showCart(final CartModel cartModel, String extUserId) {
        // Clearing first keeps repeated calls from stacking sections. The order of the addSection
        // calls below is the order on screen: summary, discounts, offers, credit notes, credit,
        // loyalty, contact details.
        adapter.removeAllSections();
        orderSummarySection.setData(cartModel, extUserId);
        // The order summary always comes first, whatever else the cart holds.
        adapter.addSection(orderSummarySection);

        // A null or empty discount list adds no section.
        final List<ExternalDiscountModel> discounts = cartModel.getDiscounts();
        if (discounts != null && !discounts.isEmpty()) {
            adapter.addSection(new TitledSection(R.layout.checkout_discount_layout, null, getString(R.string.discounts)) {
                @Override
                public int getContentItemsTotal() {
                    // The row count is fixed to the list captured when showCart ran; a changed
                    // cart needs another showCart.
                    return discounts.size();
                }

                @Override
                public RecyclerView.ViewHolder getItemViewHolder(View view) {
                    return new DiscountsSectionViewHolder(view);
                }

                @Override
                public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
                    DiscountsSectionViewHolder vh = (DiscountsSectionViewHolder) holder;
                    ExternalDiscountModel discount = discounts.get(position);
                    vh.discountName.setText(discount.getName());
                    // totalAmount wins over amount. With no currency of its own, the cart's
                    // currency is used, and the text is the formatted amount after a minus sign.
                    String amount = discount.getTotalAmount() != null ? discount.getTotalAmount() : discount.getAmount();
                    vh.discountValue.setText("-" + Utils.INSTANCE.getFormattedMUAmount(amount,
                            discount.getCurrency() != null ? discount.getCurrency() : cartModel.getCurrency()));
                }
            });
        }

        // The cart's offers: the ones applied, or a prompt while none is; either opens the list to pick from.
        final List<CouponModel> applied = cartModel.getHasAppliedCoupon() ? cartModel.getAppliedCoupons() : null;
        // Example: the merchant has coupons, none are applied and the prompt is on. Then applied
        // is null, so one row reads the number of offers, and 3 offers give the string with "3".
        // With the prompt off and nothing applied, no section is added. hasAppliedCoupon with a
        // null list falls back to the prompt case.
        if (cartModel.getHasMerchantWithCoupons() && (applied != null || cartModel.isShowCouponPrompt())) {
            adapter.addSection(new TitledSection(R.layout.checkout_discount_layout, null, getString(R.string.coupon_list_title)) {
                @Override
                public int getContentItemsTotal() {
                    // An applied but empty list gives a section with its title and no rows.
                    return applied != null ? applied.size() : 1;
                }

                @Override
                public RecyclerView.ViewHolder getItemViewHolder(View view) {
                    return new DiscountsSectionViewHolder(view);
                }

                @Override
                public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
                    DiscountsSectionViewHolder vh = (DiscountsSectionViewHolder) holder;
                    // Read from the cart at bind time; a null list counts as 0 offers.
                    List<CouponModel> offers = cartModel.getCoupons();
                    vh.discountName.setText(applied != null ? applied.get(position).getName() : getString(
                            R.string.you_have_offers_available, String.valueOf(offers != null ? offers.size() : 0)));
                    // Offer rows show no amount.
                    vh.discountValue.setText("");
                    // Back from the coupon list, onActivityResult refreshes the cart with whatever
                    // was picked.
                    vh.itemView.setOnClickListener(v -> Navigator.INSTANCE.navigateToCouponList(CheckoutActivity.this,
                            getCartId(), REQUEST_COUPONS));
                }
            });
        }

        // Shown only for a positive credit-note amount; zero or less adds nothing.
        if (cartModel.getCreditNoteApplied() > 0) {
            CreditNotesSection creditNotesSection = new CreditNotesSection();
            creditNotesSection.setData(cartModel);
            adapter.addSection(creditNotesSection);
        }

        // One row whose holder gets the listener; the footer carries the card restriction text.
        if (cartModel.getAcceptsCredit()) {
            adapter.addSection(new TitledSection(R.layout.checkout_credit_layout, R.layout.section_checkout_text_footer, getString(R.string.credit)) {
                @Override
                public int getContentItemsTotal() {
                    return 1;
                }

                @Override
                public RecyclerView.ViewHolder getItemViewHolder(View view) {
                    return new AvailableCreditsSectionViewHolder(view, actionsListener);
                }

                @Override
                public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
                    AvailableCreditsSectionViewHolder vh = (AvailableCreditsSectionViewHolder) holder;
                    vh.creditName.setText(R.string.checkout_see_available_credits);
                    // Example: 5 of credit applied shows "-" and the formatted 5 in the cart's
                    // currency; 0 leaves the amount blank.
                    vh.creditAmount.setText(cartModel.getUserCreditApplied() > 0
                            ? "-" + Utils.INSTANCE.getFormattedMUAmount(cartModel.getUserCreditApplied(), cartModel.getCurrency()) : "");
                }

                @Override
                public RecyclerView.ViewHolder getFooterViewHolder(View view) {
                    return new AvailableCreditsSectionFooterViewHolder(view);
                }

                @Override
                public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
                    AvailableCreditsSectionFooterViewHolder vh = (AvailableCreditsSectionFooterViewHolder) holder;
                    String restriction = cartModel.getCardRestrictionText();
                    // The footer is hidden when there is no restriction text, whether null or
                    // empty.
                    vh.tvFooter.setVisibility(restriction == null || restriction.isEmpty() ? View.GONE : View.VISIBLE);
                    vh.tvFooter.setText(restriction);
                }
            });
        }

        // The section is titled with the loyalty card's own name.
        if (cartModel.getLoyaltyCardName() != null && !cartModel.getLoyaltyCardName().isEmpty()) {
            adapter.addSection(new TitledSection(R.layout.checkout_loyalty_layout, null, cartModel.getLoyaltyCardName()) {
                @Override
                public int getContentItemsTotal() {
                    return 1;
                }

                @Override
                public RecyclerView.ViewHolder getItemViewHolder(View view) {
                    return new LoyaltySectionViewHolder(view, actionsListener);
                }

                @Override
                public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
                    LoyaltySectionViewHolder vh = (LoyaltySectionViewHolder) holder;
                    String number = cartModel.getLoyaltyCardNumber();
                    // Replaced only when different, so a rebind with the same number leaves the
                    // field's text untouched; a null number keeps whatever the field holds.
                    if (number != null && !number.equals(vh.loyaltyNumber.getText().toString())) {
                        vh.loyaltyNumber.setText(number);
                    }
                }
            });
        }

        // Added only when the cart requires contact details; the footer shows the cart's contact
        // details text.
        if (cartModel.isContactDetailsRequired()) {
            adapter.addSection(new TitledSection(R.layout.checkout_contact_details_layout, R.layout.section_checkout_text_footer, getString(R.string.contact_details)) {
                @Override
                public int getContentItemsTotal() {
                    return 1;
                }

                @Override
                public RecyclerView.ViewHolder getItemViewHolder(View view) {
                    // The listener goes to the holder here. The item has nothing to bind, which is
                    // why onBindItemViewHolder is empty.
                    return new ContactDetailsSectionViewHolder(view, actionsListener);
                }

                @Override
                public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
                }

                @Override
                public RecyclerView.ViewHolder getFooterViewHolder(View view) {
                    return new ContactDetailsSectionFooterViewHolder(view);
                }

                @Override
                public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
                    ((ContactDetailsSectionFooterViewHolder) holder).bind(cartModel.getContactDetailsText());
                }
            });
        }
        // One full refresh after rebuilding, since the sections were swapped wholesale.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showTip(TipPreferenceModel tipPreference) {
        // The same tipSection is put back with new data, and the list is shown again even if
        // hideTip hid it.
        tipAdapter.removeAllSections();
        tipSection.setData(tipPreference);
        tipAdapter.addSection(tipSection);
        tipAdapter.notifyDataSetChanged();
        tipRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTip() {
        // The section is removed, not just hidden, so showTip must set its data again.
        tipAdapter.removeAllSections();
        tipAdapter.notifyDataSetChanged();
        tipRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void setTotal(String formattedTotal) {
        // Takes the total already formatted, tip included, as the presenter gives it.
        checkoutTotal.setText(formattedTotal);
    }

    @Override
    public void showSeatHeader(String seat) {
        pageSeatHeader.setVisibility(View.VISIBLE);
        // Shown as the delivery text, a colon and the seat.
        pageSeatHeader.setText(String.format("%s: %s", inSeatDeliveryText, seat));
    }

    @Override
    public void hideSeatHeader() {
        pageSeatHeader.setVisibility(View.GONE);
    }

    @Override
    public void showCollectionTimeSlot(boolean isToday, String displayName) {
        llCollectionTimeSlot.setVisibility(View.VISIBLE);
        // Showing a slot hides the expired notice, but showCollectionTimeExpired does not hide the
        // slot line in turn.
        secCollectionTimeExpired.setVisibility(View.GONE);
        // Reads as the today or tomorrow label, a comma and the slot's display name.
        tvCollectionTimeSlot.setText(String.format("%s, %s", isToday ? todayLabel : tomorrowLabel, displayName));
    }

    @Override
    public void hideCollectionTimeSlot() {
        llCollectionTimeSlot.setVisibility(View.GONE);
    }

    @Override
    public void showCollectionTimeExpired() {
        secCollectionTimeExpired.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCustomTipDialog(String currency, String previousAmount) {
        // The previous amount prefills the dialog; the answer arrives through the
        // EnterAmountDialog.Callback methods this activity implements.
        EnterAmountDialog.Companion.newInstance(R.string.tip, R.string.enter_amount, previousAmount,
                Utils.INSTANCE.getFormattedCurrency(currency)).show(getSupportFragmentManager(), "customTip");
    }

    @Override
    public void onEnterAmount(String optionSetId, String optionSetOptId, String amount) {
        // The option ids mean nothing for a tip and are ignored; only the amount goes on.
        actionsListener.onCustomTipEntered(amount);
    }

    @Override
    public void onCancel() {
        // The tip stays as it was: the list is shown again with the earlier choice.
        actionsListener.refreshCart();
    }

    @Override
    public void showPhoneNumberRequiredError() {
        // Errors show as snackbars anchored on the main list.
        SnackbarUtils.INSTANCE.showErrorSnackbar(recyclerView, R.string.checkout_phone_number_required);
    }

    @Override
    public void showErrorSnackBar(String msg) {
        SnackbarUtils.INSTANCE.showErrorSnackbar(recyclerView, msg);
    }

    @Override
    public void navigateToPaymentMethod(PaymentDataModel paymentDataModel) {
        Navigator.INSTANCE.navigateToPaymentMethodSelection(this, paymentDataModel);
    }

    @Override
    public void navigateToEditProduct(String cartItemId, String merchantName, boolean isSchoolItem) {
        // School items open their own update page; other items open the general one, with false as
        // its last argument.
        if (isSchoolItem) {
            Navigator.INSTANCE.navigateToUpdateSchoolProductPage(this, cartItemId, merchantName);
        } else {
            Navigator.INSTANCE.navigateToUpdateProductPage(this, cartItemId, merchantName, false);
        }
    }

    @Override
    public void navigateToFormDetails(String merchantName, FormModel form, String beneficiaryId) {
        // The form opens in INSERT mode with its signature and consent flags.
        Navigator.INSTANCE.navigateToFormDetails(this, merchantName, form.getFormName(), beneficiaryId, form.getFormURL(),
                FormViewMode.INSERT, form.isSignatureRequired(), form.isConsentRequired());
    }

    @Override
    public void navigateToAvailableCredits(String cartId) {
        Navigator.INSTANCE.navigateToAvailableCredits(this, cartId);
    }

    @Override
    public void navigateToCollectionTime() {
        // The collection time is handled by opening the OA menu page.
        Navigator.INSTANCE.navigateToOAMenu(this);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void showLoginDialog(String username) {
        CheckoutContract.View.super.showLoginDialog(username);
    }

    void onConfirmAndPayClick() {
        actionsListener.onConfirmAndPayClick();
    }

    void onUpdateTimeSlotClick() {
        actionsListener.onUpdateTimeSlotClick();
    }

    /**
     * Every titled section shares the same header layout.
     */
    private static SectionParameters.Builder titled(int itemLayout) {
        return new SectionParameters.Builder(itemLayout).headerResourceId(R.layout.section_checkout_header);
    }

    /** A section of the cart under a title, with a footer where a footer layout is given. */
    private abstract class TitledSection extends StatelessSection {
        /**
         * Fixed at construction. showCart builds a new section each time, so a changed name still
         * appears.
         */
        private final CharSequence title;

        /**
         * A null footerLayout builds the section without a footer; the parameter is boxed so it
         * can be null.
         */
        TitledSection(int itemLayout, Integer footerLayout, CharSequence title) {
            super(footerLayout == null ? titled(itemLayout).build() : titled(itemLayout).footerResourceId(footerLayout).build());
            this.title = title;
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
            // TitleViewHolder wraps the shared header layout that titled sets.
            return new TitleViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            ((TitleViewHolder) holder).getTvTitle().setText(title);
        }
    }
}
