/*
 * Callback interface that receives one image value through onImage.
 */
package app.ui;

public interface EventListener2 {
    void onImage(u871u1acfu1acf image);
}
