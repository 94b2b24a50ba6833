package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

import org.xmlpull.v1.XmlSerializer;

@Metadata(d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u000b2\u00020\u0001:\u0001\u000bB\u0017\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\u0002\u0010\u0006J\u0010\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nH\u0017R\u0010\u0010\u0004\u001a\u0004\u0018\u00010\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\f", d2 = {"Lcom/sylatix/labs/qkr/api/request/GetCartsRequest;", "Lcom/sylatix/labs/qkr/api/request/OrbiscomRequest;", "requestInfo", "Lcom/sylatix/labs/qkr/api/request/dependencies/RequestInfo;", "cartRequestToken", "", "(Lcom/sylatix/labs/qkr/api/request/dependencies/RequestInfo;Ljava/lang/String;)V", "addRequestXml", "", "xmlSerializer", "Lorg/xmlpull/v1/XmlSerializer;", "Companion", "api_prodRelease"})
public final class GetCartsRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG;
    public static final Companion Companion;
    private final String cartRequestToken;

    public GetCartsRequest(RequestInfo requestInfo, String cartRequestToken) {
        super(requestInfo, false);
        this.cartRequestToken = cartRequestToken;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        xmlSerializer.startTag("", REQUEST_TAG);
        addLocation(xmlSerializer);
        String cartRequestToken = this.cartRequestToken;
        if (cartRequestToken != null) {
            xmlSerializer.attribute("", "CartAccessToken", cartRequestToken);
        }
        xmlSerializer.attribute("", "IncludeRewards", "true");
        xmlSerializer.attribute("", "NewCouponBehaviour", "true");
        xmlSerializer.endTag("", REQUEST_TAG);
    }

    static {
        Companion = new Companion(null);
    }

    @Metadata(d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0014\u0010\u0003\u001a\u00020\u0004X\u0082D\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007", d2 = {"Lcom/sylatix/labs/qkr/api/request/GetCartsRequest$Companion;", "", "()V", "REQUEST_TAG", "", "getREQUEST_TAG", "()Ljava/lang/String;", "api_prodRelease"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private final String getREQUEST_TAG() {
            return GetCartsRequest.REQUEST_TAG;
        }
    }

    static {
        REQUEST_TAG = "GetCarts";
    }
}
