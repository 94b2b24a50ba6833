/*
 * Builds a credit-summary request for a cart. The access token is always written as an attribute
 * and the cart id only when it is present. Unlike the beneficiary requests, no location data is
 * added.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;

import org.xmlpull.v1.XmlSerializer;

public final class GetCartCreditSummaryForUserRequest extends OrbiscomRequest {
   private final String cartAccessToken;
   private final String cartId;
   private static final String REQUEST_TAG = "GetCartCreditSummaryForUser";
   public static final GetCartCreditSummaryForUserRequest.Companion Companion = new GetCartCreditSummaryForUserRequest.Companion();

   @Override
   public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
      xmlSerializer.startTag("", Companion.getREQUEST_TAG());
      // Written without a null check, unlike cartId, which is the only optional attribute in this
      // element.
      xmlSerializer.attribute("", "CartAccessToken", this.cartAccessToken);
      String cartId = this.cartId;
      if (cartId != null) {
         xmlSerializer.attribute("", "CartId", cartId);
      }

      xmlSerializer.endTag("", Companion.getREQUEST_TAG());
   }

   public GetCartCreditSummaryForUserRequest(RequestInfo requestInfo, String sid, String cartAccessToken, String cartId) {
      // The third base argument is fixed at false, as in the beneficiary requests.
      super(requestInfo, sid, false);
      this.cartAccessToken = cartAccessToken;
      this.cartId = cartId;
   }

   public static final class Companion {
      private final String getREQUEST_TAG() {
         return GetCartCreditSummaryForUserRequest.REQUEST_TAG;
      }

      private Companion() {
      }
   }
}
