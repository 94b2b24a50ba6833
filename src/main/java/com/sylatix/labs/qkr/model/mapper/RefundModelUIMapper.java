package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.Refund;
import com.sylatix.labs.qkr.common.model.RefundModel;
import com.sylatix.labs.qkr.common.model.RefundType;
import com.sylatix.labs.qkr.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata(d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\u0010 \n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u001c\u0010\u0003\u001a\u0004\u0018\u00010\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\bJ&\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\t2\u000e\u0010\n\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\t2\b\u0010\u0007\u001a\u0004\u0018\u00010\b\u00a8\u0006\u000b", d2 = {"Lcom/sylatix/labs/qkr/model/mapper/RefundModelUIMapper;", "", "()V", "transform", "Lcom/sylatix/labs/qkr/common/model/RefundModel;", "refund", "Lcom/sylatix/labs/qkr/api/data/Refund;", "currency", "", "", "itemsCollection", "app_qkrProdKms"})
public final class RefundModelUIMapper {

    public static final RefundModelUIMapper INSTANCE = new RefundModelUIMapper();

    private RefundModelUIMapper() {
    }

    /**
     * Transform a {@link Refund} to {@link RefundModel}
     *
     * @param refund                        the {@link Refund} to be transformed
     * @param currency the currency
     * @return the transformed {@link RefundModel} object
     */
    public final RefundModel transform(Refund refund, String currency) {
        if (refund == null) {
            return null;
        }

        RefundModel refundModel = new RefundModel();
        refundModel.setFormattedAmount(Utils.INSTANCE.getFormattedMUAmount(refund.getAmountMinorUnits(), currency));
        refundModel.setRefundType(RefundType.Companion.getType(refund.getType()));

        return refundModel;
    }

    /**
     * Transform a list of {@link Refund} to {@link RefundModel}
     *
     * @param itemsCollection               a list of {@link Refund} to be transformed
     * @param currency the currency
     * @return a list of {@link RefundModel}
     */
    public final List<RefundModel> transform(List<Refund> itemsCollection, String currency) {
        List<RefundModel> modelsList;
        if (itemsCollection != null && !itemsCollection.isEmpty()) {
            modelsList = new ArrayList<>(itemsCollection.size());

            for (Refund refund : itemsCollection) {
                RefundModel refundModel = transform(refund, currency);
                if (refundModel != null) {
                    modelsList.add(refundModel);
                }
            }
        } else {
            modelsList = new ArrayList<>();
        }

        return modelsList;
    }
}
