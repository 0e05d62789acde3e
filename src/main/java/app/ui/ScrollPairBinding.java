/*
 * Holds typed references to the views of the scroll_pair layout: a ScrollView root with a button
 * and three text views. Both inflate overloads end in bind, which looks up each required child by
 * id and throws a NullPointerException with a scrambled prefix and the resource name of the first
 * view it cannot find.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ScrollPairBinding implements RootBinding {
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * bind fills this field with the root view too, so it refers to the same object as scrollView.
   */
  @NonNull
  public final ScrollView scrollView2;

  public ScrollPairBinding(@NonNull ScrollView scrollView, @NonNull Button button,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull ScrollView scrollView2) {
    this.scrollView = scrollView;
    this.button = button;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.scrollView2 = scrollView2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return scrollView;
  }

  @NonNull
  public static ScrollPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so the inflater only uses the parent for
    // layout params.
    View root = inflater.inflate(R.layout.scroll_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollPairBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so the first missing view in this sequence is the one reported.
      id = R.id.pairButton;
      Button button = ViewFinder.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.pairText1;
      TextView textView1 = ViewFinder.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.pairText2;
      TextView textView2 = ViewFinder.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.pairText3;
      TextView textView3 = ViewFinder.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root of another type throws ClassCastException
      // after all children are found.
      ScrollView scrollView2 = (ScrollView) rootView;

      return new ScrollPairBinding((ScrollView) rootView, button, textView1, textView2, textView3,
          scrollView2);
    }
    // id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    int seed;
    // LabelScrambler receives two shorts: the first is a ScrambleSeed value XORed with a constant,
    // and the second reduces to the complement of a seed value XORed with another constant.
    throw new NullPointerException(LabelScrambler.unscramble("",
        (short) (ScrambleSeed.get() ^ 0xffffeb72),
        (short) (~-2901 & (seed = ScrambleSeed.get()) | ~seed & ~0xb54)).concat(missingId));
  }
}
