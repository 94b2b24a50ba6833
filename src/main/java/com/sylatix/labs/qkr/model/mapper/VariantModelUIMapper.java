/*
 * Converts between the API's Variant and the UI's VariantModel both ways. Amount, id and stock
 * level are copied as they are, the string defaultFlag becomes a boolean and back, and the nested
 * detail list goes through VariantDetailModelUIMapper. A null top-level argument throws
 * IllegalArgumentException.
 */
package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.Variant;
import com.sylatix.labs.qkr.common.model.VariantModel;

/**
 * The mapper implementation to transform Variant entity models to VariantModel domain models.
 */
public final class VariantModelUIMapper {
    public static final VariantModelUIMapper INSTANCE = new VariantModelUIMapper();

    private VariantModelUIMapper() {
    }

    public final VariantModel transform(Variant variant) {
        if (variant == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }

        VariantModel variantModel = new VariantModel();
        variantModel.setAmountMinorUnits(variant.getAmountMinorUnits());
        // This follows the same rule as the visible flag: only a case-insensitive "true" gives
        // true, and null or any other text gives false.
        variantModel.setDefaultFlag("true".equalsIgnoreCase(variant.getDefaultFlag()));
        variantModel.setId(variant.getId());
        variantModel.setStockLevel(variant.getStockLevel());
        // A null or empty detail list becomes an empty list rather than null, but a null entry
        // inside the list throws.
        variantModel.setVariantDetails(VariantDetailModelUIMapper.INSTANCE.transform(variant.getVariantDetails()));
        return variantModel;
    }

    public final Variant reverseTransform(VariantModel variantModel) {

        if (variantModel == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }

        Variant variant = new Variant();
        variant.setAmountMinorUnits(variantModel.getAmountMinorUnits());
        // Gives lower-case "true" or "false", whatever case the original string had.
        variant.setDefaultFlag(String.valueOf(variantModel.isDefaultFlag()));
        variant.setId(variantModel.getId());
        variant.setStockLevel(variantModel.getStockLevel());
        // The API side likewise always gets a non-null list back.
        variant.setVariantDetails(VariantDetailModelUIMapper.INSTANCE.reverseTransform(variantModel.getVariantDetails()));
        return variant;
    }
}
