/*
 * Wraps one private SharedPreferences file with typed accessors, each bound to its own key. Reads
 * fall back to a fixed default when the key is absent. Every write goes through edit().apply(), so
 * the next read sees the new value at once while the disk write happens in the background. Every
 * accessor uses prefs, which only init sets, so any call before init throws
 * UninitializedPropertyAccessException.
 */
package com.sylatix.labs.qkr.common.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings and small state, kept in SharedPreferences: the server picked for the demo configuration,
 * the push token, the cart access token of the session, the user's settings and the unread inbox count.
 * [init] must run first (the application does it on start).
 */
object QkrPreferences {

    /**
     * Name of the backing file; changing it starts the app on an empty store, as values saved
     * under the old name are no longer read.
     */
    private const val PREFS_NAME = "qkr_preferences"
    private const val KEY_SERVER_URL = "serverUrl"
    private const val KEY_SERVER_INDEX = "serverIndex"
    private const val KEY_NOTIFICATION_TOKEN = "notificationToken"
    private const val KEY_CART_ACCESS_TOKEN = "cartAccessToken"
    private const val KEY_AUTOMATIC_RECEIPTS = "automaticReceipts"
    private const val KEY_PROMPT_PASSWORD = "promptPassword"
    private const val KEY_LOCATION_SERVICES = "locationServices"
    private const val KEY_PUSH_ENABLED = "pushEnabled"
    private const val KEY_CHECK_UPDATE = "checkUpdate"
    private const val KEY_UNREAD_MSGS = "unReadMsgs"
    /**
     * Joined with a user name to give one key per user, e.g. user u1 gets enrolmentShown_u1.
     */
    private const val KEY_ENROLMENT_SHOWN_PREFIX = "enrolmentShown_"

    private lateinit var prefs: SharedPreferences

    /**
     * MODE_PRIVATE keeps the file readable only by this app; calling init again just rebinds to
     * the same file.
     */
    fun init(context: Context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /** The server URL picked for the demo configuration, or [defaultUrl] while none is saved. */
    @JvmOverloads
    fun getServerUrl(defaultUrl: String = ""): String = prefs.getString(KEY_SERVER_URL, defaultUrl) ?: defaultUrl

    fun setServerUrl(url: String) {
        prefs.edit().putString(KEY_SERVER_URL, url).apply()
    }

    /** Position of the picked server among the listed ones, or [defaultIndex] while none is saved. */
    fun getServerIndex(defaultIndex: Int): Int = prefs.getInt(KEY_SERVER_INDEX, defaultIndex)

    /**
     * Saved under its own key, apart from the URL; nothing here keeps the two in step, so callers
     * that change the server set both.
     */
    fun setServerIndex(index: Int) {
        prefs.edit().putInt(KEY_SERVER_INDEX, index).apply()
    }

    /** Push token this device was given, or null. */
    var notificationToken: String?
        get() = prefs.getString(KEY_NOTIFICATION_TOKEN, null)
        set(value) = prefs.edit().putString(KEY_NOTIFICATION_TOKEN, value).apply()

    /** Access token of the logged-in user's carts, or null when logged out. */
    var cartAccessToken: String?
        get() = prefs.getString(KEY_CART_ACCESS_TOKEN, null)
        set(value) = prefs.edit().putString(KEY_CART_ACCESS_TOKEN, value).apply()

    /**
     * Off until set, unlike the other flags here, which default to on.
     */
    var automaticReceipts: Boolean
        get() = prefs.getBoolean(KEY_AUTOMATIC_RECEIPTS, false)
        set(value) = prefs.edit().putBoolean(KEY_AUTOMATIC_RECEIPTS, value).apply()

    /** Whether the password (or fingerprint) is asked for before paying; on until the user turns it off. */
    fun getPromptPassword(): Boolean = prefs.getBoolean(KEY_PROMPT_PASSWORD, true)

    fun setPromptPassword(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_PROMPT_PASSWORD, enabled).apply()
    }

    /** Whether the app may use the device location; on until the user turns it off. */
    var locationServices: Boolean
        get() = prefs.getBoolean(KEY_LOCATION_SERVICES, true)
        set(value) = prefs.edit().putBoolean(KEY_LOCATION_SERVICES, value).apply()

    var pushEnabled: Boolean
        get() = prefs.getBoolean(KEY_PUSH_ENABLED, true)
        set(value) = prefs.edit().putBoolean(KEY_PUSH_ENABLED, value).apply()

    var checkUpdate: Boolean
        get() = prefs.getBoolean(KEY_CHECK_UPDATE, true)
        set(value) = prefs.edit().putBoolean(KEY_CHECK_UPDATE, value).apply()

    /** Number of unread inbox messages. */
    var unReadMsgs: Int
        get() = prefs.getInt(KEY_UNREAD_MSGS, 0)
        set(value) = prefs.edit().putInt(KEY_UNREAD_MSGS, value).apply()

    /** Whether the fingerprint enrolment offer was already shown to this user. */
    fun isEnrolmentShown(userName: String?): Boolean = prefs.getBoolean(KEY_ENROLMENT_SHOWN_PREFIX + userName, false)

    /**
     * Only ever writes true; nothing here clears the flag. A null userName is concatenated as the
     * text null, so all null names share one key.
     */
    fun setEnrolmentShown(userName: String?) {
        prefs.edit().putBoolean(KEY_ENROLMENT_SHOWN_PREFIX + userName, true).apply()
    }
}
