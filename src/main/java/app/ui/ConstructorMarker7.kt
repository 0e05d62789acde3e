/*
 * Empty class with a no-argument constructor and a second one that ignores its marker.
 */
package app.ui

public class ConstructorMarker7() {
    public constructor(marker: DefaultsMarker?) : this()
}
