/*
 * Static one-line wrappers around newer Android platform calls: builder helpers for
 * LineBreakConfig and EditorBoundsInfo, casts from Object to platform types, back-callback
 * registration, keep-clear rects, and text layout and camera key lookups. Most wrappers call the
 * platform method directly. The rest box their arguments into an Object array and go through
 * dispatch, which picks a body by reducing the selector against a runtime value from SlotStore.
 * The wrapper then casts or unboxes what dispatch returns. Builder helpers return whatever the
 * platform setter returns, so calls chain as new, then with-, then build.
 */
package app.ui;

import android.app.Activity;
import android.app.ActivityOptions;
import android.graphics.RectF;
import android.graphics.text.LineBreakConfig;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.provider.MediaStore;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.EditorBoundsInfo;
import android.view.inputmethod.InputMethodManager;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.ComponentDialog;

import java.util.List;
import java.util.Set;

/**
 * Abstract and holding only static members, so it cannot be instantiated directly and is used
 * purely through its static methods.
 */
public abstract class ApiCompat {
    public static LineBreakConfig.Builder withWordStyle(LineBreakConfig.Builder lineBreakConfig, int lineBreakWordStyle) {
        return lineBreakConfig.setLineBreakWordStyle(lineBreakWordStyle);
    }

    public static EditorBoundsInfo.Builder withHandwritingBounds(EditorBoundsInfo.Builder builder, RectF rectF) {
        return builder.setHandwritingBounds(rectF);
    }

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static LineBreakConfig.Builder withLineBreakStyle(LineBreakConfig.Builder builder, int i) {
        return builder.setLineBreakStyle(i);
    }

    public static LineBreakConfig buildLineBreakConfig(LineBreakConfig.Builder builder) {
        return builder.build();
    }

    /**
     * Unchecked cast: a ClassCastException is thrown if obj is not a DynamicRangeProfiles, while
     * null passes through as null.
     */
    public static DynamicRangeProfiles asDynamicRangeProfiles(Object obj) {
        return (DynamicRangeProfiles) obj;
    }

    public static AccessibilityManager.AccessibilityServicesStateChangeListener asAccessibilityListener(Object value) {
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) value;
    }

    public static CursorAnchorInfo.Builder withEditorBoundsInfo(CursorAnchorInfo.Builder builder, EditorBoundsInfo boundsInfo) {
        return builder.setEditorBoundsInfo(boundsInfo);
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static EditorBoundsInfo.Builder withEditorBounds(EditorBoundsInfo.Builder builder, RectF rectF) {
        return builder.setEditorBounds(rectF);
    }

    public static EditorBoundsInfo buildEditorBoundsInfo(EditorBoundsInfo.Builder builder) {
        return builder.build();
    }

    public static OnBackInvokedCallback asOnBackInvokedCallback(Object value) {
        return (OnBackInvokedCallback) value;
    }

    public static OnBackInvokedDispatcher getActivityBackDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedDispatcher getDialogBackDispatcher(ComponentDialog componentDialog) {
        return componentDialog.getOnBackInvokedDispatcher();
    }

    /**
     * Like the other as- helpers, this only casts, so a wrong type fails here with
     * ClassCastException rather than later at the call site.
     */
    public static OnBackInvokedDispatcher asBackDispatcher(Object value) {
        return (OnBackInvokedDispatcher) value;
    }

    /**
     * Returns the raw Set the platform gives; the element type is not checked here.
     */
    public static Set getSupportedDynamicRanges(DynamicRangeProfiles profiles) {
        return profiles.getSupportedProfiles();
    }

    public static void applyLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }

    public static void unregisterCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.unregisterOnBackInvokedCallback(callback);
    }

    /**
     * Registers at priority 1000000; the platform invokes higher-priority callbacks before lower
     * ones, and its default priority is 0. BackCallback compiles here only because it is usable
     * where an OnBackInvokedCallback is expected.
     */
    public static void registerCallback(OnBackInvokedDispatcher dispatcher, BackCallback callback) {
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static BoringLayout.Metrics measureBoring(CharSequence text, TextPaint paint, TextDirectionHeuristic direction) {
        // Boxes text, paint and direction at indices 0 to 2 for the selected case; a selector that
        // reaches no case yields null Metrics.
        return (BoringLayout.Metrics) dispatch(398591, text, paint, direction);
    }

    public static boolean isBoringLineSpacingFallback(BoringLayout boringLayout) {
        // Unboxing throws NullPointerException if dispatch returns null, which happens for a
        // selector matching no case.
        return ((Boolean) dispatch(279036, boringLayout)).booleanValue();
    }

    /**
     * Hands the list straight to the view; getKeepClearRects reads it back.
     */
    public static void setKeepClearRects(View view, List rects) {
        view.setPreferKeepClearRects(rects);
    }

    // Routes a call to the API body chosen by its selector; unknown selectors yield null.
    public static Object dispatch(int selector, Object... args) {
        // Stays null for action-only cases and for any selector matching no case, so callers that
        // unbox need a selector that reaches a returning case.
        Object result = null;
        // The divisor is recomputed from SlotStore.current() on every call, so the case a selector
        // reaches depends on that value at call time. A zero divisor throws ArithmeticException,
        // and a negative selector leaves a negative remainder that matches no case.
        switch (selector % (0x866613cd ^ SlotStore.current())) {
            case 1:
                // The primitive result is autoboxed to Boolean; args[0] must be a StaticLayout or
                // the cast fails.
                result = ((StaticLayout) args[0]).isFallbackLineSpacingEnabled();
                break;
            case 3:
                // Yields the key constant itself rather than a camera value; callers query
                // CameraCharacteristics with it.
                result = CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES;
                break;
            case 5:
                result = Integer.valueOf(MediaStore.getPickImagesMaxLimit());
                break;
            case 9:
                result = CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES;
                break;
            case 11:
                // Passes true and null to the five-argument isBoring: fallback line spacing on and
                // no Metrics to reuse, so the platform allocates one. It returns null when the
                // text is not boring.
                result = BoringLayout.isBoring((CharSequence) args[0], (TextPaint) args[1], (TextDirectionHeuristic) args[2], true, null);
                break;
            case 12:
                CharSequence source = (CharSequence) args[0];
                TextPaint paint = (TextPaint) args[1];
                int width = ((Integer) args[2]).intValue();
                Layout.Alignment alignment = (Layout.Alignment) args[3];
                float mult = ((Float) args[4]).floatValue();
                float add = ((Float) args[5]).floatValue();
                BoringLayout.Metrics metrics = (BoringLayout.Metrics) args[6];
                boolean includePad = ((Boolean) args[7]).booleanValue();
                // Index 8 holds the fallback flag, matching newBoringLayout's boxing order, but
                // the constructor below takes it as its last argument.
                boolean useFallbackLineSpacing = ((Boolean) args[8]).booleanValue();
                TextUtils.TruncateAt ellipsize = (TextUtils.TruncateAt) args[9];
                int ellipsizedWidth = ((Integer) args[10]).intValue();
                result = new BoringLayout(source, paint, width, alignment, mult, add, metrics, includePad, ellipsize, ellipsizedWidth, useFallbackLineSpacing);
                break;
            // Action-only: result is left null, and setBackgroundActivityLaunchAllowed ignores it.
            case 24:
                ((ActivityOptions) args[0]).setPendingIntentBackgroundActivityLaunchAllowed(((Boolean) args[1]).booleanValue());
                break;
            case 27:
                ((InputMethodManager) args[0]).startStylusHandwriting((View) args[1]);
                break;
            case 30:
                result = ((BoringLayout) args[0]).isFallbackLineSpacingEnabled();
                break;
        }
        return result;
    }

    public static CameraCharacteristics.Key getDynamicRangeKey() {
        // Passes an empty array because the selected case reads no arguments; the result is null
        // if the selector reaches no case.
        return (CameraCharacteristics.Key) dispatch(577950, new Object[0]);
    }

    public static void startStylusHandwriting(InputMethodManager imm, View view) {
        dispatch(431822, imm, view);
    }

    public static void setBackgroundActivityLaunchAllowed(ActivityOptions activityOptions, boolean allow) {
        dispatch(186028, activityOptions, Boolean.valueOf(allow));
    }

    public static int getPickImagesMaxLimit() {
        // Throws NullPointerException when unboxing if dispatch returns null.
        return ((Integer) dispatch(558017, new Object[0])).intValue();
    }

    public static BoringLayout newBoringLayout(CharSequence source, TextPaint paint, int width, Layout.Alignment alignment, float spacingMult, float spacingAdd, BoringLayout.Metrics metrics, boolean includePad, boolean useFallbackLineSpacing, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        // Boxes primitives in exactly the order the layout case unpacks indices 0 to 10. Changing
        // either side alone breaks the casts with ClassCastException.
        return (BoringLayout) dispatch(398592, source, paint, Integer.valueOf(width), alignment, Float.valueOf(spacingMult), Float.valueOf(spacingAdd), metrics, Boolean.valueOf(includePad), Boolean.valueOf(useFallbackLineSpacing), ellipsize, Integer.valueOf(ellipsizedWidth));
    }

    public static boolean isFallbackLineSpacingEnabled(StaticLayout staticLayout) {
        return ((Boolean) dispatch(139504, staticLayout)).booleanValue();
    }

    public static List getKeepClearRects(View view) {
        return view.getPreferKeepClearRects();
    }

    /**
     * Same pattern as getDynamicRangeKey: no arguments, and the returned key is cast from whatever
     * dispatch yields.
     */
    public static CameraCharacteristics.Key getStreamUseCasesKey() {
        return (CameraCharacteristics.Key) dispatch(491585, new Object[0]);
    }
}
