/*
 * Turns a fixed kind number into a three-argument factory. Each call casts its arguments to the
 * types that kind expects and forwards them to a single constructor or static method.
 */
package app.ui;

public final class ScopeSupplier implements ThreeArgFunction {
    public final int kind;

    public ScopeSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kinds 0 to 15 are explicit cases; any other value, including a negative one, falls
        // through to mergeOr. A wrong argument type for the chosen kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                // Kind 0 is the only case that creates an object directly: a FrameRenderer built
                // from a ColorRange and two ColorTransforms.
                return new FrameRenderer((ColorRange) obj, (ColorTransform) obj2, (ColorTransform) obj3);
            case 1:
                // Kinds 1 to 13 all take a UiComposer second and an Integer third; only the first
                // argument's type and the target method differ.
                return NodeFactory6.create((BindingHolder) obj, (UiComposer) obj2, (Integer) obj3);
            case 2:
                return Dispatcher17.buildNode((Density2) obj, (UiComposer) obj2, (Integer) obj3);
            case 3:
                return ComponentFactory3.createWithContext((ActionContext) obj, (UiComposer) obj2, (Integer) obj3);
            case 4:
                return ComponentFactory3.createForTarget((Density2) obj, (UiComposer) obj2, (Integer) obj3);
            case 5:
                return ViewDispatcher.attachTo((Density2) obj, (UiComposer) obj2, (Integer) obj3);
            case 6:
                return ViewFactory4.createItemIn((Density2) obj, (UiComposer) obj2, (Integer) obj3);
            case 7:
                return DecoderTable.decodeSixth((ActionContext) obj, (UiComposer) obj2, (Integer) obj3);
            case 8:
                return DecoderTable.decodeThird((ActionContext) obj, (UiComposer) obj2, (Integer) obj3);
            case 9:
                return DecoderTable.decodeSeventh((ActionContext) obj, (UiComposer) obj2, (Integer) obj3);
            case 10:
                return DecoderTable.decodeEighth((ActionContext) obj, (UiComposer) obj2, (Integer) obj3);
            case 11:
                return DecoderTable.decodeFifth((ActionContext) obj, (UiComposer) obj2, (Integer) obj3);
            case 12:
                return DecoderTable.decodeSecond((ActionContext) obj, (UiComposer) obj2, (Integer) obj3);
            case 13:
                return RenderDispatcher.dispatch((ActionContext) obj, (UiComposer) obj2, (Integer) obj3);
            case 14:
                // Kind 14 and above take Boolean arguments instead; kind 15 and the default differ
                // only in calling mergeAnd or mergeOr on the same argument types.
                return InputViewModel.isIdleAndClear((InputState) obj, (Boolean) obj2, (Boolean) obj3);
            case 15:
                return BooleanMerger.mergeAnd((Boolean) obj, (Boolean) obj2, (BooleanPair) obj3);
            default:
                return BooleanMerger.mergeOr((Boolean) obj, (Boolean) obj2, (BooleanPair) obj3);
        }
    }
}
