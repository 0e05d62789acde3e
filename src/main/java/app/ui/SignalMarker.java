/*
 * Empty marker interface declaring no methods.
 */
package app.ui;

public interface SignalMarker {}
