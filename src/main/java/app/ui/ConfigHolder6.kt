/*
 * Declares an interface that extends Marker12 and adds no members.
 */
package app.ui

interface ConfigHolder6 : Marker12
