/*
 * Returns whatever NodeChain.describe produces as this object's name.
 */
package app.ui

class ResourceNames {
    fun name(): String = NodeChain.describe()
}
