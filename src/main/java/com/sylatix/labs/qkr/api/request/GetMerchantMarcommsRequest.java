/*
 * Serializes a merchant marcomms lookup as one empty XML element carrying the cart token and
 * merchant id as attributes, both set once in the constructor.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;

import org.xmlpull.v1.XmlSerializer;

public final class GetMerchantMarcommsRequest extends OrbiscomRequest {
   private final String cartAccessToken;
   private final String merchantId;
   private static final String TAG = "GetMerchantMarcomms";
   public static final GetMerchantMarcommsRequest.Companion Companion = new GetMerchantMarcommsRequest.Companion();

   @Override
   public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
      xmlSerializer.startTag("", Companion.getTAG());
      // XmlPull requires attribute calls to come directly after startTag, before any content or
      // endTag. These two attributes must therefore stay between the start and end tag calls.
      xmlSerializer.attribute("", "CartAccessToken", this.cartAccessToken);
      xmlSerializer.attribute("", "MerchantId", this.merchantId);
      xmlSerializer.endTag("", Companion.getTAG());
   }

   public GetMerchantMarcommsRequest(RequestInfo requestInfo, String cartAccessToken, String merchantId) {
      super(requestInfo, false);
      this.cartAccessToken = cartAccessToken;
      this.merchantId = merchantId;
   }

   public static final class Companion {
      private final String getTAG() {
         return GetMerchantMarcommsRequest.TAG;
      }

      private Companion() {
      }
   }
}
