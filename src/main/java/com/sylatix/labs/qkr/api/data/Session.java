/*
 * Holds the SessionId attribute of a <Session> element. The setter lets the same type carry an id
 * out to a request as well as in from a response. The id is opaque text, and null means no
 * SessionId attribute was present.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The session a response hands out (after a login), read from {@code <Session SessionId="..."/>},
 * the same element a request sends its session in.
 */
@Root(name = "Session", strict = false)
public final class Session implements Serializable {

    @Attribute(name = "SessionId", required = false)
    private String sessionId;

    public final String getSessionId() {
        return this.sessionId;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
