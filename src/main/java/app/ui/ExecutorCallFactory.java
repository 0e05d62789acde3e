/*
 * Implements TaskLauncher by building a new ServiceContext from the given callback executor and
 * MediaTrack on every create call.
 */
package app.ui;

import java.util.concurrent.Executor;

public final class ExecutorCallFactory implements TaskLauncher {
    @Override public final Result4 create(Executor callbackExecutor, MediaTrack builder) throws AppException {
        return new ServiceContext(callbackExecutor, builder);
    }
}
