/*
 * Binds a row layout made of a LinearLayout root, title and subtitle TextViews, and a
 * MaterialSwitch. The public static factories and the root getters do no work themselves. Each
 * passes a fixed index to dispatchStatic or dispatch, which reduce it modulo a value derived from
 * SlotStore and choose a case by the remainder. The inflate case inflates the row without
 * attaching it, adds it to the parent if asked, and then binds it. The bind case looks up the
 * three children by id and throws NullPointerException naming the first id it cannot find.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.materialswitch.MaterialSwitch;

public final class SwitchRowBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView title;

    public final TextView subtitle;

    public final MaterialSwitch toggle;

    /**
     * Stores the views as given; only the bind case checks them for null.
     */
    public SwitchRowBinding(LinearLayout rootView,
                            TextView title,
                            TextView subtitle,
                            MaterialSwitch toggle) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.toggle = toggle;
    }

    /**
     * Returns null if the fixed index does not reduce to a handled case, because the cast leaves
     * null as it is.
     */
    public static SwitchRowBinding bind(View view) {
        return (SwitchRowBinding) dispatchStatic(305581, view);
    }

    public static SwitchRowBinding inflate(LayoutInflater inflater) {
        return (SwitchRowBinding) dispatchStatic(438442, inflater);
    }

    public static SwitchRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (SwitchRowBinding) dispatchStatic(524802, inflater, parent, attachToParent);
    }

    // Members are selected by an index reduced against a key read at runtime.
    private Object dispatch(int methodIndex, Object... args) {
        LinearLayout layout;
        // The divisor is 0x866613cd XOR the current SlotStore value, so which case runs depends on
        // that value, and a divisor of zero would throw ArithmeticException.
        switch (methodIndex % (0x866613cd ^ SlotStore.currentValue())) {
            case 1:
                layout = rootView;
                break;
            // This case defers to getRootLayout, which enters dispatch again with its own index.
            case 5160:
                layout = getRootLayout();
                break;
            default:
                return null;
        }
        return layout;
    }

    public static Object dispatchStatic(int methodIndex, Object... args) {
        SwitchRowBinding binding;
        switch (methodIndex % (0x866613cd ^ SlotStore.currentValue())) {
            // Each child is looked up only if the one before it was found, and id always holds the
            // last id tried, so the exception names the first missing child.
            case 3:
                {
                    View rootView = (View) args[0];
                    int id = ResourceIds33.resIdTitle;
                    TextView title = (TextView) ViewFinder.findChildViewById(rootView, id);
                    if (title != null) {
                        id = ResourceIds33.resIdSubtitle;
                        TextView subtitle = (TextView) ViewFinder.findChildViewById(rootView, id);
                        if (subtitle != null) {
                            id = ResourceIds33.resIdToggle;
                            MaterialSwitch toggle = (MaterialSwitch) ViewFinder.findChildViewById(rootView, id);
                            if (toggle != null) {
                                // The root is cast to LinearLayout, so a root of any other type
                                // throws ClassCastException.
                                binding = new SwitchRowBinding((LinearLayout) rootView, title, subtitle, toggle);
                                break;
                            }
                        }
                    }
                    // Reached only when a lookup returned null; the message is a built prefix
                    // followed by the resource name of that id.
                    String missingId = rootView.getResources().getResourceName(id);
                    int first;
                    int second;
                    throw new NullPointerException(DigestHelper.decodeString("",
                            (short) (~3696 & (first = SlotStore.currentValue()) | ~first & 0xe70),
                            (short) (((second = SlotStore.currentValue()) | 0x65ff) & (~second | ~26111))).concat(missingId));
                }
            case 4:
                // The one-argument inflate: no parent and no attaching.
                binding = inflate((LayoutInflater) args[0], null, false);
                break;
            case 5:
                {
                    LayoutInflater inflater = (LayoutInflater) args[0];
                    ViewGroup parent = (ViewGroup) args[1];
                    boolean attachToParent = (Boolean) args[2];
                    // Inflates with attachToRoot false and adds the view itself when asked, so
                    // parent must be non-null when attachToParent is true.
                    View root = inflater.inflate(LayoutIds.itemSwitchRow, parent, false);
                    if (attachToParent) {
                        parent.addView(root);
                    }
                    // The new root then goes through bind, so missing children throw as in case 3.
                    binding = bind(root);
                    break;
                }
            default:
                return null;
        }
        return binding;
    }

    public LinearLayout getRootLayout() {
        return (LinearLayout) dispatch(199291);
    }

    @Override
    public View getRoot() {
        // Routed through dispatch like getRootLayout, but with a different index.
        return (View) dispatch(270880);
    }

    /**
     * Passes any index and arguments to the instance dispatch; none of its cases reads args.
     */
    public Object callMethod(int methodIndex, Object... args) {
        return dispatch(methodIndex, args);
    }
}
