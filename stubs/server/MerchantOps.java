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
            for (X m : store.merchants.values()) {
                for (X o : m.all("Outlet")) {
                    double d = Rules.distanceKm(lat, lon, o.num("Latitude", 0), o.num("Longitude", 0));
                    if (d <= radius) found.add(new Object[]{d, m, o});
                }
            }
            found.sort(Comparator.comparingDouble(a -> (Double) a[0]));
            X list = out.add("Merchants");
            for (Object[] f : found) list.add(Views.merchant(store, (X) f[1], (X) f[2], (Double) f[0], c.userOrNull(op)));
        });

        // Featured merchants of the country asked for, the user's, or the one nearest the request.
        api.op("GetFeaturedMerchants", (c, op, out) -> {
            Store.User u = c.userOrNull(op);
            String country = UserOps.first(op, "CountryCode", "Country");
            if (country == null) country = u != null && u.country != null ? u.country : UserOps.nearestCountry(store, c.latitude, c.longitude);
            X list = out.add("Merchants");
            for (X m : store.merchants.values()) {
                if (m.flag("Featured") && country.equalsIgnoreCase(m.attr("Country"))) {
                    X o = store.firstOutlet(m);
                    list.add(Views.merchant(store, m, o, distance(c, o), u));
                }
            }
        });

        // Merchants whose name, outlet name or category contains the text, nearest first.
        api.op("Search", (c, op, out) -> {
            String q = UserOps.first(op, "SearchString", "Query", "Text", "Name");
            if (q == null && op.text != null) q = op.text;
            String needle = q == null ? "" : q.trim().toLowerCase(Locale.ROOT);
            List<X[]> hits = new ArrayList<>();
            for (X m : store.merchants.values()) {
                for (X o : m.all("Outlet")) {
                    String hay = (m.attr("Name", "") + " " + o.attr("Name", "") + " " + m.attr("Category", "")).toLowerCase(Locale.ROOT);
                    if (!needle.isEmpty() && hay.contains(needle)) hits.add(new X[]{m, o});
                }
            }
            hits.sort(Comparator.comparingDouble(h -> Math.max(0, distance(c, h[1]))));
            X list = out.add("Merchants");
            for (X[] h : hits) list.add(Views.merchant(store, h[0], h[1], distance(c, h[1]), c.userOrNull(op)));
        });

        // The merchant of the user's latest order.
        api.op("GetPreviousTransactionMerchant", (c, op, out) -> {
            Store.User u = c.user(op);
            Store.Order last = null;
            for (Store.Order o : store.orders.values()) if (u.id.equals(o.userId)) last = o;
            if (last != null) {
                X o = store.outlets.get(last.outletId);
                out.add(Views.merchant(store, store.merchantOfOutlet(last.outletId), o, distance(c, o), u));
            }
        });

        // By MerchantId, MerchantLocId or ScanId (a table's QR code: "<OutletId>:<TableId>").
        api.op("GetMerchantInfo", (c, op, out) -> {
            X o = null;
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
            X m = store.merchantOfOutlet(o.attr("OutletId"));
            X mx = Views.merchant(store, m, o, distance(c, o), c.userOrNull(op));
            if (tableId != null) mx.a("TableId", tableId);
            out.add(mx);
            for (X p : m.all("Promotion")) out.add("Promotion").a("PromotionId", p.attr("PromotionId")).a("Title", p.attr("Title")).a("Text", p.attr("Text"));
        });

        Api.Op outletInfo = (c, op, out) -> {
            X o = store.outlet(UserOps.first(op, "OutletId", "MerchantLocId"));
            X m = store.merchantOfOutlet(o.attr("OutletId"));
            Store.User u = c.userOrNull(op);
            if (u != null) u.lastOutletId = o.attr("OutletId");
            out.add(Views.merchant(store, m, o, distance(c, o), u));
            out.add(Views.outletInfo(store, m, o, u));
        };
        api.op("GetOutletInfo", outletInfo);
        api.op("GetFullOutletInfo", outletInfo);

        // Categories (product groups) of the outlet's merchant; with ProdGroupId, that group's products.
        Api.Op menu = (c, op, out) -> {
            X o = store.outlet(UserOps.first(op, "OutletId", "MerchantLocId"));
            X m = store.merchantOfOutlet(o.attr("OutletId"));
            String group = op.attr("ProdGroupId");
            X info = out.add("MenuInfo").a("OutletId", o.attr("OutletId")).a("MerchantId", m.attr("MerchantId"))
                    .a("Currency", Views.currency(store, m));
            X groups = info.add("ProductGroups");
            for (X g : m.child("Menu").all("ProductGroup")) {
                if (group == null || group.equals(g.attr("ProductGroupId"))) groups.add(Views.productGroup(g, true));
            }
        };
        api.op("GetMenuRequest", menu);
        api.op("GetMenu", menu);

        api.op("GetProduct", (c, op, out) -> out.add(Views.product(product(store, op.attr("ProductId")))));

        api.op("GetOrderAheadTimeSlots", (c, op, out) -> {
            X o = store.outlet(UserOps.first(op, "OutletId", "MerchantLocId"));
            Store.User u = c.userOrNull(op);
            String chosen = u == null ? null : u.timeSlots.get(o.attr("OutletId"));
            X list = out.add("TimeSlots");
            for (String s : Rules.timeSlots(o, LocalDateTime.now())) list.add("TimeSlot").a("Time", s).a("Selected", s.equals(chosen));
        });

        api.op("SetUserOrderAheadTimeSlotForOutlet", (c, op, out) -> {
            Store.User u = c.user(op);
            X o = store.outlet(UserOps.first(op, "OutletId", "MerchantLocId"));
            String slot = UserOps.first(op, "TimeSlot", "Time");
            if (slot == null && op.child("TimeSlot") != null) slot = op.child("TimeSlot").attr("Time");
            if (!Rules.timeSlots(o, LocalDateTime.now()).contains(slot)) throw new ApiError(ApiError.INVALID_INPUT, "That time is no longer available");
            u.timeSlots.put(o.attr("OutletId"), slot);
            for (Store.Cart cart : store.carts.values()) {
                if (u.id.equals(cart.ownerId) && cart.outletId.equals(o.attr("OutletId")) && "OPEN".equals(cart.status)) cart.timeSlot = slot;
            }
            out.add("TimeSlot").a("Time", slot).a("Selected", true);
        });

        // The seating plan as JSON (levels nested, the last level maps seat ranges to their row) and its level titles.
        api.op("GetSeatingPlanConfig", (c, op, out) -> {
            X o = store.outlet(UserOps.first(op, "OutletId", "MerchantLocId"));
            X plan = o.child("SeatingPlan");
            if (plan == null) throw new ApiError(ApiError.NOT_FOUND, "This location has no seating plan");
            X cfg = out.add("SeatingPlanConfig");
            X refs = cfg.add("SeatingPlanReferences");
            String[] levels = plan.attr("Levels").split(",");
            for (int i = 0; i < levels.length; i++) refs.add("SeatingPlanReference").a("Level", i).a("Title", levels[i]);
            cfg.add("SeatingPlan").text(seatJson(plan, levels.length));
        });

        api.op("GetUserSeat", (c, op, out) -> {
            Store.User u = c.user(op);
            String outletId = UserOps.first(op, "OutletId", "MerchantLocId");
            List<String[]> seat = u.seats.get(outletId);
            if (seat != null) out.add(seatX(outletId, seat));
        });

        api.op("SetUserSeatForOutlet", (c, op, out) -> {
            Store.User u = c.user(op);
            X o = store.outlet(op.attr("OutletId"));
            List<String[]> seat = new ArrayList<>();
            for (X sc : op.find("SeatComponent")) seat.add(new String[]{sc.attr("Level"), sc.attr("Value")});
            checkSeat(o, seat);
            u.seats.put(o.attr("OutletId"), seat);
            out.add(seatX(o.attr("OutletId"), seat));
        });

        api.op("GetDorvoMexInfo", (c, op, out) -> {
            X o = store.outlet(UserOps.first(op, "OutletId", "MerchantLocId"));
            X map = o.child("IndoorMap");
            if (map == null) throw new ApiError(ApiError.NOT_FOUND, "This location has no venue map");
            out.add("DorvoMexInfo").a("VenueId", map.attr("VenueId")).a("AccountId", map.attr("AccountId")).a("Floor", map.attr("Floor"));
        });

        api.op("GetCharityInfo", (c, op, out) -> {
            X o = store.outlet(UserOps.first(op, "OutletId", "MerchantLocId"));
            X ch = o.child("Charity");
            if (ch == null) throw new ApiError(ApiError.NOT_FOUND, "Not a charity");
            X ci = out.add("CharityInfo").a("CharityId", ch.attr("CharityId")).a("Name", ch.attr("Name"))
                    .a("RegisteredNumber", ch.attr("RegisteredNumber")).a("TaxReceipt", ch.attr("TaxReceipt")).a("Text", ch.attr("Text"))
                    .a("ProductId", store.merchantOfOutlet(o.attr("OutletId")).find("Product").get(0).attr("ProductId"));
            X amounts = ci.add("Amounts");
            for (String a : ch.attr("PresetAmounts", "").split(",")) if (!a.isEmpty()) amounts.add("Amount").a("Value", Store.fmt(Store.money(a)));
        });

        api.op("GetSchoolInfo", (c, op, out) -> {
            X o = store.outlet(UserOps.first(op, "OutletId", "MerchantLocId"));
            X m = store.merchantOfOutlet(o.attr("OutletId"));
            Store.User u = c.user(op);
            out.add(Views.outletInfo(store, m, o, u));
            fieldDefinitions(o, out);
            X bs = out.add("Beneficiaries");
            for (Store.Beneficiary b : u.beneficiaries) if (b.merchantId.equals(m.attr("MerchantId"))) bs.add(Views.beneficiary(b));
        });

        // School days ahead with what each student already has ordered on them.
        api.op("GetOrderCalendar", (c, op, out) -> {
            Store.User u = c.user(op);
            X o = store.outlet(UserOps.first(op, "OutletId", "MerchantLocId"));
            String depId = op.attr("DepartmentId");
            X dep = null;
            for (X d : o.find("Department")) if (depId == null || depId.equals(d.attr("DepartmentId"))) { dep = d; break; }
            if (dep == null) throw new ApiError(ApiError.NOT_FOUND, "No such department");
            String days = dep.attr("OrderDays", "");
            X cal = out.add("Days");
            LocalDate d = LocalDate.now();
            for (int i = 0; i < op.integer("NumberOfDays", 14); i++, d = d.plusDays(1)) {
                String dow = d.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH).toUpperCase(Locale.ROOT);
                if (!days.contains(dow)) continue;
                boolean open = d.isAfter(LocalDate.now()) || LocalDateTime.now().getHour() < dep.integer("CutOffHour", 24);
                X day = cal.add("Day").a("Date", d.toString()).a("DayOfWeek", dow).a("Orderable", open);
                for (Store.Order ord : store.orders.values()) {
                    if (!u.id.equals(ord.userId) || !ord.outletId.equals(o.attr("OutletId"))) continue;
                    for (Store.CartItem it : ord.items) {
                        if (d.toString().equals(it.day) && !ord.cancelledItemIds.contains(it.id)) {
                            day.add("Ordered").a("ProductId", it.productId).a("Name", it.name).a("BeneficiaryId", it.beneficiaryId).a("TransactionId", ord.id);
                        }
                    }
                }
                if (d.getDayOfWeek() == DayOfWeek.SUNDAY) break;
            }
        });

        api.op("GetBeneficiaries", (c, op, out) -> beneficiaries(c.user(op), op.attr("MerchantId"), out));

        api.op("GetBeneficiaryCustomFields", (c, op, out) -> {
            X m = store.merchant(op.attr("MerchantId"));
            fieldDefinitions(store.firstOutlet(m), out);
        });

        api.op("AddBeneficiary", (c, op, out) -> {
            Store.User u = c.user(op);
            X b = op.child("Beneficiary") != null ? op.child("Beneficiary") : op;
            String merchantId = UserOps.first(op, "MerchantId");
            if (merchantId == null) merchantId = b.attr("MerchantId");
            X m = store.merchant(merchantId);
            Store.Beneficiary nb = new Store.Beneficiary();
            nb.id = store.newId("B");
            nb.merchantId = m.attr("MerchantId");
            fillBeneficiary(store.firstOutlet(m), nb, b);
            u.beneficiaries.add(nb);
            beneficiaries(u, nb.merchantId, out);
        });

        api.op("UpdateBeneficiary", (c, op, out) -> {
            Store.User u = c.user(op);
            X b = op.child("Beneficiary") != null ? op.child("Beneficiary") : op;
            Store.Beneficiary nb = beneficiary(u, UserOps.first(b, "BeneficiaryId", "Id"));
            fillBeneficiary(store.firstOutlet(store.merchant(nb.merchantId)), nb, b);
            beneficiaries(u, nb.merchantId, out);
        });

        Api.Op deleteBeneficiary = (c, op, out) -> {
            Store.User u = c.user(op);
            Store.Beneficiary b = beneficiary(u, op.attr("BeneficiaryId"));
            u.beneficiaries.remove(b);
        };
        api.op("DeleteBeneficiary", deleteBeneficiary);
        api.op("RemoveBeneficiary", deleteBeneficiary);

        api.op("GetSubmittedForms", (c, op, out) -> {
            Store.User u = c.user(op);
            X o = store.outlet(UserOps.first(op, "OutletId", "MerchantLocId"));
            X list = out.add("Forms");
            X forms = o.child("Forms");
            if (forms == null) return;
            for (X f : forms.all("Form")) {
                X fx = list.add("Form").a("FormId", f.attr("FormId")).a("Title", f.attr("Title")).a("Text", f.attr("Text"))
                        .a("RequiresSignature", f.attr("RequiresSignature"));
                for (Store.FormSubmission s : u.forms) {
                    if (s.formId.equals(f.attr("FormId"))) fx.add("FormSubmission").a("SubmissionId", s.id).a("BeneficiaryId", s.beneficiaryId).a("Date", s.date).a("Signed", s.signature != null);
                }
            }
        });

        api.op("SubmitForm", (c, op, out) -> {
            Store.User u = c.user(op);
            String formId = op.attr("FormId");
            boolean known = false;
            for (X o : store.outlets.values()) for (X f : o.find("Form")) if (f.attr("FormId").equals(formId)) known = true;
            if (!known) throw new ApiError(ApiError.NOT_FOUND, "No such form");
            Store.FormSubmission s = new Store.FormSubmission();
            s.id = store.newId("FS");
            s.formId = formId;
            s.beneficiaryId = op.attr("BeneficiaryId");
            if (s.beneficiaryId != null) beneficiary(u, s.beneficiaryId);
            s.signature = op.attr("Signature") != null ? op.attr("Signature") : op.childText("Signature");
            u.forms.add(s);
            out.add("FormSubmission").a("SubmissionId", s.id).a("FormId", formId).a("Date", s.date);
        });

        api.op("GetUserMenuFavorites", (c, op, out) -> favourites(c.user(op), op.attr("ProductGroupId"), out));

        api.op("AddProductToMenuFavorites", (c, op, out) -> {
            Store.User u = c.user(op);
            X f = op.child("Favorite") != null ? op.child("Favorite") : op;
            X p = product(store, f.attr("ProductId"));
            Store.Favourite fav = new Store.Favourite();
            fav.id = store.newId("FV");
            fav.outletId = f.attr("OutletId");
            fav.productGroupId = f.attr("ProductGroupId");
            fav.productId = p.attr("ProductId");
            X v = f.child("Variant");
            fav.variantId = v == null ? null : v.attr("Id");
            for (X so : f.find("SelectedOption")) fav.optionIds.add(so.attr("Id"));
            u.favourites.add(fav);
            favourites(u, null, out);
        });

        api.op("DeleteProductFromUserMenuFavorites", (c, op, out) -> {
            Store.User u = c.user(op);
            String id = UserOps.first(op, "FavoriteId", "Id");
            String productId = op.attr("ProductId");
            boolean removed = u.favourites.removeIf(f -> f.id.equals(id) || (id == null && f.productId.equals(productId)));
            if (!removed) throw new ApiError(ApiError.NOT_FOUND, "Not a favourite");
            favourites(u, null, out);
        });

        api.op("GetRewardSchemes", (c, op, out) -> {
            Store.User u = c.userOrNull(op);
            X m = store.merchant(op.attr("MerchantId") != null ? op.attr("MerchantId") : store.outletMerchant.get(op.attr("OutletId")));
            X list = out.add("RewardSchemes");
            for (X r : m.all("RewardScheme")) {
                int points = 0;
                if (u != null) {
                    for (Store.Order o : store.orders.values()) {
                        if (u.id.equals(o.userId) && m.attr("MerchantId").equals(store.outletMerchant.get(o.outletId))) {
                            points += o.subtotal.intValue() * r.integer("PointsPerUnit", 1);
                        }
                    }
                }
                list.add("RewardScheme").a("RewardSchemeId", r.attr("RewardSchemeId")).a("Name", r.attr("Name")).a("Type", r.attr("Type"))
                        .a("Points", points).a("RewardAt", r.attr("RewardAt")).a("RewardText", r.attr("RewardText"));
            }
        });

        // The outlets the user has dealt with, with the user's own settings there.
        api.op("GetUserOutletInfoList", (c, op, out) -> {
            Store.User u = c.user(op);
            X list = out.add("UserOutletInfos");
            java.util.Set<String> outlets = new java.util.LinkedHashSet<>();
            for (Store.Order o : store.orders.values()) if (u.id.equals(o.userId)) outlets.add(o.outletId);
            outlets.addAll(u.seats.keySet());
            outlets.addAll(u.timeSlots.keySet());
            if (u.lastOutletId != null) outlets.add(u.lastOutletId);
            for (String id : outlets) {
                X x = list.add("UserOutletInfo").a("OutletId", id).a("TimeSlot", u.timeSlots.get(id));
                if (u.seats.containsKey(id)) x.add(seatX(id, u.seats.get(id)));
            }
        });
    }

    static double distance(Api.Ctx c, X o) {
        if (c.latitude == 0 && c.longitude == 0) return -1;
        return Rules.distanceKm(c.latitude, c.longitude, o.num("Latitude", 0), o.num("Longitude", 0));
    }

    static X product(Store store, String id) {
        X p = id == null ? null : store.products.get(id);
        if (p == null) throw new ApiError(ApiError.PRODUCT_NOT_FOUND, "No such product: " + id);
        return p;
    }

    static String seatJson(X node, int depth) {
        StringBuilder sb = new StringBuilder("{");
        List<X> kids = node.all("Node");
        for (int i = 0; i < kids.size(); i++) {
            X k = kids.get(i);
            if (i > 0) sb.append(',');
            if (depth == 2) {
                // the row level: its seats become one "first-last" range that maps to the row
                List<X> seats = k.all("Node");
                sb.append('"').append(seats.get(0).attr("Value")).append('-').append(seats.get(seats.size() - 1).attr("Value"))
                        .append("\":\"").append(k.attr("Value")).append('"');
            } else {
                sb.append('"').append(k.attr("Value")).append("\":").append(seatJson(k, depth - 1));
            }
        }
        return sb.append('}').toString();
    }

    /** A seat must name a path that exists in the plan, one component per level. */
    static void checkSeat(X outlet, List<String[]> seat) {
        X plan = outlet.child("SeatingPlan");
        if (plan == null) throw new ApiError(ApiError.NOT_FOUND, "This location has no seating plan");
        String[] levels = plan.attr("Levels").split(",");
        if (seat.size() != levels.length) throw new ApiError(ApiError.INVALID_INPUT, "Choose every part of the seat");
        X node = plan;
        for (int i = 0; i < levels.length; i++) {
            String want = null;
            for (String[] s : seat) if (levels[i].equalsIgnoreCase(s[0]) || String.valueOf(i).equals(s[0])) want = s[1];
            X next = null;
            for (X k : node.all("Node")) if (k.attr("Value").equals(want)) next = k;
            if (next == null) throw new ApiError(ApiError.INVALID_INPUT, "No such seat");
            node = next;
        }
    }

    static X seatX(String outletId, List<String[]> seat) {
        X x = new X("UserOutletSeat").a("OutletId", outletId);
        X comps = x.add("SeatComponents");
        for (String[] s : seat) comps.add("SeatComponent").a("Level", s[0]).a("Value", s[1]);
        return x;
    }

    static void fieldDefinitions(X outlet, X out) {
        X list = out.add("FieldDefinitions");
        X cf = outlet.child("CustomFields");
        if (cf == null) return;
        for (X f : cf.all("FieldDefinition")) list.add(f.copy());
    }

    static void beneficiaries(Store.User u, String merchantId, X out) {
        X list = out.add("Beneficiaries");
        for (Store.Beneficiary b : u.beneficiaries) if (merchantId == null || merchantId.equals(b.merchantId)) list.add(Views.beneficiary(b));
    }

    static Store.Beneficiary beneficiary(Store.User u, String id) {
        for (Store.Beneficiary b : u.beneficiaries) if (b.id.equals(id)) return b;
        throw new ApiError(ApiError.NOT_FOUND, "No such student");
    }

    /** Names, photo and custom fields; required fields must be given and dropdowns hold a listed value. */
    static void fillBeneficiary(X outlet, Store.Beneficiary nb, X b) {
        if (b.attr("FirstName") != null) nb.firstName = b.attr("FirstName");
        if (b.attr("LastName") != null) nb.lastName = b.attr("LastName");
        if (b.childText("Image") != null) nb.image = b.childText("Image");
        if (nb.firstName == null) throw new ApiError(ApiError.INVALID_INPUT, "Enter the first name");
        for (X f : b.find("CustomField")) nb.fields.put(UserOps.first(f, "FieldId", "Id", "Name"), f.attr("Value"));
        X cf = outlet.child("CustomFields");
        if (cf == null) return;
        for (X def : cf.all("FieldDefinition")) {
            String v = nb.fields.get(def.attr("FieldId"));
            if (v == null) v = nb.fields.get(def.attr("Name"));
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

    static void favourites(Store.User u, String groupId, X out) {
        X list = out.add("Favorites");
        for (Store.Favourite f : u.favourites) {
            if (groupId != null && !groupId.equals(f.productGroupId)) continue;
            X x = list.add("Favorite").a("FavoriteId", f.id).a("Id", f.id).a("OutletId", f.outletId)
                    .a("ProductGroupId", f.productGroupId).a("ProductId", f.productId);
            if (f.variantId != null) x.add("Variant").a("Id", f.variantId);
            for (String o : f.optionIds) x.add("SelectedOption").a("Id", o);
        }
    }
}
