/*
 * Exposes a serializer registry, alongside a numeric member dispatch.
 */
package app.ui

interface ModuleHolder {
    fun getSerializersModule(): SerializerRegistry
    fun dispatch(index: Int, vararg args: Any?): Any?
}
