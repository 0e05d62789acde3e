package app.ui;

public class ModeChangeListener implements Result3 {

    public final MenuActionHandler handler;

    public ModeChangeListener(MenuActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResult(boolean enabled) {
        handler.enabled = enabled;

        if (handler.mode == Marker3.ACTIVE) {
            handler.refresh();
        }
    }
}
