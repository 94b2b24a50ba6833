// Stand-in backend server (not a library): the hosted card page the app opens in a browser tab
// (/mpgsHostedPage?sessionId=...&cardId=...&callbackUrl=qkr://qkrcard).
package server;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;

/**
 * GET shows a plain form; POST stores the card (masked) for the session's user, or updates the
 * card named by cardId, then redirects to the callback with status=success&alias=..., or
 * status=cancelled, or status=error&errorCode=session.expired.
 */
final class HostedCardPage {
    private final StandInServer server;

    HostedCardPage(StandInServer server) {
        this.server = server;
    }

    void serve(HttpExchange ex) throws IOException {
        Map<String, String> q = params(ex.getRequestURI().getRawQuery());
        if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
            q.putAll(params(new String(StandInServer.readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
        }
        String callback = q.getOrDefault("callbackUrl", "qkr://qkrcard");
        Store store = server.store;
        synchronized (store) {
            Store.Session s = store.sessions.get(q.getOrDefault("sessionId", ""));
            Store.User u = s == null || s.expiresAt < System.currentTimeMillis() ? null : store.users.get(s.userId);
            if (u == null) {
                redirect(ex, callback, "status=error&errorCode=session.expired");
                return;
            }
            Store.Card existing = q.get("cardId") == null ? null : store.cards.get(q.get("cardId"));
            if (existing != null && !u.id.equals(existing.userId)) existing = null;
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                page(ex, q, existing, null);
                return;
            }
            if (q.containsKey("cancel")) {
                redirect(ex, callback, "status=cancelled");
                return;
            }
            try {
                Store.Card card;
                if (existing != null) {
                    card = existing;
                    if (!q.getOrDefault("expiry", "").isEmpty()) card.expiry = CardOps.checkExpiry(q.get("expiry"));
                    if (!q.getOrDefault("holder", "").isEmpty()) card.holder = q.get("holder");
                    if (!q.getOrDefault("alias", "").isEmpty()) card.alias = q.get("alias");
                    if (q.containsKey("isDefault")) CardOps.makeDefault(store, u, card);
                } else {
                    card = CardOps.addCard(store, u, q.get("pan"), q.get("expiry"), emptyToNull(q.get("cvc")), emptyToNull(q.get("holder")),
                            emptyToNull(q.get("alias")), emptyToNull(q.get("zip")), q.containsKey("isDefault"));
                }
                StandInServer.log("hosted page stored card " + card.maskedPan + " for " + u.email);
                redirect(ex, callback, "status=success&alias=" + URLEncoder.encode(card.alias, "UTF-8") + "&cardId=" + card.id);
            } catch (ApiError e) {
                page(ex, q, existing, e.getMessage());
            }
        }
    }

    private static String emptyToNull(String s) {
        return s == null || s.trim().isEmpty() ? null : s.trim();
    }

    private void page(HttpExchange ex, Map<String, String> q, Store.Card existing, String error) throws IOException {
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Card details</title>"
                + "<meta name=\"viewport\" content=\"width=device-width\"></head><body><h1>")
                .append(existing == null ? "Add a card" : "Edit card " + XmlElement.esc(existing.maskedPan)).append("</h1>");
        if (error != null) h.append("<p id=\"error\" style=\"color:red\">").append(XmlElement.esc(error)).append("</p>");
        h.append("<form method=\"post\">");
        for (String k : new String[]{"sessionId", "cardId", "callbackUrl"}) {
            if (q.get(k) != null) h.append("<input type=\"hidden\" name=\"").append(k).append("\" value=\"").append(XmlElement.esc(q.get(k))).append("\">");
        }
        if (existing == null) {
            field(h, "pan", "Card number", "");
            field(h, "cvc", "Security code", "");
        }
        field(h, "expiry", "Expiry (MM/YY)", existing == null ? "" : existing.expiry);
        field(h, "holder", "Name on card", existing == null || existing.holder == null ? "" : existing.holder);
        field(h, "alias", "Card name", existing == null ? "" : existing.alias);
        if (existing == null) field(h, "zip", "Billing postcode", "");
        h.append("<label><input type=\"checkbox\" name=\"isDefault\"> Default card</label><br>")
                .append("<button type=\"submit\" name=\"save\">Save</button> <button type=\"submit\" name=\"cancel\">Cancel</button>")
                .append("</form></body></html>");
        StandInServer.reply(ex, 200, "text/html; charset=utf-8", h.toString());
    }

    private static void field(StringBuilder h, String name, String label, String value) {
        h.append("<label>").append(label).append(" <input name=\"").append(name).append("\" value=\"").append(XmlElement.esc(value)).append("\"></label><br>");
    }

    private static void redirect(HttpExchange ex, String callback, String query) throws IOException {
        String target = callback + (callback.contains("?") ? "&" : "?") + query;
        ex.getResponseHeaders().set("Location", target);
        ex.sendResponseHeaders(302, -1);
        ex.close();
    }

    static Map<String, String> params(String raw) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            m.put(k, v);
        }
        return m;
    }
}
