package app.ui;

public class InsetsAnimationController {
    public int getTypes() {
        return 0;
    }

    public DrawMode getHiddenStateInsets() {
        return DrawMode.NONE;
    }

    public DrawMode getShownStateInsets() {
        return DrawMode.NONE;
    }

    public boolean isCancelled() {
        return true;
    }

    public boolean isFinished() {
        return false;
    }

    public float getCurrentAlpha() {
        return 0f;
    }

    public float getCurrentFraction() {
        return 0f;
    }

    public DrawMode getCurrentInsets() {
        return DrawMode.NONE;
    }

    public void setInsetsAndAlpha(DrawMode insets, float alpha, float fraction) {
    }

    public void finish(boolean shown) {
    }
}
