/*
 * Counts completed animation steps for an AnimatorSetBuilder and notifies the builder's listener
 * once every step has finished. It also passes on at most one cancellation per run; reset clears
 * both counters.
 */
package app.ui;

import android.view.View;

public class StepCompletionListener extends EmptyViewCallback {

    public final AnimatorSetBuilder builder;
    public boolean cancelled = false;
    public int count = 0;

    public StepCompletionListener(AnimatorSetBuilder builder) {
        this.builder = builder;
    }

    public void reset() {
        count = 0;
        cancelled = false;
        builder.clearState();
    }

    @Override
    public void onStepDone(View view) {
        // When the count reaches the number of steps, completion is reported. With three steps,
        // the third call notifies the listener and resets the count to zero.
        if (++count == builder.steps.size()) {
            ViewListener listener = builder.listener;
            // The listener may be absent, and it always receives a null view.
            if (listener != null)
                listener.onStepDone(null);

            // Resetting also clears the builder's state, so the next run starts counting from
            // zero.
            reset();
        }
    }

    @Override
    public void onStepCancel(View view) {
        // Repeated cancellations are reported only once until reset clears the flag.
        if (!cancelled) {
            cancelled = true;
            ViewListener listener = builder.listener;
            if (listener != null)
                listener.onStepCancel(null);
        }
    }
}
