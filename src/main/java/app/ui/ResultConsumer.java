/*
 * Routes one accepted object to one of six handlers, chosen by the index fixed at construction.
 */
package app.ui;

public final class ResultConsumer implements Consumer2 {
    public final int index;

    public ResultConsumer(int index) {
        this.index = index;
    }

    @Override
    public final void accept(Object obj) {
        // Indexes 3 and 4 cast the object to String and any index outside 0 to 4 falls to the
        // default; a wrong object type throws ClassCastException.
        switch (this.index) {
            case 0:
                UiRouterA.route((FormatFilter) obj);
                return;
            case 1:
                ConfigLoader2.loadDefault((FormatFilter) obj);
                return;
            case 2:
                ProbeRegistry.initialize((FormatFilter) obj);
                return;
            case 3:
                LogSink.logMessage((String) obj);
                return;
            case 4:
                LogSink.logWarning((String) obj);
                return;
            default:
                ServiceLocator3.register((FormatFilter) obj);
                return;
        }
    }
}
