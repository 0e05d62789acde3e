package app.ui;

import com.weltatro.bus.R;

/** Colours that the widgets read (BulletListItem's bullet; the settings' fingerprint summary; the MRZ capture's masks). */
public final class ColorIds {
    public static final int bulletColor = R.color.bullet_color;
    public static final int highlight = R.color.settings_highlight;
    /** The MRZ capture's mask around its scan frame, and the same while it shows a hint. */
    public static final int scanMask = R.color.scan_mask;
    public static final int scanMaskHint = R.color.scan_mask_hint;
    /** The selfie validation page's viewfinder frame while it validates. */
    public static final int viewfinderFrame = R.color.selfie_frame_none;
}
