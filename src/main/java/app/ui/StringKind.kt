package app.ui

/** Kind of an order's transaction, by the ordinal the native order gives. */
enum class StringKind {
    LOGIN,
    IDENTIFICATION,
    SIGNATURE,
    AGREEMENT,
    CONSENT,
    VERIFICATION,
    PAYMENT,
    TRANSFER,
    PURCHASE,
    WITHDRAWAL
}
