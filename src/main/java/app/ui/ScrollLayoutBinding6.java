/*
 * View binding for a scroll layout. bind looks up each child view by id under a ScrollView root
 * and keeps them in final fields, while inflate creates the layout first and then binds it. The
 * public entry points route through dispatch, and getRoot and getScrollView route through invoke;
 * in both, the branch taken is picked from the code's remainder. A failed required lookup throws
 * NullPointerException whose message ends with the missing view's resource name. The header and
 * footer layouts are optional and may be null.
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

import com.weltatro.bus.R;

public final class ScrollLayoutBinding6 implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button firstButton;

  /**
   * This field is not annotated, but bind creates an instance only after this button is found, so
   * it is non-null for instances built by bind.
   */
  public final Button secondButton;

  @NonNull
  public final View divider;

  @Nullable
  public final ConstraintLayout footerLayout;

  @Nullable
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public ScrollLayoutBinding6(@NonNull ScrollView rootView, @NonNull Button firstButton,
      Button secondButton, @NonNull TextView titleText, @NonNull ImageView iconImage,
      @NonNull View divider, @Nullable ConstraintLayout headerLayout,
      @Nullable ConstraintLayout footerLayout, @NonNull TextView subtitleText,
      @NonNull TextView bodyText, @NonNull ConstraintLayout actionLayout,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.divider = divider;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.actionLayout = actionLayout;
    this.footerText = footerText;
  }

  @Override
  public View getRoot() {
    return (View) invoke(662817);
  }

  public ScrollView getScrollView() {
    return (ScrollView) invoke(531441);
  }

  // The operation is chosen by the code's remainder against a divisor computed at runtime.
  private Object invoke(int code, Object... args) {
    switch (code % (0x866613cd ^ SlotStore.slot0())) {
      case 5160:
        return getScrollView();
      case 1:
        return rootView;
    }
    // Returns null when the remainder matches neither case, and getRoot and getScrollView then
    // return that null as-is.
    return null;
  }

  /**
   * Public entry to invoke; args are accepted, but no branch reads them.
   */
  public Object call(int code, Object... args) {
    return invoke(code, args);
  }

  public static ScrollLayoutBinding6 inflate(@NonNull LayoutInflater inflater) {
    return (ScrollLayoutBinding6) dispatch(345440, inflater);
  }

  public static ScrollLayoutBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return (ScrollLayoutBinding6) dispatch(378656, inflater, parent, Boolean.valueOf(attachToParent));
  }

  public static ScrollLayoutBinding6 bind(@NonNull View rootView) {
    return (ScrollLayoutBinding6) dispatch(338796, rootView);
  }

  // The operation is chosen by the code's remainder against a divisor computed at runtime.
  public static Object dispatch(int code, Object... args) {
    switch (code % (0x866613cd ^ SlotStore.slot0())) {
      case 4:
        // Delegates to the three-argument inflate with no parent and no attaching, which goes back
        // through dispatch.
        return inflate((LayoutInflater) args[0], null, false);
      case 5: {
        LayoutInflater inflater = (LayoutInflater) args[0];
        ViewGroup parent = (ViewGroup) args[1];
        boolean attachToParent = (Boolean) args[2];
        // The layout is always inflated with attach set to false. Inflating with attach set to
        // true would return the parent rather than the new view, so bind would receive the wrong
        // root. The parent is still passed so that it can supply layout params.
        View view = inflater.inflate(LayoutIds9.scrollLayout, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
          parent.addView(view);
        }
        return bind(view);
      }
      case 3: {
        View rootView = (View) args[0];
        // viewId is updated before each required lookup, so on any failure it holds the id of the
        // view that was missing.
        int viewId = R.id.first_button;
        Button firstButton = (Button) ViewFinder.findView(rootView, viewId);
        if (firstButton != null) {
          viewId = R.id.second_button;
          Button secondButton = (Button) ViewFinder.findView(rootView, viewId);
          if (secondButton != null) {
            viewId = R.id.titleText;
            TextView titleText = (TextView) ViewFinder.findView(rootView, viewId);
            if (titleText != null) {
              viewId = R.id.iconImageId;
              ImageView iconImage = (ImageView) ViewFinder.findView(rootView, viewId);
              if (iconImage != null) {
                viewId = R.id.dividerId;
                View divider = ViewFinder.findView(rootView, viewId);
                if (divider != null) {
                  // The header and footer layouts are looked up without a null check and without
                  // updating viewId, so they may be absent and never cause the exception.
                  ConstraintLayout headerLayout = (ConstraintLayout) ViewFinder.findView(rootView,
                      R.id.headerLayoutId);
                  ConstraintLayout footerLayout = (ConstraintLayout) ViewFinder.findView(rootView,
                      R.id.footerLayoutId);
                  viewId = R.id.subtitleTextId;
                  TextView subtitleText = (TextView) ViewFinder.findView(rootView, viewId);
                  if (subtitleText != null) {
                    viewId = R.id.bodyTextId;
                    TextView bodyText = (TextView) ViewFinder.findView(rootView, viewId);
                    if (bodyText != null) {
                      viewId = R.id.actionLayoutId;
                      ConstraintLayout actionLayout = (ConstraintLayout) ViewFinder.findView(rootView,
                          viewId);
                      if (actionLayout != null) {
                        viewId = R.id.footerTextId;
                        TextView footerText = (TextView) ViewFinder.findView(rootView, viewId);
                        if (footerText != null) {
                          // rootView is cast to ScrollView here, so a root of any other type
                          // throws ClassCastException even when every child was found.
                          return new ScrollLayoutBinding6(
                              (ScrollView) rootView,
                              firstButton,
                              secondButton,
                              titleText,
                              iconImage,
                              divider,
                              headerLayout,
                              footerLayout,
                              subtitleText,
                              bodyText,
                              actionLayout,
                              footerText);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        // Reached only when a required view is null; getResourceName turns the last looked-up id
        // into its full resource name for the message.
        final String resourceName = rootView.getResources().getResourceName(viewId);
        long seed;
        // The short key passed to decodeString is the generator's next state XOR 0x7090, written
        // as two masked terms and truncated to 16 bits.
        throw new NullPointerException(RuntimeChecks.decodeString("",
            (short) (~28816 & (seed = SeedGenerator2.nextState()) | ~seed & 0x7090)).concat(resourceName));
      }
    }
    // Any other remainder gives null, so inflate and bind then return null.
    return null;
  }
}
