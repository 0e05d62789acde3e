package app.ui

class ViewModelFactory2(val authViewModel: AuthViewModel2) : ComponentFactory2 {
    companion object {
        const val COUNT = 8
    }

    override fun <T : CloseableScope> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(StatusViewModel2::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return StatusViewModel2(authViewModel) as T
        }
        throw IllegalArgumentException()
    }
}
