// Stand-in backend server (not a library): the computed rules - distances, opening hours, time
// slots, cart totals with tax, tip, coupons and credits, split shares, coupon and credit status.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class Rules {
    static final int MAX_VERIFY_ATTEMPTS = 3;

    private Rules() {
    }

    /** Great-circle distance in km. */
    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    static boolean isOpen(XmlElement outlet) {
        return isOpenAt(outlet, LocalTime.now());
    }

    static boolean isOpenAt(XmlElement outlet, LocalTime t) {
        LocalTime opens = LocalTime.parse(outlet.attr("Opens", "00:00"));
        LocalTime closes = LocalTime.parse(outlet.attr("Closes", "23:59"));
        return !t.isBefore(opens) && !t.isAfter(closes);
    }

    /** Collection slots from now + lead time, for the outlet's configured number of days. */
    static List<String> timeSlots(XmlElement outlet, LocalDateTime now) {
        List<String> out = new ArrayList<>();
        XmlElement ts = outlet.child("TimeSlots");
        if (ts == null) return out;
        LocalTime start = LocalTime.parse(ts.attr("Start"));
        LocalTime end = LocalTime.parse(ts.attr("End"));
        int step = ts.integer("IntervalMinutes", 15);
        LocalDateTime earliest = now.plusMinutes(ts.integer("LeadMinutes", 0));
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm");
        for (int d = 0; d < ts.integer("Days", 1); d++) {
            LocalDate day = now.toLocalDate().plusDays(d);
            for (LocalDateTime s = day.atTime(start); !s.toLocalTime().isAfter(end) && s.toLocalDate().equals(day); s = s.plusMinutes(step)) {
                if (!s.isBefore(earliest)) out.add(s.format(f));
            }
        }
        return out;
    }

    // ---------- totals ----------

    static final class Totals {
        BigDecimal subtotal = BigDecimal.ZERO, tax = BigDecimal.ZERO, tip = BigDecimal.ZERO, discount = BigDecimal.ZERO,
                credits = BigDecimal.ZERO, total = BigDecimal.ZERO, paid = BigDecimal.ZERO, outstanding = BigDecimal.ZERO,
                yourShare = BigDecimal.ZERO;
    }

    static BigDecimal subtotal(Store.Cart c) {
        BigDecimal s = BigDecimal.ZERO;
        for (Store.CartItem i : c.items) if (!i.cancelled) s = s.add(i.total());
        return Store.money(s);
    }

    static Totals totals(Store store, Store.Cart c, Store.User viewer) {
        XmlElement outlet = store.outlets.get(c.outletId);
        Totals t = new Totals();
        t.subtotal = subtotal(c);
        for (String id : c.couponIds) {
            Store.ClippedCoupon cc = clippedCoupon(store, c, id);
            if (cc != null) t.discount = t.discount.add(couponDiscount(store, c, cc));
        }
        t.discount = Store.money(t.discount.min(t.subtotal));
        // tax is on the subtotal after the coupons
        BigDecimal taxed = t.subtotal.subtract(t.discount);
        BigDecimal rate = new BigDecimal(outlet.attr("TaxRate", "0"));
        boolean included = outlet.flag("TaxIncluded");
        BigDecimal gross;
        if (included) {
            t.tax = Store.money(taxed.subtract(taxed.divide(BigDecimal.ONE.add(rate), 10, RoundingMode.HALF_UP)));
            gross = t.subtotal;
        } else {
            t.tax = Store.money(taxed.multiply(rate));
            gross = t.subtotal.add(t.tax);
        }
        BigDecimal left = gross.subtract(t.discount);
        Store.User owner = store.users.get(c.ownerId);
        if (owner != null) {
            for (String id : c.creditIds) {
                Store.UserCredit uc = userCredit(owner, id);
                if (uc != null && creditUsable(uc, t.subtotal)) t.credits = t.credits.add(uc.amount);
            }
        }
        t.credits = Store.money(t.credits.min(left));
        if (c.tipAmount != null) t.tip = Store.money(c.tipAmount);
        else if (c.tipPercent != null) t.tip = tipOf(t.subtotal, c.tipPercent);
        t.total = Store.money(left.subtract(t.credits).add(t.tip).max(BigDecimal.ZERO));
        for (BigDecimal p : c.paidBy.values()) t.paid = t.paid.add(p);
        t.paid = Store.money(t.paid);
        t.outstanding = Store.money(t.total.subtract(t.paid).max(BigDecimal.ZERO));
        t.yourShare = viewer == null ? t.outstanding : shareOf(store, c, viewer, t);
        return t;
    }

    /** A user's points on a merchant's reward scheme, from the user's orders there. */
    static int points(Store store, Store.User u, XmlElement merchant, XmlElement scheme) {
        int points = 0;
        for (Store.Order o : store.orders.values()) {
            if (u.id.equals(o.userId) && merchant.attr("MerchantId").equals(store.outletMerchant.get(o.outletId))) {
                points += o.subtotal.intValue() * scheme.integer("PointsPerUnit", 1);
            }
        }
        return points;
    }

    /** A percentage tip on a subtotal. */
    static BigDecimal tipOf(BigDecimal subtotal, BigDecimal percent) {
        return Store.money(subtotal.multiply(percent).divide(BigDecimal.valueOf(100), 10, RoundingMode.HALF_UP));
    }

    static BigDecimal shareOf(Store store, Store.Cart c, Store.User u) {
        return shareOf(store, c, u, totalsNoShare(store, c));
    }

    private static Totals totalsNoShare(Store store, Store.Cart c) {
        return totals(store, c, null);
    }

    /**
     * What a user still owes. Order-ahead carts: everything. Table carts split N ways: total / N
     * for each split member. Otherwise the items the user claimed, plus the user's part of items
     * split between people, scaled from subtotal to total (tax, tip, discounts, credits).
     */
    static BigDecimal shareOf(Store store, Store.Cart c, Store.User u, Totals t) {
        BigDecimal paid = c.paidBy.getOrDefault(u.id, BigDecimal.ZERO);
        if (!isTable(c)) return t.outstanding;
        BigDecimal due;
        if (c.numberOfSplits > 0) {
            java.util.Collection<String> splitters = c.splitUsers.isEmpty() ? c.members : c.splitUsers;
            boolean in = splitters.contains(u.id);
            due = in ? t.total.divide(BigDecimal.valueOf(c.numberOfSplits), 2, RoundingMode.HALF_UP) : BigDecimal.ZERO;
            // the last of the N to pay takes what rounding left over, so the shares add up to the total
            long unpaid = splitters.stream().filter(id -> !c.paidBy.containsKey(id)).count();
            if (in && splitters.size() == c.numberOfSplits && unpaid == 1 && !c.paidBy.containsKey(u.id)) return t.outstanding;
        } else {
            BigDecimal mine = BigDecimal.ZERO;
            boolean anyAssigned = false;
            for (Store.CartItem i : c.items) {
                if (i.cancelled) continue;
                if (i.numberOfSplits > 0) {
                    anyAssigned = true;
                    if (i.splitUsers.contains(u.id)) mine = mine.add(i.total().divide(BigDecimal.valueOf(i.numberOfSplits), 10, RoundingMode.HALF_UP));
                } else if (i.claimedBy != null) {
                    anyAssigned = true;
                    if (i.claimedBy.equals(u.id)) mine = mine.add(i.total());
                }
            }
            if (!anyAssigned) return t.outstanding;   // nothing claimed or split yet: one pays all
            due = t.subtotal.signum() == 0 ? BigDecimal.ZERO
                    : t.total.multiply(mine).divide(t.subtotal, 2, RoundingMode.HALF_UP);
        }
        return Store.money(due.subtract(paid).max(BigDecimal.ZERO).min(t.outstanding));
    }

    static boolean isTable(Store.Cart c) {
        return isTableType(c.type);
    }

    static boolean isTableType(String type) {
        return "PAY_AT_TABLE".equals(type) || "BAR_TAB".equals(type);
    }

    // ---------- coupons and credits ----------

    static Store.ClippedCoupon clippedCoupon(Store store, Store.Cart c, String id) {
        Store.User owner = store.users.get(c.ownerId);
        if (owner == null) return null;
        for (Store.ClippedCoupon cc : owner.coupons) if (cc.id.equals(id)) return cc;
        return null;
    }

    static String couponStatus(Store.ClippedCoupon cc, XmlElement orig) {
        if ("USED".equals(cc.status)) return "USED";
        if (LocalDate.parse(orig.attr("Expiry", "2999-12-31")).isBefore(LocalDate.now())) return "EXPIRED";
        return "UNUSED";
    }

    /** Why a coupon can't be used on a cart, or null when it can. */
    static String couponProblem(Store store, Store.Cart c, Store.ClippedCoupon cc) {
        XmlElement orig = store.couponOriginators.get(cc.originatorId);
        String status = couponStatus(cc, orig);
        if (!"UNUSED".equals(status)) return "This offer is " + status.toLowerCase();
        XmlElement m = store.merchantOfOutlet(c.outletId);
        if (orig.attr("MerchantId") != null && !orig.attr("MerchantId").equals(m.attr("MerchantId"))) {
            return "This offer is not valid here";
        }
        BigDecimal base = couponBase(c, orig);
        if (base.compareTo(Store.money(orig.attr("MinSpend"))) < 0) return "Spend at least " + orig.attr("MinSpend") + " to use this offer";
        return null;
    }

    private static BigDecimal couponBase(Store.Cart c, XmlElement orig) {
        String productId = orig.attr("ProductId");
        if (productId == null) return subtotal(c);
        BigDecimal s = BigDecimal.ZERO;
        for (Store.CartItem i : c.items) if (!i.cancelled && productId.equals(i.productId)) s = s.add(i.total());
        return s;
    }

    static BigDecimal couponDiscount(Store store, Store.Cart c, Store.ClippedCoupon cc) {
        if (couponProblem(store, c, cc) != null) return BigDecimal.ZERO;
        XmlElement orig = store.couponOriginators.get(cc.originatorId);
        BigDecimal base = couponBase(c, orig);
        BigDecimal value = new BigDecimal(orig.attr("Value", "0"));
        String type = orig.attr("Type");
        BigDecimal d = "FIXED".equals(type) ? value : base.multiply(value).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        if ("UPTO".equals(type)) d = d.min(Store.money(orig.attr("MaxValue")));
        return Store.money(d.min(base));
    }

    static Store.UserCredit userCredit(Store.User u, String id) {
        for (Store.UserCredit c : u.credits) if (c.id.equals(id)) return c;
        return null;
    }

    static String creditStatus(Store.UserCredit c) {
        if (c.used) return "USED";
        if (c.expiry.isBefore(LocalDate.now())) return "EXPIRED";
        return "UNUSED";
    }

    static boolean creditUsable(Store.UserCredit c, BigDecimal subtotal) {
        return "UNUSED".equals(creditStatus(c)) && subtotal.compareTo(c.minSpend) >= 0;
    }

    static BigDecimal creditBalance(Store.User u) {
        BigDecimal b = BigDecimal.ZERO;
        for (Store.UserCredit c : u.credits) if ("UNUSED".equals(creditStatus(c))) b = b.add(c.amount);
        return Store.money(b);
    }
}
