/*
 * Builds the SplitCartItem XML element. The cart token is always an attribute, and the cart item
 * id and split count are added only when they are non-null. A QkrUsers block lists one QkrUser per
 * user id when the list has entries. The tag name comes from the nested Companion, so the opening
 * and closing tags always match.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.xmlpull.v1.XmlSerializer;

public final class SplitCartItemRequest extends OrbiscomRequest {
    private final String cartAccessToken;
    private final String cartItemId;
    private final String numSplits;
    private final List<String> userIds;

    /**
     * Single shared instance through which addRequestXml reads REQUEST_TAG.
     */
    public static final Companion Companion = new Companion(null);

    private static final String REQUEST_TAG = "SplitCartItem";

    public static final class Companion {
        private Companion() {}

        private final String getREQUEST_TAG() {
            return SplitCartItemRequest.REQUEST_TAG;
        }

        /**
         * Used only to build the static Companion instance above. The marker argument is ignored,
         * and the call delegates to the private no-arg constructor.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            // while accessing Companion class
            this();
        }
    }

    public SplitCartItemRequest(@NotNull RequestInfo requestInfo, @NotNull String cartAccessToken, String cartItemId, String numSplits, List<String> userIds) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        this.cartAccessToken = cartAccessToken;
        this.cartItemId = cartItemId;
        // The split count is kept as a string and written verbatim as NumberOfSplits; no numeric
        // check happens here.
        this.numSplits = numSplits;
        this.userIds = userIds;
    }

    @Override
    public void addRequestXml(@NotNull XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", Companion.getREQUEST_TAG());
        xmlSerializer.attribute("", "CartAccessToken", this.cartAccessToken);
        if (this.cartItemId != null) {
            xmlSerializer.attribute("", "CartItemId", this.cartItemId);
        }
        if (this.numSplits != null) {
            xmlSerializer.attribute("", "NumberOfSplits", this.numSplits);
        }
        List<String> list = this.userIds;
        // A null list and an empty list both leave QkrUsers out entirely. For example, two ids
        // produce two QkrUser children in list order.
        if (list != null && !list.isEmpty()) {
            xmlSerializer.startTag("", "QkrUsers");
            for (String userId : list) {
                xmlSerializer.startTag("", "QkrUser");
                xmlSerializer.attribute("", "Id", userId);
                xmlSerializer.endTag("", "QkrUser");
            }
            xmlSerializer.endTag("", "QkrUsers");
        }
        xmlSerializer.endTag("", Companion.getREQUEST_TAG());
    }
}
