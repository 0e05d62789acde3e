/*
 * Returns whatever Settings6.create produces each time getUserMap is called.
 */
package app.ui

@Marker4
class Holder4 {
    fun getUserMap(): Settings6 {
        return Settings6.create()
    }
}
