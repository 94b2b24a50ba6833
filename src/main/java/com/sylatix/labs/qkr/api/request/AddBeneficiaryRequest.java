/*
 * Builds the XML body for adding a beneficiary. The session id comes first, then writeBeneficiary
 * emits the request element with one Beneficiary child, and then a separate GetBeneficiaries
 * element. Every value is optional, and a null one is left out of the XML rather than sent empty.
 * writeBeneficiary is static and takes everything as arguments, so it depends on no instance
 * state; here it gets the AddBeneficiary tag and no beneficiary id.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import java.io.IOException;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Adds a beneficiary (e.g. a pupil) at a merchant, then reads the merchant's beneficiaries again
 * (GetBeneficiaries), as DeleteBeneficiaryRequest does.
 */
public final class AddBeneficiaryRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "AddBeneficiary";
    private final String merchantId;
    private final String firstName;
    private final String middleName;
    private final String lastName;
    private final String gender;
    private final String image;
    private final Map<String, String> customFields;

    public AddBeneficiaryRequest(RequestInfo requestInfo, String sid, String merchantId, String firstName, String middleName, String lastName, String gender, String image, Map<String, String> customFields) {
        super(requestInfo, sid, false);
        // This check runs only after super has already received requestInfo, since Java requires
        // the super call first.
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        this.merchantId = merchantId;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.gender = gender;
        this.image = image;
        this.customFields = customFields;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        // The session element is written before the request element, the same order the other
        // session-bearing requests use.
        addSessionId(xmlSerializer);
        // The beneficiary-id slot is null, so no Id attribute is written on Beneficiary.
        writeBeneficiary(xmlSerializer, REQUEST_TAG, merchantId, null, firstName, middleName, lastName, gender, image,
                customFields);
    }

    /**
     * The beneficiary (with its id when one is changed) under the request tag, then the read of the merchant's
     * beneficiaries: also for updating one.
     */
    static void writeBeneficiary(XmlSerializer xmlSerializer, String requestTag, String merchantId, String beneficiaryId,
            String firstName, String middleName, String lastName, String gender, String image,
            Map<String, String> customFields) throws IOException {
        xmlSerializer.startTag("", requestTag);
        // All attributes of this element are set before Beneficiary starts, because XmlSerializer
        // accepts attributes only directly after startTag.
        if (merchantId != null) {
            xmlSerializer.attribute("", "MerchantId", merchantId);
        }
        xmlSerializer.startTag("", "Beneficiary");
        if (beneficiaryId != null) {
            xmlSerializer.attribute("", "Id", beneficiaryId);
        }
        if (firstName != null) {
            xmlSerializer.attribute("", "FirstName", firstName);
        }
        if (middleName != null) {
            xmlSerializer.attribute("", "MiddleName", middleName);
        }
        if (lastName != null) {
            xmlSerializer.attribute("", "LastName", lastName);
        }
        if (gender != null) {
            xmlSerializer.attribute("", "Gender", gender);
        }
        // The image travels as escaped element text rather than as an attribute.
        if (image != null) {
            xmlSerializer.startTag("", "Image");
            xmlSerializer.text(image);
            xmlSerializer.endTag("", "Image");
        }
        // A null map writes no CustomFields element, while an empty map writes an empty one.
        // Entries follow the map's iteration order, so {"House"="Red"} becomes one CustomField
        // with Name="House" and Value="Red".
        if (customFields != null) {
            xmlSerializer.startTag("", "CustomFields");
            for (Map.Entry<String, String> entry : customFields.entrySet()) {
                xmlSerializer.startTag("", "CustomField");
                xmlSerializer.attribute("", "Name", entry.getKey());
                xmlSerializer.attribute("", "Value", entry.getValue());
                xmlSerializer.endTag("", "CustomField");
            }
            xmlSerializer.endTag("", "CustomFields");
        }
        xmlSerializer.endTag("", "Beneficiary");
        xmlSerializer.endTag("", requestTag);
        // GetBeneficiaries is opened only after the request element closes, so it is a sibling and
        // not a child. It reuses the same optional MerchantId.
        xmlSerializer.startTag("", "GetBeneficiaries");
        if (merchantId != null) {
            xmlSerializer.attribute("", "MerchantId", merchantId);
        }
        xmlSerializer.endTag("", "GetBeneficiaries");
    }
}
