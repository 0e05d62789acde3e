package app.ui;

public interface AnimationCallback {
    float getInterpolation(float f);

    boolean hasFlag();

    String format(String str, float f);

    float getRatio();

    float scale(float f);
}
