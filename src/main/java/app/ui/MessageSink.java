package app.ui;

public interface MessageSink {
    void message(String message);
}
