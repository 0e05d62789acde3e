package app.ui

class SyncSession(emitterFactory: RequestFactory, liveData: SessionRegistry) : ImageLoader2(emitterFactory) {
    companion object {
        const val `LOAD_FACTOR` = 0.8F
        val `MAX_TIMEOUT` = (java.util.concurrent.TimeUnit.MILLISECONDS.convert(15.toLong(), java.util.concurrent.TimeUnit.SECONDS))
        val `DEFAULT_TIMEOUT` = (java.util.concurrent.TimeUnit.MILLISECONDS.convert(5.toLong(), java.util.concurrent.TimeUnit.SECONDS))

        @JvmStatic
        fun updateLastSynced(session: SyncSession, value: Long) {
            session.lastSynced = value
        }

        @JvmStatic
        fun lastSeenOf(session: SyncSession): Long = session.lastSeen

        @JvmStatic
        fun lastSyncedOf(session: SyncSession): Long = session.lastSynced

        @JvmStatic
        fun updateLastSeen(session: SyncSession, value: Long) {
            session.lastSeen = value
        }
    }

    override val watchdog: SessionWatchdog = ConnectionWatchdog(this)
    private val liveData = liveData
    override fun attachHost(callable: CameraHost){
        liveData.addHost(callable)
    }
    override fun attachListener(listener: Listener) {
        liveData.addListener(listener)
    }

    private var lastSynced: Long = -1
    private var lastSeen: Long = -1

    fun getSink() = liveData
}
