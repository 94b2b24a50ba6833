/*
 * Holds a job id and a duration as final fields, set once in the constructor and read through
 * getters.
 */
package com.sylatix.labs.qkr.api.request.dependencies;

/**
 * How long one earlier call took: the job id the server gave it (may be null) and the time in
 * milliseconds between sending the request and receiving the response (-1 when not known).
 * ResponseTimes reports it inside the next request.
 */
public final class ResponseTime {
    private final String jid;
    /**
     * Stored as given; the constructor rejects no negative values, so -1 passes through unchanged.
     */
    private final long delta;

    public ResponseTime(String jid, long delta) {
        this.jid = jid;
        this.delta = delta;
    }

    public final String getJid() {
        return jid;
    }

    public final long getDelta() {
        return delta;
    }
}
