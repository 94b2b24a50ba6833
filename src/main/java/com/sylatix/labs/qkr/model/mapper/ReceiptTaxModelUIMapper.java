package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.Tax;
import com.sylatix.labs.qkr.common.model.ReceiptTaxModel;
import com.sylatix.labs.qkr.common.utils.StringUtils;
import com.sylatix.labs.qkr.common.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata(d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0002J\u001c\u0010\u0007\u001a\u0004\u0018\u00010\b2\b\u0010\u0005\u001a\u0004\u0018\u00010\u00062\b\u0010\t\u001a\u0004\u0018\u00010\u0004J&\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\b0\n2\u000e\u0010\u000b\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\n2\b\u0010\t\u001a\u0004\u0018\u00010\u0004\u00a8\u0006\f", d2 = {"Lcom/sylatix/labs/qkr/model/mapper/ReceiptTaxModelUIMapper;", "", "()V", "getFormattedPercent", "", "tax", "Lcom/sylatix/labs/qkr/api/data/Tax;", "transform", "Lcom/sylatix/labs/qkr/common/model/ReceiptTaxModel;", "currency", "", "itemsCollection", "app_qkrProdKms"})
public final class ReceiptTaxModelUIMapper {

    public static final ReceiptTaxModelUIMapper INSTANCE = new ReceiptTaxModelUIMapper();

    private ReceiptTaxModelUIMapper() {
    }

    /**
     * Transform a {@link Tax} to {@link ReceiptTaxModel}
     *
     * @param tax      {@link Tax}
     * @param currency the currency
     * @return {@link ReceiptTaxModel}
     */
    public final ReceiptTaxModel transform(Tax tax, String currency) {
        if (tax == null) {
            return null;
        }

        ReceiptTaxModel model = new ReceiptTaxModel();
        model.setName(tax.getName());
        model.setAmount(tax.getAmount());
        model.setPercent(tax.getPercent());
        model.setFormattedPercent(getFormattedPercent(tax));
        model.setFormattedAmount(Utils.INSTANCE.getFormattedMUAmount(model.getAmount(), currency));

        return model;
    }

    /**
     * Transform and return a formatted percentage value of the {@link Tax} percent
     * It returns an empty string if the percentage is not present
     *
     * @param tax {@link Tax}
     * @return a formatted percentage string
     */
    private final String getFormattedPercent(Tax tax) {
        if (StringUtils.INSTANCE.isEmpty(tax.getPercent())) {
            return "";
        }

        DecimalFormat formatter = new DecimalFormat("#.##########%");
        return formatter.format(Double.valueOf((tax.getPercent())));
    }

    /**
     * Transform a list of {@link Tax} to a list of {@link ReceiptTaxModel}
     *
     * @param itemsCollection a list of {@link Tax}
     * @param currency        the currency
     * @return a list of {@link ReceiptTaxModel}
     */
    public final List<ReceiptTaxModel> transform(List<Tax> itemsCollection, String currency) {
        List<ReceiptTaxModel> modelsList;
        if (itemsCollection != null && !itemsCollection.isEmpty()) {
            modelsList = new ArrayList<>(itemsCollection.size());

            for (Tax tax : itemsCollection) {
                ReceiptTaxModel receiptTaxModel = transform(tax, currency);
                if (receiptTaxModel != null) {
                    modelsList.add(receiptTaxModel);
                }
            }
        } else {
            modelsList = new ArrayList<>();
        }

        return modelsList;
    }
}
