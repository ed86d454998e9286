/*
 * Defines the string name of the app's C2D_MESSAGE permission.
 */
package com.bradezo.halloween.words;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.bradezo.halloween.words.permission.C2D_MESSAGE";
  }
}
