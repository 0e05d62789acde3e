/*
 * Holds typed references to the views of the relative_list layout: a RelativeLayout root with a
 * TextView and a ListView inside it. Callers either use an inflate overload, which inflates the
 * layout and passes the result to bind, or call bind on a view they already have. bind looks up
 * each child by id and throws a NullPointerException naming the first id it cannot find.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RelativeListBinding implements RootBinding {
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ListView listView;

  public RelativeListBinding(@NonNull RelativeLayout layout, @NonNull TextView textView,
      @NonNull ListView listView) {
    this.layout = layout;
    this.textView = textView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return layout;
  }

  @NonNull
  public static RelativeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is always false here; when the caller asks for attachment, the root is added to
    // the parent explicitly before binding.
    View root = inflater.inflate(R.layout.relative_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeListBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.textView;
      TextView textView = ViewFinder.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewFinder.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new RelativeListBinding((RelativeLayout) rootView, textView, listView);
    }
    // Reached only after a lookup returned null, so id still holds that view's id and is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    int seed;
    // The message prefix comes from TextScrambler with two shorts, and the first reduces to the
    // ScrambleSeed value XORed with a fixed constant.
    throw new NullPointerException(TextScrambler.unscramble("",
        (short) (((seed = ScrambleSeed.get()) | 0xffffac07) & (~seed | ~-21497)),
        (short) (ScrambleSeed.get() ^ 0xffffe8e1)).concat(missingId));
  }
}
