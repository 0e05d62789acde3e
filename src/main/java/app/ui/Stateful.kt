/*
 * Extends App and adds no members of its own.
 */
package app.ui

interface Stateful : App
