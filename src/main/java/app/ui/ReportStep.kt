/*
 * Composable-shaped callback taking a Composer and an int that does nothing.
 */
package app.ui

import androidx.compose.runtime.Composer

object ReportStep : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {}
}
