package app.ui

/** The ID card's validity, as its settings tell it. */
enum class CardState { VALID, EXPIRED }
