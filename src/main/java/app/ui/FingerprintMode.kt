package app.ui

/** What a fingerprint check is for (FingerprintUtils.authenticate): an activation makes the identity's key anew. */
enum class FingerprintMode { ACTIVATION }
