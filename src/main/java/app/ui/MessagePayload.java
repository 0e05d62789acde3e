package app.ui;

import com.weltatro.cava.BisaIdentity;

/**
 * A change of an identity's security code: the current code, the new one and its repetition as they are typed,
 * and the identity that takes the change.
 */
public final class MessagePayload {
    private final BisaIdentity identity;
    private final NativeWrapper[] states = {new NativeWrapper(), new NativeWrapper(), new NativeWrapper()};

    public MessagePayload(final BisaIdentity identity) {
        this.identity = identity;
    }

    /** 0: the current code, 1: the new code, 2: its repetition. */
    public NativeWrapper getState(final int index) {
        return states[index];
    }

    /** Hands the current and the new code to the core, which changes the identity's security code. */
    public void send(final String[] labels) {
        identity.setSecurityCode(states[0].getBytes(), states[1].getBytes(), labels);
    }
}
