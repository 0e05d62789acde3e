/*
 * Keeps an int value per int key and notifies the observers registered for a key when setValue
 * changes its value. Observers are held through weak references, so the registry does not keep
 * them reachable. References whose target has been collected are pruned during unregister and
 * after each notification pass that finds one.
 */
package app.ui;

import android.util.SparseIntArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class PropertyObserverRegistry {

  public static final int NO_VALUE = -1;

  public SparseIntArray values = new SparseIntArray();
  public HashMap<Integer /* key */, HashSet<WeakReference<UnhandledKeyEventTarget>>> observers = 
    new HashMap<Integer, HashSet<WeakReference<UnhandledKeyEventTarget>>>();

  public void register(int key, UnhandledKeyEventTarget observer) {
    HashSet<WeakReference<UnhandledKeyEventTarget>> set = observers.get(key);
    if ( null == set) {
      set = new HashSet<WeakReference<UnhandledKeyEventTarget>>();
      observers.put(key, set);
    }
    // WeakReference compares by identity, so registering the same observer twice adds two entries
    // and that observer is notified twice.
    set.add(new WeakReference<UnhandledKeyEventTarget>(observer));
  }

  public int getValue(int key) {
    return values.get(key, NO_VALUE);
  }

  public void unregister(int key, UnhandledKeyEventTarget observer) {
    HashSet<WeakReference<UnhandledKeyEventTarget>> set = observers.get(key);
    if ( null == set) {
      return;
    }
    ArrayList<WeakReference<UnhandledKeyEventTarget>> remove = 
      new ArrayList<WeakReference<UnhandledKeyEventTarget>>();
    for ( WeakReference<UnhandledKeyEventTarget> i : set) {
      UnhandledKeyEventTarget target = i.get();
      // Cleared references are dropped here as well, so unregistering any observer also prunes
      // dead entries for this key.
      if ( null == target || target == observer) {
        remove.add(i);
      }
    }
    set.removeAll(remove); 
  }

  public void clear() {
    // Only observers are dropped; stored values stay in the values map.
    observers.clear();
  }
  
  public void setValue(int key, int value) {
    int oldValue = values.get(key, NO_VALUE);
    // An absent key reads as NO_VALUE, so setValue(k, -1) on a key that was never set returns here
    // without storing or notifying.
    if ( oldValue == value) {
      return;
    }
    values.put(key, value);
    HashSet<WeakReference<UnhandledKeyEventTarget>> set = observers.get(key);
    if ( null == set) {
      return;
    }
    boolean obsoleteReferences = false;
    for ( WeakReference<UnhandledKeyEventTarget> i : set) {
      UnhandledKeyEventTarget target = i.get();
      if ( null != target) {
        target.onValueChanged(key, value, oldValue);
      }
      else {
        obsoleteReferences = true;
      }
    }
    // Pruning runs as a separate pass because removing from the set while iterating it would throw
    // ConcurrentModificationException.
    if ( obsoleteReferences) {
      ArrayList<WeakReference<UnhandledKeyEventTarget>> remove = 
        new ArrayList<WeakReference<UnhandledKeyEventTarget>>();
      for ( WeakReference<UnhandledKeyEventTarget> i : set) {
        UnhandledKeyEventTarget target = i.get();
        if ( null == target) {
          remove.add(i);
        }
      }
      set.removeAll(remove);
    }
  }

  public void unregisterAll(UnhandledKeyEventTarget observer) {
    for ( Integer i : observers.keySet()) {
      unregister(i, observer);
    }
  }

}
