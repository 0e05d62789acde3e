/*
 * Holds typed references to the views of the page detail layout: a scroll view root containing an
 * image, five text views and a button. The static bind and inflate methods and the instance
 * getters all route through a selector switch, where an integer code modulo a value derived from
 * SlotStore picks the branch, and unmatched codes yield null. Inflating loads the layout and then
 * binds it, and binding looks up each child by id and throws a NullPointerException naming the
 * first missing resource.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

public final class PageDetailBinding implements ViewBinding {
    public final TextView caption;
    public final Button button;
    public final ImageView imageView;
    public final ScrollView rootView;
    public final ScrollView scrollView;
    public final TextView subtitle;
    public final TextView summary;
    public final TextView title;
    public final TextView note;

    public PageDetailBinding(ScrollView scrollView, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, ScrollView scrollView2, Button button) {
        this.rootView = scrollView;
        this.imageView = imageView;
        this.title = textView;
        this.subtitle = textView2;
        this.summary = textView3;
        this.note = textView4;
        this.caption = textView5;
        this.scrollView = scrollView2;
        this.button = button;
    }

    public static PageDetailBinding bind(View view) {
        return (PageDetailBinding) dispatch(425155, view);
    }

    public static Object dispatch(int i, Object... args) {
        PageDetailBinding binding;
        switch (i % (0x866613cd ^ SlotStore.slotCount())) {
            case 3:
                {
                    // id is reassigned before each lookup so that, when a lookup returns null and
                    // the nested checks fall through, it still holds the id of the view that was
                    // missing.
                    View view = (View) args[0];
                    int id = ViewIds.imageView;
                    ImageView imageView = (ImageView) ViewFinder.find(view, id);
                    if (imageView != null) {
                        id = ViewIds.title;
                        TextView title = (TextView) ViewFinder.find(view, id);
                        if (title != null) {
                            id = ViewIds.subtitle;
                            TextView subtitle = (TextView) ViewFinder.find(view, id);
                            if (subtitle != null) {
                                id = ViewIds.summary;
                                TextView summary = (TextView) ViewFinder.find(view, id);
                                if (summary != null) {
                                    id = ViewIds.note;
                                    TextView note = (TextView) ViewFinder.find(view, id);
                                    if (note != null) {
                                        id = ViewIds.caption;
                                        TextView caption = (TextView) ViewFinder.find(view, id);
                                        if (caption != null) {
                                            // The bound view itself is the root and is cast to
                                            // ScrollView, so a root of another type throws
                                            // ClassCastException here.
                                            ScrollView scrollView = (ScrollView) view;
                                            id = ViewIds.button;
                                            Button button = (Button) ViewFinder.find(view, id);
                                            if (button != null) {
                                                // The same root object fills both rootView and
                                                // scrollView.
                                                binding = new PageDetailBinding(scrollView, imageView, title, subtitle,
                                                        summary, note, caption, scrollView, button);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A required view is missing: decode the message prefix and report its resource name
                    String resourceName = view.getResources().getResourceName(id);
                    short key = (short) (CipherMask.value() ^ 0x70cc);
                    int mask = CipherMask.value();
                    short offset = (short) ((mask | 0x671f) & (~mask | ~26399));
                    int[] codes = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                        // (key & index) + (key | index) equals key + index, so each code point is
                        // lowered by the key plus its position before the offset is added back.
                        int value = codec.decode(codePoint) - ((key & index) + (key | index));
                        int carry = offset;
                        // Adds carry to value without the + operator: XOR gives the sum without
                        // carries and the shifted AND gives the carries, repeated until none
                        // remain.
                        while (carry != 0) {
                            int sum = value ^ carry;
                            carry = (value & carry) << 1;
                            value = sum;
                        }
                        codes[index] = codec.encode(value);
                        int step = 1;
                        // The same carry loop adds one to index, advancing the write position and
                        // the key term together.
                        while (step != 0) {
                            int next = index ^ step;
                            step = (index & step) << 1;
                            index = next;
                        }
                    }
                    String message = new String(codes, 0, index).concat(resourceName);
                    throw new NullPointerException(message);
                }
            case 4:
                // Single-argument inflate uses no parent and no attachment.
                binding = inflate((LayoutInflater) args[0], null, false);
                break;
            case 5:
                {
                    LayoutInflater inflater = (LayoutInflater) args[0];
                    ViewGroup group = (ViewGroup) args[1];
                    boolean attachToParent = (Boolean) args[2];
                    // Inflates without attaching so that bind sees the layout root itself; the
                    // view is then added to the group only when requested, and binding happens
                    // either way.
                    View root = inflater.inflate(LayoutIds.pageDetail, group, false);
                    if (attachToParent) {
                        group.addView(root);
                    }
                    binding = bind(root);
                    break;
                }
            default:
                return null;
        }
        return binding;
    }

    public static PageDetailBinding inflate(LayoutInflater layoutInflater) {
        return (PageDetailBinding) dispatch(33219, layoutInflater);
    }

    public static PageDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (PageDetailBinding) dispatch(199295, layoutInflater, viewGroup, Boolean.valueOf(z));
    }

    private Object dispatchInstance(int i, Object... objArr) {
        // Uses the same modulus as dispatch, so the instance codes depend on SlotStore in the same
        // way.
        switch (i % (0x866613cd ^ SlotStore.slotCount())) {
            case 1:
                return this.rootView;
            // This branch calls getRootScrollView, which re-enters dispatchInstance with its own
            // code.
            case 5160:
                return getRootScrollView();
            default:
                return null;
        }
    }

    public ScrollView getRootScrollView() {
        return (ScrollView) dispatchInstance(332151, new Object[0]);
    }

    @Override // app.ui.ViewBinding
    public View getRoot() {
        return (View) dispatchInstance(304095, new Object[0]);
    }

    /**
     * Exposes the instance selector to other code with any code and arguments; codes that match no
     * case return null.
     */
    public Object route(int i, Object... objArr) {
        return dispatchInstance(i, objArr);
    }
}
