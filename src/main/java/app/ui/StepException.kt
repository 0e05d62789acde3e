package app.ui

class StepException(authResult: StepResult) : Exception() {
    val cause2: StepResult = authResult

    companion object {
        const val ERROR_CODE = 8
    }
}
