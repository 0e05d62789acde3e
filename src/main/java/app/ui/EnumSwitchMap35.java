/*
 * Builds a static table, indexed by EntryKind ordinal, that gives the case numbers 1 to 5 used
 * when code switches on EntryKind; any slot left unassigned stays 0.
 */
package app.ui;

// Maps each EntryKind to its case index for switch statements.
public class EnumSwitchMap35 {
    public static final int[] $SwitchMap$app$ui$EntryKind = new int[EntryKind.values().length];

    static {
        // Each assignment has its own try, so a NoSuchFieldError for one constant does not stop
        // the remaining slots from being filled.
        try {
            $SwitchMap$app$ui$EntryKind[EntryKind.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$EntryKind[EntryKind.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$EntryKind[EntryKind.TERTIARY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$EntryKind[EntryKind.QUATERNARY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$EntryKind[EntryKind.QUINARY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
