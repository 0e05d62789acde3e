/*
 * Keeps the tint colour list and blend mode for a CompoundButton's button drawable and re-applies
 * them to that drawable. loadFromAttributes reads the button drawable, tint and tint mode from
 * styled attributes and hands the tint values to CompoundButtonCompat. The setters store a value,
 * raise its has-flag, then call applyButtonTint. skipOrApply toggles skipNextApply, so it applies
 * the tint on every other call.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

public class CompoundButtonTintHelper {
  public final CompoundButton button;
  public ColorStateList buttonTintList;
  public PorterDuff.Mode buttonTintMode;
  public boolean hasButtonTintList;
  public boolean hasButtonTintMode;
  /**
   * Toggled only by skipOrApply; starts false, so the first call applies the tint.
   */
  public boolean skipNextApply;

  public CompoundButtonTintHelper(CompoundButton compoundButton) {
    buttonTintList = null;
    buttonTintMode = null;
    hasButtonTintList = false;
    hasButtonTintMode = false;
    button = compoundButton;
  }

  /**
   * Does nothing when the button has no drawable, or when neither tint value was ever set through
   * a setter.
   */
  public void applyButtonTint() {
    Drawable drawable = CompoundButtonCompat.getButtonDrawable(button);
    if (drawable != null) {
      if (hasButtonTintList || hasButtonTintMode) {
        // Wrapping then mutating gives the tint its own drawable state, so the original drawable
        // object is not tinted in place.
        Drawable wrap = DrawableCompatHelper.wrap(drawable).mutate();
        if (hasButtonTintList) {
          DrawableCompatHelper.setTintList(wrap, buttonTintList);
        }
        if (hasButtonTintMode) {
          DrawableCompatHelper.setTintMode(wrap, buttonTintMode);
        }
        // A newly wrapped stateful drawable is synced to the button's current state (checked,
        // pressed and so on) before it is installed.
        if (wrap.isStateful()) {
          wrap.setState(button.getDrawableState());
        }
        button.setButtonDrawable(wrap);
      }
    }
  }

  public void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
    StyledAttributes obtainStyledAttributes = StyledAttributes.obtain(button.getContext(), attributeSet, StyleableIds2.compoundButtonStyleable, defStyleAttr, 0);
    View view = button;
    // Records the resolved attributes against the view before any of them are read.
    ActionModeUtils.recordAttributes(view, view.getContext(), StyleableIds2.compoundButtonStyleable, attributeSet, obtainStyledAttributes.getWrappedTypedArray(), defStyleAttr, 0);
    try {
      // The second attribute is only consulted when the first did not yield a drawable
      boolean buttonDrawableLoaded = false;
      if (obtainStyledAttributes.hasValue(StyleableIds2.buttonAttr)) {
        int resourceId = obtainStyledAttributes.getResourceId(StyleableIds2.buttonAttr, 0);
        if (resourceId != 0) {
          // If the resource is missing, the error is swallowed and buttonDrawableLoaded stays
          // false, so the compat attribute below gets a chance.
          try {
            CompoundButton compoundButton = button;
            compoundButton.setButtonDrawable(DrawableResources.getDrawable(compoundButton.getContext(), resourceId));
            buttonDrawableLoaded = true;
          } catch (Resources.NotFoundException ignored) {
          }
        }
      }
      if (!buttonDrawableLoaded && obtainStyledAttributes.hasValue(StyleableIds2.buttonCompatAttr)) {
        int resourceId2 = obtainStyledAttributes.getResourceId(StyleableIds2.buttonCompatAttr, 0);
        if (resourceId2 != 0) {
          CompoundButton compoundButton2 = button;
          compoundButton2.setButtonDrawable(DrawableResources.getDrawable(compoundButton2.getContext(), resourceId2));
        }
      }
      if (obtainStyledAttributes.hasValue(StyleableIds2.buttonTintAttr)) {
        CompoundButtonCompat.setButtonTintList(button, obtainStyledAttributes.getColorStateList(StyleableIds2.buttonTintAttr));
      }
      if (obtainStyledAttributes.hasValue(StyleableIds2.buttonTintModeAttr)) {
        // The attribute defaults to -1 when read, and parseTintMode receives null as its fallback
        // mode.
        CompoundButtonCompat.setButtonTintMode(button, PorterDuffModes.parseTintMode(obtainStyledAttributes.getInt(StyleableIds2.buttonTintModeAttr, -1), null));
      }
    } finally {
      // Runs even if a lookup throws, so the styled attributes are always released.
      obtainStyledAttributes.recycle();
    }
  }

  public void setButtonTintList(ColorStateList colorStateList) {
    buttonTintList = colorStateList;
    hasButtonTintList = true;
    applyButtonTint();
  }

  public ColorStateList getButtonTintList() {
    return buttonTintList;
  }

  public PorterDuff.Mode getButtonTintMode() {
    return buttonTintMode;
  }

  public void setButtonTintMode(PorterDuff.Mode mode) {
    buttonTintMode = mode;
    hasButtonTintMode = true;
    applyButtonTint();
  }

  /**
   * Alternates between skipping and applying: three calls give apply, skip, apply.
   */
  public void skipOrApply() {
    if (skipNextApply) {
      skipNextApply = false;
    } else {
      skipNextApply = true;
      applyButtonTint();
    }
  }
}
