/*
 * Mutable render description with thirteen public fields, set either field by field or all at once
 * through set or the full constructor. set and hashCode both go through a private dispatcher that
 * selects a branch from the method id modulo a value derived from SlotStore.currentSlot(). One
 * branch assigns all fields from the argument array in declaration order, and another computes a
 * hash from some of the fields. invoke exposes the same dispatcher to callers with any id.
 */
package app.ui;

import android.graphics.PointF;

public class RenderItem {
    public String name;
    public String label;
    public float scale;
    public RenderKind kind;
    public int layer;
    public float rotation;
    public float elevation;
    public int colorIndex;
    public int flags;
    public float opacity;
    public boolean enabled;
    public PointF origin;
    public PointF target;

    public RenderItem() {}

    public RenderItem(String name, String label, float scale, RenderKind kind, int layer, float rotation, float elevation, int colorIndex, int flags, float opacity, boolean enabled, PointF origin, PointF target) {
        set(name, label, scale, kind, layer, rotation, elevation, colorIndex, flags, opacity, enabled, origin, target);
    }

    /**
     * Returns null for assignments and unmatched ids, and returns the boxed hash only from the
     * hash branch.
     */
    private Object obfuscated(int _methodId, Object... args) {
        Integer hash = null;
        switch (_methodId % (0x866613cd ^ SlotStore.currentSlot())) {
            case 1: {
                // Arguments are cast in this exact order, so passing them in another order or with
                // the wrong boxed types causes a ClassCastException.
                this.name = (String) args[0];
                this.label = (String) args[1];
                this.scale = (Float) args[2];
                this.kind = (RenderKind) args[3];
                this.layer = (Integer) args[4];
                this.rotation = (Float) args[5];
                this.elevation = (Float) args[6];
                this.colorIndex = (Integer) args[7];
                this.flags = (Integer) args[8];
                this.opacity = (Float) args[9];
                this.enabled = (Boolean) args[10];
                this.origin = (PointF) args[11];
                this.target = (PointF) args[12];
                break;
            }
            case 1175: {
                // Folds name, label, scale, kind ordinal, layer and rotation bits with factor 31,
                // then adds colorIndex; elevation, flags, opacity, enabled, origin and target do
                // not affect the hash. name and kind must be non-null here.
                int result = (int) (HashHelper.mix(name.hashCode() * 31, 31, label) + scale) * 31;
                result = (result + kind.ordinal()) * 31;
                result = (result + layer) * 31;
                // Uses the raw float bits, so 0.0f and -0.0f give different hashes.
                long rotationBits = Float.floatToRawIntBits(rotation);
                result = (result + (int) (rotationBits ^ (rotationBits >>> 32))) * 31;
                hash = result + colorIndex;
                break;
            }
            default:
                return null;
        }
        return hash;
    }

    @Override
    public int hashCode() {
        // The dispatcher must reach the hash branch for this id, because any other branch returns
        // null and the unboxing cast would then throw.
        return (Integer) obfuscated(74248);
    }

    public Object invoke(int method, Object... args) {
        return obfuscated(method, args);
    }

    public void set(String name, String label, float scale, RenderKind kind, int layer, float rotation, float elevation, int colorIndex, int flags, float opacity, boolean enabled, PointF origin, PointF target) {
        obfuscated(318865, name, label, scale, kind, layer, rotation, elevation, colorIndex, flags, opacity, enabled, origin, target);
    }

}
