package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class ActivityLayoutBinding implements LayoutBinding {
  public final ConstraintLayout rootView;

  public final Barrier barrier;

  public final Button button;

  public final ConstraintLayout buttonLayout;

  public final LinearLayout contentLayout;

  public final ContentBinding contentBinding;

  public final ConstraintLayout containerLayout;

  public final ConstraintLayout headerLayout;

  public final ImageView imageView;

  public final LinearLayout footerLayout;

  public final Guideline guideline;

  public final ProgressBar progressBar;

  public final ConstraintLayout progressLayout;

  public final TextView progressTitle;

  public final TextView progressSubtitle;

  public final TextView titleText;

  public ActivityLayoutBinding(ConstraintLayout rootView, ImageView imageView,
      Barrier barrier, LinearLayout contentLayout, ConstraintLayout containerLayout,
      ConstraintLayout headerLayout, Button button, ConstraintLayout buttonLayout,
      ContentBinding contentBinding, LinearLayout footerLayout, Guideline guideline,
      ConstraintLayout progressLayout, TextView progressTitle, TextView progressSubtitle,
      ProgressBar progressBar, TextView titleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.barrier = barrier;
    this.contentLayout = contentLayout;
    this.containerLayout = containerLayout;
    this.headerLayout = headerLayout;
    this.button = button;
    this.buttonLayout = buttonLayout;
    this.contentBinding = contentBinding;
    this.footerLayout = footerLayout;
    this.guideline = guideline;
    this.progressLayout = progressLayout;
    this.progressTitle = progressTitle;
    this.progressSubtitle = progressSubtitle;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.logo;
      ImageView imageView = (ImageView) BindingViews.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = (Barrier) BindingViews.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) BindingViews.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.container_layout;
      ConstraintLayout containerLayout =
          (ConstraintLayout) BindingViews.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      ConstraintLayout headerLayout = (ConstraintLayout) rootView;

      id = R.id.button;
      Button button = (Button) BindingViews.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_layout;
      ConstraintLayout buttonLayout =
          (ConstraintLayout) BindingViews.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      View contentView;
      id = R.id.content;
      contentView = BindingViews.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      ContentBinding contentBinding = ContentBinding.bind(contentView);

      id = R.id.footer;
      LinearLayout footerLayout = (LinearLayout) BindingViews.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) BindingViews.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.progress_container;
      ConstraintLayout progressLayout =
          (ConstraintLayout) BindingViews.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progress_title;
      TextView progressTitle = (TextView) BindingViews.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      id = R.id.progress_subtitle;
      TextView progressSubtitle = (TextView) BindingViews.findChildViewById(rootView, id);
      if (progressSubtitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) BindingViews.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = (TextView) BindingViews.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityLayoutBinding((ConstraintLayout) rootView, imageView, barrier,
          contentLayout, containerLayout, headerLayout, button, buttonLayout, contentBinding,
          footerLayout, guideline, progressLayout, progressTitle, progressSubtitle, progressBar,
          titleText);
    }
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
        return inflate((LayoutInflater) args[0], null, false);
      case 5:
        return inflate((LayoutInflater) args[0], (ViewGroup) args[1], (Boolean) args[2]);
      default:
        return null;
    }
  }

  // Routes an operation code to the member it stands for.
  public Object dispatch(int op, Object... args) {
    switch (op % (0x866613cd ^ DispatchKey.value())) {
      case 1:
        return rootView;
      case 5160:
        return getRoot();
      default:
        return null;
    }
  }
}
