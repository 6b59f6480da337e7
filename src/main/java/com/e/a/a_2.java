/*
 * Holds a single int constant, app_name, in a nested class.
 */
package com.e.a;

public final class a_2 {
  public static final class a_3 {
    public static final int app_name = 2131296282;
  }
}
