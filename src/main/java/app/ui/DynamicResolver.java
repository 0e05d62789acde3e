/*
 * Chooses between a primary and a fallback resolve mode for a `Context`. `resolveMode` sends a
 * fixed code through `dispatch`, which selects a case from that code modulo a runtime-derived
 * divisor. A non-null context whose density is exactly `0.0f` yields `FALLBACK`; any other
 * context, including null, yields `PRIMARY`.
 */
package app.ui;

import android.content.Context;

public class DynamicResolver implements Callback4 {

    private Object dispatch(int i, Object... objArr) {
        // The divisor comes from `SlotStore` at each call; any remainder other than 6581 returns
        // null, and `resolveMode` then passes that null on.
        switch (i % (0x866613cd ^ SlotStore.nextValue())) {
            case 6581:
                Context context = (Context) objArr[0];
                if (context != null && PathHelper.getDensity(context) == 0.0f) {
                    return ResolveMode.FALLBACK;
                }
                return ResolveMode.PRIMARY;
            default:
                return null;
        }
    }

    @Override
    public Object invoke(int i, Object... objArr) {
        return dispatch(i, objArr);
    }

    @Override
    public ResolveMode resolveMode(Context context) {
        return (ResolveMode) dispatch(631023, context);
    }
}
