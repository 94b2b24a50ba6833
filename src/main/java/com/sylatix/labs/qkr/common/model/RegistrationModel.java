/*
 * Registration screen content: a MasterPass header text, two opt-in texts, and two lists of
 * RequiredCheckBoxModel terms, one for Qkr and one for MasterPass. The class only stores these
 * values and does no validation of its own.
 */
package com.sylatix.labs.qkr.common.model;

import java.util.List;

public final class RegistrationModel extends SerializableModel {
    private String masterPassHeader;
    /**
     * The two opt-in values are Strings, not booleans, and are not parsed here.
     */
    private String qkrOptIn;
    private String masterPassOptIn;
    /**
     * The list reference is stored as given, so a null list and an empty list both pass through
     * unchanged.
     */
    private List<RequiredCheckBoxModel> qkrTerms;
    private List<RequiredCheckBoxModel> masterPassTerms;

    public final String getMasterPassHeader() {
        return this.masterPassHeader;
    }

    public final void setMasterPassHeader(String masterPassHeader) {
        this.masterPassHeader = masterPassHeader;
    }

    public final String getQkrOptIn() {
        return this.qkrOptIn;
    }

    public final void setQkrOptIn(String qkrOptIn) {
        this.qkrOptIn = qkrOptIn;
    }

    public final String getMasterPassOptIn() {
        return this.masterPassOptIn;
    }

    public final void setMasterPassOptIn(String masterPassOptIn) {
        this.masterPassOptIn = masterPassOptIn;
    }

    public final List<RequiredCheckBoxModel> getQkrTerms() {
        return this.qkrTerms;
    }

    public final void setQkrTerms(List<RequiredCheckBoxModel> qkrTerms) {
        this.qkrTerms = qkrTerms;
    }

    public final List<RequiredCheckBoxModel> getMasterPassTerms() {
        return this.masterPassTerms;
    }

    public final void setMasterPassTerms(List<RequiredCheckBoxModel> masterPassTerms) {
        this.masterPassTerms = masterPassTerms;
    }
}
