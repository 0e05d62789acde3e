package app.ui

/** The state of the account's current order. */
sealed class OrderState
