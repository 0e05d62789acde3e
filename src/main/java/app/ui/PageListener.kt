package app.ui

interface PageListener {
    fun onCache(fetchRunnable: Cache?)
}
