/*
 * Data-binding variable ids; bindings match viewModel against these in setVariable.
 */
package com.sylatix.labs.qkr.ui;

public class BR {
    public static final int _all = 0;

    public static final int viewModel = 1;
}
