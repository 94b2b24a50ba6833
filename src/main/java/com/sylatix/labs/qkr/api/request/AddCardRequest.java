package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.data.Card;
import com.sylatix.labs.qkr.api.data.serializer.CardSerializer;
import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.xmlpull.v1.XmlSerializer;

@Metadata(d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \r2\u00020\u0001:\u0001\rB\u001d\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u0010\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\fH\u0017R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000e", d2 = {"Lcom/sylatix/labs/qkr/api/request/AddCardRequest;", "Lcom/sylatix/labs/qkr/api/request/OrbiscomRequest;", "requestInfo", "Lcom/sylatix/labs/qkr/api/request/dependencies/RequestInfo;", "sid", "", "card", "Lcom/sylatix/labs/qkr/api/data/Card;", "(Lcom/sylatix/labs/qkr/api/request/dependencies/RequestInfo;Ljava/lang/String;Lcom/sylatix/labs/qkr/api/data/Card;)V", "addRequestXml", "", "xmlSerializer", "Lorg/xmlpull/v1/XmlSerializer;", "Companion", "api_prodRelease"})
public final class AddCardRequest extends OrbiscomRequest {
    public static final Companion Companion = new Companion(null);
    private static final String REQUEST_TAG = "AddCard";
    private final Card card;

    @Override
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        addSessionId(xmlSerializer);
        xmlSerializer.startTag("", Companion.getREQUEST_TAG());
        xmlSerializer.attribute("", "PublicKey", getPublicKey());
        CardSerializer.INSTANCE.addElement(xmlSerializer, card, getPublicKey());
        xmlSerializer.endTag("", Companion.getREQUEST_TAG());
        xmlSerializer.startTag("", "GetCards");
        xmlSerializer.endTag("", "GetCards");
    }

    public AddCardRequest(RequestInfo requestInfo, String sid, Card card) {
        super(requestInfo, sid, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        Intrinsics.checkParameterIsNotNull(sid, "sid");
        Intrinsics.checkParameterIsNotNull(card, "card");
        this.card = card;
    }



    @Metadata(d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0014\u0010\u0003\u001a\u00020\u0004X\u0082D\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007", d2 = {"Lcom/sylatix/labs/qkr/api/request/AddCardRequest$Companion;", "", "()V", "REQUEST_TAG", "", "getREQUEST_TAG", "()Ljava/lang/String;", "api_prodRelease"})
    public static final class Companion {

        private final String getREQUEST_TAG() {
            return AddCardRequest.REQUEST_TAG;
        }

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
