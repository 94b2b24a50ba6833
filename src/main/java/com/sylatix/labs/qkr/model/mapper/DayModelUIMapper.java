/*
 * Converts a day DTO into the app's day model and back, either one item or a list at a time. The
 * forward path fills a missing currency and time zone from caller-supplied defaults, derives four
 * display strings from the date, and turns the string lock flag into a boolean. Beneficiaries go
 * through BeneficiaryModelUIMapper in both directions. The list form runs the single form once per
 * element, and the reverse form writes the stored fields back but not the derived display strings.
 */
package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.Day;
import com.sylatix.labs.qkr.common.model.DayModel;
import com.sylatix.labs.qkr.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

/**
 * Performing transformations needed to be done between the lib DTO to the app model
 */
public final class DayModelUIMapper {
  /**
   * Single shared instance; the private constructor keeps any other from being created.
   */
  public static final DayModelUIMapper INSTANCE = new DayModelUIMapper();

  private DayModelUIMapper() {
  }

  public final DayModel transform(Day day, String timeZone, String currency)
      throws Throwable {
    if (day == null) {
      throw new IllegalArgumentException("Cannot transform a null value");
    } else {
      DayModel dayModel = new DayModel();
      // The DTO's own currency wins, and the argument is used only when it is null.
      String currencyToUse = day.getCurrency();
      if (currencyToUse == null) {
        currencyToUse = currency;
      }

      dayModel.setCurrency(currencyToUse);
      dayModel.setBeneficiaries(BeneficiaryModelUIMapper.INSTANCE.transform(day.getBeneficiaries()));
      dayModel.setDate(day.getDate());
      String localDate = day.getDate();
      // All four display strings are formatted with the DTO's own time zone, not the fallback
      // picked further down, and each is left null when the date is null.
      dayModel.setDayOfWeek((String) (localDate != null ? Utils.INSTANCE
          .formatDate("EEE", day.getTimeZone(), localDate) : null));
      localDate = day.getDate();
      dayModel.setDayOfMonth((String) (localDate != null ? Utils.INSTANCE
          .formatDate("dd", day.getTimeZone(),
              localDate) : null));
      localDate = day.getDate();
      dayModel.setDayAndMonth((String) (localDate != null ? Utils.INSTANCE
          .formatDate("dd MMM", day.getTimeZone(), localDate)
          : null));
      localDate = day.getDate();
      dayModel.setMonth((String) (localDate != null ? Utils.INSTANCE
          .formatDate("MMM", day.getTimeZone(), localDate) : null));
      dayModel.setDayTotalMinorUnits(day.getDayTotalMinorUnits());
      // Case-insensitive match, so "TRUE" or "true" mean locked, while null, "false" or any other
      // text mean unlocked.
      dayModel.setLocked(StringsKt.equals("true", day.getLocked(), true));
      String modelTimeZone = day.getTimeZone();
      if (modelTimeZone == null) {
        modelTimeZone = timeZone;
      }

      dayModel.setTimeZone(modelTimeZone);
      return dayModel;
    }
  }

  public final List<DayModel> transform(List<Day> daysList, String timeZone, String currency)
      throws Throwable {
    List<DayModel> dayModels;
    // Null and empty input both return a new empty list, and a null element makes the single
    // transform throw IllegalArgumentException.
    if (daysList != null && !daysList.isEmpty()) {
      dayModels = new ArrayList<>(daysList.size());
      for (Day day : daysList) {
        dayModels.add(INSTANCE.transform(day, timeZone, currency));
      }
    } else {
      dayModels = new ArrayList<>();
    }
    return dayModels;
  }

  public final Day reverseTransform(DayModel dayModel) {
    if (dayModel == null) {
      throw new IllegalArgumentException("Cannot transform a null value");
    } else {
      Day day = new Day();
      day.setCurrency(dayModel.getCurrency());
      day.setDate(dayModel.getDate());
      day.setDayTotalMinorUnits(dayModel.getDayTotalMinorUnits());
      // Writes the flag back as "true" or "false", which the forward transform reads again as the
      // same boolean.
      day.setLocked(String.valueOf(dayModel.isLocked()));
      day.setTimeZone(dayModel.getTimeZone());
      day.setBeneficiaries(BeneficiaryModelUIMapper.INSTANCE.reverseTransform(dayModel.getBeneficiaries()));
      return day;
    }
  }
}
