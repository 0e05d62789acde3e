package app.ui

/** The status of a chip validation, by the index the native library gives. */
enum class ValidationStatus {
    RESULT_0, RESULT_1, RESULT_2, RESULT_3, RESULT_4, RESULT_5, RESULT_6, RESULT_7,
    RESULT_8, RESULT_9, RESULT_10, RESULT_11, RESULT_12, RESULT_13, RESULT_14,
}
