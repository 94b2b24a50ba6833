/*
 * Writes the XML for deleting a beneficiary. After addSessionId, it emits a DeleteBeneficiary
 * element and then, as a sibling rather than a child, a GetBeneficiaries element, so one request
 * carries both operations in that order. Both ids are optional attributes.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.xmlpull.v1.XmlSerializer;

public final class DeleteBeneficiaryRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG = "DeleteBeneficiary";
    public static final Companion Companion = new Companion(null);

    private final String beneficiaryId;
    private final String merchantId;

    public DeleteBeneficiaryRequest(RequestInfo requestInfo, String sid, String beneficiaryId, String merchantId) {
        super(requestInfo, sid, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        // Only the session id is checked. A null beneficiaryId still produces an empty
        // DeleteBeneficiary element.
        Intrinsics.checkParameterIsNotNull(sid, "sid");

        this.beneficiaryId = beneficiaryId;
        this.merchantId = merchantId;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        addSessionId(xmlSerializer);

        // Request root
        xmlSerializer.startTag("", REQUEST_TAG);
        if (beneficiaryId != null) {
            xmlSerializer.attribute("", "BeneficiaryId", beneficiaryId);
        }
        xmlSerializer.endTag("", REQUEST_TAG);

        // Read list of beneficiaries after delete
        xmlSerializer.startTag("", "GetBeneficiaries");
        // A null merchantId yields a bare GetBeneficiaries element with no attributes.
        if (merchantId != null) {
            xmlSerializer.attribute("", "MerchantId", merchantId);
        }
        xmlSerializer.endTag("", "GetBeneficiaries");
    }

    /**
     * The companion holds no state; its marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private final String getREQUEST_TAG() {
            return REQUEST_TAG;
        }
    }
}
