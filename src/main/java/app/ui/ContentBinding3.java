/*
 * Holds typed references to the views of the content layout and creates them by inflating or
 * binding. The static inflate and bind entry points and the instance getters pass an operation
 * code to a dispatch method. That method picks a branch by the remainder of the code modulo a
 * divisor derived from SlotStore.current(), and a code that matches no branch yields null. Binding
 * looks up twelve child views by id and throws a NullPointerException naming the first one it
 * cannot find.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContentBinding3 implements ViewBinding {
  public final Button actionButton;

  public final LinearLayoutCompat buttons;

  public final ImageView close;

  public final Button secondaryButton;

  public final TextView footer;

  public final View divider;

  public final ConstraintLayout root;

  public final View spacer;

  public final TextView subtitle;

  public final TextView message;

  public final ImageView icon;

  public final ScrollView scrollView;

  public final TextView title;

  public ContentBinding3(ScrollView rootView, TextView title,
      ImageView icon, View divider, View spacer,
      Button actionButton, ImageView close, LinearLayoutCompat buttons,
      ConstraintLayout root, TextView subtitle, TextView message,
      Button secondaryButton, TextView footer) {
    // The outermost view is kept apart from the root field, which is an inner ConstraintLayout
    // found by id.
    this.scrollView = rootView;
    this.title = title;
    this.icon = icon;
    this.divider = divider;
    this.spacer = spacer;
    this.actionButton = actionButton;
    this.close = close;
    this.buttons = buttons;
    this.root = root;
    this.subtitle = subtitle;
    this.message = message;
    this.secondaryButton = secondaryButton;
    this.footer = footer;
  }

  /**
   * The cast passes a null result through and throws ClassCastException if the selected branch
   * returns anything other than a ContentBinding3.
   */
  public static ContentBinding3 bind(View view) {
    return (ContentBinding3) dispatchStatic(338796, view);
  }

  private Object dispatchScroll(int i, Object ... args) {
    Object result = null;
    // Because the divisor is read from SlotStore.current() on every call, the same op can select a
    // different case if that value changes; an unmatched remainder returns null.
    switch (i % (0x866613CD ^ SlotStore.current())) {
      case 5160:
        // This branch calls getScrollView, which dispatches again with its own op, so what comes
        // back depends on where that op lands.
        result = (Object) this.getScrollView();
        break;
      case 1:
        result = (Object) this.scrollView;
        break;
    }
    return result;
  }

  public static ContentBinding3 inflate(LayoutInflater inflater) {
    return (ContentBinding3) dispatchStatic(292296, inflater);
  }

  public static ContentBinding3 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return (ContentBinding3) dispatchStatic(411871, inflater, parent, attachToParent);
  }

  public static Object dispatchStatic(int op, Object ... args) {
    Object result = null;
    switch (op % (0x866613CD ^ SlotStore.current())) {
      case 4:
        // Delegates to the three-argument form with no parent and no attachment, so the layout is
        // inflated standalone.
        result = inflate((LayoutInflater) args[0], null, false);
        break;
      case 5: {
        LayoutInflater layoutInflater = (LayoutInflater) args[0];
        ViewGroup parent = (ViewGroup) args[1];
        boolean attachToParent = (boolean) args[2];
        // Inflating with attach set to false makes inflate return the layout's own top view rather
        // than the parent, which is what bind needs; attaching is done by hand below. If
        // attachToParent is true, parent must not be null, or addView throws.
        View root = layoutInflater.inflate(R.layout.content, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        result = bind(root);
        break;
      }
      case 3: {
        // args[0] must be the inflated layout's top view, since every lookup searches it by id.
        View rootView = (View) args[0];

        // id of the first child view that could not be found
        int missingId;

        // A failed lookup records its id and breaks out of this block, so only the first missing
        // view is reported and the later lookups are skipped.
        missingView: {
          // 1. title
          TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
          if (title == null) {
            missingId = R.id.title;
            break missingView;
          }

          // 2. icon
          ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
          if (icon == null) {
            missingId = R.id.icon;
            break missingView;
          }

          // 3. divider
          View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
          if (divider == null) {
            missingId = R.id.divider;
            break missingView;
          }

          // 4. spacer
          View spacer = ViewBindings.findChildViewById(rootView, R.id.spacer);
          if (spacer == null) {
            missingId = R.id.spacer;
            break missingView;
          }

          // 5. actionButton
          Button actionButton = (Button) ViewBindings.findChildViewById(rootView, R.id.actionButton);
          if (actionButton == null) {
            missingId = R.id.actionButton;
            break missingView;
          }

          // 6. close
          ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close);
          if (close == null) {
            missingId = R.id.close;
            break missingView;
          }

          // 7. buttons
          LinearLayoutCompat buttons = (LinearLayoutCompat)
              ViewBindings.findChildViewById(rootView, R.id.buttons);
          if (buttons == null) {
            missingId = R.id.buttons;
            break missingView;
          }

          // 8. root
          ConstraintLayout root = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.root);
          if (root == null) {
            missingId = R.id.root;
            break missingView;
          }

          // 9. subtitle
          TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitle);
          if (subtitle == null) {
            missingId = R.id.subtitle;
            break missingView;
          }

          // 10. message
          TextView message = (TextView) ViewBindings.findChildViewById(rootView, R.id.message);
          if (message == null) {
            missingId = R.id.message;
            break missingView;
          }

          // 11. secondaryButton
          Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, R.id.secondaryButton);
          if (secondaryButton == null) {
            missingId = R.id.secondaryButton;
            break missingView;
          }

          // 12. footer
          TextView footer = (TextView) ViewBindings.findChildViewById(rootView, R.id.footer);
          if (footer == null) {
            missingId = R.id.footer;
            break missingView;
          }
          // The top view is cast to ScrollView, so binding a layout whose top view is another type
          // throws ClassCastException.
          result = new ContentBinding3((ScrollView) rootView, title, icon, divider, spacer, actionButton, close,
              buttons, root, subtitle, message, secondaryButton, footer);
          return result;
        }

        // Reached only through a break; getResourceName turns the missing id into its full
        // resource name for the error text.
        String resourceName = rootView.getResources().getResourceName(missingId);
        int seed = SeedSource.nextSeed();
        short mask = (short) (~-19372 & seed | ~seed & ~0x4BAB);
        String encoded = "";
        int decoded[] = new int[encoded.length()];
        StringCursor iter = new StringCursor(encoded);
        int index = 0;
        while (iter.hasNext()) {
          int point = iter.nextCodePoint();
          CharDecoder decoder = CharDecoder.forCodePoint(point);
          int val = decoder.getValue(point);
          short keys = StringCrypt.keys[index % StringCrypt.keys.length];
          // (mask & index) + (mask | index) equals mask + index, and the and/or/not expression on
          // the next line is an XOR, so each code point is reduced by keys ^ (mask + index).
          int combined = (mask & index) + (mask | index);
          decoded[index] = decoder.adjust(val - (~combined & keys | ~keys & combined));
          index += 1;
        }
        String str = new String(decoded, 0, index);
        // The message is the decoded prefix followed by the resource name, so this branch throws
        // rather than return a binding with missing views.
        throw new NullPointerException(str.concat(resourceName));
      }
      default:
        return result;
    }
    return result;
  }

  public ScrollView getScrollView() {
    // The result depends on which dispatchScroll branch this fixed op selects, and it is null if
    // none matches.
    return (ScrollView) dispatchScroll(132861);
  }

  @Override
  public View getRoot() {
    // Uses the same dispatcher as getScrollView with its own op and casts the result to View.
    return (View) dispatchScroll(124734);
  }

  /**
   * Forwards any op and its arguments unchanged; dispatchScroll does not read the arguments.
   */
  public Object dispatch(int op, Object ... args) {
    return dispatchScroll(op, args);
  }
}
