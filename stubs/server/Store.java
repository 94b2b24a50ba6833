// Stand-in backend server (not a library): its state in memory, seeded from seed.xml.
package server;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/** Everything the server holds. Callers lock on the store while they read or change it. */
final class Store {

    // ---------- seed ----------
    final XmlElement seed;
    final Map<String, XmlElement> merchants = new LinkedHashMap<>();   // MerchantId -> Merchant
    final Map<String, XmlElement> outlets = new LinkedHashMap<>();     // OutletId -> Outlet
    final Map<String, String> outletMerchant = new LinkedHashMap<>();
    final Map<String, XmlElement> products = new LinkedHashMap<>();    // ProductId -> Product
    final Map<String, String> productMerchant = new LinkedHashMap<>();
    final Map<String, XmlElement> countries = new LinkedHashMap<>();
    final Map<String, XmlElement> couponOriginators = new LinkedHashMap<>();

    // ---------- state ----------
    final Map<String, User> users = new LinkedHashMap<>();          // id -> user
    final Map<String, Session> sessions = new LinkedHashMap<>();    // session id -> session
    Session answering; // the session of the request being answered (one request at a time)
    final Map<String, Session> byCartToken = new LinkedHashMap<>(); // cart access token -> session
    final Map<String, Cart> carts = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Card> cards = new LinkedHashMap<>();
    final Map<String, Otp> otps = new LinkedHashMap<>();            // OTP token -> pending code
    final Map<String, String> lastCodes = new LinkedHashMap<>();    // address -> last code sent

    private final AtomicLong ids = new AtomicLong(1000);

    String newId(String prefix) {
        return prefix + ids.incrementAndGet();
    }

    Store(XmlElement seed) {
        this.seed = seed;
        for (XmlElement c : seed.child("Countries").all("Country")) countries.put(c.attr("Code"), c);
        for (XmlElement m : seed.child("Merchants").all("Merchant")) {
            merchants.put(m.attr("MerchantId"), m);
            for (XmlElement o : m.all("Outlet")) {
                outlets.put(o.attr("OutletId"), o);
                outletMerchant.put(o.attr("OutletId"), m.attr("MerchantId"));
            }
            for (XmlElement p : m.find("Product")) {
                products.put(p.attr("ProductId"), p);
                productMerchant.put(p.attr("ProductId"), m.attr("MerchantId"));
            }
        }
        for (XmlElement c : seed.child("Coupons").all("Coupon")) couponOriginators.put(c.attr("CouponOriginatorId"), c);
    }

    /** Reads the seed from -Dstandin.seed, the class path (/server/seed.xml) or stubs/server/seed.xml. */
    static XmlElement loadSeed() throws Exception {
        String prop = System.getProperty("standin.seed");
        if (prop != null) {
            try (InputStream in = new FileInputStream(prop)) {
                return XmlElement.parse(in);
            }
        }
        InputStream cp = Store.class.getResourceAsStream("/server/seed.xml");
        if (cp != null) {
            try (InputStream in = cp) {
                return XmlElement.parse(in);
            }
        }
        for (String p : new String[]{"stubs/server/seed.xml", "target/built-src/server/seed.xml", "../stubs/server/seed.xml"}) {
            File f = new File(p);
            if (f.isFile()) {
                try (InputStream in = new FileInputStream(f)) {
                    return XmlElement.parse(in);
                }
            }
        }
        throw new IllegalStateException("seed.xml not found (set -Dstandin.seed=path)");
    }

    XmlElement merchantOfOutlet(String outletId) {
        String m = outletMerchant.get(outletId);
        return m == null ? null : merchants.get(m);
    }

    XmlElement outlet(String outletId) {
        XmlElement o = outletId == null ? null : outlets.get(outletId);
        if (o == null) throw new ApiError(ApiError.OUTLET_NOT_FOUND, "No such location: " + outletId);
        return o;
    }

    XmlElement merchant(String merchantId) {
        XmlElement m = merchantId == null ? null : merchants.get(merchantId);
        if (m == null) throw new ApiError(ApiError.MERCHANT_NOT_FOUND, "No such merchant: " + merchantId);
        return m;
    }

    /** The first outlet of a merchant. */
    XmlElement firstOutlet(XmlElement merchant) {
        return merchant.all("Outlet").get(0);
    }

    static boolean hasFeature(XmlElement outlet, String type) {
        XmlElement f = outlet.child("Features");
        if (f == null) return false;
        for (XmlElement x : f.all("Feature")) if (type.equals(x.attr("Type"))) return true;
        return false;
    }

    User userByEmail(String email) {
        if (email == null) return null;
        for (User u : users.values()) if (!u.closed && u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    /** A day the app sends: epoch millis (as the order calendar gives days) or yyyy-MM-dd. */
    static java.time.LocalDate day(String s) {
        String t = s.trim();
        if (t.matches("-?\\d+")) return java.time.Instant.ofEpochMilli(Long.parseLong(t)).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
        return java.time.LocalDate.parse(t.length() > 10 ? t.substring(0, 10) : t);
    }

    // ---------- money ----------
    static BigDecimal money(String s) {
        if (s == null || s.trim().isEmpty()) return BigDecimal.ZERO.setScale(2);
        return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
    }

    static BigDecimal money(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP);
    }

    /** An amount in minor units (pence, cents), as the app reads every *MinorUnits value. */
    static String minor(BigDecimal b) {
        return money(b).movePointRight(2).toBigInteger().toString();
    }

    /** An amount the app sends: minor units when it has no decimal point, else major units. */
    static BigDecimal amountFrom(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        String t = s.trim();
        return t.contains(".") ? money(t) : money(new BigDecimal(t).movePointLeft(2));
    }

    static String fmt(BigDecimal b) {
        return money(b).toPlainString();
    }

    // ---------- entities ----------

    static final class User {
        String id;
        String email;
        String salt;
        String passwordHash;
        String firstName;
        String lastName;
        String country;
        String phone;
        String phoneCountryCode;
        boolean phoneVerified;
        String nationalId;
        String image;              // Base64 picture
        String termsVersion;       // version last accepted
        boolean autoReceipts;
        boolean closed;
        boolean feedbackGiven;
        String newsletterOptIn = "false";
        String marCommsOptIn = "false";
        String marketingConsent = "false";
        String analyticsOptOut = "false";
        String referralCode;
        final Map<String, Boolean> merchantMarcomms = new LinkedHashMap<>();   // MerchantId -> opted in
        final Map<String, Boolean> nationalIdConsent = new LinkedHashMap<>();  // MerchantId -> consented
        final Set<String> subscriptions = new LinkedHashSet<>();               // SubscriptionId
        final List<Favourite> favourites = new ArrayList<>();
        final Map<String, List<String[]>> seats = new LinkedHashMap<>();       // OutletId -> [level, value]
        final Map<String, String> timeSlots = new LinkedHashMap<>();           // OutletId -> slot
        final List<ClippedCoupon> coupons = new ArrayList<>();
        final List<UserPerk> perks = new ArrayList<>();
        final List<UserCredit> credits = new ArrayList<>();
        final List<InboxMessage> inbox = new ArrayList<>();
        final List<Beneficiary> beneficiaries = new ArrayList<>();
        final List<FormSubmission> forms = new ArrayList<>();
        final List<CardVerification> verifications = new ArrayList<>();
        String lastOutletId;

        String displayName() {
            String n = ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
            return n.isEmpty() ? email : n;
        }
    }

    static final class Session {
        String id;
        String cartAccessToken;
        String userId;             // null for a guest session
        boolean passwordReset;     // opened by a reset code: a new password needs no old one
        long expiresAt;
    }

    static final class Otp {
        String token;
        String code;
        String userId;
        String purpose;            // RESET, PHONE, LOGIN
        String address;
        boolean verified;
    }

    static final class Card {
        String id;
        String userId;
        String alias;
        String maskedPan;
        String lastFour;
        String scheme;
        String expiry;             // MM/YY
        String holder;
        String zip;
        boolean isDefault;
        boolean verified;
        boolean cvcOnFile;         // a CVC came with the card, so payments need none
        String created = LocalDateTime.now().toString();
    }

    static final class CardVerification {
        String id;
        String cardId;
        String statementCode;      // the reference the bank statement shows beside the charge
        BigDecimal amount;
        String status = "PENDING"; // PENDING, COMPLETE, FAILED (EXPIRED: pending past expiresAt)
        int attempts;
        LocalDateTime expiresAt = LocalDateTime.now().plusDays(7);

        String status() {
            return "PENDING".equals(status) && LocalDateTime.now().isAfter(expiresAt) ? "EXPIRED" : status;
        }
    }

    static final class Cart {
        String id;
        String ownerId;
        String outletId;
        String type;               // ORDER_AHEAD, PAY_AT_TABLE, BAR_TAB, SCHOOL, CHARITY, SEAT
        String tableId;
        String checkinCode;
        String cardId;
        String status = "OPEN";    // OPEN, PAID, CLOSED
        String timeSlot;
        BigDecimal tipPercent;
        BigDecimal tipAmount;
        String loyaltyNumber;
        String phone;
        final Set<String> members = new LinkedHashSet<>();
        final List<CartItem> items = new ArrayList<>();
        final List<String> couponIds = new ArrayList<>();     // clipped coupon ids
        final List<String> creditIds = new ArrayList<>();     // user credit ids
        final Map<String, BigDecimal> paidBy = new LinkedHashMap<>();   // userId -> paid
        int numberOfSplits;        // whole-cart split
        final List<String> splitUsers = new ArrayList<>();
        String created = LocalDateTime.now().toString();
    }

    static final class CartItem {
        String id;
        String productId;
        String variantId;
        String name;
        int quantity = 1;
        BigDecimal unitPrice;      // product or variant price plus options
        final List<String> optionIds = new ArrayList<>();
        String note;
        String addedBy;
        String beneficiaryId;
        String day;                // school order day (yyyy-MM-dd)
        String claimedBy;          // pay at table: who pays this item
        int numberOfSplits;        // split of one item
        final List<String> splitUsers = new ArrayList<>();
        boolean cancelled;

        BigDecimal total() {
            return money(unitPrice.multiply(BigDecimal.valueOf(quantity)));
        }
    }

    static final class Order {
        String id;
        String receiptNumber;
        String userId;
        String cartId;
        String outletId;
        String cardId;
        String maskedPan;
        String type;
        String date;
        String status = "COMPLETED";
        String timeSlot;
        BigDecimal subtotal, tax, tip, discount, credits, total;
        final List<CartItem> items = new ArrayList<>();
        final List<String> cancelledItemIds = new ArrayList<>();
        BigDecimal refunded = BigDecimal.ZERO;
        String tipChoice;          // the percentage chosen, or "custom"
        String seat;
        String checkinCode;
        final List<String> couponIds = new ArrayList<>();
        String rewardSchemeId;
        int pointsBefore, pointsAfter;
        String couponAwardedId;
        String taxReference;       // a donation's: the donor's tax reference, for the tax receipt
    }

    static final class ClippedCoupon {
        String id;
        String originatorId;
        String status = "UNUSED";  // UNUSED, USED, EXPIRED
        boolean saved;
        boolean termsAccepted;
    }

    static final class UserPerk {
        String id;
        String perkId;
        boolean used;
    }

    static final class UserCredit {
        String id;
        String creditId;
        String title;
        BigDecimal amount;
        BigDecimal minSpend;
        LocalDate expiry;
        boolean used;
        String usedOnOrder;
        LocalDateTime usedAt;
    }

    static final class InboxMessage {
        String id;
        String title;
        String text;
        String category = "OTHER";                                   // OUTLET, MERCHANT, PRODUCT, REWARD: a tap opens it
        final Map<String, String> details = new LinkedHashMap<>();  // the keys the app follows (outletId, ...)
        long date = System.currentTimeMillis();                      // epoch ms, as the app reads DateSent
        boolean read;
    }

    static final class Favourite {
        String id;
        String outletId;
        String productGroupId;
        String productId;
        String variantId;
        String note;
        final List<String> optionIds = new ArrayList<>();
    }

    static final class Beneficiary {
        String id;
        String merchantId;
        String firstName;
        String middleName;
        String lastName;
        String sex;
        String image;
        final Map<String, String> fields = new LinkedHashMap<>();   // FieldId -> value
    }

    static final class FormSubmission {
        String id;
        String formId;
        String beneficiaryId;
        String signature;
        String date = LocalDateTime.now().toString();
    }
}
