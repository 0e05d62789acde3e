/*
 * Hands out a LayoutInflater for the context, switching to one bound to a different theme after
 * setTheme and back to the base one when cleared.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;

public final class ThemedInflater {
  public final Context context;
  public final LayoutInflater baseInflater;
  public LayoutInflater themedInflater;

  public ThemedInflater(Context context) {
    this.context = context;
    this.baseInflater = LayoutInflater.from(context);
  }

  public LayoutInflater getInflater() {
    return themedInflater != null ? themedInflater : baseInflater;
  }

  public void setTheme(Resources.Theme theme) {
    // A null theme clears the override; getInflater then uses the base inflater while getTheme
    // reports null.
    if (theme == null) {
      themedInflater = null;
    } else if (theme.equals(context.getTheme())) {
      themedInflater = baseInflater;
    } else {
      Context themedContext = new ThemedContext(context, theme);
      themedInflater = LayoutInflater.from(themedContext);
    }
  }

  public Resources.Theme getTheme() {
    return themedInflater == null ? null : themedInflater.getContext().getTheme();
  }
}
