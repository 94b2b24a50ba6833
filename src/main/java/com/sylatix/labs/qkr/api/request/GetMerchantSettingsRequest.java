/*
 * Bundles three merchant lookups built from the same request info, cart token and merchant id. It
 * serializes them as three sibling elements with no wrapper element of its own.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;

import org.xmlpull.v1.XmlSerializer;

public final class GetMerchantSettingsRequest extends OrbiscomRequest {
   private final GetSubscriptionsRequest getSubscriptionsRequest;
   private final GetMerchantMarcommsRequest getMerchantMarcommsRequest;
   private final GetNationalIdConsentInfoRequest getNationalIdConsentInfoRequest;

   @Override
   public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
      // This call order fixes the element order in the output: subscriptions, then marcomms, then
      // national id consent. The serializer must be at a point where sibling elements are allowed.
      this.getSubscriptionsRequest.addRequestXml(xmlSerializer);
      this.getMerchantMarcommsRequest.addRequestXml(xmlSerializer);
      this.getNationalIdConsentInfoRequest.addRequestXml(xmlSerializer);
   }

   public GetMerchantSettingsRequest(RequestInfo requestInfo, String cartAccessToken, String merchantId) {
      super(requestInfo, false);
      this.getSubscriptionsRequest = new GetSubscriptionsRequest(requestInfo, cartAccessToken, merchantId);
      this.getMerchantMarcommsRequest = new GetMerchantMarcommsRequest(requestInfo, cartAccessToken, merchantId);
      this.getNationalIdConsentInfoRequest = new GetNationalIdConsentInfoRequest(requestInfo, cartAccessToken, merchantId);
   }
}
