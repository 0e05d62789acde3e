package com.weltatro.bus.activities;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import app.ui.SlotStore;

/**
 * Routes owner events to one of two activity handlers chosen by kind, passing both holders through
 * unchanged.
 */
public final class ActivityLauncher implements LifecycleEventObserver {

   public final int kind;

   public final MutableState primary;
   public final MutableState secondary;

   public ActivityLauncher(MutableState primary, MutableState secondary, int kind) {
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
   }

    // The call code is reduced modulo a runtime mask to pick the branch.
    private Object dispatch(int n, Object... args) {
        switch (n % (0x866613cd ^ SlotStore.dispatchSeed())) {
         case 3303:
            {
                LifecycleOwner eventOwner = (LifecycleOwner) args[0];
                Lifecycle.Event actionSpec = (Lifecycle.Event) args[1];
                // Only kind 0 reaches SignIdleActivity; every other value, negative included, goes
                // to StartupActivity.
                switch (kind) {
                case 0:
                   // SignIdleActivity exists nowhere (README, issue 5):
                   // SignIdleActivity.handleOwnerEvent(primary, secondary, eventOwner, actionSpec);
                   break;
                default:
                   StartupActivity.handleOwnerEvent(primary, secondary, eventOwner, actionSpec);
                   break;
                }
            }
            return null;
         default:
            return null;
        }
    }

   @Override
   public final void onStateChanged(LifecycleOwner eventOwner, Lifecycle.Event actionSpec) {
      // This code must reduce to the 3303 branch; any other remainder returns null and the event
      // is dropped.
      dispatch(69733, eventOwner, actionSpec);
   }

    public Object invoke(int n, Object... args) {
        return dispatch(n, args);
    }
}
