/*
 * Converts beneficiaries between API objects and UI models in both directions, for single items
 * and for lists. The forward transform copies personal data and also derives display values. These
 * are a full name, item counts summed from cart and transaction items, a comma-separated custom
 * summary, "0" defaults for missing totals and the distinct set of update-required markers. The
 * reverse transform copies fields back without those derived values. Forward list mapping sorts
 * its output with BeneficiaryIdComparator, while reverse list mapping sorts the caller's input
 * list in place before mapping. Two private helpers pass the cart item mapper's unchecked failures
 * through unchanged and wrap its checked ones.
 */
package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.Beneficiary;
import com.sylatix.labs.qkr.api.data.CartItem;
import com.sylatix.labs.qkr.api.data.CustomField;
import com.sylatix.labs.qkr.common.model.BeneficiaryModel;
import com.sylatix.labs.qkr.common.model.CartItemModel;
import com.sylatix.labs.qkr.common.model.GenderModel;
import com.sylatix.labs.qkr.common.model.TransItemModel;
import com.sylatix.labs.qkr.common.utils.StringUtils;
import com.sylatix.labs.qkr.util.BeneficiaryIdComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class BeneficiaryModelUIMapper {
    public static final BeneficiaryModelUIMapper INSTANCE = new BeneficiaryModelUIMapper();

    private BeneficiaryModelUIMapper() {
    }

    /**
     * Rejects null with IllegalArgumentException. Cart items, custom fields and transaction items
     * are handed to their own mappers.
     */
    public BeneficiaryModel transform(Beneficiary beneficiary) {

        if (beneficiary == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }

        BeneficiaryModel beneficiaryModel = new BeneficiaryModel();

        //set personal info for beneficiary
        beneficiaryModel.setFirstName(beneficiary.getFirstName());
        beneficiaryModel.setMiddleName(beneficiary.getMiddleName());
        beneficiaryModel.setLastName(beneficiary.getLastName());

        //generate Set fullName
        String fullName = "";
        // The middle name is left out, and a lone last name keeps its leading space. "Ann" and
        // "Lee" give "Ann Lee", only "Lee" gives " Lee", and neither gives "".
        if (beneficiaryModel.getFirstName() != null)
            fullName += beneficiaryModel.getFirstName();
        if (beneficiaryModel.getLastName() != null)
            fullName += " " + beneficiaryModel.getLastName();
        beneficiaryModel.setFullName(fullName);

        //total items are based on the quantities in cartItems
        if (beneficiary.getCartItems() != null) {
            // Cart items are mapped and counted only when present; otherwise neither the items nor
            // the count are set.
            beneficiaryModel.setCartItems(cartItems(beneficiary.getCartItems()));
            List<CartItem> cartItems = beneficiary.getCartItems();
            int qty;
            List<Integer> qtyList = new ArrayList<>();
            for (CartItem cartItem : cartItems) {
                // A null quantity counts as 0. Any other value must parse as an int, or
                // NumberFormatException ends the transform. Quantities "2", null and "3" sum to 5.
                qty = Integer.parseInt(cartItem.getQuantity() == null ? "0" : cartItem.getQuantity());
                qtyList.add(qty);
            }

            // sum of the quantities
            int totalQty = CollectionsKt.sumOfInt(qtyList);
            beneficiaryModel.setCartItemCount(totalQty);

        }

        //set custom fields
        beneficiaryModel.setCustomFields(CustomFieldModelUIMapper.INSTANCE.transform(beneficiary.getCustomFields()));

        //add custom summary string for beneficiary generated out of field values
        if (beneficiary.getCustomFields() != null && !beneficiary.getCustomFields().isEmpty()) {
            // A field is joined in, separated by ", ", only when its displayInSummary is absent or
            // "true" in any case and its value is non-empty; count keeps the separator between
            // included values only. Values "Grade 3" (no flag), "Room 12" ("false") and "Nuts"
            // ("TRUE") give "Grade 3, Nuts". If no field qualifies the summary is "", and if there
            // are no custom fields it is not set at all.
            StringBuilder customSummaryStr = new StringBuilder();
            int count = 0;
            for (CustomField customField : beneficiary.getCustomFields()) {
                //only if displayInSummary is missing or "true" and fieldValue is not empty
                if ((customField.getDisplayInSummary() == null || StringsKt.equals("true", customField.getDisplayInSummary(), true)) && !StringUtils.INSTANCE.isEmpty(customField.getFieldValue())) {
                    if (count > 0) {
                        customSummaryStr.append(", ");
                    }
                    customSummaryStr.append(customField.getFieldValue());
                    count++;
                }
            }
            beneficiaryModel.setCustomSummary(customSummaryStr.toString());
        }

        // Day and overall totals both default to the string "0" when the source value is null.
        beneficiaryModel.setDayTotalMinorUnits(beneficiary.getDayTotalMinorUnits() != null ? beneficiary.getDayTotalMinorUnits() : "0");

        beneficiaryModel.setId(beneficiary.getId());
        beneficiaryModel.setImage(beneficiary.getImage());
        beneficiaryModel.setGender(GenderModel.Companion.getType(beneficiary.getSex()));
        beneficiaryModel.setTotalMinorUnits(beneficiary.getTotalMinorUnits() != null ? beneficiary.getTotalMinorUnits() : "0");

        // Transaction items are summed the same way, but from the mapped models' quantities.
        // Absent transaction items leave the count unset.
        if (beneficiary.getTransItems() != null) {
            beneficiaryModel.setTransItems(TransItemModelUIMapper.INSTANCE.transform(beneficiary.getTransItems()));

            final List<TransItemModel> transItemModels = beneficiaryModel.getTransItems();
            int totalQty = 0;
            for (final TransItemModel transItemModel : transItemModels) {
                totalQty = totalQty + transItemModel.getQuantity();
            }
            beneficiaryModel.setTransItemCount(totalQty);
        }

        //collect the update-required values of the custom fields
        int updateRequiredCount = beneficiary.getCustomFields() != null ? beneficiary.getCustomFields().size() : 0;
        // Collects the non-empty updateRequired values into a HashSet, so duplicates collapse and
        // order is not kept. For example, "PHOTO", "", "PHOTO" and "ADDRESS" yield {PHOTO,
        // ADDRESS}. With null or empty custom fields, updatesRequired is not set.
        if (updateRequiredCount != 0) {
            Set<String> strs = new HashSet<>(updateRequiredCount);
            //get all elements containing update-required not empty
            List<CustomField> collect = new ArrayList<>();
            for (CustomField customField : beneficiary.getCustomFields()) {
                if (!StringUtils.INSTANCE.isEmpty(customField.getUpdateRequired())) {
                    collect.add(customField);
                }
            }
            //generate distinct set of update-required values
            for (CustomField lst : collect) {
                strs.add(lst.getUpdateRequired());
            }
            beneficiaryModel.setUpdatesRequired(strs);
        }

        return beneficiaryModel;
    }


    /**
     * Copies fields back without the derived full name, counts or summary. Totals pass through as
     * they are, so a "0" default from transform stays "0".
     */
    public Beneficiary reverseTransform(BeneficiaryModel beneficiaryModel) {

        if (beneficiaryModel == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }

        final Beneficiary beneficiary = new Beneficiary();

        //set personal info for beneficiary
        beneficiary.setFirstName(beneficiaryModel.getFirstName());
        beneficiary.setMiddleName(beneficiaryModel.getMiddleName());
        beneficiary.setLastName(beneficiaryModel.getLastName());

        if (beneficiaryModel.getCartItems() != null) {
            beneficiary.setCartItems(reverseCartItems(beneficiaryModel.getCartItems()));
        }

        beneficiary.setCustomFields(CustomFieldModelUIMapper.INSTANCE.reverseTransform(beneficiaryModel.getCustomFields()));
        beneficiary.setDayTotalMinorUnits(beneficiaryModel.getDayTotalMinorUnits());
        beneficiary.setId(beneficiaryModel.getId());
        beneficiary.setImage(beneficiaryModel.getImage());
        // Requires a non-null gender, since name() is called on it to produce the sex value.
        beneficiary.setSex(beneficiaryModel.getGender().name());
        beneficiary.setTotalMinorUnits(beneficiaryModel.getTotalMinorUnits());

        if (beneficiaryModel.getTransItems() != null) {
            beneficiary.setTransItems(TransItemModelUIMapper.INSTANCE.reverseTransform(beneficiaryModel.getTransItems()));
        }

        return beneficiary;
    }

    /**
     * Null or empty input gives a new empty list. Otherwise each beneficiary is mapped, and a null
     * element raises IllegalArgumentException. The results are then ordered with
     * BeneficiaryIdComparator.
     */
    public List<BeneficiaryModel> transform(List<Beneficiary> beneficiariesCollection) {

        List<BeneficiaryModel> beneficiaryModelList;

        if (beneficiariesCollection != null && !beneficiariesCollection.isEmpty()) {

            // Define the capacity of the arrayList so we don't have resize operations when we add objects
            beneficiaryModelList = new ArrayList<>(beneficiariesCollection.size());

            for (Beneficiary beneficiary : beneficiariesCollection) {

                beneficiaryModelList.add(transform(beneficiary));
            }

            Collections.sort(beneficiaryModelList, new BeneficiaryIdComparator());

        } else {
            beneficiaryModelList = new ArrayList<>();
        }

        return beneficiaryModelList;
    }

    /**
     * The cart item mapper declares Throwable; what it throws (unchecked, a bad item) goes on to
     * the caller as it is.
     */
    private static List<CartItemModel> cartItems(List<CartItem> items) {
        try {
            return CartItemModelUIMapper.INSTANCE.transform(items);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            // Checked throwables are wrapped as the cause of an IllegalStateException, so callers
            // need no throws clause.
            throw new IllegalStateException(t);
        }
    }

    /**
     * Applies the same rethrow-or-wrap handling as cartItems, when mapping models back to API cart
     * items.
     */
    private static List<CartItem> reverseCartItems(List<CartItemModel> models) {
        try {
            return CartItemModelUIMapper.INSTANCE.reverseTransform(models);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    public List<Beneficiary> reverseTransform(List<BeneficiaryModel> beneficiariesCollection) {

        List<Beneficiary> beneficiaryList;

        // Null or empty input gives a new empty list.
        if (beneficiariesCollection != null && !beneficiariesCollection.isEmpty()) {

            // Define the capacity of the arrayList so we don't have resize operations when we add objects
            beneficiaryList = new ArrayList<>(beneficiariesCollection.size());

            // Sort the input by beneficiary id first
            Collections.sort(beneficiariesCollection, new BeneficiaryIdComparator());

            // Mapping runs after the in-place sort, so the output follows the sorted order and the
            // caller's list stays reordered.
            for (BeneficiaryModel beneficiaryModel : beneficiariesCollection) {

                beneficiaryList.add(reverseTransform(beneficiaryModel));
            }

        } else {
            beneficiaryList = new ArrayList<>();
        }

        return beneficiaryList;
    }
}
