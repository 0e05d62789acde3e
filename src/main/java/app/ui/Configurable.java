/*
 * Declares a mutable configuration contract: paired get and set accessors for settings, policy,
 * listener, callback, source, options and an integer count, plus a shared default mode.
 */
package app.ui;

@NativeApi
public interface Configurable {
    Mode DEFAULT_MODE = Mode.DEFAULT;

    Settings getSettings();

    Policy getPolicy();

    void setListener(Listener listener);

    void setCallback(Callback callback);

    void setSettings(Settings settings);

    int getCount();

    void setSource(Source source);

    void setCount(int count);

    Callback getCallback();

    Listener getListener();

    void setPolicy(Policy policy);

    Source getSource();

    Options getOptions();

    void setOptions(Options options);
}
