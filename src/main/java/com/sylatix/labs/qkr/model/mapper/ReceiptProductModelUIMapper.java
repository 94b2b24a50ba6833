package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.Amount;
import com.sylatix.labs.qkr.api.data.Beneficiary;
import com.sylatix.labs.qkr.api.data.HistoricalPurchaseData;
import com.sylatix.labs.qkr.api.data.OfferData;
import com.sylatix.labs.qkr.api.data.ProductData;
import com.sylatix.labs.qkr.api.data.RefundHistoryItem;
import com.sylatix.labs.qkr.api.data.TransactionItem;
import com.sylatix.labs.qkr.api.data.VariantDetail;
import com.sylatix.labs.qkr.common.model.ReceiptProductModel;
import com.sylatix.labs.qkr.common.utils.StringUtils;
import com.sylatix.labs.qkr.common.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.text.StringsKt;
import kotlin.Metadata;

@Metadata(d1 = "\0<\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0010$\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\b\u001a\u00020\u00042\u0006\u0010\t\u001a\u00020\nH\u0002J\u001e\u0010\u000b\u001a\u000e\u0012\u0004\u0012\u00020\r\u0012\u0004\u0012\u00020\r0\f2\b\u0010\u000e\u001a\u0004\u0018\u00010\u000fH\u0002J \u0010\u0010\u001a\u0004\u0018\u00010\u00112\u0006\u0010\t\u001a\u00020\n2\u000e\u0010\u0012\u001a\n\u0012\u0004\u0012\u00020\u0014\u0018\u00010\u0013J*\u0010\u0010\u001a\u0004\u0018\u00010\u00112\b\u0010\t\u001a\u0004\u0018\u00010\n2\u000e\u0010\u0012\u001a\n\u0012\u0004\u0012\u00020\u0014\u0018\u00010\u00132\u0006\u0010\u0015\u001a\u00020\u0004J,\u0010\u0010\u001a\b\u0012\u0004\u0012\u00020\u00110\u00132\u000e\u0010\u0016\u001a\n\u0012\u0004\u0012\u00020\n\u0018\u00010\u00132\u000e\u0010\u0012\u001a\n\u0012\u0004\u0012\u00020\u0014\u0018\u00010\u0013R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082D\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0082D\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0082D\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0082D\u00a2\u0006\u0002\n\0\u00a8\u0006\u0017", d2 = {"Lcom/sylatix/labs/qkr/model/mapper/ReceiptProductModelUIMapper;", "", "()V", "NO_REFUND_OFFSET", "", "STATUS_FULLY_REFUNDED", "STATUS_NOT_REFUNDED", "STATUS_PARTIAL_REFUNDED", "getTransItemRefundStatus", "transactionItem", "Lcom/sylatix/labs/qkr/api/data/TransactionItem;", "getVariantSelections", "", "", "historicalVariantDetail", "Lcom/sylatix/labs/qkr/api/data/HistoricalVariantDetail;", "transform", "Lcom/sylatix/labs/qkr/common/model/ReceiptProductModel;", "beneficiaries", "", "Lcom/sylatix/labs/qkr/api/data/Beneficiary;", "refundOffset", "itemsCollection", "app_qkrProdKms"})
public final class ReceiptProductModelUIMapper {
    private static final int NO_REFUND_OFFSET = -1;
    private static final int STATUS_FULLY_REFUNDED = 2;
    private static final int STATUS_NOT_REFUNDED = 0;
    private static final int STATUS_PARTIAL_REFUNDED = 1;
    public static final com.sylatix.labs.qkr.model.mapper.ReceiptProductModelUIMapper INSTANCE = new ReceiptProductModelUIMapper();
    
    /**
     * Model transform method without a refund offset.
     */
    @org.jetbrains.annotations.Nullable()
    public final com.sylatix.labs.qkr.common.model.ReceiptProductModel transform(@org.jetbrains.annotations.NotNull()
    com.sylatix.labs.qkr.api.data.TransactionItem transactionItem, @org.jetbrains.annotations.Nullable()
    java.util.List<com.sylatix.labs.qkr.api.data.Beneficiary> beneficiaries) throws java.lang.Throwable {
        return transform(transactionItem, beneficiaries, NO_REFUND_OFFSET);
    }
    
    /**
     * Model transform method.
     *
     * @param beneficiaries the optional list of beneficiaries related to the transaction item
     * @param transactionItem the transaction item to be transformed
     * @param refundOffset the offset of this model from the refund items
     */
    public final com.sylatix.labs.qkr.common.model.ReceiptProductModel transform(com.sylatix.labs.qkr.api.data.TransactionItem transactionItem, java.util.List<com.sylatix.labs.qkr.api.data.Beneficiary> beneficiaries, int refundOffset) throws java.lang.Throwable {
        if (transactionItem == null) {
            return null;
        }
        int refundStatus = getTransItemRefundStatus(transactionItem);
        if (refundStatus == STATUS_FULLY_REFUNDED && refundOffset == NO_REFUND_OFFSET) {
            throw new RuntimeException("Refunded transaction item can have more than one refunded item");
        }
        if (refundStatus != STATUS_NOT_REFUNDED && refundOffset != NO_REFUND_OFFSET
                && (transactionItem.getRefundedItems() == null || transactionItem.getRefundedItems().isEmpty())) {
            throw new RuntimeException("TransactionItem refunded with RefundedItems list empty/null");
        }
        ReceiptProductModel model = new ReceiptProductModel();
        ProductData productData = transactionItem.getProductData();
        HistoricalPurchaseData historicalPurchaseData = transactionItem.getHistoricalPurchaseData();
        model.setTransactionItemId(transactionItem.getTransItemId());
        if (historicalPurchaseData != null) {
            model.setName(historicalPurchaseData.getProductName());
            model.setVariants(getVariantSelections(historicalPurchaseData.getHistoricalVariantDetail()));
        }
        if (productData != null) {
            model.setCurrency(productData.getCurrency());
        }
        model.setReceiptProductOptionSetModelList(ReceiptProductOptionSetModelUIMapper.INSTANCE.transform(transactionItem.getSelectedOptionSetList()));
        model.setPurchaseNote(transactionItem.getPurchaseNote());
        // Cancellable while the cutoff time has not passed and nothing has been refunded
        boolean cancellable = false;
        if (transactionItem.getCancelCutoffTime() != null) {
            long cancelCutoffTime = Long.valueOf(transactionItem.getCancelCutoffTime());
            cancellable = !new Date().after(new Date(cancelCutoffTime))
                    && !"F".equalsIgnoreCase(transactionItem.getRefundStatus())
                    && !"P".equalsIgnoreCase(transactionItem.getRefundStatus());
        }
        model.setCancellable(cancellable);
        model.setRefunded(refundStatus != STATUS_NOT_REFUNDED && refundOffset != NO_REFUND_OFFSET);
        if (model.isRefunded()) {
            List<RefundHistoryItem> refundedItems = transactionItem.getRefundedItems();
            RefundHistoryItem refundItem = refundedItems != null ? refundedItems.get(refundOffset) : null;
            String amountBeforeRefund = refundItem != null && refundItem.getAmountBeforeRefund() != null
                    ? refundItem.getAmountBeforeRefund() : "0";
            String amountAfterRefund = refundItem != null && refundItem.getAmountAfterRefund() != null
                    ? refundItem.getAmountAfterRefund() : "0";
            int refundedAmount = Integer.parseInt(amountBeforeRefund) - Integer.parseInt(amountAfterRefund);
            model.setAmount(Utils.INSTANCE.getFormattedMUAmount(String.valueOf(refundedAmount), model.getCurrency()));
            model.setQuantity(refundItem != null ? refundItem.getRefundedQuantity() : null);
        } else {
            String formattedAmount = null;
            CharSequence amountOff = productData != null ? productData.getAmountOffMinorUnits() : null;
            if (amountOff != null && !StringsKt.isBlank(amountOff)) {
                formattedAmount = String.format("-%s",
                        Utils.INSTANCE.getFormattedMUAmount(productData.getAmountOffMinorUnits(), productData.getCurrency()));
            } else if (transactionItem.getAmount() != null) {
                Amount amount = transactionItem.getAmount();
                String amountMinorUnits = amount.getAmountMinorUnits();
                OfferData offer = transactionItem.getOffer();
                double total = Double.parseDouble(offer != null ? offer.getProductNow() : amountMinorUnits)
                        * Integer.parseInt(transactionItem.getQuantity());
                formattedAmount = Utils.INSTANCE.getFormattedMUAmount(Double.valueOf(total), transactionItem.getAmount().getCurrency());
            }
            if (formattedAmount != null) {
                model.setAmount(formattedAmount);
            }
            model.setQuantity(transactionItem.getQuantity());
        }
        if (!StringUtils.INSTANCE.isEmpty(transactionItem.getNumSplits())
                && !StringUtils.INSTANCE.isEmpty(transactionItem.getPreSplitUnitPrice())) {
            model.setNumSplits(Integer.parseInt(transactionItem.getNumSplits()));
            Amount amount = transactionItem.getAmount();
            model.setPreSplitPriceFormatted(Utils.INSTANCE.getFormattedMUAmount(transactionItem.getPreSplitUnitPrice(),
                    amount != null ? amount.getCurrency() : null));
        }
        model.setHasDate(transactionItem.getDeliveryDate() != null);
        if (model.hasDate()) {
            model.setDate(transactionItem.getDeliveryDate());
            model.setDayOfWeek(Utils.INSTANCE.formatDate("EEE", null, transactionItem.getDeliveryDate()));
            model.setDayAndMonth(Utils.INSTANCE.formatDate("dd MMM", null, transactionItem.getDeliveryDate()));
        }
        model.setHasBeneficiary(transactionItem.getBeneficiaryId() != null);
        if (model.hasBeneficiary()) {
            model.setBeneficiaryId(transactionItem.getBeneficiaryId());
            if (beneficiaries != null) {
                for (Beneficiary beneficiary : beneficiaries) {
                    if (beneficiary.getId() == null || !beneficiary.getId().equalsIgnoreCase(transactionItem.getBeneficiaryId())) {
                        continue;
                    }
                    String beneficiaryName = "";
                    String firstName = beneficiary.getFirstName();
                    if (firstName != null) {
                        beneficiaryName = beneficiaryName + firstName;
                    }
                    String lastName = beneficiary.getLastName();
                    if (lastName != null) {
                        beneficiaryName = beneficiaryName + " " + lastName;
                    }
                    model.setBeneficiaryName(beneficiaryName);
                    model.setBeneficiaryImageURL(beneficiary.getImage());
                    break;
                }
            }
        }
        model.setMenuName(transactionItem.getProductGroupName());
        return model;
    }
    
    /**
     * Collection transform method.
     *
     * @param beneficiaries the optional list of beneficiaries related to the transaction item
     * @param itemsCollection the collection of transaction items to be transformed
     */
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.sylatix.labs.qkr.common.model.ReceiptProductModel> transform(@org.jetbrains.annotations.Nullable()
    java.util.List<com.sylatix.labs.qkr.api.data.TransactionItem> itemsCollection, @org.jetbrains.annotations.Nullable()
    java.util.List<com.sylatix.labs.qkr.api.data.Beneficiary> beneficiaries) {
        try {
            List<ReceiptProductModel> models;
            if (itemsCollection != null && !itemsCollection.isEmpty()) {
                models = new ArrayList<>(itemsCollection.size());
                for (TransactionItem transactionItem : itemsCollection) {
                    int refundStatus = getTransItemRefundStatus(transactionItem);
                    if (refundStatus != STATUS_NOT_REFUNDED
                            && (transactionItem.getRefundedItems() == null || transactionItem.getRefundedItems().isEmpty())) {
                        throw new RuntimeException("TransactionItem refunded with RefundedItems list empty/null");
                    }
                    // The purchased item itself, unless everything has been refunded
                    if (refundStatus != STATUS_FULLY_REFUNDED) {
                        ReceiptProductModel model = transform(transactionItem, beneficiaries);
                        if (model != null) {
                            models.add(model);
                        }
                    }
                    // One more model per refunded item
                    if (refundStatus != STATUS_NOT_REFUNDED && transactionItem.getRefundedItems() != null) {
                        int refundCount = transactionItem.getRefundedItems().size();
                        for (int refundOffset = 0; refundOffset < refundCount; refundOffset++) {
                            ReceiptProductModel model = transform(transactionItem, beneficiaries, refundOffset);
                            if (model != null) {
                                models.add(model);
                            }
                        }
                    }
                }
            } else {
                models = new ArrayList<>();
            }
            return models;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    
    /**
     * Get TransactionItem refund status
     */
    private final int getTransItemRefundStatus(com.sylatix.labs.qkr.api.data.TransactionItem transactionItem) {
        int refundStatus = STATUS_NOT_REFUNDED;
        if ("P".equalsIgnoreCase(transactionItem.getRefundStatus())) {
            refundStatus = STATUS_PARTIAL_REFUNDED;
        } else if ("F".equalsIgnoreCase(transactionItem.getRefundStatus())) {
            refundStatus = STATUS_FULLY_REFUNDED;
        }
        return refundStatus;
    }
    
    /**
     * Get variant selections as map
     */
    private final java.util.Map<java.lang.String, java.lang.String> getVariantSelections(com.sylatix.labs.qkr.api.data.HistoricalVariantDetail historicalVariantDetail) {
        if (historicalVariantDetail != null && historicalVariantDetail.getVariantDetails() != null
                && !historicalVariantDetail.getVariantDetails().isEmpty()) {
            List<VariantDetail> variantDetails = historicalVariantDetail.getVariantDetails();
            LinkedHashMap<String, String> selections = new LinkedHashMap<>(variantDetails.size());
            for (VariantDetail variantDetail : variantDetails) {
                String label = variantDetail.getLabel();
                if (label != null) {
                    String value = variantDetail.getValue();
                    if (value != null) {
                        selections.put(label, value);
                    }
                }
            }
            return selections;
        }
        return Collections.emptyMap();
    }
    
    /**
     * Rethrows a checked throwable without wrapping it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    private ReceiptProductModelUIMapper() {
        super();
    }
}
