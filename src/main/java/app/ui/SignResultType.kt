package app.ui

/** How a signing ended, as the analytics event queue takes it. */
enum class SignResultType : EventKey { COMPLETED, REJECTED }
