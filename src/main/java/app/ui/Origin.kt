package app.ui

/** The field of the change-security-code screen that has the focus: the current code, the new one, its repetition. */
enum class Origin { NONE, OLD_CODE, NEW_CODE, REPEAT_CODE }
