/*
 * View binding for a ScrollView layout holding a title TextView, a Button and a message TextView.
 * inflate inflates the layout without attaching it, adds it to the given parent only when asked,
 * then binds it. bind looks up the three children by id and builds the binding, or throws
 * NullPointerException naming the resource of the first missing id. The static and instance
 * dispatchers choose a branch from the method id modulo a value derived from
 * SlotStore.currentSlot(), and getRoot and getScrollView reach the stored ScrollView through them.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

public final class ScrollLayoutBinding2 implements ViewBinding {
    public final ScrollView scrollView;
    public final Button button;
    public final TextView messageView;
    public final TextView titleView;

    /**
     * Parameter order differs from field order: the first TextView becomes titleView and the
     * second becomes messageView.
     */
    public ScrollLayoutBinding2(ScrollView scrollView, TextView textView, Button button, TextView textView2) {
        this.scrollView = scrollView;
        this.titleView = textView;
        this.button = button;
        this.messageView = textView2;
    }

    public static ScrollLayoutBinding2 bind(View view) {
        return (ScrollLayoutBinding2) dispatchStatic(484942, view);
    }

    private Object obfuscated(int _methodId, Object... args) {
        switch (_methodId % (0x866613cd ^ SlotStore.currentSlot())) {
            case 1:
                return this.scrollView;
            case 5160:
                return getScrollView();

            default:
                return null;
        }
    }

    public static ScrollLayoutBinding2 inflate(LayoutInflater layoutInflater) {
        return (ScrollLayoutBinding2) dispatchStatic(391941, layoutInflater);
    }

    public static ScrollLayoutBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return (ScrollLayoutBinding2) dispatchStatic(318869, layoutInflater, viewGroup, Boolean.valueOf(attachToParent));
    }

    /**
     * Branch 3 binds a view, 4 inflates with no parent, and 5 inflates into an optional parent;
     * any other result is null.
     */
    public static Object dispatchStatic(int _methodId, Object... args) {
        switch (_methodId % (0x866613cd ^ SlotStore.currentSlot())) {
            // id is updated before each lookup, so on failure it holds the id of the first child
            // not found and the message names that resource.
            case 3: {
                View view = (View) args[0];
                int id = ResourceIds33.titleId;
                TextView textView = (TextView) ViewFinder.findChildViewById(view, id);
                if (textView != null) {
                    id = ResourceIds33.buttonId;
                    Button button = (Button) ViewFinder.findChildViewById(view, id);
                    if (button != null) {
                        id = ResourceIds33.messageId;
                        TextView textView2 = (TextView) ViewFinder.findChildViewById(view, id);
                        if (textView2 != null) {
                            // The root view is cast to ScrollView, so bind must receive this
                            // layout's root.
                            return new ScrollLayoutBinding2((ScrollView) view, textView, button, textView2);
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(id);
                // Builds the message prefix from its encoded form
                int seed = KeySeed.value();
                // The key depends only on KeySeed.value(); each output code point is the
                // GlyphCodec entry at the input's index plus twice the key plus its position.
                short key = (short) (~-9977 & seed | ~seed & ~0x26f8);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    GlyphCodec codec = GlyphCodec.of(codePoint);
                    codePoints[count] = codec.codePointAt(key + key + count + codec.indexOf(codePoint));
                    count++;
                }
                throw new NullPointerException(new String(codePoints, 0, count).concat(resourceName));
            }
            case 4:
                // Delegates with a null parent and no attachment.
                return inflate((LayoutInflater) args[0], null, false);
            case 5:
                LayoutInflater layoutInflater = (LayoutInflater) args[0];
                ViewGroup viewGroup = (ViewGroup) args[1];
                boolean attachToParent = (Boolean) args[2];
                // Inflating unattached and adding the view afterward lets bind receive the
                // inflated root rather than the parent; viewGroup must be non-null when
                // attachToParent is true.
                View inflate = layoutInflater.inflate(LayoutIds9.LAYOUT_SCROLL, viewGroup, false);
                if (attachToParent) {
                    viewGroup.addView(inflate);
                }
                return bind(inflate);

            default:
                return null;
        }
    }

    @Override 
    public View getRoot() {
        // The root is the stored ScrollView, reached through the instance dispatcher.
        return (View) obfuscated(363882);
    }

    public Object invoke(int method, Object... args) {
        return obfuscated(method, args);
    }

    public ScrollView getScrollView() {
        return (ScrollView) obfuscated(106289);
    }
}
