/*
 * Holds one merchant fixed at construction and the data loaded for it afterwards, each replaced
 * wholesale by its setter. The feature queries all read outletInfo through features(), which turns
 * a missing outlet info or feature list into an empty list, so they answer false until
 * setOutletInfo has run. The school lists are independent: after setBeneficiaries changes who is
 * listed, updateFormSubmissions prunes formSubmissions to match. The seat selection and the open
 * menu are rebuilt from their arguments on each call, discarding the previous ones.
 */
package com.sylatix.labs.qkr.common.service.repository;

import com.sylatix.labs.qkr.api.data.BarTabInfo;
import com.sylatix.labs.qkr.api.data.PayAtTableInfo;
import com.sylatix.labs.qkr.api.data.Beneficiary;
import com.sylatix.labs.qkr.api.data.CharityInfo;
import com.sylatix.labs.qkr.api.data.DepartmentInfo;
import com.sylatix.labs.qkr.api.data.DorvoMexInfo;
import com.sylatix.labs.qkr.api.data.Feature;
import com.sylatix.labs.qkr.api.data.FieldDefinition;
import com.sylatix.labs.qkr.api.data.FormSubmission;
import com.sylatix.labs.qkr.api.data.Merchant;
import com.sylatix.labs.qkr.api.data.OrderAheadInfo;
import com.sylatix.labs.qkr.api.data.OutletInfo;
import com.sylatix.labs.qkr.api.data.ProductData;
import com.sylatix.labs.qkr.api.data.ProductGroup;
import com.sylatix.labs.qkr.api.data.SeatingPlanReference;
import com.sylatix.labs.qkr.api.data.UserOutletSeat;
import com.sylatix.labs.qkr.common.utils.Constants;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The merchant the user has open: the merchant, what its outlet info says about it (features,
 * departments and their menus, order-ahead, bar-tab, pay-at-table, indoor-map and charity
 * settings), the school data (beneficiaries, their forms and field definitions), the seat being
 * chosen and the menu being browsed.
 */
public final class OpenedMerchant {
    /**
     * Final: the merchant never changes for this instance; opening another merchant means a new
     * OpenedMerchant.
     */
    private final Merchant merchant;
    private OutletInfo outletInfo;
    private OrderAheadInfo orderAheadInfo;
    private PayAtTableInfo payAtTableInfo;
    private BarTabInfo barTabInfo;
    private DorvoMexInfo dorvoMexInfo;
    private CharityInfo charityInfo;
    /**
     * 0 until setMaxBeneficiariesAllowed runs; nothing here checks the beneficiary count against
     * it.
     */
    private int maxBeneficiariesAllowed;
    private String beneficiaryKind;
    private List<FormSubmission> formSubmissions;
    private List<Beneficiary> beneficiaries;
    private List<FieldDefinition> definitions;
    private SeatSelection seatSelection;
    private OpenedMenu openedMenu;

    public OpenedMerchant(Merchant merchant) {
        this.merchant = merchant;
    }

    public final Merchant getMerchant() {
        return this.merchant;
    }

    public final OutletInfo getOutletInfo() {
        return this.outletInfo;
    }

    public final void setOutletInfo(OutletInfo outletInfo) {
        // Setting it changes what every feature query and hasSingleMenu answer from then on.
        this.outletInfo = outletInfo;
    }

    public final OrderAheadInfo getOrderAheadInfo() {
        return this.orderAheadInfo;
    }

    public final void setOrderAheadInfo(OrderAheadInfo orderAheadInfo) {
        this.orderAheadInfo = orderAheadInfo;
    }

    public final PayAtTableInfo getPayAtTableInfo() {
        return this.payAtTableInfo;
    }

    public final void setPayAtTableInfo(PayAtTableInfo payAtTableInfo) {
        this.payAtTableInfo = payAtTableInfo;
    }

    public final BarTabInfo getBarTabInfo() {
        return this.barTabInfo;
    }

    public final void setBarTabInfo(BarTabInfo barTabInfo) {
        this.barTabInfo = barTabInfo;
    }

    public final DorvoMexInfo getDorvoMexInfo() {
        return this.dorvoMexInfo;
    }

    public final void setDorvoMexInfo(DorvoMexInfo dorvoMexInfo) {
        this.dorvoMexInfo = dorvoMexInfo;
    }

    public final CharityInfo getCharityInfo() {
        return this.charityInfo;
    }

    public final void setCharityInfo(CharityInfo charityInfo) {
        this.charityInfo = charityInfo;
    }

    public final int getMaxBeneficiariesAllowed() {
        return this.maxBeneficiariesAllowed;
    }

    public final void setMaxBeneficiariesAllowed(int maxBeneficiariesAllowed) {
        this.maxBeneficiariesAllowed = maxBeneficiariesAllowed;
    }

    public final String getBeneficiaryKind() {
        return this.beneficiaryKind;
    }

    public final void setBeneficiaryKind(String beneficiaryKind) {
        this.beneficiaryKind = beneficiaryKind;
    }

    public final List<FormSubmission> getFormSubmissions() {
        return this.formSubmissions;
    }

    public final void setFormSubmissions(List<FormSubmission> formSubmissions) {
        // Stored as given; updateFormSubmissions later replaces it with a pruned copy.
        this.formSubmissions = formSubmissions;
    }

    public final List<Beneficiary> getBeneficiaries() {
        return this.beneficiaries;
    }

    public final void setBeneficiaries(List<Beneficiary> beneficiaries) {
        // Changing this list does not prune the form submissions by itself; updateFormSubmissions
        // has to be called after it.
        this.beneficiaries = beneficiaries;
    }

    public final List<FieldDefinition> getDefinitions() {
        return this.definitions;
    }

    public final void setDefinitions(List<FieldDefinition> definitions) {
        this.definitions = definitions;
    }

    /**
     * After beneficiaries were added or removed: keeps only the form submissions made for a
     * beneficiary the merchant still lists (and those made for no one in particular).
     */
    public final void updateFormSubmissions() {
        // Nothing loaded yet: the field stays null rather than becoming an empty list.
        if (this.formSubmissions == null) {
            return;
        }
        Set<String> ids = new HashSet<>();
        // With no beneficiaries at all, ids stays empty, so only submissions made for no one
        // survive.
        if (this.beneficiaries != null) {
            for (Beneficiary beneficiary : this.beneficiaries) {
                // A beneficiary with a null id is skipped, so it can never match a submission.
                if (beneficiary.getId() != null) {
                    ids.add(beneficiary.getId());
                }
            }
        }
        // A new list replaces the field, so a caller holding the old list from getFormSubmissions
        // keeps seeing the unpruned one.
        List<FormSubmission> kept = new ArrayList<>(this.formSubmissions.size());
        for (FormSubmission submission : this.formSubmissions) {
            String beneficiaryId = submission.getBeneficiaryId();
            // Ids compare exactly, case included. Example: beneficiaries b1 and b2, submissions
            // for b1, b3 and an empty id: b1 and the empty one are kept, b3 is dropped.
            if (beneficiaryId == null || beneficiaryId.isEmpty() || ids.contains(beneficiaryId)) {
                kept.add(submission);
            }
        }
        this.formSubmissions = kept;
    }

    public final SeatSelection getSeatSelection() {
        return this.seatSelection;
    }

    /**
     * Reads the outlet's seating plan and starts a seat selection on it (at the user's saved
     * seat). A plan that cannot be read throws and leaves no seat selection.
     */
    public final void setUpSeatSelection(String seatingPlanJson, List<SeatingPlanReference> seatingPlanReferences,
                                         UserOutletSeat userOutletSeat) throws Exception {
        // Cleared first; without this, a throw below would leave the previous selection in place.
        this.seatSelection = null;
        if (seatingPlanJson == null) {
            // A null plan throws IllegalArgumentException; other read failures come from the
            // SeatSelection constructor, and the method declares Exception so those reach the
            // caller.
            throw new IllegalArgumentException("No seating plan");
        }
        // Assigned only once the constructor returns, so a half-read plan is never stored.
        this.seatSelection = new SeatSelection(seatingPlanJson, seatingPlanReferences, userOutletSeat);
    }

    public final OpenedMenu getOpenedMenu() {
        return this.openedMenu;
    }

    /** Opens a menu of this merchant, replacing the one open before. */
    public final void setOpenedMenu(ProductGroup productGroup, List<ProductData> productDataList) {
        // Any state held by the previous OpenedMenu is discarded.
        this.openedMenu = new OpenedMenu(productGroup, productDataList);
    }

    // ---- features, as the outlet info lists them

    /** The outlet asks for a verified card before ordering. */
    public final boolean requiresVerifiedCard() {
        // A null outlet info, a null flag or any text other than true, in any case, gives false.
        return this.outletInfo != null && "true".equalsIgnoreCase(this.outletInfo.getRequiresVerifiedCard());
    }

    /** The merchant takes donations (a charity). */
    public final boolean hasCharityFeature() {
        return hasFeature(Constants.FEATURE_CHARITY);
    }

    public final boolean hasOrderAheadFeature() {
        return hasFeature(Constants.INSTANCE.getFEATURE_ORDER_AHEAD());
    }

    public final boolean hasBeneficiariesFeature() {
        return hasFeature(Constants.INSTANCE.getFEATURE_BENEFICIARIES());
    }

    public final boolean hasSeatingPlanFeature() {
        return hasFeature(Constants.INSTANCE.getFEATURE_SEATING_PLAN());
    }

    public final boolean hasRewardsFeature() {
        return hasFeature(Constants.INSTANCE.getFEATURE_REWARDS());
    }

    /** The indoor-map seat finder. */
    public final boolean hasDorvoMexFeature() {
        return hasFeature(Constants.INSTANCE.getFEATURE_LOCUS_LABS());
    }

    /** More than one way of ordering is offered (rewards are not a way of ordering). */
    public final boolean isMultiFeatures() {
        // Counted ignoring case: feature types A, a and the rewards type give one distinct type,
        // so false; A and B give true. Features with a null type are skipped.
        Set<String> types = new HashSet<>();
        for (Feature feature : features()) {
            if (feature.getType() != null && !Constants.INSTANCE.getFEATURE_REWARDS().equalsIgnoreCase(feature.getType())) {
                types.add(feature.getType().toUpperCase());
            }
        }
        return types.size() > 1;
    }

    /** One department with at most one menu, so the menu can be opened without asking. */
    public final boolean hasSingleMenu() {
        List<DepartmentInfo> departments = this.outletInfo != null ? this.outletInfo.getDepartmentInfoList() : null;
        // No outlet info, no departments or several of them gives false.
        if (departments == null || departments.size() != 1) {
            return false;
        }
        // A department with a null or empty menu list also gives true, as does one with exactly
        // one menu.
        return departments.get(0).getMenuInfoList() == null || departments.get(0).getMenuInfoList().size() <= 1;
    }

    private boolean hasFeature(String type) {
        for (Feature feature : features()) {
            // The wanted type is the receiver, so a feature with a null type just fails to match.
            if (type.equalsIgnoreCase(feature.getType())) {
                return true;
            }
        }
        return false;
    }

    private List<Feature> features() {
        List<Feature> features = this.outletInfo != null ? this.outletInfo.getFeatures() : null;
        // A new empty list each time, never stored, so callers can loop without null checks.
        return features != null ? features : new ArrayList<Feature>();
    }
}
