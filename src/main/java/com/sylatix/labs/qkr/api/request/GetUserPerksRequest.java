/*
 * Serializes a request for a user's perks as one GetUserPerks element carrying the cart access
 * token and, when the request info reports a trial, an IncludeTrialPerks flag.
 */
package com.sylatix.labs.qkr.api.request;

import android.support.annotation.NonNull;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;

import org.xmlpull.v1.XmlSerializer;

public final class GetUserPerksRequest extends OrbiscomRequest {

    @NonNull
    private final String cartAccessToken;
    private final boolean includeTrialPerks;

    public GetUserPerksRequest(@NonNull final RequestInfo requestInfo, @NonNull final String cartAccessToken) {
        super(requestInfo, false);

        this.cartAccessToken = cartAccessToken;
        // The trial state is read once here, so the flag written later reflects
        // requestInfo.isTrial() at construction time, not at serialization time.
        this.includeTrialPerks = requestInfo.isTrial();
    }


    @Override
    public void addRequestXml(@NonNull final XmlSerializer xmlSerializer) throws Exception {
        xmlSerializer.startTag("", REQUEST_TAG);
        xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        // Trial perks are only requested for trial users
        if (includeTrialPerks) {
            // When the flag is false, the attribute is left out entirely rather than written as
            // "false".
            xmlSerializer.attribute("", "IncludeTrialPerks", "true");
        }
        xmlSerializer.endTag("", REQUEST_TAG);
    }

    private static final String REQUEST_TAG = "GetUserPerks".toString();
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}
        private final String getREQUEST_TAG() {return GetUserPerksRequest.REQUEST_TAG;}
    }
}
