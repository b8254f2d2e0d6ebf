/*
 * Integer ids for the binding variables click and vm, _all at 0.
 */
package com.bradelin.d5meta;

public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int vm = 2;
}
