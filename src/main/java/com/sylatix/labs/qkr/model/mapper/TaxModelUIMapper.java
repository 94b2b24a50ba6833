package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.Tax;
import com.sylatix.labs.qkr.common.model.TaxModel;
import com.sylatix.labs.qkr.common.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

/**
 * Singleton responsible of transforming the data layer models to the ui model and vice versa
 */
@Metadata(d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\b\u0004\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0002J\u0010\u0010\u0007\u001a\u00020\u00062\b\u0010\b\u001a\u0004\u0018\u00010\tJ\u001c\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\u00060\n2\u000e\u0010\u000b\u001a\n\u0012\u0004\u0012\u00020\t\u0018\u00010\nJ\u0010\u0010\f\u001a\u00020\t2\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\u001c\u0010\f\u001a\b\u0012\u0004\u0012\u00020\t0\n2\u000e\u0010\r\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\n\u00a8\u0006\u000e", d2 = {"Lcom/sylatix/labs/qkr/model/mapper/TaxModelUIMapper;", "", "()V", "getFormattedPercent", "", "tax", "Lcom/sylatix/labs/qkr/api/data/Tax;", "reverseTransform", "taxModel", "Lcom/sylatix/labs/qkr/common/model/TaxModel;", "", "modelsCollection", "transform", "itemsCollection", "app_qkrProdKms"})
public final class TaxModelUIMapper {
    public static final TaxModelUIMapper INSTANCE = new TaxModelUIMapper();
    public final TaxModel transform(Tax tax) {
        if (tax == null)
            throw new IllegalArgumentException("Cannot transform a null value");
        TaxModel taxModel;
        taxModel = new TaxModel();
        taxModel.setName(tax.getName());
        taxModel.setAmount(tax.getAmount());
        taxModel.setPercent(tax.getPercent());
        taxModel.setFormattedPercent(
                getFormattedPercent(tax)
        );
        return taxModel;
    }
    private final String getFormattedPercent(Tax tax) {
        if (StringUtils.INSTANCE.isEmpty((CharSequence)tax.getPercent()))
            return "";
        DecimalFormat formatter = new DecimalFormat("#.##########%");
        return formatter.format(java.lang.Double.valueOf(tax.getPercent()).doubleValue());
    }
    public final Tax reverseTransform(TaxModel taxModel) {
        if (taxModel == null)
            throw new IllegalArgumentException("Cannot transform a null value");
        Tax tax;
        tax = new Tax();
        tax.setName(taxModel.getName());
        tax.setAmount(taxModel.getAmount());
        tax.setPercent(taxModel.getPercent());
        return tax;
    }
    /**
     * Transform API model collection to UI list
     */
    public final List<TaxModel> transform(List<Tax> itemsCollection) {
        if (itemsCollection == null || itemsCollection.isEmpty()) {
            return new ArrayList<TaxModel>();
        }
        List<TaxModel> modelsCollection;
        modelsCollection = new ArrayList<TaxModel>(itemsCollection.size());
        for (Tax item : itemsCollection) {
            modelsCollection.add(INSTANCE.transform(item));
        }
        return modelsCollection;
    }
    public final List<Tax> reverseTransform(List<TaxModel> modelsCollection) {
        if (modelsCollection == null || modelsCollection.isEmpty()) {
            return new ArrayList<Tax>();
        }
        List<Tax> itemsCollection;
        itemsCollection = new ArrayList<Tax>(modelsCollection.size());
        for (TaxModel item : modelsCollection) {
            itemsCollection.add(INSTANCE.reverseTransform(item));
        }
        return itemsCollection;
    }
    private TaxModelUIMapper() {
        super();
    }
}
