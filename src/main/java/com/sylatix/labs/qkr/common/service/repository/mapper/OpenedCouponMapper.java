package com.sylatix.labs.qkr.common.service.repository.mapper;

import com.sylatix.labs.qkr.api.data.Coupon;
import com.sylatix.labs.qkr.api.data.CouponDiscountInfo;
import com.sylatix.labs.qkr.api.data.Merchant;
import com.sylatix.labs.qkr.common.service.repository.OpenedCoupon;

import kotlin.Metadata;

@Metadata(d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u0004\u0018\u00010\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u00a8\u0006\u0007", d2 = {"Lcom/sylatix/labs/qkr/common/service/repository/mapper/OpenedCouponMapper;", "", "()V", "transform", "Lcom/sylatix/labs/qkr/common/service/repository/OpenedCoupon;", "coupon", "Lcom/sylatix/labs/qkr/api/data/Coupon;", "common_prodRelease"})
public final class OpenedCouponMapper {
    
    public static final OpenedCouponMapper INSTANCE = new OpenedCouponMapper();
    
    @org.jetbrains.annotations.Nullable()
    public final com.sylatix.labs.qkr.common.service.repository.OpenedCoupon transform(@org.jetbrains.annotations.Nullable()
    com.sylatix.labs.qkr.api.data.Coupon coupon) {
        if (coupon == null) {
            return null;
        }
        OpenedCoupon openedCoupon = new OpenedCoupon();
        openedCoupon.setCouponId(coupon.getCouponId());
        openedCoupon.setCouponOriginatorId(coupon.getCouponOriginatorId());
        openedCoupon.setName(coupon.getName());
        openedCoupon.setExpiryTimestamp(coupon.getExpiry());
        openedCoupon.setCurrency(coupon.getCurrency());
        openedCoupon.setAmountOffMinorUnits(coupon.getAmountOffMinorUnits());
        CouponDiscountInfo couponDiscountInfo = coupon.getCouponDiscountInfo();
        if (couponDiscountInfo != null) {
            openedCoupon.setDiscountAmount(couponDiscountInfo.getPotentialDiscountAmount());
            openedCoupon.setDiscountType(couponDiscountInfo.getDiscountType());
            openedCoupon.setMinCartTotal(couponDiscountInfo.getMinCartTotal());
        }
        openedCoupon.setDescription(coupon.getDescription());
        openedCoupon.setThumbnailImageUrl(coupon.getThumbnailUrl());
        openedCoupon.setCartId(coupon.getCartId());
        openedCoupon.setMerchantHasMultipleDepartments(coupon.getMerchantHasMultipleDepartments());
        openedCoupon.setImageUrl(coupon.getImageURL());
        Merchant merchant = coupon.getMerchant();
        if (merchant != null) {
            openedCoupon.setMerchant(merchant);
            openedCoupon.setMerchantName(merchant.getMerchantName());
        }
        return openedCoupon;
    }
    
    private OpenedCouponMapper() {
        super();
    }
}
