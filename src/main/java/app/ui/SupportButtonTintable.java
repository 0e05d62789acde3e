/*
 * Getter and setter pairs for a button's tint ColorStateList and the PorterDuff.Mode used to apply
 * that tint.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface SupportButtonTintable {
    ColorStateList getSupportButtonTintList();
    PorterDuff.Mode getSupportButtonTintMode();
    void setSupportButtonTintList(ColorStateList tint);
    void setSupportButtonTintMode(PorterDuff.Mode mode);
}
