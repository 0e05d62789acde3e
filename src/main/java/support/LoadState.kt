package support

/** Whether the start page's session is still loading or ready. */
enum class LoadState { loading, ready }
