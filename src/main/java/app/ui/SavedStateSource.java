/*
 * Supplies a saved-state Bundle on request, choosing by kind which owner type to ask; owner is
 * cast only at call time, so a kind that does not match owner throws ClassCastException.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public final class SavedStateSource implements BundleProvider {
  // 0: owner is a FragmentActivity, anything else: owner is a FragmentHost
  public final int kind;
  public final Object owner;

  public SavedStateSource(Object owner, int i) {
    this.kind = i;
    this.owner = owner;
  }

  @Override
  public final Bundle getBundle() {
    switch (this.kind) {
      default:
        return FragmentHost.saveState((FragmentHost) owner);
      case 0:
        return FragmentActivity._᫋((FragmentActivity) owner);
    }
  }
}
