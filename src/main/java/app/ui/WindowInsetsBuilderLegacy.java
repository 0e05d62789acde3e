/*
 * Builder variant that holds a platform WindowInsets and replaces its system window insets on each
 * update. It stores stable insets separately and wraps the result with the collected margins on
 * build. Its no-argument constructor gets a starting WindowInsets through reflection, caching the
 * field and constructor lookups in static fields so each lookup is tried only once.
 */
package app.ui;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class WindowInsetsBuilderLegacy extends WindowInsetsBuilder {
	
	public static boolean sFetchedConstructor;
	public static Constructor<WindowInsets> sConstructor;
	public static boolean sFetchedField;
	public static Field sInsetsField;
	
	public WindowInsets insets;
	public InsetMargins stableInsets;
	
	public WindowInsetsBuilderLegacy() {
		// May be null if both reflective routes fail; setSystemWindowInsets then does nothing.
		this.insets = createInsets();
	}
	
	public WindowInsetsBuilderLegacy(final InsetsCompat compat) {
		super(compat);
		this.insets = compat.getWindowInsets();
	}
	
	@Override
	public InsetsCompat build() {
		applyInsets();
		// Wraps the insets after applyInsets has rewritten them, then copies the margins and
		// stable insets onto the wrapper.
		final InsetsCompat compat = InsetsCompat.wrap(insets);
		compat.setMargins(margins);
		compat.setStableInsets(stableInsets);
		return compat;
	}

	@Override
	public void setStableInsets(final InsetMargins stableInsets) {
		this.stableInsets = stableInsets;
	}
	
	@Override
	public void setSystemWindowInsets(final InsetMargins systemWindowInsets) {
		if (insets != null) {
			// replaceSystemWindowInsets returns a new WindowInsets, so the field must be
			// reassigned to keep the change.
			insets = insets.replaceSystemWindowInsets(
				systemWindowInsets.left,
				systemWindowInsets.top,
				systemWindowInsets.right,
				systemWindowInsets.bottom
			);
		}
	}
	
	public static WindowInsets createInsets() {
		WindowInsets insets;
		// The flag is set even when the lookup fails, so a missing field is not searched for
		// again.
		if (!sFetchedField) {
			final String fieldName = StringDecoderB.decodeWithOffset("", (short) (Constants.next() ^ 0x3665), (short) (Constants.next() ^ 0x6704));
			try {
				sInsetsField = WindowInsets.class.getDeclaredField(fieldName);
			} catch (final ReflectiveOperationException e) {
				// Suppress.
			}
			sFetchedField = true;
		}
		if (sInsetsField != null) {
			try {
				insets = (WindowInsets) sInsetsField.get(null);
				if (insets != null) {
					// Returns a copy made from the static instance rather than the instance
					// itself.
					return new WindowInsets(insets);
				}
			} catch (final ReflectiveOperationException e) {
				// Suppress.
			}
		}
		// Falls back to the public constructor taking a Rect, called with an empty Rect.
		if (!sFetchedConstructor) {
			try {
				sConstructor = WindowInsets.class.getConstructor(Rect.class);
			} catch (final ReflectiveOperationException e) {
				// Suppress.
			}
			sFetchedConstructor = true;
		}
		if (sConstructor != null) {
			try {
				return sConstructor.newInstance(new Rect());
			} catch (final ReflectiveOperationException e) {
				// Suppress.
			}
		}
		// Reached only when neither the static field nor the constructor produced insets.
		return null;
	}
	
}
