package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.RewardScheme;
import com.sylatix.labs.qkr.api.data.RewardSchemeEvent;
import com.sylatix.labs.qkr.common.model.ReceiptProductLoyaltyModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u001e\u0010\u0003\u001a\n\u0012\u0004\u0012\u00020\u0005\u0018\u00010\u00042\u000e\u0010\u0006\u001a\n\u0012\u0004\u0012\u00020\u0007\u0018\u00010\u0004\u00a8\u0006\b"}, d2 = {"Lcom/sylatix/labs/qkr/model/mapper/ReceiptProductLoyaltyModelUIMapper;", "", "()V", "transform", "", "Lcom/sylatix/labs/qkr/common/model/ReceiptProductLoyaltyModel;", "rewardSchemeList", "Lcom/sylatix/labs/qkr/api/data/RewardScheme;", "app_qkrProdKms"})
public final class ReceiptProductLoyaltyModelUIMapper {
    public static final ReceiptProductLoyaltyModelUIMapper INSTANCE = new ReceiptProductLoyaltyModelUIMapper();

    private ReceiptProductLoyaltyModelUIMapper() {}

    public final List<ReceiptProductLoyaltyModel> transform(List<RewardScheme> rewardSchemeList) {
        if (rewardSchemeList == null) {
            return null;
        }
        List<ReceiptProductLoyaltyModel> collection = new ArrayList<>(rewardSchemeList.size());
        Iterator<RewardScheme> iterator = rewardSchemeList.iterator();
        while (iterator.hasNext()) {
            RewardScheme scheme = iterator.next();
            if (scheme.getEvents() != null) {
                List<RewardSchemeEvent> events = scheme.getEvents();
                if (events == null) {
                    Intrinsics.throwNpe();
                }
                for (RewardSchemeEvent event : events) {
                    if (Intrinsics.areEqual((Object) event.getType(), (Object) "REWARD_POINTS_ADDED") && event.getPoints() != null) {
                        ReceiptProductLoyaltyModel receiptProductLoyaltyModel = new ReceiptProductLoyaltyModel();
                        receiptProductLoyaltyModel.setName(scheme.getName());
                        receiptProductLoyaltyModel.setPoints(PointsModelUIMapper.INSTANCE.transform(event.getPoints()).getDelta());
                        collection.add(receiptProductLoyaltyModel);
                    }
                }
            }
        }
        return collection;
    }
}
