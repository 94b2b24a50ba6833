package com.sylatix.labs.qkr.common.event;

import com.sylatix.labs.qkr.common.model.BeneficiaryModel;

import kotlin.Metadata;

@Metadata(d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u000f\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\u0002\u0010\u0004R\u0013\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007", d2 = {"Lcom/sylatix/labs/qkr/common/event/BeneficiaryChosenEvent;", "", "beneficiaryModel", "Lcom/sylatix/labs/qkr/common/model/BeneficiaryModel;", "(Lcom/sylatix/labs/qkr/common/model/BeneficiaryModel;)V", "getBeneficiaryModel", "()Lcom/sylatix/labs/qkr/common/model/BeneficiaryModel;", "common_prodRelease"})
public final class BeneficiaryChosenEvent {
    private final BeneficiaryModel beneficiaryModel;

    public final BeneficiaryModel getBeneficiaryModel() {
        return this.beneficiaryModel;
    }

    public BeneficiaryChosenEvent(BeneficiaryModel beneficiaryModel) {
        this.beneficiaryModel = beneficiaryModel;
    }
}
