/*
 * Declares an empty marker interface, so implementing it adds no behaviour.
 */
package app.ui

interface Marker13
