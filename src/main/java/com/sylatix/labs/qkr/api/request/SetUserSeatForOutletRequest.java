/*
 * Builds the SetUserSeatForOutlet XML element for a cart. The cart token is always written as an
 * attribute and the outlet id only when it is present. An optional nested UserOutletSeat block
 * lists each seat component as a Level/Value pair. The constructor stores the values, and
 * addRequestXml writes them through the serializer passed in.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.xmlpull.v1.XmlSerializer;

public final class SetUserSeatForOutletRequest extends OrbiscomRequest {
    private final String cartAccessToken;
    private final String outletId;
    private final Map<String, String> seatComponents;

    public SetUserSeatForOutletRequest(@NotNull RequestInfo requestInfo, @NotNull String cartAccessToken, String outletId, Map<String, String> seatComponents) {
        // The null checks below run only after the superclass constructor, so requestInfo reaches
        // it before it is validated.
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        this.cartAccessToken = cartAccessToken;
        this.outletId = outletId;
        this.seatComponents = seatComponents;
    }

    @Override
    public void addRequestXml(@NotNull XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", "SetUserSeatForOutlet");
        // A null outlet id leaves the OutletId attribute out.
        if (this.outletId != null) {
            xmlSerializer.attribute("", "OutletId", this.outletId);
        }
        xmlSerializer.attribute("", "CartAccessToken", this.cartAccessToken);


        Map<String, String> map = this.seatComponents;
        // A null map omits the whole seat block, but an empty map still writes empty
        // UserOutletSeat and SeatComponents elements. Entries are written in the map's own
        // iteration order; for example, key row with value 12 becomes Level row, Value 12.
        if (map != null) {

            xmlSerializer.startTag("", "UserOutletSeat");
            xmlSerializer.startTag("", "SeatComponents");
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                xmlSerializer.startTag("", "SeatComponent");
                xmlSerializer.attribute("", "Level", key);
                xmlSerializer.attribute("", "Value", value);
                xmlSerializer.endTag("", "SeatComponent");
            }
            xmlSerializer.endTag("", "SeatComponents");
            xmlSerializer.endTag("", "UserOutletSeat");
        }

        xmlSerializer.endTag("", "SetUserSeatForOutlet");
    }
}
