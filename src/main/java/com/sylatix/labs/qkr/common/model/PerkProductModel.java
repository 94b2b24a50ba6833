/*
 * Holds a perk product's id, name and image URL as three plain strings behind getters and setters.
 * Values are stored exactly as given, including null, with no checks.
 */
package com.sylatix.labs.qkr.common.model;

public final class PerkProductModel extends SerializableModel {
    private String id;
    private String name;
    private String imageUrl;

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
