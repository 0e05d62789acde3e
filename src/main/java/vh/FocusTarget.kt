package vh

/** The security code screen's two fields: the code and its confirmation. */
enum class FocusTarget {
    FIRST_CODE, SECOND_CODE
}
