/*
 * Supplies one object per call, chosen by the kind fixed at construction. Kinds 0 to 8 each call a
 * different static factory or provider, and any other kind returns AppThemeKt.getTheme(). Both
 * invoke and dispatch go through produce, which builds something only when the selector reduced by
 * a runtime key equals 1224 and otherwise returns null.
 */
package app.ui;

import com.weltatro.bus.fragments.idcard.IdCardAgreementUiFragment;
import com.weltatro.bus.fragments.stepup.face.FaceTermsUiFragment;

public final class FragmentFactory implements ValueProducer {
    public final int kind;

    /**
     * The kind is not range-checked; negative values or values above 8 fall through to the theme
     * branch.
     */
    public FragmentFactory(int i) {
        this.kind = i;
    }

    private Object produce(int i, Object... objArr) {
        // The divisor comes from DispatchKey.next() on each call, so the branch taken depends on
        // that key as well as on i.
        switch (i % (0x866613cd ^ DispatchKey.next())) {
            case 1224: {
                Object create;
                switch (this.kind) {
                    case 0:
                        create = UiFragments.createStart();
                        break;
                    case 1:
                        create = UiFragments.createOverview();
                        break;
                    case 2:
                        create = UiFragments.createDetails();
                        break;
                    case 3:
                        create = IdCardAgreementUiFragment.create();
                        break;
                    case 4:
                        create = FaceTermsUiFragment.showTerms();
                        break;
                    case 5:
                        create = ContextHolder.provide();
                        break;
                    case 6:
                        create = ComposableSingletons2.provide();
                        break;
                    case 7:
                        create = ProviderFactory.provide();
                        break;
                    case 8:
                        create = ContentFactory.create();
                        break;
                    // Catches every kind outside 0 to 8, so out-of-range kinds still return a
                    // value rather than null.
                    default:
                        create = AppThemeKt.getTheme();
                        break;
                }
                return create;
            }
            default:
                return null;
        }
    }

    @Override
    public final Object invoke() {
        return produce(599094, new Object[0]);
    }

    @Override
    public Object dispatch(int i, Object... objArr) {
        return produce(i, objArr);
    }
}
