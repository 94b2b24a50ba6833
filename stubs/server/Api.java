// Stand-in backend server (not a library): reads one request document, runs its operations in
// order and writes the answer document.
package server;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * A request is a MasterCardServicesRequest root with an optional Session or Login element and one
 * or more operation elements. The answer is a MasterCardServicesResponse root (ReturnCode, Error
 * with ErrorCode and ErrorText, Session when one is open) holding each operation's results, and for
 * each operation X also a section XResponse (a trailing "Request" in X's name is dropped first)
 * with its own Response status and the same results, as bundle response classes read them; a
 * request of one operation gets its results under the root only.
 */
final class Api {
    static final String ROOT = "MasterCardServicesResponse";
    static final long SESSION_MILLIS = 30L * 60 * 1000;
    /** Sections some bundle responses read under another name than the operation's. */
    static final Map<String, String> SECTION_ALIASES = new HashMap<>();

    static {
        SECTION_ALIASES.put("GetCardVerificationsForUser", "GetCardVerificationsResponse");
    }

    /** One operation: reads op, adds its answer to out (the XResponse element). */
    interface Op {
        void run(Ctx c, XmlElement op, XmlElement out);
    }

    final StandInServer server;
    final Store store;
    final Crypto crypto;
    private final Map<String, Op> ops = new HashMap<>();

    Api(StandInServer server) {
        this.server = server;
        this.store = server.store;
        this.crypto = server.crypto;
        UserOps.register(this);
        MerchantOps.register(this);
        CartOps.register(this);
        CardOps.register(this);
        OfferOps.register(this);
    }

    void op(String name, Op op) {
        ops.put(name, op);
    }

    /** What a request holds besides its operations: who sends it and from where. */
    final class Ctx {
        final XmlElement root;
        Store.Session session;
        boolean sessionExpired;
        final double latitude;
        final double longitude;

        Ctx(XmlElement root) {
            this.root = root;
            double lat = 0, lon = 0;
            for (XmlElement x : root.children) {
                if (x.attr("Latitude") != null) {
                    lat = x.num("Latitude", 0);
                    lon = x.num("Longitude", 0);
                }
            }
            latitude = lat;
            longitude = lon;
        }

        Store store() {
            return store;
        }

        StandInServer server() {
            return server;
        }

        /** The session named by the document, or by the operation's CartAccessToken. */
        Store.Session session(XmlElement op) {
            if (session != null) return session;
            String token = op == null ? null : op.attr("CartAccessToken");
            if (token != null) {
                Store.Session s = store.byCartToken.get(token);
                if (s != null && s.expiresAt > System.currentTimeMillis()) {
                    s.expiresAt = System.currentTimeMillis() + SESSION_MILLIS;
                    store.answering = s;
                    return s;
                }
                throw new ApiError(ApiError.SESSION_EXPIRED, "Your session has expired");
            }
            return null;
        }

        /** The signed-in user, or a session-expired error. */
        Store.User user(XmlElement op) {
            Store.Session s = session(op);
            Store.User u = s == null || s.userId == null ? null : store.users.get(s.userId);
            if (u == null || u.closed) throw new ApiError(ApiError.SESSION_EXPIRED, "Please log in again");
            return u;
        }

        /** The signed-in user or null (guest). */
        Store.User userOrNull(XmlElement op) {
            try {
                Store.Session s = session(op);
                return s == null || s.userId == null ? null : store.users.get(s.userId);
            } catch (ApiError e) {
                return null;
            }
        }

        /** Decrypts a value the app encrypted with the key it names; an old key is "public key expired". */
        String decrypt(String value, String publicKey) {
            if (value == null) return null;
            if (publicKey != null && !crypto.isCurrent(publicKey)) {
                throw new ApiError(ApiError.PUBLIC_KEY_EXPIRED, "Public key expired");
            }
            String plain = crypto.decrypt(value);
            if (plain == null) throw new ApiError(ApiError.PUBLIC_KEY_EXPIRED, "Public key expired");
            return plain;
        }

        Store.Session newSession(Store.User user) {
            Store.Session s = new Store.Session();
            s.id = Crypto.token(16);
            // the app is handed only the session id, so that is its cart access token too
            s.cartAccessToken = s.id;
            s.userId = user == null ? null : user.id;
            s.expiresAt = System.currentTimeMillis() + SESSION_MILLIS;
            store.sessions.put(s.id, s);
            store.byCartToken.put(s.cartAccessToken, s);
            session = s;
            return s;
        }
    }

    String handle(byte[] body) {
        XmlElement answer = new XmlElement(ROOT);
        XmlElement req;
        try {
            req = XmlElement.parse(new ByteArrayInputStream(body));
        } catch (Exception e) {
            fail(answer, new ApiError(ApiError.INVALID_INPUT, "Unreadable request: " + e.getMessage()));
            return answer.toXml();
        }
        synchronized (store) {
            Ctx c = new Ctx(req);
            try {
                begin(c, req, answer);
                store.answering = c.session;
            } catch (ApiError e) {
                StandInServer.log("request refused: " + e.code + " " + e.getMessage());
                fail(answer, e);
                return answer.toXml();
            }
            int count = 0;
            for (XmlElement op : req.children) if (isOperation(op)) count++;
            for (XmlElement op : req.children) {
                if (!isOperation(op)) continue;
                XmlElement out = new XmlElement(responseName(op.name));
                XmlElement status = new XmlElement("Response").a("ReturnCode", "Success");
                Op handler = ops.get(op.name);
                try {
                    if (handler == null) throw new ApiError(ApiError.UNSUPPORTED, "Unknown operation " + op.name);
                    handler.run(c, op, out);
                } catch (ApiError e) {
                    StandInServer.log(op.name + " failed: " + e.code + " " + e.getMessage());
                    out.children.clear();
                    status.a("ReturnCode", "Failure");
                    status.add(error(e));
                    if (answer.child("Error") == null) fail(answer, e);
                } catch (RuntimeException e) {
                    StandInServer.log(op.name + " failed: " + e);
                    e.printStackTrace();
                    ApiError err = new ApiError(ApiError.SERVER_ERROR, String.valueOf(e));
                    out.children.clear();
                    status.a("ReturnCode", "Failure");
                    status.add(error(err));
                    if (answer.child("Error") == null) fail(answer, err);
                }
                merge(answer, out);
                if (count == 1) {
                    // one operation: its results (or its Error) stand under the root only
                    continue;
                }
                out.children.add(0, status);
                answer.add(out);
                String alias = SECTION_ALIASES.get(op.name);
                if (alias != null) {
                    XmlElement section = answer.add(alias);
                    section.attrs.putAll(out.attrs);
                    for (XmlElement x : out.children) section.add(x.copy());
                }
            }
            if (c.session != null) answer.children.add(0, new XmlElement("Session").a("SessionId", c.session.id));
        }
        if (answer.attr("ReturnCode") == null) answer.a("ReturnCode", "Success");
        return answer.toXml();
    }

    /**
     * An operation's results also go straight under the root, where the response class of a single
     * operation (or of a bundle read as one) finds them; the first operation to give a name wins.
     */
    private static void merge(XmlElement answer, XmlElement out) {
        for (java.util.Map.Entry<String, String> e : out.attrs.entrySet()) answer.attrs.putIfAbsent(e.getKey(), e.getValue());
        java.util.Set<String> taken = new java.util.HashSet<>();
        for (XmlElement x : answer.children) taken.add(x.name);
        for (XmlElement x : out.children) if (!taken.contains(x.name)) answer.children.add(x.copy());
    }

    /** Reads Session or Login: a known session, or a user signing in with an encrypted password. */
    private void begin(Ctx c, XmlElement req, XmlElement answer) {
        XmlElement session = req.child("Session");
        XmlElement login = req.child("Login");
        if (session != null) {
            Store.Session s = store.sessions.get(session.attr("SessionId", ""));
            if (s == null || s.expiresAt < System.currentTimeMillis()) {
                boolean statusOnly = req.child("GetSessionStatus") != null;
                if (!statusOnly) throw new ApiError(ApiError.SESSION_EXPIRED, "Your session has expired");
                c.sessionExpired = true;
            } else {
                s.expiresAt = System.currentTimeMillis() + SESSION_MILLIS;
                c.session = s;
            }
        } else if (login != null) {
            String password = c.decrypt(login.attr("EncryptedPassword"), login.attr("PublicKey"));
            Store.User u = store.userByEmail(login.attr("ExtUserId"));
            if (u == null || !Crypto.matches(password, u.salt, u.passwordHash)) {
                throw new ApiError(ApiError.AUTHENTICATION_FAILED, "The e-mail or password is wrong");
            }
            c.newSession(u);
            StandInServer.log("login " + u.email);
        }
    }

    private static boolean isOperation(XmlElement x) {
        return !(x.name.equals("Session") || x.name.equals("Login") || x.name.equals("PrevRequests"));
    }

    static String responseName(String opName) {
        String base = opName.endsWith("Request") ? opName.substring(0, opName.length() - "Request".length()) : opName;
        return base + "Response";
    }

    static XmlElement error(ApiError e) {
        return new XmlElement("Error").a("ErrorCode", e.code).a("ErrorText", e.getMessage());
    }

    private static void fail(XmlElement answer, ApiError e) {
        answer.a("ReturnCode", "Failure");
        answer.add(error(e));
    }
}
