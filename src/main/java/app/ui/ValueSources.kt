package app.ui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A value that observers read and follow: the library's StateFlow under the name the models use. */
typealias ValueSource5<T> = StateFlow<T>

/** A [ValueSource5] that its model sets. */
fun <T> mutableValueSource(value: T): MutableStateFlow<T> = MutableStateFlow(value)
