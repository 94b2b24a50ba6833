/*
 * Writes a GetUserSeat element whose attributes all come from nullable constructor arguments: the
 * cart access token when present, plus at most one location identifier. Each null value is
 * omitted, so with all three null the element has no attributes.
 */
package com.sylatix.labs.qkr.api.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;

import org.xmlpull.v1.XmlSerializer;

public final class GetUserSeatRequest extends OrbiscomRequest {

    @Nullable
    private final String cartAccessToken;
    @Nullable
    private final String merchantId;
    @Nullable
    private final String outletId;

    public GetUserSeatRequest(@NonNull final RequestInfo requestInfo,
                              @Nullable final String cartAccessToken,
                              @Nullable final String merchantId,
                              @Nullable final String outletId) {
        super(requestInfo, false);

        this.cartAccessToken = cartAccessToken;
        this.merchantId = merchantId;
        this.outletId = outletId;
    }

    @Override
    public void addRequestXml(@NonNull final XmlSerializer xmlSerializer) throws Exception {
        xmlSerializer.startTag("", "GetUserSeat");
        if (cartAccessToken != null) {
            xmlSerializer.attribute("", "CartAccessToken", cartAccessToken);
        }
        // The outlet takes precedence over the merchant
        if (outletId != null) {
            // For example, outletId "7" with merchantId "3" produces OutletId="7" only; MerchantId
            // is written only when outletId is null.
            xmlSerializer.attribute("", "OutletId", outletId);
        } else if (merchantId != null) {
            xmlSerializer.attribute("", "MerchantId", merchantId);
        }
        // The closing tag repeats the literal passed to startTag, so the two must be kept
        // identical.
        xmlSerializer.endTag("", "GetUserSeat");
    }
}
