/*
 * Lets a caller obtain the DrawableHost associated with an object.
 */
package app.ui;

public interface HasHelper {
  DrawableHost getHelper();
}
