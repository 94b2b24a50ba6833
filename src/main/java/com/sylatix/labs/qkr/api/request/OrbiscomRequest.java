/*
 * Builds the XML body of an API request as a string. getXml starts a UTF-8 document on the given
 * XmlPull serializer and opens a root element with app, device, partner, language and flag
 * attributes. It then lets the subclass write its own content through addRequestXml, appends any
 * pending response timings, and closes the document. Device and app values are copied from
 * RequestInfo at construction, while credentials, session, location and flags are set afterwards
 * through setters. Subclasses call addSessionId and addLocation from addRequestXml; the serializer
 * and writer fields are replaced on every getXml call.
 */
package com.sylatix.labs.qkr.api.request;

import com.ech0s7r.android.log.Logger;
import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import com.sylatix.labs.qkr.api.request.dependencies.ResponseTimes;
import com.sylatix.labs.qkr.api.utils.ApiCryptoUtils;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.xmlpull.v1.XmlSerializer;

public abstract class OrbiscomRequest {

    /**
     * Root element name; startRequestNode opens it and endRequestNode closes it, so both must use
     * this same value.
     */
    private static final String MC_REQUEST = "MasterCardServicesRequest";

    /**
     * Source of the values copied into the fields below in the constructor; those fields are
     * assigned once and do not follow later reads of RequestInfo.
     */
    @NotNull
    private final RequestInfo requestInfo;

    private String username;
    private String password;
    private String deviceID;
    private String appId;
    private String deviceModel;
    @NotNull
    private String deviceType;

    /**
     * Every constructor sets this to true; when false, addSessionId writes neither a Session nor a
     * Login element.
     */
    private boolean isUsingApolloSession;
    /**
     * When true, addSessionId writes nothing at all, whatever the session or credentials hold.
     */
    private final boolean isBundled;
    private String sessionId;

    private String pushNotificationToken;

    /**
     * The constructors take ints, so coordinates given there are whole degrees, while the setters
     * allow fractions; 0.0 in either one makes addLocation skip both attributes.
     */
    private double latitude;
    private double longitude;

    @NotNull
    private String version;
    private String lang;

    @NotNull
    private String packageName;

    @NotNull
    private String androidVersion;
    @NotNull
    private String uniqueDeviceId;

    private String partnerName;

    /**
     * Copies request-wide values out of RequestInfo once, so a request reflects the app state at
     * the time it was built.
     */
    protected OrbiscomRequest(@NotNull RequestInfo requestInfo, String sessionId, int latitude, int longitude, boolean isBundled) {
        this.requestInfo = requestInfo;
        this.isBundled = isBundled;
        isUsingApolloSession = true;
        this.latitude = latitude;
        this.longitude = longitude;
        this.sessionId = sessionId;
        // Each dot becomes an underscore, e.g. "com.example.app" becomes "com_example_app".
        this.packageName = StringsKt.replace(requestInfo.getPackageName(), ".", "_", false);
        // Joins version name and build number, e.g. name "3.2" with build 41 gives "3.2.41".
        this.version = requestInfo.getVersionName() + "." + requestInfo.getBuildNumber();
        this.lang = requestInfo.getLanguage();
        this.androidVersion = requestInfo.getAndroidVersion();
        this.uniqueDeviceId = requestInfo.getUniqueDeviceId();
        this.deviceType = requestInfo.getDeviceType();
        this.partnerName = requestInfo.getPartnerName();
        this.isTrial = requestInfo.isTrial();
    }

    @NotNull
    public final RequestInfo getRequestInfo() {
        return requestInfo;
    }

    public final String getUsername() {
        return username;
    }

    public final void setUsername(String str) {
        username = str;
    }

    public final String getPassword() {
        return password;
    }

    public final void setPassword(String str) {
        password = str;
    }

    public final String getDeviceID() {
        return deviceID;
    }

    public final void setDeviceID(String str) {
        deviceID = str;
    }

    public final String getAppId() {
        return appId;
    }

    public final void setAppId(String str) {
        appId = str;
    }

    public final String getDeviceModel() {
        return deviceModel;
    }

    public final void setDeviceModel(String str) {
        deviceModel = str;
    }

    @NotNull
    public final String getDeviceType() {
        return deviceType;
    }

    /**
     * checkParameterIsNotNull throws on null, keeping deviceType non-null because Login always
     * writes it as an attribute.
     */
    public final void setDeviceType(@NotNull String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        deviceType = str;
    }

    public final boolean isUsingApolloSession() {
        return isUsingApolloSession;
    }

    public final void setUsingApolloSession(boolean z) {
        isUsingApolloSession = z;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final void setSessionId(String str) {
        sessionId = str;
    }

    public final String getPushNotificationToken() {
        return pushNotificationToken;
    }

    public final void setPushNotificationToken(String str) {
        pushNotificationToken = str;
    }

    public final double getLatitude() {
        return latitude;
    }

    public final void setLatitude(double d) {
        latitude = d;
    }

    public final double getLongitude() {
        return longitude;
    }

    public final void setLongitude(double d) {
        longitude = d;
    }

    @NotNull
    protected final String getVersion() {
        return version;
    }

    protected final void setVersion(@NotNull String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        version = str;
    }

    protected final String getLang() {
        return lang;
    }

    protected final void setLang(String str) {
        lang = str;
    }

    @NotNull
    protected final String getPackageName() {
        return packageName;
    }

    protected final void setPackageName(@NotNull String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        packageName = str;
    }

    @NotNull
    protected final String getAndroidVersion() {
        return androidVersion;
    }

    protected final void setAndroidVersion(@NotNull String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        androidVersion = str;
    }

    @NotNull
    protected final String getUniqueDeviceId() {
        return uniqueDeviceId;
    }

    protected final void setUniqueDeviceId(@NotNull String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        uniqueDeviceId = str;
    }

    protected final String getPartnerName() {
        return partnerName;
    }

    protected final void setPartnerName(String str) {
        partnerName = str;
    }

    /**
     * Leaves the session null and both coordinates 0, so addLocation writes nothing and
     * addSessionId can only fall back to the login credentials.
     */
    protected OrbiscomRequest(@NotNull RequestInfo requestInfo, boolean isBundled) {
        this(requestInfo, null, 0, 0, isBundled);
    }

    @NotNull
    protected final XmlSerializer getSerializer() {
        // The field stays null until getXml or setSerializer runs; reading it earlier throws
        // instead of returning null.
        XmlSerializer xmlSerializer = serializer;
        if (xmlSerializer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("serializer");
        }
        return xmlSerializer;
    }

    protected final void setSerializer(@NotNull XmlSerializer xmlSerializer) {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "<set-?>");
        serializer = xmlSerializer;
    }

    private boolean isTrial;

    protected OrbiscomRequest(@NotNull RequestInfo requestInfo, String sessionId, boolean isBundled) {
        this(requestInfo, sessionId, 0, 0, isBundled);
    }

    private String publicKey;

    /**
     * Runs setup, subclass content and finalization in that fixed order on one serializer and
     * returns the text collected in the fresh writer.
     */
    @NotNull
    public final String getXml(@NotNull XmlSerializer xmlSerializer) {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        try {
            setupRequest(xmlSerializer);
            addRequestXml(xmlSerializer);
            // Must follow the subclass content: timings and the closing root tag go after
            // everything addRequestXml wrote.
            finalizeRequest();
            StringWriter stringWriter = writer;
            if (stringWriter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("writer");
            }
            String stringWriter2 = stringWriter.toString();
            Intrinsics.checkExpressionValueIsNotNull(stringWriter2, "writer.toString()");
            return stringWriter2;
        } catch (Exception e) {
            // Any failure, including a checked exception from the subclass, is logged and rethrown
            // unchecked, so callers never receive partial XML.
            Logger.e(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Called while the root element is still open. Under XmlPull rules, attributes written here,
     * such as those from addLocation, attach to the root only before the first child or text is
     * written.
     */
    public abstract void addRequestXml(@NotNull XmlSerializer xmlSerializer) throws Exception;

    private boolean isUseTransactionBoundChildRequestStrategy;

    /**
     * Writes the caller's identity: a Session element when a non-empty session id exists,
     * otherwise a Login element when both username and password are set, otherwise nothing.
     */
    protected final void addSessionId(@NotNull XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "serializer");
        if (isBundled) {
            return;
        }
        if (isUsingApolloSession) {
            if (sessionId != null) {
                String str = sessionId;
                if (str == null) {
                    Intrinsics.throwNpe();
                }
                // An empty session id is treated like a missing one and falls through to the login
                // branch.
                if (str.length() > 0) {
                    xmlSerializer.startTag("", "Session");
                    xmlSerializer.attribute("", "SessionId", sessionId);
                    xmlSerializer.endTag("", "Session");
                    return;
                }
            }
            String str2 = username;
            if (str2 != null) {
                String str3 = password;
                if (str3 != null) {
                    xmlSerializer.startTag("", "Login");
                    xmlSerializer.attribute("", "ExtUserId", str2);
                    // The password is encrypted with the same key text that is sent below as
                    // PublicKey; with no key set, that text is "not available".
                    xmlSerializer.attribute("", "EncryptedPassword", ApiCryptoUtils.INSTANCE.encrypt(getPublicKey(), str3));
                    xmlSerializer.attribute("", "DeviceType", deviceType);
                    xmlSerializer.attribute("", "DeviceOs", androidVersion);
                    xmlSerializer.attribute("", "UsedTouchId", String.valueOf(usedTouchId));
                    xmlSerializer.attribute("", "PublicKey", getPublicKey());
                    // Each of these four attributes is written only when its value is set, so
                    // unset ones are absent rather than empty.
                    if (deviceID != null) {
                        xmlSerializer.attribute("", "DeviceId", deviceID);
                    }
                    if (pushNotificationToken != null) {
                        xmlSerializer.attribute("", "PushNotificationToken", pushNotificationToken);
                    }
                    if (appId != null) {
                        xmlSerializer.attribute("", "AppId", appId);
                    }
                    if (deviceModel != null) {
                        xmlSerializer.attribute("", "DeviceModel", deviceModel);
                    }
                    xmlSerializer.endTag("", "Login");
                }
            }
        }
    }

    /**
     * Sent in Login as "true" or "false" through String.valueOf.
     */
    private boolean usedTouchId;

    protected XmlSerializer serializer;

    /**
     * Creates a new StringWriter on each call so one call's output never carries into the next,
     * then writes the XML declaration with standalone set before opening the root.
     */
    private void setupRequest(XmlSerializer xmlSerializer) throws Exception {
        serializer = xmlSerializer;
        writer = new StringWriter();
        XmlSerializer xmlSerializer2 = serializer;
        if (xmlSerializer2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("serializer");
        }
        Writer writer2 = writer;
        if (writer2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("writer");
        }
        xmlSerializer2.setOutput(writer2);
        XmlSerializer xmlSerializer3 = serializer;
        if (xmlSerializer3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("serializer");
        }
        xmlSerializer3.startDocument("UTF-8", true);
        startRequestNode();
    }

    protected final void finalizeRequest() throws Exception {
        ResponseTimes responseTimes = ResponseTimes.INSTANCE;
        // ResponseTimes is a shared singleton; clearing right after writing means recorded timings
        // go out with one request and are not repeated in the next.
        if (responseTimes.hasUnreportedTimes()) {
            XmlSerializer xmlSerializer = serializer;
            if (xmlSerializer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("serializer");
            }
            responseTimes.insertXml(xmlSerializer);
            responseTimes.clear();
        }
        // Closes the root only after the timings, so they end up inside it.
        endRequestNode();
        XmlSerializer xmlSerializer2 = serializer;
        if (xmlSerializer2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("serializer");
        }
        xmlSerializer2.endDocument();
    }

    private StringWriter writer;

    /**
     * With the example values above, PhoneVersion becomes "android.com_example_app.3.2.41".
     */
    private void startRequestNode() throws Exception {
        XmlSerializer xmlSerializer = serializer;
        if (xmlSerializer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("serializer");
        }
        xmlSerializer.startTag("", MC_REQUEST);
        xmlSerializer.attribute("", "PhoneVersion", "android." + packageName + "." + version);
        xmlSerializer.attribute("", "QkrDeviceIdentifier", uniqueDeviceId);
        String str = partnerName;
        // PartnerName and Language are left out when null rather than written empty.
        if (str != null) {
            xmlSerializer.attribute("", "PartnerName", str);
        }
        String str2 = lang;
        if (str2 != null) {
            xmlSerializer.attribute("", "Language", str2);
        }
        // Both flags are written only as "true"; when false the attribute is absent, never
        // "false".
        if (isUseTransactionBoundChildRequestStrategy) {
            xmlSerializer.attribute("", "UseTransactionBoundChildRequestStrategy", "true");
        }
        if (isTrial) {
            xmlSerializer.attribute("", "Trial", "true");
        }
    }

    private void endRequestNode() throws IOException {
        XmlSerializer xmlSerializer = serializer;
        if (xmlSerializer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("serializer");
        }
        xmlSerializer.endTag("", MC_REQUEST);
    }

    /**
     * Adds Longitude and Latitude as attributes of whatever start tag the caller has just opened,
     * so it must run before that element gets any content.
     */
    protected final void addLocation(@Nullable XmlSerializer xmlSerializer) throws Exception {
        // Both coordinates must be nonzero: latitude 0 with longitude 12.5 writes nothing, so a
        // point on the equator or prime meridian is dropped.
        if (!(latitude == 0.0d)) {
            if (!(longitude == 0.0d) && xmlSerializer != null) {
                // Concatenation with "" uses Double.toString, e.g. 51.5 gives "51.5" and a
                // whole-degree 51 gives "51.0".
                xmlSerializer.attribute("", "Longitude", longitude + "");
                xmlSerializer.attribute("", "Latitude", latitude + "");
            }
        }
    }

    public final boolean isUseTransactionBoundChildRequestStrategy() {
        return isUseTransactionBoundChildRequestStrategy;
    }

    public final void setUseTransactionBoundChildRequestStrategy(boolean z) {
        isUseTransactionBoundChildRequestStrategy = z;
    }

    public final boolean getUsedTouchId() {
        return usedTouchId;
    }

    public final void setUsedTouchId(boolean z) {
        usedTouchId = z;
    }

    public final void setPublicKey(@Nullable String str) {
        publicKey = str;
    }

    /**
     * Never returns null: when no key was set it returns the fixed text "not available", which
     * addSessionId then uses both for encryption and as the PublicKey attribute.
     */
    @NotNull
    public final String getPublicKey() {
        String str = publicKey;
        return str != null ? str : "not available";
    }

    /**
     * Static holder for the root element name; its accessor is private to the holder.
     */
    public static final class Companion {
        private Companion() {
        }

        private final String getMC_REQUEST() {
            return OrbiscomRequest.MC_REQUEST;
        }

        public /* synthetic */ Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);
}
