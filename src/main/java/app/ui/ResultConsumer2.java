package app.ui;

public class ResultConsumer2 implements Consumer2<FontSpec> {
    public final ResultHandler4 handler;

    public ResultConsumer2(ResultHandler4 handler) {
        this.handler = handler;
    }

    // A missing result is replaced by one with code -3.
    @Override
    public void accept(FontSpec fontSpec) {
        if (fontSpec == null) {
            fontSpec = new FontSpec(-3);
        }
        this.handler.handleResult(fontSpec);
    }
}
