/*
 * Serializes a national id consent lookup as one empty XML element carrying the cart token and
 * merchant id as attributes. It is also written as the last of the three elements that a merchant
 * settings request emits.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;

import org.xmlpull.v1.XmlSerializer;

public final class GetNationalIdConsentInfoRequest extends OrbiscomRequest {
   private final String cartAccessToken;
   private final String merchantId;
   private static final String TAG = "GetNationalIdConsentInfo";
   public static final GetNationalIdConsentInfoRequest.Companion Companion = new GetNationalIdConsentInfoRequest.Companion();

   @Override
   public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
      // The empty namespace argument writes the element and its attributes without a namespace,
      // and the tag name comes from the static TAG through the companion.
      xmlSerializer.startTag("", Companion.getTAG());
      xmlSerializer.attribute("", "CartAccessToken", this.cartAccessToken);
      xmlSerializer.attribute("", "MerchantId", this.merchantId);
      xmlSerializer.endTag("", Companion.getTAG());
   }

   public GetNationalIdConsentInfoRequest(RequestInfo requestInfo, String cartAccessToken, String merchantId) {
      super(requestInfo, false);
      this.cartAccessToken = cartAccessToken;
      this.merchantId = merchantId;
   }

   public static final class Companion {
      private final String getTAG() {
         return GetNationalIdConsentInfoRequest.TAG;
      }

      private Companion() {
      }
   }
}
