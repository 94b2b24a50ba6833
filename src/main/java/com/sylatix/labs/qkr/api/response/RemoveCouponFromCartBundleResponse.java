package com.sylatix.labs.qkr.api.response;

import com.sylatix.labs.qkr.api.data.Cart;
import com.sylatix.labs.qkr.api.data.Coupon;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Metadata;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Metadata(d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u000e\n\u0002\u0010\u000b\n\u0002\b\u0003\b\u0007\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u0019\u001a\u00020\u001aJ\u0006\u0010\u001b\u001a\u00020\u001aJ\u0006\u0010\u001c\u001a\u00020\u001aR&\u0010\u0003\u001a\n\u0012\u0004\u0012\u00020\u0005\u0018\u00010\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\tR&\u0010\n\u001a\n\u0012\u0004\u0012\u00020\u000b\u0018\u00010\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\f\u0010\u0007\"\u0004\b\r\u0010\tR \u0010\u000e\u001a\u0004\u0018\u00010\u00018\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u000f\u0010\u0010\"\u0004\b\u0011\u0010\u0012R \u0010\u0013\u001a\u0004\u0018\u00010\u00018\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0014\u0010\u0010\"\u0004\b\u0015\u0010\u0012R \u0010\u0016\u001a\u0004\u0018\u00010\u00018\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0017\u0010\u0010\"\u0004\b\u0018\u0010\u0012\u00a8\u0006\u001d", d2 = {"Lcom/sylatix/labs/qkr/api/response/RemoveCouponFromCartBundleResponse;", "Lcom/sylatix/labs/qkr/api/response/OrbiscomResponse;", "()V", "cartList", "", "Lcom/sylatix/labs/qkr/api/data/Cart;", "getCartList", "()Ljava/util/List;", "setCartList", "(Ljava/util/List;)V", "couponList", "Lcom/sylatix/labs/qkr/api/data/Coupon;", "getCouponList", "setCouponList", "getCartsResponse", "getGetCartsResponse", "()Lcom/sylatix/labs/qkr/api/response/OrbiscomResponse;", "setGetCartsResponse", "(Lcom/sylatix/labs/qkr/api/response/OrbiscomResponse;)V", "getCouponsResponse", "getGetCouponsResponse", "setGetCouponsResponse", "removeCouponFromCartResponse", "getRemoveCouponFromCartResponse", "setRemoveCouponFromCartResponse", "hasGetCartsResponseFailed", "", "hasGetCouponsResponseFailed", "hasRemoveCouponFromCartResponseFailed", "api_prodRelease"})
@Root(strict = false)
public final class RemoveCouponFromCartBundleResponse extends OrbiscomResponse {
    @Element(name = "Response", required = false)
    @Path("RemoveCouponFromCartResponse")
    private OrbiscomResponse removeCouponFromCartResponse;
    @Element(name = "Response", required = false)
    @Path("GetCartsResponse")
    private OrbiscomResponse getCartsResponse;
    @ElementList(inline = true, required = false)
    @Path("GetCartsResponse/Carts")
    private List<Cart> cartList;
    @Element(name = "Response", required = false)
    @Path("GetCouponsResponse")
    private OrbiscomResponse getCouponsResponse;
    @ElementList(inline = true, name = "Coupon", required = false)
    @Path("GetCouponsResponse/Coupons")
    private List<Coupon> couponList;

    public final OrbiscomResponse getRemoveCouponFromCartResponse() {
        return this.removeCouponFromCartResponse;
    }

    public final void setRemoveCouponFromCartResponse(OrbiscomResponse removeCouponFromCartResponse) {
        this.removeCouponFromCartResponse = removeCouponFromCartResponse;
    }

    public final OrbiscomResponse getGetCartsResponse() {
        return this.getCartsResponse;
    }

    public final void setGetCartsResponse(OrbiscomResponse getCartsResponse) {
        this.getCartsResponse = getCartsResponse;
    }

    public final List<Cart> getCartList() {
        return this.cartList;
    }

    public final void setCartList(List<Cart> cartList) {
        this.cartList = cartList;
    }

    public final OrbiscomResponse getGetCouponsResponse() {
        return this.getCouponsResponse;
    }

    public final void setGetCouponsResponse(OrbiscomResponse getCouponsResponse) {
        this.getCouponsResponse = getCouponsResponse;
    }

    public final List<Coupon> getCouponList() {
        return this.couponList;
    }

    public final void setCouponList(List<Coupon> couponList) {
        this.couponList = couponList;
    }

    public final boolean hasRemoveCouponFromCartResponseFailed() {
        if (this.removeCouponFromCartResponse == null) {
            return false;
        }
        OrbiscomResponse orbiscomResponse = this.removeCouponFromCartResponse;
        if (orbiscomResponse == null) {
            Intrinsics.throwNpe();
        }
        if (orbiscomResponse.getReturnCode() == null) {
            return false;
        }
        OrbiscomResponse responseWithCode = this.removeCouponFromCartResponse;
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

    public final boolean hasGetCartsResponseFailed() {
        if (this.getCartsResponse == null) {
            return false;
        }
        OrbiscomResponse orbiscomResponse = this.getCartsResponse;
        if (orbiscomResponse == null) {
            Intrinsics.throwNpe();
        }
        if (orbiscomResponse.getReturnCode() == null) {
            return false;
        }
        OrbiscomResponse responseWithCode = this.getCartsResponse;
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

    public final boolean hasGetCouponsResponseFailed() {
        if (this.getCouponsResponse == null) {
            return false;
        }
        OrbiscomResponse orbiscomResponse = this.getCouponsResponse;
        if (orbiscomResponse == null) {
            Intrinsics.throwNpe();
        }
        if (orbiscomResponse.getReturnCode() == null) {
            return false;
        }
        OrbiscomResponse responseWithCode = this.getCouponsResponse;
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
