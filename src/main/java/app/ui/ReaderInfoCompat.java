/*
 * Gives one API over an input configuration across Android versions: API 31 and above uses
 * InputConfigCompat, anything lower uses ReaderInfoLegacy. Every getter, along with equals,
 * hashCode and toString, delegates to the chosen impl, so two wrappers are equal exactly when
 * their impls are.
 */
package app.ui;

import android.os.Build;

public final class ReaderInfoCompat {
    public final InputConfigImpl impl;

    public ReaderInfoCompat(int width, int height, int imageFormat) {
        if (Build.VERSION.SDK_INT >= 31) {
            this.impl = new InputConfigCompat(width, height, imageFormat);
        } else {
            this.impl = new ReaderInfoLegacy(width, height, imageFormat);
        }
    }

    /**
     * A null input returns null instead of a wrapper, so callers must check the result.
     */
    public static ReaderInfoCompat wrap(Object inputConfiguration) {
        if (inputConfiguration == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= 31) {
            return new ReaderInfoCompat(new InputConfigCompat(inputConfiguration));
        }
        return new ReaderInfoCompat(new ReaderInfoLegacy(inputConfiguration));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ReaderInfoCompat) {
            // Only another ReaderInfoCompat can be equal, and it is compared by its impl, which
            // hashCode also uses, keeping the two consistent.
            return this.impl.equals(((ReaderInfoCompat) o).impl);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.impl.hashCode();
    }

    @Override
    public String toString() {
        return this.impl.toString();
    }

    public Object getInputConfiguration() {
        return this.impl.getInputConfiguration();
    }

    public int getHeight() {
        return this.impl.getHeight();
    }

    public int getWidth() {
        return this.impl.getWidth();
    }

    public boolean isMultiResolution() {
        return this.impl.isMultiResolution();
    }

    public int getFormat() {
        return this.impl.getFormat();
    }

    public ReaderInfoCompat(InputConfigImpl impl) {
        this.impl = impl;
    }
}
