/*
 * Bundles a code, label, hint and target route as one value.
 */
package app.ui

data class LabelConfig(
    val code: Int,
    val label: String,
    val hint: String,
    val route: ActivityRoute
)
