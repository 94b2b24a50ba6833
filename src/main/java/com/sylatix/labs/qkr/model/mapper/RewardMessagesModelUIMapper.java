package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.RewardMessages;
import com.sylatix.labs.qkr.common.model.RewardMessagesModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata(d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\u001c\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\u00072\u000e\u0010\b\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0007\u00a8\u0006\t", d2 = {"Lcom/sylatix/labs/qkr/model/mapper/RewardMessagesModelUIMapper;", "", "()V", "transform", "Lcom/sylatix/labs/qkr/common/model/RewardMessagesModel;", "rewardMessages", "Lcom/sylatix/labs/qkr/api/data/RewardMessages;", "", "itemsCollection", "app_qkrProdKms"})
public final class RewardMessagesModelUIMapper {
    public static final RewardMessagesModelUIMapper INSTANCE = new RewardMessagesModelUIMapper();

    private RewardMessagesModelUIMapper() {
    }

    public final RewardMessagesModel transform(RewardMessages rewardMessages) throws Throwable {
        if (rewardMessages == null) {
            throw (Throwable)(new IllegalArgumentException("Cannot transform a null value"));
        } else {
            RewardMessagesModel rewardMessagesModel = new RewardMessagesModel();
            rewardMessagesModel.setLabel(rewardMessages.getLabel());
            rewardMessagesModel.setPointLabel(rewardMessages.getPointLabel());
            rewardMessagesModel.setPointsLabel(rewardMessages.getPointsLabel());
            rewardMessagesModel.setRewardAvailableMessage(rewardMessages.getRewardAvailableMessage());
            rewardMessagesModel.setRewardAvailableTitle(rewardMessages.getRewardAvailableTitle());
            rewardMessagesModel.setRewardDispensed(rewardMessages.getRewardDispensed());
            return rewardMessagesModel;
        }
    }

    public final List<RewardMessagesModel> transform(List<RewardMessages> itemsCollection) throws Throwable {
        List<RewardMessagesModel> modelsList;
        if (itemsCollection != null && !itemsCollection.isEmpty()) {
            modelsList = new ArrayList<>(itemsCollection.size());

            for (RewardMessages rewardMessages : itemsCollection) {
                RewardMessagesModel rewardMessagesModel = INSTANCE.transform(rewardMessages);
                modelsList.add(rewardMessagesModel);
            }
        } else {
            modelsList = new ArrayList<>();
        }

        return modelsList;
    }
}
