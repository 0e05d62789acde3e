/*
 * Packs up to three captured objects and a kind code into one single-argument function. invoke
 * casts the captures and the argument to the types that the chosen kind needs and forwards them to
 * a static target. The general constructor stores the captures in order, while the two typed
 * constructors place them in the slots that kind 7, or kinds 2 and 3, read.
 */
package app.ui;

import com.weltatro.bus.activities.SignIdleActivity;
import com.weltatro.bus.activities.StartupActivity;
import com.weltatro.bus.fragments.idcard.IdCardPresentationUiFragment;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class DispatchFunction1 implements SingleArgFunction {
    /**
     * kind is fixed at construction; any value outside 0 to 9 selects the cancellation bridge in
     * the default branch.
     */
    public final int kind;
    /**
     * The slots are untyped. A capture of the wrong type for its kind fails with
     * ClassCastException only when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchFunction1(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return LiveDataMapper.map((SingleArgFunction) this.first, (Holder2) this.second, (MediatorData) this.third, obj);
            case 1:
                return TransitionHelper.bindPresenter((ViewModifier) this.first, (ActionSpec) this.second, (ValueProvider3) this.third, (Event) obj);
            case 2:
                // Kinds 2 and 3 pass second and third as the leading arguments and first as the
                // function, the layout that the four-argument typed constructor writes.
                return TransitionHelper.bindHandler((ViewModifier) this.second, (StepHandler) this.third, (SingleArgFunction) this.first, (Event) obj);
            case 3:
                return TransitionHelper.bindSource((ViewModifier) this.second, (LifecycleScope2) this.third, (SingleArgFunction) this.first, (Event) obj);
            case 4:
                return SignIdleActivity.handleAction((SignIdleActivity) this.first, (MutableValueHolder) this.second, (MutableValueHolder) this.third, (NodeBase) obj);
            case 5:
                return ContentLayout.wrapBuilder((Request2) this.first, (ExecutionContext) this.second, (MutableValueHolder) this.third, (ActionType) obj);
            case 6:
                return StartupActivity.handleAction((StartupActivity) this.first, (MutableValueHolder) this.second, (MutableValueHolder) this.third, (NodeBase) obj);
            case 7:
                return SectionsKt.compose((StringCrypt) this.second, (SingleArgFunction) this.first, (AppConfig) this.third, (SectionBuilder) obj);
            case 8:
                return IdCardPresentationUiFragment.bindComputed((IdCardPresentationUiFragment) this.first, (LongValue3) this.second, (LongValue3) this.third, (Integer) obj);
            case 9:
                return EventQueueKt.postKeyed((AnalyticsEvent) this.first, (ScanEvent) this.second, (EventContextFactory) this.third, (Long) obj);
            default:
                // The argument is cast to Throwable and handed over together with the cancellation
                // source and the completion source.
                return TaskBridge.propagateCancellation((CancellationTokenSource) this.first, (Element2) this.second, (TaskCompletionSource) this.third, (Throwable) obj);
        }
    }

    /**
     * Stores the captures where case 7 reads them: stringCrypt in second, the function in first
     * and appConfig in third.
     */
    public DispatchFunction1(StringCrypt stringCrypt, SingleArgFunction singleArgFunction, AppConfig appConfig) {
        this.kind = 7;
        this.second = stringCrypt;
        this.first = singleArgFunction;
        this.third = appConfig;
    }

    /**
     * This slot order matches cases 2 and 3. Any other kind would cast these captures to its own
     * types.
     */
    public DispatchFunction1(ViewModifier modifier, ViewModifier modifier2, SingleArgFunction singleArgFunction, int kind) {
        this.kind = kind;
        this.second = modifier;
        this.third = modifier2;
        this.first = singleArgFunction;
    }
}
