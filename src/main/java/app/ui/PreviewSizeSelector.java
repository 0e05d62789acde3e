package app.ui;

import android.util.Size;

public class PreviewSizeSelector {

    public final SettingsStore settings;

    public PreviewSizeSelector() {
        this(ServiceLocator.resolve(SettingsStore.class));
    }

    public PreviewSizeSelector(SettingsStore settings) {
        this.settings = settings;
    }

    /**
     * Returns the stored preview size when its area is larger than the given size.
     *
     * @param outSize The size to compare against.
     * @return The stored preview size if it is larger, otherwise {@code outSize}.
     */
    public Size selectSize(Size outSize) {
        SettingsStore settings = this.settings;
        if (settings != null) {
            Size size = settings.getSize(ModeEnum.PREVIEW);
            if (size != null && size.getWidth() * size.getHeight() >
                    outSize.getWidth() * outSize.getHeight()) {
                return size;
            }
        }
        return outSize;
    }

}
