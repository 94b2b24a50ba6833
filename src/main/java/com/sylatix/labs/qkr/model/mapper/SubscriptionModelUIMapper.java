package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.Subscription;
import com.sylatix.labs.qkr.common.model.SubscriptionModel;
import com.sylatix.labs.qkr.common.model.SubscriptionType;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;
import kotlin.Metadata;

@Metadata(d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u0004\u0018\u00010\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\u001c\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\u00072\u000e\u0010\b\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0007\u00a8\u0006\t", d2 = {"Lcom/sylatix/labs/qkr/model/mapper/SubscriptionModelUIMapper;", "", "()V", "transform", "Lcom/sylatix/labs/qkr/common/model/SubscriptionModel;", "subscription", "Lcom/sylatix/labs/qkr/api/data/Subscription;", "", "itemsCollection", "app_qkrProdKms"})
public final class SubscriptionModelUIMapper {
    public static final SubscriptionModelUIMapper INSTANCE = new SubscriptionModelUIMapper();
    public final SubscriptionModel transform(Subscription subscription) {
        if (subscription == null) {
            return null;
        }
        SubscriptionModel subscriptionModel;
        subscriptionModel = new SubscriptionModel();
        subscriptionModel.setMerchantId(subscription.getMerchantId());
        subscriptionModel.setMerchantName(subscription.getMerchantName());
        subscriptionModel.setSubscribed(StringsKt.equals("true", subscription.isSubscribed(), true));
        subscriptionModel.setType(SubscriptionType.Companion.getType(subscription.getType()));
        return subscriptionModel;
    }
    public final List<SubscriptionModel> transform(List<Subscription> itemsCollection) {
        if (itemsCollection == null || itemsCollection.isEmpty()) {
            return new ArrayList<SubscriptionModel>();
        }
        List<SubscriptionModel> modelsCollection;
        modelsCollection = new ArrayList<SubscriptionModel>(itemsCollection.size());
        for (Subscription item : itemsCollection) {
            SubscriptionModel model;
            model = INSTANCE.transform(item);
            if (model != null) {
                modelsCollection.add(model);
            }
        }
        return modelsCollection;
    }
    private SubscriptionModelUIMapper() {
        super();
    }
}
