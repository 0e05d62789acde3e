/*
 * Empty class with no fields or methods; its instances hold no state.
 */
package app.ui;

public class Placeholder37 {
}
