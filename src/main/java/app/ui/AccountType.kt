package app.ui

/** The kind of account a step or challenge is for, by the index the native library gives. */
enum class AccountType { DEFAULT, UNKNOWN }
