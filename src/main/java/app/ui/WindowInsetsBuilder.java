/*
 * Collects insets per type in a ten-slot array and, on build, folds chosen slots into per-category
 * setters. setInsets fills slots by bit. applyInsets combines status and navigation bars into
 * system window insets and forwards the gesture and tappable-element slots. The category setters
 * are empty here, so subclasses supply the storage they write to.
 */
package app.ui;

import android.graphics.Rect;

public class WindowInsetsBuilder {

	public final InsetsCompat compat;
	public InsetMargins[] margins;
	
	public WindowInsetsBuilder() {
		// Starts from a fresh compat object built with no source insets.
		this(new InsetsCompat((InsetsCompat) null));
	}
	
	public WindowInsetsBuilder(final InsetsCompat compat) {
		this.compat = compat;
	}
	
	public InsetsCompat build() {
		applyInsets();
		return compat;
	}

	public void setDisplayCutout(final DisplayCutoutCompat displayCutout) {
		
	}
	
	public void setInsets(
		final int typeMask,
		final InsetMargins insets
	) {
		if (margins == null) {
			// Created on first use, with ten slots matching the ten single bits from 1 to 0x200
			// walked below.
			margins = new InsetMargins[10];
		}
		// Every set bit in the mask stores the same insets object; a mask of 3 fills the slots for
		// types 1 and 2, and bits above 0x200 are ignored.
		for (int type = 1; type <= 0x200; type <<= 1) {
			if ((typeMask & type) != 0) {
				margins[InsetsIndex.indexOf(type)] = insets;
			}
		}
	}
	
	public void setInsetsIgnoringVisibility(
		final int typeMask,
		final InsetMargins insets
	) {
		// Only a mask of exactly 8 is rejected, and any other mask returns without storing
		// anything.
		if (typeMask == 8) {
			throw new IllegalArgumentException(StringDecoder2.decode("", (short) (ErrorKeys.key() ^ 0xfffffe59)));
		}
	}

	public void setMandatorySystemGestureInsets(final InsetMargins mandatorySystemGestureInsets) {
		
	}
	
	public void setPrivacyIndicatorBounds(final Rect bounds) {
		
	}
	
	public void setRoundedCorner(final int position, final RoundedCorner2 corner) {
		
	}
	
	public void setStableInsets(final InsetMargins stableInsets) {
		
	}
	
	public void setSystemGestureInsets(final InsetMargins systemGestureInsets) {
		
	}
	
	public void setSystemWindowInsets(final InsetMargins systemWindowInsets) {
		
	}
	
	public void setTappableElementInsets(final InsetMargins tappableElementInsets) {
		
	}
	
	public void setVisible(final int type, final boolean visible) {
		
	}
	
	/**
	 * Does nothing until setInsets has run at least once, so no setter is reached before then.
	 */
	public final void applyInsets() {
		if (margins != null) {
			final InsetMargins statusBars = margins[InsetsIndex.indexOf(1)];
			final InsetMargins navigationBars = margins[InsetsIndex.indexOf(2)];
			// A missing status-bar or navigation-bar slot falls back to the compat object's own
			// insets for that type before the two are combined with InsetMargins.max.
			setSystemWindowInsets(
				InsetMargins.max(
					statusBars != null ? statusBars : compat.getInsets(1),
					navigationBars != null ? navigationBars : compat.getInsets(2)
				)
			);
			final InsetMargins systemGestures = margins[InsetsIndex.indexOf(16)];
			// Unset slots are skipped, so those categories keep their existing values.
			if (systemGestures != null) {
				setSystemGestureInsets(systemGestures);
			}
			final InsetMargins mandatorySystemGestures = margins[InsetsIndex.indexOf(32)];
			if (mandatorySystemGestures != null) {
				setMandatorySystemGestureInsets(mandatorySystemGestures);
			}
			final InsetMargins tappableElements = margins[InsetsIndex.indexOf(64)];
			if (tappableElements != null) {
				setTappableElementInsets(tappableElements);
			}
		}
	}
	
}
