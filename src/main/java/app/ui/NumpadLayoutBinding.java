/*
 * View binding for a numpad layout. Inflation creates the root view and optionally adds it to a
 * parent. bind then finds the NumpadGridView child and wraps both views. The public inflate, bind
 * and root getters each pass a fixed key to a dispatcher, which reduces the key modulo a value
 * derived from SlotStore.current(). The branch that runs therefore depends on that runtime value,
 * and unmatched remainders return null.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.weltatro.bus.activities.numpad.NumpadGridView;

public final class NumpadLayoutBinding
        implements LayoutBinding {
    public final FrameLayout rootView;
    public final NumpadGridView numpad;

    public NumpadLayoutBinding(FrameLayout rootView, NumpadGridView numpad) {
        this.rootView = rootView;
        this.numpad = numpad;
    }

    public static NumpadLayoutBinding inflate(LayoutInflater inflater) {
        return (NumpadLayoutBinding) dispatchStatic(59791, inflater);
    }

    public static NumpadLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (NumpadLayoutBinding) dispatchStatic(398585, inflater, parent, Boolean.valueOf(attachToParent));
    }

    public static NumpadLayoutBinding bind(View rootView) {
        return (NumpadLayoutBinding) dispatchStatic(99648, rootView);
    }

    // The key selects the action after reduction by the runtime modulus.
    public static Object dispatchStatic(int key, Object... args) {
        switch (key % (0x866613cd ^ SlotStore.current())) {
            case 5: {
                LayoutInflater inflater = (LayoutInflater) args[0];
                ViewGroup parent = (ViewGroup) args[1];
                boolean attachToParent = (Boolean) args[2];
                // Inflates without attaching and adds the view afterwards. When attachToParent is
                // true, parent must be non-null.
                View root = inflater.inflate(LayoutIds9.resourceId010, parent, false);
                if (attachToParent) {
                    parent.addView(root);
                }
                return bind(root);
            }

            case 4: {
                LayoutInflater inflater = (LayoutInflater) args[0];
                // No parent is given, so the inflated root stays detached.
                return inflate(inflater, null, false);
            }

            case 3: {
                View rootView = (View) args[0];
                int id = ResourceIds33.numpadGridId;
                // If the grid child is missing, binding stops with a NullPointerException whose
                // message ends with the resource name of the missing id.
                NumpadGridView numpad = (NumpadGridView) ViewFinder.findChild(rootView, id);
                if (numpad == null) {
                    String missingId = rootView.getResources().getResourceName(id);
                    int seed1;
                    int seed2;
                    throw new NullPointerException(StringDecoder.decode("",
                            (short) (~-4673 & (seed1 = SeedGenerator.nextSeed()) | ~seed1 & ~0x1240),
                            (short) (~-24789 & (seed2 = SeedGenerator.nextSeed()) | ~seed2 & ~0x60d4)).concat(missingId));
                }
                // The root view must be a FrameLayout, and any other type fails here with
                // ClassCastException.
                return new NumpadLayoutBinding((FrameLayout) rootView, numpad);
            }

            default:
                return null;
        }
    }

    /**
     * One branch returns the stored root field directly. The other calls getRootLayout, which
     * dispatches again with its own key.
     */
    private Object dispatchLocal(int key, Object... args) {
        switch (key % (0x866613cd ^ SlotStore.current())) {
            case 1:
                return this.rootView;

            case 5160:
                return this.getRootLayout();

            default:
                return null;
        }
    }

    @Override
    public View getRoot() {
        return (View) this.dispatchLocal(543243);
    }

    public Object dispatch(int key, Object... args) {
        return this.dispatchLocal(key, args);
    }

    public FrameLayout getRootLayout() {
        return (FrameLayout) this.dispatchLocal(551370);
    }
}
