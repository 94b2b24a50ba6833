/*
 * Converts external discount DTOs into app models and back, with a list form for each direction
 * that calls the single form once per element. On the forward path the currency comes from the
 * caller, not from the DTO, and the free-text type is reduced to one of two enum values. The
 * single reverse transform is private and is used by the public list reverse transform.
 */
package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.ExternalDiscount;
import com.sylatix.labs.qkr.common.model.ExternalDiscountModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ExternalDiscountModelUIMapper {
  /**
   * Single shared instance; the private constructor keeps any other from being created.
   */
  public static final ExternalDiscountModelUIMapper INSTANCE = new ExternalDiscountModelUIMapper();

  private ExternalDiscountModelUIMapper() {
  }

  public final ExternalDiscountModel transform(ExternalDiscount externalDiscount,
                                               String currency) {
    if (externalDiscount == null) {
      throw new IllegalArgumentException("Cannot transform a null value");
    } else {
      ExternalDiscountModel externalDiscountModel = new ExternalDiscountModel();
      externalDiscountModel.setName(externalDiscount.getName());
      externalDiscountModel.setAmount(externalDiscount.getAmount());
      externalDiscountModel.setCurrency(currency);
      externalDiscountModel.setTotalAmount(externalDiscount.getTotalAmount());
      // Case-insensitive match on the enum name. "discount" or "DISCOUNT" give DISCOUNT, while
      // null, "gift_card" or any other text fall to GIFT_CARD.
      externalDiscountModel.setType(StringsKt.equals(externalDiscount.getType(),
          ExternalDiscountModel.DiscountType.DISCOUNT.name(), true) ?
          ExternalDiscountModel.DiscountType.DISCOUNT :
          ExternalDiscountModel.DiscountType.GIFT_CARD);
      return externalDiscountModel;
    }
  }

  private final ExternalDiscount reverseTransform(ExternalDiscountModel externalDiscountModel)
      throws Throwable {
    if (externalDiscountModel == null) {
      throw new IllegalArgumentException("Cannot transform a null value");
    } else {
      ExternalDiscount exDiscount = new ExternalDiscount();
      exDiscount.setName(externalDiscountModel.getName());
      exDiscount.setAmount(externalDiscountModel.getAmount());
      // The model's currency is not copied back, so a later forward transform takes it from the
      // caller again.
      exDiscount.setTotalAmount(externalDiscountModel.getTotalAmount());
      // Any model type other than DISCOUNT, including null, is written as the GIFT_CARD name, so
      // the DTO only ever receives one of these two names.
      exDiscount.setType(Intrinsics.areEqual(externalDiscountModel.getType(),
          ExternalDiscountModel.DiscountType.DISCOUNT) ?
          ExternalDiscountModel.DiscountType.DISCOUNT.name() :
          ExternalDiscountModel.DiscountType.GIFT_CARD.name());
      return exDiscount;
    }
  }

  public final List<ExternalDiscountModel> transform(List<ExternalDiscount> externalDiscountList, String currency) {
    List<ExternalDiscountModel> discountModels;
    // Null or empty input returns a new empty list, and a null element throws
    // IllegalArgumentException from the single form.
    if (externalDiscountList != null && !externalDiscountList.isEmpty()) {
      discountModels = new ArrayList<>(externalDiscountList.size());
      for (ExternalDiscount externalDiscount : externalDiscountList) {
        discountModels.add(INSTANCE.transform(externalDiscount, currency));
      }
    } else {
      discountModels = new ArrayList<>();
    }
    return discountModels;
  }

  public final List<ExternalDiscount> reverseTransform(List<ExternalDiscountModel> externalDiscountList)
      throws Throwable {
    List<ExternalDiscount> discounts;
    // As in the forward list form, null or empty input returns a new empty list, and a null
    // element throws IllegalArgumentException from the private single form.
    if (externalDiscountList != null && !externalDiscountList.isEmpty()) {
      discounts = new ArrayList<>(externalDiscountList.size());
      for (ExternalDiscountModel externalDiscountModel : externalDiscountList) {
        discounts.add(INSTANCE.reverseTransform(externalDiscountModel));
      }
    } else {
      discounts = new ArrayList<>();
    }
    return discounts;
  }
}
