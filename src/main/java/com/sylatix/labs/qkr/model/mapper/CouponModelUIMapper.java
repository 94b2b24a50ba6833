package com.sylatix.labs.qkr.model.mapper;

import com.ech0s7r.android.log.Logger;
import com.sylatix.labs.qkr.api.data.Coupon;
import com.sylatix.labs.qkr.api.data.CouponDiscountInfo;
import com.sylatix.labs.qkr.api.data.Merchant;
import com.sylatix.labs.qkr.common.model.CouponModel;
import com.sylatix.labs.qkr.common.service.repository.OpenedCoupon;
import com.sylatix.labs.qkr.common.utils.StringUtils;
import com.sylatix.labs.qkr.common.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@Metadata(
        d1 = {"\u0000.\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\u0006\n\u0000\n\u0002\u0010\u000e\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0002J\u0010\u0010\u0007\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\nJ\u0010\u0010\u0007\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\u000bJ\u001c\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\b0\f2\u000e\u0010\r\u001a\n\u0012\u0004\u0012\u00020\n\u0018\u00010\f¨\u0006\u000e"},
        d2 = {"Lcom/sylatix/labs/qkr/model/mapper/CouponModelUIMapper;", "", "()V", "getAmountValueOrZero", "", "amountMinorUnits", "", "transform", "Lcom/sylatix/labs/qkr/common/model/CouponModel;", "coupon", "Lcom/sylatix/labs/qkr/api/data/Coupon;", "Lcom/sylatix/labs/qkr/common/service/repository/OpenedCoupon;", "", "itemsCollection", "app_qkrProdKms"}
)
public final class CouponModelUIMapper {
    public static final CouponModelUIMapper INSTANCE;

    public final CouponModel transform(Coupon coupon) {
        if (coupon == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        } else {
            CouponModel couponModel = new CouponModel();
            couponModel.setCouponId(coupon.getCouponId());
            couponModel.setCouponOriginatorId(coupon.getCouponOriginatorId());
            couponModel.setName(coupon.getName());
            couponModel.setExpiryTimestamp(coupon.getExpiry());
            String expiry = coupon.getExpiry();
            if (expiry != null) {
                couponModel.setExpiryDateFormatted(Utils.INSTANCE.getFormattedDate(Double.parseDouble(coupon.getExpiry()), "EEE, dd MMM, yyyy"));
            }

            couponModel.setCurrency(coupon.getCurrency());
            couponModel.setAmountOffMinorUnits(coupon.getAmountOffMinorUnits());
            couponModel.setAmount(this.getAmountValueOrZero(coupon.getAmountOffMinorUnits()));
            couponModel.setDescription(coupon.getDescription());
            couponModel.setThumbnailImageUrl(coupon.getThumbnailUrl());
            couponModel.setCartId(coupon.getCartId());
            String cartId = coupon.getCartId();
            couponModel.setInUse(cartId != null);
            couponModel.setSingleUseCoupon(StringsKt.equals("true", coupon.getMerchantHasMultipleDepartments(), true));
            couponModel.setImageUrl(coupon.getImageURL());
            Merchant merchant = coupon.getMerchant();
            if (merchant != null) {
                couponModel.setMerchantName(merchant.getMerchantName());
            }

            couponModel.setMinimumSpendNotMet(coupon.getMinimumSpendNotMet() != null && StringsKt.equals(coupon.getMinimumSpendNotMet(), "true", true));
            couponModel.setMinimumSpendDifference(coupon.getMinimumSpendDifference());
            CouponDiscountInfo couponDiscountInfo = coupon.getCouponDiscountInfo();
            if (couponDiscountInfo != null) {
                couponModel.setDiscountAmount(couponDiscountInfo.getPotentialDiscountAmount());
                couponModel.setDiscountType(couponDiscountInfo.getDiscountType());
                couponModel.setMinCartTotal(couponDiscountInfo.getMinCartTotal());
            }

            return couponModel;
        }
    }

    public final CouponModel transform(OpenedCoupon coupon) {
        if (coupon == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        } else {
            CouponModel couponModel = new CouponModel();
            couponModel.setCouponId(coupon.getCouponId());
            couponModel.setCouponOriginatorId(coupon.getCouponOriginatorId());
            couponModel.setName(coupon.getName());
            couponModel.setExpiryTimestamp(coupon.getExpiryTimestamp());
            String expiryTimestamp = coupon.getExpiryTimestamp();
            if (expiryTimestamp != null) {
                couponModel.setExpiryDateFormatted(Utils.INSTANCE.getFormattedDate(Double.parseDouble(coupon.getExpiryTimestamp()), "EEE, dd MMM, yyyy"));
            }

            couponModel.setCurrency(coupon.getCurrency());
            couponModel.setAmountOffMinorUnits(coupon.getAmountOffMinorUnits());
            couponModel.setAmount(this.getAmountValueOrZero(coupon.getAmountOffMinorUnits()));
            couponModel.setDiscountAmount(coupon.getDiscountAmount());
            couponModel.setDiscountType(coupon.getDiscountType());
            couponModel.setDescription(coupon.getDescription());
            couponModel.setThumbnailImageUrl(coupon.getThumbnailImageUrl());
            couponModel.setCartId(coupon.getCartId());
            couponModel.setInUse(coupon.getCartId() != null);
            String merchantHasMultipleDepartments = coupon.getMerchantHasMultipleDepartments();
            if (merchantHasMultipleDepartments == null) {
                Intrinsics.throwNpe();
            }

            couponModel.setSingleUseCoupon(StringsKt.equals("true", merchantHasMultipleDepartments, true));
            couponModel.setImageUrl(coupon.getImageUrl());
            couponModel.setMerchantName(coupon.getMerchantName());
            couponModel.setMinCartTotal(coupon.getMinCartTotal());
            return couponModel;
        }
    }

    // Parses the amount, falling back to zero when it is empty or not a number
    private final double getAmountValueOrZero(String amountMinorUnits) {
        double amount = 0.0;

        try {
            boolean empty = StringUtils.INSTANCE.isEmpty((CharSequence)amountMinorUnits);
            if (!empty) {
                amount = Double.parseDouble(amountMinorUnits);
            }
        } catch (NumberFormatException e) {
            Logger.e(e);
        }

        return amount;
    }

    public final List<CouponModel> transform(List<Coupon> itemsCollection) {
        Collection<CouponModel> models;
        if (itemsCollection != null && !itemsCollection.isEmpty()) {
            models = new ArrayList<>(itemsCollection.size());
            Iterator<Coupon> iterator = itemsCollection.iterator();

            while(iterator.hasNext()) {
                Coupon coupon = iterator.next();
                CouponModel model = INSTANCE.transform(coupon);
                models.add(model);
            }

            return (List<CouponModel>)models;
        } else {
            models = new ArrayList<>();
            return (List<CouponModel>)models;
        }
    }

    private CouponModelUIMapper() {
    }

    static {
        CouponModelUIMapper instance = new CouponModelUIMapper();
        INSTANCE = instance;
    }
}
