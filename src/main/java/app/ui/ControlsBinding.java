/*
 * Holds typed references to the views of the controls layout and builds them by lookup under a
 * root view. inflate always inflates without attaching and then adds the root to parent itself
 * when asked, so parent must be non-null in that case; both inflate paths end in bind. bind looks
 * each child up by id and throws a NullPointerException naming the first missing required view,
 * while footerId and secondaryLayoutId may be null. getRoot returns the root ConstraintLayout.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.weltatro.bus.R;

public final class ControlsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView arrowId;

  @NonNull
  public final ConstraintLayout contentId;

  @NonNull
  public final View dividerId;

  @Nullable
  public final ConstraintLayout footerId;

  @NonNull
  public final ImageView iconId;

  @NonNull
  public final View indicatorId;

  @NonNull
  public final TextView subtitleId;

  @NonNull
  public final Button secondaryButtonId;

  @Nullable
  public final ConstraintLayout secondaryLayoutId;

  @NonNull
  public final View shadowId;

  @NonNull
  public final TextView titleId;

  /**
   * Parameters come in a different order from the fields, so callers must follow this signature,
   * as bind does.
   */
  public ControlsBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull ImageView arrowId, @NonNull ImageView iconId, @NonNull TextView subtitleId,
      @NonNull TextView titleId, @NonNull View dividerId, @NonNull ConstraintLayout contentId,
      @Nullable ConstraintLayout footerId, @NonNull Button secondaryButtonId,
      @Nullable ConstraintLayout secondaryLayoutId, @NonNull View indicatorId,
      @NonNull View shadowId) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.arrowId = arrowId;
    this.contentId = contentId;
    this.dividerId = dividerId;
    this.footerId = footerId;
    this.iconId = iconId;
    this.indicatorId = indicatorId;
    this.subtitleId = subtitleId;
    this.secondaryButtonId = secondaryButtonId;
    this.secondaryLayoutId = secondaryLayoutId;
    this.shadowId = shadowId;
    this.titleId = titleId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the inflated view itself rather than parent, so bind
    // receives the layout's root.
    View root = inflater.inflate(R.layout.controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each failed required lookup breaks out of this block to the throw below; only a complete set
    // reaches the return.
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.arrowId;
      ImageView arrowId = ViewBindings.findChildViewById(rootView, id);
      if (arrowId == null) {
        break missingId;
      }

      id = R.id.iconId;
      ImageView iconId = ViewBindings.findChildViewById(rootView, id);
      if (iconId == null) {
        break missingId;
      }

      id = R.id.subtitleId;
      TextView subtitleId = ViewBindings.findChildViewById(rootView, id);
      if (subtitleId == null) {
        break missingId;
      }

      id = R.id.titleId;
      TextView titleId = ViewBindings.findChildViewById(rootView, id);
      if (titleId == null) {
        break missingId;
      }

      id = R.id.dividerId;
      View dividerId = ViewBindings.findChildViewById(rootView, id);
      if (dividerId == null) {
        break missingId;
      }

      id = R.id.contentId;
      ConstraintLayout contentId = ViewBindings.findChildViewById(rootView, id);
      if (contentId == null) {
        break missingId;
      }

      // Optional: not present in every variant of the layout
      ConstraintLayout footerId = ViewBindings.findChildViewById(rootView, R.id.footerId);

      id = R.id.secondary_button_id;
      Button secondaryButtonId = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButtonId == null) {
        break missingId;
      }

      // Optional: not present in every variant of the layout
      ConstraintLayout secondaryLayoutId = ViewBindings.findChildViewById(rootView,
          R.id.secondary_layout_id);

      id = R.id.indicatorId;
      View indicatorId = ViewBindings.findChildViewById(rootView, id);
      if (indicatorId == null) {
        break missingId;
      }

      id = R.id.shadowId;
      View shadowId = ViewBindings.findChildViewById(rootView, id);
      if (shadowId == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ControlsBinding((ConstraintLayout) rootView, actionButton, arrowId, iconId,
          subtitleId, titleId, dividerId, contentId, footerId, secondaryButtonId,
          secondaryLayoutId, indicatorId, shadowId);
    }
    // The message carries only the full resource name of the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("".concat(missingId));
  }
}
