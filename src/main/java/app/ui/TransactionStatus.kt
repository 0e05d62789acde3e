package app.ui

/**
 * Status of a single transaction, by the ordinal the native order gives. TransactionFormatter gives a
 * text for the first five and none for the last three.
 */
enum class TransactionStatus {
    PENDING,
    ACCEPTED,
    REJECTED,
    CANCELLED,
    FAILED,
    EXPIRED,
    UNKNOWN,
    NONE
}
