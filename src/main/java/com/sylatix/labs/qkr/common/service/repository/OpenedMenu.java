/*
 * Holds one menu opened for ordering: a product group with its full product list, plus the user's
 * choices (beneficiary, delivery day, time slot, coupon and close flags, favorites). The full list
 * is kept as given, and parseMenu derives a map from category to products from it, keeping only
 * products available for the current delivery day. The map is built in the constructor, when no
 * delivery date is set yet, and rebuilt by setDeliveryDateAndDayOffset, so category lookups
 * reflect the last day set.
 */
package com.sylatix.labs.qkr.common.service.repository;

import com.sylatix.labs.qkr.api.data.Beneficiary;
import com.sylatix.labs.qkr.api.data.Day;
import com.sylatix.labs.qkr.api.data.Favorite;
import com.sylatix.labs.qkr.api.data.ProductData;
import com.sylatix.labs.qkr.api.data.ProductGroup;
import com.sylatix.labs.qkr.api.data.TimeSlot;
import com.sylatix.labs.qkr.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class OpenedMenu implements Serializable {
    /**
     * A value of -1 means no weekday has been chosen and turns weekday filtering off. Any other
     * value indexes the Monday..Friday table in isProductAvailableOnDateOrDay, so it must be 0 to
     * 4 there.
     */
    private int dayOffset;
    private final ProductGroup productGroup;
    private final List<ProductData> productDataList;
    /**
     * Maps each category name to its available products, in first-seen order. The map is replaced
     * whole rather than edited, so a reference obtained earlier keeps the old filtering.
     */
    private Map<String, ? extends List<ProductData>> productsByCategoryMap;
    private Beneficiary selectedBeneficiary;
    private Day deliveryDate;
    private TimeSlot selectedTimeSlot;
    private boolean isMenuFromCoupon;
    private boolean isMenuMustBeClosed;
    private List<Favorite> favorites;

    public OpenedMenu(ProductGroup productGroup, List<ProductData> productDataList) {
        Intrinsics.checkParameterIsNotNull(productGroup, "productGroup");
        Intrinsics.checkParameterIsNotNull(productDataList, "productDataList");
        // Starts unset so the first parse below does no weekday filtering. deliveryDate is also
        // still null here, so every product passes the availability test.
        this.dayOffset = -1;
        this.productGroup = productGroup;
        this.productDataList = productDataList;
        this.productsByCategoryMap = parseMenu(this.productDataList);
    }

    public final List<ProductData> getProductDataList() { return productDataList; }

    public final ProductGroup getProductGroup() { return productGroup; }

    /**
     * Returns the current derived map itself, not a copy; the next setDeliveryDateAndDayOffset
     * replaces it.
     */
    public final Map<String, List<ProductData>> getProductsByCategoryMap() {
        return (Map<String, List<ProductData>>) this.productsByCategoryMap;
    }

    private void setProductsByCategoryMap(Map<String, ? extends List<ProductData>> value) {
        this.productsByCategoryMap = value;
    }

    public final Beneficiary getSelectedBeneficiary() { return selectedBeneficiary; }

    public final void setSelectedBeneficiary(Beneficiary value) { selectedBeneficiary = value; }

    public final Day getDeliveryDate() { return deliveryDate; }

    private void setDeliveryDate(Day value) { deliveryDate = value; }

    public final TimeSlot getSelectedTimeSlot() { return selectedTimeSlot; }

    public final void setSelectedTimeSlot(TimeSlot value) { selectedTimeSlot = value; }

    public final boolean isMenuMustBeClosed() { return isMenuMustBeClosed; }

    public final void setMenuMustBeClosed(boolean value) { isMenuMustBeClosed = value; }

    public final boolean isMenuFromCoupon() { return isMenuFromCoupon; }

    public final void setMenuFromCoupon(boolean value) { isMenuFromCoupon = value; }

    /**
     * Stores the day and its weekday offset, then re-filters the full product list. For example,
     * offset 0 with a dated delivery keeps only products whose availableDays mention Mon, or, for
     * products without availableDays, those whose availableDates contain the date string.
     */
    public final void setDeliveryDateAndDayOffset(Day deliveryDate, int dayOffset) {
        Intrinsics.checkParameterIsNotNull(deliveryDate, "deliveryDate");
        setDeliveryDate(deliveryDate);
        this.dayOffset = dayOffset;

        // The rebuild is needed because the map was filtered for the previous day; without it,
        // category lists and positions would still describe the old product set.
        productsByCategoryMap = parseMenu(productDataList);
    }

    /**
     * Returns null for a category that has no available product.
     */
    public final List<ProductData> getProductListForCategory(String category) {
        Intrinsics.checkParameterIsNotNull(category, "category");
        Map<String, ? extends List<ProductData>> productsByCategoryMap = this.productsByCategoryMap;
        if (productsByCategoryMap == null) {
            Intrinsics.throwNpe();
        }

        return productsByCategoryMap.get(category);
    }

    /**
     * Looks up the category's filtered list and indexes into it. An unknown category gives null,
     * while a position outside the list throws from List.get.
     */
    public final ProductData getProductByPosition(String category, int productPosition) {
        Intrinsics.checkParameterIsNotNull(category, "category");
        Map<String, ? extends List<ProductData>> productsByCategoryMap = this.productsByCategoryMap;
        if (productsByCategoryMap == null) {
            Intrinsics.throwNpe();
        }
        List<ProductData> productList = productsByCategoryMap.get(category);

        return (productList != null) ? productList.get(productPosition) : null;
    }

    /**
     * Works in two passes: first it drops products unavailable for the current day, then it groups
     * the rest by category. The LinkedHashMap keeps categories in the order of their first
     * product, and each category's list keeps the input order.
     */
    private Map<String, List<ProductData>> parseMenu(List<ProductData> productDataList) {
        Map<String, List<ProductData>> parsedMenu = new LinkedHashMap<>();
        List<ProductData> filteredMenu = new ArrayList<>();
        for (ProductData productData : productDataList) {
            if (isProductAvailableOnDateOrDay(productData)) {
                filteredMenu.add(productData);
            }
        }
        for (ProductData productData : filteredMenu) {
            if (parsedMenu.containsKey(productData.getCategory())) {
                List<ProductData> productList = parsedMenu.get(productData.getCategory());
                if (productList != null) {
                    productList.add(productData);
                }
            } else {
                List<ProductData> productList1 = new ArrayList<>();
                productList1.add(productData);
                String category = productData.getCategory();
                // A null category is never put as a key, so such a product misses containsKey
                // every time and is left out of the map.
                if (category != null) {
                    parsedMenu.put(category, productList1);
                }
            }
        }

        return parsedMenu;
    }

    /**
     * Returns true, meaning no filtering, when there is no delivery date, its date string is
     * empty, or dayOffset is -1. Otherwise availableDays takes precedence over availableDates, and
     * a product with neither is unavailable.
     */
    private boolean isProductAvailableOnDateOrDay(ProductData productData) {
        boolean available = true;
        if (deliveryDate != null) {
            StringUtils stringUtils = StringUtils.INSTANCE;
            Day day = deliveryDate;
            if (day == null) {
                Intrinsics.throwNpe();
            }
            if (!stringUtils.isEmpty((CharSequence) day.getDate())) {
                if (dayOffset != -1) {
                    boolean adaptedFrequency;

                    StringUtils stringUtils1 = StringUtils.INSTANCE;
                    String availableDays = productData.getAvailableDays();
                    // Weekday rule: day names are matched as case-sensitive substrings. For
                    // example, "Mon,Thu" sets array[0] and array[3], so dayOffset 3 yields true
                    // and dayOffset 1 yields false. There are no entries for weekend days.
                    if (!stringUtils1.isEmpty((CharSequence) availableDays)) {
                        // Indexes 0..4 stand for Monday..Friday
                        boolean[] array = new boolean[5];

                        String availableDays1 = productData.getAvailableDays();
                        if (availableDays1 == null) {
                            Intrinsics.throwNpe();
                        }
                        if (StringsKt.contains((CharSequence) availableDays1, "Mon", false)) {
                            array[0] = true;
                        }
                        String availableDays2 = productData.getAvailableDays();
                        if (availableDays2 == null) {
                            Intrinsics.throwNpe();
                        }
                        if (StringsKt.contains((CharSequence) availableDays2, "Tue", false)) {
                            array[1] = true;
                        }
                        String availableDays3 = productData.getAvailableDays();
                        if (availableDays3 == null) {
                            Intrinsics.throwNpe();
                        }
                        if (StringsKt.contains((CharSequence) availableDays3, "Wed", false)) {
                            array[2] = true;
                        }
                        String availableDays4 = productData.getAvailableDays();
                        if (availableDays4 == null) {
                            Intrinsics.throwNpe();
                        }
                        if (StringsKt.contains((CharSequence) availableDays4, "Thu", false)) {
                            array[3] = true;
                        }
                        String availableDays5 = productData.getAvailableDays();
                        if (availableDays5 == null) {
                            Intrinsics.throwNpe();
                        }
                        if (StringsKt.contains((CharSequence) availableDays5, "Fri", false)) {
                            array[4] = true;
                        }
                        // dayOffset must be 0..4 here; any other value apart from -1 throws
                        // ArrayIndexOutOfBoundsException.
                        adaptedFrequency = array[dayOffset];

                    }
                    else if (!StringUtils.INSTANCE.isEmpty((CharSequence) productData.getAvailableDates())) {
                        Day day1 = deliveryDate;
                        if (day1 == null) {
                            Intrinsics.throwNpe();
                        }
                        String deliveryYYMMDD = day1.getDate();

                        if (deliveryYYMMDD != null) {
                            String availableDates = productData.getAvailableDates();
                            if (availableDates == null) {
                                Intrinsics.throwNpe();
                            }
                            // Date rule: this is a plain substring test, so the delivery date
                            // string must appear verbatim somewhere in the availableDates text.
                            adaptedFrequency = StringsKt.contains((CharSequence) availableDates, deliveryYYMMDD, false);
                        }
                        else {
                            adaptedFrequency = false;
                        }
                    }
                    else {
                        adaptedFrequency = false;
                    }

                    available = adaptedFrequency;
                }
            }
        }
        return available;
    }

    public final void setFavorites(List<Favorite> favorites) {
        Intrinsics.checkParameterIsNotNull(favorites, "favorites");
        this.favorites = favorites;
    }

    public final List<Favorite> getFavorites() {
        return favorites;
    }

    /**
     * Empties the stored favorites list in place, so the list object passed to setFavorites is
     * emptied too. Does nothing if favorites were never set.
     */
    public final void removeFavorites() {
        if (favorites != null) {
            List<Favorite> favorites2 = favorites;
            if (favorites2 == null) {
                Intrinsics.throwNpe();
            }
            if (!favorites2.isEmpty()) {
                List<Favorite> favorites3 = favorites;
                if (favorites3 == null) {
                    Intrinsics.throwNpe();
                }
                favorites3.clear();
            }
        }
    }
}
