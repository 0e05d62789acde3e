/*
 * Platform actual singleton for DefaultDragAndDropTarget, implemented as a Buffer.
 */
package app.ui

actual object DefaultDragAndDropTarget : Buffer
