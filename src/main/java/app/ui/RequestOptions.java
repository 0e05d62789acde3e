package app.ui;

/**
 * An entry of the start page's request list (StartupActivity's requests): its label and whether it is the selected
 * one. This name's data-class form (RequestOptions.kt) is out of the build.
 */
public abstract class RequestOptions {
    public abstract String getLabel();

    public abstract boolean isSelected();
}
