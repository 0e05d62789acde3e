package app.ui

/** Where the ending of an expired selfie order stands. */
enum class OrderExpiredState {
    LOADING,
    DONE
}
