package support

/** A screen that takes its dialogs' button clicks, by dialog id. */
interface DialogClickListeners {
    fun onPositiveButtonClick(id: Int)

    fun onNegativeButtonClick(id: Int)
}
