package app.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;

/**
 * Wraps an overlay view attached to a {@link ViewGroup} and passes its modes and background color
 * on to {@link OverlayListener}s.
 */
public class OverlayContainer {

  public int backgroundColor;
  public Mode pendingState;
  public Mode currentState;
  public final View overlay;
  public final ArrayList<OverlayListener> listeners = new ArrayList<>();

  /** Creates a new instance with the {@link ViewGroup} the overlay will be attached to. */
  public OverlayContainer(ViewGroup parent) {
    Drawable background = parent.getBackground();
    backgroundColor =
        background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : Color.TRANSPARENT;

    currentState = pendingState = Mode.DEFAULT;

    overlay = new OverlayView(this, parent.getContext(), parent);
    overlay.setWillNotDraw(true);
    ActionModeUtils.setInsetsListener(overlay, (v, insets) -> onSceneChanged(v, insets));
    ActionModeUtils.setTouchTracker(overlay, new BoundsChangeTracker(this, 0));
    parent.addView(overlay, 0);
  }

  public boolean hasListeners() {
    return !listeners.isEmpty();
  }

  /** Posts the removal of the overlay from its parent {@link ViewGroup}. */
  public void scheduleRemove() {
    overlay.post(() -> removeOverlay());
  }

  /**
   * Adds a listener unless an equal one is already added. The listener is called at once with the
   * current modes and background color.
   */
  public void addListener(OverlayListener listener) {
    if (listeners.contains(listener)) {
      return;
    }
    listeners.add(listener);
    listener.onModeChanged(currentState, pendingState);
    listener.onBackgroundChanged(backgroundColor);
  }

  /**
   * Removes a listener that matches the one passed in based on its {@code equals} method.
   */
  public void removeListener(final OverlayListener listener) {
    listeners.remove(listener);
  }

  private InsetsCompat onSceneChanged(View view, final InsetsCompat insets) {
    Mode currentMode = modeOf(insets);
    Mode pendingMode = modeFromInsets(insets);
    boolean modeChanged = !currentMode.equals(currentState) || !pendingMode.equals(pendingState);
    if (modeChanged) {
      currentState = currentMode;
      pendingState = pendingMode;

      for (int i = listeners.size() - 1; i >= 0; i--) {
        listeners.get(i).onModeChanged(currentMode, pendingMode);
      }
    }
    return insets;
  }

  private void removeOverlay() {
    ViewParent parent = overlay.getParent();
    if (parent instanceof ViewGroup) {
      ((ViewGroup) parent).removeView(overlay);
    }
  }

  private Mode modeOf(InsetsCompat insets) {
    return Mode.of(
        insets.insetsAtIndex(PanelConfig.topIndex()),
        insets.insetsAtIndex(PanelConfig.bottomIndex()));
  }

  private Mode modeFromInsets(InsetsCompat insets) {
    return Mode.of(
        insets.insetsAt(PanelConfig.topIndex()),
        insets.insetsAt(PanelConfig.bottomIndex()));
  }

  public static ArrayList listenersOf(OverlayContainer container) {
    return container.listeners;
  }

  public static int backgroundColorOf(OverlayContainer container) {
    return container.backgroundColor;
  }

  public static Mode currentModeOf(OverlayContainer container, InsetsCompat insets) {
    return container.modeOf(insets);
  }

  public static int setBackgroundColor(OverlayContainer container, int color) {
    container.backgroundColor = color;
    return color;
  }
}
