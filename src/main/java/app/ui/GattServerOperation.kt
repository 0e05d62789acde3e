package app.ui

/** Operation of a multi-transaction item, by the ordinal the native order gives. */
enum class GattServerOperation {
    READ,
    WRITE,
    NOTIFY,
    INDICATE,
    EXECUTE
}
