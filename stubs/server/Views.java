// Stand-in backend server (not a library): writes the server's data as the response elements the
// app reads (the names are those of the app's Simple XML classes in api/data and api/response).
package server;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Map;

/** One method per kind of element, so every name the app reads is written in one place. */
final class Views {
    private Views() {
    }

    static XmlElement profile(Store store, Store.User u, boolean withImage) {
        XmlElement country = u.country == null ? null : store.countries.get(u.country);
        XmlElement p = new XmlElement("UserProfile")
                .a("ExtUserId", u.email)
                .a("UserName", u.email)
                .a("FirstName", u.firstName)
                .a("LastName", u.lastName)
                .a("CountryOfResidence", u.country)
                .a("PhoneNumberCountryCode", u.phoneCountryCode)
                .a("PhoneNumber", u.phone)
                .a("NationalId", u.nationalId)
                .a("AskForNationalId", country != null && "US".equals(u.country))
                .a("NewsletterOptIn", u.newsletterOptIn)
                .a("MarCommsOptIn", u.marCommsOptIn)
                .a("MarketingConsent", u.marketingConsent)
                .a("AnalyticsOptOut", u.analyticsOptOut)
                .a("AutomaticEmailReceipts", u.autoReceipts)
                .a("GdprCompliantCountry", "GB".equals(u.country))
                .a("RequestCvcInAddCard", true)
                .a("RequestZipInAddCard", "US".equals(u.country))
                .a("MasterPassUser", false);
        if (withImage && u.image != null) p.a("ImageData", u.image);
        p.add(contactUs(store));
        return p;
    }

    static XmlElement contactUs(Store store) {
        XmlElement c = new XmlElement("ContactUs");
        XmlElement items = c.add("ContactUsItems");
        for (XmlElement item : store.seed.child("ContactUs").all("ContactUsItem")) {
            items.add("ContactUsItem").a("Type", item.attr("Type")).a("Label", item.attr("Title")).a("Value", item.attr("Value"));
        }
        return c;
    }

    /** The links to the terms of use and the privacy policy, under the element given. */
    static void termsLinks(XmlElement parent, XmlElement terms) {
        XmlElement links = parent.add("Links");
        links.add("Link").a("Text", "Terms of use").a("Url", terms.attr("TermsUrl"));
        links.add("Link").a("Text", "Privacy policy").a("Url", terms.attr("PrivacyUrl"));
    }

    static XmlElement country(Store store, XmlElement c) {
        XmlElement terms = store.seed.child("Terms");
        XmlElement x = new XmlElement("Country");
        // the offers opt-in the profile shows (the words of MarketingOptInText below)
        XmlElement registration = x.add("Registration");
        registration.add("QkrOptIn").a("Text", "Send me offers and news");
        // the terms to accept at sign-up, whose links the legal page lists
        XmlElement box = registration.add("QkrTerms").add("RequiredCheckBoxes").add("RequiredCheckBox").a("Text", "I accept the terms and privacy policy");
        termsLinks(box, terms);
        return x.a("Code", c.attr("Code")).a("Name", c.attr("Name"))
                .a("PhoneCountryCode", c.attr("DialCode")).a("PhoneNumberPrefix", "+" + c.attr("DialCode"))
                .a("PhoneNumberMinLength", 7).a("PhoneNumberMaxLength", 12).a("ValidateMobile", true)
                .a("Terms", terms.attr("TermsUrl")).a("Privacy", terms.attr("PrivacyUrl")).a("PrivacyMisSpelled", terms.attr("PrivacyUrl"))
                .a("NationalIdLabel", "US".equals(c.attr("Code")) ? "Social security number" : null)
                .a("MarketingOptInText", "Send me offers and news").a("MasterPass", false);
    }

    /** A merchant with one of its outlets; distance in km when known (negative: unknown). */
    static XmlElement merchant(Store store, XmlElement m, XmlElement o, double distanceKm, Store.User viewer) {
        XmlElement x = new XmlElement("Merchant")
                .a("MerchantId", m.attr("MerchantId"))
                .a("MerchantLocId", o.attr("OutletId"))
                .a("OutletId", o.attr("OutletId"))
                .a("ScanId", o.attr("OutletId"))
                .a("MerchantName", m.attr("Name"))
                .a("LocName", o.attr("Name"))
                .a("Category", m.attr("Category"))
                .a("Address", o.attr("Address") + ", " + o.attr("PostCode"))
                .a("Phone", m.attr("Phone"))
                .a("Website", m.attr("Website"))
                .a("MerchantIcon", m.attr("LogoUrl"))
                .a("Latitude", o.attr("Latitude"))
                .a("Longitude", o.attr("Longitude"))
                .a("IsOpen", Rules.isOpen(o))
                .a("ClosedReason", Rules.isOpen(o) ? null : "Opens at " + o.attr("Opens"))
                .a("ClaimByItemEnabled", Store.hasFeature(o, "PAY_AT_TABLE"))
                .a("RequiresNationalIdConsent", m.attr("RequiresNationalIdConsent", "false"));
        if (distanceKm >= 0) x.a("Distance", String.format(java.util.Locale.ROOT, "%.2f km", distanceKm));
        x.add(termsAndPrivacy(store, m, viewer));
        if (viewer != null) {
            x.add("UserMerchantNationalIdConsent").a("ConsentGiven", viewer.nationalIdConsent.getOrDefault(m.attr("MerchantId"), false));
            x.add(userOutletInfo(store, viewer, o.attr("OutletId")));
        }
        return x;
    }

    /** The merchant's terms; a user who has not yet answered its marketing question is asked it. */
    static XmlElement termsAndPrivacy(Store store, XmlElement m, Store.User viewer) {
        XmlElement terms = store.seed.child("Terms");
        return new XmlElement("MerchantTermsAndPrivacy").a("MerchantTermsUrl", terms.attr("TermsUrl"))
                .a("MerchantPrivacyUrl", terms.attr("PrivacyUrl"))
                .a("AskUserToShareEmail", viewer != null && !viewer.merchantMarcomms.containsKey(m.attr("MerchantId")));
    }

    static XmlElement userOutletInfo(Store store, Store.User u, String outletId) {
        String merchantId = store.outletMerchant.get(outletId);
        XmlElement x = new XmlElement("UserOutletInfo");
        XmlElement list = x.add("Coupons");
        int n = 0;
        for (Store.ClippedCoupon cc : u.coupons) {
            XmlElement orig = store.couponOriginators.get(cc.originatorId);
            if (merchantId.equals(orig.attr("MerchantId")) && cc.saved && "UNUSED".equals(Rules.couponStatus(cc, orig))) {
                list.add(coupon(store, cc, null));
                n++;
            }
        }
        return x.a("AvailableCoupons", n).a("AvailableRewards", 0);
    }

    static String currency(Store store, XmlElement merchant) {
        XmlElement c = store.countries.get(merchant.attr("Country"));
        return c == null ? null : c.attr("Currency");
    }

    static String currencyOfOutlet(Store store, String outletId) {
        return currency(store, store.merchantOfOutlet(outletId));
    }

    static XmlElement outletInfo(Store store, XmlElement m, XmlElement o, Store.User viewer) {
        XmlElement x = new XmlElement("OutletInfo")
                .a("OutletId", o.attr("OutletId"))
                .a("RequiresVerifiedCard", "false")
                .a("BeneficiariesNeededMsg", o.attr("BeneficiariesNeededMsg"))
                .a("UpfrontCardValidationEnabled", "false")
                .a("AutoBillingEnabled", "false");
        LocalDate today = LocalDate.now();
        x.add("OpeningInfo").a("OpenTimeStamp", millis(today.atTime(LocalTime.parse(o.attr("Opens")))))
                .a("CloseTimeStamp", millis(today.atTime(LocalTime.parse(o.attr("Closes")))))
                .a("DisplayAsOpen", Rules.isOpen(o));
        x.add(termsAndPrivacy(store, m, viewer));
        x.add(tipPreference(o, null));
        XmlElement deps = o.child("Departments");
        if (deps != null) {
            XmlElement d = x.add("Departments");
            for (XmlElement dep : deps.all("Department")) {
                XmlElement di = d.add("DepartmentInfo").a("DepartmentId", dep.attr("DepartmentId")).a("Name", dep.attr("Name"))
                        .a("Description", dep.attr("Name")).a("EnableMarketPlace", dep.attr("Marketplace", "false"));
                XmlElement menus = di.add("MenuInfos");
                for (XmlElement g : m.child("Menu").all("ProductGroup")) {
                    if (dep.attr("DepartmentId").equals(g.attr("DepartmentId"))) menus.add(menuInfo(g));
                }
            }
        } else if (o.child("Charity") != null) {
            // a charity's donation page reads its product from the first menu of its one department
            XmlElement menus = x.add("Departments").add("DepartmentInfo").a("DepartmentId", o.attr("OutletId"))
                    .a("Name", m.attr("Name")).a("Description", m.attr("Name")).add("MenuInfos");
            for (XmlElement g : m.child("Menu").all("ProductGroup")) menus.add(menuInfo(g));
        }
        XmlElement f = x.add("Features");
        for (XmlElement feat : o.child("Features").all("Feature")) f.add("Feature").a("Type", feat.attr("Type"));
        return x;
    }

    /** The app's word for "no tip" (as a default or a choice) and for an amount of the user's own. */
    static final String NO_TIP = "NoTip";
    static final String CUSTOM_TIP = "custom";

    /**
     * Accepted percentages, each with what it comes to on the cart's subtotal; the default (or
     * NoTip); and the cart's own choice: a percentage, "custom" with its amount, or NoTip.
     */
    static XmlElement tipPreference(XmlElement o, Store.Cart cart) {
        String tips = o.attr("TipPercentages", "");
        BigDecimal sub = cart == null ? null : Rules.subtotal(cart);
        String dflt = o.attr("DefaultTip");
        if (dflt == null || new BigDecimal(dflt).signum() == 0) dflt = NO_TIP;
        XmlElement tp = new XmlElement("TipPreference").a("CustomTipAllowed", !tips.isEmpty());
        // an outlet that takes no tips names no percentages at all (not an empty list)
        XmlElement ps = tips.isEmpty() ? new XmlElement("Percentages") : tp.add("AcceptedTipPercentages").a("DefaultTipPercentage", dflt).add("Percentages");
        for (String p : tips.split(",")) {
            if (p.trim().isEmpty()) continue;
            ps.add("Percentage").a("Percent", p.trim()).a("AmountMinorUnits", sub == null ? null : Store.minor(Rules.tipOf(sub, new BigDecimal(p.trim()))));
        }
        if (cart != null && (cart.tipAmount != null || cart.tipPercent != null)) {
            String chosen = cart.tipPercent != null ? cart.tipPercent.stripTrailingZeros().toPlainString()
                    : cart.tipAmount.signum() == 0 ? NO_TIP : CUSTOM_TIP;
            tp.add("SelectedTip").a("CustomTipMinorUnits", CUSTOM_TIP.equals(chosen) ? Store.minor(cart.tipAmount) : null)
                    .a("SelectedPercentageTip", chosen);
        }
        return tp;
    }

    static XmlElement menuInfo(XmlElement g) {
        return new XmlElement("MenuInfo").a("ProdGroupId", g.attr("ProductGroupId")).a("Title", g.attr("Name"))
                .a("Description", g.attr("Name")).a("Version", "1").a("ProdGroupType", g.attr("DepartmentId") != null ? "SCHOOL" : "MENU");
    }

    static XmlElement orderAheadInfo(XmlElement m, XmlElement o) {
        XmlElement g = m.child("Menu").all("ProductGroup").get(0);
        return new XmlElement("OrderAheadInfo").a("OrderAheadProdGroupId", g.attr("ProductGroupId")).a("OrderAheadMenuVersion", "1")
                .a("OrderAheadTimeSlotsEnabled", o.child("TimeSlots") != null);
    }

    static XmlElement productGroup(XmlElement m, XmlElement o, XmlElement g) {
        return new XmlElement("ProductGroup").a("ProdGroupId", g.attr("ProductGroupId")).a("Title", g.attr("Name"))
                .a("MerchantId", m.attr("MerchantId")).a("MerchantLocId", o.attr("OutletId")).a("ScanID", o.attr("OutletId"))
                .a("LocatedScanId", o.attr("OutletId")).a("RequiresDeliveryDate", !orderDays(o, g).isEmpty());
    }

    /** The days a school department takes orders for (none for a marketplace, which orders without a day). */
    static String orderDays(XmlElement o, XmlElement g) {
        for (XmlElement dep : o.find("Department")) if (dep.attr("DepartmentId").equals(g.attr("DepartmentId"))) return dep.attr("OrderDays", "");
        return "";
    }

    static XmlElement product(String currency, XmlElement p, XmlElement g) {
        XmlElement x = new XmlElement("ProductData").a("ProductId", p.attr("ProductId")).a("Name", p.attr("Name"))
                .a("Description", p.attr("Description")).a("SmallDescription", p.attr("Description"))
                .a("AmountMinorUnits", Store.minor(Store.money(p.attr("Price")))).a("Currency", currency)
                .a("Category", g == null ? null : g.attr("Name"))
                .a("MaxQuantity", p.attr("MaxQuantity", String.valueOf(DEFAULT_MAX_QUANTITY)))
                .a("AgeRestriction", p.attr("AgeRestriction")).a("AvailableDays", p.attr("AvailableDays"));
        String images = p.attr("ImageURLs");
        if (images != null) {
            x.a("SmallImageURL", images.split(",")[0]);
            XmlElement list = x.add("ImageURLs");
            for (String u : images.split(",")) list.add("ImageURL").text(u.trim());
        }
        productForm(x, p);
        if (!p.all("Variant").isEmpty()) {
            XmlElement vs = x.add("Variants");
            boolean first = true;
            for (XmlElement v : p.all("Variant")) {
                XmlElement vx = vs.add("Variant").a("Id", v.attr("VariantId")).a("AmountMinorUnits", Store.minor(Store.money(v.attr("Price"))))
                        .a("DefaultFlag", first).a("StockLevel", 100);
                vx.add("VariantDetails").add("VariantDetail").a("Label", "Size").a("Value", v.attr("Name")).a("Visible", true);
                first = false;
            }
        }
        if (!p.all("OptionSet").isEmpty()) {
            XmlElement os = x.add("OptionSets");
            for (XmlElement s : p.all("OptionSet")) {
                XmlElement set = os.add("OptionSet").a("Id", s.attr("OptionSetId")).a("Name", s.attr("Name")).a("Label", s.attr("Name"))
                        .a("Type", s.attr("Type")).a("MinSelected", s.attr("Min")).a("MaxSelected", s.attr("Max"));
                XmlElement opts = set.add("OptionSetOpts");
                for (XmlElement o : s.all("Option")) {
                    opts.add("OptionSetOpt").a("Id", o.attr("OptionId")).a("Name", o.attr("Name"))
                            .a("PaymentAdjust", Store.minor(Store.money(o.attr("Price")))).a("SelectedByDefault", false)
                            .a("CustomOption", o.attr("Custom"));
                }
            }
        }
        return x;
    }

    /** What one line may hold when the seed sets no limit. */
    static final int DEFAULT_MAX_QUANTITY = 20;

    /** The form a product (or a cart item of it) needs signed, with the page the user signs it on. */
    static void productForm(XmlElement x, XmlElement p) {
        XmlElement form = p.attr("FormId") == null ? null : formOf(p);
        if (form != null) {
            Store.Session session = StandInServer.instance().store.answering;
            x.add("Form").a("FormName", form.attr("Title")).a("RequiresSignature", form.attr("RequiresSignature"))
                    .a("IsConsentRequired", true).a("TermsAndConditionsUrl", form.attr("TermsUrl"))
                    .a("FormURL", session == null ? null : SchoolFormPage.url(form.attr("FormId"), session.id));
        }
    }

    /** The form a product (e.g. a school trip) needs signed, from its merchant's outlets. */
    static XmlElement formOf(XmlElement product) {
        XmlElement seed = StandInServer.instance().store.seed;
        for (XmlElement f : seed.find("Form")) if (f.attr("FormId").equals(product.attr("FormId"))) return f;
        return null;
    }

    static XmlElement card(Store.Card c) {
        return new XmlElement("Card").a("CardId", c.id).a("Label", c.alias).a("Pan", c.maskedPan)
                .a("Type", c.scheme).a("Expiry", c.expiry).a("CardHolder", c.holder).a("Zip", c.zip)
                .a("IsDefault", c.isDefault).a("IsVerified", c.verified).a("IsExpired", false);
    }

    static XmlElement verification(Store store, Store.CardVerification v, Store.Card card) {
        XmlElement x = new XmlElement("CardVerification").a("Id", v.id).a("Status", v.status())
                .a("NumAttemptsRemaining", Math.max(0, Rules.MAX_VERIFY_ATTEMPTS - v.attempts))
                .a("BankStatementDescription", "QKR*VERIFY " + v.statementCode)
                .a("ExpiryTimeStamp", millis(v.expiresAt));
        if (card != null) {
            Store.User owner = store.users.get(card.userId);
            XmlElement country = owner == null || owner.country == null ? null : store.countries.get(owner.country);
            x.a("Currency", country == null ? "GBP" : country.attr("Currency"));
            x.add(card(card));
        }
        return x;
    }

    static XmlElement cartUser(Store store, Store.Cart c, Store.User u, String name) {
        return new XmlElement(name).a("UserId", u.id).a("ExtUserId", u.email).a("UserName", u.email)
                .a("FirstName", u.firstName).a("LastName", u.lastName)
                .a("LeftTable", !c.members.contains(u.id)).a("UserStatus", c.paidBy.containsKey(u.id) ? "PAID" : "ACTIVE");
    }

    static XmlElement cart(Store store, Store.Cart c, Store.User viewer) {
        XmlElement o = store.outlets.get(c.outletId);
        XmlElement m = store.merchantOfOutlet(c.outletId);
        Rules.Totals t = Rules.totals(store, c, viewer);
        String cur = currency(store, m);
        XmlElement x = new XmlElement("Cart").a("CartId", c.id).a("MerchantId", m.attr("MerchantId")).a("MerchantLocId", c.outletId)
                .a("OutletId", c.outletId).a("StoreOutletId", c.outletId).a("ScanId", c.outletId).a("LocatedScanId", c.outletId)
                .a("MerchantName", m.attr("Name")).a("MerchantLocation", o.attr("Name")).a("MerchantIconURL", m.attr("LogoUrl"))
                .a("CartType", cartType(c)).a("FeatureType", c.type).a("CheckinCode", c.checkinCode)
                .a("Currency", cur).a("Timezone", ZoneId.systemDefault().getId())
                .a("BasicCost", Store.minor(t.subtotal)).a("CartTotalTax", Store.minor(t.tax)).a("TaxName", o.attr("TaxName"))
                .a("OutstandingAmountAdjustment", "0")
                .a("TaxCalculationsEnabled", !o.flag("TaxIncluded"))
                .a("AmountMinorUnits", Store.minor(t.total.subtract(t.tip))).a("PaidAmountMinorUnits", Store.minor(t.paid))
                .a("UserCreditApplied", Store.minor(t.credits)).a("AcceptsCredit", true)
                .a("LoyaltyCardName", o.attr("LoyaltyScheme")).a("LoyaltyCardNumber", c.loyaltyNumber)
                .a("ContactDetailsRequired", o.flag("ContactDetailsRequired"))
                .a("Seat", seatText(store, c))
                .a("SeatRequired", Store.hasFeature(o, "SEATING_PLAN"))
                .a("ShowCouponPrompt", false).a("AllowedVisitLocation", true).a("ResetSplitBill", c.numberOfSplits > 0);
        Store.User host = store.users.get(c.ownerId);
        if (host != null) x.add(cartUser(store, c, host, "HostUser"));
        x.add(tipPreference(o, c));
        XmlElement items = x.add("CartItems");
        for (Store.CartItem i : c.items) if (!i.cancelled) items.add(cartItem(store, c, i, cur));
        XmlElement users = x.add("CartUsers");
        for (String id : c.members) {
            Store.User u = store.users.get(id);
            if (u != null) users.add(cartUser(store, c, u, "CartUser"));
        }
        XmlElement applied = x.add("AppliedCoupons");
        XmlElement discounts = x.add("Discounts");
        for (String id : c.couponIds) {
            Store.ClippedCoupon cc = Rules.clippedCoupon(store, c, id);
            if (cc == null) continue;
            applied.add(coupon(store, cc, c));
            XmlElement orig = store.couponOriginators.get(cc.originatorId);
            BigDecimal d = Rules.couponDiscount(store, c, cc);
            discounts.add("ExternalDiscount").a("Name", orig.attr("Title")).a("Type", "COUPON").a("Amount", Store.minor(d)).a("TotalAmount", Store.minor(d));
        }
        // the viewer's saved offers usable here; those on this cart name it
        XmlElement mine = x.add("Coupons");
        for (Store.ClippedCoupon cc : viewer == null ? java.util.Collections.<Store.ClippedCoupon>emptyList() : viewer.coupons) {
            XmlElement orig = store.couponOriginators.get(cc.originatorId);
            if (!cc.saved || !"UNUSED".equals(Rules.couponStatus(cc, orig)) || !m.attr("MerchantId").equals(orig.attr("MerchantId"))) continue;
            XmlElement cx = coupon(store, cc, c);
            if (!c.couponIds.contains(cc.id)) cx.attrs.remove("CartId");
            mine.add(cx);
        }
        if (c.timeSlot != null) x.add("UserOutletOrderAheadTimeSlot").add(timeSlot(c.timeSlot, null));
        // the students the items are for, whom the checkout names over their items
        XmlElement students = null;
        if (host != null) {
            for (Store.Beneficiary b : host.beneficiaries) {
                boolean ordered = false;
                for (Store.CartItem i : c.items) ordered |= !i.cancelled && b.id.equals(i.beneficiaryId);
                if (!ordered) continue;
                if (students == null) students = x.add("Beneficiaries");
                students.add(beneficiary(store, b, o));
            }
        }
        List<String[]> seat = host == null ? null : host.seats.get(c.outletId);
        if (seat != null) x.add(MerchantOps.seatX(store, c.outletId, seat));
        return x;
    }

    /** The app tells table bills (point of sale, "POS") and donations ("CHARITY") apart by CartType. */
    static String cartType(Store.Cart c) {
        return Rules.isTable(c) ? "POS" : c.type;
    }

    static String seatText(Store store, Store.Cart c) {
        Store.User owner = store.users.get(c.ownerId);
        List<String[]> seat = owner == null ? null : owner.seats.get(c.outletId);
        if (seat == null) return null;
        StringBuilder sb = new StringBuilder();
        for (String[] s : seat) sb.append(sb.length() == 0 ? "" : ", ").append(s[0]).append(' ').append(s[1]);
        return sb.toString();
    }

    static XmlElement cartItem(Store store, Store.Cart c, Store.CartItem i, String cur) {
        XmlElement p = store.products.get(i.productId);
        XmlElement o = store.outlets.get(c.outletId);
        XmlElement x = new XmlElement("CartItem").a("CartItemId", i.id).a("ProductId", i.productId).a("ProductName", i.name)
                .a("Quantity", i.quantity).a("AmountMinorUnits", Store.minor(i.total())).a("SubTotal", Store.minor(i.total()))
                .a("Currency", cur).a("PurchaseNote", i.note).a("BeneficiaryId", i.beneficiaryId).a("DeliveryDate", i.day)
                .a("TaxName", o.attr("TaxName")).a("Paid", c.paidBy.containsKey(i.claimedBy == null ? "" : i.claimedBy));
        if (i.variantId != null) x.add("Variant").a("Id", i.variantId).add("VariantDetails").add("VariantDetail").a("Label", "Size")
                .a("Value", find(p.all("Variant"), "VariantId", i.variantId).attr("Name")).a("Visible", true);
        if (p != null) productForm(x, p);
        if (p != null && !i.optionIds.isEmpty()) {
            XmlElement sets = x.add("SelectedOptionSets");
            for (XmlElement s : p.all("OptionSet")) {
                XmlElement sx = null;
                for (XmlElement opt : s.all("Option")) {
                    if (!i.optionIds.contains(opt.attr("OptionId"))) continue;
                    if (sx == null) sx = sets.add("SelectedOptionSet").a("Id", s.attr("OptionSetId")).a("Label", s.attr("Name")).a("Type", s.attr("Type")).add("SelectedOptions");
                    sx.add("SelectedOption").a("Id", opt.attr("OptionId")).a("Name", opt.attr("Name")).a("PaymentAdjust", Store.minor(Store.money(opt.attr("Price"))));
                }
            }
        }
        if (i.claimedBy != null && store.users.get(i.claimedBy) != null) x.add(cartUser(store, c, store.users.get(i.claimedBy), "ClaimingUser"));
        // a bill split N ways shows each item split N ways between the bill's split users
        int n = i.numberOfSplits > 0 ? i.numberOfSplits : c.numberOfSplits;
        java.util.Collection<String> splitters = i.numberOfSplits > 0 ? i.splitUsers : c.splitUsers.isEmpty() ? c.members : c.splitUsers;
        if (n > 0) {
            XmlElement sp = x.add("CartItemSplits").a("NumSplits", n);
            XmlElement list = sp.add("CartItemSplits");
            BigDecimal unit = i.total().divide(BigDecimal.valueOf(n), 2, java.math.RoundingMode.HALF_UP);
            for (String u : splitters) {
                Store.User su = store.users.get(u);
                list.add("CartItemSplit").a("UserId", su == null ? u : su.email).a("UnitCost", Store.minor(unit)).a("Paid", c.paidBy.containsKey(u));
            }
        }
        return x;
    }

    static XmlElement timeSlot(String slot, String prodGroupId) {
        LocalDateTime t = LocalDateTime.parse(slot);
        return new XmlElement("TimeSlot").a("SlotId", slot).a("Day", ChronoUnit.DAYS.between(LocalDate.now(), t.toLocalDate()))
                .a("DisplayName", String.format("%02d:%02d", t.getHour(), t.getMinute())).a("ProdGroupId", prodGroupId).a("ProdGroupVersion", "1");
    }

    /**
     * A paid order as the app's TransactionSummary: amounts as Amount elements (TotalAmount without
     * the tip, which TipAmount carries with the choice made), the receipt's own facts in Detail
     * (with its items when detail is asked for), refunds in Refunds (RefundStatus F: all, P: part).
     */
    static XmlElement transaction(Store store, Store.Order o, boolean detail) {
        XmlElement m = store.merchantOfOutlet(o.outletId);
        XmlElement outlet = store.outlets.get(o.outletId);
        String cur = currency(store, m);
        XmlElement x = new XmlElement("TransactionSummary").a("TransactionId", o.id)
                .a("MerchantId", m.attr("MerchantId")).a("MerchantLocId", o.outletId).a("MerchantName", m.attr("Name"))
                .a("MerchantIconURL", m.attr("LogoUrl")).a("Timestamp", millis(LocalDateTime.parse(o.date))).a("Currency", cur)
                .a("CollectionTime", o.timeSlot == null ? null : millis(LocalDateTime.parse(o.timeSlot))).a("TaxName", outlet.attr("TaxName")).a("AllowedVisitLocation", true)
                .a("MasterPassAppTrans", false);
        x.add(amount("BasicCost", o.subtotal, cur));
        x.add(amount("TotalAmount", o.total.subtract(o.tip), cur));
        x.add(amount("TaxAmount", o.tax, cur));
        x.add(amount("TipAmount", o.tip, cur).a("SelectedTip", o.tip.signum() == 0 ? NO_TIP : o.tipChoice));
        x.add(amount("UserCreditApplied", o.credits, cur));
        x.add("Outlet").a("Id", o.outletId).a("Name", outlet.attr("Name"))
                .add("ContactDetails").a("SupplierAddress1", outlet.attr("Address")).a("SupplierCity", outlet.attr("PostCode"));
        if (o.refunded.signum() > 0) {
            XmlElement r = x.add("Refunds").a("RefundStatus", "CANCELLED".equals(o.status) ? "F" : "P")
                    .a("RefundReason", "Cancelled at your request").a("Currency", cur).a("RefundItemsQuantity", o.cancelledItemIds.size());
            r.add("Refund").a("AmountMinorUnits", Store.minor(o.refunded)).a("Type", "CARD");
        }
        XmlElement d = x.add("Detail").a("Currency", cur).a("TaxCalculationsEnabled", !outlet.flag("TaxIncluded"))
                .a("LocOrderNumber", o.receiptNumber).a("MaskedPan", o.maskedPan).a("CheckinCode", o.checkinCode)
                .a("Seat", o.seat).a("AllowedRebuy", !Rules.isTableType(o.type) && !"CANCELLED".equals(o.status))
                .a("OutstandingAmountAdjustment", "0")
                .a("UsedCreditNoteAmountMinorUnits", o.credits.signum() == 0 ? null : Store.minor(o.credits));
        if (o.discount.signum() > 0) {
            d.add("Discounts").add("ExternalDiscount").a("Name", "Offers").a("Type", "COUPON").a("Amount", Store.minor(o.discount)).a("TotalAmount", Store.minor(o.discount));
        }
        if (!o.couponIds.isEmpty()) {
            XmlElement cs = d.add("Coupons");
            Store.User u = store.users.get(o.userId);
            for (Store.ClippedCoupon cc : u.coupons) if (o.couponIds.contains(cc.id)) cs.add(coupon(store, cc, null));
        }
        if (o.rewardSchemeId != null) d.add("RewardSchemes").add(rewardOnOrder(store, m, o));
        if (detail) {
            XmlElement items = d.add("TransactionItems");
            java.util.Set<String> students = new java.util.LinkedHashSet<>();
            for (Store.CartItem i : o.items) {
                XmlElement p = store.products.get(i.productId);
                boolean cancelled = o.cancelledItemIds.contains(i.id);
                if (i.beneficiaryId != null) students.add(i.beneficiaryId);
                XmlElement ti = items.add("TransactionItem").a("TransItemId", i.id).a("Quantity", i.quantity)
                        .a("PurchaseNote", i.note).a("BeneficiaryId", i.beneficiaryId).a("DeliveryDate", i.day)
                        .a("RefundStatus", cancelled ? "F" : null)
                        .a("CancelCutoffTime", i.day == null ? null : millis(LocalDate.parse(i.day).atTime(9, 0)));
                ti.add(amount("Amount", i.unitPrice, cur));
                ti.add("HistoricalPurchaseData").a("ProductName", i.name);
                if (cancelled) ti.add("RefundedItems").add("RefundHistoryItem").a("AmountBeforeRefund", Store.minor(i.total()))
                        .a("AmountAfterRefund", "0").a("RefundedQuantity", i.quantity);
                if (p != null) ti.add(product(cur, p, null).a("Name", i.name));
                else ti.add("ProductData").a("ProductId", i.productId).a("Name", i.name).a("AmountMinorUnits", Store.minor(i.unitPrice))
                        .a("MaxQuantity", 1);
            }
            if (!students.isEmpty()) {
                XmlElement bs = d.add("Beneficiaries");
                Store.User u = store.users.get(o.userId);
                for (Store.Beneficiary b : u.beneficiaries) if (students.contains(b.id)) bs.add(beneficiary(store, b, outlet));
            }
        }
        return x;
    }

    static XmlElement amount(String name, BigDecimal value, String currency) {
        return new XmlElement(name).a("AmountMinorUnits", Store.minor(value)).a("Currency", currency);
    }

    /** The merchant's reward scheme as one order moved it: points added, and a coupon when a reward was reached. */
    static XmlElement rewardOnOrder(Store store, XmlElement m, Store.Order o) {
        XmlElement r = find(m.all("RewardScheme"), "RewardSchemeId", o.rewardSchemeId);
        XmlElement x = rewardScheme(r, o.pointsAfter);
        XmlElement ev = x.add("Events");
        ev.add("RewardSchemeEvent").a("Id", o.id + "-P").a("Type", "REWARD_POINTS_ADDED")
                .add("Points").a("Before", o.pointsBefore).a("After", o.pointsAfter);
        if (o.couponAwardedId != null) {
            Store.User u = store.users.get(o.userId);
            for (Store.ClippedCoupon cc : u.coupons) {
                if (cc.id.equals(o.couponAwardedId)) ev.add("RewardSchemeEvent").a("Id", o.id + "-C").a("Type", "REWARD_COUPON_AWARDED").add(coupon(store, cc, null));
            }
        }
        return x;
    }

    /** A reward scheme with a user's points (the score counts towards the next reward). */
    static XmlElement rewardScheme(XmlElement r, int points) {
        XmlElement rs = new XmlElement("RewardScheme").a("SchemeId", r.attr("RewardSchemeId")).a("Name", r.attr("Name")).a("IsActive", true)
                .a("UserScore", points % r.integer("RewardAt", 50)).a("Threshold", r.attr("RewardAt"))
                .a("ExpiryDate", LocalDate.now().plusYears(1).toString());
        rs.add("Card").a("Type", r.attr("Type"));
        rs.add("MessageList").a("Label", r.attr("Name")).a("PointLabel", "point").a("PointsLabel", "points")
                .a("RewardAvailableTitle", r.attr("RewardText")).a("RewardAvailableMessage", r.attr("RewardText"));
        return rs;
    }

    /** A clipped coupon; with a cart, whether the cart meets its minimum spend. */
    static XmlElement coupon(Store store, Store.ClippedCoupon cc, Store.Cart cart) {
        XmlElement orig = store.couponOriginators.get(cc.originatorId);
        XmlElement x = couponOriginator(store, orig);
        x.a("CouponId", cc.id);
        if (cart != null) {
            x.a("CartId", cart.id);
            BigDecimal min = Store.money(orig.attr("MinSpend"));
            BigDecimal sub = Rules.subtotal(cart);
            x.a("MinimumSpendNotMet", sub.compareTo(min) < 0).a("MinimumSpendDifference", Store.minor(min.subtract(sub).max(BigDecimal.ZERO)));
            x.a("AmountOffMinorUnits", Store.minor(Rules.couponDiscount(store, cart, cc)));
        }
        return x;
    }

    static XmlElement couponOriginator(Store store, XmlElement orig) {
        XmlElement m = store.merchants.get(orig.attr("MerchantId"));
        String cur = m == null ? null : currency(store, m);
        // FIXED: an amount off; PERCENT: a percentage off; UPTO: a percentage off, at most MaxValue
        String type = orig.attr("Type");
        boolean percent = "PERCENT".equals(type);
        String potential = percent ? orig.attr("Value") : Store.minor(Store.money("UPTO".equals(type) ? orig.attr("MaxValue") : orig.attr("Value")));
        XmlElement x = new XmlElement("Coupon").a("CouponOriginatorId", orig.attr("CouponOriginatorId")).a("Name", orig.attr("Title"))
                .a("Description", orig.attr("Terms")).a("Expiry", millis(LocalDate.parse(orig.attr("Expiry")).atTime(23, 59))).a("Currency", cur).a("IsReward", orig.flag("Reward"))
                .a("AmountOffMinorUnits", "FIXED".equals(type) ? potential : null)
                .a("MerchantHasMultipleDepartments", m != null && store.firstOutlet(m).child("Departments") != null);
        x.add("CouponDiscountInfo").a("DiscountType", type).a("MinCartTotal", Store.minor(Store.money(orig.attr("MinSpend"))))
                .a("PotentialDiscountAmount", potential);
        if (m != null) {
            XmlElement o = store.firstOutlet(m);
            x.add(new XmlElement("Merchant").a("MerchantId", m.attr("MerchantId")).a("MerchantLocId", o.attr("OutletId"))
                    .a("MerchantName", m.attr("Name")).a("LocName", o.attr("Name")).a("MerchantIcon", m.attr("LogoUrl"))
                    .add(termsAndPrivacy(store, m, null)));
        }
        return x;
    }

    static XmlElement perk(Store store, Store.UserPerk up) {
        XmlElement p = find(store.seed.child("Perks").all("Perk"), "PerkId", up.perkId);
        XmlElement m = p.attr("MerchantId") == null ? null : store.merchants.get(p.attr("MerchantId"));
        LocalDate end = LocalDate.parse(p.attr("Expiry"));
        XmlElement x = new XmlElement("Perk").a("Id", up.perkId).a("Name", p.attr("Title")).a("Type", p.attr("Type"))
                .a("ShortDescription", p.attr("Title")).a("LongDescription", p.attr("Title"))
                .a("MerchantLocId", m == null ? null : store.firstOutlet(m).attr("OutletId"))
                .a("StartDate", LocalDate.now().toString()).a("EndDate", end.toString())
                .a("RemainingDays", up.used ? 0 : ChronoUnit.DAYS.between(LocalDate.now(), end));
        if ("FREE_MENU_ITEM".equals(p.attr("Type"))) {
            XmlElement prod = store.products.get(p.attr("ProductId"));
            XmlElement f = x.add("FreeMenuItemPerk").a("TotalEligibleQuantity", up.used ? 0 : 1);
            f.add("Products").add("PerkProduct").a("Id", prod.attr("ProductId")).a("Name", prod.attr("Name"));
        }
        return x;
    }

    static XmlElement mgmPerk(Store.User u, XmlElement perk) {
        return new XmlElement("MgmPerk").a("UserCode", u.referralCode).a("ReferrerMessage", perk.attr("Title"));
    }

    static XmlElement credit(Store store, Store.User u, Store.UserCredit c, Store.Cart cart) {
        String cur = u.country != null && store.countries.get(u.country) != null ? store.countries.get(u.country).attr("Currency") : "GBP";
        XmlElement x = new XmlElement("Credit").a("CreditId", c.id).a("Code", c.id).a("Name", c.title).a("PerkId", c.creditId)
                .a("AmountMinorUnits", Store.minor(c.amount)).a("Currency", cur)
                .a("SpendThresholdAmountMinorUnits", Store.minor(c.minSpend))
                .a("ExpiryTimestamp", millis(c.expiry.atTime(23, 59))).a("DaysUntilExpiry", Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), c.expiry)))
                .a("Status", Rules.creditStatus(c)).a("Acquisition", c.creditId)
                .a("UsedTimestamp", c.usedAt == null ? null : millis(c.usedAt));
        if (cart != null) x.a("AppliedToCart", cart.creditIds.contains(c.id));
        return x;
    }

    static XmlElement inbox(Store.InboxMessage m) {
        XmlElement x = new XmlElement("InboxMessage").a("RecordId", m.id).a("Title", m.title).a("Message", m.text).a("Category", m.category)
                .a("DateSent", m.date).a("Status", m.read ? "READ" : "UNREAD").a("Updated", false);
        XmlElement details = m.details.isEmpty() ? null : x.add("MessageDetails");
        for (Map.Entry<String, String> e : m.details.entrySet()) details.add("InboxMessageDetail").a("Key", e.getKey()).a("Value", e.getValue());
        return x;
    }

    static XmlElement beneficiary(Store store, Store.Beneficiary b, XmlElement outlet) {
        XmlElement x = new XmlElement("Beneficiary").a("Id", b.id).a("FirstName", b.firstName).a("MiddleName", b.middleName)
                .a("LastName", b.lastName).a("Sex", b.sex).a("Image", b.image);
        XmlElement fs = x.add("CustomFields");
        XmlElement defs = outlet == null ? null : outlet.child("CustomFields");
        for (Map.Entry<String, String> e : b.fields.entrySet()) {
            String type = "STRING";
            if (defs != null) for (XmlElement d : defs.all("FieldDefinition")) if (d.attr("Name").equals(e.getKey())) type = d.attr("Type");
            fs.add("CustomField").a("FieldName", e.getKey()).a("FieldValue", e.getValue()).a("FieldType", type).a("DisplayInSummary", true);
        }
        return x;
    }

    static XmlElement fieldDefinition(XmlElement d) {
        XmlElement x = new XmlElement("FieldDefinition").a("FieldName", d.attr("Name")).a("Label", d.attr("Name")).a("FieldType", d.attr("Type"))
                .a("Mandatory", d.attr("Required", "false")).a("DisplayInSummary", true);
        if (d.attr("Values") != null) {
            XmlElement opts = x.add("Options");
            for (String v : d.attr("Values").split(",")) opts.add("Option").a("Name", v);
        }
        return x;
    }

    static String millis(LocalDateTime t) {
        return String.valueOf(t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    static XmlElement find(List<XmlElement> list, String key, String value) {
        for (XmlElement x : list) if (value != null && value.equals(x.attr(key))) return x;
        throw new ApiError(ApiError.NOT_FOUND, "No " + key + " " + value);
    }
}
