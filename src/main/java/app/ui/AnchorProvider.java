package app.ui;

import android.graphics.Rect;

public abstract class AnchorProvider {
    public abstract Rect getAnchorRect(Anchor anchor);
}
