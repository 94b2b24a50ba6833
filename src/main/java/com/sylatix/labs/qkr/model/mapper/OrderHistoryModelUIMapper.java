package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.Amount;
import com.sylatix.labs.qkr.api.data.ContactDetails;
import com.sylatix.labs.qkr.api.data.Outlet;
import com.sylatix.labs.qkr.api.data.Refunds;
import com.sylatix.labs.qkr.api.data.TipAmount;
import com.sylatix.labs.qkr.api.data.TransactionSummary;
import com.sylatix.labs.qkr.common.model.OrderHistoryModel;
import com.sylatix.labs.qkr.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata(d1 = {"\u0000\u001e\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u0004\u0018\u00010\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\u001c\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\u00072\u000e\u0010\b\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0007¨\u0006\t"}, d2 = {"Lcom/sylatix/labs/qkr/model/mapper/OrderHistoryModelUIMapper;", "", "()V", "transform", "Lcom/sylatix/labs/qkr/common/model/OrderHistoryModel;", "transactionSummary", "Lcom/sylatix/labs/qkr/api/data/TransactionSummary;", "", "itemsCollection", "app_qkrProdKms"})
public final class OrderHistoryModelUIMapper {
    public static final OrderHistoryModelUIMapper INSTANCE;
    
    @org.jetbrains.annotations.Nullable()
    public final com.sylatix.labs.qkr.common.model.OrderHistoryModel transform(@org.jetbrains.annotations.Nullable()
    com.sylatix.labs.qkr.api.data.TransactionSummary transactionSummary) {
        if (transactionSummary == null) {
            return null;
        }
        OrderHistoryModel model = new OrderHistoryModel();
        model.setTransactionId(transactionSummary.getTransactionId());
        model.setMerchantId(transactionSummary.getMerchantId());
        model.setMerchantLocId(transactionSummary.getMerchantLocId());
        model.setMerchantName(transactionSummary.getMerchantName());
        model.setImageUrl(transactionSummary.getMerchantIconURL());
        model.setOrderTimeStamp(transactionSummary.getTimestamp());
        model.setAllowedVisitLocation("true".equalsIgnoreCase(transactionSummary.getAllowedVisitLocation()));
        Outlet outlet = transactionSummary.getOutlet();
        if (outlet != null) {
            model.setMerchantLocation(outlet.getName());
            model.setOutletId(outlet.getId());
            ContactDetails contactDetails = outlet.getContactDetails();
            // "address, city" when both are known, otherwise the outlet name
            if (contactDetails != null && contactDetails.getSupplierAddress1() != null
                    && contactDetails.getSupplierCity() != null) {
                model.setSupplierAddress(contactDetails.getSupplierAddress1() + ", " + contactDetails.getSupplierCity());
            } else {
                model.setSupplierAddress(outlet.getName());
            }
        } else {
            model.setOutletId(transactionSummary.getMerchantLocId());
        }
        Amount totalAmount = transactionSummary.getTotalAmount();
        TipAmount tipAmount = transactionSummary.getTipAmount();
        if (tipAmount == null) {
            model.setOrderValue(Utils.INSTANCE.getFormattedMUAmount(totalAmount != null ? totalAmount.getAmountMinorUnits() : null,
                    totalAmount != null ? totalAmount.getCurrency() : null));
        } else {
            model.setOrderValue(Utils.INSTANCE.getFormattedMUAmountIncTip(totalAmount.getAmountMinorUnits(),
                    totalAmount.getCurrency(), tipAmount.getAmountMinorUnits()));
        }
        Refunds refunds = transactionSummary.getRefunds();
        if (refunds != null) {
            model.setRefunded(refunds.getRefundStatus() != null && refunds.getRefundStatus().equalsIgnoreCase("F"));
            model.setRefundReason(refunds.getRefundReason());
        }
        model.setRefunded("F".equalsIgnoreCase(refunds != null ? refunds.getRefundStatus() : null));
        model.setPartnerName(transactionSummary.getPartnerName());
        model.setPartnerLogoUrl(transactionSummary.getPartnerLogoUrl());
        return model;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.sylatix.labs.qkr.common.model.OrderHistoryModel> transform(@org.jetbrains.annotations.Nullable()
    java.util.List<com.sylatix.labs.qkr.api.data.TransactionSummary> itemsCollection) {
        List<OrderHistoryModel> models;
        if (itemsCollection != null && !itemsCollection.isEmpty()) {
            models = new ArrayList<>(itemsCollection.size());
            for (TransactionSummary summary : itemsCollection) {
                OrderHistoryModel model = transform(summary);
                if (model != null) {
                    models.add(model);
                }
            }
        } else {
            models = new ArrayList<>();
        }
        return models;
    }
    
    private OrderHistoryModelUIMapper() {
        super();
    }
    
    static {
        INSTANCE = new OrderHistoryModelUIMapper();
    }
}
