/*
 * Holds typed references to the views of the scroll_linear layout: a ScrollView root with a
 * LinearLayout, a button and two text views. Both inflate overloads end in bind, which looks up
 * the required children by id and fails with a NullPointerException naming the first one missing.
 * The message prefix is rebuilt code point by code point from ScrambleKey values, with additions
 * written as bitwise carry loops.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatro.bus.R;

public final class ScrollLinearBinding implements ViewBinding {
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * bind passes the root view for this field as well, so it is the same object as scrollView.
   */
  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final LinearLayout linearLayout;

  public ScrollLinearBinding(@NonNull ScrollView scrollView, @NonNull Button button,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull ScrollView scrollView2,
      @NonNull LinearLayout linearLayout) {
    this.scrollView = scrollView;
    this.button = button;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.scrollView2 = scrollView2;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return scrollView;
  }

  @NonNull
  public static ScrollLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scroll_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollLinearBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This order decides which id the message names when several views are missing.
      id = R.id.linearButton;
      Button button = ViewFinder.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.linearText1;
      TextView textView1 = ViewFinder.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.linearText2;
      TextView textView2 = ViewFinder.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast happens before the linearLayout lookup, so a root that is not a ScrollView throws
      // ClassCastException even when linearLayout is also missing.
      ScrollView scrollView2 = (ScrollView) rootView;

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewFinder.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      return new ScrollLinearBinding(scrollView2, button, textView1, textView2,
          scrollView2, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Rebuilds the scrambled message prefix one code point at a time.
    int keySource = ScrambleKey.get();
    // key reduces to the complement of keySource XOR a fixed constant, and step reduces to
    // stepSource XOR another constant.
    short key = (short) (~-18119 & keySource | ~keySource & ~0x46c6);
    int stepSource = ScrambleKey.get();
    short step = (short) ((stepSource | 0xffffc361) & (~stepSource | ~-15519));
    int[] chars = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int length = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      GlyphCodec codec = GlyphCodec.of(codePoint);
      int offset = codec.decode(codePoint);
      // This loop adds length to key: XOR gives the sum without carries and AND shifted left gives
      // the carries. For key 5 and length 3 the steps are 6 with carry 2, then 4 with carry 4,
      // then 0 with carry 8, then 8.
      int sum = key;
      int carry = length;
      while (carry != 0) {
        int partial = sum ^ carry;
        carry = (sum & carry) << 1;
        sum = partial;
      }
      // (sum & offset) + (sum | offset) equals sum + offset, so the encoded value is key +
      // position + offset − step.
      chars[length] = codec.encode((sum & offset) + (sum | offset) - step);
      // The same carry loop adds 1 to length.
      int increment = 1;
      while (increment != 0) {
        int incremented = length ^ increment;
        increment = (length & increment) << 1;
        length = incremented;
      }
    }
    String message = new String(chars, 0, length).concat(missingId);
    throw new NullPointerException(message);
  }
}
