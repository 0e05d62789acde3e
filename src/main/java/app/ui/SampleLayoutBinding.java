/*
 * Binds the views of the sample_layout layout to typed fields. inflate creates the view tree,
 * attaches it to a parent if asked, and passes the root to bind, which looks up each child by id
 * and builds the binding. Both static and instance calls go through a switch on the action id's
 * remainder by a divisor built from SlotStore.value(). The root must be a ScrollView, because bind
 * casts it and stores it as both rootScroll and scrollContent.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.weltatro.bus.R;

public final class SampleLayoutBinding implements ViewBinding {
    public static SampleLayoutBinding bind(View view) {
        return (SampleLayoutBinding) staticDispatch(518157, view);
    }

    public static SampleLayoutBinding inflate(LayoutInflater inflater) {
        return (SampleLayoutBinding) staticDispatch(146150, inflater);
    }

    public static SampleLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (SampleLayoutBinding) staticDispatch(179366, inflater, parent, attachToParent);
    }

    public final Button actionButton;
    public final MaterialCardView card;
    public final LinearLayout contentLayout;
    public final TextView footerView;
    public final TextView messageView;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ScrollView rootScroll;
    public final ScrollView scrollContent;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * Each field takes its matching parameter. The parameter order differs from the order the
     * fields are declared in, so callers must follow the parameter list.
     */
    public SampleLayoutBinding(ScrollView rootScroll, Button primaryButton, Button secondaryButton,
                                LinearLayout contentLayout, TextView titleView, TextView subtitleView,
                                MaterialCardView card, TextView messageView, TextView footerView,
                                ScrollView scrollContent, Button actionButton) {
        this.rootScroll = rootScroll;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.card = card;
        this.messageView = messageView;
        this.footerView = footerView;
        this.scrollContent = scrollContent;
        this.actionButton = actionButton;
    }

    /**
     * One case returns rootScroll directly and another calls getRootScroll; which one a public
     * method reaches depends on its action id and on SlotStore.value().
     */
    private Object dispatch(int actionId, Object... args) {
        switch (actionId % (0x866613CD ^ SlotStore.value())) {
            case 1:
                return rootScroll;
            case 5160:
                return getRootScroll();
            default:
                return null;
        }
    }

    /**
     * Returns the bound root as a plain View to meet the ViewBinding contract.
     */
    @Override
    public View getRoot() {
        return (View) dispatch(45018);
    }

    public ScrollView getRootScroll() {
        return (ScrollView) dispatch(166076);
    }

    public Object invoke(int actionId, Object... args) {
        return dispatch(actionId, args);
    }

    /**
     * Arguments are positional and unchecked: bind expects a View, the one-argument inflate a
     * LayoutInflater, and the three-argument inflate an inflater, a parent and a Boolean.
     */
    public static Object staticDispatch(int actionId, Object... args) {
        SampleLayoutBinding binding;
        switch (actionId % (0x866613CD ^ SlotStore.value())) {
            case 3: {
                View rootView = (View) args[0];
                // id is updated before each lookup, so when a lookup returns null it still holds
                // the id of the missing view for the error message below.
                int id = R.id.primaryButton;
                Button primaryButton = (Button) ViewFinder.findView(rootView, id);
                if (primaryButton != null) {
                    id = R.id.secondaryButton;
                    Button secondaryButton = (Button) ViewFinder.findView(rootView, id);
                    if (secondaryButton != null) {
                        id = R.id.contentLayout;
                        LinearLayout contentLayout = (LinearLayout) ViewFinder.findView(rootView, id);
                        if (contentLayout != null) {
                            id = R.id.titleView;
                            TextView titleView = (TextView) ViewFinder.findView(rootView, id);
                            if (titleView != null) {
                                id = R.id.subtitleView;
                                TextView subtitleView = (TextView) ViewFinder.findView(rootView, id);
                                if (subtitleView != null) {
                                    id = R.id.card;
                                    MaterialCardView card = (MaterialCardView) ViewFinder.findView(rootView, id);
                                    if (card != null) {
                                        id = R.id.messageView;
                                        TextView messageView = (TextView) ViewFinder.findView(rootView, id);
                                        if (messageView != null) {
                                            id = R.id.footerView;
                                            TextView footerView = (TextView) ViewFinder.findView(rootView, id);
                                            if (footerView != null) {
                                                // The root is cast rather than looked up, so bind
                                                // throws ClassCastException when the root is not a
                                                // ScrollView.
                                                ScrollView scrollContent = (ScrollView) rootView;
                                                id = R.id.actionButton;
                                                Button actionButton = (Button) ViewFinder.findView(rootView, id);
                                                if (actionButton != null) {
                                                    // rootScroll and scrollContent receive the same root
                                                    // view.
                                                    binding = new SampleLayoutBinding(
                                                            scrollContent,
                                                            primaryButton,
                                                            secondaryButton,
                                                            contentLayout,
                                                            titleView,
                                                            subtitleView,
                                                            card,
                                                            messageView,
                                                            footerView,
                                                            scrollContent,
                                                            actionButton
                                                    );
                                                    // Only this break leaves the nested checks with a
                                                    // binding; every other path falls through to the
                                                    // exception.
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // A required view is missing: report the id that was not found
                String resName = rootView.getResources().getResourceName(id);
                // The message is a prefix returned by ReflectionUtils2.decode, using two 16-bit
                // values derived from Seeds, followed by the resource name of the missing id.
                int seed;
                throw new NullPointerException(ReflectionUtils2.decode("",
                        (short) (~-24465 & (seed = Seeds.nextWord()) | ~seed & ~0x5f90),
                        (short) (Seeds.nextWord() ^ 0xffff8b5b)).concat(resName));
            }
            case 4:
                // Delegates with no parent and no attachment, so the returned root is left
                // detached.
                binding = inflate((LayoutInflater) args[0], null, false);
                break;
            case 5: {
                LayoutInflater inflater = (LayoutInflater) args[0];
                ViewGroup parent = (ViewGroup) args[1];
                boolean attachToParent = (Boolean) args[2];
                // The layout is inflated with attach false and the root is added by hand, so bind
                // receives the layout's root rather than the parent.
                View root = inflater.inflate(R.layout.sample_layout, parent, false);
                if (attachToParent) {
                    // If attachToParent is true and parent is null, this throws
                    // NullPointerException.
                    parent.addView(root);
                }
                binding = bind(root);
                break;
            }
            default:
                return null;
        }
        return binding;
    }
}
