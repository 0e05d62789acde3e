package app.ui;

public final class DispatchProxy implements DynamicFunction {
    public final int mode;
    public final boolean flag;

    public DispatchProxy(boolean flag, int mode) {
        this.mode = mode;
        this.flag = flag;
    }

    private Object dispatch(int callId, Object... args) {
        switch (callId % (0x866613cd ^ Constants.nextValue())) {
            case 1226: {
                Object composer = (Object) args[0];
                Object extra = (Object) args[1];
                int mode = this.mode;
                boolean screen = this.flag;
                switch (mode) {
                    case 0:
                        return ComposePreviews.previewTitle(screen, (UiComposer) composer, (Integer) extra);
                    case 1:
                        return ComposePreviews.previewButton(screen, (UiComposer) composer, (Integer) extra);
                    case 2:
                        return ChipKt.createChipSimple(screen, (UiComposer) composer, (Integer) extra);
                    case 3:
                        return ComposeRenderKt.createToolbar(screen, (UiComposer) composer, (Integer) extra);
                    case 4:
                        return NodeRenderer.resolveFlag(screen, (UiComposer) composer, (Integer) extra);
                    case 5:
                        return PreviewComposables.previewSimple(screen, (UiComposer) composer, (Integer) extra);
                    case 6:
                        return PreviewComposables.previewDefault(screen, (UiComposer) composer, (Integer) extra);
                    case 7:
                        return ContentCardKt.contentCard(screen, (UiComposer) composer, (Integer) extra);
                    default:
                        return PreviewSupport.previewEmpty(screen, (UiComposer) composer, (Integer) extra);
                }
            }
        }
        return null;
    }

    @Override
    public final Object invoke(Object composer, Object extra) {
        return dispatch(167301,composer,extra);
    }

    @Override
    public Object call(int callId, Object... args) {
        return dispatch(callId,args);
    }
}
