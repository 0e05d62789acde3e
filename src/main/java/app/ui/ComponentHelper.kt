/*
 * Forwards to ComponentFactory.build with the same helper and three records, returning its result
 * unchanged.
 */
package app.ui

object ComponentHelper {
    @Deprecated("")
    @JvmStatic
    fun build(helper: ComponentFactory, prefix: StateRecord?, items: StateRecord?, extra: StateRecord?): StateRecord? {
        return ComponentFactory.build(helper, prefix, items, extra)
    }
}
