package app.ui

/** Why a deactivation failed, by the code the native library gives. */
enum class DeactivateError { GENERAL_FAILURE }
