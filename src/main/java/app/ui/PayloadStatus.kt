package app.ui

/**
 * What the selfie order's capture configuration is (PayloadReader): Valid when its signature holds and it has not
 * expired, Unknown when it has expired, Invalid when it is missing, unsigned or for another host.
 */
enum class PayloadStatus {
    Invalid,
    Valid,
    Unknown,
}
