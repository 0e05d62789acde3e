/*
 * Keeps a list of Callback14 listeners and passes each fragment step (create, attach, activate,
 * destroy) to all of them, collecting one CallbackResult per callback in list order.
 * releaseResults then calls release on each result in a collected list.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CallbackRegistry {

  /**
   * Copy-on-write lets register and unregister run while a loop is iterating without a
   * ConcurrentModificationException; each loop walks the list as it was when the loop began.
   */
  public List<Callback14> callbacks = new CopyOnWriteArrayList<>();

  /**
   * Duplicates are kept, so registering the same callback twice makes it run twice per step.
   */
  public void register(Callback14 callback) {
    callbacks.add(callback);
  }

  /**
   * Removes only the first matching entry.
   */
  public void unregister(Callback14 callback) {
    callbacks.remove(callback);
  }

  public List<CallbackResult> createResults(Fragment fragment, ProviderKind kind) {
    List<CallbackResult> results = new ArrayList<>();
    for (Callback14 callback : callbacks) {
      results.add(callback.createFor(fragment, kind));
    }
    return results;
  }

  public List<CallbackResult> attachResults(Fragment fragment) {
    List<CallbackResult> results = new ArrayList<>();
    for (Callback14 callback : callbacks) {
      results.add(callback.attachTo(fragment));
    }
    return results;
  }

  public List<CallbackResult> activateResults(Fragment fragment) {
    List<CallbackResult> results = new ArrayList<>();
    for (Callback14 callback : callbacks) {
      results.add(callback.activate(fragment));
    }
    return results;
  }

  public List<CallbackResult> destroyResults(Fragment fragment) {
    List<CallbackResult> results = new ArrayList<>();
    for (Callback14 callback : callbacks) {
      results.add(callback.destroy(fragment));
    }
    return results;
  }

  public void releaseResults(List<CallbackResult> results) {
    for (CallbackResult result : results) {
      result.release();
    }
  }
}
