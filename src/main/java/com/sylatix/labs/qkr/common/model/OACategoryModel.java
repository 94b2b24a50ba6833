/*
 * Wraps one category name and exposes a shared name constant through a static Companion instance,
 * so the constant is read as Companion.getFAVOURITES() rather than as a field.
 */
package com.sylatix.labs.qkr.common.model;

/**
 * A tab of the order-ahead menu: one product category.
 */
public final class OACategoryModel extends SerializableModel {
    private String name;

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    /**
     * Created once when the class loads; the private constructor of Companion allows no other
     * instance.
     */
    public static final Companion Companion = new Companion();

    public OACategoryModel(String name) {
        this.name = name;
    }

    public static final class Companion {
        /** The category name of the user's favourite products. */
        private static final String FAVOURITES = "Favourites";

        private Companion() {
        }

        public final String getFAVOURITES() {
            return FAVOURITES;
        }
    }
}
