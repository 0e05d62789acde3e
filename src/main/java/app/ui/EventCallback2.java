package app.ui;

/**
 * Callback that receives dispatched events.
 */
public interface EventCallback2 extends StateMachine3.Action {

    /**
     * Callback for event dispatch.
     *
     * @param eventId   The id of the event.
     * @param eventArgs The arguments for the event.
     * @return The return data from the event dispatch.
     */
    Object dispatch(int eventId, Object... eventArgs);

    /**
     * Reset this listener state.
     */
    void onReset();

    /** As a state machine row's action (ThemeHolder), it runs as a reset. */
    @Override
    default void execute() {
        onReset();
    }

}
