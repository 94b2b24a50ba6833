package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.RewardCard;
import com.sylatix.labs.qkr.api.data.RewardMessages;
import com.sylatix.labs.qkr.api.data.RewardScheme;
import com.sylatix.labs.qkr.common.model.LoyaltyModel;
import com.sylatix.labs.qkr.common.utils.StringUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata(d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u0004\u0018\u00010\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\u001c\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\u00072\u000e\u0010\b\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0007\u00a8\u0006\t", d2 = {"Lcom/sylatix/labs/qkr/model/mapper/LoyaltyModelUIMapper;",
        "", "()V", "transform", "Lcom/sylatix/labs/qkr/common/model/LoyaltyModel;", "rewardScheme",
        "Lcom/sylatix/labs/qkr/api/data/RewardScheme;", "", "itemsCollection", "app_qkrProdKms"})
public final class LoyaltyModelUIMapper {
    public static final LoyaltyModelUIMapper INSTANCE;

    private LoyaltyModelUIMapper() {
    }

    @Nullable
    public final LoyaltyModel transform(@Nullable RewardScheme rewardScheme) {
        if (rewardScheme == null) {
            return null;
        }
        LoyaltyModel loyaltyModel = new LoyaltyModel();
        RewardMessages messageList = rewardScheme.getMessageList();
        if (messageList != null) {
            loyaltyModel.setName(messageList.getLabel());
        }
        if (!StringUtils.INSTANCE.isEmpty(rewardScheme.getUserScore())) {
            loyaltyModel.setPoints(Integer.parseInt(rewardScheme.getUserScore()));
        }
        if (!StringUtils.INSTANCE.isEmpty(rewardScheme.getThreshold())) {
            loyaltyModel.setThreshold(Integer.parseInt(rewardScheme.getThreshold()));
        }
        RewardCard card = rewardScheme.getCard();
        if (card != null) {
            loyaltyModel.setIconURL(card.getStampLogoUrl());
            loyaltyModel.setColor1(card.getBackgroundColour());
            loyaltyModel.setColor2(card.getStampCircleColour());
        }
        return loyaltyModel;
    }

    @NotNull
    public final List<LoyaltyModel> transform(@Nullable List<RewardScheme> list) {
        List<LoyaltyModel> arrayList;
        if (list == null || list.isEmpty()) {
            arrayList = new ArrayList<>();
        } else {
            List arrayList2 = new ArrayList(list.size());
            for (Object obj : list) {
                LoyaltyModel transform = INSTANCE.transform((RewardScheme) obj);
                if (transform != null) {
                    arrayList2.add(transform);
                }
            }
            arrayList = (List) arrayList2;
        }
        return arrayList;
    }

    static {
        LoyaltyModelUIMapper loyaltyModelUIMapper = new LoyaltyModelUIMapper();
        INSTANCE = loyaltyModelUIMapper;
    }
}
