/*
 * Builds the XML for a beneficiaries lookup. The constructor stores a cart token and a merchant
 * id, and addRequestXml writes them as optional attributes of one GetBeneficiaries element, then
 * appends location data before closing that element.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;

import org.xmlpull.v1.XmlSerializer;

public final class GetBeneficiariesRequest extends OrbiscomRequest {
   private final String cartRequestToken;
   private final String merchantId;
   private static final String REQUEST_TAG = "GetBeneficiaries";
   public static final GetBeneficiariesRequest.Companion Companion = new GetBeneficiariesRequest.Companion();

   @Override
   public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
      xmlSerializer.startTag("", Companion.getREQUEST_TAG());
      String attributeValue = this.cartRequestToken;
      // A null value is skipped, so the attribute is left out rather than written empty.
      if (attributeValue != null) {
         xmlSerializer.attribute("", "CartAccessToken", attributeValue);
      }

      attributeValue = this.merchantId;
      if (attributeValue != null) {
         xmlSerializer.attribute("", "MerchantId", attributeValue);
      }

      // Runs after both attributes because XmlPull serializers reject attributes once element
      // content has begun.
      this.addLocation(xmlSerializer);
      xmlSerializer.endTag("", Companion.getREQUEST_TAG());
   }

   public GetBeneficiariesRequest(RequestInfo requestInfo, String sid, String cartRequestToken, String merchantId) {
      super(requestInfo, sid, false);
      this.cartRequestToken = cartRequestToken;
      this.merchantId = merchantId;
   }

   public static final class Companion {
      private final String getREQUEST_TAG() {
         return GetBeneficiariesRequest.REQUEST_TAG;
      }

      private Companion() {
      }
   }
}
