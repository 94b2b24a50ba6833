package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.Coupon;
import com.sylatix.labs.qkr.api.data.RewardScheme;
import com.sylatix.labs.qkr.api.data.RewardSchemeEvent;
import com.sylatix.labs.qkr.common.model.ReceiptProductRewardModel;
import com.sylatix.labs.qkr.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u001e\u0010\u0003\u001a\n\u0012\u0004\u0012\u00020\u0005\u0018\u00010\u00042\u000e\u0010\u0006\u001a\n\u0012\u0004\u0012\u00020\u0007\u0018\u00010\u0004\u00a8\u0006\b", d2 = {"Lcom/sylatix/labs/qkr/model/mapper/ReceiptProductRewardModelUIMapper;", "", "()V", "transform", "", "Lcom/sylatix/labs/qkr/common/model/ReceiptProductRewardModel;", "rewardSchemeList", "Lcom/sylatix/labs/qkr/api/data/RewardScheme;", "app_qkrProdKms"})
public final class ReceiptProductRewardModelUIMapper {

    public static final ReceiptProductRewardModelUIMapper INSTANCE = new ReceiptProductRewardModelUIMapper();

    private ReceiptProductRewardModelUIMapper() {
    }

    /**
     * Transform a List of {@link RewardScheme} to a List of {@link ReceiptProductRewardModel}
     *
     * @param rewardSchemeList List of {@link RewardScheme}
     * @return List of {@link ReceiptProductRewardModel}
     */
    public final List<ReceiptProductRewardModel> transform(
            List<RewardScheme> rewardSchemeList) {

        if (rewardSchemeList == null) {
            return null;
        }

        List<ReceiptProductRewardModel> rewardList = new ArrayList<>(rewardSchemeList.size());
        for (RewardScheme rewardScheme : rewardSchemeList) {

            List<RewardSchemeEvent> rewardSchemeEvents = rewardScheme.getEvents();
            if (rewardSchemeEvents != null) {
                // Only events that awarded a coupon produce a reward entry
                List<RewardSchemeEvent> couponEvents = new ArrayList<>();
                for (RewardSchemeEvent event : rewardSchemeEvents) {
                    if (Intrinsics.areEqual(event.getType(), "REWARD_COUPON_AWARDED")) {
                        couponEvents.add(event);
                    }
                }

                for (RewardSchemeEvent rewardSchemeEvent : couponEvents) {

                    Coupon coupon = rewardSchemeEvent.getCoupon();
                    if (coupon != null) {
                        ReceiptProductRewardModel rewardModel = new ReceiptProductRewardModel();
                        rewardModel.setName(rewardScheme.getName());

                        if (coupon.getAmountOffMinorUnits() != null && coupon.getCurrency() != null) {
                            rewardModel.setAmount(Utils.INSTANCE.getFormattedMUAmount(coupon.getAmountOffMinorUnits(),
                                    coupon.getCurrency()));
                        }

                        rewardList.add(rewardModel);
                    }
                }
            }
        }

        return rewardList;
    }
}
