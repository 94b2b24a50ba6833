/*
 * Builds discovery-list models from merchant DTOs, adding a formatted distance from the user, an
 * open or closed state, and coupon and reward counts. The work lives in the Companion, and the
 * static methods at the end forward to it. The list form maps every merchant and then sorts the
 * whole result with the comparator from MerchantFeatureMapper, so callers get sorted output rather
 * than input order. Whether a merchant is open is also decided by MerchantFeatureMapper.
 */
package com.sylatix.labs.qkr.model.mapper;

import android.location.Location;

import com.ech0s7r.android.log.Logger;
import com.sylatix.labs.qkr.api.data.Merchant;
import com.sylatix.labs.qkr.api.data.UserOutletInfo;
import com.sylatix.labs.qkr.common.model.DiscoverMerchantModel;
import com.sylatix.labs.qkr.common.utils.StringUtils;
import com.sylatix.labs.qkr.util.DistanceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DiscoverMerchantModelUIMapper extends MerchantFeatureMapper {
  public static final DiscoverMerchantModelUIMapper.Companion Companion =
      new DiscoverMerchantModelUIMapper.Companion(null);

  public static final class Companion {
    private Companion() {

    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Merchant and locale must be non-null or the Kotlin parameter check throws. Location may be
     * null, and in that case no distance is set.
     */
    public final DiscoverMerchantModel transform(Merchant
                                                      merchant, Location location, Locale locale) {
      Intrinsics.checkParameterIsNotNull(merchant, "merchant");
      Intrinsics.checkParameterIsNotNull(locale, "locale");
      DiscoverMerchantModel discoverMerchantModel = new DiscoverMerchantModel();
      discoverMerchantModel.setMerchantId(merchant.getMerchantId());
      discoverMerchantModel.setMerchantLocId(merchant.getMerchantLocId());
      discoverMerchantModel.setOutletId(merchant.getOutletId());
      discoverMerchantModel.setName(merchant.getMerchantName());
      discoverMerchantModel.setLocation(merchant.getLocName());
      discoverMerchantModel.setCategory(merchant.getCategory());
      discoverMerchantModel.setImageUrl(merchant.getMerchantIcon());
      // A distance needs the user's location and both merchant coordinates. The coordinates arrive
      // as strings and are parsed with Double.parseDouble, which throws NumberFormatException on
      // non-numeric text, so one bad coordinate fails the whole transform.
      if (location != null && merchant.getLatitude() != null &&
          merchant.getLongitude() != null) {
        DistanceUtils utils =
            DistanceUtils.INSTANCE;
        double userLatitude = location.getLatitude();
        double userLongitude = location.getLongitude();
        String merchantCoordinate = merchant.getLatitude();
        if (merchantCoordinate == null) {
          Intrinsics.throwNpe();
        }
        double merchantLatitude = Double.parseDouble(merchantCoordinate);
        merchantCoordinate = merchant.getLongitude();
        if (merchantCoordinate == null) {
          Intrinsics.throwNpe();
        }
        // User latitude and longitude go first, then the merchant's, with the locale passed
        // through for formatting.
        discoverMerchantModel.setDistance(utils.
            getDistanceFromUser(userLatitude,
                userLongitude,
                merchantLatitude,
                Double.parseDouble(merchantCoordinate),
                locale));
      }

      // Closed only when the merchant is not open and a closing reason is given
      boolean closed;
      if (!MerchantFeatureMapper.Companion.isMerchantOpen(merchant)) {
        CharSequence closedReason = merchant.getClosedReason();
        closed = closedReason != null && !kotlin.text.StringsKt.isBlank(closedReason);
      } else {
        closed = false;
      }

      discoverMerchantModel.setClosed(closed);
      UserOutletInfo uInfo = merchant.getUserOutletInfo();
      if (uInfo != null) {
        // A count is set only when its string is non-empty; otherwise the model keeps its default
        // value.
        if (!StringUtils.INSTANCE.isEmpty((CharSequence) uInfo.getAvailableCoupons())) {
          int availableCoupons;
          try {
            availableCoupons = Integer.parseInt(uInfo.getAvailableCoupons());
          } catch (NumberFormatException e) {
            Logger.e(e);
            availableCoupons = 0;
          }

          discoverMerchantModel.setAvailableCoupons(availableCoupons);
          // The coupon name is shown only for a single coupon. With availableCoupons "1" and
          // coupons [A, B], the name is A's; with "2", no name is set.
          if (uInfo.getCoupons() != null && !uInfo.getCoupons().isEmpty() && availableCoupons == 1) {
            discoverMerchantModel.setAvailableCouponName((uInfo.getCoupons().get(0).getName()));
          }
        }

        if (!StringUtils.INSTANCE.isEmpty((CharSequence) uInfo.getAvailableRewards())) {
          int availableRewards;
          try {
            availableRewards = Integer.parseInt(uInfo.getAvailableRewards());
          } catch (NumberFormatException e) {
            Logger.e(e);
            availableRewards = 0;
          }

          discoverMerchantModel.setAvailableRewards(availableRewards);
        }
      }

      return discoverMerchantModel;
    }

    /**
     * Null or empty input gives an empty list. The locale check runs first, so a null locale
     * throws even then.
     */
    public final List<DiscoverMerchantModel> transform(List<Merchant> merchants, Location pos, Locale locale) {
      Intrinsics.checkParameterIsNotNull(locale, "locale");
      List<DiscoverMerchantModel> merchantModels;
      if (merchants != null && !merchants.isEmpty()) {
        merchantModels = (List) (new ArrayList(merchants.size()));
        for (Merchant merchant : merchants) {
          merchantModels.add(this.transform(merchant, pos, locale));
        }
      } else {
        merchantModels = (List) (new ArrayList());
      }

      // Sorting happens in place on the new list after all items are mapped.
      Collections.sort(merchantModels, (Comparator) MerchantFeatureMapper.Companion.getMerchantModelComparator());
      return merchantModels;
    }
  }

  // Static forms of the companion's transforms, as Kotlin callers write them (DiscoverMerchantModelUIMapper.transform).

  public static DiscoverMerchantModel transform(Merchant merchant, Location location, Locale locale) {
    return Companion.transform(merchant, location, locale);
  }

  public static List<DiscoverMerchantModel> transform(List<Merchant> merchants, Location pos, Locale locale) {
    return Companion.transform(merchants, pos, locale);
  }
}
