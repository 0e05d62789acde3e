/*
 * Holds configuration values for a styled item; only leading, label and mode are required, and the
 * rest take defaults.
 */
package app.ui

class StyleConfig2(
    val leading: AnchorSet,
    val label: TextValue2,
    val mode: TagName,
    val width: Float = 1F,
    val height: Float = 10F,
    val middle: AnchorSet? = null,
    val trailing: AnchorSet? = null,
    val shape: Symbol = Symbol.EMPTY.defaultValue(),
    val spring: SpringParams = SpringSpecs.spring(SpringParams.DEFAULT)
)
