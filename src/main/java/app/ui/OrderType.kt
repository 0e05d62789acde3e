package app.ui

/** The kind of the account's current order. */
enum class OrderType { AUTH, SIGN }
