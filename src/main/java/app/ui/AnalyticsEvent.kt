package app.ui

/**
 * Events that Analytics logs: SAVED when the user turns analytics on; ACTIVE_FRAGMENT or INACTIVE_FRAGMENT when
 * the chip-reading introduction shows, as its flow is loading or not; START when the document choice shows,
 * ID_REQUIREMENTS_HELP when the help on which documents can be read shows, MRTD_CANCELLED_HELP the help after a
 * cancelled reading, LOAD the no-ID help, CANCEL a reading ended from it (or an activation given up while
 * waiting), OCR_HELP the MRZ capture's help,
 * NFC_HELP the chip reading's, DOCUMENT_TYPE_HELP the help on the chosen document. The start
 * page logs its start (STARTED), which way an order was opened (STATUS_, LINK_, CODE_, ACTIVE_, CANCEL_OPENED), a chip
 * reading it starts (MRTD_STARTED), the scheme of a link it was opened with (SCHEME_MATCHED, SCHEME_ALTERNATE,
 * SCHEME_OTHER), its options (OPTIONS_SHOWN) and the result it gives back (STARTUP_RESULT). SCREEN_OPENED when the fingerprint conditions show;
 * BLUETOOTH_TIMEOUT when the Bluetooth timeout screen shows. SECURITY_CODE_OPENED when the change-security-code screen
 * shows, and the other SECURITY_CODE_ events as its dialogs show. OPTION_SELECTED and ALTERNATIVE_SELECTED when a
 * language is picked in the settings (the first of the two offered, or the other). The settings screen: SETTINGS_OVERVIEW
 * and SINGLE_ID_SETTINGS as its pages show, IDENTITY_UNUSABLE, the REMOVE_ events and IDENTITY_REMOVED as an identity
 * is removed. LOGIN when the waiting screen's activation ends in a login. The location explainer, per order (PRIMARY an
 * authentication, SECONDARY a signature): its SCREEN_SHOWN, PERMISSION_REQUESTED and SETTINGS_OPENED; its read-more
 * page: READ_MORE_ when it shows, READ_MORE_LINK_ when its link is followed.
 * HISTORY_DETAILS when a history event's details show. The Bluetooth explainer, per order (_AUTH, _SIGN): its
 * state as it changes (STATE_), its Bluetooth-off dialog, its turn-on prompt, settings and permission request, and
 * the continue that leaves it; its help (PRIMARY_, SECONDARY_ by order): HELP_SHOWN, OPEN_SETTINGS. The MRZ
 * capture: the HINT_ it shows, DOCUMENT_DETECTED with the document read (WRONG_DOCUMENT_ when it is not the one
 * expected), TORCH_CLICKED and REFOCUS_CLICKED, SCAN_DONE when its scan ends without a zone. The ID card
 * introduction: PROMPT_SHOWN (NFC missing or off), ALERT_SHOWN (unsupported), CONFIRM, DECLINE on their dialogs; the
 * agreement: ID_CARD_AGREEMENT_SHOWN, AGREEMENT_LINK_CLICKED, AGREEMENT_ACCEPTED/DECLINED, STEP_COMPLETED; ERROR_SCREEN
 * when the activation complete page starts. The fingerprint configuration: ON_START, CONFIRM_DIALOG_SHOWN (its
 * confirmation dialog). RESET_ALL when a link of the face terms' footer is followed. The transfer's QR screen:
 * QR_CODE_SHOWN, QR_CODE_CLOSED, SESSION_READY, its dialogs as they show (_DIALOG) and the answers to its location
 * dialogs (_ACCEPTED, _DECLINED).
 * The fingerprint activation: SCREEN_START and SCREEN_END, its dialogs (BUTTON_TAP, FIELD_CHANGE, ERROR_SHOWN) and
 * FINGERPRINT_ERROR when the core refuses the fingerprint. The selfie validation: START as it shows, COMPLETED when
 * its result comes, and the result: SUCCESS, FAILED, RETRY, TIMEOUT (the order expired), ERROR. FACE_OLD_CONSENT when
 * the face step-up's old-consent screen shows.
 */
enum class AnalyticsEvent : EventKey {
    SAVED,
    ACTIVE_FRAGMENT,
    INACTIVE_FRAGMENT,
    START,
    ID_REQUIREMENTS_HELP,
    MRTD_CANCELLED_HELP,
    LOAD,
    CANCEL,
    ACTION,
    OTHER,
    OCR_HELP,
    NFC_HELP,
    STARTED,
    STATUS_OPENED,
    LINK_OPENED,
    CODE_OPENED,
    ACTIVE_OPENED,
    CANCEL_OPENED,
    MRTD_STARTED,
    SCHEME_MATCHED,
    SCHEME_ALTERNATE,
    SCHEME_OTHER,
    OPTIONS_SHOWN,
    STARTUP_RESULT,
    SCREEN_OPENED,
    BLUETOOTH_TIMEOUT,
    SECURITY_CODE_OPENED,
    SECURITY_CODE_WRONG,
    SECURITY_CODE_BLOCKED,
    SECURITY_CODE_ERROR,
    SECURITY_CODE_FATAL,
    SECURITY_CODE_REJECTED,
    SECURITY_CODE_CHANGED,
    SECURITY_CODE_NEW_CODE_MISMATCH,
    SECURITY_CODE_NEW_CODE_INVALID,
    SECURITY_CODE_NEW_CODE_REUSED,
    OPTION_SELECTED,
    ALTERNATIVE_SELECTED,
    SETTINGS_OVERVIEW,
    SINGLE_ID_SETTINGS,
    IDENTITY_UNUSABLE,
    IDENTITY_REMOVED,
    REMOVE_CANCELLED,
    REMOVE_CLICKED_OVERVIEW,
    REMOVE_CLICKED_SINGLE_ID,
    REMOVE_DIALOG_OVERVIEW,
    REMOVE_DIALOG_SINGLE_ID,
    LOGIN,
    DOCUMENT_TYPE_HELP,
    PRIMARY_SCREEN_SHOWN,
    SECONDARY_SCREEN_SHOWN,
    PRIMARY_PERMISSION_REQUESTED,
    SECONDARY_PERMISSION_REQUESTED,
    PRIMARY_SETTINGS_OPENED,
    SECONDARY_SETTINGS_OPENED,
    READ_MORE_PRIMARY,
    READ_MORE_SECONDARY,
    READ_MORE_LINK_PRIMARY,
    READ_MORE_LINK_SECONDARY,
    PROMPT_SHOWN,
    ALERT_SHOWN,
    CONFIRM,
    DECLINE,
    ID_CARD_AGREEMENT_SHOWN,
    AGREEMENT_LINK_CLICKED,
    AGREEMENT_ACCEPTED,
    AGREEMENT_DECLINED,
    STEP_COMPLETED,
    HISTORY_DETAILS,
    ERROR_SCREEN,
    STATE_READY_AUTH,
    STATE_READY_SIGN,
    STATE_PERMISSION_MISSING_AUTH,
    STATE_PERMISSION_MISSING_SIGN,
    STATE_BLUETOOTH_UNAVAILABLE_AUTH,
    STATE_BLUETOOTH_UNAVAILABLE_SIGN,
    BLUETOOTH_OFF_DIALOG_AUTH,
    BLUETOOTH_OFF_DIALOG_SIGN,
    SHOW_PERMISSION_DIALOG_AUTH,
    SHOW_PERMISSION_DIALOG_SIGN,
    OPEN_APP_SETTINGS_AUTH,
    OPEN_APP_SETTINGS_SIGN,
    REQUEST_PERMISSION_AUTH,
    REQUEST_PERMISSION_SIGN,
    CONTINUE_AUTH,
    CONTINUE_SIGN,
    PRIMARY_HELP_SHOWN,
    SECONDARY_HELP_SHOWN,
    PRIMARY_OPEN_SETTINGS,
    SECONDARY_OPEN_SETTINGS,
    HINT_TOO_FAR,
    HINT_TOO_CLOSE,
    HINT_GLARE,
    HINT_BLUR,
    HINT_NO_DOCUMENT,
    DOCUMENT_DETECTED,
    SCAN_DONE,
    WRONG_DOCUMENT_PASSPORT,
    WRONG_DOCUMENT_ID_CARD,
    TORCH_CLICKED,
    REFOCUS_CLICKED,
    ON_START,
    CONFIRM_DIALOG_SHOWN,
    RESET_ALL,
    QR_CODE_SHOWN,
    QR_CODE_CLOSED,
    SESSION_READY,
    SESSION_ERROR_DIALOG,
    LOCATION_DIALOG,
    LOCATION_DIALOG_ACCEPTED,
    LOCATION_DIALOG_DECLINED,
    LOCATION_SETTINGS_DIALOG,
    LOCATION_SETTINGS_DIALOG_ACCEPTED,
    LOCATION_SETTINGS_DIALOG_DECLINED,
    EXPIRED_DIALOG,
    REJECTED_DIALOG,
    TIMED_OUT_DIALOG,
    INTERRUPTED_DIALOG,
    TRANSFER_UNAVAILABLE_DIALOG,
    BLUETOOTH_UNSUPPORTED_DIALOG,
    BLUETOOTH_ERROR_DIALOG,
    SCREEN_START,
    SCREEN_END,
    BUTTON_TAP,
    FIELD_CHANGE,
    ERROR_SHOWN,
    FINGERPRINT_ERROR,
    COMPLETED,
    SUCCESS,
    FAILED,
    RETRY,
    TIMEOUT,
    ERROR,
    POSITIVE,
    NEGATIVE,
    FACE_OLD_CONSENT,
}
