/*
 * Wraps a TextView and hands its emoji behaviour to an EmojiTextViewHelper2 built for that view.
 * loadAttributes reads an enabled flag from the view's styled attributes and applies it. The other
 * methods pass the enabled state, input filters, all-caps state and transformation wrapping
 * straight through to the helper.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewHelper3 {
    public final TextView mView;
    public final EmojiTextViewHelper2 mEmojiTextViewHelper;

    public TextViewHelper3(TextView textView) {
        mView = textView;
        mEmojiTextViewHelper = new EmojiTextViewHelper2(textView, false);
    }

    public boolean isEnabled() {
        return mEmojiTextViewHelper.isEnabled();
    }

    public void setEnabled(boolean enabled) {
        mEmojiTextViewHelper.setEnabled(enabled);
    }

    public void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = mView.getContext();
        // enabled stays true unless the attribute is present, so a missing attribute leaves the
        // helper enabled.
        boolean enabled = true;
        TypedArray a =
                context.obtainStyledAttributes(attrs, StyleableIds2.sizeAttrIds, defStyleAttr, 0);
        // recycle runs in finally, so the TypedArray is released even if reading throws;
        // setEnabled runs only after that.
        try {
            if (a.hasValue(StyleableIds2.enabledAttr)) {
                enabled = a.getBoolean(StyleableIds2.enabledAttr, true);
            }
        } finally {
            // Done with everything; we can recycle a.
            a.recycle();
        }
        setEnabled(enabled);
    }

    /**
     * Returns the array the helper produces from the given filters.
     */
    public InputFilter[] getFilters(InputFilter[] filters) {
        return mEmojiTextViewHelper.filterInputFilters(filters);
    }

    public void setAllCapsEnabled(boolean enabled) {
        mEmojiTextViewHelper.setAllCapsEnabled(enabled);
    }

    public TransformationMethod wrapTransformation(TransformationMethod instance) {
        return mEmojiTextViewHelper.wrapTransformationMethod(instance);
    }

}
