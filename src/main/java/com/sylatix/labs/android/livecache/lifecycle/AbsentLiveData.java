/*
 * Supplies LiveData with no real value; the private constructor posts null, so instances come only
 * from Companion.create().
 */
package com.sylatix.labs.android.livecache.lifecycle;

import android.arch.lifecycle.LiveData;

/**
 * LiveData that holds no data; it posts null when created.
 * */
public final class AbsentLiveData<T> extends LiveData<T> {

    private AbsentLiveData() {
        // postValue delivers the null to observers later, on the main thread.
        postValue(null);
    }

    public static final class Companion {

        private Companion() {
        }

        public final <T> LiveData<T> create() {
            return new AbsentLiveData();
        }
    }

    public static final AbsentLiveData.Companion Companion = new AbsentLiveData.Companion();
}
