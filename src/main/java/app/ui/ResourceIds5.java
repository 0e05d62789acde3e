package app.ui;

public final class ResourceIds5 {
    /**
     * The resource ID of the process_wrapper_icon of type id.
     */
    public static int resourceId = 2131362182;

}
