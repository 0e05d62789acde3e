package core

import com.weltatro.bus.R

/** What the scan screen tells the user: the instructions, or why its process did not accept a code. */
enum class ScanFeedback(val title: Int, val description: Int) {
    INSTRUCTIONS(R.string.scan_qr_code_instructions_title, R.string.scan_qr_code_instructions_text),
    UNSUPPORTED(R.string.scan_qr_code_unsupported_title, R.string.scan_qr_code_unsupported_text),
    OUTDATED(R.string.scan_qr_code_outdated_title, R.string.scan_qr_code_outdated_text),
    INVALID(R.string.scan_qr_code_invalid_title, R.string.scan_qr_code_invalid_text),
}
