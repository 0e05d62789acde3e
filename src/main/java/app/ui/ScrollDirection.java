/*
 * Integer constants for scroll directions: -1 backward, 1 forward, 2 both and 0 none.
 */
package app.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ScrollDirection {
    public static final int BACKWARD = -1;
    public static final int BOTH = 2;
    public static final int FORWARD = 1;
    public static final int NONE_VALUE = 0;

    /**
     * Source retention means the annotation is dropped at compile time and cannot be read by
     * reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mirror {
    }
}
