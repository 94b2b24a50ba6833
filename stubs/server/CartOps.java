// Stand-in backend server (not a library): carts and table carts (check-in codes, members, splits),
// payment, orders, receipts and the activity feed.
package server;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

final class CartOps {
    private CartOps() {
    }

    static void register(Api api) {
        Store store = api.store;

        // One item into the user's open cart at the outlet named by LocatedScanId (or the
        // merchant's first outlet); school items carry the student and the day (Date).
        api.op("AddToCart", (c, op, out) -> {
            Store.User u = c.user(op);
            XmlElement it = op.child("CartItem");
            if (it == null) throw new ApiError(ApiError.INVALID_INPUT, "No item given");
            XmlElement p = MerchantOps.product(store, it.attr("ProductId"));
            String merchantId = store.productMerchant.get(p.attr("ProductId"));
            String outletId = outletOfScan(store, op.attr("LocatedScanId"));
            if (outletId == null) outletId = store.firstOutlet(store.merchant(op.attr("MerchantId") != null ? op.attr("MerchantId") : merchantId)).attr("OutletId");
            if (!merchantId.equals(store.outletMerchant.get(outletId))) throw new ApiError(ApiError.PRODUCT_NOT_FOUND, "This product is not sold here");
            Store.Cart cart = openCart(store, u, outletId, null);
            cart.items.add(newItem(store, u, p, it, op));
            out.a("CartId", cart.id);
        });

        // Ordering more at the table: the products go onto the user's open table bill.
        api.op("AddProductsToPosOrder", (c, op, out) -> {
            Store.User u = c.user(op);
            Store.Cart cart = tableCartOf(store, u, op.attr("MerchantLocId"));
            for (XmlElement px : op.find("Product")) {
                XmlElement p = MerchantOps.product(store, px.attr("ProductId"));
                if (!store.productMerchant.get(p.attr("ProductId")).equals(store.outletMerchant.get(cart.outletId))) {
                    throw new ApiError(ApiError.PRODUCT_NOT_FOUND, "This product is not sold here");
                }
                // the till sends no size: a product with sizes is rung up in its first (default) one
                if (px.attr("VariantId") == null && !p.all("Variant").isEmpty()) px.a("VariantId", p.all("Variant").get(0).attr("VariantId"));
                cart.items.add(newItem(store, u, p, px, op));
            }
            out.add(Views.cart(store, cart, u));
        });

        // Quantity 0 removes the item; variant, options and note are replaced when given.
        api.op("UpdateCartItem", (c, op, out) -> {
            Store.User u = c.user(op);
            Store.Cart cart = cartOfItem(store, u, op.attr("CartItemId"));
            Store.CartItem item = item(cart, op.attr("CartItemId"));
            int q = op.integer("Quantity", item.quantity);
            if (q <= 0) cart.items.remove(item);
            else {
                item.quantity = q;
                if (op.attr("PurchaseNote") != null) item.note = op.attr("PurchaseNote");
                if (op.child("Variant") != null || op.child("SelectedOptionSets") != null) {
                    Store.CartItem chosen = newItem(store, u, store.products.get(item.productId), op, op);
                    item.variantId = chosen.variantId;
                    item.name = chosen.name;
                    item.unitPrice = chosen.unitPrice;
                    item.optionIds.clear();
                    item.optionIds.addAll(chosen.optionIds);
                }
            }
            out.add(Views.cart(store, cart, u));
        });

        Api.Op removeItem = (c, op, out) -> {
            Store.User u = c.user(op);
            Store.Cart cart = cartOfItem(store, u, op.attr("CartItemId"));
            cart.items.remove(item(cart, op.attr("CartItemId")));
            out.add(Views.cart(store, cart, u));
        };
        api.op("RemoveCartItem", removeItem);
        api.op("RemoveFromCart", removeItem);

        api.op("GetCarts", (c, op, out) -> {
            Store.User u = c.user(op);
            XmlElement list = out.add("Carts");
            for (Store.Cart cart : store.carts.values()) {
                if ("OPEN".equals(cart.status) && cart.members.contains(u.id)) list.add(Views.cart(store, cart, u));
            }
        });

        Api.Op getCart = (c, op, out) -> {
            Store.User u = c.user(op);
            String id = op.attr("CartId");
            Store.Cart cart = id != null ? memberCart(store, u, id) : tableCartOf(store, u, UserOps.first(op, "MerchantLocId", "OutletId"));
            out.add(Views.cart(store, cart, u));
        };
        api.op("GetUserCart", getCart);
        api.op("GetCart", getCart);
        api.op("GetTableCart", getCart);

        api.op("RemoveCart", (c, op, out) -> {
            Store.User u = c.user(op);
            Store.Cart cart = memberCart(store, u, op.attr("CartId"));
            if (!u.id.equals(cart.ownerId)) throw new ApiError(ApiError.CART_NOT_FOUND, "Only the cart's owner can remove it");
            if (cart.paidBy.size() > 0) throw new ApiError(ApiError.CART_CLOSED, "Part of this cart is paid");
            store.carts.remove(cart.id);
        });

        // A new table or bar tab with a check-in code the user's friends join with. A bar tab runs on a card.
        api.op("CreateTableCart", (c, op, out) -> out.add(Views.cart(store, createTable(store, c.user(op), op, null), c.user(op))));

        api.op("CreateOrJoinTableCart", (c, op, out) -> {
            Store.User u = c.user(op);
            String outletId = op.attr("MerchantLocId");
            String table = op.attr("TableId");
            Store.Cart found = null;
            for (Store.Cart cart : store.carts.values()) {
                if ("OPEN".equals(cart.status) && Rules.isTable(cart) && cart.outletId.equals(outletId) && table != null && table.equals(cart.tableId)) found = cart;
            }
            if (found == null) found = createTable(store, u, op, table);
            else found.members.add(u.id);
            out.add(Views.cart(store, found, u));
        });

        api.op("JoinTableCart", (c, op, out) -> {
            Store.User u = c.user(op);
            String code = op.attr("CheckinCode", "");
            Store.Cart found = null;
            for (Store.Cart cart : store.carts.values()) {
                if ("OPEN".equals(cart.status) && code.equalsIgnoreCase(cart.checkinCode)
                        && (op.attr("MerchantLocId") == null || op.attr("MerchantLocId").equals(cart.outletId))) found = cart;
            }
            if (found == null) throw new ApiError(ApiError.CHECKIN_CODE_INVALID, "No open table has this code");
            found.members.add(u.id);
            out.add(Views.cart(store, found, u));
        });

        // A member who still owes for claimed items can't leave; the last one out closes an empty table.
        api.op("LeaveTableCart", (c, op, out) -> {
            Store.User u = c.user(op);
            Store.Cart cart = tableCartOf(store, u, op.attr("MerchantLocId"));
            for (Store.CartItem i : cart.items) {
                if (u.id.equals(i.claimedBy)) throw new ApiError(ApiError.CART_CLOSED, "Pay for your items before you leave");
            }
            cart.members.remove(u.id);
            cart.splitUsers.remove(u.id);
            if (cart.members.isEmpty()) cart.status = cart.items.isEmpty() ? "CLOSED" : cart.status;
            else if (u.id.equals(cart.ownerId)) cart.ownerId = cart.members.iterator().next();
        });

        api.op("GetCheckInDetails", (c, op, out) -> {
            Store.User u = c.userOrNull(op);
            XmlElement list = out.add("CheckIns");
            if (u == null) return;
            boolean pat = op.attr("IncludePayAtTableMerchants") == null || op.flag("IncludePayAtTableMerchants");
            boolean other = op.flag("IncludeNonPayAtTableMerchants");
            for (Store.Cart cart : store.carts.values()) {
                if (!"OPEN".equals(cart.status) || !cart.members.contains(u.id)) continue;
                if (Rules.isTable(cart) ? pat : other) {
                    XmlElement o = store.outlets.get(cart.outletId);
                    XmlElement ci = list.add("CheckIn").a("CheckinCode", cart.checkinCode).a("CheckinTime", cart.created)
                            .a("FeatureType", cart.type).a("NumberOfUsers", cart.members.size()).a("SelectedCardId", cart.cardId)
                            .a("OrderReady", !cart.items.isEmpty());
                    ci.add(Views.merchant(store, store.merchantOfOutlet(cart.outletId), o, MerchantOps.distance(c, o), u));
                }
            }
        });

        // Split the whole bill N ways (among the listed users, or all members).
        api.op("SplitCart", (c, op, out) -> {
            Store.User u = c.user(op);
            Store.Cart cart = op.attr("CartId") != null ? memberCart(store, u, op.attr("CartId")) : tableCartOf(store, u, null);
            int n = op.integer("NumberOfSplits", 0);
            List<String> users = users(store, cart, op);
            if (n < 0 || (n > 0 && n < Math.max(1, users.size()))) throw new ApiError(ApiError.INVALID_INPUT, "Split between at least as many people as chosen");
            cart.numberOfSplits = n;
            cart.splitUsers.clear();
            cart.splitUsers.addAll(users);
            out.add(Views.cart(store, cart, u));
        });

        // Split one item N ways; 0 undoes the split.
        api.op("SplitCartItem", (c, op, out) -> {
            Store.User u = c.user(op);
            Store.Cart cart = cartOfItem(store, u, op.attr("CartItemId"));
            Store.CartItem item = item(cart, op.attr("CartItemId"));
            int n = op.integer("NumberOfSplits", 0);
            List<String> users = users(store, cart, op);
            if (users.isEmpty()) users.add(u.id);
            if (n < 0 || (n > 0 && n < users.size())) throw new ApiError(ApiError.INVALID_INPUT, "Split between at least as many people as chosen");
            item.numberOfSplits = n;
            item.splitUsers.clear();
            if (n > 0) item.splitUsers.addAll(users);
            item.claimedBy = null;
            out.add(Views.cart(store, cart, u));
        });

        // Claim (or release) items of a table bill to pay for them.
        api.op("ClaimCartItems", (c, op, out) -> {
            Store.User u = c.user(op);
            Store.Cart cart = null;
            List<XmlElement> ids = op.find("CartItem");
            if (ids.isEmpty()) ids.add(op);
            for (XmlElement x : ids) {
                Store.Cart ct = cartOfItem(store, u, x.attr("CartItemId"));
                cart = ct;
                Store.CartItem item = item(ct, x.attr("CartItemId"));
                boolean claim = x.attr("Claim") == null || x.flag("Claim");
                if (claim) {
                    if (item.claimedBy != null && !item.claimedBy.equals(u.id)) throw new ApiError(ApiError.INVALID_INPUT, "Someone else is paying for " + item.name);
                    item.claimedBy = u.id;
                } else if (u.id.equals(item.claimedBy)) item.claimedBy = null;
            }
            out.add(Views.cart(store, cart, u));
        });

        // Tip (percent or amount), loyalty number and phone for the order.
        api.op("SetCartDetails", (c, op, out) -> {
            Store.User u = c.user(op);
            Store.Cart cart = memberCart(store, u, op.attr("CartId"));
            setDetails(cart, op);
            out.add(Views.cart(store, cart, u));
        });
        api.op("SetTip", (c, op, out) -> {
            Store.User u = c.user(op);
            Store.Cart cart = memberCart(store, u, op.attr("CartId"));
            setTip(cart, op);
            out.add(Views.cart(store, cart, u));
        });

        Api.Op pay = (c, op, out) -> {
            Store.User u = c.user(op);
            Store.Cart cart = memberCart(store, u, op.attr("CartId"));
            if (!"OPEN".equals(cart.status)) throw new ApiError(ApiError.CART_CLOSED, "This cart is already paid");
            if (cart.items.isEmpty()) throw new ApiError(ApiError.INVALID_INPUT, "The cart is empty");
            setDetails(cart, op);
            XmlElement cardX = op.child("Card");
            String cardId = cardX != null ? cardX.attr("CardId") : op.attr("CardId");
            if (cardId == null) cardId = cart.cardId;
            Store.Card card = CardOps.ownCard(store, u, cardId);
            String cvc = cardX != null && cardX.attr("EncryptedCvc2") != null ? c.decrypt(cardX.attr("EncryptedCvc2"), op.attr("PublicKey")) : null;
            Store.Order order = Payments.pay(store, u, cart, card, cvc, op.attr("Amount"));
            order.taxReference = op.attr("TaxDonationNumber");
            // the confirmation asks a user who has not answered for feedback, and one who has not yet given for a donation
            boolean donated = history(store, u).stream().anyMatch(o -> "CHARITY".equals(o.type));
            out.add("Summarys").add(Views.transaction(store, order, true).a("AskForAppFeedback", !u.feedbackGiven)
                    .a("AskForCharityDonation", !donated));
        };
        api.op("PayCart", pay);

        // A range (From/To, newest first, zero-based) or one TransactionId.
        api.op("GetTransactions", (c, op, out) -> {
            Store.User u = c.user(op);
            XmlElement list = out.add("Transactions");
            List<Store.Order> mine = history(store, u);
            if (op.attr("TransactionId") != null) {
                list.add(Views.transaction(store, order(store, u, op.attr("TransactionId")), true));
                return;
            }
            int from = Math.max(0, op.integer("From", 0));
            int to = Math.min(mine.size(), op.integer("To", mine.size()));
            for (int i = from; i < to; i++) list.add(Views.transaction(store, mine.get(i), false));
            out.a("HasMore", to < mine.size());
        });

        api.op("GetTransactionDetail", (c, op, out) -> out.add("Summarys").add(Views.transaction(store, order(store, c.user(op), op.attr("TransactionId")), true)));

        api.op("SendReceiptEmail", (c, op, out) -> {
            Store.User u = c.user(op);
            Store.Order o = order(store, u, op.attr("TransactionId"));
            String to = op.attr("Email", u.email);
            StandInServer.log("receipt " + o.receiptNumber + " e-mailed to " + to + " (total " + Store.fmt(o.total) + ")");
        });

        // Buy again: the order's (not cancelled) items go into the user's cart at the same outlet;
        // items no longer sold are named in UnavailableItems, and no cart is named when none is left.
        api.op("ReBuyTransaction", (c, op, out) -> {
            Store.User u = c.user(op);
            Store.Order o = order(store, u, op.attr("TransactionId"));
            if (Rules.isTableType(o.type)) throw new ApiError(ApiError.INVALID_INPUT, "A table bill can't be bought again");
            List<Store.CartItem> available = new ArrayList<>();
            List<String> unavailable = new ArrayList<>();
            for (Store.CartItem i : o.items) {
                if (o.cancelledItemIds.contains(i.id)) continue;
                if (store.products.get(i.productId) != null) available.add(i);
                else unavailable.add(i.name);
            }
            if (!unavailable.isEmpty()) out.a("UnavailableItems", String.join(", ", unavailable));
            if (available.isEmpty()) return;
            Store.Cart cart = openCart(store, u, o.outletId, null);
            for (Store.CartItem i : available) cart.items.add(copyItem(store, i, u));
            out.a("CartId", cart.id);
        });

        // School: repeats what was ordered from FromDate to ToDate (per student) on the days from
        // TargetDate on, skipping days that already have orders or carts for that student.
        api.op("CopyOrderedItemsToCart", (c, op, out) -> {
            Store.User u = c.user(op);
            String outletId = outletOfScan(store, UserOps.first(op, "LocatedScanId", "ScanId"));
            if (outletId == null) throw new ApiError(ApiError.INVALID_INPUT, "No location given");
            LocalDate from = Store.day(op.attr("FromDate")), to = Store.day(op.attr("ToDate"));
            LocalDate target = Store.day(op.attr("TargetDate"));
            if (target.isBefore(LocalDate.now())) throw new ApiError(ApiError.INVALID_INPUT, "That day has passed");
            Store.Cart cart = openCart(store, u, outletId, "SCHOOL");
            int copied = 0, skipped = 0;
            for (Store.Order o : store.orders.values()) {
                if (!u.id.equals(o.userId) || !o.outletId.equals(outletId)) continue;
                for (Store.CartItem i : o.items) {
                    if (i.day == null || o.cancelledItemIds.contains(i.id)) continue;
                    LocalDate d = LocalDate.parse(i.day);
                    if (d.isBefore(from) || d.isAfter(to)) continue;
                    String newDay = target.plusDays(java.time.temporal.ChronoUnit.DAYS.between(from, d)).toString();
                    boolean taken = false;
                    for (Store.CartItem x : cart.items) if (newDay.equals(x.day) && java.util.Objects.equals(x.beneficiaryId, i.beneficiaryId)) taken = true;
                    if (taken) {
                        skipped++;
                        continue;
                    }
                    Store.CartItem n = copyItem(store, i, u);
                    n.day = newDay;
                    cart.items.add(n);
                    copied++;
                }
            }
            out.a("NumberOfItemsCopied", copied).a("WarningMessage", skipped == 0 ? null : skipped + " items were already ordered for those days");
        });

        // Cancels an order (its items not yet cancelled) and refunds it to the card.
        api.op("CancelOrder", (c, op, out) -> {
            Store.User u = c.user(op);
            Store.Order o = order(store, u, op.attr("TransactionId"));
            List<String> ids = new ArrayList<>();
            for (XmlElement x : op.find("TransactionItem")) ids.add(x.attr("TransItemId"));
            Payments.cancel(store, o, ids);
        });

        // What the outlet's till says the table owes: the open table cart's outstanding amount.
        api.op("GetCartExternalAmounts", (c, op, out) -> {
            Store.User u = c.user(op);
            Store.Cart cart = tableCartOf(store, u, op.attr("MerchantLocId"));
            out.add(Views.cart(store, cart, u));
        });

        // A supplier invoice becomes a cart with one custom-amount item (Key "Amount", "MerchantLocId", "Reference").
        api.op("CreateCartForSMESupplierInvoice", (c, op, out) -> {
            Store.User u = c.user(op);
            java.util.Map<String, String> v = new java.util.HashMap<>();
            for (XmlElement e : op.find("InvoiceElement")) v.put(e.attr("Key"), e.attr("Value"));
            String outletId = v.containsKey("MerchantLocId") ? v.get("MerchantLocId") : v.get("OutletId");
            XmlElement o = store.outlet(outletId);
            BigDecimal amount = Store.money(v.get("Amount"));
            if (amount.signum() <= 0) throw new ApiError(ApiError.INVALID_INPUT, "The invoice has no amount");
            Store.Cart cart = openCart(store, u, o.attr("OutletId"), "INVOICE");
            Store.CartItem item = new Store.CartItem();
            item.id = store.newId("CI");
            item.name = "Invoice " + v.getOrDefault("Reference", "");
            item.unitPrice = amount;
            item.addedBy = u.id;
            item.productId = "INVOICE";
            cart.items.add(item);
            out.a("CartId", cart.id);
        });
    }

    /** The tip, loyalty number and phone the request carries (SetCartDetails, or the payment itself). */
    static void setDetails(Store.Cart cart, XmlElement op) {
        setTip(cart, op);
        if (op.attr("LoyaltyNumber") != null) cart.loyaltyNumber = op.attr("LoyaltyNumber");
        if (op.attr("PhoneNumber") != null) cart.phone = op.attr("PhoneNumber");
    }

    static void setTip(Store.Cart cart, XmlElement op) {
        if (op.attr("TipPercent") != null || op.attr("TipPercentage") != null) {
            cart.tipPercent = new BigDecimal(UserOps.first(op, "TipPercent", "TipPercentage"));
            cart.tipAmount = null;
        }
        if (op.attr("TipAmount") != null) {
            cart.tipAmount = Store.money(op.attr("TipAmount"));
            cart.tipPercent = null;
        }
        if (cart.tipAmount != null && cart.tipAmount.signum() < 0) throw new ApiError(ApiError.INVALID_INPUT, "A tip can't be negative");
    }

    /** The user's open cart of this kind at the outlet, or a new one. */
    static Store.Cart openCart(Store store, Store.User u, String outletId, String type) {
        XmlElement o = store.outlet(outletId);
        if (type == null) type = Store.hasFeature(o, "BENEFICIARIES") ? "SCHOOL" : Store.hasFeature(o, "CHARITY") ? "CHARITY"
                : Store.hasFeature(o, "SEATING_PLAN") ? "SEAT" : "ORDER_AHEAD";
        for (Store.Cart c : store.carts.values()) {
            if ("OPEN".equals(c.status) && u.id.equals(c.ownerId) && c.outletId.equals(outletId) && type.equals(c.type)) return c;
        }
        Store.Cart c = new Store.Cart();
        c.id = store.newId("C");
        c.ownerId = u.id;
        c.outletId = outletId;
        c.type = type;
        c.members.add(u.id);
        c.timeSlot = u.timeSlots.get(outletId);
        store.carts.put(c.id, c);
        return c;
    }

    static Store.Cart createTable(Store store, Store.User u, XmlElement op, String tableId) {
        XmlElement o = store.outlet(op.attr("MerchantLocId"));
        String feature = op.attr("Feature", "PAY_AT_TABLE");
        if (!Store.hasFeature(o, feature)) throw new ApiError(ApiError.INVALID_INPUT, "This location has no " + feature);
        if (tableId != null && o.child("Tables") != null) {
            boolean known = false;
            for (XmlElement t : o.child("Tables").all("Table")) if (tableId.equals(t.attr("TableId"))) known = true;
            if (!known) throw new ApiError(ApiError.INVALID_INPUT, "No table " + tableId + " here");
        }
        XmlElement cardX = op.child("Card");
        String cardId = cardX == null ? null : cardX.attr("CardId");
        if ("BAR_TAB".equals(feature)) {
            if (cardId == null) throw new ApiError(ApiError.CARD_NOT_FOUND, "A bar tab needs a card");
            CardOps.ownCard(store, u, cardId);
        }
        Store.Cart c = new Store.Cart();
        c.id = store.newId("C");
        c.ownerId = u.id;
        c.outletId = o.attr("OutletId");
        c.type = feature;
        c.tableId = tableId;
        c.cardId = cardId;
        c.checkinCode = Crypto.digits(4);
        c.members.add(u.id);
        store.carts.put(c.id, c);
        return c;
    }

    static Store.CartItem newItem(Store store, Store.User u, XmlElement p, XmlElement it, XmlElement op) {
        Store.CartItem item = new Store.CartItem();
        item.id = store.newId("CI");
        item.productId = p.attr("ProductId");
        item.name = p.attr("Name");
        item.quantity = Math.max(1, it.integer("Quantity", op.integer("Quantity", 1)));
        item.note = UserOps.first(it, "PurchaseNote", "Note");
        item.addedBy = u.id;
        item.beneficiaryId = UserOps.first(it, "BeneficiaryId");
        if (item.beneficiaryId == null) item.beneficiaryId = op.attr("BeneficiaryId");
        if (item.beneficiaryId != null) MerchantOps.beneficiary(u, item.beneficiaryId);
        item.day = op.attr("Date") == null ? null : Store.day(op.attr("Date")).toString();
        if (item.day != null && LocalDate.parse(item.day).isBefore(LocalDate.now())) throw new ApiError(ApiError.INVALID_INPUT, "That day has passed");
        String variantId = it.attr("VariantId");
        if (variantId == null && it.child("Variant") != null) variantId = it.child("Variant").attr("Id");
        item.variantId = variantId;
        String custom = null;
        for (XmlElement so : it.find("SelectedOption")) {
            if (so.attr("CustomPaymentAdjust") != null) custom = so.attr("CustomPaymentAdjust");
            if (so.attr("Id") != null) item.optionIds.add(so.attr("Id"));
        }
        // the till rings up what it is sent: option sets' limits hold for the app's own carts
        item.unitPrice = price(p, variantId, item.optionIds, custom, !"AddProductsToPosOrder".equals(op.name));
        if (variantId != null) item.name = item.name + " (" + Views.find(p.all("Variant"), "VariantId", variantId).attr("Name") + ")";
        return item;
    }

    /** Variant or product price (or the customer's own amount) plus chosen options; option sets' limits hold when asked. */
    static BigDecimal price(XmlElement p, String variantId, List<String> optionIds, String amount, boolean limits) {
        BigDecimal base;
        if (p.flag("CustomAmount")) {
            // the donor's own amount, or none when a preset option carries the amount
            base = amount == null ? BigDecimal.ZERO : Store.amountFrom(amount);
            if (base == null || base.signum() < 0) throw new ApiError(ApiError.AMOUNT_INVALID, "Enter an amount");
        } else if (variantId != null) {
            base = Store.money(Views.find(p.all("Variant"), "VariantId", variantId).attr("Price"));
        } else {
            if (!p.all("Variant").isEmpty()) throw new ApiError(ApiError.INVALID_INPUT, "Choose a size");
            base = Store.money(p.attr("Price"));
        }
        for (XmlElement set : p.all("OptionSet")) {
            int n = 0;
            for (XmlElement o : set.all("Option")) {
                if (optionIds.contains(o.attr("OptionId"))) {
                    n++;
                    base = base.add(Store.money(o.attr("Price")));
                }
            }
            if (limits && (n < set.integer("Min", 0) || n > set.integer("Max", Integer.MAX_VALUE))) {
                throw new ApiError(ApiError.INVALID_INPUT, set.attr("Name") + ": choose " + set.attr("Min") + " to " + set.attr("Max"));
            }
        }
        for (String id : optionIds) {
            boolean known = false;
            for (XmlElement o : p.find("Option")) if (o.attr("OptionId").equals(id)) known = true;
            if (!known) throw new ApiError(ApiError.INVALID_INPUT, "Unknown option " + id);
        }
        if (p.flag("CustomAmount") && base.signum() <= 0) throw new ApiError(ApiError.AMOUNT_INVALID, "Enter an amount");
        return Store.money(base);
    }

    static Store.CartItem copyItem(Store store, Store.CartItem i, Store.User u) {
        Store.CartItem n = new Store.CartItem();
        n.id = store.newId("CI");
        n.productId = i.productId;
        n.variantId = i.variantId;
        n.name = i.name;
        n.quantity = i.quantity;
        n.optionIds.addAll(i.optionIds);
        XmlElement p = store.products.get(i.productId);
        n.unitPrice = p.flag("CustomAmount") ? i.unitPrice : price(p, i.variantId, i.optionIds, null, true);
        n.note = i.note;
        n.addedBy = u.id;
        n.beneficiaryId = i.beneficiaryId;
        return n;
    }

    /** A scan id names an outlet, optionally with a table or seat after a colon. */
    static String outletOfScan(Store store, String scanId) {
        if (scanId == null) return null;
        return store.outlet(scanId.split(":")[0]).attr("OutletId");
    }

    static Store.Cart memberCart(Store store, Store.User u, String id) {
        Store.Cart c = id == null ? null : store.carts.get(id);
        if (c == null || !c.members.contains(u.id) || "CLOSED".equals(c.status)) throw new ApiError(ApiError.CART_NOT_FOUND, "This cart no longer exists");
        return c;
    }

    static Store.Cart tableCartOf(Store store, Store.User u, String outletId) {
        for (Store.Cart c : store.carts.values()) {
            if ("OPEN".equals(c.status) && Rules.isTable(c) && c.members.contains(u.id) && (outletId == null || outletId.equals(c.outletId))) return c;
        }
        throw new ApiError(ApiError.CART_NOT_FOUND, "You are not checked in here");
    }

    static Store.Cart cartOfItem(Store store, Store.User u, String itemId) {
        for (Store.Cart c : store.carts.values()) {
            if (!c.members.contains(u.id) || !"OPEN".equals(c.status)) continue;
            for (Store.CartItem i : c.items) if (i.id.equals(itemId)) return c;
        }
        throw new ApiError(ApiError.CART_NOT_FOUND, "This item is no longer in a cart");
    }

    static Store.CartItem item(Store.Cart c, String id) {
        for (Store.CartItem i : c.items) if (i.id.equals(id)) return i;
        throw new ApiError(ApiError.CART_NOT_FOUND, "No such item");
    }

    static List<String> users(Store store, Store.Cart cart, XmlElement op) {
        List<String> out = new ArrayList<>();
        for (XmlElement q : op.find("QkrUser")) {
            // the app names a user by the id or by the e-mail (ExtUserId) the cart shows
            String id = q.attr("Id");
            Store.User u = store.users.get(id);
            if (u == null) u = store.userByEmail(id);
            if (u == null || !cart.members.contains(u.id)) throw new ApiError(ApiError.INVALID_INPUT, "Not at this table: " + id);
            if (!out.contains(u.id)) out.add(u.id);
        }
        return out;
    }

    static List<Store.Order> history(Store store, Store.User u) {
        List<Store.Order> mine = new ArrayList<>();
        for (Store.Order o : store.orders.values()) if (u.id.equals(o.userId)) mine.add(0, o);
        return mine;
    }

    static Store.Order order(Store store, Store.User u, String id) {
        Store.Order o = id == null ? null : store.orders.get(id);
        if (o == null || !u.id.equals(o.userId)) throw new ApiError(ApiError.NOT_FOUND, "No such order");
        return o;
    }

    static String now() {
        return LocalDateTime.now().withNano(0).toString();
    }
}
