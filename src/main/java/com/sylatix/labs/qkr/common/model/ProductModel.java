/*
 * Describes one product for display: name, category, description, a main image plus an image list,
 * flags for multiple images, rewards and age restriction, and a quantity cap. All values are
 * stored as given. The int and boolean fields read 0 and false until set.
 */
package com.sylatix.labs.qkr.common.model;

import java.util.List;

public final class ProductModel extends SerializableModel {
    private String name;
    private String category;
    private String description;
    private String imageUrl;
    private List<String> imageUrls;
    /**
     * Set independently of imageUrls, and nothing here derives it from the list size. A caller
     * that changes one must update the other.
     */
    private boolean hasMultipleImages;
    private boolean isRewards;
    private boolean isAgeRestricted;
    /**
     * Reads 0 when never set, and the class treats 0 and negative values no differently from any
     * other value.
     */
    private int maxQuantity;

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getCategory() {
        return this.category;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final List<String> getImageUrls() {
        return this.imageUrls;
    }

    public final void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public final boolean getHasMultipleImages() {
        return this.hasMultipleImages;
    }

    public final void setHasMultipleImages(boolean hasMultipleImages) {
        this.hasMultipleImages = hasMultipleImages;
    }

    /**
     * The accessor pair isRewards and setRewards names the bean property rewards, while the field
     * is isRewards. Mappers that go by accessors and mappers that go by fields therefore see
     * different names.
     */
    public final boolean isRewards() {
        return this.isRewards;
    }

    public final void setRewards(boolean rewards) {
        this.isRewards = rewards;
    }

    public final boolean isAgeRestricted() {
        return this.isAgeRestricted;
    }

    public final void setAgeRestricted(boolean ageRestricted) {
        this.isAgeRestricted = ageRestricted;
    }

    public final int getMaxQuantity() {
        return this.maxQuantity;
    }

    public final void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }
}
