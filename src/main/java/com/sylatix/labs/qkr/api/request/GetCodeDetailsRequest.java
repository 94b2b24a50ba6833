package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

import org.xmlpull.v1.XmlSerializer;

@Metadata(d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \f2\u00020\u0001:\u0001\fB\u001f\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\b\u0010\u0006\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\u0002\u0010\u0007J\u0010\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000bH\u0017R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u0006\u001a\u0004\u0018\u00010\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\r", d2 = {"Lcom/sylatix/labs/qkr/api/request/GetCodeDetailsRequest;", "Lcom/sylatix/labs/qkr/api/request/OrbiscomRequest;", "requestInfo", "Lcom/sylatix/labs/qkr/api/request/dependencies/RequestInfo;", "cartAccessToken", "", "code", "(Lcom/sylatix/labs/qkr/api/request/dependencies/RequestInfo;Ljava/lang/String;Ljava/lang/String;)V", "addRequestXml", "", "xmlSerializer", "Lorg/xmlpull/v1/XmlSerializer;", "Companion", "api_prodRelease"})
public final class GetCodeDetailsRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG;
    public static final Companion Companion;
    private final String cartAccessToken;
    private final String code;

    public GetCodeDetailsRequest(RequestInfo requestInfo, String cartAccessToken, String code) {
        super(requestInfo, false);
        this.cartAccessToken = cartAccessToken;
        this.code = code;
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        xmlSerializer.startTag("", REQUEST_TAG);
        xmlSerializer.attribute("", "CartAccessToken", this.cartAccessToken);
        if (this.code != null) {
            xmlSerializer.attribute("", "Code", this.code);
        }
        xmlSerializer.endTag("", REQUEST_TAG);
    }

    static {
        Companion = new Companion(null);
    }

    @Metadata(d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0014\u0010\u0003\u001a\u00020\u0004X\u0082D\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007", d2 = {"Lcom/sylatix/labs/qkr/api/request/GetCodeDetailsRequest$Companion;", "", "()V", "REQUEST_TAG", "", "getREQUEST_TAG", "()Ljava/lang/String;", "api_prodRelease"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private final String getREQUEST_TAG() {
            return GetCodeDetailsRequest.REQUEST_TAG;
        }
    }

    static {
        REQUEST_TAG = "GetCodeDetails";
    }
}
