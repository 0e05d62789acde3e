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

public final class ScreenBinding implements ViewBinding {
    public final Button button;
    public final Guideline guideline;
    public final ImageView imageView;
    public final ScrollView origPeak;
    public final ConstraintLayout origPeak2;
    public final TextView textView;

    // Dispatches by key to the instance accessors.
    private Object dispatchInstance(int code, Object... args) {
        switch (code % (0x866613cd ^ SlotStore.nextInt())) {
            case 1:
                return this.origPeak;
            case 5160:
                return getScrollView();
            default:
                return null;
        }
    }

    public static Object dispatchStatic(int code, Object... args) {
        switch (code % (0x866613cd ^ SlotStore.nextInt())) {
            case 3: {
                View view = (View) args[0];
                int missingId = ResourceIds33.buttonId;
                Button button = (Button) ViewFinder.find(view, missingId);
                if (button != null) {
                    Guideline guideline = (Guideline) ViewFinder.find(view, ResourceIds33.guidelineId);
                    missingId = ResourceIds33.resId2131362227;
                    ImageView imageView = (ImageView) ViewFinder.find(view, missingId);
                    if (imageView != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.find(view, ResourceIds33.stepUpRequestedLayoutId);
                        missingId = ResourceIds33.resId2131362685;
                        TextView textView = (TextView) ViewFinder.find(view, missingId);
                        if (textView != null) {
                            return new ScreenBinding((ScrollView) view, button, guideline, imageView, constraintLayout, textView);
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                int next = SeededRandom.nextInt();
                short s = (short) (~-6956 & next | ~next & ~0x1b2b);
                short s2 = (short) (SeededRandom.nextInt() ^ 0xffff9866);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int i = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    GlyphMapper mapper = GlyphMapper.of(codePoint);
                    codes[i] = mapper.fromValue(mapper.toValue(codePoint) - (s + i) - s2);
                    i++;
                }
                String message = new String(codes, 0, i).concat(resourceName);
                throw new NullPointerException(message);
            }
            case 4:
                return inflate((LayoutInflater) args[0], null, false);
            case 5: {
                LayoutInflater layoutInflater = (LayoutInflater) args[0];
                ViewGroup viewGroup = (ViewGroup) args[1];
                boolean booleanValue = ((Boolean) args[2]).booleanValue();
                View inflate = layoutInflater.inflate(LayoutIds9.stepUpRequested, viewGroup, false);
                if (booleanValue) {
                    viewGroup.addView(inflate);
                }
                return bind(inflate);
            }
            default:
                return null;
        }
    }

    @Override
    public View getRoot() {
        return (View) dispatchInstance(622959, new Object[0]);
    }

    public Object dispatch(int key, Object... args) {
        return dispatchInstance(key, args);
    }

    public ScreenBinding(ScrollView rootView, Button button, Guideline guideline, ImageView imageView, ConstraintLayout constraintLayout, TextView textView) {
        this.origPeak = rootView;
        this.button = button;
        this.guideline = guideline;
        this.imageView = imageView;
        this.origPeak2 = constraintLayout;
        this.textView = textView;
    }

    public ScrollView getScrollView() {
        return (ScrollView) dispatchInstance(637729, new Object[0]);
    }

    public static ScreenBinding inflate(LayoutInflater inflater) {
        return (ScreenBinding) dispatchStatic(385298, inflater);
    }

    public static ScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ScreenBinding) dispatchStatic(325512, inflater, parent, Boolean.valueOf(attachToParent));
    }

    public static ScreenBinding bind(View rootView) {
        return (ScreenBinding) dispatchStatic(212579, rootView);
    }
}
