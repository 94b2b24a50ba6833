package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;

import kotlin.Metadata;

import org.xmlpull.v1.XmlSerializer;

@Metadata(d1 = "\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B%\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0005\u0012\u0006\u0010\u0007\u001a\u00020\b\u00a2\u0006\u0002\u0010\tJ\u0010\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u0010\u001a\u00020\u0011H\u0017R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\rX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0012", d2 = {"Lcom/sylatix/labs/qkr/api/request/GetCheckInDetailsAndUserProfileRequest;", "Lcom/sylatix/labs/qkr/api/request/OrbiscomRequest;", "requestInfo", "Lcom/sylatix/labs/qkr/api/request/dependencies/RequestInfo;", "sid", "", "cartAccessToken", "withImage", "", "(Lcom/sylatix/labs/qkr/api/request/dependencies/RequestInfo;Ljava/lang/String;Ljava/lang/String;Z)V", "getCheckInDetailsRequest", "Lcom/sylatix/labs/qkr/api/request/GetCheckInDetailsRequest;", "getProfileRequest", "Lcom/sylatix/labs/qkr/api/request/GetProfileRequest;", "addRequestXml", "", "xmlSerializer", "Lorg/xmlpull/v1/XmlSerializer;", "api_prodRelease"})
public final class GetCheckInDetailsAndUserProfileRequest extends OrbiscomRequest {
    private final GetCheckInDetailsRequest getCheckInDetailsRequest;
    private final GetProfileRequest getProfileRequest;

    public GetCheckInDetailsAndUserProfileRequest(RequestInfo requestInfo, String sid, String cartAccessToken, boolean withImage) {
        super(requestInfo, sid, false);
        this.getCheckInDetailsRequest = new GetCheckInDetailsRequest(requestInfo, cartAccessToken);
        this.getProfileRequest = new GetProfileRequest(requestInfo, sid, withImage);
    }

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        this.getCheckInDetailsRequest.addRequestXml(xmlSerializer);
        this.getProfileRequest.addRequestXml(xmlSerializer);
    }
}
