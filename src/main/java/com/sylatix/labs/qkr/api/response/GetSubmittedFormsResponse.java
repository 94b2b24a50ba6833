/*
 * Maps a submitted forms reply; unlike GetSchoolInfoResponse, the wrapper here is named
 * FormSubmission, the same as each entry.
 */
package com.sylatix.labs.qkr.api.response;

import com.sylatix.labs.qkr.api.data.FormSubmission;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "MasterCardServicesResponse", strict = false)
public final class GetSubmittedFormsResponse extends OrbiscomResponse {

    /**
     * Because the path and entry names match, entries sit as FormSubmission inside FormSubmission;
     * the list is null when the wrapper is absent.
     */
    @Path("FormSubmission")
    @ElementList(entry = "FormSubmission", inline = true, required = false)
    private List<FormSubmission> formSubmission;

    public final List<FormSubmission> getFormSubmission() {
        return this.formSubmission;
    }
}
