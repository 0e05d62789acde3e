/*
 * Final class that declares no members at all.
 */
package app.ui;

public final class Constants4 {
}
