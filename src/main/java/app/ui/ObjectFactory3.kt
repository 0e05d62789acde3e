/*
 * Creates an ObjectInstance by handing straight off to the template's instantiate method.
 */
package app.ui

internal class ObjectFactory3 {

    fun create(x: ObjectTemplate): ObjectInstance {
        return x.instantiate()
    }
}
