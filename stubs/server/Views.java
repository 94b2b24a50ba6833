// Stand-in backend server (not a library): writes the server's data as the response elements the
// app reads.
package server;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/** One method per kind of element, so every name the app reads is written in one place. */
final class Views {
    private Views() {
    }

    static X profile(Store.User u, boolean withImage) {
        X p = new X("UserProfile")
                .a("UserId", u.id)
                .a("ExtUserId", u.email)
                .a("UserName", u.email)
                .a("Email", u.email)
                .a("FirstName", u.firstName)
                .a("LastName", u.lastName)
                .a("Country", u.country)
                .a("PhoneNumberCountrycode", u.phoneCountryCode)
                .a("PhoneNumber", u.phone)
                .a("PhoneNumberVerified", u.phoneVerified)
                .a("NationalId", u.nationalId)
                .a("NewsletterOptIn", u.newsletterOptIn)
                .a("MarCommsOptIn", u.marCommsOptIn)
                .a("MarketingConsent", u.marketingConsent)
                .a("AnalyticsOptOut", u.analyticsOptOut)
                .a("AutomaticEmailReceipts", u.autoReceipts)
                .a("ReferralCode", u.referralCode)
                .a("TermsVersion", u.termsVersion);
        if (withImage && u.image != null) p.add("Image").text(u.image);
        return p;
    }

    static X country(X c) {
        return new X("Country").a("Code", c.attr("Code")).a("Name", c.attr("Name")).a("Currency", c.attr("Currency"))
                .a("CurrencySymbol", c.attr("CurrencySymbol")).a("DialCode", c.attr("DialCode"));
    }

    /** A merchant with one of its outlets; distance in km when known (negative: unknown). */
    static X merchant(Store store, X m, X o, double distanceKm, Store.User viewer) {
        X x = new X("Merchant")
                .a("MerchantId", m.attr("MerchantId"))
                .a("MerchantLocId", o.attr("OutletId"))
                .a("OutletId", o.attr("OutletId"))
                .a("Name", m.attr("Name"))
                .a("LocationName", o.attr("Name"))
                .a("Category", m.attr("Category"))
                .a("Description", m.attr("Description"))
                .a("Address", o.attr("Address"))
                .a("PostCode", o.attr("PostCode"))
                .a("Country", m.attr("Country"))
                .a("Phone", m.attr("Phone"))
                .a("Website", m.attr("Website"))
                .a("Email", m.attr("Email"))
                .a("LogoUrl", m.attr("LogoUrl"))
                .a("Latitude", o.attr("Latitude"))
                .a("Longitude", o.attr("Longitude"))
                .a("IsOpen", Rules.isOpen(o))
                .a("IsFeatured", m.attr("Featured"))
                .a("RequiresNationalIdConsent", m.attr("RequiresNationalIdConsent"))
                .a("Currency", currency(store, m));
        if (distanceKm >= 0) x.a("Distance", String.format(java.util.Locale.ROOT, "%.2f km", distanceKm));
        X f = x.add("Features");
        for (X feat : o.child("Features").all("Feature")) f.add("Feature").a("Type", feat.attr("Type")).a("Name", feat.attr("Type"));
        return x;
    }

    static String currency(Store store, X merchant) {
        X c = store.countries.get(merchant.attr("Country"));
        return c == null ? null : c.attr("Currency");
    }

    static X outletInfo(Store store, X m, X o, Store.User viewer) {
        X x = new X("OutletInfo")
                .a("OutletId", o.attr("OutletId"))
                .a("MerchantId", m.attr("MerchantId"))
                .a("Name", o.attr("Name"))
                .a("RequiresVerifiedCard", "false")
                .a("BeneficiariesNeededMsg", o.attr("BeneficiariesNeededMsg"))
                .a("UpfrontCardValidationEnabled", "false")
                .a("AutoBillingEnabled", "false")
                .a("OrderAheadTimeSlotsEnabled", o.child("TimeSlots") != null)
                .a("TaxRate", o.attr("TaxRate"))
                .a("TaxIncluded", o.attr("TaxIncluded"))
                .a("Currency", currency(store, m));
        x.add("OpeningInfo").a("Opens", o.attr("Opens")).a("Closes", o.attr("Closes")).a("IsOpen", Rules.isOpen(o));
        X terms = store.seed.child("Terms");
        x.add("MerchantTermsAndPrivacy").a("TermsUrl", terms.attr("TermsUrl")).a("PrivacyUrl", terms.attr("PrivacyUrl"));
        X tip = x.add("TipPreference").a("DefaultTip", o.attr("DefaultTip")).a("TipEnabled", !o.attr("TipPercentages", "").isEmpty());
        for (String p : o.attr("TipPercentages", "").split(",")) {
            if (!p.trim().isEmpty()) tip.add("Percentage").a("Value", p.trim());
        }
        X deps = o.child("Departments");
        if (deps != null) {
            X d = x.add("Departments");
            for (X dep : deps.all("Department")) {
                d.add("DepartmentInfo").a("DepartmentId", dep.attr("DepartmentId")).a("Name", dep.attr("Name"))
                        .a("OrderDays", dep.attr("OrderDays")).a("Marketplace", dep.attr("Marketplace", "false"));
            }
        }
        X f = x.add("Features");
        for (X feat : o.child("Features").all("Feature")) f.add("Feature").a("Type", feat.attr("Type")).a("Name", feat.attr("Type"));
        return x;
    }

    static X productGroup(X g, boolean withProducts) {
        X x = new X("ProductGroup").a("ProductGroupId", g.attr("ProductGroupId")).a("Name", g.attr("Name"))
                .a("DepartmentId", g.attr("DepartmentId"));
        if (withProducts) {
            X list = x.add("Products");
            for (X p : g.all("Product")) list.add(product(p));
        }
        return x;
    }

    static X product(X p) {
        X x = new X("Product").a("ProductId", p.attr("ProductId")).a("Name", p.attr("Name"))
                .a("Description", p.attr("Description")).a("Price", p.attr("Price"))
                .a("CustomAmount", p.attr("CustomAmount", "false")).a("AgeRestricted", p.attr("AgeRestricted", "false"));
        if (!p.all("Variant").isEmpty()) {
            X vs = x.add("Variants");
            for (X v : p.all("Variant")) vs.add("Variant").a("VariantId", v.attr("VariantId")).a("Name", v.attr("Name")).a("Price", v.attr("Price"));
        }
        if (!p.all("OptionSet").isEmpty()) {
            X os = x.add("OptionSets");
            for (X s : p.all("OptionSet")) {
                X set = os.add("OptionSet").a("OptionSetId", s.attr("OptionSetId")).a("Name", s.attr("Name"))
                        .a("Type", s.attr("Type")).a("MinSelect", s.attr("Min")).a("MaxSelect", s.attr("Max"));
                for (X o : s.all("Option")) set.add("Option").a("OptionId", o.attr("OptionId")).a("Name", o.attr("Name")).a("Price", o.attr("Price"));
            }
        }
        return x;
    }

    static X card(Store.Card c) {
        return new X("Card").a("CardId", c.id).a("Alias", c.alias).a("MaskedPan", c.maskedPan)
                .a("LastFourDigits", c.lastFour).a("CardType", c.scheme).a("Expiry", c.expiry)
                .a("CardHolderName", c.holder).a("BillingAddressPostalCode", c.zip)
                .a("IsDefault", c.isDefault).a("IsVerified", c.verified);
    }

    static X verification(Store.CardVerification v, Store.Card card) {
        X x = new X("CardVerification").a("CardVerificationId", v.id).a("CardId", v.cardId).a("Status", v.status)
                .a("AttemptsLeft", Math.max(0, Rules.MAX_VERIFY_ATTEMPTS - v.attempts));
        if (card != null) x.a("MaskedPan", card.maskedPan).a("Alias", card.alias);
        return x;
    }

    static X cart(Store store, Store.Cart c, Store.User viewer) {
        X o = store.outlets.get(c.outletId);
        X m = store.merchantOfOutlet(c.outletId);
        Rules.Totals t = Rules.totals(store, c, viewer);
        X x = new X("Cart").a("CartId", c.id).a("MerchantId", m.attr("MerchantId")).a("MerchantLocId", c.outletId)
                .a("MerchantName", m.attr("Name")).a("Type", c.type).a("Feature", c.type).a("Status", c.status)
                .a("TableId", c.tableId).a("CheckinCode", c.checkinCode).a("TimeSlot", c.timeSlot)
                .a("Currency", currency(store, m)).a("OwnerId", c.ownerId).a("Created", c.created)
                .a("SubTotal", Store.fmt(t.subtotal)).a("Tax", Store.fmt(t.tax)).a("TaxIncluded", o.attr("TaxIncluded"))
                .a("Tip", Store.fmt(t.tip)).a("Discount", Store.fmt(t.discount)).a("Credits", Store.fmt(t.credits))
                .a("Total", Store.fmt(t.total)).a("Paid", Store.fmt(t.paid)).a("Outstanding", Store.fmt(t.outstanding))
                .a("YourShare", Store.fmt(t.yourShare)).a("NumberOfSplits", c.numberOfSplits == 0 ? null : c.numberOfSplits);
        X items = x.add("CartItems");
        for (Store.CartItem i : c.items) items.add(cartItem(store, i));
        X users = x.add("CartUsers");
        for (String id : c.members) {
            Store.User u = store.users.get(id);
            if (u == null) continue;
            users.add("CartUser").a("Id", u.id).a("Name", u.displayName()).a("IsOwner", id.equals(c.ownerId))
                    .a("Paid", Store.fmt(c.paidBy.getOrDefault(id, BigDecimal.ZERO)))
                    .a("Share", Store.fmt(Rules.shareOf(store, c, u)));
        }
        if (!c.couponIds.isEmpty()) {
            X cs = x.add("Coupons");
            for (String id : c.couponIds) cs.add("Coupon").a("ClippedCouponId", id);
        }
        return x;
    }

    static X cartItem(Store store, Store.CartItem i) {
        X x = new X("CartItem").a("CartItemId", i.id).a("ProductId", i.productId).a("VariantId", i.variantId)
                .a("Name", i.name).a("Quantity", i.quantity).a("UnitPrice", Store.fmt(i.unitPrice))
                .a("Price", Store.fmt(i.total())).a("PurchaseNote", i.note).a("AddedBy", i.addedBy)
                .a("ClaimedBy", i.claimedBy).a("BeneficiaryId", i.beneficiaryId).a("Day", i.day)
                .a("NumberOfSplits", i.numberOfSplits == 0 ? null : i.numberOfSplits).a("Cancelled", i.cancelled ? "true" : null);
        if (!i.optionIds.isEmpty()) {
            X so = x.add("SelectedOptions");
            for (String id : i.optionIds) so.add("SelectedOption").a("Id", id);
        }
        if (!i.splitUsers.isEmpty()) {
            X sp = x.add("CartItemSplits");
            for (String u : i.splitUsers) sp.add("CartItemSplit").a("UserId", u);
        }
        return x;
    }

    static X transaction(Store store, Store.Order o, boolean detail) {
        X m = store.merchantOfOutlet(o.outletId);
        X x = new X("Transaction").a("TransactionId", o.id).a("ReceiptNumber", o.receiptNumber)
                .a("MerchantId", m.attr("MerchantId")).a("MerchantLocId", o.outletId).a("MerchantName", m.attr("Name"))
                .a("Date", o.date).a("Status", o.status).a("Type", o.type).a("TimeSlot", o.timeSlot)
                .a("Currency", currency(store, m)).a("CardId", o.cardId).a("MaskedPan", o.maskedPan)
                .a("SubTotal", Store.fmt(o.subtotal)).a("Tax", Store.fmt(o.tax)).a("Tip", Store.fmt(o.tip))
                .a("Discount", Store.fmt(o.discount)).a("Credits", Store.fmt(o.credits)).a("Total", Store.fmt(o.total))
                .a("Refunded", Store.fmt(o.refunded));
        if (detail) {
            X items = x.add("TransactionItems");
            for (Store.CartItem i : o.items) {
                items.add("TransactionItem").a("ItemId", i.id).a("ProductId", i.productId).a("Name", i.name)
                        .a("Quantity", i.quantity).a("Price", Store.fmt(i.total()))
                        .a("Cancelled", o.cancelledItemIds.contains(i.id));
            }
        }
        return x;
    }

    static X coupon(Store store, Store.ClippedCoupon cc) {
        X orig = store.couponOriginators.get(cc.originatorId);
        X x = couponOriginator(store, orig);
        x.a("ClippedCouponId", cc.id).a("Status", Rules.couponStatus(cc, orig)).a("Saved", cc.saved);
        return x;
    }

    static X couponOriginator(Store store, X orig) {
        X m = store.merchants.get(orig.attr("MerchantId"));
        return new X("Coupon").a("CouponOriginatorId", orig.attr("CouponOriginatorId")).a("Title", orig.attr("Title"))
                .a("MerchantId", orig.attr("MerchantId")).a("MerchantName", m == null ? null : m.attr("Name"))
                .a("DiscountType", orig.attr("Type")).a("DiscountValue", orig.attr("Value"))
                .a("MinSpend", orig.attr("MinSpend")).a("ExpiryDate", orig.attr("Expiry")).a("ProductId", orig.attr("ProductId"));
    }

    static X perk(Store store, Store.UserPerk up) {
        X p = find(store.seed.child("Perks").all("Perk"), "PerkId", up.perkId);
        return new X("Perk").a("UserPerkId", up.id).a("PerkId", up.perkId).a("Title", p.attr("Title"))
                .a("Type", p.attr("Type")).a("MerchantId", p.attr("MerchantId")).a("ProductId", p.attr("ProductId"))
                .a("Value", p.attr("Value")).a("ExpiryDate", p.attr("Expiry")).a("Status", up.used ? "USED" : "UNUSED");
    }

    static X credit(Store.UserCredit c) {
        return new X("Credit").a("CreditId", c.id).a("Title", c.title).a("Amount", Store.fmt(c.amount))
                .a("MinSpend", Store.fmt(c.minSpend)).a("ExpiryDate", c.expiry.toString())
                .a("Status", Rules.creditStatus(c)).a("UsedOnTransaction", c.usedOnOrder);
    }

    static X inbox(Store.InboxMessage m) {
        return new X("InboxMessage").a("MessageId", m.id).a("Title", m.title).a("Text", m.text).a("Link", m.link)
                .a("Date", m.date).a("Status", m.read ? "READ" : "UNREAD");
    }

    static X beneficiary(Store.Beneficiary b) {
        X x = new X("Beneficiary").a("BeneficiaryId", b.id).a("MerchantId", b.merchantId)
                .a("FirstName", b.firstName).a("LastName", b.lastName);
        if (b.image != null) x.add("Image").text(b.image);
        X fs = x.add("CustomFields");
        for (Map.Entry<String, String> e : b.fields.entrySet()) fs.add("CustomField").a("FieldId", e.getKey()).a("Value", e.getValue());
        return x;
    }

    static X find(List<X> list, String key, String value) {
        for (X x : list) if (value != null && value.equals(x.attr(key))) return x;
        throw new ApiError(ApiError.NOT_FOUND, "No " + key + " " + value);
    }
}
