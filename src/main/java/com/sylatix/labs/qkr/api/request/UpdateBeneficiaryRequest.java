/*
 * Writes the session id and then one UpdateBeneficiary element. The element is built by the same
 * writeBeneficiary helper that AddBeneficiaryRequest uses, so adding and changing a beneficiary
 * share one element layout. Every field except requestInfo may be null, and the helper decides how
 * null values are written.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlSerializer;

/**
 * Changes a beneficiary at a merchant, then reads the merchant's beneficiaries again.
 */
public final class UpdateBeneficiaryRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "UpdateBeneficiary";
    private final String merchantId;
    private final String beneficiaryId;
    private final String firstName;
    private final String middleName;
    private final String lastName;
    private final String gender;
    private final String image;
    private final Map<String, String> customFields;

    public UpdateBeneficiaryRequest(RequestInfo requestInfo, String sid, String merchantId, String beneficiaryId, String firstName, String middleName, String lastName, String gender, String image, Map<String, String> customFields) {
        super(requestInfo, sid, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        this.merchantId = merchantId;
        this.beneficiaryId = beneficiaryId;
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
        // This runs before the helper opens the request element, so whatever it writes comes ahead
        // of that element in the document.
        addSessionId(xmlSerializer);
        // Passing REQUEST_TAG makes the helper name the element UpdateBeneficiary rather than use
        // the tag for adding.
        AddBeneficiaryRequest.writeBeneficiary(xmlSerializer, REQUEST_TAG, merchantId, beneficiaryId, firstName, middleName, lastName,
                gender, image, customFields);
    }
}
