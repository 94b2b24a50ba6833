/*
 * Presents one product and keeps every change the user makes in the OpenedProduct, which holds the
 * picks and yields the total; the presenter reads it back to redraw. onCreate takes the product,
 * either set by a subclass or fetched from QkRLib, registers on the event bus and draws everything
 * through setUpProduct. After that, each user action updates the product, redraws its part and
 * reformats the total. Favourite add and delete requests go out through QkRLib, and their answers
 * come back as bus events handled with pendingFavourite. Subclasses supply the main button and
 * call validateCart before acting.
 */
package com.sylatix.labs.qkr.screen.product;

import com.sylatix.labs.qkr.api.data.Favorite;
import com.sylatix.labs.qkr.api.data.ProductData;
import com.sylatix.labs.qkr.api.data.Variant;
import com.sylatix.labs.qkr.api.data.VariantDetail;
import com.sylatix.labs.qkr.api.response.AddProductToMenuFavoritesResponse;
import com.sylatix.labs.qkr.api.response.DeleteProductFromUserMenuFavoritesResponse;
import com.sylatix.labs.qkr.base.BaseUserPresenter;
import com.sylatix.labs.qkr.common.model.OptionSetType;
import com.sylatix.labs.qkr.common.model.ProductModel;
import com.sylatix.labs.qkr.common.model.ProductOptionSetModel;
import com.sylatix.labs.qkr.common.model.ProductOptionSetOptModel;
import com.sylatix.labs.qkr.common.model.ProductVariantModel;
import com.sylatix.labs.qkr.common.service.repository.OpenedMenu;
import com.sylatix.labs.qkr.common.service.repository.OpenedMerchant;
import com.sylatix.labs.qkr.common.service.repository.OpenedProduct;
import com.sylatix.labs.qkr.common.service.repository.OptionSetOptSelection;
import com.sylatix.labs.qkr.common.service.repository.OptionSetSelection;
import com.sylatix.labs.qkr.common.service.repository.VariantSelection;
import com.sylatix.labs.qkr.common.service.repository.mapper.SelectedOptionSetMapper;
import com.sylatix.labs.qkr.common.service.repository.mapper.VariantSelectionMapper;
import com.sylatix.labs.qkr.common.utils.StringUtils;
import com.sylatix.labs.qkr.common.utils.Utils;
import com.sylatix.labs.qkr.model.mapper.ProductModelUIMapper;
import com.sylatix.labs.qkr.model.mapper.ProductOptionSetModelUIMapper;
import com.sylatix.labs.qkr.model.mapper.ProductOptionSetOptModelUIMapper;
import com.sylatix.labs.qkr.model.mapper.ProductVariantModelUIMapper;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.BusProvider;
import com.sylatix.labs.qkr.util.Presenter;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the product screen's presenters: shows the opened product (QkRLib.getOpenedProduct) and
 * keeps the user's choices in it - quantity (1 to the product's maximum), one value per variant
 * dimension, the options of each option set within the set's bounds, entered amounts and the
 * purchase note - with the total they come to. What the main button does is the subclass's.
 */
public abstract class ProductPresenter extends BaseUserPresenter implements ProductContract.UserActionsListener {

    private final ProductContract.View mView;
    private final String merchantName;
    /**
     * Stays null until onCreate unless a subclass set it, and stays null if QkRLib has none. In
     * that case nothing of the product is drawn, and the handlers below read it without a null
     * check.
     */
    private OpenedProduct openedProduct;
    /**
     * Holds one entry per variant dimension and is rebuilt by setUpVariants; it is empty when the
     * product has no variants. Picks are mirrored into openedProduct, which resolves the actual
     * variant.
     */
    private List<VariantSelection> variantSelectionList = new ArrayList<>();
    /**
     * False keeps this presenter off the event bus. It must be set before onCreate, the only place
     * where registration happens.
     */
    private boolean registerBus = true;
    private boolean refreshForms;
    /**
     * Holds the favourite sent in the last add or delete request, so the response handler can add
     * it to or remove it from the menu's list. refreshFavourites clears it after a success.
     */
    private Favorite pendingFavourite;

    /**
     * The view is cast to Presenter.View for the base class, so a view that does not also
     * implement it fails here with a ClassCastException. merchantName may be null.
     */
    public ProductPresenter(QkRLib qkrLib, ProductContract.View view, String merchantName) {
        super(qkrLib, (Presenter.View) view);
        this.mView = view;
        this.merchantName = merchantName;
    }

    /** Sets the main button's text for what the subclass does with the product. */
    public abstract void setUpMainButton();

    public final ProductContract.View getMView() {
        return mView;
    }

    public final String getMerchantName() {
        return merchantName;
    }

    public final OpenedProduct getOpenedProduct() {
        return openedProduct;
    }

    /** Subclasses that open another product than QkRLib's (a cart item) set it before onCreate. */
    public final void setOpenedProduct(OpenedProduct openedProduct) {
        this.openedProduct = openedProduct;
    }

    public final boolean getRefreshForms() {
        return refreshForms;
    }

    public final void setRefreshForms(boolean refreshForms) {
        this.refreshForms = refreshForms;
    }

    public final void setRegisterBus(boolean registerBus) {
        this.registerBus = registerBus;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mView.setUserActionsListener(this);
        // isRegistered prevents a second registration, which EventBus rejects with an exception,
        // if onCreate runs again on the same presenter.
        if (registerBus && !BusProvider.INSTANCE.getEventBus().isRegistered(this)) {
            BusProvider.INSTANCE.getEventBus().register(this);
        }
        // A product set by the subclass takes precedence; QkRLib's opened product is used only
        // when none was set.
        if (openedProduct == null) {
            openedProduct = getQkrLib().getOpenedProduct();
        }
        // The main button is set up even when there is no product.
        setUpMainButton();
        if (merchantName != null) {
            mView.setToolbarSubTitle(merchantName);
        }
        if (openedProduct != null) {
            setUpProduct();
        }
    }

    @Override
    public void onDestroy() {
        // The bus is checked directly, so this works whether or not registerBus allowed
        // registration. After it, the presenter no longer hears favourite responses.
        if (BusProvider.INSTANCE.getEventBus().isRegistered(this)) {
            BusProvider.INSTANCE.getEventBus().unregister(this);
        }
        super.onDestroy();
    }

    /** Draws the whole product from openedProduct. */
    protected final void setUpProduct() {
        // When the mapper returns null, only the view's setUpProduct call is skipped; images,
        // note, variants and option sets are still drawn.
        ProductModel productModel = ProductModelUIMapper.INSTANCE.transform(openedProduct);
        if (productModel != null) {
            mView.setUpProduct(productModel);
        }
        mView.setupImagesView(openedProduct.hasMultipleImages(), openedProduct.imageList().size());

        // The note field is always shown, but it is filled only when the product already carries a
        // note.
        mView.showPurchaseNote();
        if (openedProduct.getPurchaseNote() != null) {
            mView.setPurchaseNote(openedProduct.getPurchaseNote());
        }

        setUpVariants();
        setUpOptionSets();
        // updateQuantity ends in updateTotal, so the first total appears once variants and option
        // sets are drawn. invalidateMenu then redraws the favourite star now that the product is
        // known.
        updateQuantity();
        mView.invalidateMenu();
    }

    private void setUpVariants() {
        // Clearing the list stops getVariantSelection and getSelectedVariantValues from seeing the
        // dimensions of a product drawn earlier.
        if (!openedProduct.hasVariants()) {
            variantSelectionList = new ArrayList<>();
            return;
        }
        variantSelectionList = new ArrayList<>(VariantSelectionMapper.INSTANCE.transform(
                openedProduct.getProductData().getVariants()));
        // Starts on the values the opened product holds (its default variant); a dimension without
        // one is left to the screen, which reports its first value.
        Variant selectedVariant = openedProduct.getSelectedVariant();
        if (selectedVariant != null && selectedVariant.getVariantDetails() != null) {
            for (VariantDetail detail : selectedVariant.getVariantDetails()) {
                // Labels are matched ignoring case, so a detail labelled "size" sets the "Size"
                // dimension. A detail whose label matches no dimension is skipped.
                VariantSelection selection = getVariantSelection(detail.getLabel());
                if (selection != null) {
                    selection.setSelectedValue(detail.getValue());
                }
            }
        }
        mView.setUpVariants(ProductVariantModelUIMapper.INSTANCE.transform(variantSelectionList));
    }

    /**
     * Returns the first dimension whose label equals the given one ignoring case, or null. A null
     * label never matches, since equalsIgnoreCase returns false for null.
     */
    private VariantSelection getVariantSelection(String label) {
        for (VariantSelection selection : variantSelectionList) {
            if (selection.getLabel() != null && selection.getLabel().equalsIgnoreCase(label)) {
                return selection;
            }
        }
        return null;
    }

    private void setUpOptionSets() {
        // Mapped sets are split by type: BOOL sets go to setUpBoolOptionSets and all others to
        // setUpOptionSets, each only when non-empty. checkDescriptionTruncation runs either way.
        List<ProductOptionSetModel> optionSets = new ArrayList<>();
        List<ProductOptionSetModel> boolOptionSets = new ArrayList<>();
        for (ProductOptionSetModel model : ProductOptionSetModelUIMapper.INSTANCE.transform(
                openedProduct.getOptionSetSelectionList(), getCurrency())) {
            if (model.getType() == OptionSetType.BOOL) {
                boolOptionSets.add(model);
            } else {
                optionSets.add(model);
            }
        }
        if (!optionSets.isEmpty()) {
            mView.setUpOptionSets(optionSets);
        }
        if (!boolOptionSets.isEmpty()) {
            mView.setUpBoolOptionSets(boolOptionSets);
        }
        mView.checkDescriptionTruncation();
    }

    /**
     * The currency is read from the product data on every call, so openedProduct must be set.
     */
    protected final String getCurrency() {
        return openedProduct.getProductData().getCurrency();
    }

    /** The most of this product one cart item may hold; 0 when the menu sets no limit. */
    private int getMaxQuantity() {
        String maxQuantity = openedProduct.getProductData().getMaxQuantity();
        // For example, "5" gives 5 and "abc" gives 0.
        return StringUtils.INSTANCE.isNumeric(maxQuantity) ? Integer.parseInt(maxQuantity) : 0;
    }

    /**
     * The minus button is enabled only above 1. The plus button is enabled unless a positive
     * maximum is reached: with a maximum of 3, quantity 3 disables plus, and with a maximum of 0
     * plus always stays enabled. The method ends with the total, because the total depends on
     * quantity.
     */
    private void updateQuantity() {
        int quantity = openedProduct.getQuantity();
        mView.setQuantity(quantity);
        if (quantity <= 1) {
            mView.disableMinusQtyButton();
        } else {
            mView.enableMinusQtyButton();
        }
        int max = getMaxQuantity();
        if (max > 0 && quantity >= max) {
            mView.disablePlusQtyButton();
        } else {
            mView.enablePlusQtyButton();
        }
        updateTotal();
    }

    protected final void updateTotal() {
        // The amount comes from openedProduct, which holds quantity, variant and option picks;
        // here it is only formatted with the product's currency.
        mView.setTotal(Utils.INSTANCE.getFormattedMUAmount(openedProduct.getTotalAmountMU(), getCurrency()));
    }

    // ---- quantity

    @Override
    public void onQuantityMinusClicked() {
        // Quantity never drops below 1. A tap at 1 changes nothing but still redraws the buttons.
        if (openedProduct.getQuantity() > 1) {
            openedProduct.setQuantity(openedProduct.getQuantity() - 1);
        }
        updateQuantity();
    }

    @Override
    public void onQuantityPlusClicked() {
        int max = getMaxQuantity();
        // With no limit (0), every tap adds one. With a limit of 4, a tap at 4 changes nothing.
        if (max <= 0 || openedProduct.getQuantity() < max) {
            openedProduct.setQuantity(openedProduct.getQuantity() + 1);
        }
        updateQuantity();
    }

    // ---- variants

    @Override
    public void onVariantSelected(ProductVariantModel productVariantModel) {
        // The row is found by its title, matched to a dimension label ignoring case; a title that
        // matches no dimension is ignored.
        VariantSelection selection = getVariantSelection(productVariantModel.getTitle());
        if (selection == null) {
            return;
        }
        int position = productVariantModel.getSelectedPosition();
        List<String> values = productVariantModel.getValues();
        // A valid position stores the value both in the local selection and in openedProduct,
        // which resolves the variant from all dimensions. For example, values [S, M, L] at
        // position 1 picks M.
        if (values != null && position >= 0 && position < values.size()) {
            selection.setSelectedValue(values.get(position));
            openedProduct.setSelectedVariant(selection.getLabel(), values.get(position));
        } else {
            // An out-of-range or missing position clears only the local pick; openedProduct keeps
            // its previous value for that dimension.
            selection.setSelectedPosition(-1);
        }
        // checkVariant labels the new combination if it is invalid or out of stock, and the total
        // is reformatted because the variant may change the price.
        checkVariant();
        updateTotal();
    }

    /**
     * False when the values picked make no variant of the product, or a variant that is out of
     * stock; the screen says which values.
     */
    private boolean checkVariant() {
        // Products without variants always pass and get no label.
        if (!openedProduct.hasVariants()) {
            return true;
        }
        // The invalid-selection label is cleared before each check, so it stays up only while the
        // combination matches no variant.
        mView.hideInvalidVariantSelectionLabel();
        Variant variant = openedProduct.getSelectedVariant();
        if (variant == null) {
            mView.showInvalidVariantSelectionLabel(getSelectedVariantValues());
            return false;
        }
        if (isOutOfStock(variant)) {
            mView.showStockNotAvailableLabel(getSelectedVariantValues());
            return false;
        }
        return true;
    }

    private static boolean isOutOfStock(Variant variant) {
        // Only a numeric stock level at or below zero, such as "0" or "-2", counts as out of
        // stock; a non-numeric level counts as in stock.
        String stockLevel = variant.getStockLevel();
        return StringUtils.INSTANCE.isNumeric(stockLevel) && Double.parseDouble(stockLevel) <= 0;
    }

    /**
     * Joins the picked values in dimension order with ", " and skips dimensions with no value. For
     * example, Red, unset and Large give "Red, Large".
     */
    private String getSelectedVariantValues() {
        StringBuilder values = new StringBuilder();
        for (VariantSelection selection : variantSelectionList) {
            if (selection.getSelectedValue() != null) {
                if (values.length() > 0) {
                    values.append(", ");
                }
                values.append(selection.getSelectedValue());
            }
        }
        return values.toString();
    }

    // ---- option sets

    private OptionSetSelection getOptionSet(String optionSetId) {
        // Matches the set id ignoring case and returns the first match, or null. The comparison is
        // called on optionSetId, so it must not be null.
        for (OptionSetSelection optionSet : openedProduct.getOptionSetSelectionList()) {
            if (optionSetId.equalsIgnoreCase(optionSet.getId())) {
                return optionSet;
            }
        }
        return null;
    }

    @Override
    public void onOptionSetSelected(String optionSetId, String optionSetOptId) {
        OptionSetSelection optionSet = getOptionSet(optionSetId);
        OptionSetOptSelection option = optionSet != null ? optionSet.getOption(optionSetOptId) : null;
        // An unknown set or option ends the tap with nothing changed.
        if (option == null) {
            return;
        }
        OptionSetType type = OptionSetType.Companion.getType(optionSet.getType());
        // Two cases ask for an amount instead of toggling: any option of an AMOUNT set, and a
        // custom option that is not yet picked. A custom option that is already picked falls
        // through and is toggled like any other.
        if (type == OptionSetType.AMOUNT || (option.isCustomOption() && !option.isSelected())) {
            // The amount comes back through onOptionSetEnterAmount.
            String amount = option.getPaymentAdjust() != null
                    ? Utils.INSTANCE.getLocaleFormattedMUAmountWithoutCurrency(option.getPaymentAdjust()) : null;
            // The prompt is pre-filled with the option's current adjustment, or given null when
            // the option has none.
            mView.showEnterAmountPrompt(optionSetId, optionSetOptId, getCurrency(), amount);
            return;
        }
        switch (type) {
            case LIST1:
                // Exactly one option: tapping the picked one keeps it.
                openedProduct.setSelectedSingleListOptionSetOpt(optionSetId, optionSetOptId, null);
                break;
            case LIST1C:
                // At most one option: tapping the picked one clears the set.
                if (option.isSelected()) {
                    option.setSelected(false);
                } else {
                    openedProduct.setSelectedSingleListOptionSetOpt(optionSetId, optionSetOptId, null);
                }
                break;
            case BOOL:
                // A BOOL option toggles: a picked one is cleared, and otherwise openedProduct
                // records it as the set's pick.
                if (option.isSelected()) {
                    option.setSelected(false);
                } else {
                    openedProduct.setSelectedBooleanOptionSetOpt(optionSetId, optionSetOptId);
                }
                break;
            default:
                // Any type other than LIST1, LIST1C and BOOL toggles per option. An unpicked
                // option is added only while the set has fewer picks than a positive maxSelected:
                // with a max of 2 and 2 already picked, the error shows and nothing changes. A
                // null or 0 max means no limit.
                if (option.isSelected()) {
                    option.setSelected(false);
                } else {
                    Integer max = optionSet.getMaxSelected();
                    if (max != null && max > 0 && optionSet.getSelectedCount() >= max) {
                        mView.showMaxOptionsSelectedError();
                        // Returning here skips the redraw and the total, since nothing changed.
                        return;
                    }
                    option.setSelected(true);
                }
                break;
        }
        // Every branch that changed a pick redraws the whole set, because a single-list pick can
        // clear its siblings, and then reformats the total.
        refreshOptionSet(optionSet);
        updateTotal();
    }

    @Override
    public void onOptionSetEnterAmount(String optionSetId, String optionSetOptId, String amount) {
        OptionSetSelection optionSet = getOptionSet(optionSetId);
        OptionSetOptSelection option = optionSet != null ? optionSet.getOption(optionSetOptId) : null;
        // Unknown ids and null, empty or blank text are ignored, leaving the option as it was.
        if (option == null || amount == null || amount.trim().isEmpty()) {
            return;
        }
        String amountMinorUnits = Utils.INSTANCE.getAmountMinorUnits(amount);
        OptionSetType type = OptionSetType.Companion.getType(optionSet.getType());
        // Single-choice sets record the amount through the same single-pick call a tap uses, so
        // the option also becomes the set's one pick. Every other type goes through the amount
        // call.
        if (type == OptionSetType.LIST1 || type == OptionSetType.LIST1C) {
            openedProduct.setSelectedSingleListOptionSetOpt(optionSetId, optionSetOptId, amountMinorUnits);
        } else {
            openedProduct.setSelectedAmountOptionSetOpt(optionSetId, optionSetOptId, amountMinorUnits);
        }
        // The option's own row is redrawn with its new amount, followed by the whole set and the
        // total.
        ProductOptionSetOptModel optModel = ProductOptionSetOptModelUIMapper.INSTANCE.transform(option, getCurrency());
        if (optModel != null) {
            mView.updateOptionSetEnterAmount(optionSetId, optModel);
        }
        refreshOptionSet(optionSet);
        updateTotal();
    }

    /**
     * Maps the set's current state for the view; a null mapping leaves the screen unchanged.
     */
    private void refreshOptionSet(OptionSetSelection optionSet) {
        ProductOptionSetModel model = ProductOptionSetModelUIMapper.INSTANCE.transform(optionSet, getCurrency());
        if (model != null) {
            mView.refreshOptionSetSelections(model);
        }
    }

    // ---- main button

    /**
     * Checks the product can go: a variant that exists and is in stock, and the customer old enough (asked; the answer comes back through
     * onAgeRestrictionReply). Keeps the note typed so far.
     */
    protected final boolean validateCart() {
        openedProduct.setPurchaseNote(mView.getPurchaseNote());
        if (!checkVariant()) {
            // When the check fails, checkVariant has already shown its label, and this adds an
            // error for the attempted action.
            mView.showInvalidVariantError();
            return false;
        }
        String ageRestriction = openedProduct.getProductData().getAgeRestriction();
        // Any positive numeric age stops the action here and asks the user; a non-numeric or 0
        // restriction passes. For example, "18" shows the dialog for 18 and returns false, so the
        // caller waits for onAgeRestrictionReply.
        if (StringUtils.INSTANCE.isNumeric(ageRestriction) && Integer.parseInt(ageRestriction) > 0) {
            mView.showAgeRestrictionDialog(Integer.parseInt(ageRestriction));
            return false;
        }
        return true;
    }

    // ---- favourites

    private OpenedMenu getOpenedMenu() {
        // Favourites belong to the menu of the merchant QkRLib has open; this is null when no
        // merchant or menu is open.
        OpenedMerchant openedMerchant = getQkrLib().getOpenedMerchant();
        return openedMerchant != null ? openedMerchant.getOpenedMenu() : null;
    }

    /**
     * Finds the favourite by product id alone and returns the first match. A null product id
     * matches nothing, and a missing menu, list or product gives null.
     */
    private Favorite getFavourite() {
        OpenedMenu openedMenu = getOpenedMenu();
        if (openedMenu == null || openedMenu.getFavorites() == null || openedProduct == null) {
            return null;
        }
        String productId = openedProduct.getProductData().getProductId();
        for (Favorite favorite : openedMenu.getFavorites()) {
            if (productId != null && productId.equals(favorite.getProductId())) {
                return favorite;
            }
        }
        return null;
    }

    @Override
    public boolean isFavouriteEnabled() {
        // The star shows only when there is a product, an open menu and a logged-in user.
        return openedProduct != null && getOpenedMenu() != null && getUserRepo().isLoggedIn();
    }

    @Override
    public boolean isFavourite() {
        return getFavourite() != null;
    }

    @Override
    public void onFavouriteClick() {
        OpenedMenu openedMenu = getOpenedMenu();
        // Without an open menu the tap does nothing and no progress is shown.
        if (openedMenu == null) {
            return;
        }
        // Progress stays up until one of the two response handlers dismisses it.
        mView.showProgress();
        Favorite favourite = getFavourite();
        // An existing favourite means this tap removes it, and pendingFavourite keeps that same
        // object so the response can drop it from the list.
        pendingFavourite = favourite;
        if (favourite != null) {
            getQkrLib().deleteProductFromUserMenuFavorites(favourite.getProductId());
        } else {
            // Otherwise a new favourite is built from the product's current state. The typed note
            // is saved back first, then the favourite takes the picked variant and option sets and
            // is filed under the menu's product group and outlet.
            openedProduct.setPurchaseNote(mView.getPurchaseNote());
            ProductData productData = openedProduct.getProductData();
            Favorite newFavourite = new Favorite();
            newFavourite.setProductId(productData.getProductId());
            newFavourite.setProductGroupId(openedMenu.getProductGroup().getProdGroupId());
            newFavourite.setOutletId(openedMenu.getProductGroup().getMerchantLocId());
            newFavourite.setPurchaseNote(openedProduct.getPurchaseNote());
            newFavourite.setVariant(openedProduct.getSelectedVariant());
            newFavourite.setSelectedOptionSetList(
                    SelectedOptionSetMapper.INSTANCE.transform(openedProduct.getOptionSetSelectionList()));
            // pendingFavourite is set before the request goes out, so the add response can find
            // it.
            pendingFavourite = newFavourite;
            getQkrLib().addProductToMenuFavorites(newFavourite);
        }
    }

    @Subscribe
    public final void onEvent(AddProductToMenuFavoritesResponse event) {
        // Runs for every add response on the bus while the presenter is registered, and dismisses
        // progress whatever the outcome.
        mView.dismissProgress();
        if (event.getError() == null) {
            OpenedMenu openedMenu = getOpenedMenu();
            if (openedMenu != null && pendingFavourite != null) {
                // On success the new favourite is appended to a copy of the menu's list, and the
                // copy is set back. A null list starts a new one.
                List<Favorite> favorites = openedMenu.getFavorites() != null
                        ? new ArrayList<>(openedMenu.getFavorites()) : new ArrayList<Favorite>();
                favorites.add(pendingFavourite);
                openedMenu.setFavorites(favorites);
            }
            // pendingFavourite is then cleared, the menu's favourites are requested again and the
            // star is redrawn.
            refreshFavourites();
            mView.showMessageAddToFavorites();
            mView.setFavouriteAddedResult();
        } else {
            // On error, pendingFavourite and the menu's list are left as they were.
            mView.showAddToFavoritesError(event.getError().getErrorText());
        }
    }

    @Subscribe
    public final void onEvent(DeleteProductFromUserMenuFavoritesResponse event) {
        mView.dismissProgress();
        if (event.getError() == null) {
            OpenedMenu openedMenu = getOpenedMenu();
            if (openedMenu != null && openedMenu.getFavorites() != null && pendingFavourite != null) {
                List<Favorite> favorites = new ArrayList<>(openedMenu.getFavorites());
                // remove uses Favorite.equals, so the entry dropped is the one equal to the
                // favourite getFavourite found.
                favorites.remove(pendingFavourite);
                openedMenu.setFavorites(favorites);
            }
            refreshFavourites();
            mView.showMessageRemoveFromFavorites();
            mView.setFavouriteRemovedResult();
        } else {
            // Delete failures are shown through the same error call as add failures.
            mView.showAddToFavoritesError(event.getError().getErrorText());
        }
    }

    /** Redraws the star and fetches the menu's favourites again for the menu screen. */
    private void refreshFavourites() {
        // Clearing pendingFavourite means a later response that finds none leaves the menu's list
        // untouched.
        pendingFavourite = null;
        OpenedMenu openedMenu = getOpenedMenu();
        if (openedMenu != null) {
            getQkrLib().getUserMenuFavorites(openedMenu.getProductGroup().getProdGroupId());
        }
        mView.invalidateMenu();
    }
}
