package app.ui;

import com.weltatro.bus.R;

/** Colours that the widgets read (BulletListItem's bullet; the settings' fingerprint summary). */
public final class ColorIds {
    public static final int bulletColor = R.color.bullet_color;
    public static final int highlight = R.color.settings_highlight;
}
