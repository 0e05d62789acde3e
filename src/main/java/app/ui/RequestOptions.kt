/*
 * Holds request settings as read-only properties. Only tag and label need values; enabled defaults
 * to true and source to CoroutineScopeHolder2.defaultSource().
 */
package app.ui

open class RequestOptions(
    val enabled: Boolean = true,
    val visible: Boolean = false,
    val name: String? = null,
    val tag: String,
    val label: String,
    val transformer: Transformer2? = null,
    val count: Int? = null,
    val source: CoroutineScopeHolder2 = CoroutineScopeHolder2.defaultSource(),
    val hint: String? = null,
    val description: String? = null,
    val font: FontSpec2? = null,
) {
    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
