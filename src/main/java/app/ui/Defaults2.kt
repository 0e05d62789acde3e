/*
 * Hands out the function from propertyPredicate() unchanged, for testing PropertyInfo values.
 */
package app.ui

class Defaults2 {

    fun defaultPredicate(): (PropertyInfo) -> Boolean {
        return propertyPredicate()
    }
}
