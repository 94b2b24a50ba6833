/*
 * Builds a nested grouping of a cart's items (days, each holding beneficiaries, each holding cart
 * items) and answers position-based queries over it for a flat list. The constructor picks the
 * item source from the cart and fills datedBeneficiaryList once; the queries afterwards only read
 * it. getItem, getDay, isHeader and isLastItem walk the same order: days in list order, then each
 * day's beneficiaries, then each beneficiary's items, counting one position per item and skipping
 * null lists. So position n means the same item in all four. isHeader and getDay express that walk
 * with this package's sequence helper functions; the others use nested loops.
 */
package com.sylatix.labs.qkr.screen.checkout;

import com.sylatix.labs.qkr.common.model.BeneficiaryModel;
import com.sylatix.labs.qkr.common.model.CartItemModel;
import com.sylatix.labs.qkr.common.model.CartModel;
import com.sylatix.labs.qkr.common.model.DayModel;
import com.sylatix.labs.qkr.common.utils.StringUtils;
import com.sylatix.labs.qkr.common.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class CartItemModelGroupedList {
    /**
     * Items chosen by the constructor; afterwards only their count is read, by getCount.
     */
    private final List<CartItemModel> cartItems;
    /**
     * The cart's own beneficiary models, searched by getBeneficiary; the grouping creates its own
     * beneficiary objects rather than reusing these.
     */
    private final List<BeneficiaryModel> beneficiaries;
    /**
     * Days kept in delivery-date order as they are inserted, each owning beneficiaries that own
     * the grouped items; every position query walks this list.
     */
    private final List<DayModel> datedBeneficiaryList;

    // Groups the cart items by delivery date and then by beneficiary, keeping the days in date order.
    public CartItemModelGroupedList(CartModel cartModel) {
        super();
        // A null cart is rejected up front with a message naming the parameter.
        if (cartModel == null) {
            throw new NullPointerException("cartModel");
        }
        // A POS cart shows only unpaid items, using the variant with split items when the split
        // list is non-null and non-empty; any other cart shows all its items. Example: a POS cart
        // with an empty split list uses getUserUnpaidItems.
        this.cartItems = cartModel.isPosCart()?(cartModel.getUserUnpaidSplitItems()!=null && !cartModel.getUserUnpaidSplitItems().isEmpty())?cartModel.getUserUnpaidItemsWithSplitItems():cartModel.getUserUnpaidItems():cartModel.getCartItems();
        this.beneficiaries = cartModel.getBeneficiaries();
        this.datedBeneficiaryList = new ArrayList<>();
        // A null item list leaves no days, so every query returns false or null and getCount
        // returns 0.
        if(cartItems!=null) {
            for (int i = 0, sz = cartItems.size(); i < sz; i ++) {
                CartItemModel cartItem = cartItems.get(i);
                String deliveryDate = cartItem.getDeliveryDate();
                boolean dateFound = false;
                // insertDayIndex stays -1 when no existing day is before this item's date, which
                // later puts a new day at the front.
                int insertDayIndex = -1;
                int lastFoundDateIndex = -1;
                for (int j = 0, sz2 = datedBeneficiaryList.size(); j < sz2; j ++) {
                    DayModel day = datedBeneficiaryList.get(j);
                    // Scanning the sorted days, this ends one past the last earlier day. Example:
                    // days Mon and Wed with an item for Tue: Mon is before, giving 1; Wed is not,
                    // so a new Tue day goes to index 1, between them.
                    if (Utils.INSTANCE.isBefore(day.getDate(), deliveryDate) && j > lastFoundDateIndex) {
                        insertDayIndex = j + 1;
                        lastFoundDateIndex = j;
                    }
                    // Two null dates count as the same day, so undated items share one group.
                    if (day.getDate() == null && deliveryDate == null || (day.getDate() != null && day.getDate().equals(deliveryDate))) {
                        boolean foundBeneficiary = false;
                        if(day.getBeneficiaries()!=null) {
                            // The loop below walks a copy of the day's beneficiaries rather than
                            // the day's own list.
                            List<BeneficiaryModel> dayBeneficiaries = new ArrayList<>();
                            Iterable<Integer> range = RangesKt.until(0,day.getBeneficiaries().size());
                            for(int index : range) {
                                dayBeneficiaries.add(day.getBeneficiaries().get(index));
                            }
                            for (BeneficiaryModel beneficiary : dayBeneficiaries) {
                                // Intrinsics.areEqual treats two null ids as equal, so items
                                // without a beneficiary id join a beneficiary whose id is null;
                                // the item is added to every matching beneficiary, not only the
                                // first.
                                if (beneficiary != null && Intrinsics.areEqual(beneficiary.getId(), cartItem.getBeneficiaryId())) {
                                    beneficiary.addCartItem(cartItem);
                                    foundBeneficiary = true;
                                }
                            }
                        }
                        // No beneficiary in this day matched, so a new one is appended after the
                        // existing ones, keeping first-seen order within the day.
                        if (!foundBeneficiary) {
                            BeneficiaryModel beneficiary = new BeneficiaryModel();
                            // An empty beneficiary id is not copied, so the new beneficiary keeps
                            // its default id.
                            if (!StringUtils.INSTANCE.isEmpty(cartItem.getBeneficiaryId())) {
                                beneficiary.setId(cartItem.getBeneficiaryId());
                            }
                            beneficiary.addCartItem(cartItem);
                            day.getBeneficiaries().add(beneficiary);
                        }
                        dateFound = true;
                    }
                }
                // No day has this date, so a new day is created holding one beneficiary with this
                // item.
                if (!dateFound) {
                    DayModel day = new DayModel();
                    // The date and its display fields are set only for a non-empty delivery date;
                    // for a null or empty one they are left unset.
                    if (!StringUtils.INSTANCE.isEmpty(deliveryDate)) {
                        day.setDate(deliveryDate);
                        String timezone;
                        // The cart's timezone wins; the device default zone is used only when the
                        // cart has none.
                        if(!StringUtils.INSTANCE.isEmpty(cartModel.getTimezone())) {
                            timezone = cartModel.getTimezone();
                        }
                        else {
                            TimeZone timeZone = TimeZone.getDefault();
                            timezone = timeZone.getID();
                        }
                        // The four fields are the same date formatted in that zone with different
                        // patterns: weekday, day of month, day with month, and month.
                        day.setDayOfWeek(Utils.INSTANCE.formatDate("EEE",timezone,deliveryDate));
                        day.setDayOfMonth(Utils.INSTANCE.formatDate("dd",timezone,deliveryDate));
                        day.setDayAndMonth(Utils.INSTANCE.formatDate("dd MMM",timezone,deliveryDate));
                        day.setMonth(Utils.INSTANCE.formatDate("MMM",timezone,deliveryDate));
                    }

                    // A new day always starts with a non-null beneficiaries list, which a later
                    // item on the same date appends to.
                    day.setBeneficiaries(new ArrayList<>());
                    BeneficiaryModel beneficiary = new BeneficiaryModel();
                    if(!StringUtils.INSTANCE.isEmpty(cartItem.getBeneficiaryId())) {
                        beneficiary.setId(cartItem.getBeneficiaryId());
                    }
                    beneficiary.addCartItem(cartItem);
                    day.getBeneficiaries().add(beneficiary);
                    // -1 means no earlier day, so the new day goes first; an index inside the list
                    // inserts before the next later day; an index equal to the size appends.
                    if(insertDayIndex==-1) {
                        datedBeneficiaryList.add(0,day);
                    }
                    else if(insertDayIndex<datedBeneficiaryList.size()) {
                        datedBeneficiaryList.add(insertDayIndex,day);
                    }
                    else {
                        datedBeneficiaryList.add(day);
                    }
                }
            }
        }
    }
    /**
     * Counts the source items, not the grouped ones; 0 when the cart supplied no list.
     */
    public final int getCount() {
        return cartItems!=null?cartItems.size():0;
    }
    // An item is a header when it is the first cart item of its beneficiary.
    public final boolean isHeader(int selectedCartItemIndex) {
        // With no days there is no position to look up, so every index reports false.
        if(datedBeneficiaryList == null || datedBeneficiaryList.isEmpty()) {
            return false;
        }
        // Maps a day index to the day at that index, so the index range can become a sequence of
        // days.
        class IsHeaderDayAt extends Lambda implements Function1 {
            public Object invoke(Object value) {
                return this.invoke(((Number)value).intValue());
            }

            public final DayModel invoke(int it) {
                return (DayModel) datedBeneficiaryList.get(it);
            }

            IsHeaderDayAt() {
                super(1);
            }
        }

        // Days with a null beneficiaries list are dropped before the walk.
        Sequence days = SequencesKt.map(CollectionsKt.asSequence(CollectionsKt.getIndices((Collection) datedBeneficiaryList)), (Function1) (new IsHeaderDayAt()));
        Iterator dayIterator = SequencesKt.filter(days,(Function1) IsHeaderHasBeneficiaries.INSTANCE).iterator();

        int index = 0;

        while(dayIterator.hasNext()) {
            DayModel day = (DayModel)dayIterator.next();
            // For one day, keeps the beneficiaries whose item list is non-null and flattens them
            // into each item's index within its beneficiary.
            Sequence beneficiariesWithItems = SequencesKt.filter(SequencesKt.map(CollectionsKt.asSequence(RangesKt.until(0, day.getBeneficiaries().size())),(Function1) (new IsHeaderBeneficiaryAt(day))),(Function1) IsHeaderBeneficiaryHasCartItems.INSTANCE);
            Iterator cartItemIndices = SequencesKt.flatMap(beneficiariesWithItems,(Function1) IsHeaderCartItemIndices.INSTANCE).iterator();

            // index counts flat positions across all days, while cartItemIndex restarts at 0 for
            // each beneficiary. Example: beneficiary A with two items and B with one give
            // positions 0, 1, 2 with cartItemIndex 0, 1, 0, so positions 0 and 2 are headers.
            while(cartItemIndices.hasNext()) {
                int cartItemIndex = (Integer) cartItemIndices.next();
                if (index == selectedCartItemIndex) {
                    return cartItemIndex == 0;
                }
                index++;
            }
        }
        // A position past the last item is not a header.
        return false;
    }
    /**
     * Reports whether the item at a flat position is the last of its beneficiary, walking the same
     * order and skipping the same null lists as isHeader. Example: when A holds two items,
     * position 1 has c equal to 1, the last index, so it returns true; positions out of range
     * return false.
     */
    public final boolean isLastItem(int selectedCartItemIndex) {
        if(datedBeneficiaryList==null || datedBeneficiaryList.isEmpty()) {
            return false;
        }
        int count = 0;
        for(int d=0, count2=datedBeneficiaryList.size(); d<count2; d++) {
            DayModel day = datedBeneficiaryList.get(d);
            if(day.getBeneficiaries()!=null) {
                for(int b=0, count3=day.getBeneficiaries().size(); b<count3; b++) {
                    BeneficiaryModel beneficiary = day.getBeneficiaries().get(b);
                    if(beneficiary.getCartItems()!=null) {
                        for(int c=0, count4=beneficiary.getCartItems().size(); c<count4; c++) {
                            if(count==selectedCartItemIndex) {
                                return c==beneficiary.getCartItems().size()-1;
                            }
                            count++;
                        }
                    }
                }
            }
        }
        return false;
    }
    /**
     * Resolves a flat position to its item together with the day and beneficiary holding it;
     * returns null for an empty grouping or a position past the last item.
     */
    public final ItemInfo getItem(int selectedCartItemIndex) {
        if(datedBeneficiaryList==null || datedBeneficiaryList.isEmpty()) {
            return null;
        }
        else {
            int count = 0;
            for(int d=0, count2=datedBeneficiaryList.size(); d<count2; d++) {
                DayModel day = datedBeneficiaryList.get(d);
                if(day.getBeneficiaries()!=null) {
                    for(int b=0, count3=day.getBeneficiaries().size(); b<count3; b++) {
                        BeneficiaryModel beneficiary = day.getBeneficiaries().get(b);
                        if(beneficiary.getCartItems()!=null) {
                            for(int c=0, count4=beneficiary.getCartItems().size(); c<count4; c++) {
                                if(count==selectedCartItemIndex) {
                                    CartItemModel cartItem = beneficiary.getCartItems().get(c);
                                    return new ItemInfo(cartItem,day,beneficiary);
                                }
                                count++;
                            }
                        }
                    }
                }
            }
            return null;
        }
    }

    /**
     * Returns the day holding the item at a flat position, or null when there are no days or the
     * position is out of range.
     */
    public final DayModel getDay(int position) {
        if(datedBeneficiaryList==null || datedBeneficiaryList.isEmpty()) {
            return null;
        }
        else {
            // Same index-to-day mapping as in isHeader.
            class GetDayDayAt extends Lambda implements Function1 {

                public Object invoke(Object value) {
                    return this.invoke(((Number)value).intValue());
                }

                public final DayModel invoke(int it) {
                    return (DayModel) datedBeneficiaryList.get(it);
                }

                GetDayDayAt() {
                    super(1);
                }
            }

            Sequence days = SequencesKt.map(CollectionsKt.asSequence((Iterable)kotlin.collections.CollectionsKt.getIndices(datedBeneficiaryList)),new GetDayDayAt());
            Iterator dayIterator = SequencesKt.filter(days,GetDayHasBeneficiaries.INSTANCE).iterator();

            int index = 0;

            while(dayIterator.hasNext()) {
                DayModel day = (DayModel)dayIterator.next();
                Sequence beneficiariesWithItems = SequencesKt.filter(SequencesKt.map(CollectionsKt.asSequence((Iterable<Integer>) RangesKt.until(0, day.getBeneficiaries().size())),(Function1) (new GetDayBeneficiaryAt(day))),(Function1) GetDayBeneficiaryHasCartItems.INSTANCE);
                Iterator cartItemIndices = SequencesKt.flatMap(beneficiariesWithItems,GetDayCartItemIndices.INSTANCE).iterator();

                while(cartItemIndices.hasNext()) {
                    // Only the number of items matters here, so the index value is discarded.
                    cartItemIndices.next();
                    if (index == position) {
                        return day;
                    }
                    ++index;
                }
            }
            return null;
        }
    }

    /**
     * Finds the cart's beneficiary whose id equals the given one's, so a grouping beneficiary,
     * which carries just an id and items, can be matched to the cart's own model. Returns the
     * first match, or null when the argument is null, its id is empty, the cart has no beneficiary
     * list, or nothing matches.
     */
    public final BeneficiaryModel getBeneficiary(BeneficiaryModel beneficiary) {
        String id = beneficiary!=null?beneficiary.getId():null;
        if(!StringUtils.INSTANCE.isEmpty(id) && beneficiaries!=null) {
            Collection<BeneficiaryModel> matches = new ArrayList<>();
            for (BeneficiaryModel match : beneficiaries) {
                if (Intrinsics.areEqual(id, match.getId())) {
                    matches.add(match);
                }
            }
            Iterator<BeneficiaryModel> matchIterator = matches.iterator();
            if (matchIterator.hasNext()) {
                return matchIterator.next();
            }
        }
        return null;
    }

    /**
     * Result of getItem, holding three references in final fields; the constructor rejects any
     * null part with an exception naming it.
     */
    public final class ItemInfo {
        private final CartItemModel cartItem;
        private final DayModel day;
        private final BeneficiaryModel beneficiary;

        public ItemInfo(CartItemModel cartItem, DayModel day, BeneficiaryModel beneficiary) {
            if (cartItem == null) {
                throw new NullPointerException("cartItem");
            }

            if (day == null) {
                throw new NullPointerException("day");
            }
            else if (beneficiary == null) {
                throw new NullPointerException("beneficiary");
            }
            else {
                this.cartItem = cartItem;
                this.day = day;
                this.beneficiary = beneficiary;
            }
        }

        public final BeneficiaryModel getBeneficiary() {
            return this.beneficiary;
        }

        public final CartItemModel getCartItem() {
            return this.cartItem;
        }

        public final DayModel getDay() {
            return this.day;
        }
    }
}
