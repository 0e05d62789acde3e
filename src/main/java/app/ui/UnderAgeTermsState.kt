package app.ui

/** Where leaving the selfie under-age terms stands: ending the flow's step, then done (the screen ends the flow). */
enum class UnderAgeTermsState {
    CANCELLED,
    ERROR
}
