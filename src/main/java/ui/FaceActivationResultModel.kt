package ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.Account
import app.ui.CountedBase

/**
 * The face activation's done page: its texts (hidden strings, so empty) and which of its two layouts shows: the
 * texts with their button while the account is there, else the bottom layout.
 */
class FaceActivationResultModel(account: Account?) : CountedBase() {
    val isPrimaryVisible: Boolean = account != null
    val firstText: String = ""
    val secondText: String = ""
    val buttonText: String = ""

    override fun title(): String = ""

    override fun summary(): String = ""

    override fun label(): String = buttonText
}

/** Makes the done page's model over the application's account (null off the app). */
class FaceActivationResultModelFactory(private val account: Account?) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(FaceActivationResultModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return FaceActivationResultModel(account) as T
        }
        throw IllegalArgumentException()
    }
}
