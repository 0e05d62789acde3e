/*
 * Holds typed references to the views of the scroll_layout layout: a ScrollView root containing
 * buttons, text views, an image, two ConstraintLayouts and an optional Guideline. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order. Every child except the
 * guideline is required, and the first missing one stops the search. A missing view produces a
 * NullPointerException whose text is a scrambled prefix followed by that view's resource name. The
 * prefix is rebuilt one code point at a time from ScrambleKey values with GlyphCodec.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.weltatro.bus.R;

public final class ScrollLayoutBinding5 implements ViewBinding {
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView textView1;

  /**
   * This is the only child that may be null, because bind does not require it.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final Button button2;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  public ScrollLayoutBinding5(@NonNull ScrollView scrollView, @NonNull Button button,
      @NonNull TextView textView1, @Nullable Guideline guideline, @NonNull ImageView imageView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull ConstraintLayout constraintLayout2,
      @NonNull TextView textView4, @NonNull Button button2, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8) {
    this.scrollView = scrollView;
    this.button = button;
    this.textView1 = textView1;
    this.guideline = guideline;
    this.imageView = imageView;
    this.constraintLayout = constraintLayout;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.constraintLayout2 = constraintLayout2;
    this.textView4 = textView4;
    this.button2 = button2;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return scrollView;
  }

  @NonNull
  public static ScrollLayoutBinding5 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollLayoutBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; a requested attachment is done explicitly
    // before binding.
    View root = inflater.inflate(R.layout.scroll_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollLayoutBinding5 bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the message names the first
      // one in this sequence.
      id = R.id.button;
      Button button = ViewFinder.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewFinder.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // This lookup has no null check and does not update id, so a missing guideline leaves the
      // field null instead of throwing.
      Guideline guideline = ViewFinder.findChildViewById(rootView, R.id.guideline);

      id = R.id.imageView;
      ImageView imageView = ViewFinder.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewFinder.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewFinder.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewFinder.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewFinder.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewFinder.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewFinder.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewFinder.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewFinder.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewFinder.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewFinder.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so a layout whose root is not a ScrollView
      // throws ClassCastException here, after every child lookup has succeeded.
      ScrollView scrollView = (ScrollView) rootView;

      return new ScrollLayoutBinding5(scrollView, button, textView1, guideline, imageView,
          constraintLayout, textView2, textView3, constraintLayout2, textView4, button2, textView5,
          textView6, textView7, textView8);
    }
    // id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Rebuilds the scrambled message prefix one code point at a time.
    short key = (short) (ScrambleKey.get() ^ 0xfffffbd2);
    short step = (short) (ScrambleKey.get() ^ 0xffffda32);
    // The array has one slot per char of the input, which is enough because a string never has
    // more code points than chars.
    int[] chars = new int[""
        .length()];
    CodePointReader reader = new CodePointReader("");
    int length = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      GlyphCodec codec = GlyphCodec.of(codePoint);
      int offset = codec.decode(codePoint);
      // shift grows by step at each position; with step 3 it is 0, 3, 6 for the first three code
      // points.
      int shift = length * step;
      // The expression reduces to key XOR shift; for example key 5 and shift 3 give 6, which is
      // added to offset and then encoded by the same codec.
      chars[length] = codec.encode((~key & shift | ~shift & key) + offset);
      length++;
    }
    // Only the first length slots are used, since a surrogate pair fills two chars but only one
    // slot.
    String message = new String(chars, 0, length).concat(missingId);
    throw new NullPointerException(message);
  }
}
