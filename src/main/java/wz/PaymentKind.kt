package wz

/** Kind of a payment, by the ordinal the native order gives; no entry is named by the callers. */
enum class PaymentKind
