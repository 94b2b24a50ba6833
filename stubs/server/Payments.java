// Stand-in backend server (not a library): taking a payment for a cart and cancelling ordered items.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

final class Payments {
    /** Cards whose number ends in these digits are declined by the "bank". */
    static final String DECLINED_LAST_FOUR = "0002";

    private Payments() {
    }

    /**
     * Charges the user's card: the given amount, else the user's share of a table bill, else the
     * whole cart. The cart is paid once nothing is outstanding; then its coupons and credits are
     * used up. Returns the order (transaction) with its receipt number.
     */
    static Store.Order pay(Store store, Store.User u, Store.Cart cart, Store.Card card, String cvc, String amountText) {
        Rules.Totals t = Rules.totals(store, cart, u);
        BigDecimal amount = amountText != null ? Store.money(amountText) : Rules.isTable(cart) ? t.yourShare : t.outstanding;
        if (amount.signum() <= 0) throw new ApiError(ApiError.INVALID_INPUT, "There is nothing for you to pay");
        if (amount.compareTo(t.outstanding) > 0) throw new ApiError(ApiError.INVALID_INPUT, "That is more than the bill");
        if (!Rules.isTable(cart)) {
            for (String id : cart.couponIds) {
                Store.ClippedCoupon cc = Rules.clippedCoupon(store, cart, id);
                String problem = cc == null ? "Offer not found" : Rules.couponProblem(store, cart, cc);
                if (problem != null) throw new ApiError(ApiError.COUPON_NOT_APPLICABLE, problem);
            }
        }
        if (cvc == null && !card.cvcOnFile) throw new ApiError(ApiError.REQUIRE_CVC, "Enter the card's security code");
        if (cvc != null && !cvc.matches("\\d{3,4}")) throw new ApiError(ApiError.CARD_DECLINED, "The security code is wrong");
        if (DECLINED_LAST_FOUR.equals(card.lastFour)) throw new ApiError(ApiError.CARD_DECLINED, "The card was declined");

        Store.Order o = new Store.Order();
        o.id = store.newId("T");
        o.receiptNumber = "R-" + o.id.substring(1);
        o.userId = u.id;
        o.cartId = cart.id;
        o.outletId = cart.outletId;
        o.cardId = card.id;
        o.maskedPan = card.maskedPan;
        o.type = cart.type;
        o.date = CartOps.now();
        o.timeSlot = cart.timeSlot;
        BigDecimal part = t.total.signum() == 0 ? BigDecimal.ONE : amount.divide(t.total, 10, RoundingMode.HALF_UP);
        o.subtotal = Store.money(t.subtotal.multiply(part));
        o.tax = Store.money(t.tax.multiply(part));
        o.tip = Store.money(t.tip.multiply(part));
        o.discount = Store.money(t.discount.multiply(part));
        o.credits = Store.money(t.credits.multiply(part));
        o.total = amount;
        o.tipChoice = cart.tipPercent != null ? cart.tipPercent.stripTrailingZeros().toPlainString() : Views.CUSTOM_TIP;
        o.seat = Views.seatText(store, cart);
        o.checkinCode = cart.checkinCode;
        for (String id : cart.couponIds) {
            Store.ClippedCoupon cc = Rules.clippedCoupon(store, cart, id);
            if (cc != null && Rules.couponDiscount(store, cart, cc).signum() > 0) o.couponIds.add(id);
        }
        reward(store, u, o);
        for (Store.CartItem i : cart.items) {
            if (i.cancelled) continue;
            boolean mine = !Rules.isTable(cart) || cart.numberOfSplits > 0 || u.id.equals(i.claimedBy) || i.splitUsers.contains(u.id)
                    || (i.claimedBy == null && i.splitUsers.isEmpty() && amount.compareTo(t.outstanding) == 0);
            if (mine) o.items.add(i);
        }
        cart.paidBy.merge(u.id, amount, BigDecimal::add);
        if (cart.paidBy.values().stream().reduce(BigDecimal.ZERO, BigDecimal::add).compareTo(t.total) >= 0) {
            cart.status = "PAID";
            Store.User owner = store.users.get(cart.ownerId);
            for (String id : cart.couponIds) {
                Store.ClippedCoupon cc = Rules.clippedCoupon(store, cart, id);
                if (cc != null) cc.status = "USED";
            }
            if (owner != null) {
                for (String id : cart.creditIds) {
                    Store.UserCredit uc = Rules.userCredit(owner, id);
                    if (uc != null && Rules.creditUsable(uc, t.subtotal)) OfferOps.markUsed(uc, o.id);
                }
            }
        }
        store.orders.put(o.id, o);
        Store.InboxMessage msg = new Store.InboxMessage();
        msg.id = store.newId("IM");
        msg.title = "Payment received";
        msg.text = "You paid " + Store.fmt(amount) + " at " + store.merchantOfOutlet(cart.outletId).attr("Name") + ". Receipt " + o.receiptNumber + ".";
        msg.category = "OUTLET";
        msg.details.put("outletId", cart.outletId);
        u.inbox.add(0, msg);
        StandInServer.log("payment " + o.receiptNumber + ": " + Store.fmt(amount) + " on " + card.maskedPan + " for cart " + cart.id);
        if (u.autoReceipts) StandInServer.log("receipt " + o.receiptNumber + " e-mailed to " + u.email);
        return o;
    }

    /**
     * Points for the order on the merchant's reward scheme (PointsPerUnit per whole unit spent);
     * passing a multiple of RewardAt awards the scheme's reward coupon (RewardCouponId).
     */
    static void reward(Store store, Store.User u, Store.Order o) {
        XmlElement m = store.merchantOfOutlet(o.outletId);
        XmlElement r = m.child("RewardScheme");
        if (r == null) return;
        int at = r.integer("RewardAt", 50);
        o.rewardSchemeId = r.attr("RewardSchemeId");
        o.pointsBefore = Rules.points(store, u, m, r);
        o.pointsAfter = o.pointsBefore + o.subtotal.intValue() * r.integer("PointsPerUnit", 1);
        if (r.attr("RewardCouponId") != null && o.pointsAfter / at > o.pointsBefore / at) {
            Store.ClippedCoupon cc = new Store.ClippedCoupon();
            cc.id = store.newId("CC");
            cc.originatorId = r.attr("RewardCouponId");
            cc.saved = true;
            u.coupons.add(cc);
            o.couponAwardedId = cc.id;
        }
    }

    /** Cancels the named items (all when none are named) and refunds their share of the order. */
    static void cancel(Store store, Store.Order o, List<String> itemIds) {
        if ("CANCELLED".equals(o.status)) throw new ApiError(ApiError.INVALID_INPUT, "This order is already cancelled");
        boolean all = itemIds.isEmpty();
        BigDecimal refund = BigDecimal.ZERO;
        for (Store.CartItem i : o.items) {
            if ((all || itemIds.contains(i.id)) && !o.cancelledItemIds.contains(i.id)) {
                o.cancelledItemIds.add(i.id);
                refund = refund.add(i.total());
            }
        }
        if (refund.signum() == 0 && !all) throw new ApiError(ApiError.NOT_FOUND, "Those items are not in this order");
        // items are refunded at their share of what was paid (discounts and credits spread evenly)
        BigDecimal scale = o.subtotal.signum() == 0 ? BigDecimal.ZERO : o.total.subtract(o.tip).divide(o.subtotal, 10, RoundingMode.HALF_UP);
        o.refunded = Store.money(o.refunded.add(refund.multiply(scale)).min(o.total));
        o.status = o.cancelledItemIds.size() == o.items.size() ? "CANCELLED" : "PARTIALLY_REFUNDED";
        if ("CANCELLED".equals(o.status)) o.refunded = o.total;
    }
}
