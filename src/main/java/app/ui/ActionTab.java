/*
 * Abstract contract for a tab entry. Subclasses supply its icon, text, tag, custom view, content
 * description, position and change listener, and carry out selection. Every setter returns
 * ActionTab, so calls can be chained on one instance.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

@Deprecated
abstract public class ActionTab {
  public ActionTab() {}

  /**
   * Fixed at -1, a value that no zero-based index can take.
   */
  public static final int INVALID_POSITION = -1;

  public abstract Drawable getIcon();

  public abstract int getPosition();

  public abstract CharSequence getText();

  public abstract Object getTag();

  public abstract ActionTab setCustomView(View customView);

  public abstract ActionTab setCustomView(int customResId);

  public abstract View getCustomView();

  public abstract void select();

  public abstract ActionTab setContentDescription(CharSequence contentDesc);

  public abstract CharSequence getContentDescription();

  public abstract ActionTab setOnTabChangeListener(OnTabChangeListener actionTabChangeListener);

  public abstract ActionTab setTag(Object object);

  public abstract ActionTab setIcon(Drawable icon);

  public abstract ActionTab setIcon(int resId);

  public abstract ActionTab setText(CharSequence text);

  public abstract ActionTab setText(int resId);

  public abstract ActionTab setPosition(int position);
}
