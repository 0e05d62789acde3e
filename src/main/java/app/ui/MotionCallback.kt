/*
 * Marker interface extending Marker12 that adds no members.
 */
package app.ui

interface MotionCallback : Marker12
