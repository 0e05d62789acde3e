/*
 * Builder that collects an RTL context flag, a TextRangeMatcher and flags, then builds a
 * TextDirection. When flags and matcher are still at their defaults, build returns the shared RTL
 * or LTR constant instead of a new object.
 */
package app.ui;

import java.util.Locale;

public final class TextDirectionBuilder {
    private static final int FLAG_STEREO_RESET = 2;
    /**
     * Stereo reset is on by default, so flags starts at 2.
     */
    private static final int DEFAULT_FLAGS = FLAG_STEREO_RESET;

    public TextRangeMatcher direction;
    public int flags;

    public boolean rtl;

    public TextDirectionBuilder() {
        // Takes the RTL context from the default Locale at construction time.
        this(TextDirection.isRtlLocale(Locale.getDefault()));
    }

    public TextDirectionBuilder(boolean rtlContext) {
        init(rtlContext);
    }

    public TextDirectionBuilder(Locale locale) {
        this(TextDirection.isRtlLocale(locale));
    }

    public static TextDirection get(boolean isRtlContext) {
        return isRtlContext ? TextDirection.RTL : TextDirection.LTR;
    }

    private void init(boolean isRtlContext) {
        rtl = isRtlContext;
        direction = TextDirection.DEFAULT;
        flags = DEFAULT_FLAGS;
    }

    public TextDirectionBuilder setStereoReset(boolean stereoReset) {
        if (stereoReset) {
            flags |= FLAG_STEREO_RESET;
        } else {
            flags &= ~FLAG_STEREO_RESET;
        }
        return this;
    }

    public TextDirectionBuilder setDirection(TextRangeMatcher textDirection) {
        direction = textDirection;
        return this;
    }

    public TextDirection build() {
        // Example: after setStereoReset(false), flags is 0, which differs from 2, so a new
        // TextDirection is created even with the default matcher.
        return (flags == DEFAULT_FLAGS) && (direction == TextDirection.DEFAULT) ? get(
                rtl) : new TextDirection(rtl, flags, direction);
    }
}
