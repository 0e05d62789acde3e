/*
 * Holds typed references to the views of a result-card layout: a root constraint layout, a button,
 * three text views, a card and a linear content layout. The static inflate and bind methods, and
 * the instance accessors, route numeric codes through two dispatchers that take each code modulo a
 * value from SlotStore. Inflation creates the view tree and then binds it. Binding looks up each
 * child by id and builds the binding, or throws when a child is missing.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

public final class ResultCardBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final Button actionButton;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView captionView;

    public final MaterialCardView cardView;

    public final LinearLayout contentLayout;

    public ResultCardBinding(ConstraintLayout rootView, Button actionButton, TextView titleView, TextView subtitleView, TextView captionView, MaterialCardView cardView, LinearLayout contentLayout) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
    }

    public static ResultCardBinding bind(View view) {
        // On success a binding is returned, and on a missing child a NullPointerException is
        // thrown rather than null being returned.
        return (ResultCardBinding) dispatch(179364, view);
    }

    public static ResultCardBinding inflate(LayoutInflater inflater) {
        return (ResultCardBinding) dispatch(318868, inflater);
    }

    public static ResultCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ResultCardBinding) dispatch(298940, inflater, parent, Boolean.valueOf(attachToParent));
    }

    public Object invoke(int code, Object... args) {
        return dispatchInstance(code, args);
    }

    @Override
    public View getRoot() {
        return (View) dispatchInstance(503385);
    }

    public ConstraintLayout getRootLayout() {
        return (ConstraintLayout) dispatchInstance(279007);
    }

    /**
     * Only two remainders return a view; any other code yields null, so callers that cast or
     * dereference the result depend on the modulus landing on a handled case.
     */
    private Object dispatchInstance(int code, Object... args) {
        ConstraintLayout layout;
        switch (code % (0x866613cd ^ SlotStore.nextValue())) {
            case 1:
                layout = rootView;
                break;
            case 5160:
                // This re-enters through getRootLayout, so it returns the root only if that call's
                // own code reaches the rootView case.
                layout = getRootLayout();
                break;
            default:
                return null;
        }
        return layout;
    }

    public static Object dispatch(int code, Object... args) {
        switch (code % (0x866613cd ^ SlotStore.nextValue())) {
            case 4:
                LayoutInflater layoutInflater = (LayoutInflater) args[0];
                // The single-argument form is the three-argument form with no parent and no
                // attach.
                return inflate(layoutInflater, null, false);
            case 5:
                LayoutInflater inflater = (LayoutInflater) args[0];
                ViewGroup viewGroup = (ViewGroup) args[1];
                boolean attachToParent = ((Boolean) args[2]).booleanValue();
                // Inflating with attach false and adding the view afterwards means a null
                // viewGroup only fails when attachToParent is true.
                View inflatedView = inflater.inflate(LayoutIds.resultCard, viewGroup, false);
                if (attachToParent) {
                    viewGroup.addView(inflatedView);
                }
                // The freshly inflated view goes through bind, so a layout missing any expected
                // child throws here.
                return bind(inflatedView);
            case 3:
                View view = (View) args[0];
                // The variable always holds the id being looked up, so when a lookup returns null
                // it still names the missing child for the error message.
                int resIdAdConsentDialogContentErrorDetail = ResourceIds.adConsentDialogActionLearnMoreButton;
                Button button = (Button) ViewFinder.findView(view, resIdAdConsentDialogContentErrorDetail);
                if (button != null) {
                    resIdAdConsentDialogContentErrorDetail = ResourceIds.resIdTitle;
                    TextView textView = (TextView) ViewFinder.findView(view, resIdAdConsentDialogContentErrorDetail);
                    if (textView != null) {
                        resIdAdConsentDialogContentErrorDetail = ResourceIds.resIdSubtitle;
                        TextView textView2 = (TextView) ViewFinder.findView(view, resIdAdConsentDialogContentErrorDetail);
                        if (textView2 != null) {
                            resIdAdConsentDialogContentErrorDetail = ResourceIds.resIdCaption;
                            TextView textView3 = (TextView) ViewFinder.findView(view, resIdAdConsentDialogContentErrorDetail);
                            if (textView3 != null) {
                                resIdAdConsentDialogContentErrorDetail = ResourceIds.resIdCard;
                                MaterialCardView materialCardView = (MaterialCardView) ViewFinder.findView(view, resIdAdConsentDialogContentErrorDetail);
                                if (materialCardView != null) {
                                    resIdAdConsentDialogContentErrorDetail = ResourceIds.resIdContent;
                                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(view, resIdAdConsentDialogContentErrorDetail);
                                    if (linearLayout != null) {
                                        // The root is cast directly, so binding a view whose root
                                        // is not a ConstraintLayout throws ClassCastException.
                                        return new ResultCardBinding((ConstraintLayout) view, button, textView, textView2, textView3, materialCardView, linearLayout);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null; the resource name of that
                // last-tried id is appended to the message.
                String resourceName = view.getResources().getResourceName(resIdAdConsentDialogContentErrorDetail);
                throw new NullPointerException(CryptoUtils.decode("", (short) (SeedSource.nextValue() ^ 0xffffec84)).concat(resourceName));
            default:
                return null;
        }
    }
}
