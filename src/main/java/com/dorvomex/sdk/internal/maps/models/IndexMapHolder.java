/*
 * Wraps a mutable map from string keys to integer values, and the constructor and setter store the
 * given map reference as is.
 */
package com.dorvomex.sdk.internal.maps.models;

import java.util.Map;

public class IndexMapHolder {
    private Map<String, Integer> entries;

    public IndexMapHolder(Map<String, Integer> entries) {
        this.entries = entries;
    }

    public Map<String, Integer> getEntries() {
        return entries;
    }

    public void setEntries(Map<String, Integer> entries) {
        this.entries = entries;
    }
}
