/*
 * Runnable that captures a host, name, session config, option, defaults and list, and on run
 * passes them all to one of three static ActionHost3 session methods chosen by mode.
 */
package app.ui;

import java.util.List;

public final class TaskRunnable7 implements Runnable {
    public final int mode;
    public final ActionHost3 host;
    public final String name;
    public final SessionConfig3 source;
    public final Option target;
    public final Defaults30 defaults;
    public final List list;

    /**
     * mode comes last in the argument list but is the only value run switches on.
     */
    public TaskRunnable7(ActionHost3 actionHost3, String string, SessionConfig3 mediaSource3, Option retainedSession,
                         Defaults30 playbackConfiguration, List list, int i) {
        this.mode = i;
        this.host = actionHost3;
        this.name = string;
        this.source = mediaSource3;
        this.target = retainedSession;
        this.defaults = playbackConfiguration;
        this.list = list;
    }

    @Override
    public final void run() {
        // Mode 0 opens, 1 closes, and any other value, such as 2 or -1, resets the session.
        switch (this.mode) {
            case 0:
                ActionHost3.openSession(this.host, this.name, this.source, this.target, this.defaults, this.list);
                return;
            case 1:
                ActionHost3.closeSession(this.host, this.name, this.source, this.target, this.defaults, this.list);
                return;
            default:
                ActionHost3.resetSession(this.host, this.name, this.source, this.target, this.defaults, this.list);
        }
    }
}
