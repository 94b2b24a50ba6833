/*
 * Serializes a menu lookup as one empty XML element named by REQUEST_TAG, with the cart token,
 * product group id and outlet id as attributes. The values are fixed at construction and written
 * only when addRequestXml is called with a serializer.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;

import org.xmlpull.v1.XmlSerializer;

public final class GetMenuRequest extends OrbiscomRequest {
   private final String cartAccessToken;
   private final String prodGroupId;
   private final String outletId;
   private static final String REQUEST_TAG = "GetMenuRequest";
   public static final GetMenuRequest.Companion Companion = new GetMenuRequest.Companion();

   @Override
   public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
      xmlSerializer.startTag("", Companion.getREQUEST_TAG());
      xmlSerializer.attribute("", "CartAccessToken", this.cartAccessToken);
      // String concatenation turns a null id into the literal text "null" rather than handing null
      // to the serializer, and the outlet id below is treated the same way.
      xmlSerializer.attribute("", "ProdGroupId", "" + this.prodGroupId);
      xmlSerializer.attribute("", "OutletId", "" + this.outletId);
      xmlSerializer.endTag("", Companion.getREQUEST_TAG());
   }

   public GetMenuRequest(RequestInfo requestInfo, String cartAccessToken, String prodGroupId, String outletId) {
      super(requestInfo, false);
      this.cartAccessToken = cartAccessToken;
      this.prodGroupId = prodGroupId;
      this.outletId = outletId;
   }

   public static final class Companion {
      private final String getREQUEST_TAG() {
         return GetMenuRequest.REQUEST_TAG;
      }

      private Companion() {
      }
   }
}
