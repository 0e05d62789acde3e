package app.ui;

public interface ValueScaler {
    float scale(float value);
}
