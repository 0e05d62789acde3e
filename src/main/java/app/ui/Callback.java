/*
 * Callback interface whose single method receives a RenderTarget to act on.
 */
package app.ui;

public interface Callback {
    void apply(RenderTarget run);

}
