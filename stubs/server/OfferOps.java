// Stand-in backend server (not a library): coupons (promo codes, scans, terms, save, use on a
// cart), perks, credits (balance, minimum spend, expiry, one use) and reward codes.
package server;

import java.math.BigDecimal;
import java.time.LocalDate;

final class OfferOps {
    private OfferOps() {
    }

    static void register(Api api) {
        Store store = api.store;

        api.op("GetCoupons", (c, op, out) -> coupons(store, c.user(op), out));

        api.op("GetCoupon", (c, op, out) -> out.add(Views.coupon(store, clipped(c.user(op), op.attr("ClippedCouponId")))));

        api.op("GetCouponForScanId", (c, op, out) -> {
            Store.User u = c.user(op);
            X orig = null;
            for (X o : store.couponOriginators.values()) if (op.attr("ScanId", "").equals(o.attr("ScanId"))) orig = o;
            if (orig == null) throw new ApiError(ApiError.COUPON_NOT_FOUND, "This code is not an offer");
            out.add(Views.coupon(store, clip(store, u, orig)));
        });

        // A promo code (an offer), a reward code (credit) or a friend's referral code.
        api.op("GetCodeDetails", (c, op, out) -> {
            Store.User u = c.user(op);
            String code = op.attr("Code", "").trim();
            for (X o : store.couponOriginators.values()) {
                if (code.equalsIgnoreCase(o.attr("PromoCode"))) {
                    X d = out.add("CodeDetails").a("Code", code).a("Type", "COUPON");
                    d.add(Views.coupon(store, clip(store, u, o)));
                    return;
                }
            }
            for (X cr : store.seed.child("Credits").all("Credit")) {
                if (code.equalsIgnoreCase(cr.attr("RewardCode"))) {
                    out.add("CodeDetails").a("Code", code).a("Type", "CREDIT").add(new X("Credit").a("Title", cr.attr("Title"))
                            .a("Amount", cr.attr("Amount")).a("MinSpend", cr.attr("MinSpend")));
                    return;
                }
            }
            for (Store.User other : store.users.values()) {
                if (code.equalsIgnoreCase(other.referralCode)) {
                    out.add("CodeDetails").a("Code", code).a("Type", "REFERRAL").a("ReferrerName", other.displayName());
                    return;
                }
            }
            throw new ApiError(ApiError.COUPON_NOT_FOUND, "This code is not valid");
        });

        // Credit from a reward code or a friend's referral code: once per user; a referral rewards the friend too.
        api.op("RedeemCode", (c, op, out) -> {
            Store.User u = c.user(op);
            String code = op.attr("Code", "").trim();
            X friendCredit = null;
            for (X cr : store.seed.child("Credits").all("Credit")) if (cr.attr("RewardCode") != null) friendCredit = cr;
            for (X cr : store.seed.child("Credits").all("Credit")) {
                if (code.equalsIgnoreCase(cr.attr("RewardCode"))) {
                    for (Store.UserCredit uc : u.credits) if (cr.attr("CreditId").equals(uc.creditId)) throw new ApiError(ApiError.COUPON_NOT_APPLICABLE, "You already used this code");
                    out.add(Views.credit(UserOps.grantCredit(store, u, cr)));
                    return;
                }
            }
            for (Store.User other : store.users.values()) {
                if (code.equalsIgnoreCase(other.referralCode)) {
                    if (other == u) throw new ApiError(ApiError.COUPON_NOT_APPLICABLE, "That is your own code");
                    for (Store.UserCredit uc : u.credits) if (friendCredit.attr("CreditId").equals(uc.creditId)) throw new ApiError(ApiError.COUPON_NOT_APPLICABLE, "You already used a friend's code");
                    out.add(Views.credit(UserOps.grantCredit(store, u, friendCredit)));
                    UserOps.grantCredit(store, other, friendCredit);
                    return;
                }
            }
            throw new ApiError(ApiError.COUPON_NOT_FOUND, "This code is not valid");
        });

        api.op("GetCouponTerms", (c, op, out) -> {
            X orig = store.couponOriginators.get(op.attr("CouponOriginatorId", ""));
            if (orig == null) throw new ApiError(ApiError.COUPON_NOT_FOUND, "No such offer");
            out.add("CouponTerms").a("CouponOriginatorId", orig.attr("CouponOriginatorId")).a("Terms", orig.attr("Terms")).text(orig.attr("Terms"));
        });

        api.op("SaveCoupon", (c, op, out) -> {
            Store.User u = c.user(op);
            Store.ClippedCoupon cc = clipped(u, op.attr("ClippedCouponId"));
            cc.saved = true;
            cc.termsAccepted = cc.termsAccepted || op.attr("TermsAccepted") == null || op.flag("TermsAccepted");
            out.add(Views.coupon(store, cc));
        });

        api.op("RemoveCoupon", (c, op, out) -> {
            Store.User u = c.user(op);
            Store.ClippedCoupon cc = clipped(u, op.attr("ClippedCouponId"));
            u.coupons.remove(cc);
            for (Store.Cart cart : store.carts.values()) cart.couponIds.remove(cc.id);
            coupons(store, u, out);
        });

        Api.Op use = (c, op, out) -> {
            Store.User u = c.user(op);
            Store.ClippedCoupon cc = clipped(u, op.attr("ClippedCouponId"));
            Store.Cart cart = CartOps.memberCart(store, u, op.attr("CartId"));
            String problem = Rules.couponProblem(store, cart, cc);
            if (problem != null) throw new ApiError(ApiError.COUPON_NOT_APPLICABLE, problem);
            if (!cart.couponIds.contains(cc.id)) cart.couponIds.add(cc.id);
            out.add(Views.cart(store, cart, u));
        };
        api.op("UseCoupon", use);
        api.op("AddCouponToCart", use);

        api.op("RemoveCouponFromCart", (c, op, out) -> {
            Store.User u = c.user(op);
            Store.Cart cart = CartOps.memberCart(store, u, op.attr("CartId"));
            if (!cart.couponIds.remove(op.attr("ClippedCouponId", ""))) throw new ApiError(ApiError.COUPON_NOT_FOUND, "This offer is not on the cart");
            out.add(Views.cart(store, cart, u));
        });

        api.op("GetUserCouponDetails", (c, op, out) -> {
            Store.User u = c.user(op);
            int unused = 0, used = 0, expired = 0;
            for (Store.ClippedCoupon cc : u.coupons) {
                String s = Rules.couponStatus(cc, store.couponOriginators.get(cc.originatorId));
                if ("USED".equals(s)) used++;
                else if ("EXPIRED".equals(s)) expired++;
                else unused++;
            }
            out.add("UserCouponDetails").a("Unused", unused).a("Used", used).a("Expired", expired);
        });

        api.op("GetUserPerks", (c, op, out) -> {
            Store.User u = c.user(op);
            X list = out.add("Perks");
            for (Store.UserPerk p : u.perks) list.add(Views.perk(store, p));
        });

        api.op("GetParticipatingLocationsForPerk", (c, op, out) -> {
            X perk = Views.find(store.seed.child("Perks").all("Perk"), "PerkId", op.attr("PerkId"));
            X list = out.add("ParticipatingLocations");
            for (X m : store.merchants.values()) {
                if (perk.attr("MerchantId") != null && !perk.attr("MerchantId").equals(m.attr("MerchantId"))) continue;
                for (X o : m.all("Outlet")) list.add(Views.merchant(store, m, o, MerchantOps.distance(c, o), c.userOrNull(op)));
            }
        });

        // A free-item perk puts its product into the cart at no charge, once.
        api.op("UsePerk", (c, op, out) -> {
            Store.User u = c.user(op);
            Store.UserPerk up = null;
            for (Store.UserPerk p : u.perks) if (p.id.equals(op.attr("UserPerkId")) || p.perkId.equals(op.attr("PerkId"))) up = p;
            if (up == null || up.used) throw new ApiError(ApiError.COUPON_NOT_APPLICABLE, "This perk is used or gone");
            X perk = Views.find(store.seed.child("Perks").all("Perk"), "PerkId", up.perkId);
            if (LocalDate.parse(perk.attr("Expiry")).isBefore(LocalDate.now())) throw new ApiError(ApiError.COUPON_NOT_APPLICABLE, "This perk has expired");
            Store.Cart cart = CartOps.memberCart(store, u, op.attr("CartId"));
            X p = MerchantOps.product(store, perk.attr("ProductId"));
            if (!store.productMerchant.get(p.attr("ProductId")).equals(store.outletMerchant.get(cart.outletId))) throw new ApiError(ApiError.COUPON_NOT_APPLICABLE, "This perk is not valid here");
            Store.CartItem item = new Store.CartItem();
            item.id = store.newId("CI");
            item.productId = p.attr("ProductId");
            item.name = p.attr("Name") + " (" + perk.attr("Title") + ")";
            item.unitPrice = BigDecimal.ZERO.setScale(2);
            item.addedBy = u.id;
            cart.items.add(item);
            up.used = true;
            out.add(Views.cart(store, cart, u));
        });

        api.op("GetCreditSummaryForUser", (c, op, out) -> creditSummary(c.user(op), out));

        // The user's credits with whether each can go on this cart (minimum spend, expiry).
        api.op("GetCartCreditSummaryForUser", (c, op, out) -> {
            Store.User u = c.user(op);
            Store.Cart cart = CartOps.memberCart(store, u, op.attr("CartId"));
            BigDecimal sub = Rules.subtotal(cart);
            Rules.Totals t = Rules.totals(store, cart, u);
            X s = out.add("CartCreditSummary").a("CartId", cart.id).a("Balance", Store.fmt(Rules.creditBalance(u)))
                    .a("Applied", Store.fmt(t.credits));
            X list = s.add("Credits");
            for (Store.UserCredit uc : u.credits) {
                if (!"ACTIVE".equals(Rules.creditStatus(uc))) continue;
                list.add(Views.credit(uc).a("Applicable", Rules.creditUsable(uc, sub)).a("Applied", cart.creditIds.contains(uc.id)));
            }
        });

        // Puts the named credits (or, with none named, every one that fits) on the cart.
        api.op("SetCreditsForCart", (c, op, out) -> {
            Store.User u = c.user(op);
            Store.Cart cart = CartOps.memberCart(store, u, op.attr("CartId"));
            BigDecimal sub = Rules.subtotal(cart);
            cart.creditIds.clear();
            java.util.List<X> named = op.find("Credit");
            if (named.isEmpty()) {
                for (Store.UserCredit uc : u.credits) if (Rules.creditUsable(uc, sub)) cart.creditIds.add(uc.id);
            }
            for (X x : named) {
                Store.UserCredit uc = Rules.userCredit(u, x.attr("CreditId", ""));
                if (uc == null) throw new ApiError(ApiError.CREDIT_NOT_APPLICABLE, "No such credit");
                if (!Rules.creditUsable(uc, sub)) {
                    throw new ApiError(ApiError.CREDIT_NOT_APPLICABLE, "ACTIVE".equals(Rules.creditStatus(uc))
                            ? "Spend at least " + Store.fmt(uc.minSpend) + " to use this credit" : "This credit is " + Rules.creditStatus(uc).toLowerCase());
                }
                cart.creditIds.add(uc.id);
            }
            out.add(Views.cart(store, cart, u));
        });

        api.op("RemoveCreditsFromCart", (c, op, out) -> {
            Store.User u = c.user(op);
            Store.Cart cart = CartOps.memberCart(store, u, op.attr("CartId"));
            cart.creditIds.clear();
            out.add(Views.cart(store, cart, u));
        });
    }

    static void coupons(Store store, Store.User u, X out) {
        X list = out.add("Coupons");
        for (Store.ClippedCoupon cc : u.coupons) list.add(Views.coupon(store, cc));
    }

    static void creditSummary(Store.User u, X out) {
        X s = out.add("CreditSummary").a("Balance", Store.fmt(Rules.creditBalance(u)));
        X list = s.add("Credits");
        for (Store.UserCredit uc : u.credits) list.add(Views.credit(uc));
    }

    /** The user's copy of an offer; one per offer, so a code can't be clipped twice. */
    static Store.ClippedCoupon clip(Store store, Store.User u, X orig) {
        for (Store.ClippedCoupon cc : u.coupons) if (cc.originatorId.equals(orig.attr("CouponOriginatorId"))) return cc;
        Store.ClippedCoupon cc = new Store.ClippedCoupon();
        cc.id = store.newId("CC");
        cc.originatorId = orig.attr("CouponOriginatorId");
        u.coupons.add(cc);
        return cc;
    }

    static Store.ClippedCoupon clipped(Store.User u, String id) {
        for (Store.ClippedCoupon cc : u.coupons) if (cc.id.equals(id)) return cc;
        throw new ApiError(ApiError.COUPON_NOT_FOUND, "No such offer");
    }
}
