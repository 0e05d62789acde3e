/*
 * Single shared state standing for a task with no face result.
 */
package app.ui

internal object EmptyFaceResultState : TaskConstants()
