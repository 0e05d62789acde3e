/*
 * Contract exposing a count and an ImageProxy.
 */
package app.ui;

public interface Provider {
    int getCount();
    ImageProxy getImageProxy();
}
