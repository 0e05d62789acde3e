package app.ui;

public final class ContentReceiver implements ContentReceiveHandler{

    @Override
    public final ContentPayload onReceiveContent(ContentPayload contentPayload) {
        return ActionModeUtils.receiveContent(contentPayload);
    }
}
