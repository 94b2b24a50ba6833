/*
 * Maps the reply to adding a beneficiary with the Simple XML framework and keeps the updated list
 * of beneficiaries.
 */
package com.sylatix.labs.qkr.api.response;

import com.sylatix.labs.qkr.api.data.Beneficiary;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "MasterCardServicesResponse", strict = false)
public final class AddBeneficiaryResponse extends OrbiscomResponse {

    /**
     * Entries are read from inside a Beneficiaries element; when that element is missing, the list
     * stays null rather than empty.
     */
    @Path("Beneficiaries")
    @ElementList(entry = "Beneficiary", inline = true, required = false)
    private List<Beneficiary> beneficiaries;

    public final List<Beneficiary> getBeneficiaries() {
        return this.beneficiaries;
    }
}
