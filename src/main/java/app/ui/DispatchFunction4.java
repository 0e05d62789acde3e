/*
 * Sends one EnumKind2 argument to one of MainViewModel's static handlers, chosen by id, passing
 * the stored view model along. invoke and invokeVariant both pass a seed into dispatch. dispatch
 * acts only when the seed's remainder by a divisor derived from SlotStore is 1225, and returns
 * null otherwise. ids 0 through 15 pick the matching handler, and any other id uses handleDefault.
 */
package app.ui;

public final class DispatchFunction4 implements SingleArgFunction {
    /**
     * Fixed at construction and used to pick the handler on each dispatch.
     */
    public final int id;
    public final MainViewModel viewModel;

    public DispatchFunction4(MainViewModel viewModel, int id) {
        this.id = id;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object arg0) {
        // Always uses seed 585809 and wraps arg0 in a one-element array.
        return dispatch(585809, arg0);
    }

    @Override
    public Object invokeVariant(int seed, Object... args) {
        // args is passed on as the same array, so args[0] is the caller's first argument.
        return dispatch(seed, args);
    }

    private Object dispatch(int seed, Object... args) {
        EnumKind2 arg0;
        // The divisor is recomputed on each call. Java's % keeps the sign of seed, so a negative
        // seed never reaches case 1225.
        switch (seed % (0x866613cd ^ SlotStore.nextValue())) {
            case 1225:
                // Throws ClassCastException if the first argument is not an EnumKind2, and
                // ArrayIndexOutOfBoundsException if args is empty.
                arg0 = (EnumKind2) args[0];
                switch (this.id) {
                    case 0:
                        return MainViewModel.handle0(this.viewModel, arg0);
                    case 1:
                        return MainViewModel.handle1(this.viewModel, arg0);
                    case 2:
                        return MainViewModel.handle2(this.viewModel, arg0);
                    case 3:
                        return MainViewModel.handle3(this.viewModel, arg0);
                    case 4:
                        return MainViewModel.handle4(this.viewModel, arg0);
                    case 5:
                        return MainViewModel.handle5(this.viewModel, arg0);
                    case 6:
                        return MainViewModel.handle6(this.viewModel, arg0);
                    case 7:
                        return MainViewModel.handle7(this.viewModel, arg0);
                    case 8:
                        return MainViewModel.handle8(this.viewModel, arg0);
                    case 9:
                        return MainViewModel.handle9(this.viewModel, arg0);
                    case 10:
                        return MainViewModel.handle10(this.viewModel, arg0);
                    case 11:
                        return MainViewModel.handle11(this.viewModel, arg0);
                    case 12:
                        return MainViewModel.handle12(this.viewModel, arg0);
                    case 13:
                        return MainViewModel.handle13(this.viewModel, arg0);
                    case 14:
                        return MainViewModel.handle14(this.viewModel, arg0);
                    case 15:
                        return MainViewModel.handle15(this.viewModel, arg0);
                    default:
                        return MainViewModel.handleDefault(this.viewModel, arg0);
                }
            default:
                return null;
        }
    }
}
