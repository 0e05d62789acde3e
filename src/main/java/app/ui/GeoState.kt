package app.ui

/** The agreement model's request: none yet, or running. */
enum class GeoState { IDLE, LOADING }
