package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.response.GetOrderCalendarResponse;
import com.sylatix.labs.qkr.common.model.OrderCalendarModel;

import kotlin.Metadata;

@Metadata(
   d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u00a8\u0006\u0007"},
   d2 = {"Lcom/sylatix/labs/qkr/model/mapper/OrderCalendarUIMapper;", "", "()V", "transform", "Lcom/sylatix/labs/qkr/common/model/OrderCalendarModel;", "response", "Lcom/sylatix/labs/qkr/api/response/GetOrderCalendarResponse;", "app_qkrProdKms"}
)
public final class OrderCalendarUIMapper {
   public static final OrderCalendarUIMapper INSTANCE;

   private OrderCalendarUIMapper() {
   }

   public final OrderCalendarModel transform(GetOrderCalendarResponse response) throws Throwable {
      if (response == null) {
         throw new IllegalArgumentException("Cannot transform a null value");
      } else {
         OrderCalendarModel it = new OrderCalendarModel();
         it.setBeneficiaries(BeneficiaryModelUIMapper.INSTANCE.transform(response.getBeneficiaries()));
         it.setCurrency(response.getCurrency());
         it.setDaylist(DayModelUIMapper.INSTANCE.transform(response.getDaylist(), response.getTimezone(), response.getCurrency()));
         it.setTimezone(response.getTimezone());
         return it;
      }
   }

   static {
      OrderCalendarUIMapper mapper = new OrderCalendarUIMapper();
      INSTANCE = mapper;
   }
}
