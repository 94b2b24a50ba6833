/*
 * Gathers app, device and locale facts into a RequestInfo that describes the caller to the API.
 * One static call reads the package name and version from the package manager, the device id from
 * DeviceIdSingleton, the OS release and the default language. It then picks the partner type and
 * platform from the App and the Config mode.
 */
package com.sylatix.labs.qkr.common.service;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.ech0s7r.android.log.Logger;
import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import com.sylatix.labs.qkr.common.config.App;
import com.sylatix.labs.qkr.common.config.Config;
import com.sylatix.labs.qkr.common.utils.DeviceIdSingleton;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class RequestInfoBuilder {

    /**
     * A holder instance only; createFromContext is static and does not need it.
     */
    public static final RequestInfoBuilder INSTANCE = new RequestInfoBuilder();

    private RequestInfoBuilder() {
    }

    public static RequestInfo createFromContext(Context context, App partner, Config mode) {
        // Keeps an already read version name when only the version code lookup fails
        String versionName = "";
        int versionNumber;
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(partner, "partner");
        Intrinsics.checkParameterIsNotNull(mode, "mode");
        String packageName = context.getPackageName();
        try {
            String versionName2 = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            Intrinsics.checkExpressionValueIsNotNull(versionName2, "context.packageManager.g…             .versionName");
            versionName = versionName2;
            // Package info is fetched a second time for the code; on NameNotFoundException the
            // build goes on with version code 0 rather than failing.
            versionNumber = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e((Object) "Error getting version and build number", (Throwable) e);
            versionNumber = 0;
        }
        String deviceId = DeviceIdSingleton.INSTANCE.getDeviceID(context);
        String partnerPlatform = "android";
        String partnerType = "qkr";
        // Only PLAZEZ changes the defaults: demo mode gets "androidPlazezEntPrd" and any other
        // mode gets "androidPlazezAppStorePrd", while every other app keeps "android" and "qkr".
        if (partner == App.PLAZEZ) {
            partnerPlatform = mode.isDemo() ? "androidPlazezEntPrd" : "androidPlazezAppStorePrd";
            partnerType = "paymentez";
        }
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        Object[] objArr = {Build.VERSION.RELEASE};
        // For example, an OS release of "9" gives "android_9".
        String partnerVersion = String.format("android_%s", Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkExpressionValueIsNotNull(partnerVersion, "java.lang.String.format(format, *args)");
        Locale locale = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
        String partnerLang = locale.getLanguage();
        Intrinsics.checkExpressionValueIsNotNull(packageName, "packageName");
        Intrinsics.checkExpressionValueIsNotNull(partnerLang, "language");
        // The trial flag comes from the mode, while demo only shaped the platform above; the
        // argument order must match the RequestInfo constructor.
        return new RequestInfo(packageName, versionName, partnerType, partnerVersion, versionNumber, deviceId, partnerPlatform, partnerLang, mode.isTrial());
    }
}
