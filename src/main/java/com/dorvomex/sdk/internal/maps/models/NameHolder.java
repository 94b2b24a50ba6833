/*
 * Holds one name string, fixed at construction and read through the getter.
 */
package com.dorvomex.sdk.internal.maps.models;

public class NameHolder {
    private String name;

    public NameHolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
