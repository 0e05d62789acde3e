/*
 * Turns a two-argument function call into building the sign-idle screen. The constructor captures
 * the activity and six providers and holders. invoke forwards its composer and change flags with a
 * fixed id to handle, which passes everything to SignIdleActivity.buildScreen.
 */
package app.ui;

import com.weltatro.bus.activities.SignIdleActivity;

public final class SignIdleClickHandler
        implements BinaryFunction2 {
    public final SignIdleActivity activity;
    public final ValueProvider3 signInPresenter;
    public final ValueProvider3 stepInfoProvider;
    public final ValueProvider3 stepListProvider;
    public final ValueProvider3 stateProvider;
    public final MutableValueHolder onSuccess;
    public final MutableValueHolder onFailure;

    public SignIdleClickHandler(SignIdleActivity activity, ValueProvider3 signInPresenter, ValueProvider3 stepInfoProvider, ValueProvider3 stepListProvider, ValueProvider3 stateProvider, MutableValueHolder onSuccess, MutableValueHolder onFailure) {
        this.activity = activity;
        this.signInPresenter = signInPresenter;
        this.stepInfoProvider = stepInfoProvider;
        this.stepListProvider = stepListProvider;
        this.stateProvider = stateProvider;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    // Routes a call id to its handler; the id is reduced by a runtime key.
    private Object handle(int id, Object... args) {
        // Only an id whose remainder is 1226 reaches buildScreen; any other remainder returns null
        // without doing anything.
        switch (id % (0x866613cd ^ DispatchKey.get())) {
            case 1226:
                {
                    // args must hold a Composer and then an Integer; other types throw
                    // ClassCastException, and a null second argument throws NullPointerException
                    // on unboxing.
                    Composer composer = (Composer) args[0];
                    int changed = (Integer) args[1];
                    return SignIdleActivity.buildScreen(this.activity, this.signInPresenter, this.stepInfoProvider, this.stepListProvider, this.stateProvider, this.onSuccess, this.onFailure, composer, changed);
                }
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return handle(340019, composer, changed);
    }

    @Override
    public Object dispatch(int id, Object... args) {
        return handle(id, args);
    }

}
