package app.ui

/** A flow's use of the fingerprint, with the requirements it needs the device to meet. */
class FingerprintRequest(val required: Set<FingerprintRequirement>)
