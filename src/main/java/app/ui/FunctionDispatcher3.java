/*
 * Routes a two-argument call to one of many static lambda bodies, chosen by the kind fixed at
 * construction. Both invoke and dispatch pass a state code through dispatchCase, which reduces it
 * by a modulus built from DispatchSeed.value(); only a reduced value of 1226 leads to a call, and
 * any other yields null. Inside that case, kind picks the target and casts the two arguments to
 * its parameter types.
 */
package app.ui;

public final class FunctionDispatcher3 implements DispatchFunction
{

    /**
     * Fixed per instance; values 0 to 17 each select a target, and any other value, negatives
     * included, runs StateLambdas.onStateChanged.
     */
    public final int kind;

    public FunctionDispatcher3(int kind)
    {
        this.kind = kind;
    }

    private Object dispatchCase(int state, Object... args)
    {
        // the state key selects the call; kind picks which lambda body runs
        switch (state % (0x866613cd ^ DispatchSeed.value()))
        {
            case 1226:
            {
                // Only args[0] and args[1] are read; fewer than two arguments throws
                // ArrayIndexOutOfBoundsException, and extra ones are ignored.
                Object first = args[0];
                Object second = args[1];
                Object object;
                // Each cast throws ClassCastException when an argument does not match the target's
                // type, for example kind 8 with a non-String second argument; a null argument
                // passes every cast unchanged.
                switch (kind)
                {
                    case 0:
                        object = ContentLambdas.content((ContentScope) first, (ContentParams) second);
                        break;

                    case 1:
                        object = ContentActions.apply((ContentScope) first, (ContentParams) second);
                        break;

                    case 2:
                        object = RenderLambdas.render((RenderContext) first, (Integer) second);
                        break;

                    case 3:
                        object = FlagLambdas.renderHost((RenderHost) first, (Integer) second);
                        break;

                    case 4:
                        object = FlagLambdas.onFlags((Boolean) first, (Boolean) second);
                        break;

                    case 5:
                        object = FlagLambdas.onFlagsChanged((Boolean) first, (Boolean) second);
                        break;

                    case 6:
                        object = ToggleLambdas.onToggle((Boolean) first, (ToggleTarget) second);
                        break;

                    case 7:
                        object = ToggleLambdas.onToggleTarget((Boolean) first, (ToggleTarget) second);
                        break;

                    case 8:
                        object = ToggleLambdas.onToggleLabel((Boolean) first, (String) second);
                        break;

                    case 9:
                        object = ToggleLambdas.onToggleIndex((Boolean) first, (Integer) second);
                        break;

                    case 10:
                        object = TextTasks.runWithText((String) first, (ResumeHandle) second);
                        break;

                    case 11:
                        object = ScopeTasks.runInScope((TaskScope) first, (ResumeHandle) second);
                        break;

                    case 12:
                        object = FlagTasks.runWithFlag((Boolean) first, (ResumeHandle) second);
                        break;

                    case 13:
                        object = FlagTasks.runInScope((TaskScope) first, (ResumeHandle) second);
                        break;

                    case 14:
                        object = GenericLambdas.accept(first, second);
                        break;

                    case 15:
                        object = GenericLambdas.transform(first, second);
                        break;

                    case 16:
                        object = IndexTasks.runAt((Integer) first, (ResumeHandle) second);
                        break;

                    case 17:
                        object = SelectionLambdas.onSelection((SelectionScope) first, (Boolean) second);
                        break;

                    default:
                        object = StateLambdas.onStateChanged((Boolean) first, (Boolean) second);
                        break;
                }
                return object;
            }
            default:
                // Reached for every reduced state other than 1226, without reading args.
                return null;
        }
    }

    @Override
    public final Object invoke(Object arg0, Object arg1)
    {
        // The code is fixed here; whether it reaches the call case depends on the value
        // DispatchSeed.value() returns at run time.
        final int code = 459593;
        final Object result = dispatchCase(code,
                arg0,
                arg1);
        return result;
    }

    @Override
    public Object dispatch(int code, Object... args)
    {
        // Forwards the caller's own code and argument array, so a code that does not reduce to
        // 1226 returns null without any call.
        return dispatchCase(code, args);
    }
}
