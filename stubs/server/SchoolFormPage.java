// Stand-in backend server (not a library): the page a parent fills a school form in on, inside
// the app's web view (/schoolForm?formId=...&sessionId=...&beneficiaryId=...).
package server;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;

/**
 * GET shows the form's text and a plain HTML form (with a hidden "signature" field when the
 * school asks for one); POST signs the form for the session's user (and the student named by
 * beneficiaryId, if any) and answers a thank-you page, or the form again with what is missing.
 */
final class SchoolFormPage {
    static final String PATH = "/schoolForm";

    private final StandInServer server;

    SchoolFormPage(StandInServer server) {
        this.server = server;
    }

    /** The form's page for that session. */
    static String url(String formId, String sessionId) {
        try {
            return StandInServer.url().replace(StandInServer.BASE_PATH + "/", PATH) + "?formId=" + URLEncoder.encode(formId, "UTF-8")
                    + "&sessionId=" + URLEncoder.encode(sessionId, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    void serve(HttpExchange ex) throws IOException {
        Map<String, String> q = HostedCardPage.params(ex.getRequestURI().getRawQuery());
        boolean post = "POST".equalsIgnoreCase(ex.getRequestMethod());
        if (post) {
            q.putAll(HostedCardPage.params(new String(StandInServer.readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
        }
        Store store = server.store;
        synchronized (store) {
            Store.Session s = store.sessions.get(q.getOrDefault("sessionId", ""));
            Store.User u = s == null || s.expiresAt < System.currentTimeMillis() ? null : store.users.get(s.userId);
            XmlElement form = null;
            for (XmlElement o : store.outlets.values()) for (XmlElement f : o.find("Form")) if (f.attr("FormId").equals(q.get("formId"))) form = f;
            if (u == null || form == null) {
                StandInServer.reply(ex, u == null ? 401 : 404, "text/html; charset=utf-8",
                        "<!DOCTYPE html><html><body><p id=\"error\">" + (u == null ? "Please log in again" : "No such form") + "</p></body></html>");
                return;
            }
            String beneficiaryId = q.get("beneficiaryId") == null || q.get("beneficiaryId").isEmpty() ? null : q.get("beneficiaryId");
            String error = null;
            if (post) {
                String signature = q.get("signature") == null || q.get("signature").isEmpty() ? null : q.get("signature");
                boolean student = beneficiaryId == null;
                for (Store.Beneficiary b : u.beneficiaries) student |= b.id.equals(beneficiaryId);
                if (!student) {
                    error = "No such student";
                } else if (form.flag("RequiresSignature") && signature == null) {
                    error = "Please sign the form";
                } else {
                    Store.FormSubmission fs = new Store.FormSubmission();
                    fs.id = store.newId("FS");
                    fs.formId = form.attr("FormId");
                    fs.beneficiaryId = beneficiaryId;
                    fs.signature = signature;
                    u.forms.add(fs);
                    StandInServer.log("form " + fs.formId + " signed by " + u.email);
                    StandInServer.reply(ex, 200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><title>Thank you</title></head>"
                            + "<body><h1>Thank you</h1><p id=\"done\">" + XmlElement.esc(form.attr("Title")) + " was received.</p></body></html>");
                    return;
                }
            }
            StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                    .append(XmlElement.esc(form.attr("Title"))).append("</title><meta name=\"viewport\" content=\"width=device-width\"></head><body><h1>")
                    .append(XmlElement.esc(form.attr("Title"))).append("</h1><p>").append(XmlElement.esc(form.attr("Text"))).append("</p>");
            if (error != null) h.append("<p id=\"error\" style=\"color:red\">").append(XmlElement.esc(error)).append("</p>");
            h.append("<form method=\"post\">");
            if (form.flag("RequiresSignature")) h.append("<input type=\"hidden\" name=\"signature\" value=\"\">");
            h.append("</form></body></html>");
            StandInServer.reply(ex, 200, "text/html; charset=utf-8", h.toString());
        }
    }
}
