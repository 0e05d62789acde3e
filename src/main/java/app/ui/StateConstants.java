/*
 * Int constants 0 for inactive and 1 for active, with an annotation type for marking where they
 * are expected.
 */
package app.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Defines constants for indicating active state.
 */
public class StateConstants {

  /**
   * SOURCE retention drops the annotation at compile time.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface State {}

  public static final int STATE_INACTIVE = 0;

  public static final int STATE_ACTIVE = 1;
}
