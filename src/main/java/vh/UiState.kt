package vh

/** Which of the security code keypad's keys work. */
class UiState(private val clear: Boolean, private val delete: Boolean, private val action: Boolean) {
    fun isClearEnabled(): Boolean = clear

    fun isDeleteEnabled(): Boolean = delete

    /** The next key. */
    fun isActionEnabled(): Boolean = action
}
