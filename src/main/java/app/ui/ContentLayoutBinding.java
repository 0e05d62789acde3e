package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class ContentLayoutBinding implements ViewBinding {
    public final Button actionButton;
    public final LinearLayout contentLayout;
    public final RelativeLayout headerLayout;
    public final RelativeLayout root;
    public final ScrollView scrollView;
    public final TextView subtitleView;
    public final TextView titleView;

    public ContentLayoutBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, ScrollView scrollView2, RelativeLayout relativeLayout2, TextView textView, TextView textView2, Button button) {
        this.root = relativeLayout;
        this.contentLayout = linearLayout;
        this.scrollView = scrollView2;
        this.headerLayout = relativeLayout2;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.actionButton = button;
    }

    // instance calls are routed through a keyed switch
    private Object invoke(int i10, Object... objArr) {
        RelativeLayout relativeLayout;
        switch (i10 % (0x866613cd ^ DispatchKey.nextInt())) {
            case 1:
                relativeLayout = this.root;
                break;
            case 5160:
                relativeLayout = getRootLayout();
                break;
            default:
                return null;
        }
        return relativeLayout;
    }

    public static ContentLayoutBinding bind(View view) {
        return (ContentLayoutBinding) dispatchStatic(205936, view);
    }

    public static ContentLayoutBinding inflate(LayoutInflater layoutInflater) {
        return (ContentLayoutBinding) dispatchStatic(524801, layoutInflater);
    }

    // static calls are routed through a keyed switch
    public static Object dispatchStatic(int i10, Object... objArr) {
        ContentLayoutBinding binding;
        switch (i10 % (0x866613cd ^ DispatchKey.nextInt())) {
            case 3:
                {
                    View view = (View) objArr[0];
                    int id = ResourceIds33.resId2131361802;
                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = ResourceIds33.resId2131361816;
                        ScrollView scrollView2 = (ScrollView) ViewFinder.findChildViewById(view, id);
                        if (scrollView2 != null) {
                            RelativeLayout relativeLayout = (RelativeLayout) view;
                            id = ResourceIds33.titleId;
                            TextView textView = (TextView) ViewFinder.findChildViewById(view, id);
                            if (textView != null) {
                                id = ResourceIds33.subtitleId;
                                TextView textView2 = (TextView) ViewFinder.findChildViewById(view, id);
                                if (textView2 != null) {
                                    id = ResourceIds33.resId2131362631;
                                    Button button = (Button) ViewFinder.findChildViewById(view, id);
                                    if (button != null) {
                                        binding = new ContentLayoutBinding(relativeLayout, linearLayout, scrollView2,
                                                relativeLayout, textView, textView2, button);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    String resourceName = view.getResources().getResourceName(id);
                    int seed1 = SeedGenerator4.nextInt();
                    short key1 = (short) ((seed1 | 0xffff94a5) & (~seed1 | ~-27483));
                    int seed2 = SeedGenerator4.nextInt();
                    short key2 = (short) (~-24843 & seed2 | ~seed2 & ~0x610a);
                    int[] iArr = new int["".length()];
                    StringCursor cursor = new StringCursor("");
                    int i11 = 0;
                    // decode the obfuscated message prefix
                    while (cursor.hasNext()) {
                        int nextChar = cursor.nextChar();
                        CharDecoder forChar = CharDecoder.forChar(nextChar);
                        int decodeValue = forChar.decodeValue(nextChar);
                        short keyValue = (short) StringKeys.KEY[i11 % StringKeys.KEY.length];
                        int doubled = (key1 & key1) + (key1 | key1);
                        int scaled = i11 * key2;
                        int mask = (doubled & scaled) + (doubled | scaled);
                        iArr[i11] = forChar.encodeValue(((keyValue | mask) & (~keyValue | ~mask)) + decodeValue);
                        int carry = 1;
                        while (carry != 0) {
                            int sum = i11 ^ carry;
                            carry = (i11 & carry) << 1;
                            i11 = sum;
                        }
                    }
                    String message = new String(iArr, 0, i11).concat(resourceName);
                    throw new NullPointerException(message);
                }
            case 4:
                binding = inflate((LayoutInflater) objArr[0], null, false);
                break;
            case 5:
                {
                    LayoutInflater layoutInflater = (LayoutInflater) objArr[0];
                    ViewGroup viewGroup = (ViewGroup) objArr[1];
                    boolean z10 = (Boolean) objArr[2];
                    View inflate = layoutInflater.inflate(LayoutIds9.contentLayoutId, viewGroup, false);
                    if (z10) {
                        viewGroup.addView(inflate);
                    }
                    binding = bind(inflate);
                    break;
                }
            default:
                return null;
        }
        return binding;
    }

    public static ContentLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10) {
        return (ContentLayoutBinding) dispatchStatic(445086, layoutInflater, viewGroup, z10);
    }

    @Override
    public View getRoot() {
        return (View) invoke(64947);
    }

    public RelativeLayout getRootLayout() {
        return (RelativeLayout) invoke(591228);
    }

    public Object dispatch(int i10, Object... objArr) {
        return invoke(i10, objArr);
    }
}
