/*
 * Only two modes exist, so a switch over this enum needs just INSERT and VIEW.
 */
package com.sylatix.labs.qkr.common.model;

/**
 * How the form details screen opens a form: to fill it in (INSERT) or to show one already
 * submitted (VIEW). Passed in the Intent as a Serializable extra.
 */
public enum FormViewMode {
    INSERT,
    VIEW
}
