/*
 * Copies the label, type and value of a ContactUsItem into a new ContactUsItemModel, one item or a
 * list at a time, returning null for a null item and leaving nulls out of lists.
 */
package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.ContactUsItem;
import com.sylatix.labs.qkr.common.model.ContactUsItemModel;

import java.util.ArrayList;
import java.util.List;

public final class ContactUsItemModelUIMapper {
    public static final ContactUsItemModelUIMapper INSTANCE = new ContactUsItemModelUIMapper();

    private ContactUsItemModelUIMapper() {}

    public final ContactUsItemModel transform(ContactUsItem value) {
        // Returns null instead of throwing, which the list overload relies on to filter out null
        // items.
        if (value == null) {
            return null;
        }

        ContactUsItemModel cardUserModel = new ContactUsItemModel();

        cardUserModel.setLabel(value.getLabel());
        cardUserModel.setType(value.getType());
        cardUserModel.setValue(value.getValue());

        return cardUserModel;
    }

    /**
     * Null or empty input gives a new empty list. INSTANCE is the same object as this, so each
     * element goes through the single-item transform.
     */
    public final List<ContactUsItemModel> transform(List<ContactUsItem> countries) {
        if (countries == null || countries.isEmpty()) {
            return new ArrayList<>();
        }
        List<ContactUsItemModel> models = new ArrayList<>();
        for (ContactUsItem checkIn : countries) {
            ContactUsItemModel contactUsItemModel = INSTANCE.transform(checkIn);
            if (contactUsItemModel != null) {
                models.add(contactUsItemModel);
            }
        }
        return models;
    }
}
