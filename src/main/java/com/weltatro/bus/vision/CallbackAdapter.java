/*
 * Lets one class stand in for many unrelated callback interfaces by holding a target object and a
 * kind selector. Each interface method passes a fixed id to handle, which picks a branch from the
 * id modulo a value built from SlotStore.keyValue(). That branch casts target to the type it needs
 * and forwards the arguments to a method of that type. kind is read only by the two branches
 * serving several target types, drawing on a Canvas and the no-argument execute path. The target
 * and kind given to the constructor must match the interface the instance is used as, or the
 * chosen branch fails with ClassCastException.
 */
package com.weltatro.bus.vision;

import android.graphics.Canvas;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.preference.Preference;

import com.weltatro.bus.activities.permission.camera.NoCameraPermissionActivity;
import com.weltatro.bus.application.BankIDApplication;
import com.weltatro.bus.fragments.preferences.SettingsUiFragment;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;

import app.ui.Assertions;
import app.ui.BaseFloatReader;
import app.ui.CallEventListener;
import app.ui.CameraFrame;
import app.ui.ChangeCallback;
import app.ui.DispatchHost;
import app.ui.LookupRequest;
import app.ui.PreviewController;
import app.ui.RequestExecutor;
import app.ui.SlotStore;
import app.ui.StateListener;
import app.ui.TaskBridge;
import app.ui.TaskHandle;
import app.ui.ViewActionListener;

public final class CallbackAdapter implements DispatchHost, SynchronizationGuard.CriticalSection, ViewActionListener, CanvasCompat.CanvasOperation, ChangeCallback, OnCompleteListener, StateListener, RequestExecutor {
    /**
     * Handed to every branch; its runtime type must be the one the selected branch casts to.
     */
    public final Object target;
    /**
     * Read only by the Canvas and no-argument branches; every other branch ignores it.
     */
    public final int kind;
    private Object handle(int id, Object... args) {
        // Stays null for branches that only perform an action, so the void callbacks get null
        // back.
        Object result = null;
        switch (id % (0x866613cd ^ SlotStore.keyValue())) {
            case 1785: {
                View view = (View) args[0];
                BaseFloatReader reader = (BaseFloatReader) args[1];
                // The boolean is autoboxed into result, which perform later unboxes.
                boolean handled = BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.target, view, reader);
                result = handled;
                break;
            }
            case 4081: {
                LookupRequest request = (LookupRequest) args[0];
                CallEventListener listener = Assertions.resolve((CallEventListener) this.target, request);
                result = listener;
                break;
            }
            case 2004: {
                Canvas canvas = (Canvas) args[0];
                switch (this.kind) {
                    // Kind 6 sends the canvas to a MaskableFrameLayout target; every other kind
                    // treats target as a NavigationView.
                    case 6: MaskableFrameLayout.b((MaskableFrameLayout) this.target, canvas); break;
                    default: NavigationView.a((NavigationView) this.target, canvas); break;
                }
                break;
            }
            case 1528: {
                Task<?> task = (Task<?>) args[0];
                TaskBridge.complete((TaskHandle) this.target, task);
                break;
            }
            case 6164: {
                CameraFrame frame = (CameraFrame) args[0];
                PreviewController.processImage((PreviewController) this.target, frame);
                break;
            }
            case 3033: {
                Preference preference = (Preference) args[0];
                Object newValue = (Object) args[1];
                boolean changed = SettingsUiFragment.onFingerprintChanged((BankIDApplication) this.target, preference, newValue);
                result = changed;
                break;
            }
            case 659: {
                switch (this.kind) {
                    // Kinds 1 to 3 choose EventStore cleanup, client-metrics loading or Uploader
                    // work; any other kind reaches the default, so an unexpected kind is not
                    // rejected but cast to WorkInitializer.
                    case 1: result = ((EventStore) this.target).cleanUp(); break;
                    case 2: result = ((ClientHealthMetricsStore) this.target).loadClientMetrics(); break;
                    case 3: result = Uploader.c((Uploader) this.target); break;
                    default: result = WorkInitializer.a((WorkInitializer) this.target); break;
                }
                break;
            }
            case 5959: {
                Object activityResult = (Object) args[0];
                // The value arrives as Object through accept and is cast to ActivityResult only
                // here, so any other value type fails at this cast.
                NoCameraPermissionActivity.handleResult((NoCameraPermissionActivity) this.target, (ActivityResult) activityResult);
                break;
            }
        }
        return result;
    }

    @Override
    public Object execute() {
        // Returns whatever the kind-selected store or scheduler call produced, which may be null.
        return (Object) handle(591886);
    }

    @Override
    public void onComplete(Task task) {
        handle(532968, task);
    }

    @Override
    public boolean perform(View view, BaseFloatReader reader) {
        // Unboxing requires the selected branch to have set result; a branch that leaves it null
        // makes this line throw NullPointerException.
        return (Boolean) handle(280791, view, reader);
    }

    @Override
    public void run(Canvas canvas) {
        handle(334154, canvas);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The same unboxing rule applies; the returned verdict is the one SettingsUiFragment
        // produced for the preference change.
        return (Boolean) handle(175751, preference, newValue);
    }

    @Override
    public CallEventListener lookup(LookupRequest request) {
        return (CallEventListener) handle(43939, request);
    }

    @Override
    public void accept(Object value) {
        handle(377967, value);
    }

    @Override
    public void analyze(CameraFrame frame) {
        handle(92523, frame);
    }

    @Override
    public Object dispatch(int id, Object... args) {
        return handle(id, args);
    }

    /**
     * Both fields are final, so an adapter stays bound to one target and kind for its whole
     * lifetime.
     */
    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
