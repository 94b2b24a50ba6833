/*
 * Collects the RequiredCheckBox entries listed under a <RequiredCheckBoxes> wrapper inside
 * <QkrTerms>. The list is null when the wrapper is missing, and the getter returns the parsed list
 * itself.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "QkrTerms", strict = false)
public final class QkrTerms implements Serializable {

    @Path("RequiredCheckBoxes")
    @ElementList(entry = "RequiredCheckBox", inline = true, required = false)
    private List<RequiredCheckBox> requiredCheckBoxes;

    public final List<RequiredCheckBox> getRequiredCheckBoxes() {
        return this.requiredCheckBoxes;
    }
}
