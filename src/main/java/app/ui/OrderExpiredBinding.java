package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltatro.bus.R;

/** The expired-order help screen's views (layout order_expired). */
public final class OrderExpiredBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView secondary;

  @NonNull
  public final TextView footer;

  @NonNull
  public final Button button;

  private OrderExpiredBinding(@NonNull ScrollView rootView, @NonNull TextView title, @NonNull TextView body,
      @NonNull TextView secondary, @NonNull TextView footer, @NonNull Button button) {
    this.rootView = rootView;
    this.title = title;
    this.body = body;
    this.secondary = secondary;
    this.footer = footer;
    this.button = button;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderExpiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderExpiredBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.body;
      TextView body = ViewFinder.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }
      id = R.id.secondary;
      TextView secondary = ViewFinder.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }
      id = R.id.footer;
      TextView footer = ViewFinder.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      id = R.id.button;
      Button button = ViewFinder.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      return new OrderExpiredBinding((ScrollView) rootView, title, body, secondary, footer, button);
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
