package app.ui

/** A key of the change-security-code screen's keypad, by the field it was typed in (analytics). */
enum class FieldEvent : LogEvent { OLD_CODE_NEXT, NEW_CODE_NEXT, REPEAT_CODE_NEXT, OLD_CODE_DIGIT, NEW_CODE_DIGIT, REPEAT_CODE_DIGIT }
