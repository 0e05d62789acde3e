/*
 * Declares StateReader as a BaseReader subtype adding nothing of its own.
 */
package app.ui

interface StateReader : BaseReader
