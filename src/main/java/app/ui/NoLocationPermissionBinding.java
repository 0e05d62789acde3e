/*
 * View binding for the no_location_permission layout, holding the ScrollView root and ten child
 * views. The static bind path looks each child up by resource id and throws NullPointerException
 * naming the first missing required view. The inflate path inflates the layout, optionally adds it
 * to a parent, then binds it. Both instance and static work run through switch-based dispatchers
 * whose divisor is derived from a runtime seed, so each public method's request code selects a
 * case only through its remainder.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;
import com.weltatro.bus.R;
import vh.CharCodec;

public final class NoLocationPermissionBinding implements ViewBinding
{

  @NonNull
  public final ScrollView root;

  @NonNull
  public final Button button;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView footerView;

  public NoLocationPermissionBinding(@NonNull ScrollView rootView, @NonNull TextView titleView, @NonNull TextView descriptionView, @NonNull Guideline guideline,
      @NonNull ConstraintLayout container, @NonNull MaterialCardView card, @NonNull TextView subtitleView, @NonNull Button button, @NonNull TextView primaryText, @NonNull TextView secondaryText,
      @NonNull TextView footerView)
  {
    this.root = rootView;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.guideline = guideline;
    this.container = container;
    this.card = card;
    this.subtitleView = subtitleView;
    this.button = button;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.footerView = footerView;
  }

  /**
   * Instance dispatcher: case 1 returns the stored root and case 5160 goes through getScrollRoot;
   * any other remainder yields null.
   */
  private Object dispatch(int requestCode, Object... intArray)
  {
    switch (requestCode % (0x866613cd ^ SlotStore.seedValue()))
    {
    case 1:
      return this.root;
    case 5160:
      return getScrollRoot();
    default:
      return null;
    }
  }

  /**
   * Static dispatcher: case 3 binds an existing view, case 4 inflates without a parent and case 5
   * inflates into an optional parent.
   */
  public static Object staticDispatch(int requestCode, Object... intArray)
  {
    switch (requestCode % (0x866613cd ^ SlotStore.seedValue()))
    {
    case 3:
    {
      View p0 = (View) intArray[0];
      View view = p0;
      int id;
      // Every failed lookup breaks out of this labelled block with id still holding the id of the
      // view just searched, so the code after the block can name that view.
      missingView:
      {
        // The assignment inside the call keeps id current for the error message if this lookup
        // fails.
        TextView titleView = (TextView) ViewFinder.findChildViewById(view, id = R.id.title);
        if (titleView == null)
        {
          break missingView;
        }
        TextView descriptionView = (TextView) ViewFinder.findChildViewById(view, id = R.id.description);
        if (descriptionView == null)
        {
          break missingView;
        }
        // This lookup is not null-checked and does not update id, so a missing guideline does not
        // reach the error path and null is passed to the constructor.
        Guideline guideline = (Guideline) ViewFinder.findChildViewById(view, R.id.guideline);
        id = R.id.container;
        ConstraintLayout container = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
        if (container == null)
        {
          break missingView;
        }
        id = R.id.card;
        MaterialCardView card = (MaterialCardView) ViewFinder.findChildViewById(view, id);
        if (card == null)
        {
          break missingView;
        }
        id = R.id.subtitle;
        TextView subtitleView = (TextView) ViewFinder.findChildViewById(view, id);
        if (subtitleView == null)
        {
          break missingView;
        }
        id = R.id.button;
        Button button = (Button) ViewFinder.findChildViewById(view, id);
        if (button == null)
        {
          break missingView;
        }
        id = R.id.primary_text;
        TextView primaryText = (TextView) ViewFinder.findChildViewById(view, id);
        if (primaryText == null)
        {
          break missingView;
        }
        id = R.id.secondary_text;
        TextView secondaryText = (TextView) ViewFinder.findChildViewById(view, id);
        if (secondaryText == null)
        {
          break missingView;
        }
        id = R.id.footer;
        TextView footerView = (TextView) ViewFinder.findChildViewById(view, id);
        if (footerView == null)
        {
          break missingView;
        }
        // The root itself is cast, so a view that is not a ScrollView throws ClassCastException
        // here even after all children were found.
        ScrollView rootView = (ScrollView) view;
        return new NoLocationPermissionBinding(rootView, titleView, descriptionView, guideline, container, card, subtitleView, button, primaryText, secondaryText, footerView);
      }
      // A required child view is missing: fail with its resource name.
      String resourceName = view.getResources().getResourceName(id);
      // Builds the message prefix from an encoded literal. Each code point is shifted back by a
      // key taken cyclically from KeyedDecoder.keys, XORed with count times step plus base, where
      // step and base are seed-derived.
      short base = (short) (SlotStore.seedValue() ^ 0xe22);
      short step = (short) (SlotStore.seedValue() ^ 0x798a);
      int[] codes = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int count = 0;
      while (reader.hasNext())
      {
        int codePoint = reader.nextCodePoint();
        CharCodec codec = CharCodec.forChar(codePoint);
        short key = (short) KeyedDecoder.keys[count % KeyedDecoder.keys.length];
        codes[count] = codec.fromIndex(codec.toIndex(codePoint) - (key ^ (count * step + base)));
        count++;
      }
      // The resource name of the missing view is appended after the decoded prefix.
      String message = new String(codes, 0, count).concat(resourceName);
      throw new NullPointerException(message);
    }
    case 4:
      // Delegates to the three-argument inflate with no parent and no attaching, so the resulting
      // binding's root is detached.
      return inflate((LayoutInflater) intArray[0], null, false);
    case 5:
    {
      LayoutInflater p0 = (LayoutInflater) intArray[0];
      ViewGroup p1 = (ViewGroup) intArray[1];
      boolean p2 = (Boolean) intArray[2];
      // Inflation always passes attachToRoot false so that p1 only supplies layout parameters;
      // attaching is done explicitly below. If p2 is true, p1 must be non-null or addView throws.
      View root = p0.inflate(R.layout.no_location_permission, p1, false);
      if (p2)
      {
        p1.addView(root);
      }
      // The inflated view is then bound by the same lookups as bind, so a malformed layout fails
      // here with the same NullPointerException.
      return NoLocationPermissionBinding.bind(root);
    }
    default:
      return null;
    }
  }

  /**
   * Returns the stored root when request code 59788 reaches the case that returns it, cast to
   * ScrollView.
   */
  public ScrollView getScrollRoot()
  {
    return ((ScrollView) dispatch(59788));
  }

  @NonNull
  @Override
  public View getRoot()
  {
    // Returns whatever the instance dispatcher yields for 609673, cast to View.
    return ((View) dispatch(609673));
  }

  @NonNull
  public static NoLocationPermissionBinding bind(@NonNull View rootView)
  {
    // The result is whatever staticDispatch returns for 252437 with the view as its argument, cast
    // to the binding type.
    return (NoLocationPermissionBinding) staticDispatch(252437, rootView);
  }

  @NonNull
  public static NoLocationPermissionBinding inflate(@NonNull LayoutInflater inflater)
  {
    // Single-argument form that goes through staticDispatch, which can route to the three-argument
    // inflate with a null parent.
    return (NoLocationPermissionBinding) staticDispatch(73077, inflater);
  }

  @NonNull
  public static NoLocationPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Boxes attachToParent as a Boolean, which the inflating case unboxes; parent may be null only
    // when attachToParent is false.
    return (NoLocationPermissionBinding) staticDispatch(219224, inflater, parent, attachToParent);
  }

  public Object invokeDispatch(int requestCode, Object... argArray)
  {
    return dispatch(requestCode, argArray);
  }
}
