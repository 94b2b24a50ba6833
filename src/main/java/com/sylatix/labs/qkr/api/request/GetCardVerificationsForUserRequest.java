/*
 * Writes session id output followed by an empty GetCardVerificationsForUser element. It is the
 * only request here whose third base-constructor argument comes from the caller instead of being
 * fixed at false.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;

import org.xmlpull.v1.XmlSerializer;

public final class GetCardVerificationsForUserRequest extends OrbiscomRequest {
   private static final String REQUEST_TAG = "GetCardVerificationsForUser";
   public static final GetCardVerificationsForUserRequest.Companion Companion = new GetCardVerificationsForUserRequest.Companion();

   @Override
   public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
      // Called before startTag, so whatever it writes comes ahead of the element instead of inside
      // it.
      this.addSessionId(xmlSerializer);
      xmlSerializer.startTag("", Companion.getREQUEST_TAG());
      xmlSerializer.endTag("", Companion.getREQUEST_TAG());
   }

   public GetCardVerificationsForUserRequest(RequestInfo requestInfo, String sid, boolean isBundled) {
      super(requestInfo, sid, isBundled);
   }

   public static final class Companion {
      private final String getREQUEST_TAG() {
         return GetCardVerificationsForUserRequest.REQUEST_TAG;
      }

      private Companion() {
      }
   }
}
