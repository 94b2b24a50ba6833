/*
 * Reads the PublicKey attribute of the root as raw text; nothing here decodes it, and it is null
 * if absent.
 */
package com.sylatix.labs.qkr.api.response;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "MasterCardServicesResponse", strict = false)
public final class GetPublicKeyResponse extends OrbiscomResponse {

    @Attribute(name = "PublicKey", required = false)
    private String publicKey;

    public final String getPublicKey() {
        return this.publicKey;
    }
}
