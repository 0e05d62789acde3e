package app.ui;

/** Layout ids of the activation waiting screen and the chip reading's help screens. */
public final class LayoutIds9 {
    public static final int layoutContent = com.weltatro.bus.R.layout.content;
    public static final int idm_mrtd_no_id_help_activity = com.weltatro.bus.R.layout.mrtd_no_id_help_activity;
    public static final int idm_mrtd_ocr_help_activity = com.weltatro.bus.R.layout.mrtd_ocr_help_activity;
    public static final int idm_mrtd_nfc_help_activity = com.weltatro.bus.R.layout.mrtd_nfc_help_activity;
}
