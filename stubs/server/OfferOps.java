// Stand-in backend server (not a library): coupons (promo codes, scans, terms, save, use on a
// cart), perks, credits (balance, minimum spend, expiry, one use) and reward codes.
package server;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

final class OfferOps {
    private OfferOps() {
    }

    static void register(Api api) {
        Store store = api.store;

        api.op("GetCoupons", (c, op, out) -> coupons(store, c.user(op), out));

        api.op("GetCoupon", (c, op, out) -> {
            Store.ClippedCoupon cc = clipped(c.user(op), op.attr("ClippedCouponId"));
            out.add(Views.coupon(store, cc, cartOf(store, cc)));
        });

        // A scanned offer: the offer itself, with the user's CouponId when already saved.
        api.op("GetCouponForScanId", (c, op, out) -> {
            Store.User u = c.user(op);
            XmlElement orig = null;
            for (XmlElement o : store.couponOriginators.values()) if (op.attr("ScanId", "").equalsIgnoreCase(o.attr("ScanId"))) orig = o;
            if (orig == null) throw new ApiError(ApiError.COUPON_NOT_FOUND, "This code is not an offer");
            Store.ClippedCoupon cc = find(u, orig.attr("CouponOriginatorId"));
            out.add(cc != null ? Views.coupon(store, cc, null) : Views.couponOriginator(store, orig));
        });

        // A promo code gives its offer (to save); a reward or friend's code gives credit, once per user.
        api.op("GetCodeDetails", (c, op, out) -> {
            Store.User u = c.user(op);
            String code = op.attr("Code", "").trim();
            for (XmlElement o : store.couponOriginators.values()) {
                if (code.equalsIgnoreCase(o.attr("PromoCode"))) {
                    Store.ClippedCoupon cc = find(u, o.attr("CouponOriginatorId"));
                    out.add(cc != null ? Views.coupon(store, cc, null) : Views.couponOriginator(store, o));
                    return;
                }
            }
            XmlElement friendCredit = null;
            for (XmlElement cr : store.seed.child("Credits").all("Credit")) if (cr.attr("RewardCode") != null) friendCredit = cr;
            for (XmlElement cr : store.seed.child("Credits").all("Credit")) {
                if (code.equalsIgnoreCase(cr.attr("RewardCode"))) {
                    if (hasCredit(u, cr.attr("CreditId"))) throw new ApiError(ApiError.COUPON_NOT_APPLICABLE, "You already used this code");
                    out.add(Views.credit(store, u, UserOps.grantCredit(store, u, cr), null));
                    return;
                }
            }
            for (Store.User other : store.users.values()) {
                if (code.equalsIgnoreCase(other.referralCode)) {
                    if (other == u) throw new ApiError(ApiError.COUPON_NOT_APPLICABLE, "That is your own code");
                    if (hasCredit(u, friendCredit.attr("CreditId"))) throw new ApiError(ApiError.COUPON_NOT_APPLICABLE, "You already used a friend's code");
                    XmlElement credit = Views.credit(store, u, UserOps.grantCredit(store, u, friendCredit), null);
                    credit.add("OriginatingUser").a("FirstName", other.firstName);
                    out.add(credit);
                    UserOps.grantCredit(store, other, friendCredit);
                    return;
                }
            }
            throw new ApiError(ApiError.COUPON_NOT_FOUND, "This code is not valid");
        });

        api.op("GetCouponTerms", (c, op, out) -> {
            XmlElement orig = store.couponOriginators.get(op.attr("CouponOriginatorId", ""));
            if (orig == null) throw new ApiError(ApiError.COUPON_NOT_FOUND, "No such offer");
            out.a("CouponOriginatorId", orig.attr("CouponOriginatorId")).a("Terms", orig.attr("Terms"));
        });

        // Saving an offer (its terms accepted) gives the user's coupon; an expired offer can't be saved.
        api.op("SaveCoupon", (c, op, out) -> {
            Store.User u = c.user(op);
            XmlElement orig = store.couponOriginators.get(op.attr("CouponOriginatorId", ""));
            if (orig == null) throw new ApiError(ApiError.COUPON_NOT_FOUND, "No such offer");
            Store.ClippedCoupon cc = find(u, orig.attr("CouponOriginatorId"));
            boolean already = cc != null && cc.saved;
            if (cc == null) {
                if (LocalDate.parse(orig.attr("Expiry")).isBefore(LocalDate.now())) throw new ApiError(ApiError.COUPON_NOT_APPLICABLE, "This offer has expired");
                cc = new Store.ClippedCoupon();
                cc.id = store.newId("CC");
                cc.originatorId = orig.attr("CouponOriginatorId");
                u.coupons.add(cc);
            }
            cc.saved = true;
            cc.termsAccepted = true;
            out.a("ClippedCouponId", cc.id).a("WasAlreadyAdded", already);
        });

        api.op("RemoveCoupon", (c, op, out) -> {
            Store.User u = c.user(op);
            Store.ClippedCoupon cc = clipped(u, op.attr("CouponId"));
            u.coupons.remove(cc);
            for (Store.Cart cart : store.carts.values()) cart.couponIds.remove(cc.id);
        });

        // Redeems a coupon: the cart at the chosen outlet (with the coupon's product when it has
        // one) gets the coupon; the answer names the cart and the spend still needed (none when met).
        api.op("UseCoupon", (c, op, out) -> {
            Store.User u = c.user(op);
            Store.ClippedCoupon cc = clipped(u, op.attr("CouponId"));
            XmlElement orig = store.couponOriginators.get(cc.originatorId);
            String status = Rules.couponStatus(cc, orig);
            if (!"UNUSED".equals(status)) throw new ApiError(ApiError.COUPON_NOT_APPLICABLE, "This offer is " + status.toLowerCase());
            XmlElement m = store.merchant(op.attr("MerchantId") != null ? op.attr("MerchantId") : orig.attr("MerchantId"));
            if (orig.attr("MerchantId") != null && !orig.attr("MerchantId").equals(m.attr("MerchantId"))) {
                throw new ApiError(ApiError.COUPON_NOT_APPLICABLE, "This offer is not valid here");
            }
            String outletId = op.attr("OutletId") != null ? op.attr("OutletId") : store.firstOutlet(m).attr("OutletId");
            Store.Cart cart = CartOps.openCart(store, u, outletId, null);
            XmlElement item = op.child("CartItem");
            if (orig.attr("ProductId") != null && item != null) {
                XmlElement p = MerchantOps.product(store, orig.attr("ProductId"));
                cart.items.add(CartOps.newItem(store, u, p, item, op));
            }
            if (!cart.couponIds.contains(cc.id)) cart.couponIds.add(cc.id);
            BigDecimal needed = Store.money(orig.attr("MinSpend")).subtract(Rules.subtotal(cart));
            out.a("CartId", cart.id).a("CouponId", cc.id).a("Currency", Views.currency(store, m))
                    .a("MinCartTotal", needed.signum() > 0 ? Store.minor(needed) : null);
        });

        api.op("RemoveCouponFromCart", (c, op, out) -> {
            Store.User u = c.user(op);
            Store.Cart cart = CartOps.memberCart(store, u, op.attr("CartId"));
            if (!cart.couponIds.remove(op.attr("CouponId", ""))) throw new ApiError(ApiError.COUPON_NOT_FOUND, "This offer is not on the cart");
        });

        // Where and on what a coupon can be used.
        api.op("GetUserCouponDetails", (c, op, out) -> {
            Store.User u = c.user(op);
            Store.ClippedCoupon cc = clipped(u, op.attr("CouponId"));
            XmlElement orig = store.couponOriginators.get(cc.originatorId);
            XmlElement m = store.merchants.get(orig.attr("MerchantId"));
            XmlElement d = out.add("UserCouponDetails").a("CartLevel", orig.attr("ProductId") == null);
            XmlElement deps = d.add("ApplicableDepartments");
            if (m != null) {
                for (XmlElement o : m.all("Outlet")) {
                    // an outlet without departments is itself one place to use the offer
                    if (o.find("Department").isEmpty()) deps.add("ApplicableDepartment").a("DepartmentId", o.attr("OutletId")).a("Name", o.attr("Name")).a("OutletId", o.attr("OutletId"));
                    for (XmlElement dep : o.find("Department")) deps.add("ApplicableDepartment").a("DepartmentId", dep.attr("DepartmentId")).a("Name", dep.attr("Name")).a("OutletId", o.attr("OutletId"));
                }
            }
            if (orig.attr("ProductId") != null) {
                XmlElement p = MerchantOps.product(store, orig.attr("ProductId"));
                BigDecimal before = Store.money(p.all("Variant").isEmpty() ? p.attr("Price") : p.all("Variant").get(0).attr("Price"));
                BigDecimal off = "PERCENT".equals(orig.attr("Type"))
                        ? Store.money(before.multiply(new BigDecimal(orig.attr("Value"))).divide(BigDecimal.valueOf(100)))
                        : Store.money(orig.attr("Value")).min(before);
                d.add("DiscountedProducts").add("DiscountedProduct").a("ProductId", p.attr("ProductId")).a("Name", p.attr("Name"))
                        .a("AmountBeforeDiscount", Store.minor(before)).a("AmountDiscount", Store.minor(off))
                        .a("AmountAfterDiscount", Store.minor(before.subtract(off)))
                        .add(Views.product(Views.currency(store, m), p, null).a("AmountOffMinorUnits", Store.minor(off)));
            }
        });

        api.op("GetUserPerks", (c, op, out) -> {
            Store.User u = c.user(op);
            XmlElement list = out.add("Perks");
            for (Store.UserPerk p : u.perks) {
                XmlElement x = Views.perk(store, p);
                if ("MGM".equals(x.attr("Type"))) x.add(Views.mgmPerk(u, Views.find(store.seed.child("Perks").all("Perk"), "PerkId", p.perkId)));
                list.add(x);
            }
        });

        api.op("GetParticipatingLocationsForPerk", (c, op, out) -> {
            XmlElement perk = Views.find(store.seed.child("Perks").all("Perk"), "PerkId", op.attr("PerkId"));
            XmlElement list = out.add("ParticipatingLocations");
            for (XmlElement m : store.merchants.values()) {
                if (perk.attr("MerchantId") != null && !perk.attr("MerchantId").equals(m.attr("MerchantId"))) continue;
                for (XmlElement o : m.all("Outlet")) list.add("ParticipatingLocation").a("Name", m.attr("Name") + ", " + o.attr("Name"));
            }
        });

        api.op("GetCreditSummaryForUser", (c, op, out) -> {
            Store.User u = c.user(op);
            XmlElement s = out.add("CreditSummary");
            XmlElement totals = s.add("CreditTotals");
            String cur = currencyOf(store, u);
            for (String status : new String[]{"UNUSED", "USED", "EXPIRED"}) {
                BigDecimal sum = BigDecimal.ZERO;
                for (Store.UserCredit uc : u.credits) if (status.equals(Rules.creditStatus(uc))) sum = sum.add(uc.amount);
                totals.add("CreditTotal").a("Status", status).a("AmountMinorUnits", Store.minor(sum)).a("Currency", cur);
            }
            XmlElement list = s.add("Credits");
            for (Store.UserCredit uc : u.credits) list.add(Views.credit(store, u, uc, null));
        });

        // The user's active credits for this cart: those whose minimum spend it meets, then the rest.
        api.op("GetCartCreditSummaryForUser", (c, op, out) -> {
            Store.User u = c.user(op);
            Store.Cart cart = CartOps.memberCart(store, u, op.attr("CartId"));
            BigDecimal sub = Rules.subtotal(cart);
            XmlElement s = out.add("CartCreditSummary");
            XmlElement groups = s.add("CreditGroups");
            XmlElement usable = groups.add("CreditGroup").a("Name", "Available").a("Rule", "MIN_SPEND_MET").add("Credits");
            XmlElement notYet = groups.add("CreditGroup").a("Name", "Spend more to use").a("Rule", "MIN_SPEND_NOT_MET").add("Credits");
            for (Store.UserCredit uc : u.credits) {
                if (!"UNUSED".equals(Rules.creditStatus(uc))) continue;
                (Rules.creditUsable(uc, sub) ? usable : notYet).add(Views.credit(store, u, uc, cart));
            }
        });

        // Puts the credits named by their codes on the cart (replacing what was there).
        api.op("SetCreditsForCart", (c, op, out) -> {
            Store.User u = c.user(op);
            Store.Cart cart = CartOps.memberCart(store, u, op.attr("CartId"));
            BigDecimal sub = Rules.subtotal(cart);
            List<String> ids = new ArrayList<>();
            for (XmlElement x : op.find("Credit")) {
                Store.UserCredit uc = Rules.userCredit(u, UserOps.first(x, "PromoCode", "CreditId"));
                if (uc == null) throw new ApiError(ApiError.CREDIT_NOT_APPLICABLE, "No such credit");
                if (!Rules.creditUsable(uc, sub)) {
                    throw new ApiError(ApiError.CREDIT_NOT_APPLICABLE, "UNUSED".equals(Rules.creditStatus(uc))
                            ? "Spend at least " + Store.fmt(uc.minSpend) + " to use this credit" : "This credit is " + Rules.creditStatus(uc).toLowerCase());
                }
                ids.add(uc.id);
            }
            cart.creditIds.clear();
            cart.creditIds.addAll(ids);
        });

        // Takes the named credits (or, with none named, all) off the cart.
        api.op("RemoveCreditsFromCart", (c, op, out) -> {
            Store.User u = c.user(op);
            Store.Cart cart = CartOps.memberCart(store, u, op.attr("CartId"));
            List<XmlElement> named = op.find("Credit");
            if (named.isEmpty()) cart.creditIds.clear();
            for (XmlElement x : named) cart.creditIds.remove(UserOps.first(x, "PromoCode", "CreditId"));
        });
    }

    static void coupons(Store store, Store.User u, XmlElement out) {
        XmlElement list = out.add("Coupons");
        for (Store.ClippedCoupon cc : u.coupons) {
            if (cc.saved) list.add(Views.coupon(store, cc, cartOf(store, cc)));
        }
    }

    /** The cart the offer is used on, if any. */
    static Store.Cart cartOf(Store store, Store.ClippedCoupon cc) {
        Store.Cart on = null;
        for (Store.Cart cart : store.carts.values()) if (cart.couponIds.contains(cc.id)) on = cart;
        return on;
    }

    static String currencyOf(Store store, Store.User u) {
        XmlElement c = u.country == null ? null : store.countries.get(u.country);
        return c == null ? "GBP" : c.attr("Currency");
    }

    static boolean hasCredit(Store.User u, String creditId) {
        for (Store.UserCredit uc : u.credits) if (creditId.equals(uc.creditId)) return true;
        return false;
    }

    static Store.ClippedCoupon find(Store.User u, String originatorId) {
        for (Store.ClippedCoupon cc : u.coupons) if (cc.originatorId.equals(originatorId)) return cc;
        return null;
    }

    static Store.ClippedCoupon clipped(Store.User u, String id) {
        for (Store.ClippedCoupon cc : u.coupons) if (cc.id.equals(id)) return cc;
        throw new ApiError(ApiError.COUPON_NOT_FOUND, "No such offer");
    }

    static void markUsed(Store.UserCredit uc, String orderId) {
        uc.used = true;
        uc.usedOnOrder = orderId;
        uc.usedAt = LocalDateTime.now();
    }
}
