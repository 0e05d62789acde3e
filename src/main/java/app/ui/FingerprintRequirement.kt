package app.ui

/** What fingerprint use needs of a device: the sensor, an enrolled finger and a secure lock screen. */
enum class FingerprintRequirement { HARDWARE, ENROLLED, SECURE_LOCK }
