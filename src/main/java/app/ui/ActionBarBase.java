/*
 * Defines an abstract action bar contract. Subclasses supply the title, subtitle, icon, logo,
 * custom view, tab and list-navigation behavior. Optional features have default bodies here that
 * do nothing, return false, zero or null, or throw UnsupportedOperationException when a
 * non-default value is passed. Display options are single-bit int flags that callers combine and
 * pass to setDisplayOptions. The nested LayoutParams adds a gravity for views given to
 * setCustomView(View, LayoutParams). Navigation modes and the tab methods are marked deprecated.
 */
package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class ActionBarBase {

  /**
   * The mode values are plain ints and do not follow declaration order: LIST is 1 and TABS is 2.
   */
  @Deprecated public static final int NAVIGATION_MODE_STANDARD = 0;

  @Deprecated public static final int NAVIGATION_MODE_TABS = 2;

  @Deprecated public static final int NAVIGATION_MODE_LIST = 1;

  /**
   * Each display option is a distinct single bit, so options can be OR-ed together. For example,
   * DISPLAY_OPTION_1 | DISPLAY_OPTION_8 gives 0x9.
   */
  public static final int DISPLAY_OPTION_16 = 0x10;

  public static final int DISPLAY_OPTION_1 = 0x1;

  public static final int DISPLAY_OPTION_4 = 0x4;

  public static final int DISPLAY_OPTION_8 = 0x8;

  public static final int DISPLAY_OPTION_2 = 0x2;

  /**
   * These marker annotations have source retention and no members. They are dropped at compile
   * time and check nothing at run time.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface NavigationMode {}

  @Retention(RetentionPolicy.SOURCE)
  public @interface DisplayOptions {}

  /**
   * Margin layout params with an added gravity, for positioning a custom view.
   */
  public static class LayoutParams extends ViewGroup.MarginLayoutParams {

    /**
     * Which constructor runs decides the gravity. The (width, height) constructor replaces this
     * default with CENTER_VERTICAL | START. The ViewGroup.LayoutParams copy constructor leaves it
     * at NO_GRAVITY.
     */
    public int gravity = Gravity.NO_GRAVITY;

    public LayoutParams(Context c, AttributeSet attrs) {
      super(c, attrs);

      // Reads gravity from attrs and falls back to NO_GRAVITY when the attribute is absent. The
      // TypedArray is recycled right after the single read and must not be used afterwards.
      TypedArray a = c.obtainStyledAttributes(attrs, StyleableIds2.LAYOUT_ATTRS);
      this.gravity = a.getInt(StyleableIds2.GRAVITY_ATTR, Gravity.NO_GRAVITY);
      a.recycle();
    }

    public LayoutParams(int width, int height) {
      super(width, height);
      this.gravity = Gravity.CENTER_VERTICAL | Gravity.START;
    }

    public LayoutParams(LayoutParams source) {
      super(source);

      this.gravity = source.gravity;
    }

    /**
     * Only what the superclass constructor copies is taken, so gravity stays NO_GRAVITY. An
     * argument whose static type is ActionBarBase.LayoutParams selects the other copy constructor
     * instead, which keeps its gravity.
     */
    public LayoutParams(ViewGroup.LayoutParams source) {
      super(source);
    }

    public LayoutParams(int width, int height, int gravity) {
      super(width, height);
      this.gravity = gravity;
    }

    /**
     * Uses WRAP_CONTENT width and MATCH_PARENT height with the caller's gravity.
     */
    public LayoutParams(int gravity) {
      this(WRAP_CONTENT, MATCH_PARENT, gravity);
    }
  }

  public abstract void setCustomView(View view);

  public abstract void setCustomView(int resId);

  public abstract void setTitle(CharSequence title);

  public abstract void setTitle(int resId);

  public abstract void setSubtitle(CharSequence subtitle);

  public abstract void setSubtitle(int resId);

  public abstract void setBackgroundDrawable(Drawable d);

  public abstract CharSequence getTitle();

  public abstract CharSequence getSubtitle();

  public abstract void setIcon(Drawable icon);

  public abstract void setLogo(Drawable logo);

  public abstract void setLogo(int resId);

  /**
   * The base class accepts zero as a no-op and throws UnsupportedOperationException for any other
   * elevation. This matches getElevation, which always reports 0.
   */
  public void setElevation(float elevation) {
    if (elevation != 0) {
      throw new UnsupportedOperationException(
          StringDecoder.decode("", (short) (PcgRandom.next() ^ 0xffffc881)));
    }
  }

  public float getElevation() {
    return 0;
  }

  public void setLightMode(boolean showAsAction) {}

  /**
   * Returns null by default, so callers must cope with no action mode being started.
   */
  public ActionModeBase startActionMode(ActionModeCallback callback) {
    return null;
  }

  @Deprecated
  public abstract void addTab(ActionTab tab, int position);

  @Deprecated
  public abstract void removeTab(ActionTab tab);

  @Deprecated
  public abstract void removeTabAt(int position);

  @Deprecated
  public abstract int getItemCount();

  @Deprecated
  public abstract void selectTab(ActionTab tab, boolean selected);

  @Deprecated
  public abstract ActionTab getSelectedTab();

  @Deprecated
  public abstract void dispatchTab(ActionTab tab);

  @Deprecated
  public abstract ActionTab getCurrentTab();

  @Deprecated
  public abstract void updateTab(ActionTab tab, int position, boolean selected);

  @Deprecated
  public abstract void addTab(ActionTab tab);

  @Deprecated
  public abstract ActionTab getTabAt(int index);

  public abstract int getDisplayOptions();

  @Deprecated
  public abstract void setNavigationMode(@NavigationMode int mode);

  @Deprecated
  public abstract int getNavigationMode();

  public abstract void setDisplayOptions(@DisplayOptions int options, int mask);

  public abstract void setDisplayOptions(@DisplayOptions int options);

  @Deprecated
  public abstract void setDropdownAdapter(SpinnerAdapter adapter, NavCallback callback);

  @Deprecated
  public abstract int getSelectedIndex();

  @Deprecated
  public abstract void setSelectedIndex(int index);

  @Deprecated
  public abstract int getTabCount();

  public abstract void setIcon(int resId);

  /**
   * Same rule as setElevation: only an offset of 0 is accepted, and getDisplayOffset always
   * reports 0.
   */
  public void setDisplayOffset(int offset) {
    if (offset != 0) {
      throw new UnsupportedOperationException(
          TextDecoder.decode("", (short) (RandomSource2.next() ^ 0x11ed)));
    }
  }

  public int getDisplayOffset() {
    return 0;
  }

  public void setNavigationIcon(Drawable icon) {}

  public void setNavigationIcon(int resId) {}

  public void setNavigationContentDescription(int resId) {}

  public void setStackedBackground(Drawable d) {}

  public void setSplitBackground(Drawable d) {}

  /**
   * These default capability queries report false until a subclass overrides them.
   */
  public boolean isTitleVisible() {
    return false;
  }

  public boolean isSplit() {
    return false;
  }

  public void setHomeAsUp(boolean showHomeAsUp) {}

  public void setHomeTitle(CharSequence homeTitle) {}

  public void setWindowTitle(CharSequence title) {}

  public abstract void setHomeEnabled(boolean state);

  public abstract void setHomeButtonEnabled(boolean state);

  /**
   * Returns null unless overridden, so callers cannot rely on getting a themed context.
   */
  public Context getThemedContext() {
    return null;
  }

  public abstract void setTitleEnabled(boolean titleEnabled);

  public abstract void setLogoEnabled(boolean logoEnabled);

  public abstract void setSplitMode(boolean splitActionBar);

  public abstract void setCustomView(View view, LayoutParams layoutParams);

  @Deprecated
  public abstract void finishAnimation();

  public void setUseAnimation(boolean use) {}

  public void dispatchMenuVisibility(boolean visible) {}

  public abstract void addTabListener(TabListener listener);

  public abstract void removeTabListener(TabListener listener);

  public void collapseAll() {}

  public boolean isCollapsible() {
    return false;
  }

  public boolean isContentVisible() {
    return false;
  }

  public abstract View getCustomView();

  public abstract int getNavigationIndex();

  public abstract void show();

  public abstract void hide();

  public abstract boolean isCustomViewShown();

  /**
   * Both key hooks default to false, which tells the caller the event was not consumed.
   */
  public boolean onKeyPress(int keyCode, KeyEvent event) {
    return false;
  }

  public boolean handleKeyEvent(KeyEvent event) {
    return false;
  }

  public boolean isOverflowing() {
    return false;
  }

  public boolean openSearch() {
    return false;
  }

  public boolean isSearchActive() {
    return false;
  }

  public void onConfigChanged(Configuration newConfig) {}

  /**
   * Returns quietly when enabled is false. When enabled is true, it always builds a message and
   * throws UnsupportedOperationException.
   */
  public void rejectIfEnabled(boolean enabled) {
    if (!enabled) {
      return;
    }
    // Decode the exception message.
    short key = (short) (PcgRandom.next() ^ 0xffffcd37);
    // Key and offset each come from PcgRandom.next() XOR a constant. The loop converts each code
    // point with the CharCodec chosen for it, adds key + index - offset, and converts the result
    // back.
    short offset = (short) (PcgRandom.next() ^ 0xffffdbf7);
    // The array is sized by char count, which is never less than the code point count, so index
    // cannot overrun. String(codes, 0, index) then uses only the filled slots.
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int index = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      codes[index] = codec.fromValue(key + index + codec.toValue(codePoint) - offset);
      index++;
    }
    String message = new String(codes, 0, index);
    throw new UnsupportedOperationException(message);
  }
}
