/*
 * Because Request extends Details, one posted Request reaches subscribers of either type. source
 * is fixed at construction, while poi is a public mutable field that stays null unless it is set.
 */
package com.dorvomex.sdk.internal.maps.models;

import com.dorvomex.sdk.maps.model.POI;

/**
 * Opens the route fields. A Request is posted by whoever asks for directions (with the
 * destination POI, if any); the navigation overlay receives it as its Details.
 */
public class DirectionsRequestEvent {

    public static class Details {
        public final int source;
        public POI poi;

        public Details(int source) {
            this.source = source;
        }
    }

    public static class Request extends Details {
        public Request(int source) {
            super(source);
        }
    }
}
