/*
 * Declares a one-method callback whose onEvent receives a ViewHolder3.
 */
package app.ui;

public interface Callback12 {
    void onEvent(ViewHolder3 holder);
}
