/*
 * Marker interface without members, contravariant in its CaptureParams type argument.
 */
package app.ui

interface HolderProvider<in E : CaptureParams>
