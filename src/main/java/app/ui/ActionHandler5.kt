/*
 * Declares one contract method through which an implementer is given a NamedBase handler.
 */
package app.ui

interface ActionHandler5 {

    fun setHandler(handler: NamedBase)

}
