package app.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * ContextWrapper that replaces the resources of its base context and caches wrappers weakly.
 *
 * <p>When {@link WeakResources} are enabled, the wrapper uses them together with a theme of
 * its own; otherwise it uses {@link CachingResources} and the theme of the base context.
 *
 * @see CachingResources
 * @see WeakResources
 */
public class ThemeContextWrapper2 extends ContextWrapper {

    /**
     * Lock for synchronizing access to the static cache.
     */
    public static final Object cacheLock = new Object();

    /**
     * Static list of weak references to the created {@link ThemeContextWrapper2} instances.
     */
    public static ArrayList<WeakReference<ThemeContextWrapper2>> contextCache;

    /**
     * The {@link Resources.Theme} instance used in this wrapper.
     *
     * <p>This is a separate {@link Resources.Theme} instance set up with
     * {@link Resources.Theme#setTo(Resources.Theme)} from the base context's theme,
     * or null when the base context's theme is used.
     */
    public final Resources.Theme theme;

    /**
     * The {@link Resources} associated to this wrapper.
     *
     * <p>This is a {@link WeakResources} when they are enabled, else a {@link CachingResources}.
     */
    public final Resources resources;

    /**
     * Creates a new {@link ThemeContextWrapper2}.
     *
     * @param base The base context.
     */
    public ThemeContextWrapper2(Context base) {
        super(base);
        if (WeakResources.checkEnabled()) {
            resources = new WeakResources(this, base.getResources());
            theme = resources.newTheme();
            theme.setTo(base.getTheme());
        } else {
            resources = new CachingResources(this, base.getResources());
            theme = null;
        }
    }

    /**
     * Wraps the provided context with {@link ThemeContextWrapper2} if possible.
     *
     * <p>The context is returned unchanged if it should not be wrapped; an existing wrapper
     * of the same base context is reused.
     *
     * @param base The context to wrap.
     * @return The wrapped context.
     */
    public static Context wrap(Context base) {
        if (shouldWrap(base)) {
            synchronized (cacheLock) {
                if (contextCache == null) {
                    contextCache = new ArrayList<>();
                } else {
                    // Clear broken references
                    for (int i = contextCache.size() - 1; i >= 0; i--) {
                        WeakReference<ThemeContextWrapper2> wrapper = contextCache.get(i);
                        if (wrapper == null || wrapper.get() == null) {
                            contextCache.remove(i);
                        }
                    }
                    // Find whether current base context is already wrapped
                    for (int i = contextCache.size() - 1; i >= 0; i--) {
                        WeakReference<ThemeContextWrapper2> wrapper = contextCache.get(i);
                        ThemeContextWrapper2 themeContext = wrapper != null ? wrapper.get() : null;
                        if (themeContext != null && themeContext.getBaseContext() == base) {
                            return themeContext;
                        }
                    }
                }
                // If not wrapped yet, create a new one
                ThemeContextWrapper2 weakWrapper = new ThemeContextWrapper2(base);
                contextCache.add(new WeakReference<>(weakWrapper));
                return weakWrapper;
            }
        } else {
            return base;
        }
    }

    /**
     * Returns whether a context should be wrapped.
     *
     * <p>It is not needed to wrap a context if it is already wrapped, if its resources
     * are already replaced, or if {@link WeakResources} are not enabled.
     *
     * @param base The context to wrap.
     * @return Returns whether the provided context should be wrapped.
     */
    public static boolean shouldWrap(Context base) {
        return (!(base instanceof ThemeContextWrapper2)
                && !(base.getResources() instanceof CachingResources)
                && !(base.getResources() instanceof WeakResources)
                && WeakResources.checkEnabled());
    }

    @Override
    public AssetManager getAssets() {
        return resources.getAssets();
    }

    @Override
    public Resources getResources() {
        return resources;
    }

    @Override
    public Resources.Theme getTheme() {
        return theme != null ? theme : super.getTheme();
    }

    @Override
    public void setTheme(int resid) {
        if (theme != null) {
            theme.applyStyle(resid, true);
        } else {
            super.setTheme(resid);
        }
    }
}
