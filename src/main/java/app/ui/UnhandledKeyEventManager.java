package app.ui;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Dispatches key events that were not handled otherwise to the unhandled-key listeners stored in
 * the tags of views. One instance is kept in the tag of a view, see {@link #getOrCreate(View)}.
 * <p>
 * Only the views registered with {@link #addAttachedView(View)} and their parents are searched
 * for listeners. The view that consumed a key down is recorded per key code, so that later
 * events with that key code can be sent to it again.
 */
public class UnhandledKeyEventManager {

  public static final ArrayList<WeakReference<View>> attachedViews = new ArrayList<>();

  public WeakHashMap<View, Boolean> viewsWithParents = null;
  public SparseArray<WeakReference<View>> keyViews = null;
  public WeakReference<KeyEvent> lastKeyEvent = null;
 
  /**
   * Adds a view to the list of attached views unless it is already in it.
   */
  public static void addAttachedView(View v) {
    synchronized (attachedViews) {
      final int count = attachedViews.size();
      for ( int i = 0; i < count; i++) {
        final WeakReference<View> viewRef = attachedViews.get(i);
        final View view = viewRef.get();
        if ( view == v) {
          return;
        }
      }
      attachedViews.add(new WeakReference<View>(v));
    }
  }

  /**
   * Rebuilds the set of attached views and all their parents, dropping cleared references.
   */
  private void rebuildViewsWithParents() {
    if ( null != viewsWithParents) {
      viewsWithParents.clear();
    }
    if ( attachedViews.isEmpty()) {
      return;
    }
    synchronized (attachedViews) {
      if ( null == viewsWithParents) {
        viewsWithParents = new WeakHashMap<View, Boolean>();
      }
      for ( int i = attachedViews.size() - 1; i >= 0; i--) {
        final View view = attachedViews.get(i).get();
        if ( null == view) {
          attachedViews.remove(i);
          continue;
        }
        viewsWithParents.put(view, Boolean.TRUE);
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
          viewsWithParents.put((View) parent, Boolean.TRUE);
          parent = parent.getParent();
        }
      }
    }
  }

  /**
   * Removes a view from the list of attached views.
   */
  public static void removeAttachedView(View v) {
    synchronized (attachedViews) {
      for ( int i = 0; i < attachedViews.size(); i++) {
        final WeakReference<View> viewRef = attachedViews.get(i);
        final View view = viewRef.get();
        if ( view == v) {
          attachedViews.remove(i);
          return;
        }
      }
    }
  }

  /**
   * Returns the manager stored in the tag of this view, creating and storing one if absent.
   */
  static public UnhandledKeyEventManager getOrCreate(View v) {
    UnhandledKeyEventManager t = (UnhandledKeyEventManager) v.getTag(ResourceIds52.managerTagId);
    if ( t == null) {
      t = new UnhandledKeyEventManager();
      v.setTag(ResourceIds52.managerTagId, t);
    }
    return t;
  }

  private boolean dispatchToListeners(View v, KeyEvent event) {
    ArrayList<UnhandledKeyListener> listeners =
      (ArrayList<UnhandledKeyListener>) v.getTag(ResourceIds52.unhandledKeyListenersTagId);
    if ( listeners == null) {
      return false;
    }
    for ( int i = listeners.size() - 1; i >= 0; i--) {
      if ( listeners.get(i).onUnhandledKeyEvent(v, event)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns the map from key code to recorded view, creating it on first use.
   */
  private SparseArray<WeakReference<View>> getKeyViews() {
    if ( null == keyViews) {
      keyViews = new SparseArray<WeakReference<View>>();
    }
    return keyViews;
  }

  /**
   * Searches the subtree of {@code v}, limited to attached views and their parents, children
   * first and from the last child on.
   *
   * @return the first view whose listeners consume the event, or null
   */
  private View findTarget(View v, KeyEvent event) {
    if (viewsWithParents != null && viewsWithParents.containsKey(v)) {
      if (v instanceof ViewGroup) {
        ViewGroup parent = (ViewGroup) v;
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
          View child = parent.getChildAt(i);
          View result = findTarget(child, event);
          if (result != null) {
            return result;
          }
        }
      }
      if (dispatchToListeners(v, event) == true) {
        return v;
      }
    }
    return null;
  }

  /**
   * Sends a key event again to the view recorded for its key code.
   *
   * @return false for an event already seen or if no view is recorded, true otherwise
   */
  public boolean preDispatch(KeyEvent event) {

    if ( null != lastKeyEvent && lastKeyEvent.get() == event) {
      // The same event was already seen.
      return false;
    }
    lastKeyEvent = new WeakReference<KeyEvent>(event);

    // Try the recorded key view first; a key up also removes the record.
    SparseArray<WeakReference<View>> keyViews = getKeyViews();
    WeakReference<View> targetRef = null;
    if ( event.getAction() == KeyEvent.ACTION_UP) {
      int keyIndex = keyViews.indexOfKey(event.getKeyCode());
      if ( keyIndex >= 0) {
        targetRef = keyViews.valueAt(keyIndex);
        keyViews.removeAt(keyIndex);
      }
    }
    if ( null == targetRef) {
      targetRef = keyViews.get(event.getKeyCode());
    }

    if ( null != targetRef) {
      View v = targetRef.get();
      if ( null != v && v.isAttachedToWindow()) {
        dispatchToListeners(v, event);
      }
      // The event counts as consumed whether or not a listener took it.
      return true;
    }
    return false;
  }

  /**
   * Dispatches a key event to the listeners below {@code root}. On key down the set of attached
   * views is rebuilt first, and the consuming view is recorded for the key code unless it is a
   * modifier key.
   *
   * @return true if a listener consumed the event
   */
  public boolean dispatch(View root, KeyEvent event) {
    if ( event.getAction() == KeyEvent.ACTION_DOWN) {
      rebuildViewsWithParents();
    }
    View consumer = findTarget(root, event);
    if ( event.getAction() == KeyEvent.ACTION_DOWN) {
      int keyCode = event.getKeyCode();
      if ( consumer != null && !KeyEvent.isModifierKey(keyCode)) {
        getKeyViews().put(keyCode, new WeakReference<View>(consumer));
      }
    }
    return consumer != null;
  }
  
}
