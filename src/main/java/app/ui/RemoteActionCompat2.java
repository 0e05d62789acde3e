package app.ui;

import android.app.PendingIntent;
import android.app.RemoteAction;

/**
 * Mutable copy of a platform RemoteAction. Fields are public, so the null checks below cover only
 * constructor input.
 */
public final class RemoteActionCompat2 implements RemoteActionProvider {
    public IconCompat icon;
    public CharSequence title;
    public CharSequence contentDescription;
    public PendingIntent actionIntent;
    public boolean enabled;
    public boolean shouldShowIcon;

    /**
     * All four values are required, and the enabled and show-icon flags start true.
     */
    public RemoteActionCompat2(IconCompat icon, CharSequence title, CharSequence contentDescription, PendingIntent actionIntent) {
        this.icon = Preconditions.checkNotNull(icon);
        this.title = Preconditions.checkNotNull(title);
        this.contentDescription = Preconditions.checkNotNull(contentDescription);
        this.actionIntent = Preconditions.checkNotNull(actionIntent);
        this.enabled = true;
        this.shouldShowIcon = true;
    }

    /**
     * The enabled and show-icon flags are set after construction, so they follow the source action
     * rather than the true defaults.
     */
    public static RemoteActionCompat2 createFromRemoteAction(RemoteAction action) {
        Preconditions.checkNotNull(action);
        RemoteActionCompat2 compat = new RemoteActionCompat2(IconCompat.createFromIcon(RemoteActionApi26.getIcon(action)), RemoteActionApi26.getTitle(action), RemoteActionApi26.getContentDescription(action), RemoteActionApi26.getActionIntent(action));
        compat.setEnabled(RemoteActionApi26.isEnabled(action));
        compat.setShouldShowIcon(RemoteActionHelper.shouldShowIcon(action));
        return compat;
    }

    /**
     * Builds a new platform action from the current field values on every call.
     */
    public RemoteAction toRemoteAction() {
        RemoteAction action = RemoteActionApi26.createRemoteAction(this.icon.toIcon(), this.title, this.contentDescription, this.actionIntent);
        RemoteActionApi26.setEnabled(action, this.isEnabled());
        RemoteActionHelper.setShouldShowIcon(action, this.shouldShowIcon());
        return action;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public PendingIntent getActionIntent() {
        return this.actionIntent;
    }

    public CharSequence getTitle() {
        return this.title;
    }

    public void setShouldShowIcon(boolean shouldShowIcon) {
        this.shouldShowIcon = shouldShowIcon;
    }

    public boolean shouldShowIcon() {
        return this.shouldShowIcon;
    }

    public CharSequence getContentDescription() {
        return this.contentDescription;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public IconCompat getIcon() {
        return this.icon;
    }

    /**
     * Leaves every field null or false, skipping the non-null checks of the other constructors.
     */
    public RemoteActionCompat2() {
    }

    /**
     * Shallow copy: icon, texts and intent are shared with the source, not duplicated.
     */
    public RemoteActionCompat2(RemoteActionCompat2 other) {
        Preconditions.checkNotNull(other);
        this.icon = other.icon;
        this.title = other.title;
        this.contentDescription = other.contentDescription;
        this.actionIntent = other.actionIntent;
        this.enabled = other.enabled;
        this.shouldShowIcon = other.shouldShowIcon;
    }
}
