package com.sylatix.labs.qkr.api.request.dependencies;

import com.ech0s7r.android.log.Logger;

import java.net.URLEncoder;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import kotlin.Unit;

import org.xmlpull.v1.XmlSerializer;

@Metadata(d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\u0005J\u0006\u0010\t\u001a\u00020\u0007J\u0006\u0010\n\u001a\u00020\u000bJ\u0010\u0010\f\u001a\u0004\u0018\u00010\u00012\u0006\u0010\r\u001a\u00020\u000eR\u0016\u0010\u0003\u001a\n\u0012\u0004\u0012\u00020\u0005\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u000f", d2 = {"Lcom/sylatix/labs/qkr/api/request/dependencies/ResponseTimes;", "", "()V", "responseTimes", "Ljava/util/ArrayList;", "Lcom/sylatix/labs/qkr/api/request/dependencies/ResponseTime;", "add", "", "responseTime", "clear", "hasUnreportedTimes", "", "insertXml", "serializer", "Lorg/xmlpull/v1/XmlSerializer;", "api_prodRelease"})
public final class ResponseTimes {
    public static final ResponseTimes INSTANCE;
    private static ArrayList<ResponseTime> responseTimes;

    public final void add(ResponseTime responseTime) {
        Intrinsics.checkParameterIsNotNull(responseTime, "responseTime");
        if (responseTimes == null) {
            responseTimes = new ArrayList();
        }
        ArrayList<ResponseTime> times = responseTimes;
        if (times == null) {
            Intrinsics.throwNpe();
        }
        times.add(responseTime);
    }

    public final boolean hasUnreportedTimes() {
        if (responseTimes != null) {
            ArrayList<ResponseTime> times = responseTimes;
            if (times == null) {
                Intrinsics.throwNpe();
            }
            if (times.size() > 0) {
                return true;
            }
        }
        return false;
    }

    public final Object insertXml(XmlSerializer serializer) {
        Intrinsics.checkParameterIsNotNull(serializer, "serializer");
        Object result = null;
        try {
            if (responseTimes != null) {
                serializer.startTag("", "PrevRequests");
                ArrayList<ResponseTime> times = responseTimes;
                if (times == null) {
                    Intrinsics.throwNpe();
                }
                for (ResponseTime responseTime : times) {
                    serializer.startTag("", "PrevRequest");
                    String jid = responseTime.getJid();
                    if (jid != null) {
                        serializer.attribute("", "jid", URLEncoder.encode(jid, "UTF-8"));
                    }
                    long delta = responseTime.getDelta();
                    if (delta != -1) {
                        serializer.attribute("", "delta", "" + delta);
                    }
                    serializer.endTag("", "PrevRequest");
                }
                result = serializer.endTag("", "PrevRequests");
            }
        } catch (Exception e) {
            Logger.e(e);
            result = Unit.INSTANCE;
        }
        return result;
    }

    public final void clear() {
        if (responseTimes != null) {
            ArrayList<ResponseTime> times = responseTimes;
            if (times == null) {
                Intrinsics.throwNpe();
            }
            times.clear();
        }
    }

    private ResponseTimes() {
    }

    static {
        ResponseTimes instance = new ResponseTimes();
        INSTANCE = instance;
        responseTimes = new ArrayList();
    }
}
