package app.ui

/** What the check of a typed verify code gave ([InputViewModel.setError]): no error yet, none, or a failure. */
enum class ResultHolder { ERROR_NONE, NONE, HIGH_ERROR }
