package app.ui

class LocationException(message: String?) : Exception(message)
