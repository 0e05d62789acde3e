package app.ui

/** The kind of flow the account is in. */
enum class FlowType { ENROLLMENT, CARD_SCAN, CHALLENGE }
