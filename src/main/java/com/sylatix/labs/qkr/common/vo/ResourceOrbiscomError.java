/*
 * Wraps an OrbiscomError as a Resource.Error, passing its exception to the base error while
 * keeping the whole error object available through getError.
 */
package com.sylatix.labs.qkr.common.vo;

import com.sylatix.labs.android.livecache.utils.Resource;
import com.sylatix.labs.qkr.api.data.OrbiscomError;

public final class ResourceOrbiscomError<T> extends Resource.Error<T> {
    private final OrbiscomError error;

    public ResourceOrbiscomError(OrbiscomError error) {
        super(error.getException());
        this.error = error;
    }

    public final OrbiscomError getError() {
        return this.error;
    }
}
