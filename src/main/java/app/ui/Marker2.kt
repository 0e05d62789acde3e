/*
 * Declares an interface with no members, so implementing it adds nothing a type must provide.
 */
package app.ui

interface Marker2 {
}
