package com.sylatix.labs.qkr.common.event;

import com.sylatix.labs.qkr.common.model.TimeSlotModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007", d2 = {"Lcom/sylatix/labs/qkr/common/event/TimeSlotSelectedEvent;", "", "timeSlot", "Lcom/sylatix/labs/qkr/common/model/TimeSlotModel;", "(Lcom/sylatix/labs/qkr/common/model/TimeSlotModel;)V", "getTimeSlot", "()Lcom/sylatix/labs/qkr/common/model/TimeSlotModel;", "common_prodRelease"})
public final class TimeSlotSelectedEvent {
    private final TimeSlotModel timeSlot;

    public final TimeSlotModel getTimeSlot() {
        return this.timeSlot;
    }

    public TimeSlotSelectedEvent(TimeSlotModel timeSlotModel) {
        Intrinsics.checkParameterIsNotNull(timeSlotModel, "timeSlot");
        this.timeSlot = timeSlotModel;
    }
}
