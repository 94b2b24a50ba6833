/*
 * Loads the products of one menu category into the view and, when one is tapped, stores it as the
 * library's opened product before a subclass's navigateToProductPage runs. onCreate must run
 * first: it registers this presenter with the view and caches the opened merchant and menu. For
 * the favourites category it also keeps the favourites list, whose positions onProductClick later
 * indexes. For a favourite, its saved purchase note, variant choices and option-set selections are
 * replayed onto the opened product.
 */
package com.sylatix.labs.qkr.screen.merchant.menu;

import com.sylatix.labs.qkr.api.data.Favorite;
import com.sylatix.labs.qkr.api.data.ProductData;
import com.sylatix.labs.qkr.api.data.Variant;
import com.sylatix.labs.qkr.api.data.VariantDetail;
import com.sylatix.labs.qkr.common.model.OACategoryModel;
import com.sylatix.labs.qkr.common.model.OAMenuProductModel;
import com.sylatix.labs.qkr.common.model.OptionSetType;
import com.sylatix.labs.qkr.common.model.SelectedOptionModel;
import com.sylatix.labs.qkr.common.model.SelectedOptionSetModel;
import com.sylatix.labs.qkr.common.service.repository.OpenedMenu;
import com.sylatix.labs.qkr.common.service.repository.OpenedMerchant;
import com.sylatix.labs.qkr.common.service.repository.OpenedProduct;
import com.sylatix.labs.qkr.model.mapper.OAMenuProductModelUIMapper;
import com.sylatix.labs.qkr.model.mapper.SelectedOptionSetModelUIMapper;
import com.sylatix.labs.qkr.service.QkRLib;
import com.sylatix.labs.qkr.util.Presenter;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class ProductListPresenter extends Presenter implements ProductListContract.UserActionsListener {

    private final ProductListContract.View mView;
    private final String category;

    private OpenedMenu openedMenu;
    private OpenedMerchant openedMerchant;
    /**
     * Assigned only in onCreate's favourites branch and stays null otherwise, so only the
     * favourites path of onProductClick reads it.
     */
    private List<Favorite> favoriteProductDataList;


    public ProductListPresenter(@NotNull QkRLib qkrLib, @NotNull ProductListContract.View mView, @NotNull String category) {
        super(qkrLib, mView);
        this.mView = mView;
        this.category = category;
    }

    public final String getCategory() {
        return category;
    }

    public final ProductListContract.View getMView() {
        return mView;
    }

    public final OpenedMerchant getOpenedMerchant() {
        return openedMerchant;
    }

    public final void setOpenedMerchant(OpenedMerchant openedMerchant) {
        this.openedMerchant = openedMerchant;
    }

    public final OpenedMenu getOpenedMenu() {
        return this.openedMenu;
    }

    public final void setOpenedMenu(OpenedMenu openedMenu) {
        this.openedMenu = openedMenu;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.mView.setUserActionsListener(this);
        OpenedMerchant openedMerchant = getQkrLib().getOpenedMerchant();
        // Without an opened merchant or menu the screen is closed and nothing is loaded. The
        // return matters because the following lines dereference both, and the cached fields stay
        // null.
        if (openedMerchant == null || (openedMerchant.getOpenedMenu() == null)) {
            mView.finishActivity();
            return;
        }
        this.openedMerchant = getQkrLib().getOpenedMerchant();

        this.openedMenu = this.openedMerchant.getOpenedMenu();
        // The comparison ignores case (third argument true), so any casing of the favourites name
        // takes this branch.
        if (StringsKt.equals(this.category, OACategoryModel.Companion.getFAVOURITES(), true)) {
            favoriteProductDataList = this.openedMenu.getFavorites();

            List<OAMenuProductModel> menuProductModelList =
                    OAMenuProductModelUIMapper.INSTANCE.transformFavorites(this.favoriteProductDataList);
            this.mView.loadProducts(menuProductModelList);
        } else {
            this.mView.loadProducts(OAMenuProductModelUIMapper.INSTANCE.transform(openedMenu.getProductListForCategory(this.category)));
        }
    }

    @Override
    public void onProductClick(int productPosition) {
        // This uses the same case-insensitive test as onCreate. productPosition indexes
        // favoriteProductDataList directly, so the view's order must match the list loaded in
        // onCreate.
        if (StringsKt.equals(OACategoryModel.Companion.getFAVOURITES(), category, true)) {
            Favorite selectedItem = this.favoriteProductDataList.get(productPosition);

            ProductData favoriteProduct = selectedItem.getProductData();
            // A favourite without product data is ignored: no opened product is set and no
            // navigation happens.
            if (favoriteProduct == null) {
                return;
            }
            // This must come before setupOptionSetSelectionForFavourite, which reads the opened
            // product back from the library to apply the saved choices.
            this.getQkrLib().setOpenedProduct(favoriteProduct);

            this.setupOptionSetSelectionForFavourite(selectedItem);
        } else {
            this.getQkrLib().setOpenedProduct(this.openedMenu.getProductByPosition(this.category, productPosition));
        }

        // Reached on both paths once an opened product has been set; the subclass decides what
        // happens next.
        navigateToProductPage();
    }

    /**
     * Configure option set selection when a favourite product is selected
     *
     * @param selectedItem the selected favourite
     */
    private void setupOptionSetSelectionForFavourite(Favorite selectedItem) {
        OpenedProduct openedProduct = getQkrLib().getOpenedProduct();

        openedProduct.setPurchaseNote(selectedItem.getPurchaseNote());

        String selectedVariantId = selectedItem.getSelectedVariantId();

        ProductData favoriteProductData = selectedItem.getProductData();

        // Variant choices are restored only when the favourite's product carries a variant list;
        // otherwise the method goes straight to option sets.
        if ((favoriteProductData != null ? favoriteProductData.getVariants() : null) != null) {
            favoriteProductData = selectedItem.getProductData();

            List<Variant> variants = Objects.requireNonNull(favoriteProductData).getVariants();

            Iterable<Variant> variantIterable = Objects.requireNonNull(variants);

            // Keep only the selected variant, when it has details
            Iterator<Variant> variantIterator = variantIterable.iterator();
            Collection<Variant> matchingVariants = new ArrayList<>();
            while (variantIterator.hasNext()) {
                Variant variant = variantIterator.next();
                // Ids are compared ignoring case, and variants without details are dropped, so the
                // requireNonNull in the next loop cannot fail. Example: with selected id "v1",
                // variants V1 (has details) and v1 (no details) leave only V1. If several variants
                // match with details, their details are all merged.
                boolean matches = StringsKt.equals(variant.getId(), selectedVariantId, true) && variant.getVariantDetails() != null;
                if (matches) {
                    matchingVariants.add(variant);
                }
            }

            Collection<VariantDetail> variantDetails = new ArrayList<>();

            variantIterator = matchingVariants.iterator();

            while (variantIterator.hasNext()) {
                Variant variant = variantIterator.next();
                List<VariantDetail> details = variant.getVariantDetails();
                CollectionsKt.addAll(variantDetails, Objects.requireNonNull(details));
            }

            Iterator<VariantDetail> detailIterator = variantDetails.iterator();

            // Each detail that has both a label and a value becomes a label-to-value variant
            // selection on the opened product; details missing either are skipped.
            while (detailIterator.hasNext()) {
                VariantDetail variantDetail = detailIterator.next();
                String variantLabel = variantDetail.getLabel();
                if (variantLabel != null) {
                    String variantSelected = variantDetail.getValue();
                    if (variantSelected != null) {
                        openedProduct = getQkrLib().getOpenedProduct();

                        openedProduct.setSelectedVariant(variantLabel, variantSelected);
                    }
                }
            }
        }
        openedProduct = getQkrLib().getOpenedProduct();
        // The reset runs after the variant step and before the saved option sets are applied, so
        // the loop below works from a reset selection state.
        Objects.requireNonNull(openedProduct).resetOptionSetSelections();

        if (null != selectedItem.getSelectedOptionSetList()) {

            // 1. Transform Favourite List of SelectedOptionSetModel in qkr API layer to OA layer
            List<SelectedOptionSetModel> selectedOptionSetModelList = SelectedOptionSetModelUIMapper.INSTANCE.transform(selectedItem.getSelectedOptionSetList());

            for (SelectedOptionSetModel selectedOptionSetModel : selectedOptionSetModelList) {
                List<SelectedOptionModel> selectedOptions;

                // 2. Add each optionSet with selected option to the client
                selectedOptions = selectedOptionSetModel.getSelectedOptions();
                if (selectedOptions != null) {
                    // LISTN sets are passed as one list of option ids in a single call; every
                    // other type is applied one option at a time.
                    if (selectedOptionSetModel.getType() == OptionSetType.LISTN) {

                        // 2a. Populate list of options in optionSet with type LISTN
                        List<String> multipleOptions = new ArrayList<>(selectedOptions.size());
                        for (SelectedOptionModel selectedOptionModel : selectedOptions) {
                            String id = selectedOptionModel.getId();
                            if (id != null) {
                                multipleOptions.add(id);
                            }
                        }

                        // 2b. Add optionSet with type LISTN to client as list
                        openedProduct = getQkrLib().getOpenedProduct();
                        // Unlike the other branches, a LISTN set with a null id throws here,
                        // because its id goes through requireNonNull.
                        Objects.requireNonNull(openedProduct).setSelectedMultipleListOptionSetOpt(Objects.requireNonNull(selectedOptionSetModel.getId()), multipleOptions);
                    } else {

                        // 2c. All other types are added option by option
                        for (SelectedOptionModel selectedOptionModel : selectedOptions) {
                            OptionSetType optionSetType = selectedOptionSetModel.getType();
                            // Switching on a null enum would throw a NullPointerException, so a
                            // missing type is caught first and handled like the default
                            // single-list case.
                            if (optionSetType == null) {
                                // Options without a type are treated as single list options
                                openedProduct = getQkrLib().getOpenedProduct();
                                if (openedProduct != null) {
                                    openedProduct.setSelectedSingleListOptionSetOpt(selectedOptionSetModel.getId(), selectedOptionModel.getId(), selectedOptionModel.getPaymentAdjust());
                                }
                                continue;
                            }
                            // BOOL selections pass no payment adjustment; AMOUNT and single-list
                            // selections pass the option's paymentAdjust.
                            switch (optionSetType) {
                                case BOOL:
                                    openedProduct = getQkrLib().getOpenedProduct();
                                    if (openedProduct != null) {
                                        openedProduct.setSelectedBooleanOptionSetOpt(selectedOptionSetModel.getId(), selectedOptionModel.getId());
                                    }
                                    break;
                                case AMOUNT:
                                    openedProduct = getQkrLib().getOpenedProduct();
                                    if (openedProduct != null) {
                                        openedProduct.setSelectedAmountOptionSetOpt(selectedOptionSetModel.getId(), selectedOptionModel.getId(), selectedOptionModel.getPaymentAdjust());
                                    }
                                    break;
                                default:
                                    openedProduct = getQkrLib().getOpenedProduct();
                                    if (openedProduct != null) {
                                        openedProduct.setSelectedSingleListOptionSetOpt(selectedOptionSetModel.getId(), selectedOptionModel.getId(), selectedOptionModel.getPaymentAdjust());
                                    }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called by onProductClick only after the library's opened product has been set for the tapped
     * item.
     */
    public abstract void navigateToProductPage();
}
