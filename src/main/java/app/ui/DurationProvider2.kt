/*
 * Gives the spawn delay as the Long that lineRange returns for the span's strValue at the measured
 * height.
 */
package app.ui

object DurationProvider2 : DurationSource {
    override fun getSpawnDelay(params: TextSpan2, measuredHeight: Int): Long {
        return params.strValue.lineRange(measuredHeight)
    }
}
