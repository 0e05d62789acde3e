/*
 * Empty class with no fields or methods; its instances carry no data beyond their type.
 */
package app.ui;

public class CaptureFailureResult {
}
