/*
 * Serializes a merchant info lookup as one empty XML element. Its attributes are the cart token
 * plus whichever of scan id, merchant id and merchant location id were given. Unlike the other
 * requests here, it forwards a session id to the superclass constructor and exposes the cart token
 * through a getter.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;

import org.xmlpull.v1.XmlSerializer;

public final class GetMerchantInfoRequest extends OrbiscomRequest {
   private final String cartAccessToken;
   private final String merchantId;
   private final String merchantLocId;
   private final String scanId;
   private static final String REQUEST_TAG = "GetMerchantInfo";
   public static final GetMerchantInfoRequest.Companion Companion = new GetMerchantInfoRequest.Companion();

   public final String getCartAccessToken() {
      return this.cartAccessToken;
   }

   @Override
   public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
      xmlSerializer.startTag("", Companion.getREQUEST_TAG());
      xmlSerializer.attribute("", "CartAccessToken", this.cartAccessToken);
      // Each optional attribute is written only when it is non-null, so callers pass null to leave
      // it out. For example, with only a scan id given, the element carries just CartAccessToken
      // and ScanId, in that order.
      if(this.scanId != null) {
         xmlSerializer.attribute("", "ScanId", this.scanId);
      }

      if(this.merchantId != null) {
         xmlSerializer.attribute("", "MerchantId", this.merchantId);
      }

      if(this.merchantLocId != null) {
         xmlSerializer.attribute("", "MerchantLocId", this.merchantLocId);
      }

      xmlSerializer.endTag("", Companion.getREQUEST_TAG());
   }

   public GetMerchantInfoRequest(RequestInfo requestInfo, String sessionId, String cartAccessToken, String merchantId, String merchantLocId, String scanId) {
      super(requestInfo, sessionId, false);
      this.cartAccessToken = cartAccessToken;
      this.merchantId = merchantId;
      this.merchantLocId = merchantLocId;
      this.scanId = scanId;
   }

   public static final class Companion {
      private final String getREQUEST_TAG() {
         return GetMerchantInfoRequest.REQUEST_TAG;
      }

      private Companion() {
      }
   }
}
