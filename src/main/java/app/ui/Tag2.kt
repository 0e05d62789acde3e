/*
 * Marker interface declaring no members, used only as a type.
 */
package app.ui

interface Tag2
