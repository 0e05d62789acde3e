/*
 * Declares no fields, methods or constructors; a plain empty class.
 */
package app.ui;

public class EnumOrdinalMap6 {
}
