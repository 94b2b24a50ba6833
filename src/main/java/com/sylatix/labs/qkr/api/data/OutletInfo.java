/*
 * Holds one outlet's settings as read from an OutletInfo XML element by the Simple XML framework,
 * which fills the private fields directly from attributes and child elements. Every mapping is
 * optional, so any value missing from the XML stays null. Yes/no flags are kept as raw strings
 * that callers must interpret themselves. The getters and setters only read and write those
 * fields, with no checking or conversion.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * strict = false makes the reader skip XML attributes and elements that have no matching field
 * here instead of failing, so extra data in a response does not break parsing.
 */
@Root(name = "OutletInfo" , strict = false)
public final class OutletInfo implements Serializable {

    @Attribute(name = "OutletId", required = false)
    private String outletId;

    /**
     * Flag values are stored as whatever text the attribute carries, so comparisons such as
     * against "true" are left to callers.
     */
    @Attribute(name = "RequiresVerifiedCard", required = false)
    private String requiresVerifiedCard;

    @Element(name = "AutoBilling", required = false)
    private AutoBilling autoBilling;

    @Element(name = "OpeningInfo", required = false)
    private OpeningInfo openingInfo;

    @Attribute(name = "BeneficiariesNeededMsg", required = false)
    private String beneficiariesNeededMsg;

    @Element(name = "MerchantTermsAndPrivacy", required = false)
    private MerchantTermsAndPrivacy merchantTermsAndPrivacy;

    @Element(name = "TipPreference", required = false)
    private TipPreference tipPreference;

    /**
     * Departments is a wrapper element whose children are read inline into this list. No entry
     * name is given, so each child's element name comes from the DepartmentInfo mapping. If the
     * wrapper is absent, the list stays null rather than empty.
     */
    @Path("Departments")
    @ElementList(inline = true, required = false)
    private List<DepartmentInfo> departmentInfoList;

    /**
     * Same wrapper pattern as the departments list, but each child element must be named Feature.
     */
    @Path("Features")
    @ElementList(entry = "Feature", inline = true, required = false)
    private List<Feature> features;

    /**
     * Like AutoBillingEnabled below, this is a string flag kept apart from the AutoBilling
     * element, and either one can be present without the other.
     */
    @Attribute(name = "UpfrontCardValidationEnabled", required = false)
    private String upfrontCardValidationEnabled;

    @Attribute(name = "AutoBillingEnabled", required = false)
    private String autoBillingEnabled;


    public final String getOutletId() {
        return this.outletId;
    }

    public final void setOutletId(String outletId) {
        this.outletId = outletId;
    }

    public final String getRequiresVerifiedCard() {
        return this.requiresVerifiedCard;
    }

    public final void setRequiresVerifiedCard(String requiresVerifiedCard) {
        this.requiresVerifiedCard = requiresVerifiedCard;
    }

    public final AutoBilling getAutoBilling() {
        return this.autoBilling;
    }

    public final void setAutoBilling(AutoBilling autoBilling) {
        this.autoBilling = autoBilling;
    }

    public final OpeningInfo getOpeningInfo() {
        return this.openingInfo;
    }

    public final void setOpeningInfo(OpeningInfo openingInfo) {
        this.openingInfo = openingInfo;
    }

    public final String getBeneficiariesNeededMsg() {
        return this.beneficiariesNeededMsg;
    }

    public final void setBeneficiariesNeededMsg(String beneficiariesNeededMsg) {
        this.beneficiariesNeededMsg = beneficiariesNeededMsg;
    }

    public final MerchantTermsAndPrivacy getMerchantTermsAndPrivacy() {
        return this.merchantTermsAndPrivacy;
    }

    public final void setMerchantTermsAndPrivacy(MerchantTermsAndPrivacy merchantTermsAndPrivacy) {
        this.merchantTermsAndPrivacy = merchantTermsAndPrivacy;
    }

    public final TipPreference getTipPreference() {
        return this.tipPreference;
    }

    public final void setTipPreference(TipPreference tipPreference) {
        this.tipPreference = tipPreference;
    }

    /**
     * Returns the stored list itself, which may be null, so changes a caller makes to it also
     * change this object.
     */
    public final List<DepartmentInfo> getDepartmentInfoList() {
        return this.departmentInfoList;
    }

    public final void setDepartmentInfoList(List<DepartmentInfo> departmentInfoList) {
        this.departmentInfoList = departmentInfoList;
    }

    public final List<Feature> getFeatures() {
        return this.features;
    }

    public final void setFeatures(List<Feature> features) {
        this.features = features;
    }

    public final String getUpfrontCardValidationEnabled() {
        return this.upfrontCardValidationEnabled;
    }

    public final void setUpfrontCardValidationEnabled(String upfrontCardValidationEnabled) {
        this.upfrontCardValidationEnabled = upfrontCardValidationEnabled;
    }

    public final String getAutoBillingEnabled() {
        return this.autoBillingEnabled;
    }

    public final void setAutoBillingEnabled(String autoBillingEnabled) {
        this.autoBillingEnabled = autoBillingEnabled;
    }

}
