package common

import app.ui.EventKey

/**
 * The chip reading's events, each logged with the document read: its scan screen shown (SCAN_SHOWN), a chip found
 * (TAG_DETECTED), what the reading ended in (DOCUMENT_READ, FACE_CHECK, ABORTED, REJECTED, FAILED, READ_RETRY,
 * READ_FAILED) and the user's buttons (START_SCAN_CLICKED, SCAN_AGAIN_CLICKED, RETRY_READ_CLICKED).
 */
enum class NfcAnalyticsEvent : EventKey {
    SCAN_SHOWN,
    TAG_DETECTED,
    DOCUMENT_READ,
    FACE_CHECK,
    ABORTED,
    REJECTED,
    FAILED,
    READ_RETRY,
    READ_FAILED,
    START_SCAN_CLICKED,
    SCAN_AGAIN_CLICKED,
    RETRY_READ_CLICKED,
}
