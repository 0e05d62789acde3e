/*
 * Binds and holds the views of a camera screen layout: a root and an inner ConstraintLayout, a
 * PreviewView, a SurfaceView, a title text, a close button, a CameraViewfinder and four
 * Guidelines. The static entry points bind and both inflate overloads each call dispatch with
 * their own integer code. The remainder of that code, divided by a divisor computed at runtime,
 * picks which case runs. One case looks up every child by id and builds the binding, one inflates
 * without a parent, and one inflates, optionally attaches, then calls bind. Instance access to the
 * root goes the same way through dispatchInstance.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.weltatro.bus.activities.widgets.CameraViewfinder;

public final class CameraViewBinding implements ViewBinding {
    public final Guideline guidelineBottom;
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final Guideline guidelineTop;

    public final AppCompatTextView titleText;

    public final ImageButton closeButton;

    public final CameraViewfinder viewfinder;

    public final ConstraintLayout cameraLayout;

    /**
     * The view handed to the binding case, cast to ConstraintLayout; case 1 of dispatchInstance
     * returns this field.
     */
    public final ConstraintLayout rootLayout;

    public final SurfaceView surfaceView;

    public final PreviewView previewView;

    /**
     * Stores the given references without checking them; the binding case calls it only after
     * every lookup has returned a non-null view.
     */
    public CameraViewBinding(ConstraintLayout rootLayout, ConstraintLayout cameraLayout, PreviewView previewView, AppCompatTextView titleText, ImageButton closeButton, SurfaceView surfaceView, CameraViewfinder viewfinder, Guideline guidelineStart, Guideline guidelineEnd, Guideline guidelineTop, Guideline guidelineBottom) {
        this.rootLayout = rootLayout;
        this.cameraLayout = cameraLayout;
        this.previewView = previewView;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.surfaceView = surfaceView;
        this.viewfinder = viewfinder;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
    }

    /**
     * Goes through dispatch with its own code and casts the result, so an unmatched code gives
     * null rather than an exception.
     */
    public static CameraViewBinding bind(View view) {
        return (CameraViewBinding) dispatch(484942, view);
    }

    // Each entry point passes its own code; the divisor is computed at runtime.
    public static Object dispatch(int code, Object... args) {
        CameraViewBinding binding;
        // Remainders other than 3, 4 and 5 fall to the default branch and yield null.
        switch (code % (0x866613cd ^ SlotStore.nextInt())) {
            case 3: {
                View view = (View) args[0];
                // viewId always holds the id of the lookup in progress, so when one fails and the
                // nesting is left, the error below names that first missing view.
                int viewId = ResourceIds33.cameraLayoutId;
                ConstraintLayout cameraLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, viewId);
                // Each lookup runs only if the one before found its view; they go in a fixed order
                // from cameraLayout to guidelineBottom.
                if (cameraLayout != null) {
                    viewId = ResourceIds33.previewViewId;
                    PreviewView previewView = (PreviewView) ViewFinder.findChildViewById(view, viewId);
                    if (previewView != null) {
                        viewId = ResourceIds33.titleTextId;
                        AppCompatTextView titleText = (AppCompatTextView) ViewFinder.findChildViewById(view, viewId);
                        if (titleText != null) {
                            viewId = ResourceIds33.closeButtonId;
                            ImageButton closeButton = (ImageButton) ViewFinder.findChildViewById(view, viewId);
                            if (closeButton != null) {
                                viewId = ResourceIds33.surfaceViewId;
                                SurfaceView surfaceView = (SurfaceView) ViewFinder.findChildViewById(view, viewId);
                                if (surfaceView != null) {
                                    viewId = ResourceIds33.viewfinderId;
                                    CameraViewfinder viewfinder = (CameraViewfinder) ViewFinder.findChildViewById(view, viewId);
                                    if (viewfinder != null) {
                                        viewId = ResourceIds33.guidelineStartId;
                                        Guideline guidelineStart = (Guideline) ViewFinder.findChildViewById(view, viewId);
                                        if (guidelineStart != null) {
                                            viewId = ResourceIds33.guidelineEndId;
                                            Guideline guidelineEnd = (Guideline) ViewFinder.findChildViewById(view, viewId);
                                            if (guidelineEnd != null) {
                                                viewId = ResourceIds33.guidelineTopId;
                                                Guideline guidelineTop = (Guideline) ViewFinder.findChildViewById(view, viewId);
                                                if (guidelineTop != null) {
                                                    viewId = ResourceIds33.guidelineBottomId;
                                                    Guideline guidelineBottom = (Guideline) ViewFinder.findChildViewById(view, viewId);
                                                    if (guidelineBottom != null) {
                                                        // Reached only when all ten children exist; the root
                                                        // itself must be a ConstraintLayout or this cast
                                                        // throws ClassCastException.
                                                        binding = new CameraViewBinding((ConstraintLayout) view, cameraLayout, previewView, titleText, closeButton, surfaceView, viewfinder, guidelineStart, guidelineEnd, guidelineTop, guidelineBottom);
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
                // Reached only when a lookup returned null; getResourceName gives the id in
                // package:type/name form, which is appended to the message built by
                // StringCrypt.decode.
                String resourceName = view.getResources().getResourceName(viewId);
                throw new NullPointerException(StringCrypt.decode("", (short) (SlotStore.nextInt() ^ 0x7b4)).concat(resourceName));
            }
            case 4:
                // Inflates with no parent and no attaching by delegating to the three-argument
                // inflate, which reenters dispatch with its own code.
                binding = inflate((LayoutInflater) args[0], null, false);
                break;
            case 5: {
                LayoutInflater inflater = (LayoutInflater) args[0];
                ViewGroup parent = (ViewGroup) args[1];
                boolean attachToParent = (Boolean) args[2];
                // The parent is passed so the root gets layout params built for it, while
                // attaching is left to addView below so it happens only on request; a null parent
                // with attachToParent true throws at addView.
                View view = inflater.inflate(LayoutIds9.cameraLayout, parent, false);
                if (attachToParent) {
                    parent.addView(view);
                }
                // Hands the new view to bind, which reenters dispatch.
                binding = bind(view);
                break;
            }
            default:
                return null;
        }
        return binding;
    }

    public static CameraViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (CameraViewBinding) dispatch(597875, inflater, parent, attachToParent);
    }

    public static CameraViewBinding inflate(LayoutInflater inflater) {
        return (CameraViewBinding) dispatch(79720, inflater);
    }

    /**
     * Instance counterpart of dispatch using the same runtime divisor; case 1 returns the
     * rootLayout field directly and any unmatched remainder returns null.
     */
    private Object dispatchInstance(int code, Object... args) {
        ConstraintLayout layout;
        switch (code % (0x866613cd ^ SlotStore.nextInt())) {
            case 1:
                layout = rootLayout;
                break;
            case 5160:
                // Reenters through getRootLayout, which calls dispatchInstance again with a
                // different code.
                layout = getRootLayout();
                break;
            default:
                return null;
        }
        return layout;
    }

    public ConstraintLayout getRootLayout() {
        // Returns whatever the selected case yields, cast to ConstraintLayout.
        return (ConstraintLayout) dispatchInstance(471654);
    }

    @Override
    public View getRoot() {
        return (View) dispatchInstance(257594);
    }

    /**
     * Exposes dispatchInstance for an arbitrary code; args are passed on, but none of its cases
     * read them.
     */
    public Object invoke(int code, Object... args) {
        return dispatchInstance(code, args);
    }
}
