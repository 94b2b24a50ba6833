/*
 * Marks an AutoBilling element; any attributes or children are ignored.
 */
package com.sylatix.labs.qkr.api.data;

import java.io.Serializable;

import org.simpleframework.xml.Root;

@Root(name = "AutoBilling", strict = false)
public final class AutoBilling implements Serializable {
}
