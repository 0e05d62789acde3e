package app.ui

import androidx.lifecycle.MutableLiveData

/** One typed field of an entry model: its text, and how characters are added and taken away. */
abstract class PinInputViewModel(initialText: String) {
    @JvmField
    val text = MutableLiveData(initialText)

    /** Adds [character] where the field takes it; false when it does not. */
    abstract fun addCharacter(character: Char?): Boolean

    abstract fun clear()

    /** Takes away the last character; false when the field is empty. */
    abstract fun deleteLast(): Boolean

    abstract fun currentLength(): Int?
}
