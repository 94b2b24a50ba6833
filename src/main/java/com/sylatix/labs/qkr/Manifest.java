/*
 * Exposes the C2D_MESSAGE permission name as a constant for code.
 */
package com.sylatix.labs.qkr;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.sylatix.labs.qkr.permission.C2D_MESSAGE";
  }
}
