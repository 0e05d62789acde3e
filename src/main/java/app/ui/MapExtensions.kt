/*
 * Holds a default session map plus helpers that build session scopes, copy maps and test
 * characters.
 */
package app.ui

val defaultMap: ValueSource6<TextFieldSessionScope> = EntryFactory2.create(NullProvider2.value)

public fun createSessionScope(
    values: Map<String, List<Any?>>,
    canStore: SingleArgFunction<Any, Boolean>
): TextFieldSessionScope {
    return TextFieldSessionScopeImpl(values, canStore)
}

public fun <K, V> Map<out K, V>.toMutableMap(): StateFlowHolder<K, V> {
    // The holder is presized to the source's size before every entry is copied in.
    return StateFlowHolder<K, V>(size).apply { putAll(this@toMutableMap) }
}
/**
 * An empty sequence returns true, because all holds vacuously.
 */
fun CharSequence.isAlphanumeric() =
    all { it.isLetterOrDigit() }
