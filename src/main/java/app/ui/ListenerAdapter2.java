/*
 * Forwards result-listener events to its host. Completion calls finish, and each item list goes
 * through Checks2.immutableCopy before it is submitted.
 */
package app.ui;

import java.util.List;

public final class ListenerAdapter2 implements ResultListener {

    public final ActionHost3 host;

    public ListenerAdapter2(final ActionHost3 host) {
        this.host = host;
    }

    @Override
    public void onComplete() {
        this.host.finish();
    }

    @Override
    public void onItems(final List<ParserConfig> list) {
        this.host.submit(Checks2.immutableCopy(list));
    }
}
