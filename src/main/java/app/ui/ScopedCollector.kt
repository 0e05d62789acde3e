/*
 * Suspending function object that ignores its scope argument and returns the owner's connection
 * for the stored info, which may be null.
 */
package app.ui

class ScopedCollector(

    private val owner: ReconnectingSocket,

    private val connection: ConnectionInfo

) : suspend (CoroutineScope3) -> Connection? {

    override suspend fun invoke(scope: CoroutineScope3): Connection? {

        // 委托给已存在的 getConnection 逻辑

        return owner.getConnection(connection)

    }

}
