package app.ui

/** Marks a view model that a screen looks up by its class (the face terms' GeolocationViewModel). */
@Target(AnnotationTarget.CLASS)
annotation class ViewModelEntry
