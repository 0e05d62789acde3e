package app.ui;

import android.text.TextUtils;

public class TextMatcher implements TextFilter<TextMatcher> {

    public final String text;

    public TextMatcher(String text) {
        this.text = text;
    }

    @Override
    public boolean matches(CharSequence sequence, int start, int end, InputSpan span) {
        CharSequence subSequence = sequence.subSequence(start, end);
        boolean equal = TextUtils.equals(subSequence, text);
        if (equal) {
            span.setMatched(true);
            return false;
        }
        return true;
    }

    @Override
    public TextMatcher copy() {
        return this;
    }
}
