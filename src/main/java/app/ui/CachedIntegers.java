package app.ui;

import com.weltatro.bus.R;

/** Icons of the launcher shortcuts that the application pushes (status, active identity, scan). */
public final class CachedIntegers {
    public static final int ICON_INFO = R.drawable.shortcut_info;
    public static final int ICON_ALERT = R.drawable.shortcut_alert;
    public static final int ICON_START = R.drawable.shortcut_start;
}
