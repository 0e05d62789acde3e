/*
 * View binding for a layout rooted at a ScrollView, holding its button, guideline, four texts,
 * content layout, caption and icon. The public inflate, bind, getRoot and getScrollView methods
 * pass an int code and arguments to dispatchStatic or dispatch. A switch there selects the work.
 * Binding looks up each view by id in a fixed order, and the first required view that is missing
 * aborts with a NullPointerException naming its resource. The root ScrollView also serves as
 * scrollView.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class ScrollLayoutBinding implements ViewBinding {
    public final Button button;
    public final TextView captionText;
    public final TextView firstText;
    public final TextView fourthText;
    public final Guideline guideline;
    public final ImageView icon;
    public final ConstraintLayout layout;
    public final ScrollView root;
    public final ScrollView scrollView;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * On the bind path rootView and scrollContainer are the same object.
     */
    public ScrollLayoutBinding(ScrollView rootView, Button innerButton, Guideline guidelineView, TextView firstHeader, TextView secondHeader, TextView thirdHeader, TextView fourthHeader, ConstraintLayout contentLayout, ScrollView scrollContainer, TextView captionLabel, ImageView iconView) {
        this.root = rootView;
        this.button = innerButton;
        this.guideline = guidelineView;
        this.firstText = firstHeader;
        this.secondText = secondHeader;
        this.thirdText = thirdHeader;
        this.fourthText = fourthHeader;
        this.layout = contentLayout;
        this.scrollView = scrollContainer;
        this.captionText = captionLabel;
        this.icon = iconView;
    }

    public static ScrollLayoutBinding inflate(LayoutInflater inflater) {
        return (ScrollLayoutBinding) dispatchStatic(192651, inflater);
    }

    /**
     * The args layout depends on the case: a single View to bind, a single LayoutInflater, or an
     * inflater, a parent ViewGroup and a Boolean.
     */
    public static Object dispatchStatic(int code, Object... args) {
        int missingId;
        // The switch uses the code modulo a value derived from SlotStore.nextValue(), so the case
        // reached depends on both. Java's % takes the sign of the dividend, so the positive codes
        // passed here give a non-negative remainder.
        switch (code % (0x866613cd ^ SlotStore.nextValue())) {
            case 3:
                View rootView = (View) args[0];
                Button button2 = (Button) ViewFinder.findView(rootView, ResourceIds33.buttonId);
                if (button2 == null) {
                    missingId = ResourceIds33.buttonId;
                } else {
                    // the guideline is optional and may be absent
                    Guideline guideline2 = (Guideline) ViewFinder.findView(rootView, ResourceIds33.guidelineId);
                    TextView firstText2 = (TextView) ViewFinder.findView(rootView, ResourceIds33.firstTextId);
                    if (firstText2 == null) {
                        missingId = ResourceIds33.firstTextId;
                    } else {
                        TextView secondText2 = (TextView) ViewFinder.findView(rootView, ResourceIds33.secondTextId);
                        if (secondText2 == null) {
                            missingId = ResourceIds33.secondTextId;
                        } else {
                            TextView thirdText2 = (TextView) ViewFinder.findView(rootView, ResourceIds33.thirdTextId);
                            if (thirdText2 == null) {
                                missingId = ResourceIds33.thirdTextId;
                            } else {
                                TextView fourthText2 = (TextView) ViewFinder.findView(rootView, ResourceIds33.fourthTextId);
                                if (fourthText2 == null) {
                                    missingId = ResourceIds33.fourthTextId;
                                } else {
                                    ConstraintLayout layout2 = (ConstraintLayout) ViewFinder.findView(rootView, ResourceIds33.contentLayoutId);
                                    if (layout2 == null) {
                                        missingId = ResourceIds33.contentLayoutId;
                                    } else {
                                        // A root view that is not a ScrollView throws
                                        // ClassCastException here.
                                        ScrollView scrollView2 = (ScrollView) rootView;
                                        TextView captionText2 = (TextView) ViewFinder.findView(rootView, ResourceIds33.captionTextId);
                                        if (captionText2 == null) {
                                            missingId = ResourceIds33.captionTextId;
                                        } else {
                                            ImageView icon2 = (ImageView) ViewFinder.findView(rootView, ResourceIds33.iconId);
                                            if (icon2 == null) {
                                                missingId = ResourceIds33.iconId;
                                            } else {
                                                ScrollLayoutBinding binding3 = new ScrollLayoutBinding(scrollView2, button2, guideline2, firstText2, secondText2, thirdText2, fourthText2, layout2, scrollView2, captionText2, icon2);
                                                return binding3;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one required view is missing. missingId holds the first id
                // that failed, and its resource name ends the exception message.
                String resourceName = rootView.getResources().getResourceName(missingId);
                short key = (short) (PcgRandom.nextValue() ^ 0xfffff15f);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    int charCode = mapper.toCode(codePoint);
                    // By the identity (a & b) + (a | b) = a + b, shift is 3 * key + index. Each
                    // output code is shift + charCode, and index advances by one per code point.
                    // For example, key 2, index 0 and charCode 65 give shift 6 and code 71.
                    int doubled = key + key;
                    int shift = (doubled & key) + (doubled | key) + index;
                    codes[index] = mapper.fromCode((shift & charCode) + (shift | charCode));
                    index = (index & 1) + (index | 1);
                }
                throw new NullPointerException(new String(codes, 0, index).concat(resourceName));
            case 4:
                // Inflates with no parent and without attaching, by calling the three-argument
                // inflate, which enters dispatchStatic again.
                LayoutInflater inflater = (LayoutInflater) args[0];
                ScrollLayoutBinding binding = inflate(inflater, null, false);
                return binding;
            case 5:
                LayoutInflater inflater2 = (LayoutInflater) args[0];
                ViewGroup parent = (ViewGroup) args[1];
                boolean attachToParent = ((Boolean) args[2]).booleanValue();
                // Inflating with attach set to false and adding the view by hand keeps root2 as
                // the layout's own root. LayoutInflater.inflate with attach set to true would
                // return the parent instead.
                View root2 = inflater2.inflate(LayoutIds.scrollLayoutId, parent, false);
                if (attachToParent) {
                    parent.addView(root2);
                }
                ScrollLayoutBinding binding2 = bind(root2);
                return binding2;
            // An unmatched code returns null, which the callers' casts pass on as a null binding.
            default:
                return null;
        }
    }

    /**
     * Instance counterpart of dispatchStatic, chosen by the same modulo. Unmatched codes return
     * null.
     */
    private Object dispatch(int code, Object... args) {
        switch (code % (0x866613cd ^ SlotStore.nextValue())) {
            case 1:
                return this.root;
            case 5160:
                return getScrollView();
            default:
                return null;
        }
    }

    public static ScrollLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ScrollLayoutBinding) dispatchStatic(358727, inflater, parent, Boolean.valueOf(attachToParent));
    }

    public ScrollView getScrollView() {
        return (ScrollView) dispatch(504869, new Object[0]);
    }

    public static ScrollLayoutBinding bind(View rootView) {
        return (ScrollLayoutBinding) dispatchStatic(345439, rootView);
    }

    @Override
    public View getRoot() {
        return (View) dispatch(436955, new Object[0]);
    }

    /**
     * Public route into the private dispatch for any code.
     */
    public Object invokeDispatch(int code, Object... args) {
        return dispatch(code, args);
    }
}
