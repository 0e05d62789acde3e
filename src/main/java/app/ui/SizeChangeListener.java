/*
 * Callback receiving the new width and height after a size change.
 */
package app.ui;

public interface SizeChangeListener {
	void onSizeChanged(int newWidth, int newHeight);
}
