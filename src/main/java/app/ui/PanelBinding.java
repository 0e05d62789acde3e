package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.weltatro.bus.R;

public final class PanelBinding
implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout footerLayout;
    public final Button primaryButton;
    public final ImageView iconView;
    public final NestedScrollView scrollView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final Button secondaryButton;
    public final ConstraintLayout bodyLayout;
    public final LinearLayout actionsLayout;
    public final Guideline guide;

    public static PanelBinding bind(View view) {
        return (PanelBinding) dispatchStatic(53147, view);
    }

    public static PanelBinding inflate(LayoutInflater layoutInflater) {
        return (PanelBinding) dispatchStatic(418513, layoutInflater);
    }

    public static PanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl) {
        return (PanelBinding) dispatchStatic(458372, layoutInflater, viewGroup, bl);
    }

    // The member to run is selected by the key modulo a runtime value.
    public static Object dispatchStatic(int key, Object... args) {
        PanelBinding binding;
        switch (key % (0x866613cd ^ SlotStore.nextKey())) {
            case 3: {
                View view = (View) args[0];
                ConstraintLayout headerLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.headerLayout);
                ConstraintLayout footerLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.footerLayout);
                // Holds the id of the last required view looked up, reported if it is missing.
                int missingId = R.id.primaryButton;
                Button primaryButton = (Button) ViewFinder.findChildViewById(view, missingId);
                if (primaryButton != null) {
                    missingId = R.id.iconView;
                    ImageView iconView = (ImageView) ViewFinder.findChildViewById(view, missingId);
                    if (iconView != null) {
                        NestedScrollView scrollView = (NestedScrollView) ViewFinder.findChildViewById(view, R.id.scrollView);
                        missingId = R.id.titleView;
                        TextView titleView = (TextView) ViewFinder.findChildViewById(view, missingId);
                        if (titleView != null) {
                            missingId = R.id.subtitleView;
                            TextView subtitleView = (TextView) ViewFinder.findChildViewById(view, missingId);
                            if (subtitleView != null) {
                                missingId = R.id.secondaryButton;
                                Button secondaryButton = (Button) ViewFinder.findChildViewById(view, missingId);
                                if (secondaryButton != null) {
                                    ConstraintLayout bodyLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.bodyLayout);
                                    LinearLayout actionsLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.actionsLayout);
                                    Guideline guide = (Guideline) ViewFinder.findChildViewById(view, R.id.guide);
                                    binding = new PanelBinding((ConstraintLayout) view, headerLayout, footerLayout, primaryButton, iconView, scrollView, titleView, subtitleView, secondaryButton, bodyLayout, actionsLayout, guide);
                                    break;
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                int salt;
                throw new NullPointerException(CryptoUtil.decodeCipher("", (short) (~13223 & (salt = RandomSource2.nextValue()) | ~salt & 0x33a7)).concat(resourceName));
            }
            case 4:
                binding = inflate((LayoutInflater) args[0], null, false);
                break;
            case 5: {
                LayoutInflater layoutInflater = (LayoutInflater) args[0];
                ViewGroup viewGroup = (ViewGroup) args[1];
                boolean attachToParent = (Boolean) args[2];
                View view = layoutInflater.inflate(R.layout.panel, viewGroup, false);
                if (attachToParent) {
                    viewGroup.addView(view);
                }
                binding = bind(view);
                break;
            }
            default:
                return null;
        }
        return binding;
    }

    public PanelBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, Button button, ImageView imageView, NestedScrollView nestedScrollView, TextView textView, TextView textView2, Button button2, ConstraintLayout constraintLayout4, LinearLayout linearLayout, Guideline guideline) {
        this.rootLayout = constraintLayout;
        this.headerLayout = constraintLayout2;
        this.footerLayout = constraintLayout3;
        this.primaryButton = button;
        this.iconView = imageView;
        this.scrollView = nestedScrollView;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.secondaryButton = button2;
        this.bodyLayout = constraintLayout4;
        this.actionsLayout = linearLayout;
        this.guide = guideline;
    }

    private Object dispatchInstance(int key, Object... args) {
        ConstraintLayout layout;
        switch (key % (0x866613cd ^ SlotStore.nextKey())) {
            case 1:
                layout = rootLayout;
                break;
            case 5160:
                layout = getRootLayout();
                break;
            default:
                return null;
        }
        return layout;
    }

    public ConstraintLayout getRootLayout() {
        return (ConstraintLayout) dispatchInstance(564656);
    }

    @Override
    public View getRoot() {
        return (View) dispatchInstance(423669);
    }

    public Object dispatch(int key, Object... args) {
        return dispatchInstance(key, args);
    }
}
