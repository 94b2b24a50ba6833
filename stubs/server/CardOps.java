// Stand-in backend server (not a library): stored cards (only masked numbers kept), default card,
// and card verification with a code shown on the bank statement.
package server;

import java.math.BigDecimal;
import java.time.YearMonth;

final class CardOps {
    private CardOps() {
    }

    static void register(Api api) {
        Store store = api.store;

        api.op("GetCards", (c, op, out) -> cards(store, c.user(op), out));

        api.op("AddCard", (c, op, out) -> {
            Store.User u = c.user(op);
            XmlElement cx = op.child("Card");
            if (cx == null) throw new ApiError(ApiError.INVALID_INPUT, "No card given");
            String key = op.attr("PublicKey");
            String pan = c.decrypt(cx.attr("EncryptedPan"), key);
            String expiry = c.decrypt(cx.attr("EncryptedExpiry"), key);
            String cvc = c.decrypt(cx.attr("EncryptedCvc2"), key);
            Store.Card card = addCard(store, u, pan, expiry, cvc, cx.attr("CardHolderName"), cx.attr("Alias"),
                    cx.attr("BillingAddressPostalCode"), cx.flag("IsDefault"));
            out.add(Views.card(card));
        });

        // Alias, holder, postcode, expiry and default flag change; the number never does.
        api.op("UpdateCard", (c, op, out) -> {
            Store.User u = c.user(op);
            XmlElement cx = op.child("Card");
            if (cx == null) throw new ApiError(ApiError.INVALID_INPUT, "No card given");
            Store.Card card = ownCard(store, u, cx.attr("CardId"));
            if (cx.attr("Alias") != null) card.alias = cx.attr("Alias");
            if (cx.attr("CardHolderName") != null) card.holder = cx.attr("CardHolderName");
            if (cx.attr("BillingAddressPostalCode") != null) card.zip = cx.attr("BillingAddressPostalCode");
            if (cx.attr("EncryptedExpiry") != null) card.expiry = checkExpiry(c.decrypt(cx.attr("EncryptedExpiry"), op.attr("PublicKey")));
            if (cx.attr("EncryptedCvc2") != null) card.cvcOnFile = c.decrypt(cx.attr("EncryptedCvc2"), op.attr("PublicKey")).matches("\\d{3,4}");
            if (cx.flag("IsDefault")) makeDefault(store, u, card);
            out.add(Views.card(card));
        });

        api.op("DeleteCard", (c, op, out) -> {
            Store.User u = c.user(op);
            String id = op.attr("CardId") != null ? op.attr("CardId") : op.child("Card") == null ? null : op.child("Card").attr("CardId");
            Store.Card card = ownCard(store, u, id);
            store.cards.remove(card.id);
            u.verifications.removeIf(v -> v.cardId.equals(card.id));
            if (card.isDefault) {
                for (Store.Card other : store.cards.values()) {
                    if (u.id.equals(other.userId)) {
                        other.isDefault = true;
                        break;
                    }
                }
            }
            cards(store, u, out);
        });

        // A small charge goes onto the card; its statement text holds the code the user types back.
        api.op("InitiateCardVerificationForUser", (c, op, out) -> {
            Store.User u = c.user(op);
            XmlElement cx = op.child("Card");
            Store.Card card = ownCard(store, u, cx == null ? op.attr("CardId") : cx.attr("CardId"));
            if (cx != null && cx.attr("EncryptedCvc2") != null) c.decrypt(cx.attr("EncryptedCvc2"), op.attr("PublicKey"));
            if (card.verified) throw new ApiError(ApiError.CARD_VERIFICATION_ALREADY_THERE, "This card is already verified");
            for (Store.CardVerification v : u.verifications) {
                if (v.cardId.equals(card.id) && "PENDING".equals(v.status())) throw new ApiError(ApiError.CARD_VERIFICATION_ALREADY_THERE, "A check of this card is under way");
            }
            if ("AMEX".equals(card.scheme)) throw new ApiError(ApiError.CARD_VERIFICATION_NOT_AVAILABLE, "This card can't be checked");
            Store.CardVerification v = new Store.CardVerification();
            v.id = store.newId("CV");
            v.cardId = card.id;
            v.statementCode = Crypto.digits(4);
            v.amount = new BigDecimal("0." + String.format("%02d", 1 + Integer.parseInt(v.statementCode) % 99));
            u.verifications.add(v);
            api.server.sendCode("statement:" + card.id, Store.fmt(v.amount), "card statement (QKR*VERIFY " + v.statementCode + " on " + card.maskedPan + ")");
            out.add(Views.verification(store, v, card));
        });

        // The amount charged (as read on the statement): right verifies the card; three wrong tries fail the check.
        api.op("VerifyCardForUser", (c, op, out) -> {
            Store.User u = c.user(op);
            String vid = op.attr("CardVerificationId");
            Store.CardVerification v = null;
            for (Store.CardVerification x : u.verifications) if (x.id.equals(vid)) v = x;
            if (v == null) throw new ApiError(ApiError.CARD_VERIFICATION_NOT_AVAILABLE, "No check of this card is under way");
            if (!"PENDING".equals(v.status())) throw new ApiError(ApiError.CARD_VERIFICATION_EXPIRED, "This check is over; start a new one");
            BigDecimal amount;
            try {
                amount = Store.amountFrom(op.attr("Amount"));
            } catch (NumberFormatException e) {
                amount = null;
            }
            Store.Card card = store.cards.get(v.cardId);
            if (amount != null && amount.compareTo(v.amount) == 0) {
                v.status = "COMPLETE";
                card.verified = true;
                out.add(Views.verification(store, v, card));
                return;
            }
            v.attempts++;
            if (v.attempts >= Rules.MAX_VERIFY_ATTEMPTS) v.status = "FAILED";
            throw new ApiError(ApiError.AMOUNT_INVALID, "FAILED".equals(v.status) ? "The card could not be verified" : "That is not the amount charged");
        });

        api.op("GetCardVerificationsForUser", (c, op, out) -> {
            Store.User u = c.user(op);
            XmlElement list = out.add("CardVerifications");
            for (Store.CardVerification v : u.verifications) list.add(Views.verification(store, v, store.cards.get(v.cardId)));
        });
    }

    static void cards(Store store, Store.User u, XmlElement out) {
        XmlElement list = out.add("Cards");
        for (Store.Card card : store.cards.values()) if (u.id.equals(card.userId)) list.add(Views.card(card));
    }

    static Store.Card ownCard(Store store, Store.User u, String id) {
        Store.Card card = id == null ? null : store.cards.get(id);
        if (card == null || !u.id.equals(card.userId)) throw new ApiError(ApiError.CARD_NOT_FOUND, "This card is not on your account");
        return card;
    }

    /** Checks and stores a card; only the masked number and last four digits are kept. */
    static Store.Card addCard(Store store, Store.User u, String pan, String expiry, String cvc, String holder, String alias, String zip, boolean isDefault) {
        String digits = pan == null ? "" : pan.replaceAll("[\\s-]", "");
        if (!digits.matches("\\d{13,19}") || !luhn(digits)) throw new ApiError(ApiError.INVALID_INPUT, "The card number is not valid");
        Store.Card card = new Store.Card();
        card.id = store.newId("K");
        card.userId = u.id;
        card.lastFour = digits.substring(digits.length() - 4);
        card.maskedPan = digits.substring(0, 6) + new String(new char[digits.length() - 10]).replace('\0', '*') + card.lastFour;
        card.scheme = digits.startsWith("4") ? "VISA" : digits.startsWith("5") || digits.startsWith("2") ? "MASTERCARD" : digits.startsWith("3") ? "AMEX" : "OTHER";
        card.expiry = checkExpiry(expiry);
        card.cvcOnFile = cvc != null && cvc.matches("\\d{3,4}");
        if (cvc != null && !card.cvcOnFile) throw new ApiError(ApiError.INVALID_INPUT, "The security code is not valid");
        card.holder = holder;
        card.alias = alias != null ? alias : card.scheme + " " + card.lastFour;
        card.zip = zip;
        for (Store.Card other : store.cards.values()) {
            if (u.id.equals(other.userId) && other.maskedPan.equals(card.maskedPan) && other.expiry.equals(card.expiry)) {
                throw new ApiError(ApiError.INVALID_INPUT, "This card is already stored");
            }
        }
        boolean first = store.cards.values().stream().noneMatch(k -> u.id.equals(k.userId));
        store.cards.put(card.id, card);
        if (isDefault || first) makeDefault(store, u, card);
        return card;
    }

    static void makeDefault(Store store, Store.User u, Store.Card card) {
        for (Store.Card other : store.cards.values()) if (u.id.equals(other.userId)) other.isDefault = other == card;
    }

    /** MM/YY, MMYY or MM/YYYY, not in the past. */
    static String checkExpiry(String expiry) {
        String e = expiry == null ? "" : expiry.replaceAll("[^0-9]", "");
        if (e.length() != 4 && e.length() != 6) throw new ApiError(ApiError.INVALID_INPUT, "The expiry date is not valid");
        int month = Integer.parseInt(e.substring(0, 2));
        int year = Integer.parseInt(e.substring(2));
        if (year < 100) year += 2000;
        if (month < 1 || month > 12) throw new ApiError(ApiError.INVALID_INPUT, "The expiry date is not valid");
        if (YearMonth.of(year, month).isBefore(YearMonth.now())) throw new ApiError(ApiError.INVALID_INPUT, "The card has expired");
        return String.format("%02d/%02d", month, year % 100);
    }

    static boolean luhn(String digits) {
        int sum = 0;
        boolean dbl = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (dbl) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
            dbl = !dbl;
        }
        return sum % 10 == 0;
    }
}
