/*
 * Builds the customisation state from one ProductData and recomputes prices from it on demand. The
 * constructor maps the variant dimensions, applies the default variant's details through
 * setSelectedVariant and then builds fresh option-set selections. After that, the setters change
 * picks in place and getSelectedVariant matches the picked values against the product's variants.
 * The amount methods cache nothing: each call re-reads the picked variant and the selected
 * options, parsing every amount from text.
 */
package com.sylatix.labs.qkr.common.service.repository;

import com.sylatix.labs.qkr.api.data.Form;
import com.sylatix.labs.qkr.api.data.ProductData;
import com.sylatix.labs.qkr.api.data.Variant;
import com.sylatix.labs.qkr.api.data.VariantDetail;
import com.sylatix.labs.qkr.common.service.repository.mapper.OptionSetSelectionMapper;
import com.sylatix.labs.qkr.common.service.repository.mapper.VariantSelectionMapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The product the user has open and is customising: quantity, purchase note, the value picked in
 * each variant dimension and the options picked in each option set. Variant dimensions start at
 * the default variant (else the first value of each); option sets start at the options the menu
 * marks as selected by default. Amounts are minor units.
 */
public final class OpenedProduct implements Serializable {
    private final ProductData productData;
    /**
     * Starts at 1; setQuantity takes any int, including 0 or negatives, and both totals multiply
     * by it.
     */
    private int quantity = 1;
    private String purchaseNote;
    /**
     * The list itself is fixed, but setSelectedVariant changes its selections in place.
     */
    private final List<VariantSelection> variantSelectionList;
    private List<OptionSetSelection> optionSetSelectionList;

    public OpenedProduct(ProductData productData) {
        // Checked first because every other method dereferences productData.
        if (productData == null) {
            throw new IllegalArgumentException("productData");
        }
        this.productData = productData;
        this.variantSelectionList = VariantSelectionMapper.INSTANCE.transform(productData.getVariants());
        Variant defaultVariant = null;
        if (productData.getVariants() != null) {
            for (Variant variant : productData.getVariants()) {
                // The first variant flagged true, in any case, wins; later flags are ignored.
                if ("true".equalsIgnoreCase(variant.getDefaultFlag())) {
                    defaultVariant = variant;
                    break;
                }
            }
        }
        if (defaultVariant != null && defaultVariant.getVariantDetails() != null) {
            for (VariantDetail detail : defaultVariant.getVariantDetails()) {
                // Each detail picks its value in the dimension with the same label.
                setSelectedVariant(detail.getLabel(), detail.getValue());
            }
        }
        resetOptionSetSelections();
    }

    public final ProductData getProductData() {
        return this.productData;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    public final void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public final String getPurchaseNote() {
        return this.purchaseNote;
    }

    public final void setPurchaseNote(String purchaseNote) {
        this.purchaseNote = purchaseNote;
    }

    public final boolean hasForm() {
        return this.productData.getForm() != null;
    }

    public final Form getForm() {
        return this.productData.getForm();
    }

    public final List<String> imageList() {
        List<String> images = this.productData.getImageURLs();
        // Empty list instead of null, so hasMultipleImages needs no null check.
        return images != null ? images : new ArrayList<String>();
    }

    public final boolean hasMultipleImages() {
        return imageList().size() > 1;
    }

    // ---- variants

    public final boolean hasVariants() {
        return this.productData.getVariants() != null && !this.productData.getVariants().isEmpty();
    }

    /** Picks a value in the dimension with this label (ignoring case); unknown labels or values change nothing. */
    public final void setSelectedVariant(String label, String value) {
        // Labels match ignoring case, and the loop does not stop at the first match, so every
        // dimension with that label is changed.
        for (VariantSelection selection : this.variantSelectionList) {
            if (selection.getLabel() != null && selection.getLabel().equalsIgnoreCase(label)) {
                selection.setSelectedValue(value);
            }
        }
    }

    /**
     * The variant whose details match the value picked in every dimension, or null when the
     * product has no variants or no variant has that combination.
     */
    public final Variant getSelectedVariant() {
        if (!hasVariants()) {
            return null;
        }
        // The first matching variant in list order is returned.
        for (Variant variant : this.productData.getVariants()) {
            if (matchesSelection(variant)) {
                return variant;
            }
        }
        return null;
    }

    private boolean matchesSelection(Variant variant) {
        List<VariantDetail> details = variant.getVariantDetails();
        if (details == null) {
            // A variant without details matches only a product with no dimensions.
            return this.variantSelectionList.isEmpty();
        }
        for (VariantSelection selection : this.variantSelectionList) {
            String picked = selection.getSelectedValue();
            boolean found = false;
            for (VariantDetail detail : details) {
                // Here labels compare exactly, case included, and a dimension with nothing picked
                // never matches. Example: picks Size=M and Colour=Red match a variant with details
                // Size M and Colour Red; extra details on the variant are not checked.
                if (selection.getLabel().equals(detail.getLabel()) && picked != null && picked.equals(detail.getValue())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    // ---- option sets

    public final List<OptionSetSelection> getOptionSetSelectionList() {
        return this.optionSetSelectionList;
    }

    /** Back to the menu's default picks. */
    public final void resetOptionSetSelections() {
        // A new list from the mapper, dropping every pick and entered amount made since.
        this.optionSetSelectionList = OptionSetSelectionMapper.INSTANCE.transform(this.productData.getOptionSetList());
    }

    private OptionSetSelection getOptionSet(String optionSetId) {
        // A null id returns null without scanning; other ids match ignoring case.
        if (optionSetId != null) {
            for (OptionSetSelection optionSet : this.optionSetSelectionList) {
                if (optionSetId.equalsIgnoreCase(optionSet.getId())) {
                    return optionSet;
                }
            }
        }
        return null;
    }

    /** One option of the set picked, every other one dropped; a custom option takes the amount entered. */
    public final void setSelectedSingleListOptionSetOpt(String optionSetId, String optionId, String paymentAdjust) {
        OptionSetSelection optionSet = getOptionSet(optionSetId);
        // Unknown set or option: return before clearing, so the earlier pick stays.
        if (optionSet == null || optionSet.getOption(optionId) == null) {
            return;
        }
        // Every option is cleared before one is set, so the set ends with exactly one picked.
        for (OptionSetOptSelection option : optionSet.getOptionSetOptSelectionList()) {
            option.setSelected(false);
        }
        OptionSetOptSelection option = optionSet.getOption(optionId);
        option.setSelected(true);
        // The amount is only taken for a custom option and only when given; otherwise the option's
        // current amount stays.
        if (option.isCustomOption() && paymentAdjust != null) {
            option.setPaymentAdjust(paymentAdjust);
        }
    }

    /** Exactly the listed options of the set picked. */
    public final void setSelectedMultipleListOptionSetOpt(String optionSetId, List<String> optionIds) {
        OptionSetSelection optionSet = getOptionSet(optionSetId);
        if (optionSet == null) {
            return;
        }
        // Options not listed are turned off, unknown ids are ignored and an empty list clears the
        // whole set.
        for (OptionSetOptSelection option : optionSet.getOptionSetOptSelectionList()) {
            boolean picked = false;
            for (String id : optionIds) {
                if (id.equalsIgnoreCase(option.getId())) {
                    picked = true;
                    break;
                }
            }
            option.setSelected(picked);
        }
    }

    /** Turns one option of a yes/no set on, leaving the others as they are. */
    public final void setSelectedBooleanOptionSetOpt(String optionSetId, String optionId) {
        OptionSetSelection optionSet = getOptionSet(optionSetId);
        OptionSetOptSelection option = optionSet != null ? optionSet.getOption(optionId) : null;
        // Only ever turns an option on; setSelectedMultipleListOptionSetOpt or
        // resetOptionSetSelections are what turn one off.
        if (option != null) {
            option.setSelected(true);
        }
    }

    /** Picks the option of an amount set with the amount the user entered. */
    public final void setSelectedAmountOptionSetOpt(String optionSetId, String optionId, String paymentAdjust) {
        OptionSetSelection optionSet = getOptionSet(optionSetId);
        OptionSetOptSelection option = optionSet != null ? optionSet.getOption(optionId) : null;
        if (option != null) {
            option.setSelected(true);
            // The amount is stored even when null, unlike the single-list setter.
            option.setPaymentAdjust(paymentAdjust);
        }
    }

    // ---- amounts

    /** Price of one item before any coupon: the picked variant's amount, else the product's, plus the picked options. */
    private long getUnitAmountMU() {
        Variant variant = getSelectedVariant();
        // A picked variant without its own amount falls back to the product's amount.
        long amount = parse(variant != null && variant.getAmountMinorUnits() != null
                ? variant.getAmountMinorUnits() : this.productData.getAmountMinorUnits());
        for (OptionSetSelection optionSet : this.optionSetSelectionList) {
            for (OptionSetOptSelection option : optionSet.getOptionSetOptSelectionList()) {
                if (option.isSelected()) {
                    // The pre-discount adjustment wins when present. Example: base 500 and an
                    // option with pre-discount 100 and adjustment 80 give a unit price of 600.
                    amount += parse(option.getPreDiscountPaymentAdjust() != null
                            ? option.getPreDiscountPaymentAdjust() : option.getPaymentAdjust());
                }
            }
        }
        return amount;
    }

    /** Quantity times the unit price, before any coupon. */
    public final String getTotalAmountMU() {
        // Example: unit price 250 and quantity 3 give "750"; the product is computed in long.
        return String.valueOf(getUnitAmountMU() * this.quantity);
    }

    /**
     * Quantity times the unit price after the product's amount off and the options' discounted
     * adjustments: the most a coupon for this product takes it down to. Never below zero.
     */
    public final String getMaxDiscountedTotalAmountMU() {
        Variant variant = getSelectedVariant();
        long amount = parse(variant != null && variant.getAmountMinorUnits() != null
                ? variant.getAmountMinorUnits() : this.productData.getAmountMinorUnits());
        // The amount off is clamped before options are added. Example: base 300 and amount off 500
        // give 0, then a 50 option gives 50.
        amount = Math.max(0L, amount - parse(this.productData.getAmountOffMinorUnits()));
        for (OptionSetSelection optionSet : this.optionSetSelectionList) {
            for (OptionSetOptSelection option : optionSet.getOptionSetOptSelectionList()) {
                if (option.isSelected()) {
                    // Uses the discounted adjustment, not the pre-discount one that
                    // getTotalAmountMU uses.
                    amount += parse(option.getPaymentAdjust());
                }
            }
        }
        // Clamped again for negative adjustments: base 100 with a -150 option gives 0, not -50,
        // before the quantity.
        return String.valueOf(Math.max(0L, amount) * this.quantity);
    }

    private static long parse(String minorUnits) {
        // Null or blank text counts as 0 and surrounding spaces are trimmed; text that is not a
        // whole number, such as 12.5, throws NumberFormatException.
        if (minorUnits == null || minorUnits.trim().isEmpty()) {
            return 0L;
        }
        return Long.parseLong(minorUnits.trim());
    }
}
