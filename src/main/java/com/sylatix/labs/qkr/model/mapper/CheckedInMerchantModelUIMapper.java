/*
 * Builds a CheckedInMerchantModel from a CheckIn by copying the nested merchant's fields when they
 * are present, then the check-in's own code, feature type, user count, card, time and order-ready
 * flag. A null CheckIn yields null, and the list overload drops those nulls, so its result can be
 * shorter than its input.
 */
package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.CheckIn;
import com.sylatix.labs.qkr.api.data.Merchant;
import com.sylatix.labs.qkr.common.model.CheckedInMerchantModel;
import com.sylatix.labs.qkr.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class CheckedInMerchantModelUIMapper {
    public static final CheckedInMerchantModelUIMapper INSTANCE = new CheckedInMerchantModelUIMapper();

    private CheckedInMerchantModelUIMapper() {}

    public final CheckedInMerchantModel transform(CheckIn value) {
        if (value == null) {
            return null;
        }

        CheckedInMerchantModel model = new CheckedInMerchantModel();

        // Map first level of Merchant model
        Merchant merchant = value.getMerchant();
        // Without a merchant, the merchant fields keep whatever defaults CheckedInMerchantModel
        // has.
        if (merchant != null) {
            model.setMerchantId(merchant.getMerchantId());
            model.setMerchantName(merchant.getMerchantName());
            model.setLocation(merchant.getLocName());
            model.setCategory(merchant.getCategory());
            model.setImageUrl(merchant.getMerchantIcon());
            model.setMerchantLocId(merchant.getMerchantLocId());
            model.setOutletId(merchant.getOutletId());
        }

        // The check-in code is stored as the table.
        model.setTable(value.getCheckinCode());
        model.setFeatureType(value.getFeatureType());

        if (!StringUtils.INSTANCE.isEmpty(value.getNumberOfUsers())) {
            // Integer.parseInt throws NumberFormatException for a non-numeric count such as "two".
            // When the count fails the isEmpty check, the setter is skipped and the model keeps
            // its default.
            model.setNumberOfUsers(Integer.parseInt(value.getNumberOfUsers()));
        }
        // The card id and time are set only when non-empty, so an empty string in the CheckIn
        // never overwrites the model's default.
        if (!StringUtils.INSTANCE.isEmpty(value.getSelectedCardId())) {
            model.setSelectedCardId(value.getSelectedCardId());
        }
        if (!StringUtils.INSTANCE.isEmpty(value.getCheckinTime())) {
            model.setTime(value.getCheckinTime());
        }

        String isOrderReady = value.getOrderReady();
        // "TRUE" gives true, while null or any other text gives false.
        model.setOrderReady("true".equalsIgnoreCase(isOrderReady));

        return model;
    }

    public final List<CheckedInMerchantModel> transform(List<CheckIn> value) {
        if (value == null || value.isEmpty()) {
            return new ArrayList<>();
        }
        List<CheckedInMerchantModel> models = new ArrayList<>(value.size());
        // Null elements give null from transform and are skipped. The remaining models keep the
        // input order.
        for (CheckIn checkedInMerchant : value) {
            CheckedInMerchantModel checkedInMerchantModel = transform(checkedInMerchant);
            if (checkedInMerchantModel != null) {
                models.add(checkedInMerchantModel);
            }
        }
        return models;
    }
}
