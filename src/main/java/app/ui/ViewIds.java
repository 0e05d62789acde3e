/*
 * Collects view and fragment ids that bindings and screens look up. The first seven are non-final
 * ints set from numeric literals; the rest copy the app's generated R.id values and are grouped by
 * screen.
 */
package app.ui;

public final class ViewIds {

    /**
     * Not final, so any code can reassign these at runtime and every later reader sees the new
     * value.
     */
    public static int dividerViewId = 2131558587;
    public static int titleViewId = 2131558586;
    public static int cardViewId = 2131558590;
    public static int contentViewId = 2131558440;
    public static int iconViewId = 2131558588;
    public static int actionViewId = 2131558589;
    public static int rootViewId = 2131558585;
    /** The settings screen's page container. */
    public static final int CONTAINER = com.weltatro.bus.R.id.settings_container;
    /**
     * These and the ids below are final copies of R.id entries, so they track the generated
     * resource ids rather than fixed numbers.
     */
    public static final int noLocationPermissionFragment = com.weltatro.bus.R.id.no_location_permission_fragment;
    public static final int noBluetoothPermissionFragment = com.weltatro.bus.R.id.no_bluetooth_permission_fragment;
    public static final int noBluetoothPermissionHelpFragment = com.weltatro.bus.R.id.no_bluetooth_permission_help_fragment;
    public static final int FINGERPRINT_CONDITIONS_FRAGMENT = com.weltatro.bus.R.id.fingerprint_conditions_fragment;
    // The change-security-code screen's fragment and its views.
    public static final int FRAGMENT = com.weltatro.bus.R.id.security_code_pref_fragment;
    /**
     * Each input has a layout id and an input id; keep the old code, code and repeat pairs matched
     * when editing the security-code screen.
     */
    public static final int securityCodeGrid = com.weltatro.bus.R.id.security_code_grid;
    public static final int oldCodeLayout = com.weltatro.bus.R.id.old_code_layout;
    public static final int oldCodeInput = com.weltatro.bus.R.id.old_code_input;
    public static final int codeLayout = com.weltatro.bus.R.id.code_layout;
    public static final int codeInput = com.weltatro.bus.R.id.code_input;
    public static final int repeatLayout = com.weltatro.bus.R.id.repeat_layout;
    public static final int repeatInput = com.weltatro.bus.R.id.repeat_input;
    public static final int securityCodeDescription = com.weltatro.bus.R.id.security_code_description;
    /**
     * Despite the res prefix these are view ids like the rest, taken from the banner entries.
     */
    public static final int resIcon = com.weltatro.bus.R.id.banner_icon;
    public static final int resTitle = com.weltatro.bus.R.id.banner_title;
    public static final int resMessage = com.weltatro.bus.R.id.banner_message;
    public static final int resDetail = com.weltatro.bus.R.id.banner_detail;
    // The help page's views (PageDetailBinding).
    public static final int imageView = com.weltatro.bus.R.id.imageView;
    public static final int title = com.weltatro.bus.R.id.title;
    public static final int subtitle = com.weltatro.bus.R.id.subtitle;
    // A face step-up settings entry's icon (ListItemBinding3).
    public static final int iconRoot = com.weltatro.bus.R.id.icon_root;
    public static final int icon = com.weltatro.bus.R.id.icon;
    public static final int summary = com.weltatro.bus.R.id.summary;
    public static final int note = com.weltatro.bus.R.id.note;
    public static final int caption = com.weltatro.bus.R.id.caption;
    public static final int button = com.weltatro.bus.R.id.button;
}
