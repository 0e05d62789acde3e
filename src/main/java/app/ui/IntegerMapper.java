/*
 * Maps one argument to a result by calling one of many static conversion or lookup functions,
 * chosen by the selector fixed at construction. Both invoke entry points funnel into a private
 * dispatch. It first reduces the operation code modulo a value computed at runtime, and runs the
 * selector switch only when the remainder is 1225; any other remainder yields null. Inside that
 * branch the single argument is cast to the type the chosen function expects, so an argument of
 * the wrong type raises ClassCastException.
 */
package app.ui;

import android.util.Size;

import com.weltatro.bus.fragments.selfie.SelfieCaptureUiFragment;
import com.weltatro.bus.idcard.IDCardSettings;

import java.net.URL;
import java.util.List;

public final class IntegerMapper
implements SingleArgFunction {
    /**
     * Final and set once, so every call on one instance performs the same mapping.
     */
    public final int selector;

    public IntegerMapper(int selector) {
        this.selector = selector;
    }

    /**
     * Takes the argument from args[0]; an empty array would fail there once the mapping branch is
     * reached.
     */
    private Object dispatch(int operation, Object ... args) {
        // The divisor depends on a runtime slot value, so which operation codes reach the mapping
        // is decided at call time.
        switch (operation % (0x866613cd ^ SlotStore.slotValue())) {
            case 1225: {
                Object target = args[0];
                int slot = this.selector;
                // Selectors 0 through 28 each pick one function; several of them cast the argument
                // to ValueStore, String, Integer or Boolean.
                switch (slot) {
                    case 0: {
                        return Launchers.fromBoolean((Boolean) target);
                    }
                    case 1: {
                        return ActionHub.isEnabled((ActionSpec) target);
                    }
                    case 2: {
                        return ActionHub.createFromRequest((NodeBase) target);
                    }
                    case 3: {
                        return ElementFactoryKt.fromString((String) target);
                    }
                    case 4: {
                        return InvokeTarget.wrapValue((ValueStore) target);
                    }
                    case 5: {
                        return CallDispatcher2.wrapEvent((ValueStore) target);
                    }
                    case 6: {
                        return CallDispatcher2.obtainState((ValueStore) target);
                    }
                    case 7: {
                        return TextFieldKt.textFieldValue((String) target);
                    }
                    case 8: {
                        return TextSpanFactory.wrapContent((ValueStore) target);
                    }
                    case 9: {
                        return ChipKt.createChipFrom((ValueStore) target);
                    }
                    case 10: {
                        return ComposeRenderKt.renderCard((ValueStore) target);
                    }
                    case 11: {
                        return TransactionRenderer.buildSection((ValueStore) target);
                    }
                    case 12: {
                        return TransactionRenderer.newEmptyContent((Boolean) target);
                    }
                    case 13: {
                        return PreviewHelper.buildPreview((ValueStore) target);
                    }
                    case 14: {
                        return NativeObjects.toNative((List) target);
                    }
                    case 15: {
                        return IconPathFactory.create((IconSpec) target);
                    }
                    case 16: {
                        return SelfieCaptureUiFragment.getCameraState((Size) target);
                    }
                    case 17: {
                        return BlockDispatcher.resolveEntryAlt((ValueStore) target);
                    }
                    case 18: {
                        return BlockDispatcher.resolveEntry((ValueStore) target);
                    }
                    case 19: {
                        return LinkHandler.parseLink((String) target);
                    }
                    case 20: {
                        return LinkHandler.isWebUrl((URL) target);
                    }
                    case 21: {
                        return PinEntryViewModel.localized((String) target);
                    }
                    case 22: {
                        return CaptureViewModel.toResult((CaptureState) target);
                    }
                    case 23: {
                        return CaptureViewModel.toViewSize((CaptureState) target);
                    }
                    case 24: {
                        return CaptureViewModel.decode((String) target);
                    }
                    case 25: {
                        return CaptureViewModel.formatSize((Integer) target);
                    }
                    case 26: {
                        return CaptureViewModel.formatCount((Integer) target);
                    }
                    case 27: {
                        return IdCardViewModel.isCardExpired((IDCardSettings) target);
                    }
                    case 28: {
                        return IdCardViewModel.hasPendingCard((IDCardSettings) target);
                    }
                }
                // Any selector outside 0 through 28 falls through to this conversion, so an
                // unknown selector is not rejected and still casts the argument.
                return AuthViewModel4.toTitle((VectorElement) target);
            }
        }
        // Reached only when the operation's remainder is not 1225.
        return null;
    }

    @Override
    public final Object invoke(Object target) {
        // The single argument is wrapped as a one-element varargs array, and the fixed code 74298
        // is the operation whose remainder decides whether the switch runs.
        return this.dispatch(74298, target);
    }

    @Override
    public Object invokeVarargs(int operation, Object ... args) {
        // Passes the caller's array straight through, so args[0] must hold the argument, and the
        // caller's operation code decides whether any mapping happens.
        return this.dispatch(operation, args);
    }
}
