package app.ui;

/**
 * An entry of the start page's request list (StartupActivity's requests, BaseRequest): its label and whether it is
 * the selected one. This name's data-class form (RequestOptions.kt) is out of the build.
 */
public interface RequestOptions {
    String getLabel();

    boolean isSelected();
}
