/*
 * Integer ids for data-binding properties, one of which is viewModel.
 */
package com.sylatix.labs.qkr;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
