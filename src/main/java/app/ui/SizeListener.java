/*
 * Callback interface that reports a new width and height as plain ints.
 */
package app.ui;

public interface SizeListener {

    void onSizeChanged(int width, int height);
}
