/*
 * Both entry points route through dispatch, which runs a handler only when the selector passes its
 * modulo check.
 */
package app.ui;

import android.view.View;

import com.weltatro.bus.fragments.activation.ActivationWaitUiFragment;
import com.weltatro.bus.fragments.idcard.IdCardSettingsUiFragment;
import com.weltatro.bus.fragments.permission.bluetooth.NoBluetoothPermissionHelpUiFragment;
import com.weltatro.bus.fragments.permission.camera.NoCameraPermissionUiFragment;
import com.weltatro.bus.fragments.selfie.SelfieCaptureUiFragment;
import com.weltatro.bus.fragments.stepup.face.FaceSettingsUiFragment;
import com.google.android.gms.tasks.CancellationTokenSource;

import java.io.IOException;
import java.util.List;

// Single-argument callback that passes its argument, together with the target, to the handler selected by kind.
public final class FragmentActionDispatcher implements SingleArgFunction {
    /**
     * Picks the handler: 0 to 26 each map to one static method, and any other value, negative ones
     * included, falls to LoginViewModel.update.
     */
    public final int kind;
    /**
     * Passed as the first argument of the chosen handler and cast to that handler's expected type.
     */
    public final Object target;

    public FragmentActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private Object dispatch(int selector, Object... args) {
        // The divisor is SlotStore.count() XORed with a fixed constant; a zero divisor throws
        // ArithmeticException. Only a remainder of 1225 runs a handler, and any other remainder,
        // including a negative one from a negative selector, returns null.
        switch (selector % (0x866613cd ^ SlotStore.count())) {
            case 1225:
        {
                // Only the first argument is used. An empty array throws
                // ArrayIndexOutOfBoundsException here, but only once the remainder check has
                // passed.
                Object input = (Object) args[0];
                switch (kind) {
                    case 0:
                        // Each case casts target and input to the handler's parameter types, so a
                        // target or input of the wrong type throws ClassCastException. The
                        // handler's return value becomes the callback's result.
                        return ActivationWaitUiFragment.onStateChanged((ActivationWaitUiFragment) target, (Sentinel7) input);
                    case 1:
                        return IdCardSettingsUiFragment.onVisibilityChanged((View) target, (Boolean) input);
                    case 2:
                        return NoBluetoothPermissionHelpUiFragment.showMessage((NoBluetoothPermissionHelpUiFragment) target, (String) input);
                    case 3:
                        return NoCameraPermissionUiFragment.handlePermissionChange((NoCameraPermissionUiFragment) target, (Boolean) input);
                    case 4:
                        return SelfieCaptureUiFragment.handleResult((SelfieCaptureUiFragment) target, (StringPair2) input);
                    case 5:
                        return FaceSettingsUiFragment.setOnShown((FaceSettingsUiFragment) target, (Unit) input);
                    case 6:
                        return EventQueueKt.record((ActivityRoute) target, (Long) input);
                    case 7:
                        return BarcodeAnalyzer.processResults((BarcodeAnalyzer) target, (List) input);
                    case 8:
                        return BankIdViewModel3.updateStep((BankIdViewModel3) target, (Integer) input);
                    case 9:
                        return InputViewModel.buildResult((InputViewModel) target, (String) input);
                    case 10:
                        return ImageLoader2.setFlag((ImageLoader2) target, (Boolean) input);
                    case 11:
                        return ValueHolder.assign((ValueHolder) target, (Slot) input);
                    case 12:
                        return TasksKt.cancelOnError((CancellationTokenSource) target, (Throwable) input);
                    case 13:
                        return SerialDescriptorImpl.getElementName((SerialDescriptorImpl) target, (Integer) input);
                    case 14:
                        return ValueSerializer.withDescriptor((ValueSerializer) target, (DescriptorHolder) input);
                    case 15:
                        return SeedWrapper.setSeed((SeedWrapper) target, (Integer) input);
                    case 16:
                        return TripleCodec.setDescriptor((TripleCodec) target, (DescriptorHolder) input);
                    case 17:
                        return PolymorphicModuleKt.buildModule((PathVisitor) target, (List) input);
                    case 18:
                        return ErrorTracker.recordError((ErrorTracker) target, (IOException) input);
                    case 19:
                        return Lifecycle.apply((Lifecycle) target, (Duration3) input);
                    case 20:
                        return OrderDetailsViewModel.updateText((OrderDetailsViewModel) target, (String) input);
                    case 21:
                        return SettingsViewState.updateLoading((SettingsViewState) target, (Boolean) input);
                    case 22:
                        return StatusViewModel3.update((StatusViewModel3) target, (Boolean) input);
                    case 23:
                        return StatusViewModel2.update((StatusViewModel2) target, (Boolean) input);
                    case 24:
                        return BankIdLoginViewModel.applyFlag((BankIdLoginViewModel) target, (Boolean) input);
                    case 25:
                        return BankIdViewModel6.update((BankIdViewModel6) target, (Boolean) input);
                    case 26:
                        return BankIdViewModel7.update((BankIdViewModel7) target, (Boolean) input);
                    default:
                        // Catch-all for every kind outside 0 to 26, so an unexpected kind still
                        // reaches a handler instead of returning null.
                        return LoginViewModel.update((LoginViewModel) target, (NativeHandle) input);
                }
        }
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object input) {
        // Wraps the single input in a varargs array and always uses the same fixed selector.
        return dispatch(605738, input);
    }

    @Override
    public Object invokeWith(int i, Object... args) {
        // Lets the caller choose the selector, so it may reach the null-returning default branch.
        return dispatch(i, args);
    }
}
