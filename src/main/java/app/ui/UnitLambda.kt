/*
 * Forwards each event, with the captured context, to ReportExporter.handle.
 */
package app.ui

class UnitLambda(@JvmField val context: ExportContext) : (Event3) -> Unit {
    override fun invoke(event: Event3) {
        ReportExporter.handle(event, context)
    }
}
