/*
 * A single function class that dispatches on an index fixed at construction. It casts its argument
 * to the type the chosen target expects and returns that target's result, so one class can serve
 * many call sites. Indices 0 to 28 select specific targets, and any other index, including
 * negative ones, falls through to the default case.
 */
package app.ui;

import android.animation.Animator;

import com.weltatro.bus.activities.preferences.AboutActivity;

import java.util.List;

public final class SwitchFunction implements SingleArgFunction {
    /**
     * Selects the branch taken in invoke and never changes after construction.
     */
    public final int index;

    public SwitchFunction(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // If the argument has the wrong type for the chosen index, the cast throws
        // ClassCastException before the target runs.
        switch (this.index) {
            // Indices 0 and 1 expect an Animator.
            case 0:
                return AnimatorKt.getUnit((Animator) obj);
            case 1:
                return AnimatorKt.onEndUnit((Animator) obj);
            case 2:
                return DefaultConverters.convert((List) obj);
            // Indices 3 to 8 pass a String to AboutActivity helpers.
            case 3:
                return AboutActivity.statusLabel((String) obj);
            case 4:
                return AboutActivity.versionText((String) obj);
            case 5:
                return AboutActivity.licenseText((String) obj);
            case 6:
                return AboutActivity.buildTag((String) obj);
            case 7:
                return AboutActivity.copyrightText((String) obj);
            case 8:
                return AboutActivity.linkText((String) obj);
            // Indices 9 to 14 pass a String to Dispatcher23.
            case 9:
                return Dispatcher23.fromName((String) obj);
            case 10:
                return Dispatcher23.fromLabel((String) obj);
            case 11:
                return Dispatcher23.fromKey((String) obj);
            case 12:
                return Dispatcher23.fromTag((String) obj);
            case 13:
                return Dispatcher23.fromCode((String) obj);
            case 14:
                return Dispatcher23.fromValue((String) obj);
            case 15:
                return Dispatcher17.buildPanel((PanelSpec) obj);
            case 16:
                return Dispatcher17.buildIcon((Marker25) obj);
            case 17:
                return Dispatcher17.buildView((Marker25) obj);
            case 18:
                return ComponentFactory3.createFromSource((Event3) obj);
            case 19:
                return ComponentFactory3.createByCode((Integer) obj);
            case 20:
                return ViewDispatcher.attachNode((ComponentData) obj);
            // Indices 21 to 26 pass a Boolean to AuthViewModel2.
            case 21:
                return AuthViewModel2.setLocationFlag((Boolean) obj);
            case 22:
                return AuthViewModel2.setPendingFlag((Boolean) obj);
            case 23:
                return AuthViewModel2.getGeoFlag((Boolean) obj);
            case 24:
                return AuthViewModel2.setRequestFlag((Boolean) obj);
            case 25:
                return AuthViewModel2.setReferrerFlag((Boolean) obj);
            case 26:
                return AuthViewModel2.setIntentFlag((Boolean) obj);
            case 27:
                return SystemBarsKt.labelGroup((String) obj);
            case 28:
                return SystemBarsKt.registerLifecycle((ValueStore) obj);
            // Every index outside 0 to 28 lands here, so an argument that is not a NodeBase throws
            // ClassCastException.
            default:
                return RenderHooks.resolve((NodeBase) obj);
        }
    }
}
