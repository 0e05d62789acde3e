/*
 * Single-method callback run on finish, taking no arguments.
 */
package app.ui;

public interface FinishCallback {
	void onFinish();
}
