/*
 * Forwards both calls to DefaultValueSource and keeps no state of its own.
 */
package app.ui

class DefaultValues3(
) {
    fun defaultValue(

    ): Any? {
       return DefaultValueSource.defaultValue()
    }

    fun defaultKeys(

    ): Set<String> {
       return DefaultValueSource.defaultKeys()
    }

}
