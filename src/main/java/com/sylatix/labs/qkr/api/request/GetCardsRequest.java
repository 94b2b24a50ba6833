/*
 * Writes session id output followed by an empty GetCards element, which has no attributes of its
 * own.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;

import org.xmlpull.v1.XmlSerializer;

public final class GetCardsRequest extends OrbiscomRequest {
   private static final String REQUEST_TAG = "GetCards";
   public static final GetCardsRequest.Companion Companion = new GetCardsRequest.Companion();

   @Override
   public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
      this.addSessionId(xmlSerializer);
      // Uses the literal element name, which matches REQUEST_TAG. This class's Companion has no
      // getter for that constant.
      xmlSerializer.startTag("", "GetCards");
      xmlSerializer.endTag("", "GetCards");
   }

   public GetCardsRequest(RequestInfo requestInfo, String sid) {
      super(requestInfo, sid, false);
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
