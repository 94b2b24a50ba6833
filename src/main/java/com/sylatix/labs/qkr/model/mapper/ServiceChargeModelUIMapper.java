package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.ServiceCharge;
import com.sylatix.labs.qkr.common.model.ServiceChargeModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

/**
 * Singleton responsible of transforming the data layer models to the ui model and vice versa
 */
@Metadata(d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\b\u0004\n\u0002\u0010\u000e\n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\u001c\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\u00072\u000e\u0010\b\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0007J\u001a\u0010\t\u001a\u00020\u00062\b\u0010\n\u001a\u0004\u0018\u00010\u00042\b\u0010\u000b\u001a\u0004\u0018\u00010\fJ&\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u00060\u00072\u000e\u0010\r\u001a\n\u0012\u0004\u0012\u00020\u0004\u0018\u00010\u00072\b\u0010\u000b\u001a\u0004\u0018\u00010\f\u00a8\u0006\u000e", d2 = {"Lcom/sylatix/labs/qkr/model/mapper/ServiceChargeModelUIMapper;", "", "()V", "reverseTransform", "Lcom/sylatix/labs/qkr/api/data/ServiceCharge;", "serviceChargeModel", "Lcom/sylatix/labs/qkr/common/model/ServiceChargeModel;", "", "modelsCollection", "transform", "serviceCharge", "currency", "", "itemsCollection", "app_qkrProdKms"})
public final class ServiceChargeModelUIMapper {
    public static final ServiceChargeModelUIMapper INSTANCE = new ServiceChargeModelUIMapper();
    public final ServiceChargeModel transform(ServiceCharge serviceCharge, String currency) {
        if (serviceCharge == null)
            throw new IllegalArgumentException("Cannot transform a null value");
        ServiceChargeModel serviceChargeModel;
        serviceChargeModel = new ServiceChargeModel();
        serviceChargeModel.setName(serviceCharge.getName());
        serviceChargeModel.setAmount(serviceCharge.getAmount());
        serviceChargeModel.setCurrency(currency);
        return serviceChargeModel;
    }
    public final ServiceCharge reverseTransform(ServiceChargeModel serviceChargeModel) {
        if (serviceChargeModel == null)
            throw new IllegalArgumentException("Cannot transform a null value");
        ServiceCharge serviceCharge;
        serviceCharge = new ServiceCharge();
        serviceCharge.setName(serviceChargeModel.getName());
        serviceCharge.setAmount(serviceChargeModel.getAmount());
        return serviceCharge;
    }
    /**
     * Transform API model collection to UI list
     */
    public final List<ServiceChargeModel> transform(List<ServiceCharge> itemsCollection, String currency) {
        if (itemsCollection == null || itemsCollection.isEmpty()) {
            return new ArrayList<ServiceChargeModel>();
        }
        List<ServiceChargeModel> modelsCollection;
        modelsCollection = new ArrayList<ServiceChargeModel>(itemsCollection.size());
        for (ServiceCharge item : itemsCollection) {
            modelsCollection.add(INSTANCE.transform(item, currency));
        }
        return modelsCollection;
    }
    public final List<ServiceCharge> reverseTransform(List<ServiceChargeModel> modelsCollection) {
        if (modelsCollection == null || modelsCollection.isEmpty()) {
            return new ArrayList<ServiceCharge>();
        }
        List<ServiceCharge> itemsCollection;
        itemsCollection = new ArrayList<ServiceCharge>(modelsCollection.size());
        for (ServiceChargeModel item : modelsCollection) {
            itemsCollection.add(INSTANCE.reverseTransform(item));
        }
        return itemsCollection;
    }
    private ServiceChargeModelUIMapper() {
        super();
    }
}
