/*
 * Adapts a TextViewHelper so that its effects on a TextView apply only while InputService reports
 * that it is disabled. In the other state, the filter methods return their input unchanged,
 * setEnabled and refresh do nothing, and setAllCaps only records the requested state. isAllCaps
 * always asks the helper, in either state.
 */
package app.ui;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

public class SkippingTextViewHelper extends TextViewCompatBase {

    public final TextViewHelper helper;

    public SkippingTextViewHelper(TextView textView) {
        helper = new TextViewHelper(textView);
    }

    private boolean shouldSkip() {
        // True whenever InputService is not disabled, which is the state in which the helper's
        // processing is bypassed.
        return !InputService.isDisabled();
    }

    @Override
    public boolean isAllCaps() {
        return helper.isAllCaps();
    }

    @Override
    public TransformationMethod filterTransformationMethod(
            TransformationMethod transformationMethod) {
        return shouldSkip() ? transformationMethod : helper.filterTransformationMethod(
                transformationMethod);
    }

    @Override
    public void setAllCaps(boolean allCap) {
        if (shouldSkip()) {
            // While skipping, the all-caps choice is stored without being applied, so the helper
            // still holds the state that isAllCaps reports.
            helper.setAllCapsState(allCap);
        } else {
            helper.setAllCaps(allCap);
        }
    }

    @Override
    public InputFilter[] filterInputFilters(InputFilter[] filters) {
        // When skipping, the same array instance is returned, so callers get their own filters
        // back untouched.
        return shouldSkip() ? filters : helper.filterInputFilters(filters);
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (shouldSkip()) {
            return;
        }
        helper.setEnabled(enabled);
    }

    @Override
    public void refresh() {
        if (shouldSkip()) {
            return;
        }
        helper.refresh();
    }
}
