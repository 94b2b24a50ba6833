package com.sylatix.labs.qkr.api.response;

import com.sylatix.labs.qkr.api.data.SeatingPlanReference;
import com.sylatix.labs.qkr.api.data.UserOutletSeat;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Metadata;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Metadata(d1 = "\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\u0002\b\u0007\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u001e\u001a\u00020\u001fJ\u0006\u0010 \u001a\u00020\u001fR \u0010\u0003\u001a\u0004\u0018\u00010\u00018\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0004\u0010\u0005\"\u0004\b\u0006\u0010\u0007R \u0010\b\u001a\u0004\u0018\u00010\u00018\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\t\u0010\u0005\"\u0004\b\n\u0010\u0007R \u0010\u000b\u001a\u0004\u0018\u00010\f8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R&\u0010\u0011\u001a\n\u0012\u0004\u0012\u00020\u0013\u0018\u00010\u00128\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0014\u0010\u0015\"\u0004\b\u0016\u0010\u0017R \u0010\u0018\u001a\u0004\u0018\u00010\u00198\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u001a\u0010\u001b\"\u0004\b\u001c\u0010\u001d\u00a8\u0006!", d2 = {"Lcom/sylatix/labs/qkr/api/response/GetSeatInfoResponse;", "Lcom/sylatix/labs/qkr/api/response/OrbiscomResponse;", "()V", "getSeatingPlanConfigResponse", "getGetSeatingPlanConfigResponse", "()Lcom/sylatix/labs/qkr/api/response/OrbiscomResponse;", "setGetSeatingPlanConfigResponse", "(Lcom/sylatix/labs/qkr/api/response/OrbiscomResponse;)V", "getUserSeatResponse", "getGetUserSeatResponse", "setGetUserSeatResponse", "seatingPlanJson", "", "getSeatingPlanJson", "()Ljava/lang/String;", "setSeatingPlanJson", "(Ljava/lang/String;)V", "seatingPlanReferences", "", "Lcom/sylatix/labs/qkr/api/data/SeatingPlanReference;", "getSeatingPlanReferences", "()Ljava/util/List;", "setSeatingPlanReferences", "(Ljava/util/List;)V", "userOutletSeat", "Lcom/sylatix/labs/qkr/api/data/UserOutletSeat;", "getUserOutletSeat", "()Lcom/sylatix/labs/qkr/api/data/UserOutletSeat;", "setUserOutletSeat", "(Lcom/sylatix/labs/qkr/api/data/UserOutletSeat;)V", "hasGetSeatingPlanConfigResponseFailed", "", "hasGetUserSeatResponseFailed", "api_prodRelease"})
@Root(strict = false)
public final class GetSeatInfoResponse extends OrbiscomResponse {
    @Element(name = "Response", required = false)
    @Path("GetSeatingPlanConfigResponse")
    private OrbiscomResponse getSeatingPlanConfigResponse;
    @Element(name = "Response", required = false)
    @Path("GetUserSeatResponse")
    private OrbiscomResponse getUserSeatResponse;
    @ElementList(inline = true, required = false)
    @Path("GetSeatingPlanConfigResponse/SeatingPlanConfig/SeatingPlanReferences")
    private List<SeatingPlanReference> seatingPlanReferences;
    @Element(data = true, name = "SeatingPlan", required = false)
    @Path("GetSeatingPlanConfigResponse/SeatingPlanConfig")
    private String seatingPlanJson;
    @Element(name = "UserOutletSeat", required = false)
    @Path("GetUserSeatResponse")
    private UserOutletSeat userOutletSeat;

    public final OrbiscomResponse getGetSeatingPlanConfigResponse() {
        return this.getSeatingPlanConfigResponse;
    }

    public final void setGetSeatingPlanConfigResponse(OrbiscomResponse getSeatingPlanConfigResponse) {
        this.getSeatingPlanConfigResponse = getSeatingPlanConfigResponse;
    }

    public final OrbiscomResponse getGetUserSeatResponse() {
        return this.getUserSeatResponse;
    }

    public final void setGetUserSeatResponse(OrbiscomResponse getUserSeatResponse) {
        this.getUserSeatResponse = getUserSeatResponse;
    }

    public final String getSeatingPlanJson() {
        return this.seatingPlanJson;
    }

    public final void setSeatingPlanJson(String seatingPlanJson) {
        this.seatingPlanJson = seatingPlanJson;
    }

    public final List<SeatingPlanReference> getSeatingPlanReferences() {
        return this.seatingPlanReferences;
    }

    public final void setSeatingPlanReferences(List<SeatingPlanReference> seatingPlanReferences) {
        this.seatingPlanReferences = seatingPlanReferences;
    }

    public final UserOutletSeat getUserOutletSeat() {
        return this.userOutletSeat;
    }

    public final void setUserOutletSeat(UserOutletSeat userOutletSeat) {
        this.userOutletSeat = userOutletSeat;
    }

    public final boolean hasGetSeatingPlanConfigResponseFailed() {
        if (this.getSeatingPlanConfigResponse == null) {
            return false;
        }
        OrbiscomResponse orbiscomResponse = this.getSeatingPlanConfigResponse;
        if (orbiscomResponse == null) {
            Intrinsics.throwNpe();
        }
        if (orbiscomResponse.getReturnCode() == null) {
            return false;
        }
        OrbiscomResponse responseWithCode = this.getSeatingPlanConfigResponse;
        if (responseWithCode == null) {
            Intrinsics.throwNpe();
        }
        String returnCode = responseWithCode.getReturnCode();
        if (returnCode == null) {
            Intrinsics.throwNpe();
        }
        if (!StringsKt.equals("Failure", returnCode, true)) {
            return false;
        }
        return true;
    }

    public final boolean hasGetUserSeatResponseFailed() {
        if (this.getUserSeatResponse == null) {
            return false;
        }
        OrbiscomResponse orbiscomResponse = this.getUserSeatResponse;
        if (orbiscomResponse == null) {
            Intrinsics.throwNpe();
        }
        if (orbiscomResponse.getReturnCode() == null) {
            return false;
        }
        OrbiscomResponse responseWithCode = this.getUserSeatResponse;
        if (responseWithCode == null) {
            Intrinsics.throwNpe();
        }
        String returnCode = responseWithCode.getReturnCode();
        if (returnCode == null) {
            Intrinsics.throwNpe();
        }
        if (!StringsKt.equals("Failure", returnCode, true)) {
            return false;
        }
        return true;
    }
}
