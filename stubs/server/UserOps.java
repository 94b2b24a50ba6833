// Stand-in backend server (not a library): key, sessions, registration, log-in, profile, password
// reset, phone checks, terms, inbox, consent and marketing choices.
package server;

import java.time.LocalDate;

final class UserOps {
    private UserOps() {
    }

    static void register(Api api) {
        Store store = api.store;

        api.op("GetPublicKey", (c, op, out) -> out.add("PublicKey").text(api.crypto.publicKey()));

        api.op("GetSessionStatus", (c, op, out) -> {
            boolean valid = c.session != null && !c.sessionExpired;
            out.add("SessionStatus").a("Valid", valid).a("SessionId", valid ? c.session.id : null);
            if (!valid) throw new ApiError(ApiError.SESSION_EXPIRED, "Your session has expired");
        });

        // A cart access token for the session; a guest gets a session of its own.
        api.op("GetAuthTokens", (c, op, out) -> {
            Store.Session s = c.session != null ? c.session : c.newSession(null);
            out.add("AuthTokens").a("CartAccessToken", s.cartAccessToken).a("SessionId", s.id);
        });

        api.op("CheckEmail", (c, op, out) -> {
            String email = first(op, "Email", "ExtUserId", "UserName");
            out.add("EmailStatus").a("Email", email).a("Exists", store.userByEmail(email) != null);
        });

        Api.Op registerOp = (c, op, out) -> {
            X p = op.child("UserProfile") != null ? op.child("UserProfile") : op;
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
            u.country = first(p, "Country", "CountryCode");
            if (u.country == null) u.country = first(op, "Country", "CountryCode");
            store.users.put(u.id, u);
            welcome(store, u);
            Store.Session s = c.newSession(u);
            out.add(Views.profile(u, false));
            out.add("AuthTokens").a("CartAccessToken", s.cartAccessToken).a("SessionId", s.id);
            StandInServer.log("registered " + u.email);
        };
        api.op("RegisterUser", registerOp);
        api.op("Register", registerOp);

        api.op("GetProfile", (c, op, out) -> out.add(Views.profile(c.user(op), op.flag("WithImage"))));

        api.op("Logout", (c, op, out) -> {
            Store.Session s = store.sessions.remove(op.attr("SessionId", c.session == null ? "" : c.session.id));
            if (s != null) store.byCartToken.remove(s.cartAccessToken);
            c.session = null;
        });

        api.op("UpdateProfile", (c, op, out) -> {
            Store.User u = c.user(op);
            X p = op.child("UserProfile") != null ? op.child("UserProfile") : op;
            String oldPhone = u.phone;
            applyProfile(u, p);
            if (u.phone != null && !u.phone.equals(oldPhone)) u.phoneVerified = false;
            out.add(Views.profile(u, false));
        });

        api.op("UpdateImage", (c, op, out) -> {
            Store.User u = c.user(op);
            String img = op.text != null ? op.text : first(op, "Image", "ImageData");
            if (img == null && op.child("Image") != null) img = op.child("Image").text;
            u.image = img;
            out.add(Views.profile(u, true));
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
            out.add(Views.profile(u, false));
        });

        // With the old password (signed in) or with a verified OTP token (reset).
        api.op("UpdatePassword", (c, op, out) -> {
            String newPw = decryptAny(c, op, "EncryptedNewPassword", "NewPassword");
            if (newPw == null) newPw = decryptAny(c, op, "EncryptedPassword", "Password");
            if (newPw == null || newPw.length() < 6) throw new ApiError(ApiError.INVALID_INPUT, "The password is too short");
            Store.User u;
            String token = first(op, "OTPToken", "Token");
            if (token != null) {
                Store.Otp otp = store.otps.get(token);
                if (otp == null || !otp.verified) throw new ApiError(ApiError.WRONG_CODE, "Verify the code first");
                u = store.users.get(otp.userId);
                store.otps.remove(token);
            } else {
                u = c.user(op);
                String old = decryptAny(c, op, "EncryptedOldPassword", "OldPassword");
                if (old == null || !Crypto.matches(old, u.salt, u.passwordHash)) throw new ApiError(ApiError.AUTHENTICATION_FAILED, "The current password is wrong");
            }
            u.salt = Crypto.newSalt();
            u.passwordHash = Crypto.hash(newPw, u.salt);
        });

        // Step 1 of a reset: a code goes to the e-mail address (or phone), an OTP token comes back.
        api.op("ForgotPassword", (c, op, out) -> {
            String email = first(op, "Email", "ExtUserId", "UserName");
            Store.User u = store.userByEmail(email);
            if (u == null) throw new ApiError(ApiError.USER_NOT_FOUND, "No account uses this e-mail");
            Store.Otp otp = newOtp(api, u, "RESET", u.email);
            out.add("OTP").a("OTPToken", otp.token).a("VerifierType", "EMAIL");
            out.a("OTPToken", otp.token);
        });

        api.op("ResendOtp", (c, op, out) -> {
            Store.Otp otp = store.otps.get(first(op, "OTPToken", "Token"));
            if (otp == null) throw new ApiError(ApiError.WRONG_CODE, "Start again");
            otp.code = Crypto.digits(6);
            api.server.sendCode(otp.address, otp.code, otp.purpose);
            out.add("OTP").a("OTPToken", otp.token);
        });

        // Step 2: the code from the message; a verifier (national id, card expiry ...) may be asked too.
        api.op("VerifyOTP", (c, op, out) -> {
            Store.Otp otp = store.otps.get(op.attr("OTPToken", ""));
            if (otp == null) throw new ApiError(ApiError.WRONG_CODE, "The code has expired; start again");
            if (op.attr("OTP") != null) {
                if (!op.attr("OTP").equals(otp.code)) throw new ApiError(ApiError.WRONG_CODE, "The code is wrong");
                otp.verified = true;
            }
            if (op.attr("EncryptedVerifierValue") != null) {
                String v = c.decrypt(op.attr("EncryptedVerifierValue"), op.attr("PublicKey"));
                Store.User u = store.users.get(otp.userId);
                if ("PHONE".equalsIgnoreCase(op.attr("VerifierType", "")) || "MOBILEPHONE".equalsIgnoreCase(op.attr("VerifierType", ""))) {
                    if (u.phone == null || !digitsOf(u.phone).endsWith(digitsOf(v))) throw new ApiError(ApiError.WRONG_CODE, "That does not match");
                } else if ("NATIONALID".equalsIgnoreCase(op.attr("VerifierType", ""))) {
                    if (u.nationalId == null || !u.nationalId.equalsIgnoreCase(v.trim())) throw new ApiError(ApiError.WRONG_CODE, "That does not match");
                }
            }
            if (!otp.verified) throw new ApiError(ApiError.WRONG_CODE, "The code is wrong");
            out.add("OTP").a("OTPToken", otp.token).a("Verified", true);
        });

        api.op("SendMobileValidationCode", (c, op, out) -> {
            Store.User u = c.user(op);
            String phone = first(op, "PhoneNumber", "MobileNumber");
            String cc = first(op, "PhoneNumberCountrycode", "CountryCode");
            if (phone != null) {
                u.phone = phone;
                u.phoneCountryCode = cc;
                u.phoneVerified = false;
            }
            if (u.phone == null) throw new ApiError(ApiError.INVALID_INPUT, "Enter a phone number");
            Store.Otp otp = newOtp(api, u, "PHONE", fullPhone(u));
            out.add("OTP").a("OTPToken", otp.token);
        });

        api.op("ValidateMobileCode", (c, op, out) -> {
            Store.User u = c.user(op);
            String code = first(op, "Code", "ValidationCode", "OTP");
            Store.Otp found = null;
            for (Store.Otp o : store.otps.values()) if (u.id.equals(o.userId) && "PHONE".equals(o.purpose)) found = o;
            if (found == null || code == null || !code.equals(found.code)) throw new ApiError(ApiError.WRONG_CODE, "The code is wrong");
            store.otps.remove(found.token);
            u.phoneVerified = true;
            out.add(Views.profile(u, false));
        });

        api.op("DoTermsNeedReconfirm", (c, op, out) -> {
            Store.User u = c.user(op);
            X terms = store.seed.child("Terms");
            boolean need = !terms.attr("Version").equals(u.termsVersion);
            out.add("Terms").a("NeedsReconfirm", need).a("Version", terms.attr("Version"))
                    .a("TermsUrl", terms.attr("TermsUrl")).a("PrivacyUrl", terms.attr("PrivacyUrl"));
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
            u.autoReceipts = op.flag(op.attr("Enabled") != null ? "Enabled" : "Value");
            out.add(Views.profile(u, false));
        });

        api.op("GetUserCountry", (c, op, out) -> {
            Store.User u = c.userOrNull(op);
            String code = u != null && u.country != null ? u.country : nearestCountry(store, c.latitude, c.longitude);
            X country = store.countries.get(code);
            if (country != null) out.add(Views.country(country));
        });

        api.op("GetMasterPassCountries", (c, op, out) -> {
            X list = out.add("Countries");
            for (X country : store.countries.values()) list.add(Views.country(country));
        });

        api.op("GetContactUsDetails", (c, op, out) -> {
            X list = out.add("ContactUs");
            for (X item : store.seed.child("ContactUs").all("ContactUsItem")) list.add(item.copy());
        });

        api.op("GetUserInboxMessagesRequest", (c, op, out) -> inbox(c.user(op), out));
        api.op("GetUserInboxMessages", (c, op, out) -> inbox(c.user(op), out));

        // Status READ marks it read, DELETED removes it.
        api.op("UpdateUserInboxMessage", (c, op, out) -> {
            Store.User u = c.user(op);
            String id = first(op, "MessageId", "InboxMessageId", "Id");
            String status = op.attr("Status", "READ");
            Store.InboxMessage m = null;
            for (Store.InboxMessage x : u.inbox) if (x.id.equals(id)) m = x;
            if (m == null) throw new ApiError(ApiError.NOT_FOUND, "No such message");
            if ("DELETED".equalsIgnoreCase(status) || "DELETE".equalsIgnoreCase(status)) u.inbox.remove(m);
            else m.read = !"UNREAD".equalsIgnoreCase(status);
            inbox(u, out);
        });

        api.op("RecordAppFeedback", (c, op, out) ->
                StandInServer.log("feedback: rating " + op.attr("Rating") + " " + op.attr("Comment", "")));

        api.op("GetMerchantMarcomms", (c, op, out) -> {
            Store.User u = c.user(op);
            X m = store.merchant(op.attr("MerchantId"));
            out.add("MerchantMarcomms").a("MerchantId", m.attr("MerchantId")).a("Text", m.attr("MarcommsText"))
                    .a("OptIn", u.merchantMarcomms.getOrDefault(m.attr("MerchantId"), false));
        });

        api.op("UpdateMarcommOptions", (c, op, out) -> {
            Store.User u = c.user(op);
            String merchantId = op.attr("MerchantId");
            if (merchantId != null) {
                store.merchant(merchantId);
                u.merchantMarcomms.put(merchantId, op.flag("OptIn"));
            }
            if (op.attr("NewsletterOptIn") != null) u.newsletterOptIn = op.attr("NewsletterOptIn");
            if (op.attr("MarCommsOptIn") != null) u.marCommsOptIn = op.attr("MarCommsOptIn");
            if (op.attr("MarketingConsent") != null) u.marketingConsent = op.attr("MarketingConsent");
            for (X s : op.find("Subscription")) {
                if (s.flag("Subscribed")) u.subscriptions.add(s.attr("SubscriptionId"));
                else u.subscriptions.remove(s.attr("SubscriptionId"));
            }
        });

        api.op("GetSubscriptions", (c, op, out) -> {
            Store.User u = c.user(op);
            X m = store.merchant(op.attr("MerchantId"));
            X list = out.add("Subscriptions");
            for (X s : m.all("Subscription")) {
                list.add("Subscription").a("SubscriptionId", s.attr("SubscriptionId")).a("Type", s.attr("Type"))
                        .a("Name", s.attr("Name")).a("Subscribed", u.subscriptions.contains(s.attr("SubscriptionId")));
            }
        });

        api.op("GetNationalIdConsentInfo", (c, op, out) -> {
            Store.User u = c.user(op);
            X m = store.merchant(op.attr("MerchantId"));
            out.add("UserMerchantNationalIdConsent").a("MerchantId", m.attr("MerchantId"))
                    .a("Required", m.attr("RequiresNationalIdConsent", "false"))
                    .a("Consented", u.nationalIdConsent.getOrDefault(m.attr("MerchantId"), false))
                    .a("HasNationalId", u.nationalId != null);
        });

        Api.Op consent = (c, op, out) -> {
            Store.User u = c.user(op);
            X m = store.merchant(op.attr("MerchantId"));
            u.nationalIdConsent.put(m.attr("MerchantId"), op.attr("Consent") == null || op.flag("Consent"));
            if (op.attr("NationalId") != null) u.nationalId = op.attr("NationalId");
        };
        api.op("NationalIdConsent", consent);
        api.op("UpdateNationalIdConsent", consent);

        api.op("Migration", (c, op, out) -> out.add("Migration").a("Required", false));
        api.op("CheckMigration", (c, op, out) -> out.add("Migration").a("Required", false));
    }

    static void inbox(Store.User u, X out) {
        X list = out.add("InboxMessages");
        int unread = 0;
        for (Store.InboxMessage m : u.inbox) {
            list.add(Views.inbox(m));
            if (!m.read) unread++;
        }
        list.a("Unread", unread);
    }

    /** What a new user gets: sign-up credits, the seeded perks, the welcome message. */
    static void welcome(Store store, Store.User u) {
        for (X cr : store.seed.child("Credits").all("Credit")) {
            if (cr.flag("OnSignUp")) grantCredit(store, u, cr);
        }
        for (X p : store.seed.child("Perks").all("Perk")) {
            Store.UserPerk up = new Store.UserPerk();
            up.id = store.newId("UP");
            up.perkId = p.attr("PerkId");
            u.perks.add(up);
        }
        for (X m : store.seed.child("Inbox").all("Message")) {
            Store.InboxMessage im = new Store.InboxMessage();
            im.id = store.newId("IM");
            im.title = m.attr("Title");
            im.text = m.attr("Text");
            im.link = m.attr("Link");
            u.inbox.add(im);
        }
    }

    static Store.UserCredit grantCredit(Store store, Store.User u, X cr) {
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
        otp.userId = u.id;
        otp.purpose = purpose;
        otp.address = address;
        api.store.otps.put(otp.token, otp);
        api.server.sendCode(address, otp.code, purpose);
        return otp;
    }

    static void applyProfile(Store.User u, X p) {
        if (p.attr("FirstName") != null) u.firstName = p.attr("FirstName");
        if (p.attr("LastName") != null) u.lastName = p.attr("LastName");
        if (p.attr("PhoneNumber") != null) u.phone = p.attr("PhoneNumber");
        if (p.attr("PhoneNumberCountrycode") != null) u.phoneCountryCode = p.attr("PhoneNumberCountrycode");
        if (p.attr("NationalId") != null) u.nationalId = p.attr("NationalId");
        if (p.attr("NewsletterOptIn") != null) u.newsletterOptIn = p.attr("NewsletterOptIn");
        if (p.attr("MarCommsOptIn") != null) u.marCommsOptIn = p.attr("MarCommsOptIn");
        if (p.attr("MarketingConsent") != null) u.marketingConsent = p.attr("MarketingConsent");
        if (p.attr("AnalyticsOptOut") != null) u.analyticsOptOut = p.attr("AnalyticsOptOut");
    }

    /** The password of a registration: encrypted (EncryptedPassword, or Password that decrypts) or plain. */
    static String password(Api.Ctx c, X op, X p) {
        String enc = p.attr("EncryptedPassword") != null ? p.attr("EncryptedPassword") : op.attr("EncryptedPassword");
        String key = op.attr("PublicKey") != null ? op.attr("PublicKey") : p.attr("PublicKey");
        if (enc != null) return c.decrypt(enc, key);
        String pw = p.attr("Password");
        if (pw == null) return null;
        String plain = StandInServer.instance().crypto.decrypt(pw);
        return plain != null ? plain : pw;
    }

    static String decryptAny(Api.Ctx c, X op, String encName, String plainName) {
        if (op.attr(encName) != null) return c.decrypt(op.attr(encName), op.attr("PublicKey"));
        String v = op.attr(plainName);
        if (v == null) return null;
        String plain = StandInServer.instance().crypto.decrypt(v);
        return plain != null ? plain : v;
    }

    static String first(X x, String... names) {
        for (String n : names) if (x.attr(n) != null) return x.attr(n);
        return null;
    }

    static String fullPhone(Store.User u) {
        return (u.phoneCountryCode == null ? "" : "+" + digitsOf(u.phoneCountryCode)) + digitsOf(u.phone);
    }

    static String digitsOf(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    static String nearestCountry(Store store, double lat, double lon) {
        if (lat == 0 && lon == 0) return "GB";
        String best = "GB";
        double bestD = Double.MAX_VALUE;
        for (X m : store.merchants.values()) {
            for (X o : m.all("Outlet")) {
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
