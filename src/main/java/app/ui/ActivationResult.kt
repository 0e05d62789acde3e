package app.ui

/** The activation screen's two fields: the user id, then the activation code. */
enum class ActivationResult {
    FIRST, SECOND
}
