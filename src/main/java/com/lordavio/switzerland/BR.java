/*
 * Gives integer ids to data-binding variable names, with _all at zero.
 */
package com.lordavio.switzerland;

public class BR {
  public static final int _all = 0;

  public static final int chiidItem = 1;

  public static final int item = 2;

  public static final int listener = 3;

  public static final int subViewModel = 4;

  public static final int viewModel = 5;
}
