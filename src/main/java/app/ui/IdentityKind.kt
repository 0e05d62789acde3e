package app.ui

/** What the ID card's identity is bound to, as its settings tell it: the platform or this device. */
enum class IdentityKind { PLATFORM, DEVICE }
