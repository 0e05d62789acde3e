/*
 * Interface that extends Marker9 and adds no members of its own.
 */
package app.ui

public interface Tagged11 : Marker9
