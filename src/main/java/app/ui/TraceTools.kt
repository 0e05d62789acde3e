/*
 * Each accessor returns the current value of a key fetched from another object; being @Composable,
 * they may only be called from composable code.
 */
package app.ui

import androidx.compose.runtime.Composable

object TraceTools {
    @Composable
    fun loadConverter(): Converter = EnrollmentFlows.getEnrollmentFlow().current

    @Composable
    fun loadWindowState(): WindowState = PaintFactory.getWindowKey().current

    @Composable
    fun loadRecordSource(): RecordSource = FieldReader.getRecordKey().current
}
