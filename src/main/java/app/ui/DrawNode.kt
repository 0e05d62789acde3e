/*
 * Declares one operation, draw, performed against a supplied DrawHost.
 */
package app.ui

interface DrawNode {
    fun draw(host: DrawHost)
}
