/*
 * Pairs a replaceable term search result with a completion flag that the shown methods only ever
 * move from false to true.
 */
package com.dorvomex.sdk.internal.maps.models;

import com.dorvomex.sdk.internal.maps.searchresults.TermSearchResult;

public class StateHolder {
    protected TermSearchResult value;
    protected boolean done;

    public StateHolder(TermSearchResult value) {
        this.value = value;
        this.done = false;
    }

    public TermSearchResult getValue() {
        return this.value;
    }
    public void setValue(TermSearchResult value) {
        this.value = value;
    }

    public boolean isDone() {
        return this.done;
    }
    /**
     * No method here clears the flag, so once marked done the holder stays done unless a subclass
     * changes the protected field.
     */
    public void markDone() {
        this.done = true;
    }
}
