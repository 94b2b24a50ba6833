/*
 * Maps a school info reply into beneficiaries, field definitions and form submissions, each a list
 * under its own wrapper, plus two root attributes. The members use the same XML names as their
 * counterparts in GetFullOutletInfoResponse, so the same data classes parse both replies.
 */
package com.sylatix.labs.qkr.api.response;

import com.sylatix.labs.qkr.api.data.Beneficiary;
import com.sylatix.labs.qkr.api.data.FieldDefinition;
import com.sylatix.labs.qkr.api.data.FormSubmission;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "MasterCardServicesResponse", strict = false)
public final class GetSchoolInfoResponse extends OrbiscomResponse {

    @Path("Beneficiaries")
    @ElementList(entry = "Beneficiary", inline = true, required = false)
    private List<Beneficiary> beneficiaries;

    /**
     * Raw attribute text, null if absent.
     */
    @Attribute(name = "BeneficiaryKind", required = false)
    private String beneficiaryKind;

    @Path("Definitions")
    @ElementList(entry = "FieldDefinition", inline = true, required = false)
    private List<FieldDefinition> definitions;

    @Path("FormSubmissions")
    @ElementList(entry = "FormSubmission", inline = true, required = false)
    private List<FormSubmission> formSubmissions;

    /**
     * MaxAllowed stays text; a caller comparing it with a count must parse it and handle null or
     * bad text itself.
     */
    @Attribute(name = "MaxAllowed", required = false)
    private String maxAllowed;

    public final List<Beneficiary> getBeneficiaries() {
        return this.beneficiaries;
    }

    public final String getBeneficiaryKind() {
        return this.beneficiaryKind;
    }

    public final List<FieldDefinition> getDefinitions() {
        return this.definitions;
    }

    public final List<FormSubmission> getFormSubmissions() {
        return this.formSubmissions;
    }

    public final String getMaxAllowed() {
        return this.maxAllowed;
    }
}
