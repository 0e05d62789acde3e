package vh

/** The location read-more screen as its fragment reaches it: close (onSessionExpired), its link followed (onSessionRefresh). */
interface EventHost {
    fun onSessionExpired()
    fun onSessionRefresh()
}
