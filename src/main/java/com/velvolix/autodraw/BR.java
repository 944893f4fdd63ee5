package com.velvolix.autodraw;

/**
 * A utility class that is used to refer the references in BaseObservable classes.
 * @hide
 */
@SuppressWarnings("ALL")
public class BR {
  /**
   * Id 0 stands for every bindable property at once, not a single field.
   */
  public static final int _all = 0;
}
