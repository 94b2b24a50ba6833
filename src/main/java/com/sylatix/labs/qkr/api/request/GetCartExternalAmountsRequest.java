package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;

import kotlin.text.StringsKt;

import org.xmlpull.v1.XmlSerializer;

public final class GetCartExternalAmountsRequest extends OrbiscomRequest {
   private final String cartAccessToken;
   private final String merchantLocId;
   private static final String REQUEST_TAG = "GetCartExternalAmounts";
   public static final GetCartExternalAmountsRequest.Companion Companion = new GetCartExternalAmountsRequest.Companion();

   @Override
   public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
      xmlSerializer.startTag("", Companion.getREQUEST_TAG());
      // CartAccessToken is always written, while MerchantLocId is conditional.
      xmlSerializer.attribute("", "CartAccessToken", this.cartAccessToken);
      CharSequence locId = (CharSequence)this.merchantLocId;
      // A null merchantLocId is never written. A non-null one is written only when StringsKt.a returns
      // false for it. StringsKt.a receives the CharSequence view, while the attribute itself uses the
      // String field.
      if (locId != null && !StringsKt.isBlank(locId)) {
         xmlSerializer.attribute("", "MerchantLocId", this.merchantLocId);
      }

      xmlSerializer.endTag("", Companion.getREQUEST_TAG());
   }

   public GetCartExternalAmountsRequest(RequestInfo requestInfo, String sid, String cartAccessToken, String merchantLocId) {
      super(requestInfo, sid, false);
      this.cartAccessToken = cartAccessToken;
      this.merchantLocId = merchantLocId;
   }

   public static final class Companion {
      private final String getREQUEST_TAG() {
         return GetCartExternalAmountsRequest.REQUEST_TAG;
      }

      private Companion() {
      }
   }
}
