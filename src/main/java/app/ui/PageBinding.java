/*
 * Holds typed references to the views of the page layout, whose root is a ScrollView. inflate
 * creates the layout, attaches it on request and passes the root to bind. bind looks up each child
 * by id and builds the binding. If a required view is missing, bind throws a NullPointerException
 * naming that id; the two ConstraintLayouts may be absent and are then null.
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
import strings.StringTable;

public final class PageBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View divider;

  /**
   * Null when no view with the top_layout id exists under the root; the same holds for
   * bottomLayout.
   */
  @Nullable
  public final ConstraintLayout topLayout;

  @Nullable
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final Button retryButton;

  public PageBinding(@NonNull ScrollView rootView, @NonNull Button actionButton,
      @NonNull ImageView imageView, @NonNull View divider,
      @Nullable ConstraintLayout topLayout, @Nullable ConstraintLayout bottomLayout,
      @NonNull TextView titleView, @NonNull TextView messageView, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.imageView = imageView;
    this.divider = divider;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.titleView = titleView;
    this.messageView = messageView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the inflated view itself rather than the parent, and
    // attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.page, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so the code after the block can name whichever view
    // was missing.
    @SuppressWarnings("UnnecessaryLocalVariable")
    int id;
    // Every break leaves this labeled block because a required view was missing; the block's only
    // normal exit is the return.
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Both layouts are optional, so no null check is made for them.
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, R.id.top_layout);

      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, R.id.bottom_layout);

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.message_view;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root type throws
      // ClassCastException.
      return new PageBinding((ScrollView) rootView, actionButton, imageView, divider, topLayout,
          bottomLayout, titleView, messageView, retryButton);
    }
    // Reached only through a break, so id still holds the first missing id, turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringTable.decode("",
        (short) (SaltSource.nextValue() ^ 0x7c03), (short) (SaltSource.nextValue() ^ 0x7ae5))
        .concat(missingId));
  }
}
