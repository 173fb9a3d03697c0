package com.ixritix.surpleplay;

/**
 * Automatic generated helper class that is similar to Android's R class but that doesn't
 * depend on resources.
 */
public final class Manifest {

  /** GCM Permissions. */
  public static final class permission {
    /**
     * Permission name kept as a plain constant, readable without resources.
     */
    public static final String C2D_MESSAGE = "com.surpleplay.permission.C2D_MESSAGE";
  }
}
