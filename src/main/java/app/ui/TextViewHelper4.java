/*
 * Static pass-through wrappers for TextView's compound drawable tint mode and tint list, break
 * strategy and hyphenation frequency. Each method forwards its arguments to the TextView method of
 * the same name and returns that result unchanged, with no state kept. These TextView methods were
 * added in Android API level 23.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.TextView;

public class TextViewHelper4 {
    public static PorterDuff.Mode getCompoundDrawableTintMode(TextView textView) {
        return textView.getCompoundDrawableTintMode();
    }

    public static void setCompoundDrawableTintMode(TextView textView, PorterDuff.Mode mode) {
        textView.setCompoundDrawableTintMode(mode);
    }

    public static ColorStateList getCompoundDrawableTintList(TextView textView) {
        return textView.getCompoundDrawableTintList();
    }

    public static void setCompoundDrawableTintList(TextView textView, ColorStateList colorStateList) {
        textView.setCompoundDrawableTintList(colorStateList);
    }

    public static int getBreakStrategy(TextView textView) {
        return textView.getBreakStrategy();
    }

    /**
     * The int is one of the Layout.BREAK_STRATEGY_* constants, passed through unchecked.
     */
    public static void setBreakStrategy(TextView textView, int i) {
        textView.setBreakStrategy(i);
    }

    /**
     * The int is one of the Layout.HYPHENATION_FREQUENCY_* constants, passed through unchecked.
     */
    public static void setHyphenationFrequency(TextView textView, int i) {
        textView.setHyphenationFrequency(i);
    }

    public static int getHyphenationFrequency(TextView textView) {
        return textView.getHyphenationFrequency();
    }
}
