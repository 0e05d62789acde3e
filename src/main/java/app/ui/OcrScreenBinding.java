/*
 * Holds typed references to the views of the OCR scanning screen and builds them from an inflated
 * or existing layout. The binding branch of dispatch looks up each view by id. It throws
 * NullPointerException naming the first required view it can't find. The inflating branches
 * inflate the screen layout, optionally add it to a parent, and then bind it. The constructor
 * itself looks up a second group of views under the root layout. Static and instance calls pass an
 * integer token through a switch whose modulus comes from SlotStore.nextSeed(), so which branch
 * runs depends on that seed.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.weltatro.bus.activities.widgets.OcrSeekerView;

public final class OcrScreenBinding implements ViewBinding {
    public final Barrier bottomBarrier;
    public final View cornerView;
    public final View hintDivider;
    public final TextView hintLabel;
    public final ImageView iconView;
    public final Guideline guideline;
    public final View overlayDivider;
    public final PreviewView previewView;
    public final ConstraintLayout rootLayout;
    /**
     * In the binding branch this is the same ConstraintLayout object as rootLayout, because the
     * bound root view is passed for both parameters.
     */
    public final ConstraintLayout rootOverlay;
    public final View scanDivider;
    public final ConstraintLayout seekerLayout;
    public final OcrSeekerView seekerView;
    public final ImageButton galleryButton;
    public final Button backButton;
    public final ImageButton closeButton;
    public final Barrier topBarrier;
    /**
     * Filled from the constructor's entryButton parameter; the binding branch finds it under
     * ResourceIds33.nextButtonId.
     */
    public final Button nextButton;
    public final View scanFrame;
    public final View seekerThumb;
    public final View seekerTrack;
    public final AppCompatTextView titleText;
    public final FrameLayout frameLayout;
    public final View topDivider;
    // The MRZ capture fragment's views: the document's overlay and guide, its buttons, status icon, sample lines and
    // the masks around the scan frame.
    public final ImageView overlay;
    public final ImageView guideView;
    public final ImageButton helpButton;
    public final Button secondaryButton;
    public final ImageView statusIcon;
    public final TextView sampleText;
    public final View topMask;
    public final View bottomMask;
    public final View leftMask;
    public final View rightMask;

    /**
     * Parameter order matters: the binding branch passes its found views by position. Reordering
     * parameters declared with the same type, such as the plain View dividers, would swap those
     * views without any error. Only the first 24 fields come from parameters; the other ten are
     * looked up below.
     */
    public OcrScreenBinding(ConstraintLayout rootLayout, AppCompatTextView titleText, View topDivider, FrameLayout frameLayout, Barrier topBarrier, PreviewView previewView, View scanDivider, ImageButton closeButton, Button backButton, View overlayDivider, Barrier bottomBarrier, ImageView iconView, View scanFrame, ConstraintLayout rootOverlay, Button entryButton, View cornerView, OcrSeekerView seekerView, ConstraintLayout seekerLayout, View seekerTrack, View seekerThumb, ImageButton galleryButton, View hintDivider, TextView hintLabel, Guideline guideline) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.frameLayout = frameLayout;
        this.topBarrier = topBarrier;
        this.previewView = previewView;
        this.scanDivider = scanDivider;
        this.closeButton = closeButton;
        this.backButton = backButton;
        this.overlayDivider = overlayDivider;
        this.bottomBarrier = bottomBarrier;
        this.iconView = iconView;
        this.scanFrame = scanFrame;
        this.rootOverlay = rootOverlay;
        this.nextButton = entryButton;
        this.cornerView = cornerView;
        this.seekerView = seekerView;
        this.seekerLayout = seekerLayout;
        this.seekerTrack = seekerTrack;
        this.seekerThumb = seekerThumb;
        this.galleryButton = galleryButton;
        this.hintDivider = hintDivider;
        this.hintLabel = hintLabel;
        this.guideline = guideline;
        // These ten lookups use findViewById on rootLayout, which returns null for an id not found
        // under it. Nothing here checks the result, so any of these fields can be null and callers
        // must test before use. A null rootLayout makes this line throw.
        this.overlay = rootLayout.findViewById(com.weltatro.bus.R.id.ocr_overlay);
        this.guideView = rootLayout.findViewById(com.weltatro.bus.R.id.ocr_guide);
        this.helpButton = rootLayout.findViewById(com.weltatro.bus.R.id.ocr_help_button);
        this.secondaryButton = rootLayout.findViewById(com.weltatro.bus.R.id.ocr_secondary_button);
        this.statusIcon = rootLayout.findViewById(com.weltatro.bus.R.id.ocr_status_icon);
        this.sampleText = rootLayout.findViewById(com.weltatro.bus.R.id.ocr_sample_text);
        this.topMask = rootLayout.findViewById(com.weltatro.bus.R.id.ocr_top_mask);
        this.bottomMask = rootLayout.findViewById(com.weltatro.bus.R.id.ocr_bottom_mask);
        this.leftMask = rootLayout.findViewById(com.weltatro.bus.R.id.ocr_left_mask);
        this.rightMask = rootLayout.findViewById(com.weltatro.bus.R.id.ocr_right_mask);
    }

    // Token-based dispatch; the modulus is derived from a runtime seed.
    private Object dispatchInstance(int i, Object... objArr) {
        ConstraintLayout constraintLayout;
        switch (i % (0x866613CD ^ SlotStore.nextSeed())) {
            case 0x1:
                constraintLayout = this.rootLayout;
                break;
            // getRootLayout re-enters dispatchInstance with its own token, so nextSeed is called
            // again and the result depends on that second value.
            case 0x1428:
                constraintLayout = getRootLayout();
                break;
            default:
                return null;
        }
        return constraintLayout;
    }

    /**
     * Casts whatever dispatch returns; when the token's remainder matches no case, the result is
     * null rather than an exception.
     */
    public static OcrScreenBinding bind(View view) {
        return (OcrScreenBinding) dispatch(0x1515A, view);
    }

    /**
     * Passes only the inflater; the three-argument overload also supplies a parent and an attach
     * flag.
     */
    public static OcrScreenBinding inflate(LayoutInflater layoutInflater) {
        return (OcrScreenBinding) dispatch(0x62EEB, layoutInflater);
    }

    // Token-based dispatch; the modulus is derived from a runtime seed.
    public static Object dispatch(int i, Object... objArr) {
        switch (i % (0x866613CD ^ SlotStore.nextSeed())) {
            // Looks up each required view in turn. Every found view nests the next lookup, so the
            // first null ends the chain and falls through to the exception below.
            case 0x3: {
                View view = (View) objArr[0];
                // i2 always holds the id of the most recent required lookup, so after a miss it
                // identifies the missing view.
                int i2 = ResourceIds33.titleId;
                AppCompatTextView titleText = (AppCompatTextView) ViewFinder.find(view, i2);
                if (titleText != null) {
                    i2 = ResourceIds33.topDividerId;
                    View topDivider = ViewFinder.find(view, i2);
                    if (topDivider != null) {
                        i2 = ResourceIds33.frameLayoutId;
                        FrameLayout frameLayout = (FrameLayout) ViewFinder.find(view, i2);
                        if (frameLayout != null) {
                            // Both barriers, scanDivider, seekerLayout and guideline are looked up
                            // without a null check and without updating i2. A missing one is
                            // passed on as null instead of failing the bind.
                            Barrier topBarrier = (Barrier) ViewFinder.find(view, ResourceIds33.topBarrierId);
                            i2 = ResourceIds33.previewViewId;
                            PreviewView previewView = (PreviewView) ViewFinder.find(view, i2);
                            if (previewView != null) {
                                View scanDivider = ViewFinder.find(view, ResourceIds33.scanDividerId);
                                i2 = ResourceIds33.closeButtonId;
                                ImageButton closeButton = (ImageButton) ViewFinder.find(view, i2);
                                if (closeButton != null) {
                                    i2 = ResourceIds33.backButtonId;
                                    Button backButton = (Button) ViewFinder.find(view, i2);
                                    if (backButton != null) {
                                        i2 = ResourceIds33.overlayDividerId;
                                        View overlayDivider = ViewFinder.find(view, i2);
                                        if (overlayDivider != null) {
                                            Barrier bottomBarrier = (Barrier) ViewFinder.find(view, ResourceIds33.bottomBarrierId);
                                            i2 = ResourceIds33.iconViewId;
                                            ImageView iconView = (ImageView) ViewFinder.find(view, i2);
                                            if (iconView != null) {
                                                i2 = ResourceIds33.scanFrameId;
                                                View scanFrame = ViewFinder.find(view, i2);
                                                if (scanFrame != null) {
                                                    // The bound view itself becomes the root; a view
                                                    // that is not a ConstraintLayout throws
                                                    // ClassCastException here.
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                    i2 = ResourceIds33.nextButtonId;
                                                    Button entryButton = (Button) ViewFinder.find(view, i2);
                                                    if (entryButton != null) {
                                                        i2 = ResourceIds33.cornerViewId;
                                                        View cornerView = ViewFinder.find(view, i2);
                                                        if (cornerView != null) {
                                                            i2 = ResourceIds33.seekerViewId;
                                                            OcrSeekerView seekerView = (OcrSeekerView) ViewFinder.find(view, i2);
                                                            if (seekerView != null) {
                                                                ConstraintLayout seekerLayout = (ConstraintLayout) ViewFinder.find(view, ResourceIds33.seekerLayoutId);
                                                                i2 = ResourceIds33.seekerTrackId;
                                                                View seekerTrack = ViewFinder.find(view, i2);
                                                                if (seekerTrack != null) {
                                                                    i2 = ResourceIds33.seekerThumbId;
                                                                    View seekerThumb = ViewFinder.find(view, i2);
                                                                    if (seekerThumb != null) {
                                                                        i2 = ResourceIds33.galleryButtonId;
                                                                        ImageButton galleryButton = (ImageButton) ViewFinder.find(view, i2);
                                                                        if (galleryButton != null) {
                                                                            i2 = ResourceIds33.hintDividerId;
                                                                            View hintDivider = ViewFinder.find(view, i2);
                                                                            if (hintDivider != null) {
                                                                                i2 = ResourceIds33.hintLabelId;
                                                                                TextView hintLabel = (TextView) ViewFinder.find(view, i2);
                                                                                if (hintLabel != null) {
                                                                                    Guideline guideline = (Guideline) ViewFinder.find(view, ResourceIds33.guidelineId);
                                                                                    // constraintLayout fills both the rootLayout and
                                                                                    // rootOverlay parameters; every other argument
                                                                                    // follows constructor order.
                                                                                    return new OcrScreenBinding(constraintLayout, titleText, topDivider, frameLayout, topBarrier, previewView, scanDivider, closeButton, backButton, overlayDivider, bottomBarrier, iconView, scanFrame, constraintLayout, entryButton, cornerView, seekerView, seekerLayout, seekerTrack, seekerThumb, galleryButton, hintDivider, hintLabel, guideline);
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
                // Reached only when a required lookup returned null; getResourceName turns the
                // failing id held in i2 into its resource name for the message.
                String resourceName = view.getResources().getResourceName(i2);
                // Both shorts are fresh SeedSource.nextSeed() values XORed with constants;
                // together they form the position-dependent offset in the loop below.
                short base = (short) (SeedSource.nextSeed() ^ 0xFFFFBFCF);
                short step = (short) (SeedSource.nextSeed() ^ 0xFFFFFA61);
                // Decode the protected message prefix one code point at a time.
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasMore()) {
                    int codePoint = reader.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    // Each code point's code is reduced by (index * step) XOR base, so the offset
                    // changes with position; the codec chosen for that code point converts it to a
                    // code and back.
                    codes[index] = codec.charOf(codec.codeOf(codePoint) - ((index * step) ^ base));
                    index++;
                }
                // The decoded prefix is followed by the missing view's resource name, and the
                // NullPointerException ends the bind.
                throw new NullPointerException(new StringBuilder(new String(codes, 0, index)).append(resourceName).toString());
            }
            case 0x4:
                // Inflates with no parent and no attaching by delegating to the three-argument
                // inflate.
                return inflate((LayoutInflater) objArr[0], null, false);
            case 0x5: {
                LayoutInflater layoutInflater = (LayoutInflater) objArr[0];
                ViewGroup viewGroup = (ViewGroup) objArr[1];
                boolean booleanValue = (Boolean) objArr[2];
                // Always inflates with attachToRoot false, so the returned view is the layout root
                // and not the parent; a given parent only supplies layout parameters.
                View inflate = layoutInflater.inflate(LayoutIds9.ocrScreenLayout, viewGroup, false);
                // Attaching is done here by hand, so a true flag needs a non-null parent, since
                // addView is called on it.
                if (booleanValue) {
                    viewGroup.addView(inflate);
                }
                // The inflated root goes through bind, so a layout lacking a required view fails
                // here with the same exception.
                return bind(inflate);
            }
            default:
                return null;
        }
    }

    /**
     * Boxes the flag so dispatch can receive it in its Object array; the reached case unboxes it.
     */
    public static OcrScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (OcrScreenBinding) dispatch(0x19F35, layoutInflater, viewGroup, Boolean.valueOf(z));
    }

    /**
     * Typed root accessor; returns null if the seed leads dispatchInstance to its default case.
     */
    public ConstraintLayout getRootLayout() {
        return (ConstraintLayout) dispatchInstance(0x95355);
    }

    @Override
    public View getRoot() {
        // ViewBinding root accessor, routed through dispatchInstance in the same way as
        // getRootLayout.
        return (View) dispatchInstance(0x93396);
    }

    /**
     * Lets callers hand any token straight to the instance dispatcher.
     */
    public Object dispatchVariant(int i, Object... objArr) {
        return dispatchInstance(i, objArr);
    }
}
