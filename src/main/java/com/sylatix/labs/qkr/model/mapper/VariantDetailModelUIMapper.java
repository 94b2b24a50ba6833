/*
 * Converts between the API's VariantDetail and the UI's VariantDetailModel in both directions, one
 * at a time or as lists, through one shared stateless instance. The single-item methods throw
 * IllegalArgumentException on null. The list methods turn a null or empty list into a new empty
 * ArrayList and map each element through the single-item method, so a null element inside a list
 * still throws. The visible flag is a String on the API side and a boolean on the UI side.
 */
package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.VariantDetail;
import com.sylatix.labs.qkr.common.model.VariantDetailModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The mapper implementation to transform VariantDetail entity models to VariantDetailModel domain models.
 */
public final class VariantDetailModelUIMapper {
    /**
     * There is only ever this one instance, because the constructor is private.
     */
    public static final VariantDetailModelUIMapper INSTANCE = new VariantDetailModelUIMapper();

    private VariantDetailModelUIMapper() {
    }

    public final VariantDetailModel transform(VariantDetail variantDetail) {
        if (variantDetail == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }

        VariantDetailModel variantDetailModel = new VariantDetailModel();
        variantDetailModel.setValue(variantDetail.getValue());
        variantDetailModel.setLabel(variantDetail.getLabel());
        // Only a case-insensitive "true" becomes true, while null, "yes", "1" or any other text
        // becomes false. The literal on the left keeps a null getVisible() from throwing.
        variantDetailModel.setVisible("true".equalsIgnoreCase(variantDetail.getVisible()));
        return variantDetailModel;
    }

    public final VariantDetail reverseTransform(VariantDetailModel variantDetailModel) {

        if (variantDetailModel == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }

        VariantDetail variantDetail = new VariantDetail();
        variantDetail.setValue(variantDetailModel.getValue());
        variantDetail.setLabel(variantDetailModel.getLabel());
        // Always writes lower-case "true" or "false", so an API value such as "TRUE" comes back as
        // "true" after a round trip.
        variantDetail.setVisible(java.lang.Boolean.toString(variantDetailModel.isVisible()));
        return variantDetail;
    }

    public final List<VariantDetailModel> transform(List<VariantDetail> simpleCollection) {
        if (simpleCollection != null && !simpleCollection.isEmpty()) {
            // Presized to the input size, since exactly one model is added per element.
            List<VariantDetailModel> variantDetailModels = new ArrayList<>(simpleCollection.size());
            for (VariantDetail variantDetail : simpleCollection) {
                // INSTANCE is the same object as this, so the result is the same as calling
                // transform directly.
                variantDetailModels.add(INSTANCE.transform(variantDetail));
            }
            return variantDetailModels;
        } else {
            // A fresh mutable list is returned, never null, so callers can add to it.
            return new ArrayList<>();
        }
    }

    public final List<VariantDetail> reverseTransform(List<VariantDetailModel> modelsCollection) {
        if (modelsCollection != null && !modelsCollection.isEmpty()) {
            List<VariantDetail> variantDetails = new ArrayList<>(modelsCollection.size());
            for (VariantDetailModel variantDetailModel : modelsCollection) {
                variantDetails.add(INSTANCE.reverseTransform(variantDetailModel));
            }
            return variantDetails;
        } else {
            return new ArrayList<>();
        }
    }
}
