package app.ui;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public class SavedStateContextListener implements ContextAttacher {
    public final AppCompatActivity activity;

    public SavedStateContextListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void attach(Context context) {
        AppCompatDelegate delegate = this.activity.getDelegate();
        delegate.installViewFactory();
        delegate.onCreate(this.activity.getSavedStateRegistry().consumeRestoredStateForKey(StringDecoder.decode("", (short) (SeedGenerator2.generate() ^ 0x76ca))));
    }
}
