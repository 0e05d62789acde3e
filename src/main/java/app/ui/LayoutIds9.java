package app.ui;

/** Layout ids of the activation waiting screen, the chip reading's help screens, the camera permission explainer and the ID card's no-NFC screen. */
public final class LayoutIds9 {
    public static final int layoutContent = com.weltatro.bus.R.layout.content;
    public static final int contentLayoutId = com.weltatro.bus.R.layout.content_layout;
    public static final int ROOT = com.weltatro.bus.R.layout.no_camera_permission_activity;
    public static final int idm_mrtd_no_id_help_activity = com.weltatro.bus.R.layout.mrtd_no_id_help_activity;
    public static final int idm_mrtd_ocr_help_activity = com.weltatro.bus.R.layout.mrtd_ocr_help_activity;
    public static final int ocrScreenLayout = com.weltatro.bus.R.layout.ocr_screen;
    public static final int idm_mrtd_nfc_help_activity = com.weltatro.bus.R.layout.mrtd_nfc_help_activity;
    public static final int activity_mrtd_document_type_help = com.weltatro.bus.R.layout.mrtd_document_type_help_activity;
    public static final int scrollContentLayout = com.weltatro.bus.R.layout.scroll_content;
    public static final int idCardNoNfc = com.weltatro.bus.R.layout.id_card_no_nfc_activity;
    public static final int termsLayout = com.weltatro.bus.R.layout.terms_layout;
    public static final int stepUpRequested = com.weltatro.bus.R.layout.step_up_requested;
    public static final int cameraScreenLayoutId = com.weltatro.bus.R.layout.camera_screen;
    public static final int cameraLayout = com.weltatro.bus.R.layout.camera_view;
    /** The chip-reading fragment (ResultScreenBinding). */
    public static final int screenLayoutId = com.weltatro.bus.R.layout.nfc_result_screen;
    /** The step-up done page (ScrollLayoutBinding6). */
    public static final int scrollLayout = com.weltatro.bus.R.layout.scroll_layout6;
    /** The face step-up information screen and its page (ScrollLayoutBinding2). */
    public static final int MAIN_LAYOUT = com.weltatro.bus.R.layout.face_step_up_information_activity;
    public static final int LAYOUT_SCROLL = com.weltatro.bus.R.layout.face_step_up_information;
}
