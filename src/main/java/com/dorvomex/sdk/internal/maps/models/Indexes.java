/*
 * Groups two small mutable int holders: a counter with a public field plus accessors, and a
 * selection index.
 */
package com.dorvomex.sdk.internal.maps.models;

public class Indexes {

    public static class Counter {
        public int count;

        public int getCount() {
            return this.count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public Counter(int count) {
            this.count = count;
        }
    }

    public static class Selection {
        /**
         * The -1 default never survives, because the only constructor always overwrites it with
         * the passed index.
         */
        public int index = -1;

        public Selection(int index) {
            this.index = index;
        }
    }
}
