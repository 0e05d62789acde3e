/*
 * Wraps the views of the pager screen layout in final fields, found either by inflating that
 * layout or by binding an existing root view. Binding looks up each child by id and fails with an
 * exception that names the first required id not found. The guideline is the only lookup that may
 * end up null.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.weltatro.bus.R;

public final class PagerScreenBinding implements ViewBinding {
    @NonNull
    public final FrameLayout contentFrame;
    public final Guideline guideline;
    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button button;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TabLayout tabLayout;

    public PagerScreenBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout contentFrame,
                              Guideline guideline, @NonNull TextView titleText, @NonNull ViewPager2 pager,
                              @NonNull Button button, @NonNull Button secondButton,
                              @NonNull TabLayout tabLayout) {
        this.rootLayout = rootView;
        this.contentFrame = contentFrame;
        this.guideline = guideline;
        this.titleText = titleText;
        this.pager = pager;
        this.button = button;
        this.secondButton = secondButton;
        this.tabLayout = tabLayout;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static @NonNull PagerScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout has no parent layout params.
        return inflate(inflater, null, false);
    }

    public static @NonNull PagerScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the root is added by hand so that bind always gets the
        // inflated root itself.
        View root = inflater.inflate(R.layout.pager_screen, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull PagerScreenBinding bind(@NonNull View rootView) {
        // Always holds the id of the most recent required lookup, so after a break it names the
        // view that was missing.
        int id;
        // Each break leaves the block and skips the constructor call, reaching the throw below.
        missingId: {
            id = R.id.content_frame;
            FrameLayout contentFrame = ViewFinder.findView(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            // The guideline is looked up without a null check.
            Guideline guideline = ViewFinder.findView(rootView, R.id.guideline);

            id = R.id.title_text;
            TextView titleText = ViewFinder.findView(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewFinder.findView(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.button;
            Button button = ViewFinder.findView(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.second_button;
            Button secondButton = ViewFinder.findView(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewFinder.findView(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a ConstraintLayout.
            return new PagerScreenBinding((ConstraintLayout) rootView, contentFrame, guideline, titleText,
                    pager, button, secondButton, tabLayout);
        }

        // Turns the numeric id into its resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        // The message ends with the name of the missing view's id.
        throw new NullPointerException(StringCrypt.decode("", (short) (RandomSource2.next() ^ 0x46ff)).concat(resourceName));
    }
}
