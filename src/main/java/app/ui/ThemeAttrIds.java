package app.ui;

import com.weltatro.bus.R;

/** Theme attributes that the widgets read (DimmableButton's dimmed drawable state). */
public final class ThemeAttrIds {
    public static final int dimmed = R.attr.state_dimmed;
}
