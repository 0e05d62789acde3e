/*
 * Declares one check that reports whether an int-identified feature is supported.
 */
package app.ui;

public interface FeatureCheck {
    boolean isSupported(int i);
}
