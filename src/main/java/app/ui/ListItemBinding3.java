/*
 * Binds the child views of a list-item layout to typed fields. The static bind and inflate
 * methods, and the instance getRoot and getRootLayout, each pass a fixed selector to a dispatcher.
 * The dispatcher picks a case by the selector modulo a key computed at runtime, and a selector
 * matching no case yields null. The binding case finds four children by id and uses the root view
 * itself as both rootLayout and content.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/** View binding for the list item layout. */
public final class ListItemBinding3 implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public ListItemBinding3(
      @NonNull LinearLayout rootView, @NonNull LinearLayout iconRoot1,
      @NonNull ImageView icon, @NonNull LinearLayout content,
      @NonNull TextView title, @NonNull TextView subtitle) {
    // The constructor keeps whatever views it is handed; it performs no lookups or checks.
    this.rootLayout = rootView;
    this.iconLayout = iconRoot1;
    this.icon = icon;
    this.content = content;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  public View getRoot() {
    return (View) invokeInstance(151306);
  }

  // Instance-side dispatcher; the selector is reduced modulo a runtime key.
  private Object invokeInstance(int id, Object... args) {
    // The divisor comes from KeySeed on each call, so which case a selector reaches depends on
    // that value.
    switch (id % (0x866613cd ^ KeySeed.get())) {
      case 1:
        return rootLayout;
      case 5160:
        return getRootLayout();
    }

    return null;
  }

  /**
   * Public entry to the instance dispatcher, passing the selector and arguments through unchanged.
   */
  public Object call(int id, Object... args) {
    return invokeInstance(id, args);
  }

  public static Object invoke(int id, Object... args) {
    switch (id % (0x866613cd ^ KeySeed.get())) {
      case 3: {
        // Children are looked up in the order iconRoot, icon, title, subtitle; the first one not
        // found stops the chain.
        View rootView = (View) args[0];
        int res = ViewIds.iconRoot;
        LinearLayout iconRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, res);

        if (iconRoot != null) {
          res = ViewIds.icon;
          ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, res);

          if (icon != null) {
            // The root view must itself be a LinearLayout; any other root fails this cast with a
            // ClassCastException.
            LinearLayout content = (LinearLayout) rootView;
            res = ViewIds.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, res);

            if (title != null) {
              res = ViewIds.subtitle;
              TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, res);

              if (subtitle != null) {
                return new ListItemBinding3(content, iconRoot, icon, content, title, subtitle);
              }
            }
          }
        }
        // res still holds the id of the lookup that failed, so its resource name identifies the
        // missing view in the exception.
        String resourceName = rootView.getResources().getResourceName(res);
        short key = (short) (TagSeed.get() ^ 0xffffded7);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
          int cp = reader.next();
          CharTable table = CharTable.of(cp);
          chars[n] = table.fromOrdinal(key + key + key + n + table.toOrdinal(cp));
          n++;
        }
        throw new NullPointerException(new String(chars, 0, n).concat(resourceName));
      }

      case 4: {
        LayoutInflater inflater1 = (LayoutInflater) args[0];
        // With a null parent and no attach, the inflated root gets no layout params from a parent.
        return inflate(inflater1, null, false);
      }

      case 5: {
        LayoutInflater inflater = (LayoutInflater) args[0];
        ViewGroup parent = (ViewGroup) args[1];
        boolean attachToParent = (Boolean) args[2];
        // Inflating with false lets parent supply layout params without attaching; addView
        // attaches afterwards only when asked, and the result is then bound.
        View root = inflater.inflate(LayoutIds.listItem, parent, false);

        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
      }
    }

    return null;
  }

  @NonNull
  public LinearLayout getContent() {
    return content;
  }

  @NonNull
  public ImageView getIcon() {
    return icon;
  }

  @NonNull
  public TextView getTitle() {
    return title;
  }

  @NonNull
  public TextView getSubtitle() {
    return subtitle;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return (LinearLayout) invokeInstance(538084);
  }

  @NonNull
  public static ListItemBinding3 bind(@NonNull View rootView) {
    return (ListItemBinding3) invoke(26575, rootView);
  }

  @NonNull
  public static ListItemBinding3 inflate(@NonNull LayoutInflater inflater) {
    return (ListItemBinding3) invoke(192651, inflater);
  }

  @NonNull
  public static ListItemBinding3 inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                         boolean attachToParent) {
    return (ListItemBinding3) invoke(298940, inflater, parent, attachToParent);
  }
}
