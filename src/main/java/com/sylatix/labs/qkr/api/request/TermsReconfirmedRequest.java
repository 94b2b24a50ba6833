/*
 * Writes a TermsReconfirmed element whose only content is the required cart access token, held as
 * an attribute. The constructor stores the token, and addRequestXml writes it.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.xmlpull.v1.XmlSerializer;

public final class TermsReconfirmedRequest extends OrbiscomRequest {
    private final String cartAccessToken;

    public TermsReconfirmedRequest(@NotNull RequestInfo requestInfo, @NotNull String cartAccessToken) {
        // Both arguments are null-checked only after the superclass constructor has run. A null
        // token throws before anything is stored.
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        this.cartAccessToken = cartAccessToken;
    }

    @Override
    public void addRequestXml(@NotNull XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", "TermsReconfirmed");
        xmlSerializer.attribute("", "CartAccessToken", this.cartAccessToken);
        xmlSerializer.endTag("", "TermsReconfirmed");
    }
}
