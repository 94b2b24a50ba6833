/*
 * Maps a reply holding one optional Merchant element, the same type the merchant list replies use;
 * null when the reply omits it.
 */
package com.sylatix.labs.qkr.api.response;

import com.sylatix.labs.qkr.api.data.Merchant;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "MasterCardServicesResponse", strict = false)
public final class GetMerchantInfoResponse extends OrbiscomResponse {

    @Element(name = "Merchant", required = false)
    private Merchant merchant;

    public final Merchant getMerchant() {
        return this.merchant;
    }
}
