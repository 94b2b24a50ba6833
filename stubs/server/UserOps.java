// Stand-in backend server (not a library): key, sessions, registration, log-in, profile, password
// reset, phone checks, terms, inbox, consent and marketing choices.
package server;

import java.time.LocalDate;

final class UserOps {
    private UserOps() {
    }

    static void register(Api api) {
        Store store = api.store;

        api.op("GetPublicKey", (c, op, out) -> out.a("PublicKey", api.crypto.publicKey()));

        api.op("GetSessionStatus", (c, op, out) -> {
            boolean valid = c.session != null && !c.sessionExpired;
            if (!valid) throw new ApiError(ApiError.SESSION_EXPIRED, "Your session has expired");
        });

        // A cart access token for the session; a guest gets a session of its own.
        api.op("GetAuthTokens", (c, op, out) -> {
            Store.Session s = c.session != null ? c.session : c.newSession(null);
            out.a("CartAccessToken", s.cartAccessToken);
        });

        api.op("CheckEmail", (c, op, out) -> {
            // Success when an account uses the address, else USER_NOT_FOUND (then the app signs up)
            String email = first(op, "Email", "ExtUserId", "UserName");
            if (store.userByEmail(email) == null) throw new ApiError(ApiError.USER_NOT_FOUND, "No account uses this e-mail");
        });

        Api.Op registerOp = (c, op, out) -> {
            XmlElement p = op.child("UserProfile") != null ? op.child("UserProfile") : op;
            String email = first(p, "ExtUserId", "UserName", "Email");
            if (email == null || !email.contains("@")) throw new ApiError(ApiError.INVALID_INPUT, "Enter a valid e-mail address");
            if (store.userByEmail(email) != null) throw new ApiError(ApiError.USER_EXISTS, "An account with this e-mail already exists");
            String password = password(c, op, p);
            if (password == null || password.length() < 6) throw new ApiError(ApiError.INVALID_INPUT, "The password is too short");
            Store.User u = new Store.User();
            u.id = store.newId("U");
            u.email = email.trim();
            u.salt = Crypto.newSalt();
            u.passwordHash = Crypto.hash(password, u.salt);
            u.referralCode = "REF" + u.id;
            u.termsVersion = store.seed.child("Terms").attr("Version");
            applyProfile(u, p);
            u.country = store.countries.containsKey(p.attr("CountryOfResidence", "")) ? p.attr("CountryOfResidence")
                    : countryOfDialCode(store, u.phoneCountryCode);
            if (u.country == null) u.country = nearestCountry(store, c.latitude, c.longitude);
            store.users.put(u.id, u);
            welcome(store, u);
            c.newSession(u);
            out.add(Views.profile(store, u, false));
            StandInServer.log("registered " + u.email);
        };
        api.op("RegisterUser", registerOp);
        api.op("Register", registerOp);

        api.op("GetProfile", (c, op, out) -> out.add(Views.profile(store, c.user(op), op.flag("WithImage"))));

        api.op("Logout", (c, op, out) -> {
            Store.Session s = store.sessions.remove(op.attr("SessionId", c.session == null ? "" : c.session.id));
            if (s != null) store.byCartToken.remove(s.cartAccessToken);
            c.session = null;
        });

        api.op("UpdateProfile", (c, op, out) -> {
            Store.User u = c.user(op);
            XmlElement p = op.child("UserProfile") != null ? op.child("UserProfile") : op;
            String oldPhone = u.phone;
            applyProfile(u, p);
            if (u.phone != null && !u.phone.equals(oldPhone)) u.phoneVerified = false;
            out.add(Views.profile(store, u, false));
        });

        api.op("UpdateImage", (c, op, out) -> {
            Store.User u = c.user(op);
            u.image = op.flag("Remove") ? null : op.childText("Image");
            out.add(Views.profile(store, u, true));
        });

        // New e-mail (user name); the current password proves it is the owner.
        api.op("UpdateUserLogin", (c, op, out) -> {
            Store.User u = c.user(op);
            String pw = decryptAny(c, op, "EncryptedPassword", "Password");
            if (pw != null && !Crypto.matches(pw, u.salt, u.passwordHash)) throw new ApiError(ApiError.AUTHENTICATION_FAILED, "The password is wrong");
            String email = first(op, "NewExtUserId", "NewUserName", "ExtUserId", "UserName", "Email");
            if (email == null || !email.contains("@")) throw new ApiError(ApiError.INVALID_INPUT, "Enter a valid e-mail address");
            Store.User other = store.userByEmail(email);
            if (other != null && other != u) throw new ApiError(ApiError.USER_EXISTS, "An account with this e-mail already exists");
            u.email = email.trim();
            out.a("ExtUserId", u.email);
        });

        // With the old password (signed in) or with a verified OTP token (reset).
        api.op("UpdatePassword", (c, op, out) -> {
            String newPw = decryptAny(c, op, "EncryptedNewPassword", "NewPassword");
            if (newPw == null || newPw.length() < 6) throw new ApiError(ApiError.INVALID_INPUT, "The password is too short");
            Store.User u = c.user(op);
            Store.Session s = c.session(op);
            if (!s.passwordReset) {
                String old = decryptAny(c, op, "EncryptedOldPassword", "OldPassword");
                if (old == null || !Crypto.matches(old, u.salt, u.passwordHash)) throw new ApiError(ApiError.AUTHENTICATION_FAILED, "The current password is wrong");
            }
            s.passwordReset = false;
            u.salt = Crypto.newSalt();
            u.passwordHash = Crypto.hash(newPw, u.salt);
        });

        // Step 1 of a reset: a code goes to the e-mail address (or phone), an OTP token comes back.
        api.op("ForgotPassword", (c, op, out) -> {
            String email = first(op, "Email", "ExtUserId", "UserName");
            Store.User u = store.userByEmail(email);
            if (u == null) throw new ApiError(ApiError.USER_NOT_FOUND, "No account uses this e-mail");
            newOtp(api, u, "RESET", u.email);
        });

        // A new code for the pending check (named by OTPToken, else the e-mail's latest reset).
        api.op("ResendOTP", (c, op, out) -> {
            Store.Otp otp = store.otps.get(op.attr("OTPToken", ""));
            if (otp == null) otp = latestOtp(store, op.attr("Email"));
            if (otp == null) throw new ApiError(ApiError.WRONG_CODE, "Start again");
            otp.code = Crypto.digits(6);
            api.server.sendCode(otp.address, otp.code, otp.purpose);
        });

        // Step 2: the code from the message (by OTPToken, or the code alone), plus the verifier the
        // account asks for (phone, national id, card expiry or billing postcode). Right: a session
        // opens in which UpdatePassword needs no old password (step 3).
        api.op("VerifyOTP", (c, op, out) -> {
            Store.Otp otp = store.otps.get(op.attr("OTPToken", ""));
            if (otp == null) {
                for (Store.Otp o : store.otps.values()) if ("RESET".equals(o.purpose) && o.code.equals(op.attr("OTP"))) otp = o;
            }
            if (otp == null || !otp.code.equals(op.attr("OTP"))) throw new ApiError(ApiError.WRONG_CODE, "The code is wrong");
            Store.User u = store.users.get(otp.userId);
            String type = op.attr("VerifierType", "NONE").toUpperCase();
            if (op.attr("EncryptedVerifierValue") != null && !"NONE".equals(type)) {
                String v = c.decrypt(op.attr("EncryptedVerifierValue"), op.attr("PublicKey")).trim();
                boolean ok;
                if (type.contains("PHONE")) ok = u.phone != null && !digitsOf(v).isEmpty() && digitsOf(u.phone).endsWith(digitsOf(v));
                else if (type.contains("NATIONAL")) ok = v.equalsIgnoreCase(u.nationalId);
                else if (type.contains("EXPIRY")) ok = hasCard(store, u, k -> k.expiry.replace("/", "").equals(v.replaceAll("[^0-9]", "")));
                else if (type.contains("POSTAL")) ok = hasCard(store, u, k -> v.equalsIgnoreCase(k.zip));
                else ok = true;
                if (!ok) throw new ApiError(ApiError.WRONG_CODE, "That does not match our records");
            }
            store.otps.remove(otp.token);
            c.newSession(u).passwordReset = "RESET".equals(otp.purpose);
        });

        // Signed in: the user's phone. Not signed in: the phone a sign-up checks before it registers.
        api.op("SendMobileValidationCode", (c, op, out) -> {
            Store.User u = c.userOrNull(op);
            String phone = first(op, "PhoneNumber", "MobileNumber");
            String cc = first(op, "PhoneNumberCountryCode", "PhoneNumberCountrycode", "CountryCode");
            if (u == null) {
                if (phone == null) throw new ApiError(ApiError.INVALID_INPUT, "Enter a phone number");
                newOtp(api, null, "PHONE", fullPhone(cc, phone));
                return;
            }
            if (phone != null) {
                u.phone = phone;
                u.phoneCountryCode = cc;
                u.phoneVerified = false;
            }
            if (u.phone == null) throw new ApiError(ApiError.INVALID_INPUT, "Enter a phone number");
            newOtp(api, u, "PHONE", fullPhone(u));
        });

        api.op("ValidateMobileCode", (c, op, out) -> {
            Store.User u = c.userOrNull(op);
            String code = first(op, "Code", "ValidationCode", "OTP");
            String phone = u != null ? null : fullPhone(first(op, "PhoneNumberCountryCode", "PhoneNumberCountrycode", "CountryCode"),
                    first(op, "PhoneNumber", "MobileNumber"));
            Store.Otp found = null;
            for (Store.Otp o : store.otps.values()) {
                if ("PHONE".equals(o.purpose) && (u != null ? u.id.equals(o.userId) : o.userId == null && o.address.equals(phone))) found = o;
            }
            if (found == null || code == null || !code.equals(found.code)) throw new ApiError(ApiError.WRONG_CODE, "The code is wrong");
            store.otps.remove(found.token);
            if (u != null) u.phoneVerified = true;
        });

        api.op("DoTermsNeedReconfirm", (c, op, out) -> {
            Store.User u = c.user(op);
            XmlElement terms = store.seed.child("Terms");
            boolean need = !terms.attr("Version").equals(u.termsVersion);
            out.a("NeedsReconfirm", need);
            Views.termsLinks(out.add("Terms").a("Version", terms.attr("Version")).a("Header", terms.attr("Header"))
                    .a("Text", terms.attr("Text")), terms);
        });

        api.op("TermsReconfirmed", (c, op, out) -> c.user(op).termsVersion = store.seed.child("Terms").attr("Version"));

        api.op("CloseAccount", (c, op, out) -> {
            Store.User u = c.user(op);
            u.closed = true;
            store.sessions.values().removeIf(s -> u.id.equals(s.userId));
            store.byCartToken.values().removeIf(s -> u.id.equals(s.userId));
            for (Store.Card card : store.cards.values()) if (u.id.equals(card.userId)) card.userId = null;
            store.cards.values().removeIf(card -> card.userId == null);
        });

        api.op("SetAutomaticEmailReceipts", (c, op, out) -> {
            Store.User u = c.user(op);
            u.autoReceipts = op.flag("Enabled");
        });

        api.op("GetUserCountry", (c, op, out) -> {
            Store.User u = c.userOrNull(op);
            String code = u != null && u.country != null ? u.country : nearestCountry(store, c.latitude, c.longitude);
            XmlElement country = store.countries.get(code);
            if (country != null) out.add(Views.country(store, country));
        });

        api.op("GetMasterPassCountries", (c, op, out) -> {
            XmlElement list = out.add("Countries");
            for (XmlElement country : store.countries.values()) list.add(Views.country(store, country));
        });

        api.op("GetContactUsDetails", (c, op, out) -> {
            out.add(Views.contactUs(store));
        });

        api.op("GetUserInboxMessagesRequest", (c, op, out) -> inbox(c.user(op), out));
        api.op("GetUserInboxMessages", (c, op, out) -> inbox(c.user(op), out));

        // Status READ marks it read, DELETED removes it.
        api.op("UpdateUserInboxMessage", (c, op, out) -> {
            Store.User u = c.user(op);
            String id = first(op, "MessageId", "RecordId", "Id");
            String status = op.attr("Status", "READ");
            Store.InboxMessage m = null;
            for (Store.InboxMessage x : u.inbox) if (x.id.equals(id)) m = x;
            if (m == null) throw new ApiError(ApiError.NOT_FOUND, "No such message");
            if ("DELETED".equalsIgnoreCase(status) || "DELETE".equalsIgnoreCase(status)) u.inbox.remove(m);
            else m.read = !"UNREAD".equalsIgnoreCase(status);
            inbox(u, out);
        });

        api.op("RecordAppFeedback", (c, op, out) -> {
            Store.User u = c.userOrNull(op);
            if (u != null) u.feedbackGiven = true;
            StandInServer.log("feedback: " + op.attr("Feedback") + " " + op.attr("Comment", ""));
        });

        api.op("GetMerchantMarcomms", (c, op, out) -> {
            Store.User u = c.user(op);
            XmlElement m = store.merchant(op.attr("MerchantId"));
            out.a("Header", m.attr("MarcommsText")).a("ImageUrl", m.attr("LogoUrl"));
            XmlElement mc = out.add("MerchantMarcomms").a("Header", m.attr("MarcommsText")).a("ImageUrl", m.attr("LogoUrl"));
            for (XmlElement blocks : new XmlElement[]{out.add("Blocks"), mc.add("Blocks")}) {
                for (XmlElement pr : m.all("Promotion")) blocks.add("HypertextBlock").a("Header", pr.attr("Title")).a("Text", pr.attr("Text"));
            }
        });

        api.op("UpdateMarcommOptions", (c, op, out) -> {
            Store.User u = c.user(op);
            String merchantId = op.attr("MerchantId");
            if (merchantId != null) {
                store.merchant(merchantId);
                u.merchantMarcomms.put(merchantId, op.flag("OptIn"));
                if (op.attr("Email") != null) StandInServer.log(merchantId + " marketing to " + op.attr("Email") + ": " + op.flag("OptIn"));
            }
            if (op.attr("NewsletterOptIn") != null) u.newsletterOptIn = op.attr("NewsletterOptIn");
            if (op.attr("MarCommsOptIn") != null) u.marCommsOptIn = op.attr("MarCommsOptIn");
            if (op.attr("MarketingConsent") != null) u.marketingConsent = op.attr("MarketingConsent");
            for (XmlElement s : op.find("Subscription")) {
                if (s.flag("Subscribed")) u.subscriptions.add(s.attr("SubscriptionId"));
                else u.subscriptions.remove(s.attr("SubscriptionId"));
            }
        });

        api.op("GetSubscriptions", (c, op, out) -> {
            Store.User u = c.user(op);
            XmlElement m = store.merchant(op.attr("MerchantId"));
            XmlElement list = out.add("Subscriptions");
            // the merchant's marketing, and the sharing of the national ID where the merchant requires it
            list.add("Subscription").a("MerchantId", m.attr("MerchantId")).a("MerchantName", m.attr("Name"))
                    .a("Type", "Marketing").a("IsSubscribed", u.merchantMarcomms.getOrDefault(m.attr("MerchantId"), false));
            if (m.flag("RequiresNationalIdConsent")) {
                list.add("Subscription").a("MerchantId", m.attr("MerchantId")).a("MerchantName", m.attr("Name"))
                        .a("Type", "NationalId").a("IsSubscribed", u.nationalIdConsent.getOrDefault(m.attr("MerchantId"), false));
            }
        });

        api.op("GetNationalIdConsentInfo", (c, op, out) -> {
            Store.User u = c.user(op);
            XmlElement m = store.merchant(op.attr("MerchantId"));
            XmlElement country = store.countries.get(m.attr("Country"));
            out.a("NationalIdRequired", m.attr("RequiresNationalIdConsent", "false"))
                    .a("NationalIdLabel", country == null ? null : Views.country(store, country).attr("NationalIdLabel"));
            out.add("UserMerchantNationalIdConsent").a("ConsentGiven", u.nationalIdConsent.getOrDefault(m.attr("MerchantId"), false));
        });

        Api.Op consent = (c, op, out) -> {
            Store.User u = c.user(op);
            XmlElement m = store.merchant(op.attr("MerchantId"));
            u.nationalIdConsent.put(m.attr("MerchantId"), op.attr("Consent") == null || op.flag("Consent"));
            if (op.attr("NationalId") != null) u.nationalId = op.attr("NationalId");
        };
        api.op("UpdateNationalIdConsent", consent);
    }

    static void inbox(Store.User u, XmlElement out) {
        XmlElement list = out.add("InboxMessages");
        for (Store.InboxMessage m : u.inbox) list.add(Views.inbox(m));
    }

    /** What a new user gets: sign-up credits, the seeded perks, the welcome message. */
    static void welcome(Store store, Store.User u) {
        for (XmlElement cr : store.seed.child("Credits").all("Credit")) {
            if (cr.flag("OnSignUp")) grantCredit(store, u, cr);
        }
        for (XmlElement p : store.seed.child("Perks").all("Perk")) {
            Store.UserPerk up = new Store.UserPerk();
            up.id = store.newId("UP");
            up.perkId = p.attr("PerkId");
            u.perks.add(up);
        }
        for (XmlElement m : store.seed.child("Inbox").all("Message")) {
            Store.InboxMessage im = new Store.InboxMessage();
            im.id = store.newId("IM");
            im.title = m.attr("Title");
            im.text = m.attr("Text");
            im.category = m.attr("Category", im.category);
            u.inbox.add(im);
        }
    }

    static Store.UserCredit grantCredit(Store store, Store.User u, XmlElement cr) {
        Store.UserCredit uc = new Store.UserCredit();
        uc.id = store.newId("UC");
        uc.creditId = cr.attr("CreditId");
        uc.title = cr.attr("Title");
        uc.amount = Store.money(cr.attr("Amount"));
        uc.minSpend = Store.money(cr.attr("MinSpend"));
        uc.expiry = LocalDate.now().plusDays(cr.integer("Days", 30));
        u.credits.add(uc);
        return uc;
    }

    static Store.Otp newOtp(Api api, Store.User u, String purpose, String address) {
        Store.Otp otp = new Store.Otp();
        otp.token = Crypto.token(12);
        otp.code = Crypto.digits(6);
        otp.userId = u == null ? null : u.id;
        otp.purpose = purpose;
        otp.address = address;
        api.store.otps.put(otp.token, otp);
        api.server.sendCode(address, otp.code, purpose);
        return otp;
    }

    static void applyProfile(Store.User u, XmlElement p) {
        if (p.attr("FirstName") != null) u.firstName = p.attr("FirstName");
        if (p.attr("LastName") != null) u.lastName = p.attr("LastName");
        if (p.attr("PhoneNumber") != null) u.phone = p.attr("PhoneNumber");
        if (p.attr("PhoneNumberCountrycode") != null) u.phoneCountryCode = p.attr("PhoneNumberCountrycode");
        if (p.attr("PhoneNumberCountryCode") != null) u.phoneCountryCode = p.attr("PhoneNumberCountryCode");
        if (p.attr("NationalId") != null) u.nationalId = p.attr("NationalId");
        if (p.attr("NewsletterOptIn") != null) u.newsletterOptIn = p.attr("NewsletterOptIn");
        if (p.attr("MarCommsOptIn") != null) u.marCommsOptIn = p.attr("MarCommsOptIn");
        if (p.attr("MarketingConsent") != null) u.marketingConsent = p.attr("MarketingConsent");
        if (p.attr("AnalyticsOptOut") != null) u.analyticsOptOut = p.attr("AnalyticsOptOut");
    }

    /** The password of a registration: encrypted (EncryptedPassword, or Password that decrypts) or plain. */
    static String password(Api.Ctx c, XmlElement op, XmlElement p) {
        String enc = p.attr("EncryptedPassword") != null ? p.attr("EncryptedPassword") : op.attr("EncryptedPassword");
        String key = op.attr("PublicKey") != null ? op.attr("PublicKey") : p.attr("PublicKey");
        if (enc != null) return c.decrypt(enc, key);
        String pw = p.attr("Password");
        if (pw == null) return null;
        String plain = StandInServer.instance().crypto.decrypt(pw);
        return plain != null ? plain : pw;
    }

    static String decryptAny(Api.Ctx c, XmlElement op, String encName, String plainName) {
        if (op.attr(encName) != null) return c.decrypt(op.attr(encName), op.attr("PublicKey"));
        String v = op.attr(plainName);
        if (v == null) return null;
        String plain = StandInServer.instance().crypto.decrypt(v);
        return plain != null ? plain : v;
    }

    static Store.Otp latestOtp(Store store, String email) {
        Store.User u = store.userByEmail(email);
        Store.Otp found = null;
        for (Store.Otp o : store.otps.values()) if (u != null && u.id.equals(o.userId)) found = o;
        return found;
    }

    static boolean hasCard(Store store, Store.User u, java.util.function.Predicate<Store.Card> test) {
        for (Store.Card k : store.cards.values()) if (u.id.equals(k.userId) && test.test(k)) return true;
        return false;
    }

    static String countryOfDialCode(Store store, String dial) {
        String d = digitsOf(dial);
        for (XmlElement c : store.countries.values()) if (!d.isEmpty() && d.equals(c.attr("DialCode"))) return c.attr("Code");
        return null;
    }

    static String first(XmlElement x, String... names) {
        for (String n : names) if (x.attr(n) != null) return x.attr(n);
        return null;
    }

    static String fullPhone(Store.User u) {
        return fullPhone(u.phoneCountryCode, u.phone);
    }

    static String fullPhone(String countryCode, String phone) {
        return (countryCode == null ? "" : "+" + digitsOf(countryCode)) + digitsOf(phone);
    }

    static String digitsOf(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    static String nearestCountry(Store store, double lat, double lon) {
        if (lat == 0 && lon == 0) return "GB";
        String best = "GB";
        double bestD = Double.MAX_VALUE;
        for (XmlElement m : store.merchants.values()) {
            for (XmlElement o : m.all("Outlet")) {
                double d = Rules.distanceKm(lat, lon, o.num("Latitude", 0), o.num("Longitude", 0));
                if (d < bestD) {
                    bestD = d;
                    best = m.attr("Country");
                }
            }
        }
        return best;
    }
}
