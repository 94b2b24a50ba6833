/*
 * Builds the SplitCart XML element for a whole cart. It always writes the cart access token, adds
 * CartId and NumberOfSplits only when they are non-null, and nests one QkrUser per id inside
 * QkrUsers when user ids are given. REQUEST_TAG is read through the Companion for both the start
 * and end tag, which keeps the element balanced.
 */
package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.xmlpull.v1.XmlSerializer;

public final class SplitCartRequest extends OrbiscomRequest {
    private final String cartAccessToken;
    private final String cartId;
    private final String numSplits;
    private final List<String> userIds;

    /**
     * Static holder used by addRequestXml to reach the private REQUEST_TAG constant.
     */
    public static final Companion Companion = new Companion(null);

    private static final String REQUEST_TAG = "SplitCart";

    public static final class Companion {
        private Companion() {}

        private final String getREQUEST_TAG() {
            return SplitCartRequest.REQUEST_TAG;
        }

        /**
         * Only this constructor is called, when Companion is created. It ignores its marker
         * argument and forwards to the private constructor.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            // while accessing Companion class
            this();
        }
    }

    public SplitCartRequest(@NotNull RequestInfo requestInfo, @NotNull String cartAccessToken, String cartId, String numSplits, List<String> userIds) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(cartAccessToken, "cartAccessToken");
        this.cartAccessToken = cartAccessToken;
        this.cartId = cartId;
        // numSplits is stored as given; its format is not checked before it becomes the
        // NumberOfSplits attribute.
        this.numSplits = numSplits;
        this.userIds = userIds;
    }

    @Override
    public void addRequestXml(@NotNull XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", Companion.getREQUEST_TAG());
        xmlSerializer.attribute("", "CartAccessToken", this.cartAccessToken);
        if (this.cartId != null) {
            xmlSerializer.attribute("", "CartId", this.cartId);
        }
        if (this.numSplits != null) {
            xmlSerializer.attribute("", "NumberOfSplits", this.numSplits);
        }
        List<String> list = this.userIds;
        // The users block is written only when at least one id exists, so null and empty lists
        // produce the same output. For example, ids a and b give QkrUser Id a, then QkrUser Id b.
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
