/*
 * Gathers every optional part of an outlet reply into one object: the outlet itself, per-service
 * info blocks (bar tab, pay at table, order ahead, charity, DorvoMexInfo), beneficiary and form
 * data, and seating. Child elements and lists come from under the root, while BeneficiaryKind,
 * MaxAllowed and SeatingPlanJson are attributes of the root itself. Every member is optional and
 * strict is false, so a reply may fill any subset and unknown content is skipped; callers must
 * null-check each getter. The beneficiary and form members repeat those in GetSchoolInfoResponse
 * under the same XML names.
 */
package com.sylatix.labs.qkr.api.response;

import com.sylatix.labs.qkr.api.data.BarTabInfo;
import com.sylatix.labs.qkr.api.data.PayAtTableInfo;
import com.sylatix.labs.qkr.api.data.Beneficiary;
import com.sylatix.labs.qkr.api.data.CharityInfo;
import com.sylatix.labs.qkr.api.data.DorvoMexInfo;
import com.sylatix.labs.qkr.api.data.FieldDefinition;
import com.sylatix.labs.qkr.api.data.FormSubmission;
import com.sylatix.labs.qkr.api.data.OrderAheadInfo;
import com.sylatix.labs.qkr.api.data.OutletInfo;
import com.sylatix.labs.qkr.api.data.SeatingPlanReference;
import com.sylatix.labs.qkr.api.data.UserOutletSeat;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "MasterCardServicesResponse", strict = false)
public final class GetFullOutletInfoResponse extends OrbiscomResponse {

    /**
     * Each info element is independent; a missing one leaves its own field null without affecting
     * the others.
     */
    @Element(name = "BarTabInfo", required = false)
    private BarTabInfo barTabInfo;

    @Path("Beneficiaries")
    @ElementList(entry = "Beneficiary", inline = true, required = false)
    private List<Beneficiary> beneficiaries;

    /**
     * Kept as the raw attribute text; no mapping to a fixed set of kinds happens here.
     */
    @Attribute(name = "BeneficiaryKind", required = false)
    private String beneficiaryKind;

    @Element(name = "CharityInfo", required = false)
    private CharityInfo charityInfo;

    @Path("Definitions")
    @ElementList(entry = "FieldDefinition", inline = true, required = false)
    private List<FieldDefinition> definitions;

    @Element(name = "DorvoMexInfo", required = false)
    private DorvoMexInfo dorvoMexInfo;

    @Path("FormSubmissions")
    @ElementList(entry = "FormSubmission", inline = true, required = false)
    private List<FormSubmission> formSubmissions;

    /**
     * Stored as text, so a caller needing a number must parse it and handle a null or non-numeric
     * value itself.
     */
    @Attribute(name = "MaxAllowed", required = false)
    private String maxAllowed;

    @Element(name = "OrderAheadInfo", required = false)
    private OrderAheadInfo orderAheadInfo;

    @Element(name = "OutletInfo", required = false)
    private OutletInfo outletInfo;

    @Element(name = "PayAtTableInfo", required = false)
    private PayAtTableInfo payAtTableInfo;

    /**
     * A JSON document carried as an attribute string and not parsed here. It sits beside the
     * SeatingPlanReferences list, which is read as XML.
     */
    @Attribute(name = "SeatingPlanJson", required = false)
    private String seatingPlanJson;

    @Path("SeatingPlanReferences")
    @ElementList(entry = "SeatingPlanReference", inline = true, required = false)
    private List<SeatingPlanReference> seatingPlanReferences;

    @Element(name = "UserOutletSeat", required = false)
    private UserOutletSeat userOutletSeat;

    public final BarTabInfo getBarTabInfo() {
        return this.barTabInfo;
    }

    public final List<Beneficiary> getBeneficiaries() {
        return this.beneficiaries;
    }

    public final String getBeneficiaryKind() {
        return this.beneficiaryKind;
    }

    public final CharityInfo getCharityInfo() {
        return this.charityInfo;
    }

    public final List<FieldDefinition> getDefinitions() {
        return this.definitions;
    }

    public final DorvoMexInfo getDorvoMexInfo() {
        return this.dorvoMexInfo;
    }

    public final List<FormSubmission> getFormSubmissions() {
        return this.formSubmissions;
    }

    public final String getMaxAllowed() {
        return this.maxAllowed;
    }

    public final OrderAheadInfo getOrderAheadInfo() {
        return this.orderAheadInfo;
    }

    public final OutletInfo getOutletInfo() {
        return this.outletInfo;
    }

    public final PayAtTableInfo getPayAtTableInfo() {
        return this.payAtTableInfo;
    }

    public final String getSeatingPlanJson() {
        return this.seatingPlanJson;
    }

    public final List<SeatingPlanReference> getSeatingPlanReferences() {
        return this.seatingPlanReferences;
    }

    public final UserOutletSeat getUserOutletSeat() {
        return this.userOutletSeat;
    }
}
