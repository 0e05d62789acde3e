/*
 * Marker interface that adds no members to Marker20.
 */
package app.ui;

public interface MenuExtension extends Marker20 {}
