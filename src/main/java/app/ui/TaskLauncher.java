/*
 * Declares one method that takes an Executor and a MediaTrack and returns a Result4 or throws
 * AppException.
 */
package app.ui;

import java.util.concurrent.Executor;

public interface TaskLauncher {

    Result4 launch(Executor executor, MediaTrack mediaTrack) throws AppException;
}
