package app.ui;

public class ViewState3 {
    public static final Object SENTINEL_A = new String(CryptoUtils.decodeString("", (short) (PcgRandom.nextInt() ^ 0xfffff458), (short) (PcgRandom.nextInt() ^ 0xffffd4f6)));
    public static final Object SENTINEL_B;
    public static final Object SENTINEL_C;
    public static final Object SENTINEL_D;
    public static final Object SENTINEL_E;
    public static final Object SENTINEL_F;
    public final int initialState;
    public int offset;
    public int limit;
    public float scale;
    public int value;
    public String label;
    public Object payload;
    public boolean flagged;

    public static ViewState3 emptyState() {
        return new ViewState3(SENTINEL_D);
    }

    public static ViewState3 ofCode(int i) {
        ViewState3 viewState3 = new ViewState3();
        viewState3.withLimit(i);
        return viewState3;
    }

    @Deprecated
    public static ViewState3 ofCodeLegacy(int i) {
        return ofCode(i);
    }

    @Deprecated
    public static ViewState3 legacyNone() {
        return ofSentinelB();
    }

    public static ViewState3 ofInt(int i) {
        ViewState3 viewState3 = new ViewState3(SENTINEL_A);
        viewState3.withValue(i);
        return viewState3;
    }

    @Deprecated
    public static ViewState3 legacyOfText(String str) {
        return ofText(str);
    }

    @Deprecated
    public static ViewState3 legacyOfInt(int i) {
        return ofInt(i);
    }

    // Decodes the remaining sentinel strings, in declaration order.
    static {
        short s = (short) (PcgRandom.nextInt() ^ 0xfffff510);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromValue(s + s + s + i + mapper.toValue(codePoint));
            i++;
        }
        SENTINEL_B = new String(new String(codes, 0, i));
        short s2 = (short) (SlotStore.nextInt() ^ 0x6417);
        short s3 = (short) (SlotStore.nextInt() ^ 0x60b9);
        int[] codes2 = new int["".length()];
        CodePointReader reader2 = new CodePointReader("");
        int i2 = 0;
        while (reader2.hasNext()) {
            int codePoint = reader2.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes2[i2] = mapper.fromValue((i2 * s3 ^ s2) + mapper.toValue(codePoint));
            i2++;
        }
        SENTINEL_C = new String(new String(codes2, 0, i2));
        short s4 = (short) (SeedGenerator2.nextInt() ^ 0x290);
        short s5 = (short) (SeedGenerator2.nextInt() ^ 0x5d75);
        int[] codes3 = new int["".length()];
        CodePointReader reader3 = new CodePointReader("");
        int i3 = 0;
        while (reader3.hasNext()) {
            int codePoint = reader3.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes3[i3] = mapper.fromValue(mapper.toValue(codePoint) - (s4 + i3) - s5);
            i3++;
        }
        SENTINEL_D = new String(new String(codes3, 0, i3));
        short s6 = (short) (PcgRandom.nextInt() ^ 0xffff8fd1);
        int[] codes4 = new int["".length()];
        CodePointReader reader4 = new CodePointReader("");
        int i4 = 0;
        while (reader4.hasNext()) {
            int codePoint = reader4.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes4[i4] = mapper.fromValue(s6 + i4 + mapper.toValue(codePoint));
            i4++;
        }
        SENTINEL_E = new String(new String(codes4, 0, i4));
        SENTINEL_F = new String(StringDecoder.decode("", (short) (PcgRandom.nextInt() ^ 0xffffe882)));
    }

    public static ViewState3 ofText(String str) {
        ViewState3 viewState3 = new ViewState3(SENTINEL_F);
        viewState3.withText(str);
        return viewState3;
    }

    public ViewState3(Object obj) {
        this.initialState = -2;
        this.offset = 0;
        this.limit = Integer.MAX_VALUE;
        this.scale = 1.0f;
        this.value = 0;
        this.label = null;
        this.flagged = false;
        this.payload = obj;
    }

    public ViewState3() {
        this.initialState = -2;
        this.offset = 0;
        this.limit = Integer.MAX_VALUE;
        this.scale = 1.0f;
        this.value = 0;
        this.label = null;
        this.payload = SENTINEL_B;
        this.flagged = false;
    }

    public ViewState3 withScale(Object obj, float f) {
        this.scale = f;
        return this;
    }

    public int getValue() {
        return this.value;
    }

    @Deprecated
    public static ViewState3 legacyEmpty() {
        return emptyState();
    }

    public static ViewState3 ofSentinelC() {
        return new ViewState3(SENTINEL_C);
    }

    public static ViewState3 ofSentinelB() {
        return new ViewState3(SENTINEL_B);
    }

    @Deprecated
    public static ViewState3 legacyOfSentinelC() {
        return ofSentinelC();
    }

    @Deprecated
    public static ViewState3 legacyScaled(Object obj, float f) {
        return ofScaled(obj, f);
    }

    public static ViewState3 ofScaled(Object obj, float f) {
        ViewState3 viewState3 = new ViewState3(SENTINEL_E);
        viewState3.withScale(obj, f);
        return viewState3;
    }

    public ViewState3 withLimit(int i) {
        this.flagged = true;
        if (i >= 0) {
            this.limit = i;
        }
        return this;
    }

    public ViewState3 withPayload(Object obj) {
        this.payload = obj;
        if (obj instanceof Integer) {
            this.value = ((Integer) obj).intValue();
            this.payload = null;
        }
        return this;
    }

    public boolean hasValue(int i) {
        return this.payload == null && this.value == i;
    }

    public ViewState3 withText(String str) {
        this.label = str;
        return this;
    }

    public ViewState3 withOffset(int i) {
        if (i >= 0) {
            this.offset = i;
        }
        return this;
    }

    public ViewState3 capLimit(int i) {
        if (this.limit >= 0) {
            this.limit = i;
        }
        return this;
    }

    public void resetTo(int i) {
        this.flagged = false;
        this.payload = null;
        this.value = i;
    }

    public void apply(FieldParent fieldParent, TreeNode innerContainerActivity2, int i) {
        String str = this.label;
        if (str != null) {
            innerContainerActivity2.setLabel(str);
        }
        if (i != 0) {
            if (this.flagged) {
                innerContainerActivity2.setModeRaw(Port.EXPLICIT);
                Object obj = this.payload;
                int i2 = 2;
                if (obj == SENTINEL_B) {
                    i2 = 1;
                } else if (obj != SENTINEL_E) {
                    i2 = 0;
                }
                innerContainerActivity2.setScaledValueRaw(i2, this.offset, this.limit, this.scale);
                return;
            }
            int i3 = this.offset;
            if (i3 > 0) {
                innerContainerActivity2.setOffsetRaw(i3);
            }
            if (this.limit < Integer.MAX_VALUE) {
                innerContainerActivity2.setLimitRaw(this.limit);
            }
            Object obj2 = this.payload;
            if (obj2 == SENTINEL_B) {
                innerContainerActivity2.setModeRaw(Port.SENTINEL_B_MODE);
            } else if (obj2 == SENTINEL_D) {
                innerContainerActivity2.setModeRaw(Port.SENTINEL_D_MODE);
            } else if (obj2 == null) {
                innerContainerActivity2.setModeRaw(Port.NULL_MODE);
                innerContainerActivity2.setValueRaw(this.value);
            }
        } else if (this.flagged) {
            innerContainerActivity2.setMode(Port.EXPLICIT);
            Object obj3 = this.payload;
            int i4 = 2;
            if (obj3 == SENTINEL_B) {
                i4 = 1;
            } else if (obj3 != SENTINEL_E) {
                i4 = 0;
            }
            innerContainerActivity2.setScaledValue(i4, this.offset, this.limit, this.scale);
        } else {
            int i5 = this.offset;
            if (i5 > 0) {
                innerContainerActivity2.setOffset(i5);
            }
            if (this.limit < Integer.MAX_VALUE) {
                innerContainerActivity2.setLimit(this.limit);
            }
            Object obj4 = this.payload;
            if (obj4 == SENTINEL_B) {
                innerContainerActivity2.setMode(Port.SENTINEL_B_MODE);
            } else if (obj4 == SENTINEL_D) {
                innerContainerActivity2.setMode(Port.SENTINEL_D_MODE);
            } else if (obj4 == null) {
                innerContainerActivity2.setMode(Port.NULL_MODE);
                innerContainerActivity2.setValue(this.value);
            }
        }
    }

    @Deprecated
    public static ViewState3 legacyOfObject(Object obj) {
        return ofObject(obj);
    }

    @Deprecated
    public static ViewState3 legacyWrapped(Object obj) {
        ViewState3 viewState3 = new ViewState3(SENTINEL_A);
        viewState3.withPayload(obj);
        return viewState3;
    }

    public ViewState3 withSentinel(Object obj) {
        if (obj == SENTINEL_B) {
            this.offset = -2;
        }
        return this;
    }

    public static ViewState3 wrap(Object obj) {
        ViewState3 viewState3 = new ViewState3(SENTINEL_A);
        viewState3.withPayload(obj);
        return viewState3;
    }

    public static ViewState3 ofObject(Object obj) {
        ViewState3 viewState3 = new ViewState3();
        viewState3.setPayloadFlagged(obj);
        return viewState3;
    }

    public ViewState3 restoreSentinel(Object obj) {
        if (obj == SENTINEL_B && this.flagged) {
            this.payload = SENTINEL_B;
            this.limit = Integer.MAX_VALUE;
        }
        return this;
    }

    public ViewState3 setPayloadFlagged(Object obj) {
        this.payload = obj;
        this.flagged = true;
        return this;
    }

    public ViewState3 withValue(int i) {
        this.payload = null;
        this.value = i;
        return this;
    }
}
