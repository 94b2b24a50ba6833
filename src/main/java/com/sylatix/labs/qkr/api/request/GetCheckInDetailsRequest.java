package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

import org.xmlpull.v1.XmlSerializer;

@Metadata(d1 = "\0.\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u000f2\u00020\u0001:\u0001\u000fB\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0010\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u000eH\u0017R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082D\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\bX\u0082D\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0010", d2 = {"Lcom/sylatix/labs/qkr/api/request/GetCheckInDetailsRequest;", "Lcom/sylatix/labs/qkr/api/request/OrbiscomRequest;", "requestInfo", "Lcom/sylatix/labs/qkr/api/request/dependencies/RequestInfo;", "cartRequestToken", "", "(Lcom/sylatix/labs/qkr/api/request/dependencies/RequestInfo;Ljava/lang/String;)V", "includeNonPayAtTableMerchants", "", "includePayAtTableMerchants", "includeTrialLocations", "addRequestXml", "", "xmlSerializer", "Lorg/xmlpull/v1/XmlSerializer;", "Companion", "api_prodRelease"})
public final class GetCheckInDetailsRequest extends OrbiscomRequest {
    private static final String REQUEST_TAG;
    public static final Companion Companion;
    private final String cartRequestToken;
    private boolean includeNonPayAtTableMerchants;
    private final boolean includePayAtTableMerchants;
    private final boolean includeTrialLocations;

    public GetCheckInDetailsRequest(RequestInfo requestInfo, String cartRequestToken) {
        super(requestInfo, false);
        this.cartRequestToken = cartRequestToken;
        this.includePayAtTableMerchants = true;
        this.includeTrialLocations = requestInfo.isTrial();
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        xmlSerializer.startTag("", REQUEST_TAG);
        addLocation(xmlSerializer);
        xmlSerializer.attribute("", "CartAccessToken", this.cartRequestToken);
        xmlSerializer.attribute("", "IncludePayAtTableMerchants", "" + this.includePayAtTableMerchants);
        xmlSerializer.attribute("", "IncludeNonPayAtTableMerchants", "" + this.includeNonPayAtTableMerchants);
        xmlSerializer.attribute("", "IncludeTrialLocations", "" + this.includeTrialLocations);
        xmlSerializer.endTag("", REQUEST_TAG);
    }

    static {
        Companion = new Companion(null);
    }

    @Metadata(d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0014\u0010\u0003\u001a\u00020\u0004X\u0082D\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007", d2 = {"Lcom/sylatix/labs/qkr/api/request/GetCheckInDetailsRequest$Companion;", "", "()V", "REQUEST_TAG", "", "getREQUEST_TAG", "()Ljava/lang/String;", "api_prodRelease"})
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private final String getREQUEST_TAG() {
            return GetCheckInDetailsRequest.REQUEST_TAG;
        }
    }

    static {
        REQUEST_TAG = "GetCheckInDetails";
    }
}
