/*
 * Static helpers that each forward one value to a ViewStructure in a single call: class name,
 * content description, dimensions or text, with no checks of their own.
 */
package app.ui;

import android.view.ViewStructure;

public class ViewStructureCompat2 {

	public static void setClassName(final ViewStructure structure, final String className) {
		structure.setClassName(className);
	}
	
	public static void setContentDescription(final ViewStructure structure, final CharSequence contentDescription) {
		structure.setContentDescription(contentDescription);
	}
	
	/**
	 * Arguments pass through in the same order: left, top, the two scroll offsets, then width and
	 * height.
	 */
	public static void setDimens(final ViewStructure structure, final int left, final int top, final int scrollX, final int scrollY, final int width, final int height) {
		structure.setDimens(left, top, scrollX, scrollY, width, height);
	}
	
	public static void setText(final ViewStructure structure, final CharSequence text) {
		structure.setText(text);
	}
	
}
