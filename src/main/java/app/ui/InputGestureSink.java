package app.ui;

import vh.ActivationEvent;

/** The fingerprint activation fragment's controller (its screen): a digit key typed, a key deleted, the code sent. */
public interface InputGestureSink {
    boolean canAppend(ActivationEvent event);

    boolean canDelete(ActivationEvent event);

    void submit();
}
