/*
 * Declares Autofillable as an empty marker interface with no members.
 */
package app.ui

interface Autofillable
