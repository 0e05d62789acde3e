/*
 * Binds a dialog layout whose root is a ScrollView holding two buttons and six text views. Both
 * inflate overloads and bind funnel through one static opcode dispatcher: inflation produces a
 * view, then bind looks up each child by id and either builds the binding or throws naming the
 * first missing child. The instance accessors getRoot and getScrollView go through a second
 * dispatcher that returns the stored root.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

public final class DialogBinding2 implements ViewBinding {
    public final Button actionButton;
    /**
     * Holds the same ScrollView object as scrollContainer when built by bind, since both come from
     * the one root view.
     */
    public final ScrollView rootView;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final ScrollView scrollContainer;
    public final Button secondaryButton;

    public Object call(int opcode, Object... args) {
        return dispatchScroll(opcode, args);
    }

    /**
     * Casts the dispatcher result, so a remainder that lands in the default branch yields null
     * rather than a binding.
     */
    public static DialogBinding2 bind(View view) {
        return (DialogBinding2) dispatch(551372, view);
    }

    // Binds, inflates or fails with the name of the first missing view, depending on the opcode
    public static Object dispatch(int opcode, Object... args) {
        // The case is picked by the remainder against a value mixed from SlotStore.nextValue();
        // the wrappers' fixed opcodes reach cases 3, 4 and 5 only through that value, and anything
        // else returns null.
        switch (opcode % (0x866613cd ^ SlotStore.nextValue())) {
            case 3: {
                View view = (View) args[0];
                // resId is updated before each lookup, so when a lookup returns null it still
                // holds the id of that first missing child for the error message below.
                int resId = ResourceIds33.resIdButton1;
                Button button = (Button) ViewFinder.findChild(view, resId);
                if (button != null) {
                    resId = ResourceIds33.resIdTextView1;
                    TextView textView = (TextView) ViewFinder.findChild(view, resId);
                    if (textView != null) {
                        resId = ResourceIds33.resId2131362177;
                        TextView textView2 = (TextView) ViewFinder.findChild(view, resId);
                        if (textView2 != null) {
                            resId = ResourceIds33.resId2131362178;
                            TextView textView3 = (TextView) ViewFinder.findChild(view, resId);
                            if (textView3 != null) {
                                resId = ResourceIds33.resIdTextView3;
                                TextView textView4 = (TextView) ViewFinder.findChild(view, resId);
                                if (textView4 != null) {
                                    resId = ResourceIds33.resIdTextView5;
                                    TextView textView5 = (TextView) ViewFinder.findChild(view, resId);
                                    if (textView5 != null) {
                                        resId = ResourceIds33.resId2131361905;
                                        TextView textView6 = (TextView) ViewFinder.findChild(view, resId);
                                        if (textView6 != null) {
                                            // The root itself is cast rather than searched for; a
                                            // root that is not a ScrollView throws
                                            // ClassCastException instead of the missing-view
                                            // error.
                                            ScrollView scrollView = (ScrollView) view;
                                            resId = ResourceIds33.resIdButton2;
                                            Button button2 = (Button) ViewFinder.findChild(view, resId);
                                            if (button2 != null) {
                                                return new DialogBinding2(scrollView, button, textView, textView2, textView3, textView4, textView5, textView6, scrollView, button2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null; the resource name turns the stored
                // id into a readable identifier for the exception text.
                String resourceName = view.getResources().getResourceName(resId);
                throw new NullPointerException(StringCrypt.decodeLegacy("", (short) (SlotStore.nextValue() ^ 14821)).concat(resourceName));
            }
            case 4:
                // Delegates with no parent and no attachment, so the root gets no layout
                // parameters from a parent.
                return inflate((LayoutInflater) args[0], null, false);
            case 5:
                LayoutInflater layoutInflater = (LayoutInflater) args[0];
                ViewGroup viewGroup = (ViewGroup) args[1];
                boolean attachToParent = ((Boolean) args[2]).booleanValue();
                // Inflates with attachment off even when the caller asks for it, because inflating
                // with attachment on returns the parent, and bind needs the inflated ScrollView
                // itself.
                View viewInflate = layoutInflater.inflate(LayoutIds9.layoutId, viewGroup, false);
                if (attachToParent) {
                    // Attaching by hand afterwards gives the same result; asking to attach with a
                    // null viewGroup throws here.
                    viewGroup.addView(viewInflate);
                }
                return bind(viewInflate);
            default:
                return null;
        }
    }

    public static DialogBinding2 inflate(LayoutInflater layoutInflater) {
        return (DialogBinding2) dispatch(551373, layoutInflater);
    }

    public static DialogBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (DialogBinding2) dispatch(458372, layoutInflater, viewGroup, Boolean.valueOf(z));
    }

    // Returns the root view for either accessor, depending on the opcode
    private Object dispatchScroll(int opcode, Object... args) {
        switch (opcode % (0x866613cd ^ SlotStore.nextValue())) {
            case 1:
                return this.rootView;
            case 5160:
                return this.getScrollView();
            default:
                return null;
        }
    }

    /**
     * bind passes the same ScrollView for scrollView and scrollView2, so rootView and
     * scrollContainer refer to one view.
     */
    public DialogBinding2(ScrollView scrollView, Button button, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, ScrollView scrollView2, Button button2) {
        this.rootView = scrollView;
        this.actionButton = button;
        this.textView1 = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.scrollContainer = scrollView2;
        this.secondaryButton = button2;
    }

    /**
     * Relies on the dispatcher's case 5160 returning the root, which it reaches only through the
     * SlotStore-derived divisor.
     */
    public ScrollView getScrollView() {
        return (ScrollView) dispatchScroll(564656);
    }

    @Override
    public View getRoot() {
        return (View) dispatchScroll(569815);
    }
}
