package app.ui

/** Which kind of flow a state watcher ([AbstractWatcher.delegate]) follows, as the screens' view models read it. */
enum class OrientationEnum { DEFAULT, PORTRAIT, LANDSCAPE, CONNECTED, LOCATION }
