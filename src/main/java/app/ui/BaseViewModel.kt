package app.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.distinctUntilChanged

/** Base of the screens' view models that read their texts when they are made. */
abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /** A text the model decoded (GUIDE rule 1: the decoders give their input back), as the screen shows it. */
    protected fun resolveText(text: String): String = text

    /** [source]'s values, each only when it differs from the one before. */
    protected fun <T> distinctValues(source: LiveData<T>): LiveData<T> = source.distinctUntilChanged()

    /** [block] of both sources' latest values, again whenever either changes. */
    protected fun <A, B, R> combine(first: LiveData<A>, second: LiveData<B>, block: (A?, B?) -> R): LiveData<R> {
        val result = MediatorLiveData<R>()
        result.addSource(first) { result.value = block(it, second.value) }
        result.addSource(second) { result.value = block(first.value, it) }
        return result
    }
}
