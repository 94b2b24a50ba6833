/*
 * Keeps the coupon's fields as plain strings and derives the location and product picks from the
 * user details. Every lookup and rule reads userCouponDetails: findDepartment and getProduct scan
 * its lists with equalIds, and isChangeLocationAllowed and isChangeProductAllowed decide whether a
 * pick is fixed. setUserCouponDetails therefore has to run before setSelectedLocation or
 * setSelectedProduct, since without details every lookup finds nothing. Ids are compared ignoring
 * case, and a null id never matches anything.
 */
package com.sylatix.labs.qkr.common.service.repository;

import com.sylatix.labs.qkr.api.data.ApplicableDepartment;
import com.sylatix.labs.qkr.api.data.DiscountedProduct;
import com.sylatix.labs.qkr.api.data.Merchant;
import com.sylatix.labs.qkr.api.data.ProductData;
import com.sylatix.labs.qkr.api.data.UserCouponDetails;
import com.sylatix.labs.qkr.common.service.repository.mapper.DepartmentSelectionMapper;
import com.sylatix.labs.qkr.common.service.repository.mapper.ProductSelectionMapper;

import java.io.Serializable;
import java.util.List;

/**
 * The coupon the user has open, and the location and product picked for using it. Its coupon
 * fields are filled by OpenedCouponMapper; the user's details (where it applies, which products
 * it discounts) arrive later through setUserCouponDetails.
 *
 * <p>A coupon that applies at one location only, or to one product only with nothing to choose
 * (no sizes, no options), has that location or product picked from the start and it cannot be
 * changed; a product with sizes or options is picked by the user, who chooses them. Picking
 * another location drops the picked product, since the products depend on the location.
 */
public final class OpenedCoupon implements Serializable {
    private String couponId;
    private String couponOriginatorId;
    private String name;
    private String expiryTimestamp;
    private String currency;
    /**
     * Amounts are text in minor units as received; this class neither parses nor checks them.
     */
    private String amountOffMinorUnits;
    private String discountAmount;
    private String discountType;
    private String minCartTotal;
    private String description;
    private String thumbnailImageUrl;
    private String cartId;
    private String merchantHasMultipleDepartments;
    private String imageUrl;
    private Merchant merchant;
    private String merchantName;
    /**
     * Source for every rule and lookup below; while null, the coupon is neither cart-level nor
     * changeable and all lookups return null.
     */
    private UserCouponDetails userCouponDetails;
    /**
     * Both picks are set only by this class, either from the details or through the two selection
     * setters.
     */
    private DepartmentSelection selectedLocation;
    private ProductSelection selectedProduct;

    public final String getCouponId() {
        return this.couponId;
    }

    public final void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public final String getCouponOriginatorId() {
        return this.couponOriginatorId;
    }

    public final void setCouponOriginatorId(String couponOriginatorId) {
        this.couponOriginatorId = couponOriginatorId;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getExpiryTimestamp() {
        return this.expiryTimestamp;
    }

    public final void setExpiryTimestamp(String expiryTimestamp) {
        this.expiryTimestamp = expiryTimestamp;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final String getAmountOffMinorUnits() {
        return this.amountOffMinorUnits;
    }

    public final void setAmountOffMinorUnits(String amountOffMinorUnits) {
        this.amountOffMinorUnits = amountOffMinorUnits;
    }

    public final String getDiscountAmount() {
        return this.discountAmount;
    }

    public final void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public final String getDiscountType() {
        return this.discountType;
    }

    public final void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public final String getMinCartTotal() {
        return this.minCartTotal;
    }

    public final void setMinCartTotal(String minCartTotal) {
        this.minCartTotal = minCartTotal;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getThumbnailImageUrl() {
        return this.thumbnailImageUrl;
    }

    public final void setThumbnailImageUrl(String thumbnailImageUrl) {
        this.thumbnailImageUrl = thumbnailImageUrl;
    }

    public final String getCartId() {
        return this.cartId;
    }

    public final void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public final String getMerchantHasMultipleDepartments() {
        return this.merchantHasMultipleDepartments;
    }

    public final void setMerchantHasMultipleDepartments(String merchantHasMultipleDepartments) {
        this.merchantHasMultipleDepartments = merchantHasMultipleDepartments;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final Merchant getMerchant() {
        return this.merchant;
    }

    public final void setMerchant(Merchant merchant) {
        this.merchant = merchant;
    }

    public final String getMerchantName() {
        return this.merchantName;
    }

    public final void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public final UserCouponDetails getUserCouponDetails() {
        return this.userCouponDetails;
    }

    /**
     * Keeps the details and picks the only location, and the only product when it has nothing to
     * choose; otherwise earlier picks that are still offered are kept and others dropped.
     */
    public final void setUserCouponDetails(UserCouponDetails userCouponDetails) {
        // Stored before the checks because findDepartment and getProduct read this field; checking
        // against the old details would keep picks the new details no longer offer.
        this.userCouponDetails = userCouponDetails;
        List<ApplicableDepartment> departments = userCouponDetails != null ? userCouponDetails.getApplicableDepartmentList() : null;
        // Exactly one department: it is always picked again from the new details, replacing any
        // earlier pick even when the ids are the same.
        if (departments != null && departments.size() == 1) {
            this.selectedLocation = DepartmentSelectionMapper.INSTANCE.transform(departments.get(0));
        } else if (this.selectedLocation != null && findDepartment(this.selectedLocation.getDepartmentId()) == null) {
            this.selectedLocation = null;
        }
        List<DiscountedProduct> products = userCouponDetails != null ? userCouponDetails.getDiscountedProductList() : null;
        if (products != null && products.size() == 1 && !hasChoices(products.get(0))) {
            // Re-mapped only when nothing is picked or the id differs, so a pick of the same
            // product keeps its purchase note, variant, options and amounts.
            if (this.selectedProduct == null || !equalIds(this.selectedProduct.getProductId(), products.get(0).getProductId())) {
                this.selectedProduct = ProductSelectionMapper.INSTANCE.transform(products.get(0));
            }
        } else if (this.selectedProduct != null && getProduct(this.selectedProduct.getProductId()) == null) {
            this.selectedProduct = null;
        }
    }

    /** A coupon taken off the whole cart rather than off one product ("true", any case). */
    public final boolean isCartLevel() {
        // "TRUE" also counts; a null cartLevel gives false, since equalsIgnoreCase(null) is false.
        return this.userCouponDetails != null && "true".equalsIgnoreCase(this.userCouponDetails.getCartLevel());
    }

    public final boolean isChangeLocationAllowed() {
        List<ApplicableDepartment> departments = this.userCouponDetails != null ? this.userCouponDetails.getApplicableDepartmentList() : null;
        // Needs two or more departments, which matches setUserCouponDetails fixing the pick when
        // there is exactly one; an empty list gives false.
        return departments != null && departments.size() > 1;
    }

    public final boolean isChangeProductAllowed() {
        List<DiscountedProduct> products = this.userCouponDetails != null ? this.userCouponDetails.getDiscountedProductList() : null;
        // Examples: two products give true; one product with a variant list gives true; one plain
        // product or an empty list gives false, matching the auto-pick in setUserCouponDetails.
        return products != null && (products.size() > 1 || products.size() == 1 && hasChoices(products.get(0)));
    }

    /** A product with sizes or option sets, which the user chooses before the coupon is used. */
    private static boolean hasChoices(DiscountedProduct product) {
        // Missing product data, or null or empty variant and option-set lists, count as nothing to
        // choose.
        ProductData data = product.getProductData();
        return data != null && (data.getVariants() != null && !data.getVariants().isEmpty()
                || data.getOptionSetList() != null && !data.getOptionSetList().isEmpty());
    }

    public final DepartmentSelection getSelectedLocation() {
        return this.selectedLocation;
    }

    /** Picks one of the coupon's applicable departments by id; an id it does not list clears the pick. */
    public final void setSelectedLocation(String departmentId) {
        DepartmentSelection previous = this.selectedLocation;
        // A fresh selection is mapped on every call, even for the id already picked.
        this.selectedLocation = DepartmentSelectionMapper.INSTANCE.transform(findDepartment(departmentId));
        // A first pick, a cleared pick and a different id all count as a change; the same id in
        // other case does not.
        boolean changed = previous == null || this.selectedLocation == null
                || !equalIds(previous.getDepartmentId(), this.selectedLocation.getDepartmentId());
        // The product is dropped only when the user can pick another one; a fixed single product
        // stays picked across location changes.
        if (changed && isChangeProductAllowed()) {
            this.selectedProduct = null;
        }
    }

    public final ProductSelection getSelectedProduct() {
        return this.selectedProduct;
    }

    /**
     * Picks one of the discounted products as the user customised it: amounts are the customised
     * totals in minor units, before (totalAmountMU) and after (maxDiscountedTotalAmountMU) the
     * discount. A product the coupon does not list leaves the pick as it was.
     */
    public final void setSelectedProduct(String productId, String purchaseNote, String productVariantId,
                                         List<OptionSetSelection> optionSetSelectionList,
                                         String maxDiscountedTotalAmountMU, String totalAmountMU) {
        ProductSelection selection = ProductSelectionMapper.INSTANCE.transform(getProduct(productId));
        if (selection == null) {
            return;
        }
        // Note, variant and options are copied even when null, while the two amounts below are
        // only set when given, otherwise keeping what the mapper filled in from the product.
        selection.setPurchaseNote(purchaseNote);
        selection.setProductVariantId(productVariantId);
        selection.setOptionSetSelectionList(optionSetSelectionList);
        if (totalAmountMU != null) {
            selection.setAmount(totalAmountMU);
        }
        if (maxDiscountedTotalAmountMU != null) {
            selection.setDiscountedAmount(maxDiscountedTotalAmountMU);
        }
        // Replaced only after the selection is fully filled, so the field never holds a half-built
        // pick.
        this.selectedProduct = selection;
    }

    /** The discounted product with this id (ignoring case), or null. */
    public final DiscountedProduct getProduct(String productId) {
        List<DiscountedProduct> products = this.userCouponDetails != null ? this.userCouponDetails.getDiscountedProductList() : null;
        if (products != null) {
            // The first match in list order wins; a later product with the same id in other case
            // is never returned.
            for (DiscountedProduct product : products) {
                if (equalIds(productId, product.getProductId())) {
                    return product;
                }
            }
        }
        return null;
    }

    /**
     * Same scan as getProduct, over the applicable departments; a null id finds nothing.
     */
    private ApplicableDepartment findDepartment(String departmentId) {
        List<ApplicableDepartment> departments = this.userCouponDetails != null ? this.userCouponDetails.getApplicableDepartmentList() : null;
        if (departments != null) {
            for (ApplicableDepartment department : departments) {
                if (equalIds(departmentId, department.getDepartmentId())) {
                    return department;
                }
            }
        }
        return null;
    }

    private static boolean equalIds(String a, String b) {
        // A null a gives false even when b is null too; e.g. AB1 and ab1 are equal.
        return a != null && a.equalsIgnoreCase(b);
    }
}
