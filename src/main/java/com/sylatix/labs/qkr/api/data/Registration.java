/*
 * Gathers five optional child elements of a <Registration> element, parsing each into its own
 * type: MasterPassHeader, MasterPassOptIn, MasterPassTerms, QkrOptIn and QkrTerms. Any child that
 * is missing stays null. The class has no setters and adds no logic, so callers reach the texts
 * and check boxes through the nested objects.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Registration", strict = false)
public final class Registration implements Serializable {

    @Element(name = "MasterPassHeader", required = false)
    private MasterPassHeader masterPassHeader;

    @Element(name = "MasterPassOptIn", required = false)
    private MasterPassOptIn masterPassOptIn;

    @Element(name = "MasterPassTerms", required = false)
    private MasterPassTerms masterPassTerms;

    @Element(name = "QkrOptIn", required = false)
    private QkrOptIn qkrOptIn;

    /**
     * Both this field and its check box list can be null. A chain such as
     * getQkrTerms().getRequiredCheckBoxes() therefore needs two null checks.
     */
    @Element(name = "QkrTerms", required = false)
    private QkrTerms qkrTerms;

    public final MasterPassHeader getMasterPassHeader() {
        return this.masterPassHeader;
    }

    public final MasterPassOptIn getMasterPassOptIn() {
        return this.masterPassOptIn;
    }

    public final MasterPassTerms getMasterPassTerms() {
        return this.masterPassTerms;
    }

    public final QkrOptIn getQkrOptIn() {
        return this.qkrOptIn;
    }

    public final QkrTerms getQkrTerms() {
        return this.qkrTerms;
    }
}
