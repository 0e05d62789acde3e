/*
 * Holds the views of one inflated layout: a ConstraintLayout root with a LinearLayout, an
 * ImageView, a TextView and two MaterialButtons. Both inflate methods and bind route through
 * dispatch, which picks a branch from its integer code modulo a divisor computed at runtime from
 * SlotStore.value(). Inflation leads to bind. Bind looks up each child by resource ID and builds
 * the binding, or throws NullPointerException carrying the resource name of the first child it
 * could not find.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ContentBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final MaterialButton negativeButton;

    public final ImageView imageView;

    public final LinearLayout contentLayout;

    public final MaterialButton positiveButton;

    public final TextView title;

    /**
     * The progressText argument is stored as title, refreshButton as positiveButton and
     * grantButton as negativeButton.
     */
    public ContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull ImageView imageView,
            @NonNull TextView progressText, @NonNull MaterialButton refreshButton,
            @NonNull MaterialButton grantButton) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.title = progressText;
        this.positiveButton = refreshButton;
        this.negativeButton = grantButton;
    }

    /**
     * Returns the same object as getRoot, but typed as ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {

        return rootView;
    }

    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Which case this code reaches depends on the runtime divisor in dispatch, as it does for
        // the other two entry points.
        return (ContentBinding)dispatch(577945, inflater);
    }

    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (ContentBinding)dispatch(325512, inflater, parent, attachToParent);
    }

    public static ContentBinding bind(@NonNull View rootView) {
        return (ContentBinding)dispatch(6646, rootView);
    }

    public static Object dispatch(int n, Object... args) {
        // The divisor is a constant XORed with SlotStore.value(), so the case each code hits is
        // fixed only once that value is known. A remainder that matches no case returns null, and
        // a divisor of zero throws ArithmeticException.
        switch (n % (0x866613cd ^ SlotStore.value())) {
            case 3: {
                View view = (View)args[0];
                // resId is reassigned before each lookup, so when a lookup fails it still holds
                // the ID of the first child that was not found, and the exception below names that
                // child.
                int resId = ResourceIds33.resId2131361905;
                LinearLayout linearLayout = (LinearLayout)ViewFinder.findChildViewById(view, resId);
                if (linearLayout != null) {
                    resId = ResourceIds33.resIdImage;
                    ImageView imageView = (ImageView)ViewFinder.findChildViewById(view, resId);
                    if (imageView != null) {
                        resId = ResourceIds33.resIdTitle;
                        TextView textView = (TextView)ViewFinder.findChildViewById(view, resId);
                        if (textView != null) {
                            resId = ResourceIds33.resIdPositive;
                            MaterialButton materialButton = (MaterialButton)ViewFinder.findChildViewById(view, resId);
                            if (materialButton != null) {
                                resId = ResourceIds33.resIdNegative;
                                MaterialButton materialButton2 = (MaterialButton)ViewFinder.findChildViewById(view, resId);
                                if (materialButton2 != null) {
                                    // The root is cast to ConstraintLayout, so binding a view of
                                    // any other type throws ClassCastException even when all five
                                    // children exist.
                                    return new ContentBinding((ConstraintLayout)view, linearLayout, imageView, textView, materialButton, materialButton2);
                                }
                            }
                        }
                    }
                }
                // The loop below builds a prefix that is concatenated in front of this resource
                // name to form the exception message.
                String resourceName = view.getResources().getResourceName(resId);
                int seed = AppContext.get();
                // Since ~-17276 equals 0x437b, this is the bitwise complement of seed XOR 0x437b,
                // truncated to 16 bits.
                short offset = (short) (~-17276 & seed | ~seed & ~0x437b);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int idx = 0;
                while (cursor.hasNext()) {
                    int cp = cursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.forCodePoint(cp);
                    int pos = decoder.offsetOf(cp);
                    // (a & b) + (a | b) equals a + b, so key is offset + idx; for example offset 3
                    // and idx 5 give 1 + 7 = 8.
                    int key = (offset & idx) + (offset | idx);
                    codes[idx] = decoder.decodeChar((key & pos) + (key | pos));
                    // The same identity makes this idx + 1.
                    idx = (idx & 1) + (idx | 1);
                }
                String message = new String(codes, 0, idx).concat(resourceName);
                throw new NullPointerException(message);
            }
            case 5: {
                LayoutInflater layoutInflater = (LayoutInflater)args[0];
                ViewGroup viewGroup = (ViewGroup)args[1];
                boolean attach = (Boolean)args[2];
                // The view is always inflated detached and is added to the parent only when attach
                // is true; in that case a null parent makes addView throw NullPointerException.
                View view = layoutInflater.inflate(LayoutIds9.layoutContent, viewGroup, false);
                if (attach) {
                    viewGroup.addView(view);
                }
                return ContentBinding.bind(view);
            }
            case 4: {
                LayoutInflater layoutInflater = (LayoutInflater)args[0];
                // Inflates with no parent and without attaching by delegating to the
                // three-argument inflate.
                return ContentBinding.inflate(layoutInflater, null, false);
            }
        }
        return null;
    }
}
