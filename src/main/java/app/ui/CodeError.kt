package app.ui

/** Why the change-security-code screen's fields cannot be sent yet. */
enum class CodeError { REPEAT_CODE_INVALID, CODES_DIFFER, OLD_CODE_INVALID }
