/*
 * View binding for a scrolling detail panel: it finds seventeen child views by resource id and
 * keeps them, with the root, in final fields. The static entry points bind and both inflate
 * overloads all go through dispatch with a numeric code. The remainder of that code divided by a
 * value derived from RandomSource.nextValue picks the case to run, and the instance getters do the
 * same through dispatchInstance. The inflation case creates the layout unattached, adds it to the
 * parent if asked, then calls bind.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public final class DetailPanelBinding implements LayoutBinding {
    /**
     * Root of the inflated layout, returned by getRoot; the lookup case stores the same object
     * here and in scrollRoot.
     */
    public final ScrollView rootView;

    public final TextView footerText;
    public final ScrollView scrollRoot;
    public final TextView addressText;
    public final Button actionButton;
    public final TextView dateText;
    public final TextView distanceText;
    public final ImageView headerImage;
    public final LottieAnimationView loadingAnimation;
    public final TextView phoneText;
    public final TextView priceText;
    public final TextView ratingCountText;
    public final TextView ratingText;
    public final TextView reviewText;
    public final TextView statusText;
    public final TextView subtitleText;
    public final LottieAnimationView successAnimation;
    public final ImageView thumbnailImage;
    public final TextView titleText;

    /**
     * Stores references without checks; the lookup case calls it only after every child lookup
     * returned non-null.
     */
    public DetailPanelBinding(ScrollView rootView, TextView titleText, ImageView headerImage, TextView subtitleText, ScrollView scrollRoot, ImageView thumbnailImage, TextView ratingText, LottieAnimationView loadingAnimation, Button actionButton, LottieAnimationView successAnimation, TextView priceText, TextView addressText, TextView phoneText, TextView distanceText, TextView reviewText, TextView dateText, TextView ratingCountText, TextView statusText, TextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.headerImage = headerImage;
        this.subtitleText = subtitleText;
        this.scrollRoot = scrollRoot;
        this.thumbnailImage = thumbnailImage;
        this.ratingText = ratingText;
        this.loadingAnimation = loadingAnimation;
        this.actionButton = actionButton;
        this.successAnimation = successAnimation;
        this.priceText = priceText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.distanceText = distanceText;
        this.reviewText = reviewText;
        this.dateText = dateText;
        this.ratingCountText = ratingCountText;
        this.statusText = statusText;
        this.footerText = footerText;
    }

    /**
     * Expects rootView to be the panel's ScrollView root. A failed child lookup throws
     * NullPointerException naming the missing resource, and null comes back when the code's
     * remainder matches no case.
     */
    public static DetailPanelBinding bind(View rootView) {
        return (DetailPanelBinding) dispatch(219222, rootView);
    }

    // Runs the static member selected by the remainder of the code.
    public static Object dispatch(int opaque, Object... args) {
        // Assigned in each case that breaks out of the switch; default returns before it is read.
        DetailPanelBinding binding;
        // The divisor is recomputed on every call from RandomSource, so the case that runs depends
        // on it; the case bodies match, in order, the arguments of bind, one-argument inflate and
        // three-argument inflate.
        switch (opaque % (0x866613cd ^ RandomSource.nextValue())) {
            case 3:
                // Lookup case: each find runs only after the previous one succeeded, and id is
                // updated just before each find so that after a failure it still names the missing
                // view.
                View rootView2 = (View) args[0];
                int id = ResourceIds.titleTextId;
                TextView titleText2 = (TextView) ViewFinder.findView(rootView2, id);
                if (titleText2 != null) {
                    id = ResourceIds.headerImageId;
                    ImageView headerImage2 = (ImageView) ViewFinder.findView(rootView2, id);
                    if (headerImage2 != null) {
                        id = ResourceIds.subtitleTextId;
                        TextView subtitleText2 = (TextView) ViewFinder.findView(rootView2, id);
                        if (subtitleText2 != null) {
                            // The root itself serves as scrollRoot, so a root that is not a
                            // ScrollView fails here with ClassCastException rather than with a
                            // lookup error.
                            ScrollView scrollRoot2 = (ScrollView) rootView2;
                            id = ResourceIds.thumbnailImageId;
                            ImageView thumbnailImage2 = (ImageView) ViewFinder.findView(rootView2, id);
                            if (thumbnailImage2 != null) {
                                id = ResourceIds.ratingTextId;
                                TextView ratingText2 = (TextView) ViewFinder.findView(rootView2, id);
                                if (ratingText2 != null) {
                                    id = ResourceIds.loadingAnimationId;
                                    LottieAnimationView loadingAnimation2 = (LottieAnimationView) ViewFinder.findView(rootView2, id);
                                    if (loadingAnimation2 != null) {
                                        id = ResourceIds.actionButtonId;
                                        Button actionButton2 = (Button) ViewFinder.findView(rootView2, id);
                                        if (actionButton2 != null) {
                                            id = ResourceIds.successAnimationId;
                                            LottieAnimationView successAnimation2 = (LottieAnimationView) ViewFinder.findView(rootView2, id);
                                            if (successAnimation2 != null) {
                                                id = ResourceIds.priceTextId;
                                                TextView priceText2 = (TextView) ViewFinder.findView(rootView2, id);
                                                if (priceText2 != null) {
                                                    id = ResourceIds.addressTextId;
                                                    TextView addressText2 = (TextView) ViewFinder.findView(rootView2, id);
                                                    if (addressText2 != null) {
                                                        id = ResourceIds.phoneTextId;
                                                        TextView phoneText2 = (TextView) ViewFinder.findView(rootView2, id);
                                                        if (phoneText2 != null) {
                                                            id = ResourceIds.distanceTextId;
                                                            TextView distanceText2 = (TextView) ViewFinder.findView(rootView2, id);
                                                            if (distanceText2 != null) {
                                                                id = ResourceIds.reviewTextId;
                                                                TextView reviewText2 = (TextView) ViewFinder.findView(rootView2, id);
                                                                if (reviewText2 != null) {
                                                                    id = ResourceIds.dateTextId;
                                                                    TextView dateText2 = (TextView) ViewFinder.findView(rootView2, id);
                                                                    if (dateText2 != null) {
                                                                        id = ResourceIds.ratingCountTextId;
                                                                        TextView ratingCountText2 = (TextView) ViewFinder.findView(rootView2, id);
                                                                        if (ratingCountText2 != null) {
                                                                            id = ResourceIds.statusTextId;
                                                                            TextView statusText2 = (TextView) ViewFinder.findView(rootView2, id);
                                                                            if (statusText2 != null) {
                                                                                id = ResourceIds.footerTextId;
                                                                                TextView footerText2 = (TextView) ViewFinder.findView(rootView2, id);
                                                                                if (footerText2 != null) {
                                                                                    // Reached only when all seventeen lookups returned
                                                                                    // non-null; break skips the error path below.
                                                                                    binding = new DetailPanelBinding((ScrollView) rootView2, titleText2, headerImage2, subtitleText2, scrollRoot2, thumbnailImage2, ratingText2, loadingAnimation2, actionButton2, successAnimation2, priceText2, addressText2, phoneText2, distanceText2, reviewText2, dateText2, ratingCountText2, statusText2, footerText2);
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
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Falling out of the nested ifs means one lookup returned null and id still holds
                // its resource; for example, if the subtitle lookup failed, id is subtitleTextId
                // and that resource's name is appended to the message.
                String missingId = rootView2.getResources().getResourceName(id);
                throw new NullPointerException(TextDecoder.decode("", (short) (SaltSource.value() ^ 0x6072)).concat(missingId));
            case 4:
                // Delegates to the three-argument overload with no parent and no attach, which
                // enters dispatch again.
                binding = inflate((LayoutInflater) args[0], (ViewGroup) null, false);
                break;
            case 5:
                LayoutInflater inflater = (LayoutInflater) args[0];
                ViewGroup parent = (ViewGroup) args[1];
                boolean attachToParent = ((Boolean) args[2]).booleanValue();
                // Always inflated unattached, with parent used by LayoutInflater only for layout
                // params; attaching happens below, so bind runs on the same root either way.
                View root = inflater.inflate(LayoutIds.detailPanelLayoutId, parent, false);
                // Parent must be non-null when attachToParent is true, since addView is called on
                // it.
                if (attachToParent) {
                    parent.addView(root);
                }
                binding = bind(root);
                break;
            default:
                // Unmatched remainder: the public wrappers cast this null and return it to their
                // callers.
                return null;
        }
        return binding;
    }

    public static DetailPanelBinding inflate(LayoutInflater inflater) {
        return (DetailPanelBinding) dispatch(159436, inflater);
    }

    public static DetailPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (DetailPanelBinding) dispatch(132865, inflater, parent, Boolean.valueOf(attachToParent));
    }

    /**
     * Enters dispatchInstance again with its own code.
     */
    public ScrollView getScrollRoot() {
        return (ScrollView) dispatchInstance(126218);
    }

    @Override
    public View getRoot() {
        // Yields rootView when the code's remainder selects case 1, otherwise null.
        return (View) dispatchInstance(317381);
    }

    // Runs the instance member selected by the remainder of the code.
    private Object dispatchInstance(int opaque, Object... args) {
        // Typed as ScrollView because both cases yield the root ScrollView.
        ScrollView result;
        // Same divisor as dispatch, recomputed on each call.
        switch (opaque % (0x866613cd ^ RandomSource.nextValue())) {
            case 1:
                result = this.rootView;
                break;
            case 5160:
                // Delegates to getScrollRoot, which calls back into this method with its own code.
                result = getScrollRoot();
                break;
            default:
                return null;
        }
        return result;
    }

    /**
     * Public access to the instance dispatcher with any code; unmatched codes yield null.
     */
    public Object invoke(int opaque, Object... args) {
        return dispatchInstance(opaque, args);
    }
}
