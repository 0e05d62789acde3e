package app.ui;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;

public final class NotificationActionBuilder {
    public final IconCompat icon;

    public final CharSequence title;

    public final PendingIntent actionIntent;

    public final Bundle extras;

    public ArrayList<RemoteInputItem> remoteInputs;

    public boolean allowGeneratedReplies = true;

    public int semanticAction;
    public boolean intentRequired;
    public boolean contextual;

    public boolean showsUserInterface = true;

    /**
     * Creates an action that can be sent from a notification.
     * @param icon resource id for icon to be displayed along with the action
     * @param title text describing the action
     * @param intent intent to be sent when the action is invoked
     */
    public NotificationActionBuilder(
            int icon, CharSequence title, PendingIntent intent) {
        this(icon == 0 ? null : IconCompat.createWithResource(null, "", icon),
                title, intent, new Bundle(), null, true, 0, true, false, false);
    }

    /**
     * Creates an action that can be sent from a notification.
     * @param icon icon to be displayed along with the action
     * @param title text describing the action
     * @param intent intent to be sent when the action is clicked
     */
    public NotificationActionBuilder(
            IconCompat icon, CharSequence title, PendingIntent intent) {
        this(icon, title, intent, new Bundle(), null, true, 0, true, false, false);
    }

    /**
     * Allows generating replies from the user without prompting them is enabled for this action.
     */
    public NotificationActionBuilder setAllowGeneratedReplies(boolean b) {
        this.allowGeneratedReplies = b;
        return this;
    }

    /**
     * Sets whether this action shows a user interface.
     */
    public NotificationActionBuilder setShowsUserInterface(boolean showsUserInterface) {
        this.showsUserInterface = showsUserInterface;
        return this;
    }

    /**
     * Sets whether this action is contextual.
     */
    public NotificationActionBuilder setContextual(boolean contextual) {
        this.contextual = contextual;
        return this;
    }

    /**
     * Adds a remote input to this action. {@code null} entries are ignored.
     *
     * @param input this value may be {@code null}.
     *
     * @return this object for method chaining
     */
    public NotificationActionBuilder addRemoteInput(RemoteInputItem input) {
        if (remoteInputs == null) {
            remoteInputs = new ArrayList<>();
        }
        if (input != null) {
            remoteInputs.add(input);
        }
        return this;
    }

    /**
     * Populates this builder from an existing {@link BundleSource}.
     *
     * @param action the action to copy from
     */
    public NotificationActionBuilder(BundleSource action) {
        this(action.getIcon(), action.title, action.actionIntent,
                new Bundle(action.extras),
                action.getRemoteInputs(), action.isAllowGeneratedReplies(),
                action.getSemanticAction(), action.showsUserInterface,
                action.isIntentRequired(), action.isContextual());
    }

    public NotificationActionBuilder(IconCompat icon, CharSequence title, PendingIntent intent,
            Bundle extras, RemoteInputItem[] remoteInputs, boolean allowGeneratedReplies,
            int semanticAction, boolean showsUserInterface, boolean intentRequired,
            boolean contextual) {
        this.icon = icon;
        this.title = TextCompat.stripText(title);
        this.actionIntent = intent;
        this.extras = extras;
        this.remoteInputs =
                remoteInputs == null ? null : new ArrayList<>(Arrays.asList(remoteInputs));
        this.allowGeneratedReplies = allowGeneratedReplies;
        this.semanticAction = semanticAction;
        this.showsUserInterface = showsUserInterface;
        this.intentRequired = intentRequired;
        this.contextual = contextual;
    }

    /**
     * Sets the semantic action of this {@link BundleSource}.
     */
    public NotificationActionBuilder setSemanticAction(int semanticAction) {
        this.semanticAction = semanticAction;
        return this;
    }

    /**
     * Merges the given extras into this action's extras; {@code null} is ignored.
     */
    public NotificationActionBuilder addExtras(Bundle extras) {
        if (extras != null) {
            this.extras.putAll(extras);
        }
        return this;
    }

    /**
     * Get the Bundle for storing extras to be added to this {@code BundleSource}.
     */
    public Bundle getExtras() {
        return extras;
    }

    /**
     * Applies the given extender to this builder.
     *
     * @param extender the extender to apply to this action
     * @return this object for method chaining
     */
    public NotificationActionBuilder extend(Transformer5 extender) {
        extender.apply(this);
        return this;
    }

    /**
     * Sets whether a {@link PendingIntent} is required when building this action.
     */
    public NotificationActionBuilder setIntentRequired(boolean intentRequired) {
        this.intentRequired = intentRequired;
        return this;
    }

    /**
     * Combine all of the options that have been set and return a new {@link BundleSource}
     * object.
     */
    public BundleSource build() {
        ensureIntent();

        ArrayList<RemoteInputItem> textInputs = new ArrayList<>();
        ArrayList<RemoteInputItem> dataOnlyInputs = new ArrayList<>();
        if (remoteInputs != null) {
            for (RemoteInputItem input : remoteInputs) {
                if (input.isDataOnly()) {
                    dataOnlyInputs.add(input);
                } else {
                    textInputs.add(input);
                }
            }
        }

        RemoteInputItem[] textInputsArr = textInputs.isEmpty()
                ? null : textInputs.toArray(new RemoteInputItem[textInputs.size()]);
        RemoteInputItem[] dataInputsArr = dataOnlyInputs.isEmpty()
                ? null : dataOnlyInputs.toArray(new RemoteInputItem[dataOnlyInputs.size()]);

        return new BundleSource(
                icon, title, actionIntent, extras, textInputsArr, dataInputsArr,
                allowGeneratedReplies, semanticAction, showsUserInterface, intentRequired,
                contextual);
    }

    private void ensureIntent() {
        if (intentRequired && actionIntent == null) {
            throw new NullPointerException(DigestHelper.decode("",
                    (short) (PcgRandom.nextInt() ^ 0xffff97ed), (short) (PcgRandom.nextInt() ^ 0xffff8036)));
        }
    }

    /**
     * Creates a {@link NotificationActionBuilder} from the platform
     * {@link android.app.Notification.Action} object. This also sets any available
     * {@link RemoteInput} objects on this builder.
     *
     * @param action the source action to copy from.
     * @return the builder object.
     */
    public static NotificationActionBuilder fromAndroidAction(Notification.Action action) {
        NotificationActionBuilder builder;
        if (ActionIconHelper.getIcon(action) != null) {
            IconCompat iconCompat = IconCompat.createFromIconOrNullIfZeroResId(
                    ActionIconHelper.getIcon(action));
            builder = new NotificationActionBuilder(iconCompat, action.title, action.actionIntent);
        } else {
            builder =
                    new NotificationActionBuilder(action.icon, action.title, action.actionIntent);
        }
        RemoteInput[] dataOnlyRemoteInputs = ActionExtras.getRemoteInputs(action);
        if (dataOnlyRemoteInputs != null && dataOnlyRemoteInputs.length != 0) {
            for (RemoteInput ri : dataOnlyRemoteInputs) {
                builder.addRemoteInput(RemoteInputItem.fromRemoteInput(ri));
            }
        }
        int apiVersion = Build.VERSION.SDK_INT;

        // Propagate Extender values
        builder.setAllowGeneratedReplies(ActionFlags.allowGeneratedReplies(action));
        builder.setSemanticAction(ActionSemantics.getSemanticAction(action));
        if (apiVersion >= 29) {
            builder.setIntentRequired(ActionCompat.isContextual(action));
        }
        if (apiVersion >= 31) {
            builder.setContextual(ActionCompatHelper.isAuthenticationRequired(action));
        }

        // Copy extras
        builder.addExtras(ActionExtras.getExtras(action));
        return builder;
    }

}
