/*
 * Holds a fixed set of rendering settings as final fields and acts as a two-argument function that
 * renders them. invoke sends the code 253660 and its two arguments to dispatch. dispatch reduces
 * that code by a modulus drawn from SeedSource on each call. Only a remainder of 1226 reaches
 * SettingsContent.render, which gets every field followed by a RenderContext and an int. Any other
 * remainder yields null.
 */
package app.ui;

public final class CodecSettings implements BinaryFunction2 {
    public final String name;
    public final String label;
    public final Modifier modifier;
    public final SingleArgFunction resolver;
    public final String summary;
    public final String usage;
    public final SingleArgFunction formatter;
    public final String category;
    public final SingleArgFunction hint;
    public final String group;
    public final SingleArgFunction stepValue;
    public final String alias;
    public final SingleArgFunction converter;
    public final String tag;
    public final SingleArgFunction note;
    public final String extra;
    public final String secondaryRule;
    public final boolean required;
    public final SingleArgFunction validator;
    public final String unit;
    public final ValueProducer header;
    public final String subtitle;
    public final String footer;
    public final String title;
    public final String notice;
    public final String caption;
    public final String description;
    public final String suffix;
    public final ValueProducer primaryRule;
    public final ValueProducer weight;
    public final ValueProducer fallbackRule;
    public final int offset;
    public final int limit;
    public final int sortOrder;
    public final int flags;
    public final int level;

    /**
     * Stores each argument unchanged, with no null checks or validation. dispatch passes the
     * fields to render in this same parameter order, so a new setting must be added in both places
     * at the same position.
     */
    public CodecSettings(String name, String label, Modifier modifier, SingleArgFunction resolver, String summary,
            String usage, SingleArgFunction formatter, String category, SingleArgFunction hint, String group,
            SingleArgFunction stepValue, String alias, SingleArgFunction converter, String tag,
            SingleArgFunction note, String extra, String secondaryRule, boolean required,
            SingleArgFunction validator, String unit, ValueProducer header, String subtitle, String footer,
            String title, String notice, String caption, String description, String suffix,
            ValueProducer primaryRule, ValueProducer weight, ValueProducer fallbackRule, int offset, int limit,
            int sortOrder, int flags, int level) {
        this.name = name;
        this.label = label;
        this.modifier = modifier;
        this.resolver = resolver;
        this.summary = summary;
        this.usage = usage;
        this.formatter = formatter;
        this.category = category;
        this.hint = hint;
        this.group = group;
        this.stepValue = stepValue;
        this.alias = alias;
        this.converter = converter;
        this.tag = tag;
        this.note = note;
        this.extra = extra;
        this.secondaryRule = secondaryRule;
        this.required = required;
        this.validator = validator;
        this.unit = unit;
        this.header = header;
        this.subtitle = subtitle;
        this.footer = footer;
        this.title = title;
        this.notice = notice;
        this.caption = caption;
        this.description = description;
        this.suffix = suffix;
        this.primaryRule = primaryRule;
        this.weight = weight;
        this.fallbackRule = fallbackRule;
        this.offset = offset;
        this.limit = limit;
        this.sortOrder = sortOrder;
        this.flags = flags;
        this.level = level;
    }

    // The operation code is reduced by a runtime key before dispatch.
    private Object dispatch(int i, Object... events) {
        // The modulus comes from SeedSource.nextValue() on every call, so the case taken depends
        // on that source's state. A modulus of zero would throw ArithmeticException, and a
        // negative i gives a negative remainder that falls to default.
        switch (i % (0x866613cd ^ SeedSource.nextValue())) {
            case 1226: {
                // events[0] must be a RenderContext and events[1] an Integer. A wrong type throws
                // ClassCastException, a null second argument throws NullPointerException on
                // unboxing, and fewer than two arguments throw ArrayIndexOutOfBoundsException.
                RenderContext context = (RenderContext) events[0];
                int intValue = (Integer) events[1];
                return SettingsContent.render(this.name, this.label, this.modifier, this.resolver, this.summary,
                        this.usage, this.formatter, this.category, this.hint, this.group, this.stepValue, this.alias,
                        this.converter, this.tag, this.note, this.extra, this.secondaryRule, this.required,
                        this.validator, this.unit, this.header, this.subtitle, this.footer, this.title, this.notice,
                        this.caption, this.description, this.suffix, this.primaryRule, this.weight,
                        this.fallbackRule, this.offset, this.limit, this.sortOrder, this.flags, this.level,
                        context, intValue);
            }
            // Every remainder except 1226 ends here, so invoke returns null instead of render
            // output.
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object t1, Object t2) {
        // The fixed code 253660 renders only if 253660 modulo the runtime modulus equals 1226.
        return (Object) dispatch(253660, t1, t2);
    }

    @Override
    public Object callDispatch(int param, Object... args) {
        // Passes a caller-chosen code and argument array straight through, so callers must supply
        // the code and both arguments that the render case expects.
        return dispatch(param, args);
    }
}
