/*
 * Finds the child views of the inflated activity_layout by resource id and holds them in final
 * fields for the screen that uses the layout. inflate creates the view tree and then always hands
 * it to bind, which looks up every required child and builds the binding only when all of them are
 * present. If any lookup fails, bind throws with the missing id's resource name instead of
 * returning a partly filled binding. dispatchStatic and dispatch reach the same factories and the
 * root through numeric codes.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.weltatro.bus.R;

/**
 * Binding of the activation waiting screen (layout activity_layout): the waiting part (headerLayout with its
 * hintText), the result's icon (closeButton), texts (footerLayout, containerLayout in progressLayout), the
 * failure's part (contentLayout with backButton) and the success's part (contentBinding).
 */
public final class ActivityLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button backButton;

  public final ImageView closeButton;

  public final LinearLayout contentLayout;

  public final ContentBinding contentBinding;

  public final TextView containerLayout;

  public final LinearLayout headerLayout;

  public final TextView footerLayout;

  public final TextView hintText;

  public final LinearLayout progressLayout;

  public ActivityLayoutBinding(ConstraintLayout rootView, ImageView closeButton,
      LinearLayout contentLayout, TextView containerLayout, LinearLayout headerLayout, Button backButton,
      ContentBinding contentBinding, TextView footerLayout, LinearLayout progressLayout, TextView hintText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.containerLayout = containerLayout;
    this.headerLayout = headerLayout;
    this.backButton = backButton;
    this.contentBinding = contentBinding;
    this.footerLayout = footerLayout;
    this.progressLayout = progressLayout;
    this.hintText = hintText;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast from the inflated root.
    return rootView;
  }

  public static ActivityLayoutBinding inflate(LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching, so the root gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  public static ActivityLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the root itself below; the
    // parent is still passed so the root's layout parameters are generated for it. A null parent
    // with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLayoutBinding bind(View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so when any check breaks out of this
    // block, id still names the view that was missing. Field names don't follow the ids:
    // closeButton is R.id.logo, containerLayout is R.id.progress_subtitle, headerLayout is
    // R.id.progress_bar, backButton is R.id.button, footerLayout is R.id.title, and hintText is
    // R.id.progress_title.
    missingId: {
      id = R.id.logo;
      ImageView closeButton = ViewFinder.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.progress_subtitle;
      TextView containerLayout = ViewFinder.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearLayout headerLayout = ViewFinder.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.button;
      Button backButton = ViewFinder.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      View contentView;
      id = R.id.content;
      contentView = ViewFinder.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      // The nested binding is built only after the content view is known to exist, so
      // ContentBinding.bind never receives null from this method.
      ContentBinding contentBinding = ContentBinding.bind(contentView);

      id = R.id.title;
      TextView footerLayout = ViewFinder.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.progress_container;
      LinearLayout progressLayout = ViewFinder.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progress_title;
      TextView hintText = ViewFinder.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLayoutBinding((ConstraintLayout) rootView, closeButton, contentLayout,
          containerLayout, headerLayout, backButton, contentBinding, footerLayout, progressLayout, hintText);
    }
    // The resource name of the missing id is appended to the decoded prefix, so the message
    // identifies which required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    int seed;
    throw new NullPointerException(StringCipher.decode("",
        (short) (~-5917 & (seed = CipherSeed.get()) | ~seed & ~0x171c)).concat(missingId));
  }

  // Routes an operation code to the static member it stands for.
  public static Object dispatchStatic(int op, Object... args) {
    switch (op % (0x866613cd ^ DispatchKey.value())) {
      case 3:
        return bind((View) args[0]);
      case 4:
        // Code 4 matches the single-argument inflate, with no parent and no attaching.
        return inflate((LayoutInflater) args[0], null, false);
      case 5:
        // Unboxing args[2] throws NullPointerException if the caller passes null for the attach
        // flag.
        return inflate((LayoutInflater) args[0], (ViewGroup) args[1], (Boolean) args[2]);
      default:
        return null;
    }
  }

  // Routes an operation code to the member it stands for.
  public Object dispatch(int op, Object... args) {
    switch (op % (0x866613cd ^ DispatchKey.value())) {
      case 1:
        // Codes 1 and 5160 both yield the root view, once read from the field directly and once
        // through getRoot.
        return rootView;
      case 5160:
        return getRoot();
      default:
        return null;
    }
  }
}
