/*
 * Emoji-aware text view helper that chooses one TextViewCompatBase implementation at construction
 * and forwards every later call to it. Because impl is final, the choice holds for the helper's
 * whole lifetime.
 */
package app.ui;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

public final class EmojiTextViewHelper2 {
    public final TextViewCompatBase impl;

    public EmojiTextViewHelper2(TextView textView) {
        this(textView, true);
    }

    public EmojiTextViewHelper2(TextView textView, boolean bEnable) {
        ArgumentChecks.checkNotNull(textView,
                ZipEntryVerifier.decodeMessage("", (short) (PcgRandom.nextValue() ^ 0xffffcd22)));
        // With the flag off a PlainTextViewHelper is used, otherwise a TextViewHelper; the
        // one-argument constructor passes true.
        if (!bEnable) {
            impl = new PlainTextViewHelper(textView);
            return;
        }
        impl = new TextViewHelper(textView);
    }

    public boolean isAllCaps() {
        return impl.isAllCaps();
    }

    public void setAllCapsLegacy(boolean allCap) {
        impl.setAllCapsLegacy(allCap);
    }

    public void setAllCaps(boolean allCap) {
        impl.setAllCaps(allCap);
    }

    /**
     * Returns whatever the chosen implementation yields for the given method.
     */
    public TransformationMethod filterTransformationMethod(TransformationMethod transformationMethod) {
        return impl.filterTransformationMethod(transformationMethod);
    }

    public InputFilter[] filterInputFilters(InputFilter[] inputFilters) {
        return impl.filterInputFilters(inputFilters);
    }

    public void refresh() {
        impl.refresh();
    }
}
