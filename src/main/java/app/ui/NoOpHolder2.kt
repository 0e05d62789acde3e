/*
 * Empty class; its private constructor stops creation from outside.
 */
package app.ui

public class NoOpHolder2 private constructor() {
}
