package app.ui;

import com.weltatro.bus.R;

/** Colours that the widgets read (BulletListItem's bullet). */
public final class ColorIds {
    public static final int bulletColor = R.color.bullet_color;
}
