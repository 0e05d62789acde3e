/*
 * Keeps an ordered list of menu providers and fans each menu callback out to them, running the
 * invalidation callback whenever membership changes. Providers can be tied to a lifecycle through
 * one Subscription per provider. Plain registration stays until removed, lifecycle registration
 * drops the provider on destroy, and state registration adds and removes it as the given state is
 * entered and left.
 */
package app.ui;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.view.e;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MenuProviderRegistry {

    /**
     * A copy-on-write list lets a provider add or remove providers during a callback without
     * breaking the loop that is calling it.
     */
    public final CopyOnWriteArrayList<MenuCallbacks> providers = new CopyOnWriteArrayList<>();
    /**
     * Holds at most one live subscription per provider; older ones are disposed before being
     * replaced.
     */
    public final Map<MenuCallbacks, Subscription> subscriptions = new HashMap<>();
    public final Runnable invalidateMenu;

    public MenuProviderRegistry(@NonNull Runnable invalidateMenu) {
        this.invalidateMenu = invalidateMenu;
    }

    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        for (MenuCallbacks provider : providers) {
            provider.onInflate(menu, menuInflater);
        }
    }

    public void onPrepareMenu(@NonNull Menu menu) {
        for (MenuCallbacks provider : providers) {
            provider.onPrepareMenu(menu);
        }
    }

    /**
     * Stops at the first provider that returns true, so later providers never see that item.
     */
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        for (MenuCallbacks provider : providers) {
            if (provider.onMenuItemSelected(menuItem)) {
                return true;
            }
        }
        return false;
    }

    public void onMenuClosed(@NonNull Menu menu) {
        for (MenuCallbacks provider : providers) {
            provider.onMenuClosed(menu);
        }
    }

    public void addProvider(@NonNull MenuCallbacks provider) {
        // No duplicate check: a provider added twice is called twice per callback.
        providers.add(provider);
        invalidateMenu.run();
    }

    public void addProviderWithLifecycle(
            @NonNull MenuCallbacks provider, @NonNull LifecycleHost lifecycleOwner) {
        addProvider(provider);
        LiveDataHolder lifecycle = lifecycleOwner.getLifecycle();
        // Disposing the previous subscription first keeps a provider from being observed twice.
        Subscription currentSubscription = subscriptions.remove(provider);
        if (currentSubscription != null) {
            currentSubscription.dispose();
        }
        subscriptions.put(provider, new Subscription(lifecycle,
                (source, event) -> handleEvent(provider, source, event)));
    }

    /**
     * Unlike addProviderWithLifecycle, the provider is not added now; it joins the list only when
     * the entry event for the state arrives.
     */
    public void addProviderWithState(
            @NonNull MenuCallbacks provider,
            @NonNull LifecycleHost lifecycleOwner,
            @NonNull ProviderKind state) {
        LiveDataHolder lifecycle = lifecycleOwner.getLifecycle();
        Subscription currentSubscription = subscriptions.remove(provider);
        if (currentSubscription != null) {
            currentSubscription.dispose();
        }
        subscriptions.put(
                provider, new Subscription(lifecycle, new e(this, state, provider, 0)));
    }


    /**
     * Invalidates even when the provider was not registered.
     */
    public void removeProvider(@NonNull MenuCallbacks provider) {
        providers.remove(provider);
        Subscription subscription = subscriptions.remove(provider);
        if (subscription != null) {
            subscription.dispose();
        }
        invalidateMenu.run();
    }

    // Entry point for the state-bound observer created in addProviderWithState.
    public static void dispatchStateEvent(
            MenuProviderRegistry registry,
            ProviderKind state,
            MenuCallbacks provider,
            LifecycleHost lifecycleOwner,
            ActionSpec event) {
        registry.handleState(state, provider, lifecycleOwner, event);
    }

    private void handleState(
            ProviderKind state,
            MenuCallbacks provider,
            LifecycleHost lifecycleOwner,
            ActionSpec event) {
        // Entering the state adds the provider; destroy removes it and disposes its subscription.
        if (event == ActionSpec.eventOnEnter(state)) {
            addProvider(provider);
        } else if (event == ActionSpec.ON_DESTROY) {
            removeProvider(provider);
        } else if (event == ActionSpec.eventOnExit(state)) {
            // Leaving the state only drops it from the list, keeping the subscription so a later
            // re-entry adds it again.
            providers.remove(provider);
            invalidateMenu.run();
        }
    }

    private void handleEvent(
            MenuCallbacks provider, LifecycleHost lifecycleOwner, ActionSpec event) {
        // All events other than destroy are ignored here.
        if (event == ActionSpec.ON_DESTROY) {
            removeProvider(provider);
        }
    }
}
