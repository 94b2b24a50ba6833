package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.Coupon;
import com.sylatix.labs.qkr.common.model.ReceiptProductCouponModel;
import com.sylatix.labs.qkr.common.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u001e\u0010\u0003\u001a\n\u0012\u0004\u0012\u00020\u0005\u0018\u00010\u00042\u000e\u0010\u0006\u001a\n\u0012\u0004\u0012\u00020\u0007\u0018\u00010\u0004\u00a8\u0006\b"}, d2 = {"Lcom/sylatix/labs/qkr/model/mapper/ReceiptProductCouponModelUIMapper;", "", "()V", "transform", "", "Lcom/sylatix/labs/qkr/common/model/ReceiptProductCouponModel;", "couponList", "Lcom/sylatix/labs/qkr/api/data/Coupon;", "app_qkrProdKms"})
public final class ReceiptProductCouponModelUIMapper {
    public static final ReceiptProductCouponModelUIMapper INSTANCE = new ReceiptProductCouponModelUIMapper();

    private ReceiptProductCouponModelUIMapper() {}

    public final List<ReceiptProductCouponModel> transform(List<Coupon> couponList) {
        if (couponList == null) {
            return null;
        }
        List<ReceiptProductCouponModel> collection = new ArrayList<>(couponList.size());
        Iterator<Coupon> iterator = couponList.iterator();
        while (iterator.hasNext()) {
            Coupon coupon = iterator.next();
            // Coupons marked as rewards are left out
            if (coupon.isReward() == null || Intrinsics.areEqual((Object) coupon.isReward(), (Object) "false")) {
                ReceiptProductCouponModel receiptProductCouponModel = new ReceiptProductCouponModel();
                receiptProductCouponModel.setName(coupon.getName());
                receiptProductCouponModel.setAmount(Utils.INSTANCE.getFormattedMUAmount(coupon.getAmountOffMinorUnits(), coupon.getCurrency()));
                collection.add(receiptProductCouponModel);
            }
        }
        return collection;
    }
}
