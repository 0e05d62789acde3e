package core

import com.weltatro.bus.R

/** What the scan screen tells the user about a code that its process did not accept. */
enum class ScanFeedback(val title: Int, val description: Int) {
    UNSUPPORTED(R.string.scan_qr_code_unsupported_title, R.string.scan_qr_code_unsupported_text),
    OUTDATED(R.string.scan_qr_code_outdated_title, R.string.scan_qr_code_outdated_text),
    INVALID(R.string.scan_qr_code_invalid_title, R.string.scan_qr_code_invalid_text),
}
