/*
 * Works like the beneficiaries request, but for custom fields. The stored merchant id and cart
 * token become optional attributes, written in that order, and location data is then added inside
 * the element.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;

import org.xmlpull.v1.XmlSerializer;

public final class GetBeneficiaryCustomFieldsRequest extends OrbiscomRequest {
   private final String cartAccessToken;
   private final String merchantId;

   @Override
   public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
      xmlSerializer.startTag("", "GetBeneficiaryCustomFields");
      String attributeValue = this.merchantId;
      // A null field means the attribute is left out entirely.
      if (attributeValue != null) {
         xmlSerializer.attribute("", "MerchantId", attributeValue);
      }

      attributeValue = this.cartAccessToken;
      if (attributeValue != null) {
         xmlSerializer.attribute("", "CartAccessToken", attributeValue);
      }

      this.addLocation(xmlSerializer);
      xmlSerializer.endTag("", "GetBeneficiaryCustomFields");
   }

   public GetBeneficiaryCustomFieldsRequest(RequestInfo requestInfo, String sessionId, String cartAccessToken, String merchantId) {
      // Passes false as the third base argument, the slot that GetCardVerificationsForUserRequest
      // fills from its isBundled parameter.
      super(requestInfo, sessionId, false);
      this.cartAccessToken = cartAccessToken;
      this.merchantId = merchantId;
   }
}
