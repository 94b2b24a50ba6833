package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.Coupon;
import com.sylatix.labs.qkr.api.data.Merchant;
import com.sylatix.labs.qkr.common.model.CouponHeaderModel;
import com.sylatix.labs.qkr.common.service.repository.OpenedCoupon;
import com.sylatix.labs.qkr.common.utils.StringUtils;
import com.sylatix.labs.qkr.common.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;

@Metadata(
        d1 = {"\u0000\"\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\u0010\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0007J\u001c\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\b2\u000e\u0010\t\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\b¨\u0006\n"},
        d2 = {"Lcom/sylatix/labs/qkr/model/mapper/CouponHeaderModelUIMapper;", "", "()V", "transform", "Lcom/sylatix/labs/qkr/common/model/CouponHeaderModel;", "coupon", "Lcom/sylatix/labs/qkr/api/data/Coupon;", "Lcom/sylatix/labs/qkr/common/service/repository/OpenedCoupon;", "", "itemsCollection", "app_qkrProdKms"}
)
public final class CouponHeaderModelUIMapper {
    public static final CouponHeaderModelUIMapper INSTANCE;

    public final CouponHeaderModel transform(Coupon coupon) {
        if (coupon == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        } else {
            CouponHeaderModel couponHeaderModel = new CouponHeaderModel();
            Merchant merchant = coupon.getMerchant();
            if (merchant != null) {
                couponHeaderModel.setMerchantName(merchant.getMerchantName());
            }

            couponHeaderModel.setName(coupon.getName());
            String expiry = coupon.getExpiry();
            if (expiry != null) {
                couponHeaderModel.setExpiryDateFormatted(Utils.INSTANCE.getFormattedDate(Double.parseDouble(expiry), "EEE, dd MMM, yyyy"));
            }

            boolean imageUrlEmpty = StringUtils.INSTANCE.isEmpty((CharSequence)coupon.getImageURL());
            if (!imageUrlEmpty) {
                couponHeaderModel.setImageURL(coupon.getImageURL());
            }

            return couponHeaderModel;
        }
    }

    public final CouponHeaderModel transform(OpenedCoupon coupon) {
        if (coupon == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        } else {
            CouponHeaderModel couponHeaderModel = new CouponHeaderModel();
            couponHeaderModel.setMerchantName(coupon.getMerchantName());
            couponHeaderModel.setName(coupon.getName());
            String expiryTimestamp = coupon.getExpiryTimestamp();
            if (expiryTimestamp != null) {
                couponHeaderModel.setExpiryDateFormatted(Utils.INSTANCE.getFormattedDate(Double.parseDouble(expiryTimestamp), "EEE, dd MMM, yyyy"));
            }

            couponHeaderModel.setImageURL(coupon.getImageUrl());
            return couponHeaderModel;
        }
    }

    public final List<CouponHeaderModel> transform(List<Coupon> itemsCollection) {
        Collection<CouponHeaderModel> models;
        if (itemsCollection != null && !itemsCollection.isEmpty()) {
            models = new ArrayList<>(itemsCollection.size());
            Iterator<Coupon> iterator = itemsCollection.iterator();

            while(iterator.hasNext()) {
                Coupon coupon = iterator.next();
                CouponHeaderModel model = INSTANCE.transform(coupon);
                models.add(model);
            }

            return (List<CouponHeaderModel>)models;
        } else {
            models = new ArrayList<>();
            return (List<CouponHeaderModel>)models;
        }
    }

    private CouponHeaderModelUIMapper() {
    }

    static {
        CouponHeaderModelUIMapper instance = new CouponHeaderModelUIMapper();
        INSTANCE = instance;
    }
}
