// Stand-in backend server (not a library): merchants, outlets, menus, products, time slots, seats,
// venue maps, charities, schools (students, forms, calendar) and favourites.
package server;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class MerchantOps {
    private MerchantOps() {
    }

    static void register(Api api) {
        Store store = api.store;

        // Every outlet, nearest first, from the request's coordinates (or the operation's own).
        api.op("GetNearbyMerchants", (c, op, out) -> {
            double lat = op.attr("Latitude") != null ? op.num("Latitude", 0) : c.latitude;
            double lon = op.attr("Longitude") != null ? op.num("Longitude", 0) : c.longitude;
            double radius = op.num("RadiusKm", op.num("Radius", 50));
            List<Object[]> found = new ArrayList<>();
            for (XmlElement m : store.merchants.values()) {
                for (XmlElement o : m.all("Outlet")) {
                    double d = Rules.distanceKm(lat, lon, o.num("Latitude", 0), o.num("Longitude", 0));
                    if (d <= radius) found.add(new Object[]{d, m, o});
                }
            }
            found.sort(Comparator.comparingDouble(a -> (Double) a[0]));
            XmlElement list = out.add("Merchants");
            for (Object[] f : found) list.add(Views.merchant(store, (XmlElement) f[1], (XmlElement) f[2], (Double) f[0], c.userOrNull(op)));
        });

        // Featured merchants of the country asked for, the user's, or the one nearest the request.
        api.op("GetFeaturedMerchants", (c, op, out) -> {
            Store.User u = c.userOrNull(op);
            String country = UserOps.first(op, "CountryCode", "Country");
            if (country == null) country = u != null && u.country != null ? u.country : UserOps.nearestCountry(store, c.latitude, c.longitude);
            XmlElement list = out.add("Merchants");
            for (XmlElement m : store.merchants.values()) {
                if (m.flag("Featured") && country.equalsIgnoreCase(m.attr("Country"))) {
                    XmlElement o = store.firstOutlet(m);
                    list.add(Views.merchant(store, m, o, distance(c, o), u));
                }
            }
        });

        // Merchants whose name, outlet name or category contains the text, nearest first.
        api.op("Search", (c, op, out) -> {
            String q = UserOps.first(op, "SearchText", "Query", "Text", "Name");
            if (q == null && op.text != null) q = op.text;
            String needle = q == null ? "" : q.trim().toLowerCase(Locale.ROOT);
            List<XmlElement[]> hits = new ArrayList<>();
            for (XmlElement m : store.merchants.values()) {
                for (XmlElement o : m.all("Outlet")) {
                    String hay = (m.attr("Name", "") + " " + o.attr("Name", "") + " " + m.attr("Category", "")).toLowerCase(Locale.ROOT);
                    if (!needle.isEmpty() && hay.contains(needle)) hits.add(new XmlElement[]{m, o});
                }
            }
            hits.sort(Comparator.comparingDouble(h -> Math.max(0, distance(c, h[1]))));
            XmlElement list = out.add("Merchants");
            for (XmlElement[] h : hits) list.add(Views.merchant(store, h[0], h[1], distance(c, h[1]), c.userOrNull(op)));
        });

        // The merchant of the user's latest order.
        api.op("GetPreviousTransactionMerchant", (c, op, out) -> {
            Store.User u = c.user(op);
            Store.Order last = null;
            for (Store.Order o : store.orders.values()) if (u.id.equals(o.userId)) last = o;
            if (last != null) {
                XmlElement o = store.outlets.get(last.outletId);
                out.add(Views.merchant(store, store.merchantOfOutlet(last.outletId), o, distance(c, o), u));
            }
        });

        // By MerchantId, MerchantLocId or ScanId (a table's QR code: "<OutletId>:<TableId>").
        api.op("GetMerchantInfo", (c, op, out) -> {
            XmlElement o = null;
            String tableId = null;
            if (op.attr("ScanId") != null) {
                String[] parts = op.attr("ScanId").split(":");
                o = store.outlet(parts[0]);
                if (parts.length > 1) tableId = parts[1];
            } else if (op.attr("MerchantLocId") != null) {
                o = store.outlet(op.attr("MerchantLocId"));
            } else {
                o = store.firstOutlet(store.merchant(op.attr("MerchantId")));
            }
            XmlElement m = store.merchantOfOutlet(o.attr("OutletId"));
            XmlElement mx = Views.merchant(store, m, o, distance(c, o), c.userOrNull(op));
            if (tableId != null) mx.a("ScanId", op.attr("ScanId"));
            out.add(mx);
        });

        api.op("GetOutletInfo", (c, op, out) -> {
            XmlElement o = store.outlet(UserOps.first(op, "OutletId", "MerchantLocId"));
            out.add(Views.outletInfo(store, store.merchantOfOutlet(o.attr("OutletId")), o, c.userOrNull(op)));
        });

        // Everything the merchant screens need for one outlet, by its features.
        api.op("GetFullOutletInfo", (c, op, out) -> fullOutletInfo(store, c, op, out));

        // One product group (ProdGroupId; without it the first) and its products. A merchant
        // whose groups are not tied to departments serves its whole menu in one group.
        Api.Op menu = (c, op, out) -> {
            XmlElement o = store.outlet(UserOps.first(op, "OutletId", "MerchantLocId"));
            XmlElement m = store.merchantOfOutlet(o.attr("OutletId"));
            String group = op.attr("ProdGroupId");
            List<XmlElement> groups = m.child("Menu").all("ProductGroup");
            XmlElement g = groups.get(0);
            for (XmlElement x : groups) if (x.attr("ProductGroupId").equals(group)) g = x;
            if (group != null && !g.attr("ProductGroupId").equals(group)) throw new ApiError(ApiError.NOT_FOUND, "No such menu");
            out.a("Id", g.attr("ProductGroupId")).a("Version", "1");
            out.add(Views.productGroup(m, o, g));
            XmlElement list = out.add("ProductDatas");
            String cur = Views.currency(store, m);
            boolean wholeMenu = g.attr("DepartmentId") == null;
            for (XmlElement x : groups) {
                if (x == g || (wholeMenu && x.attr("DepartmentId") == null)) for (XmlElement p : x.all("Product")) list.add(Views.product(cur, p, x));
            }
        };
        api.op("GetMenuRequest", menu);
        api.op("GetMenu", menu);

        api.op("GetProduct", (c, op, out) -> {
            XmlElement p = product(store, op.attr("ProductId"));
            out.add(Views.product(Views.currency(store, store.merchants.get(store.productMerchant.get(p.attr("ProductId")))), p, null));
        });

        api.op("GetOrderAheadTimeSlots", (c, op, out) -> {
            XmlElement o = store.outlet(UserOps.first(op, "OutletId", "MerchantLocId"));
            String day = op.attr("Date");
            String group = store.merchantOfOutlet(o.attr("OutletId")).find("ProductGroup").get(0).attr("ProductGroupId");
            XmlElement list = out.add("TimeSlots");
            for (String s : Rules.timeSlots(o, LocalDateTime.now())) {
                if (day == null || s.startsWith(day)) list.add(Views.timeSlot(s, group));
            }
        });

        api.op("SetUserOrderAheadTimeSlotForOutlet", (c, op, out) -> {
            Store.User u = c.user(op);
            XmlElement o = store.outlet(UserOps.first(op, "OutletId", "MerchantLocId"));
            String slot = UserOps.first(op, "TimeSlotId", "TimeSlot");
            if (!Rules.timeSlots(o, LocalDateTime.now()).contains(slot)) throw new ApiError(ApiError.INVALID_INPUT, "That time is no longer available");
            u.timeSlots.put(o.attr("OutletId"), slot);
            for (Store.Cart cart : store.carts.values()) {
                if (u.id.equals(cart.ownerId) && cart.outletId.equals(o.attr("OutletId")) && "OPEN".equals(cart.status)) cart.timeSlot = slot;
            }
            out.add("UserOutletOrderAheadTimeSlot").add(Views.timeSlot(slot, null));
        });

        // The seating plan as JSON (levels nested, the last level maps seat ranges to their row) and its level titles.
        api.op("GetSeatingPlanConfig", (c, op, out) -> {
            XmlElement o = store.outlet(UserOps.first(op, "OutletId", "MerchantLocId"));
            seatingPlan(store, o, out, true);
        });

        api.op("GetUserSeat", (c, op, out) -> {
            Store.User u = c.user(op);
            String outletId = UserOps.first(op, "OutletId", "MerchantLocId");
            List<String[]> seat = u.seats.get(outletId);
            if (seat != null) out.add(seatX(store, outletId, seat));
        });

        api.op("SetUserSeatForOutlet", (c, op, out) -> {
            Store.User u = c.user(op);
            XmlElement o = store.outlet(op.attr("OutletId"));
            List<String[]> seat = new ArrayList<>();
            for (XmlElement sc : op.find("SeatComponent")) seat.add(new String[]{sc.attr("Level"), sc.attr("Value")});
            // a spot picked on the outlet's indoor venue map: one component, level "DorvoMex", value the spot's name
            boolean mapSpot = o.child("IndoorMap") != null && seat.size() == 1 && "DorvoMex".equals(seat.get(0)[0])
                    && seat.get(0)[1] != null && !seat.get(0)[1].isEmpty();
            if (!mapSpot) checkSeat(o, seat);
            u.seats.put(o.attr("OutletId"), seat);
            out.add(seatX(store, o.attr("OutletId"), seat));
        });

        api.op("GetDorvoMexInfo", (c, op, out) -> {
            XmlElement o = store.outlet(UserOps.first(op, "OutletId", "MerchantLocId"));
            if (o.child("IndoorMap") == null) throw new ApiError(ApiError.NOT_FOUND, "This location has no venue map");
            out.add(dorvoMex(o));
        });

        api.op("GetCharityInfo", (c, op, out) -> {
            XmlElement o = store.outlet(UserOps.first(op, "OutletId", "MerchantLocId"));
            if (o.child("Charity") == null) throw new ApiError(ApiError.NOT_FOUND, "Not a charity");
            out.add(charity(store, o));
        });

        api.op("GetSchoolInfo", (c, op, out) -> {
            XmlElement m = store.merchant(op.attr("MerchantId"));
            school(store, c.user(op), c.session(op).id, m, store.firstOutlet(m), out);
        });

        // School days ahead (the outlet by ScanId): what each student has ordered on each day.
        api.op("GetOrderCalendar", (c, op, out) -> {
            Store.User u = c.user(op);
            XmlElement o = store.outlet(UserOps.first(op, "ScanId", "OutletId", "MerchantLocId").split(":")[0]);
            XmlElement m = store.merchantOfOutlet(o.attr("OutletId"));
            XmlElement dep = o.find("Department").isEmpty() ? null : o.find("Department").get(0);
            if (dep == null) throw new ApiError(ApiError.NOT_FOUND, "This location takes no school orders");
            String cur = Views.currency(store, m);
            out.a("Currency", cur).a("Timezone", java.time.ZoneId.systemDefault().getId());
            beneficiaries(store, u, m.attr("MerchantId"), out);
            XmlElement cal = out.add("Daylist");
            String days = dep.attr("OrderDays", "");
            // two whole weeks from this week's Monday (on a weekend the coming one: the week just past has no day
            // left to order): the calendar shows them week by week; past days are locked
            // (each day as the epoch millis of its start, as the app reads it)
            LocalDate d = LocalDate.now().plusDays(2).with(java.time.DayOfWeek.MONDAY);
            for (int i = 0; i < 14; i++, d = d.plusDays(1)) {
                String dow = d.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH).toUpperCase(Locale.ROOT);
                if (!days.contains(dow)) continue;
                boolean locked = d.isBefore(LocalDate.now()) || !(d.isAfter(LocalDate.now()) || LocalDateTime.now().getHour() < dep.integer("CutOffHour", 24));
                java.math.BigDecimal dayTotal = java.math.BigDecimal.ZERO;
                XmlElement day = cal.add("Day").a("Date", Views.millis(d.atStartOfDay())).a("Locked", locked).a("Currency", cur);
                XmlElement bs = day.add("Beneficiaries");
                for (Store.Beneficiary b : u.beneficiaries) {
                    if (!b.merchantId.equals(m.attr("MerchantId"))) continue;
                    java.math.BigDecimal bTotal = java.math.BigDecimal.ZERO;
                    XmlElement bx = bs.add("Beneficiary").a("Id", b.id).a("FirstName", b.firstName).a("LastName", b.lastName);
                    XmlElement tis = bx.add("TransItems");
                    for (Store.Order ord : store.orders.values()) {
                        if (!u.id.equals(ord.userId) || !ord.outletId.equals(o.attr("OutletId"))) continue;
                        for (Store.CartItem it : ord.items) {
                            if (d.toString().equals(it.day) && b.id.equals(it.beneficiaryId) && !ord.cancelledItemIds.contains(it.id)) {
                                tis.add("TransItem").a("TransId", ord.id).a("TransItemId", it.id).a("Quantity", it.quantity).a("TotalMinorUnits", Store.minor(it.total()));
                                bTotal = bTotal.add(it.total());
                            }
                        }
                    }
                    XmlElement cis = bx.add("CartItems");
                    for (Store.Cart cart : store.carts.values()) {
                        if (!"OPEN".equals(cart.status) || !u.id.equals(cart.ownerId) || !cart.outletId.equals(o.attr("OutletId"))) continue;
                        for (Store.CartItem it : cart.items) if (d.toString().equals(it.day) && b.id.equals(it.beneficiaryId)) cis.add(Views.cartItem(store, cart, it, cur));
                    }
                    bx.a("DayTotalMinorUnits", Store.minor(bTotal)).a("TotalMinorUnits", Store.minor(bTotal));
                    dayTotal = dayTotal.add(bTotal);
                }
                day.a("DayTotalMinorUnits", Store.minor(dayTotal));
            }
        });

        api.op("GetBeneficiaries", (c, op, out) -> beneficiaries(store, c.user(op), op.attr("MerchantId"), out));

        api.op("GetBeneficiaryCustomFields", (c, op, out) -> {
            XmlElement m = store.merchant(op.attr("MerchantId"));
            fieldDefinitions(store.firstOutlet(m), out);
            beneficiaries(store, c.user(op), m.attr("MerchantId"), out);
        });

        api.op("AddBeneficiary", (c, op, out) -> {
            Store.User u = c.user(op);
            XmlElement b = op.child("Beneficiary") != null ? op.child("Beneficiary") : op;
            String merchantId = UserOps.first(op, "MerchantId");
            if (merchantId == null) merchantId = b.attr("MerchantId");
            XmlElement m = store.merchant(merchantId);
            Store.Beneficiary nb = new Store.Beneficiary();
            nb.id = store.newId("B");
            nb.merchantId = m.attr("MerchantId");
            fillBeneficiary(store.firstOutlet(m), nb, b);
            u.beneficiaries.add(nb);
        });

        api.op("UpdateBeneficiary", (c, op, out) -> {
            Store.User u = c.user(op);
            XmlElement b = op.child("Beneficiary") != null ? op.child("Beneficiary") : op;
            Store.Beneficiary nb = beneficiary(u, UserOps.first(b, "Id", "BeneficiaryId"));
            fillBeneficiary(store.firstOutlet(store.merchant(nb.merchantId)), nb, b);
        });

        Api.Op deleteBeneficiary = (c, op, out) -> {
            Store.User u = c.user(op);
            Store.Beneficiary b = beneficiary(u, op.attr("BeneficiaryId"));
            u.beneficiaries.remove(b);
        };
        api.op("DeleteBeneficiary", deleteBeneficiary);

        api.op("GetSubmittedForms", (c, op, out) -> {
            XmlElement m = store.merchant(op.attr("MerchantId"));
            formSubmissions(store, c.user(op), c.session(op).id, m, out, "FormSubmission");
        });

        // Signs a school form for a student.
        api.op("SubmitForm", (c, op, out) -> {
            Store.User u = c.user(op);
            String formId = op.attr("FormId");
            boolean known = false;
            for (XmlElement o : store.outlets.values()) for (XmlElement f : o.find("Form")) if (f.attr("FormId").equals(formId)) known = true;
            if (!known) throw new ApiError(ApiError.NOT_FOUND, "No such form");
            Store.FormSubmission s = new Store.FormSubmission();
            s.id = store.newId("FS");
            s.formId = formId;
            s.beneficiaryId = op.attr("BeneficiaryId");
            if (s.beneficiaryId != null) beneficiary(u, s.beneficiaryId);
            s.signature = op.attr("Signature") != null ? op.attr("Signature") : op.childText("Signature");
            u.forms.add(s);
        });

        api.op("GetUserMenuFavorites", (c, op, out) -> favourites(store, c.user(op), op.attr("ProductGroupId"), out));

        api.op("AddProductToMenuFavorites", (c, op, out) -> {
            Store.User u = c.user(op);
            XmlElement f = op.child("Favorite") != null ? op.child("Favorite") : op;
            XmlElement p = product(store, f.attr("ProductId"));
            Store.Favourite fav = new Store.Favourite();
            fav.id = store.newId("FV");
            fav.outletId = f.attr("OutletId");
            fav.productGroupId = f.attr("ProductGroupId");
            fav.productId = p.attr("ProductId");
            XmlElement v = f.child("Variant");
            fav.variantId = v == null ? null : v.attr("Id");
            fav.note = f.attr("PurchaseNote");
            for (XmlElement so : f.find("SelectedOption")) fav.optionIds.add(so.attr("Id"));
            u.favourites.removeIf(x -> x.productId.equals(fav.productId));
            u.favourites.add(fav);
        });

        api.op("DeleteProductFromUserMenuFavorites", (c, op, out) -> {
            Store.User u = c.user(op);
            XmlElement f = op.child("Favorite") != null ? op.child("Favorite") : op;
            String id = UserOps.first(f, "Id", "ProductId");
            boolean removed = u.favourites.removeIf(x -> x.id.equals(id) || x.productId.equals(id));
            if (!removed) throw new ApiError(ApiError.NOT_FOUND, "Not a favourite");
        });

        api.op("GetRewardSchemes", (c, op, out) -> {
            Store.User u = c.userOrNull(op);
            XmlElement m = store.merchant(op.attr("MerchantId") != null ? op.attr("MerchantId") : store.outletMerchant.get(op.attr("OutletId")));
            XmlElement list = out.add("RewardSchemes");
            for (XmlElement r : m.all("RewardScheme")) list.add(Views.rewardScheme(r, u == null ? 0 : Rules.points(store, u, m, r)));
        });

        // The outlets the user has dealt with, with the user's own settings there.
        api.op("GetUserOutletInfoList", (c, op, out) -> {
            Store.User u = c.user(op);
            XmlElement list = out.add("UserOutletInfos");
            java.util.Set<String> outlets = new java.util.LinkedHashSet<>();
            for (Store.Order o : store.orders.values()) if (u.id.equals(o.userId)) outlets.add(o.outletId);
            outlets.addAll(u.seats.keySet());
            outlets.addAll(u.timeSlots.keySet());
            if (u.lastOutletId != null) outlets.add(u.lastOutletId);
            for (String id : outlets) list.add(Views.userOutletInfo(store, u, id));
        });
    }

    static void fullOutletInfo(Store store, Api.Ctx c, XmlElement op, XmlElement out) {
        XmlElement o = store.outlet(UserOps.first(op, "OutletId", "MerchantLocId"));
        XmlElement m = store.merchantOfOutlet(o.attr("OutletId"));
        Store.User u = c.userOrNull(op);
        if (u != null) u.lastOutletId = o.attr("OutletId");
        out.add(Views.outletInfo(store, m, o, u));
        if (Store.hasFeature(o, "ORDER_AHEAD")) out.add(Views.orderAheadInfo(m, o));
        if (Store.hasFeature(o, "BAR_TAB")) out.add("BarTabInfo").a("OrderAutoUpdate", true);
        if (Store.hasFeature(o, "PAY_AT_TABLE")) out.add("PayAtTableInfo").a("OrderAutoUpdate", true);
        if (o.child("Charity") != null) out.add(charity(store, o));
        if (o.child("IndoorMap") != null) out.add(dorvoMex(o));
        if (o.child("SeatingPlan") != null) {
            seatingPlan(store, o, out, false);
            if (u != null && u.seats.containsKey(o.attr("OutletId"))) out.add(seatX(store, o.attr("OutletId"), u.seats.get(o.attr("OutletId"))));
        }
        if (u != null && o.child("Departments") != null) school(store, u, c.session(op).id, m, o, out);
    }

    static void school(Store store, Store.User u, String sessionId, XmlElement m, XmlElement o, XmlElement out) {
        out.a("BeneficiaryKind", "STUDENT").a("MaxAllowed", 5);
        beneficiaries(store, u, m.attr("MerchantId"), out);
        fieldDefinitions(o, out);
        formSubmissions(store, u, sessionId, m, out, "FormSubmissions");
    }

    /**
     * Forms of the merchant, signed (with date and student) or not; the wrapper name differs by response.
     * Each names the page the user fills it in on, for the session asking (see SchoolFormPage).
     */
    static void formSubmissions(Store store, Store.User u, String sessionId, XmlElement m, XmlElement out, String wrapper) {
        XmlElement list = out.add(wrapper);
        for (XmlElement f : m.find("Form")) {
            boolean any = false;
            for (Store.FormSubmission s : u.forms) {
                if (!s.formId.equals(f.attr("FormId"))) continue;
                any = true;
                Store.Beneficiary b = null;
                for (Store.Beneficiary x : u.beneficiaries) if (x.id.equals(s.beneficiaryId)) b = x;
                form(list, f, m, sessionId).a("DateSubmitted", s.date).a("BeneficiaryId", s.beneficiaryId)
                        .a("BeneficiaryName", b == null ? null : b.firstName + " " + (b.lastName == null ? "" : b.lastName));
            }
            if (!any) form(list, f, m, sessionId);
        }
    }

    private static XmlElement form(XmlElement list, XmlElement f, XmlElement m, String sessionId) {
        XmlElement x = list.add("FormSubmission").a("FormId", f.attr("FormId")).a("Name", f.attr("Title")).a("Description", f.attr("Text"))
                .a("MerchantId", m.attr("MerchantId")).a("MerchantName", m.attr("Name")).a("Paid", false);
        x.add("Form").a("FormName", f.attr("Title")).a("RequiresSignature", f.attr("RequiresSignature")).a("IsConsentRequired", true)
                .a("FormURL", SchoolFormPage.url(f.attr("FormId"), sessionId));
        return x;
    }

    static XmlElement charity(Store store, XmlElement o) {
        XmlElement ch = o.child("Charity");
        return new XmlElement("CharityInfo").a("CharityEnabled", true).a("ShareTaxId", ch.attr("TaxReceipt"))
                .a("SocialSecurityDisplayName", "Tax reference");
    }

    static XmlElement dorvoMex(XmlElement o) {
        // the venue id names the venue file the app's map loads (assets/dorvomex/venues/<id>.json)
        XmlElement map = o.child("IndoorMap");
        return new XmlElement("DorvoMexInfo").a("DorvoMexAirportID", map.attr("VenueId")).a("DorvoMexBuildingID", map.attr("BuildingId"))
                .a("DorvoMexFloorID", map.attr("Floor")).a("DorvoMexSearchFilter", map.attr("SearchFilter"))
                .a("DorvoMexStartMapLat", map.attr("Latitude", o.attr("Latitude"))).a("DorvoMexStartMapLng", map.attr("Longitude", o.attr("Longitude")));
    }

    /**
     * As its own operation: SeatingPlanConfig with SeatingPlanReferences and the SeatingPlan JSON;
     * else flat (SeatingPlanJson and SeatingPlanReferences). An outlet without a plan answers
     * nothing (a bundle asks every outlet). JSON: {"levels":[names top down],"plan":{nested by
     * level; the last level maps seat ranges to the Id of the reference serving them}}; each top
     * level value (a stand) has its own reference, ordering from the outlet's first menu.
     */
    static void seatingPlan(Store store, XmlElement o, XmlElement out, boolean own) {
        XmlElement plan = o.child("SeatingPlan");
        if (plan == null) return;
        String[] levels = plan.attr("Levels").split(",");
        XmlElement m = store.merchantOfOutlet(o.attr("OutletId"));
        String group = m.child("Menu").all("ProductGroup").get(0).attr("ProductGroupId");
        XmlElement refs = new XmlElement("SeatingPlanReferences");
        StringBuilder json = new StringBuilder("{\"levels\":[");
        for (int i = 0; i < levels.length; i++) json.append(i > 0 ? "," : "").append(quote(levels[i]));
        json.append("],\"plan\":{");
        List<XmlElement> tops = plan.all("Node");
        for (int i = 0; i < tops.size(); i++) {
            XmlElement top = tops.get(i);
            String refId = o.attr("OutletId") + "-" + top.attr("Value");
            refs.add("SeatingPlanReference").a("Id", refId).a("OutletId", o.attr("OutletId")).a("ProdGroupId", group)
                    .a("ProdGroupVersion", "1").a("SeatConfirmationMessage", "Your order will be brought to [SEAT] in the " + top.attr("Value") + " stand");
            json.append(i > 0 ? "," : "").append(quote(top.attr("Value"))).append(':').append(seatJson(top, levels.length - 1, refId));
        }
        json.append("}}");
        if (own) {
            XmlElement cfg = out.add("SeatingPlanConfig");
            cfg.add(refs);
            cfg.add("SeatingPlan").text(json.toString());
        } else {
            out.a("SeatingPlanJson", json.toString());
            out.add(refs);
        }
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static double distance(Api.Ctx c, XmlElement o) {
        if (c.latitude == 0 && c.longitude == 0) return -1;
        return Rules.distanceKm(c.latitude, c.longitude, o.num("Latitude", 0), o.num("Longitude", 0));
    }

    static XmlElement product(Store store, String id) {
        XmlElement p = id == null ? null : store.products.get(id);
        if (p == null) throw new ApiError(ApiError.PRODUCT_NOT_FOUND, "No such product: " + id);
        return p;
    }

    /** The levels below a node; at the row level its seats become one "first-last" range. */
    static String seatJson(XmlElement node, int depth, String refId) {
        StringBuilder sb = new StringBuilder("{");
        List<XmlElement> kids = node.all("Node");
        for (int i = 0; i < kids.size(); i++) {
            XmlElement k = kids.get(i);
            if (i > 0) sb.append(',');
            if (depth == 2) {
                List<XmlElement> seats = k.all("Node");
                sb.append(quote(k.attr("Value"))).append(":{").append(quote(seats.get(0).attr("Value") + "-" + seats.get(seats.size() - 1).attr("Value")))
                        .append(':').append(quote(refId)).append('}');
            } else {
                sb.append(quote(k.attr("Value"))).append(':').append(seatJson(k, depth - 1, refId));
            }
        }
        return sb.append('}').toString();
    }

    /** A seat must name a path that exists in the plan, one component per level. */
    static void checkSeat(XmlElement outlet, List<String[]> seat) {
        XmlElement plan = outlet.child("SeatingPlan");
        if (plan == null) throw new ApiError(ApiError.NOT_FOUND, "This location has no seating plan");
        String[] levels = plan.attr("Levels").split(",");
        if (seat.size() != levels.length) throw new ApiError(ApiError.INVALID_INPUT, "Choose every part of the seat");
        XmlElement node = plan;
        for (int i = 0; i < levels.length; i++) {
            String want = null;
            for (String[] s : seat) if (levels[i].equalsIgnoreCase(s[0]) || String.valueOf(i).equals(s[0])) want = s[1];
            XmlElement next = null;
            for (XmlElement k : node.all("Node")) if (k.attr("Value").equals(want)) next = k;
            if (next == null) throw new ApiError(ApiError.INVALID_INPUT, "No such seat");
            node = next;
        }
    }

    static XmlElement seatX(Store store, String outletId, List<String[]> seat) {
        XmlElement x = new XmlElement("UserOutletSeat").a("OutletId", outletId).a("MerchantId", store.outletMerchant.get(outletId));
        XmlElement comps = x.add("SeatComponents");
        for (String[] s : seat) comps.add("SeatComponent").a("Level", s[0]).a("Value", s[1]);
        return x;
    }

    static void fieldDefinitions(XmlElement outlet, XmlElement out) {
        XmlElement list = out.add("Definitions");
        XmlElement cf = outlet.child("CustomFields");
        if (cf == null) return;
        for (XmlElement f : cf.all("FieldDefinition")) list.add(Views.fieldDefinition(f));
    }

    static void beneficiaries(Store store, Store.User u, String merchantId, XmlElement out) {
        XmlElement list = out.add("Beneficiaries");
        for (Store.Beneficiary b : u.beneficiaries) {
            if (merchantId == null || merchantId.equals(b.merchantId)) list.add(Views.beneficiary(store, b, store.firstOutlet(store.merchants.get(b.merchantId))));
        }
    }

    static Store.Beneficiary beneficiary(Store.User u, String id) {
        for (Store.Beneficiary b : u.beneficiaries) if (b.id.equals(id)) return b;
        throw new ApiError(ApiError.NOT_FOUND, "No such student");
    }

    /** Names, photo and custom fields; required fields must be given and dropdowns hold a listed value. */
    static void fillBeneficiary(XmlElement outlet, Store.Beneficiary nb, XmlElement b) {
        if (b.attr("FirstName") != null) nb.firstName = b.attr("FirstName");
        if (b.attr("MiddleName") != null) nb.middleName = b.attr("MiddleName");
        if (b.attr("LastName") != null) nb.lastName = b.attr("LastName");
        if (b.attr("Gender") != null) nb.sex = b.attr("Gender");
        if (b.childText("Image") != null) nb.image = b.childText("Image");
        if (nb.firstName == null) throw new ApiError(ApiError.INVALID_INPUT, "Enter the first name");
        for (XmlElement f : b.find("CustomField")) nb.fields.put(UserOps.first(f, "Name", "FieldName", "FieldId"), UserOps.first(f, "Value", "FieldValue"));
        XmlElement cf = outlet.child("CustomFields");
        if (cf == null) return;
        for (XmlElement def : cf.all("FieldDefinition")) {
            String v = nb.fields.get(def.attr("Name"));
            if (v == null || v.isEmpty()) {
                if (def.flag("Required")) throw new ApiError(ApiError.INVALID_INPUT, def.attr("Name") + " is required");
                continue;
            }
            if ("DROPDOWN".equals(def.attr("Type")) && !java.util.Arrays.asList(def.attr("Values", "").split(",")).contains(v)) {
                throw new ApiError(ApiError.INVALID_INPUT, def.attr("Name") + ": choose one of " + def.attr("Values"));
            }
            if ("INTEGER".equals(def.attr("Type")) && !v.matches("-?\\d+")) throw new ApiError(ApiError.INVALID_INPUT, def.attr("Name") + " must be a number");
        }
    }

    static void favourites(Store store, Store.User u, String groupId, XmlElement out) {
        XmlElement list = out.add("Favorites").add("Favorites");
        for (Store.Favourite f : u.favourites) {
            if (groupId != null && f.productGroupId != null && !groupId.equals(f.productGroupId)) continue;
            XmlElement p = store.products.get(f.productId);
            XmlElement x = list.add("Favorite").a("OutletId", f.outletId).a("ProductGroupId", f.productGroupId)
                    .a("ProductId", f.productId).a("SelectedVariantId", f.variantId).a("PurchaseNote", f.note);
            if (f.variantId != null) x.add("Variant").a("Id", f.variantId);
            x.add(Views.product(Views.currency(store, store.merchants.get(store.productMerchant.get(f.productId))), p, null));
            if (!f.optionIds.isEmpty()) {
                XmlElement sets = x.add("SelectedOptionSets");
                for (XmlElement set : p.all("OptionSet")) {
                    XmlElement so = null;
                    for (XmlElement o : set.all("Option")) {
                        if (!f.optionIds.contains(o.attr("OptionId"))) continue;
                        if (so == null) so = sets.add("SelectedOptionSet").a("Id", set.attr("OptionSetId")).a("Label", set.attr("Name")).add("SelectedOptions");
                        so.add("SelectedOption").a("Id", o.attr("OptionId")).a("Name", o.attr("Name"));
                    }
                }
            }
        }
    }
}
