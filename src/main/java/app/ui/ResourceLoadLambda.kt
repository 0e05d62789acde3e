/*
 * Asks the session's chunk source to load the key, doing nothing when none is set.
 */
package app.ui

internal suspend fun resourceLoadLambda(
    session: Session,
    key: LongWrapper2,
) {
    val loader = session.chunkSource
    loader?.load(ViewModelHolder(key))
}
