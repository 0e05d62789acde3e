/*
 * Data class holding one optional value, null by default, with generated equality and copy.
 */
package app.ui

data class ResultBox(
    val value: Any? = null
                    ) : BaseConstants()
