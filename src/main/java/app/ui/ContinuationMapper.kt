/*
 * Wraps each input it receives in a new CacheSource built with the stored result mapper and block.
 */
package app.ui

class ContinuationMapper(
    val resultMapper: ResultMapper<Float>,
    val block: SingleArgFunction<Any?, Any?>
) : SingleArgFunction<Any?, CacheSource> {
    override fun invoke(p1: Any?): CacheSource {
        return CacheSource(p1, resultMapper, block)
    }
}
