package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltatro.bus.activities.numpad.ButtonLayout;
import com.weltatro.bus.activities.numpad.FragmentClickListener;
import com.weltatro.bus.application.BankIDApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.EnumMap;

public class NumpadAdapter extends BaseAdapter {

    public static final int KEY_SPAN_0 = 0;
    public static final int KEY_SPAN_1 = 1;
    public static final int KEY_SPAN_2 = 2;
    public static final int KEY_SPAN_3 = 3;
    public static final int KEY_SPAN_4 = 4;
    public static final int KEY_SPAN_4B = 4;
    public static final int KEY_SPAN_6 = 6;
    public static final int KEY_SPAN_5 = 5;
    public static final float PORTRAIT_RATIO = 0.3f;
    public static final float LANDSCAPE_RATIO = 0.34f;
    public static final float TEXT_RATIO = 0.4f;
    
    
    public final Context context;
    public final Observable settings;
    public final SensorTracker sensor;
    public final EnumMap<EventSlot, ButtonHolder> items;
    public int selectedIndex;
    
    public final String labelZero, labelTalkback, labelFirst, labelSecond;
    public final String labelThird, labelFourth, labelFifth, labelSixth;
    public final String labelSeventh, labelDisabled;
    
    public NumpadAdapter(Context context, Observable settings) {
        this(context, settings, null);
    }

    public NumpadAdapter(Context context, Observable settings, SensorTracker sensor) {
        super();
        try {
            this.context = context;
            this.selectedIndex = KEY_SPAN_0;
            this.sensor = sensor;

            // Each label is decoded code point by code point with keys taken from the seed sources
            short firstKey = (short) (SeedGenerator2.nextInt() ^ 0xffffa667);
            short firstShift = (short) (SeedGenerator2.nextInt() ^ 0xffffa388);
            int[] firstCodes = new int["".length()];
            CodePointReader firstReader = new CodePointReader("");
            int firstLength = 0;
            while (firstReader.hasNext()) {
                int c = firstReader.next();
                CharCodec codec = CharCodec.forChar(c);
                firstCodes[firstLength] = codec.fromValue(codec.toValue(c) - (firstKey + firstLength) + firstShift);
                firstLength++;
            }
            labelFirst = StringDecoder5.decode(new String(firstCodes, 0, firstLength));
            labelZero = StringDecoder5.decode(KeyTable.decode("", (short) (SeedSource3.nextInt() ^ 0xffff9a9d)));
            labelTalkback = StringDecoder5.decode(StringDecoder3.decode("", (short) (SeedSource.nextInt() ^ 0xffffd3ca)));
            labelDisabled = StringDecoder5.decode(StringDecoderB.decode("", (short) (SeedGenerator.nextInt() ^ 0x3e7b)));
            labelSecond = StringDecoder5.decode(CacheUtils.decodeWithOffset("", (short) (SeedSource2.nextInt() ^ 0xffffe2ca), (short) (SeedSource2.nextInt() ^ 0xffffb78e)));

            short fourthKey = (short) (RandomSource.nextInt() ^ 0xffffb887);
            short fourthStep = (short) (RandomSource.nextInt() ^ 0xffff923d);
            int[] fourthCodes = new int["".length()];
            CodePointReader fourthReader = new CodePointReader("");
            int fourthLength = 0;
            while (fourthReader.hasNext()) {
                int c = fourthReader.next();
                CharCodec codec = CharCodec.forChar(c);
                int value = codec.toValue(c);
                short tableKey = KeyTable.KEYS[fourthLength % KeyTable.KEYS.length];
                fourthCodes[fourthLength] = codec.fromValue((tableKey ^ (fourthKey + fourthKey + fourthLength * fourthStep)) + value);
                fourthLength++;
            }
            labelFourth = StringDecoder5.decode(new String(fourthCodes, 0, fourthLength));
            labelThird = StringDecoder5.decode(KeyTable.decrypt("", (short) (SeedSource3.nextInt() ^ 0xffff8789)));

            short seventhKey = (short) (SlotStore.nextInt() ^ 0x2240);
            int[] seventhCodes = new int["".length()];
            CodePointReader seventhReader = new CodePointReader("");
            int seventhLength = 0;
            while (seventhReader.hasNext()) {
                int c = seventhReader.next();
                CharCodec codec = CharCodec.forChar(c);
                seventhCodes[seventhLength] = codec.fromValue(codec.toValue(c) - (seventhKey ^ seventhLength));
                seventhLength++;
            }
            labelSeventh = StringDecoder5.decode(new String(seventhCodes, 0, seventhLength));

            short fifthKey = (short) (SeedGenerator.nextInt() ^ 0x42c5);
            int[] fifthCodes = new int["".length()];
            CodePointReader fifthReader = new CodePointReader("");
            int fifthLength = 0;
            while (fifthReader.hasNext()) {
                int c = fifthReader.next();
                CharCodec codec = CharCodec.forChar(c);
                fifthCodes[fifthLength] = codec.fromValue(fifthKey + fifthKey + fifthLength + codec.toValue(c));
                fifthLength++;
            }
            labelFifth = StringDecoder5.decode(new String(fifthCodes, 0, fifthLength));

            short sixthKey = (short) (SeedGenerator.nextInt() ^ 0x4576);
            short sixthShift = (short) (SeedGenerator.nextInt() ^ 0x3bf5);
            int[] sixthCodes = new int["".length()];
            CodePointReader sixthReader = new CodePointReader("");
            int sixthLength = 0;
            while (sixthReader.hasNext()) {
                int c = sixthReader.next();
                CharCodec codec = CharCodec.forChar(c);
                sixthCodes[sixthLength] = codec.fromValue(sixthKey + sixthLength + codec.toValue(c) + sixthShift);
                sixthLength++;
            }
            labelSixth = StringDecoder5.decode(new String(sixthCodes, 0, sixthLength));

            items = new EnumMap<>(EventSlot.class);

            short rowOneKey = (short) (RandomSource2.nextInt() ^ 0x551);
            int[] rowOneCodes = new int["".length()];
            CodePointReader rowOneReader = new CodePointReader("");
            int rowOneLength = 0;
            while (rowOneReader.hasNext()) {
                int c = rowOneReader.next();
                CharCodec codec = CharCodec.forChar(c);
                int value = codec.toValue(c);
                short tableKey = KeyTable.KEYS[rowOneLength % KeyTable.KEYS.length];
                rowOneCodes[rowOneLength] = codec.fromValue((tableKey ^ (rowOneKey + rowOneKey + rowOneLength)) + value);
                rowOneLength++;
            }
            String rowOneLabel = new String(rowOneCodes, 0, rowOneLength);
            items.put(EventSlot.ROW_1, new ButtonHolder(rowOneLabel, "", EventSlot.ROW_1));

            short rowTwoKey = (short) (SeedGenerator.nextInt() ^ 0x6769);
            short rowTwoStep = (short) (SeedGenerator.nextInt() ^ 0x3c14);
            int[] rowTwoCodes = new int["".length()];
            CodePointReader rowTwoReader = new CodePointReader("");
            int rowTwoLength = 0;
            while (rowTwoReader.hasNext()) {
                int c = rowTwoReader.next();
                CharCodec codec = CharCodec.forChar(c);
                int value = codec.toValue(c);
                short tableKey = KeyTable.KEYS[rowTwoLength % KeyTable.KEYS.length];
                rowTwoCodes[rowTwoLength] = codec.fromValue(value - (tableKey ^ (rowTwoLength * rowTwoStep + rowTwoKey)));
                rowTwoLength++;
            }
            String rowTwoLabel = new String(rowTwoCodes, 0, rowTwoLength);
            items.put(EventSlot.ROW_2, new ButtonHolder(rowTwoLabel, "", EventSlot.ROW_2));

            String rowThreeLabel = RuntimeChecks.decodeSeparated("\r", (short) (SeedGenerator.nextInt() ^ 0x64fc));
            String rowThreeHint = DigestHelper.decodeC("", (short) (SeedSource.nextInt() ^ 0xffff9650), (short) (SeedSource.nextInt() ^ 0xffff968f));
            items.put(EventSlot.ROW_3, new ButtonHolder(rowThreeLabel, rowThreeHint, EventSlot.ROW_3));

            String rowFourLabel = RuntimeChecks.decodeString("", (short) (SeedSource2.nextInt() ^ 0xffff83c7), (short) (SeedSource2.nextInt() ^ 0xffffd318));
            String rowFourHint = ZipEntryVerifier.decryptString("", (short) (RandomSource2.nextInt() ^ 0x5ee1));
            items.put(EventSlot.ROW_4, new ButtonHolder(rowFourLabel, rowFourHint, EventSlot.ROW_4));

            String rowFiveLabel = KeyTable.decodeLegacy("", (short) (SeedSource2.nextInt() ^ 0xffffdfe4));
            short rowFiveKey = (short) (RandomSource2.nextInt() ^ 0x17d8);
            short rowFiveStep = (short) (RandomSource2.nextInt() ^ 0x7643);
            int[] rowFiveCodes = new int["".length()];
            CodePointReader rowFiveReader = new CodePointReader("");
            int rowFiveLength = 0;
            while (rowFiveReader.hasNext()) {
                int c = rowFiveReader.next();
                CharCodec codec = CharCodec.forChar(c);
                rowFiveCodes[rowFiveLength] = codec.fromValue(codec.toValue(c) - ((rowFiveLength * rowFiveStep) ^ rowFiveKey));
                rowFiveLength++;
            }
            String rowFiveHint = new String(rowFiveCodes, 0, rowFiveLength);
            items.put(EventSlot.ROW_5, new ButtonHolder(rowFiveLabel, rowFiveHint, EventSlot.ROW_5));

            String rowSixLabel = DigestHelper.decodeD("", (short) (RandomSource.nextInt() ^ 0xffff8a8e), (short) (RandomSource.nextInt() ^ 0xffffafc6));
            short rowSixKey = (short) (SeedSource2.nextInt() ^ 0xffffdb08);
            int[] rowSixCodes = new int["".length()];
            CodePointReader rowSixReader = new CodePointReader("");
            int rowSixLength = 0;
            while (rowSixReader.hasNext()) {
                int c = rowSixReader.next();
                CharCodec codec = CharCodec.forChar(c);
                rowSixCodes[rowSixLength] = codec.fromValue(codec.toValue(c) - (rowSixKey + rowSixLength));
                rowSixLength++;
            }
            String rowSixHint = new String(rowSixCodes, 0, rowSixLength);
            items.put(EventSlot.ROW_6, new ButtonHolder(rowSixLabel, rowSixHint, EventSlot.ROW_6));

            short rowSevenKey = (short) (RandomSource.nextInt() ^ 0xfffffa14);
            int[] rowSevenCodes = new int["".length()];
            CodePointReader rowSevenReader = new CodePointReader("");
            int rowSevenLength = 0;
            while (rowSevenReader.hasNext()) {
                int c = rowSevenReader.next();
                CharCodec codec = CharCodec.forChar(c);
                rowSevenCodes[rowSevenLength] = codec.fromValue((rowSevenKey ^ rowSevenLength) + codec.toValue(c));
                rowSevenLength++;
            }
            String rowSevenLabel = new String(rowSevenCodes, 0, rowSevenLength);
            short rowSevenHintKey = (short) (SeedSource2.nextInt() ^ 0xffffdc92);
            int[] rowSevenHintCodes = new int["".length()];
            CodePointReader rowSevenHintReader = new CodePointReader("");
            int rowSevenHintLength = 0;
            while (rowSevenHintReader.hasNext()) {
                int c = rowSevenHintReader.next();
                CharCodec codec = CharCodec.forChar(c);
                int value = codec.toValue(c);
                short tableKey = KeyTable.KEYS[rowSevenHintLength % KeyTable.KEYS.length];
                rowSevenHintCodes[rowSevenHintLength] = codec.fromValue(value - (tableKey ^ (rowSevenHintKey + rowSevenHintLength)));
                rowSevenHintLength++;
            }
            String rowSevenHint = new String(rowSevenHintCodes, 0, rowSevenHintLength);
            items.put(EventSlot.ROW_7, new ButtonHolder(rowSevenLabel, rowSevenHint, EventSlot.ROW_7));

            short rowEightKey = (short) (RandomSource.nextInt() ^ 0xffffda77);
            short rowEightShift = (short) (RandomSource.nextInt() ^ 0xffffb1a7);
            int[] rowEightCodes = new int["".length()];
            CodePointReader rowEightReader = new CodePointReader("");
            int rowEightLength = 0;
            while (rowEightReader.hasNext()) {
                int c = rowEightReader.next();
                CharCodec codec = CharCodec.forChar(c);
                rowEightCodes[rowEightLength] = codec.fromValue(rowEightKey + rowEightLength + codec.toValue(c) - rowEightShift);
                rowEightLength++;
            }
            String rowEightLabel = new String(rowEightCodes, 0, rowEightLength);
            short rowEightHintKey = (short) (SeedGenerator2.nextInt() ^ 0xffffd44a);
            short rowEightHintStep = (short) (SeedGenerator2.nextInt() ^ 0xffffd581);
            int[] rowEightHintCodes = new int["".length()];
            CodePointReader rowEightHintReader = new CodePointReader("");
            int rowEightHintLength = 0;
            while (rowEightHintReader.hasNext()) {
                int c = rowEightHintReader.next();
                CharCodec codec = CharCodec.forChar(c);
                int value = codec.toValue(c);
                rowEightHintCodes[rowEightHintLength] = codec.fromValue((KeyTable.KEYS[rowEightHintLength % KeyTable.KEYS.length]
                        ^ (rowEightHintKey + rowEightHintKey + rowEightHintLength * rowEightHintStep)) + value);
                rowEightHintLength++;
            }
            String rowEightHint = new String(rowEightHintCodes, 0, rowEightHintLength);
            items.put(EventSlot.ROW_8, new ButtonHolder(rowEightLabel, rowEightHint, EventSlot.ROW_8));

            short rowNineKey = (short) (RandomSource.nextInt() ^ 0xffff92af);
            int[] rowNineCodes = new int["".length()];
            CodePointReader rowNineReader = new CodePointReader("");
            int rowNineLength = 0;
            while (rowNineReader.hasNext()) {
                int c = rowNineReader.next();
                CharCodec codec = CharCodec.forChar(c);
                rowNineCodes[rowNineLength] = codec.fromValue(codec.toValue(c) - (rowNineKey + rowNineKey + rowNineLength));
                rowNineLength++;
            }
            String rowNineLabel = new String(rowNineCodes, 0, rowNineLength);
            short rowNineHintKey = (short) (RandomSource.nextInt() ^ 0xffff8e39);
            int[] rowNineHintCodes = new int["".length()];
            CodePointReader rowNineHintReader = new CodePointReader("");
            int rowNineHintLength = 0;
            while (rowNineHintReader.hasNext()) {
                int c = rowNineHintReader.next();
                CharCodec codec = CharCodec.forChar(c);
                rowNineHintCodes[rowNineHintLength] = codec.fromValue(codec.toValue(c) - (rowNineHintKey ^ rowNineHintLength));
                rowNineHintLength++;
            }
            String rowNineHint = new String(rowNineHintCodes, 0, rowNineHintLength);
            items.put(EventSlot.ROW_9, new ButtonHolder(rowNineLabel, rowNineHint, EventSlot.ROW_9));

            String rowTenLabel = ZipEntryVerifier.decodeString("", (short) (SeedGenerator2.nextInt() ^ 0xffff8efa));
            String rowTenHint = StringDecoder4.decodeFlags("\u0007\u0007\u0007\u0007", (short) (SlotStore.nextInt() ^ 0x6161), (short) (SlotStore.nextInt() ^ 0x6ff2));
            items.put(EventSlot.ROW_10, new ButtonHolder(rowTenLabel, rowTenHint, EventSlot.ROW_10));
            items.put(EventSlot.ROW_11, new ButtonHolder(labelZero, "", EventSlot.ROW_11));
            items.put(EventSlot.ROW_12, new ButtonHolder(labelFirst, "", EventSlot.ROW_12));

            updateLabels(true, true);
            updateSelection(false, true);
            setupRowText(false, true);

            short appKey = (short) (SeedSource3.nextInt() ^ 0xffff8300);
            int[] appCodes = new int["".length()];
            CodePointReader appReader = new CodePointReader("");
            int appLength = 0;
            while (appReader.hasNext()) {
                int c = appReader.next();
                CharCodec codec = CharCodec.forChar(c);
                int value = codec.toValue(c);
                short tableKey = KeyTable.KEYS[appLength % KeyTable.KEYS.length];
                appCodes[appLength] = codec.fromValue(((appKey + appKey + appLength) ^ tableKey) + value);
                appLength++;
            }
            Class<?> appSource = Class.forName(new String(appCodes, 0, appLength));
            Method appGetter = appSource.getMethod(StringDecoderB.decodePair("",
                    (short) (SeedGenerator.nextInt() ^ 0x1dbb), (short) (SeedGenerator.nextInt() ^ 0x15d4)), new Class[0]);
            Object application;
            try {
                appGetter.setAccessible(true);
                application = appGetter.invoke(context, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            InputState state = ((BankIDApplication) (Context) application).getInputState();
            state.inputStarted = false;
            state.inputChanged = false;
            state.inputCompleted = false;
            this.settings = settings;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private void updateLabels(boolean initialize, boolean rebuild) {
        dispatch(239169, initialize, rebuild);
    }
    private void updateSelection(boolean invalidate, boolean rebuild) {dispatch(504886, invalidate, rebuild);}
    private void setupRowText(boolean feedback, boolean refresh) {dispatch(46517, feedback, refresh);}

    @Override public int getCount() {return (Integer) dispatch(392734);}
    @Override public Object getItem(int index) {return dispatch(180271, index);}
    @Override public long getItemId(int index) {return (Long) dispatch(612070, index);}
    @Override public boolean isEnabled(int index) {return (Boolean) dispatch(472921, index);}

    @Override
    public View getView(int index, View recycled, ViewGroup parent) {
        return (View) dispatch(200425, index, recycled, parent);
    }

    private void onClickRow(View view) {dispatch(73088, view);}
    public void setEnabledAll(boolean enabled) {dispatch(418515, enabled);}
    public void setSelectedIndex(int index) {dispatch(19932, index);}
    public void setDividers(boolean show) {dispatch(644373, show);}
    public void setLocked(boolean locked) {dispatch(33220, locked);}
    public int getSelectedIndex() {return (Integer) dispatch(637729);}
    
    private void styleRowSecondary(LinearLayout layout, TextView label, TextView icon, float textSize) {dispatch(318883, layout, label, icon, textSize);}

    public void setLabelText(int index, String text) {dispatch(405227, index, text);}
    private void styleRowFive(LinearLayout layout, TextView label, TextView icon, EventSlot slot, float textSize) {dispatch(53161, layout, label, icon, slot, textSize);}
    private void styleRowDefault(LinearLayout layout, TextView label, TextView icon, EventSlot slot, float textSize) {dispatch(591247, layout, label, icon, slot, textSize);}
    private void splitRowText(TextView label, TextView icon) {dispatch(604525, label, icon);}

    public Object dispatchPublic(int type, Object... args) {
        return dispatch(type, args);
    }

    public static EnumMap getItems(NumpadAdapter adapter) {
        return (EnumMap) dispatchStatic(179371, adapter);
    }

    public static void clickRow(NumpadAdapter adapter, View view) {
        dispatchStatic(657666, adapter, view);
    }

    public static Observable getSettings(NumpadAdapter adapter) {
        return (Observable) dispatchStatic(378664, adapter);
    }

    public static Context getContext(NumpadAdapter adapter) {
        return (Context) dispatchStatic(345447, adapter);
    }

    public static SensorTracker getSensor(NumpadAdapter adapter) {
        return (SensorTracker) dispatchStatic(637742, adapter);
    }

    public static Object dispatchStatic(int type, Object... args) {
        // Keys are reduced modulo a value supplied at runtime
        switch (type % (0x866613cd ^ SlotStore.nextInt())) {
            case 9:
                ((NumpadAdapter) args[0]).onClickRow((View) args[1]);
                return null;
            case 10:
                return ((NumpadAdapter) args[0]).items;
            case 11:
                return ((NumpadAdapter) args[0]).context;
            case 13:
                return ((NumpadAdapter) args[0]).settings;
            case 14:
                return ((NumpadAdapter) args[0]).sensor;
            default:
                return null;
        }
    }
    
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }

    private Object dispatch(int type, Object... args) {
        try {
            // Keys are reduced modulo a value supplied at runtime
            switch (type % (0x866613cd ^ SlotStore.nextInt())) {
                case 1:
                    return selectedIndex;
                case 2:
                    setupRowText((Boolean) args[0], false);
                    return null;
                case 3:
                    setLabelText((Integer) args[0], null);
                    return null;
                case 4: {
                    int idx = (Integer) args[0];
                    String targetLabel = (String) args[1];
                    if (targetLabel == null) {
                        switch (idx) {
                            default: break;
                            case KEY_SPAN_0:
                                targetLabel = labelFirst;
                                break;
                            case KEY_SPAN_1:
                                targetLabel = labelSecond;
                                break;
                            case KEY_SPAN_2:
                                targetLabel = labelThird;
                                break;
                            case KEY_SPAN_3:
                                targetLabel = labelFourth;
                                break;
                            case KEY_SPAN_4:
                                targetLabel = labelFifth;
                                break;
                            case KEY_SPAN_5:
                                targetLabel = labelSixth;
                                break;
                            case KEY_SPAN_6:
                                targetLabel = labelSeventh;
                                break;
                        }
                    }
                    
                    ButtonHolder holder = items.get(EventSlot.ROW_12);
                    String current = holder != null ? holder.getLabel() : null;
                    
                    if (holder != null && targetLabel != null) {
                        if (idx != selectedIndex || !targetLabel.equals(current)) {
                            holder.setText(targetLabel);
                            selectedIndex = idx;
                        }
                    }
                    return null;
                }
                case 5:
                    updateSelection((Boolean) args[0], false);
                    return null;
                case 6:
                    updateLabels((Boolean) args[0], false);
                    return null;
                case 12: {
                    TextView v1 = (TextView) args[0];
                    TextView v2 = (TextView) args[1];
                    short classKey = (short) (SeedGenerator.nextInt() ^ 0x198d);
                    int[] classCodes = new int["".length()];
                    CodePointReader classReader = new CodePointReader("");
                    int classLength = 0;
                    while (classReader.hasNext()) {
                        int c = classReader.next();
                        CharCodec codec = CharCodec.forChar(c);
                        int value = codec.toValue(c);
                        classCodes[classLength] = codec.fromValue(classKey + classKey + classKey + classLength + value);
                        classLength++;
                    }
                    Class<?> resourcesSource = Class.forName(new String(classCodes, 0, classLength));
                    Method resourcesGetter = resourcesSource.getMethod(DigestHelper.decodeC("",
                            (short) (RandomSource2.nextInt() ^ 0x1880), (short) (RandomSource2.nextInt() ^ 0x3141)), new Class[0]);
                    Object resources;
                    try {
                        resourcesGetter.setAccessible(true);
                        resources = resourcesGetter.invoke(context, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    DisplayMetrics dm = ((Resources) resources).getDisplayMetrics();
                    v2.setVisibility(View.VISIBLE);
                    v2.setTextSize(v1.getTextSize() * 0.45f / dm.scaledDensity);
                    
                    float totalWidth = dm.widthPixels / 3f;
                    Paint labelPaint = v1.getPaint();
                    short sampleKey = (short) (SlotStore.nextInt() ^ 0x1e63);
                    short sampleShift = (short) (SlotStore.nextInt() ^ 0x939);
                    int[] sampleCodes = new int["".length()];
                    CodePointReader sampleReader = new CodePointReader("");
                    int sampleLength = 0;
                    while (sampleReader.hasNext()) {
                        int c = sampleReader.next();
                        CharCodec codec = CharCodec.forChar(c);
                        sampleCodes[sampleLength] = codec.fromValue(codec.toValue(c) - (sampleKey + sampleLength) - sampleShift);
                        sampleLength++;
                    }
                    float w1 = labelPaint.measureText(new String(sampleCodes, 0, sampleLength));
                    Paint iconPaint = v2.getPaint();
                    float w2 = iconPaint.measureText(ZipEntryVerifier.decryptString("", (short) (SlotStore.nextInt() ^ 0x2596)));
                    float ratio1 = (((totalWidth - (w2 + w1)) / 2) + w1) / totalWidth;
                    
                    v1.setLayoutParams(new LinearLayout.LayoutParams(0, -1, ratio1));
                    v2.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1 - ratio1));
                    v1.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    return null;
                }
                case 15: {
                    Integer tag = (Integer) ((View) args[0]).getTag();
                    settings.onKeyClicked(EventSlot.valueOfIndex(tag));
                    return null;
                }
                case 16: {
                    boolean visible = (Boolean) args[0];
                    boolean redraw = (Boolean) args[1];
                    ButtonHolder holder = items.get(EventSlot.ROW_12);
                    if (holder != null) {
                        if (redraw || holder.isVisible() != visible) {
                            holder.setEnabled(visible);
                            notifyDataSetChanged();
                        }
                    }
                    return null;
                }
                case 17: {
                    LinearLayout layout = (LinearLayout) args[0];
                    TextView label = (TextView) args[1];
                    TextView icon = (TextView) args[2];
                    EventSlot slot = (EventSlot) args[3];
                    float textSize = (Float) args[4];
                    label.setLayoutParams(new LinearLayout.LayoutParams(-2, -1, 0));
                    icon.setLayoutParams(new LinearLayout.LayoutParams(-2, -1, 1));
                    layout.setBackgroundResource(ConfigConstants.bgNormal);
                    label.setTextColor(AppContextCompat.getColorStateList(context, ResourceIds34.keyTextColor));
                    label.setText(items.get(slot).getLabel());
                    label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    label.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    return null;
                }
                case 18: {
                    boolean enabled = (Boolean) args[0];
                    boolean forceDraw = (Boolean) args[1];
                    ButtonHolder holder = items.get(EventSlot.ROW_11);
                    if (holder != null) {
                        if (forceDraw || holder.isVisible() != enabled) {
                            holder.setEnabled(enabled);
                            notifyDataSetChanged();
                        }
                    }
                    return null;
                }
                case 19: {
                    LinearLayout layout = (LinearLayout) args[0];
                    TextView label = (TextView) args[1];
                    TextView icon = (TextView) args[2];
                    float textSize = (Float) args[3];
                    label.setLayoutParams(new LinearLayout.LayoutParams(-2, -1, 0));
                    icon.setLayoutParams(new LinearLayout.LayoutParams(-2, -1, 1));
                    layout.setBackgroundResource(ConfigConstants.bgSelected);
                    label.setTextColor(AppContextCompat.getColorStateList(context, ResourceIds34.keyTextColor));
                    layout.setOnLongClickListener(new AdapterLongClickListener(this));
                    label.setText("");
                    
                    if (layout.isEnabled()) {
                        label.setContentDescription(labelTalkback);
                    } else {
                        StringBuilder sb = new StringBuilder().append(labelTalkback);
                        short separatorKey = (short) (SeedSource.nextInt() ^ 0xffffb4c3);
                        int[] separatorCodes = new int["".length()];
                        CodePointReader separatorReader = new CodePointReader("");
                        int separatorLength = 0;
                        while (separatorReader.hasNext()) {
                            int c = separatorReader.next();
                            CharCodec codec = CharCodec.forChar(c);
                            separatorCodes[separatorLength] = codec.fromValue(codec.toValue(c)
                                    - (separatorKey + separatorKey + separatorKey + separatorLength));
                            separatorLength++;
                        }
                        sb.append(new String(separatorCodes, 0, separatorLength)).append(labelDisabled);
                        label.setContentDescription(sb.toString());
                    }
                    
                    Class<?> drawableSource = Class.forName(StringDecoder2.decode("",
                            (short) (SeedGenerator.nextInt() ^ 0x1a96), (short) (SeedGenerator.nextInt() ^ 0x690e)));
                    short nameKey = (short) (RandomSource.nextInt() ^ 0xfffff712);
                    short nameShift = (short) (RandomSource.nextInt() ^ 0xffff9b88);
                    int[] nameCodes = new int["".length()];
                    CodePointReader nameReader = new CodePointReader("");
                    int nameLength = 0;
                    while (nameReader.hasNext()) {
                        int c = nameReader.next();
                        CharCodec codec = CharCodec.forChar(c);
                        nameCodes[nameLength] = codec.fromValue(codec.toValue(c) - (nameKey + nameLength) + nameShift);
                        nameLength++;
                    }
                    Method drawableGetter = drawableSource.getMethod(new String(nameCodes, 0, nameLength), new Class[] {int.class});
                    Object drawableResult;
                    try {
                        drawableGetter.setAccessible(true);
                        drawableResult = drawableGetter.invoke(context, new Object[] {ConfigConstants.ITEM_BG});
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    Drawable icon2 = (Drawable) drawableResult;
                    
                    if (icon2 != null) {
                        int size = (int) (textSize * 1.4f);
                        icon2.setBounds(0, 0, size, size);
                    }
                    
                    label.setCompoundDrawables(icon2, null, null, null);
                    return null;
                }
                case 20: {
                    LinearLayout layout = (LinearLayout) args[0];
                    TextView label = (TextView) args[1];
                    TextView icon = (TextView) args[2];
                    EventSlot slot = (EventSlot) args[3];
                    float textSize = (Float) args[4];
                    layout.setBackgroundResource(ConfigConstants.bgSelected);
                    label.setTextColor(AppContextCompat.getColorStateList(context, ResourceIds34.keyTitleColor));
                    label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * 1.4f);
                    icon.setTextColor(AppContextCompat.getColorStateList(context, ResourceIds34.keySubtitleColor));
                    splitRowText(label, icon);
                    items.get(slot).setText(items.get(slot).getLabel());
                    label.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    return null;
                }
                case 21: {
                    boolean show = (Boolean) args[0];
                    boolean forceDraw = (Boolean) args[1];
                    boolean anyChanged = false;
                    
                    for (ButtonHolder h : items.values()) {
                        if (h.isEnabledFlag()) {
                            if (forceDraw || h.isVisible() != show) {
                                h.setEnabled(show);
                                anyChanged = true;
                            }
                        }
                    }
                    if (anyChanged) notifyDataSetChanged();
                    return null;
                }
                case 797: {
                    int last = EventSlot.LAST.nextValue();
                    return last + 1;
                }
                case 910: {
                    EventSlot slot = EventSlot.valueOfIndex((Integer) args[0]);
                    return slot != EventSlot.NONE ? items.get(slot).getLabel() : "";
                }
                case 914: {
                    return (long) (Integer) args[0];
                }
                case 1135: {
                    int index = (Integer) args[0];
                    View recycled = (View) args[1];
                    ViewGroup parent = (ViewGroup) args[2];
                    EventSlot slot = EventSlot.valueOfIndex(index);
                    if (slot == EventSlot.NONE) return null;
                    
                    ButtonLayout layout = recycled == null 
                            ? (ButtonLayout) View.inflate(context, LayoutIds.LAYOUT_BUTTON, null) 
                            : (ButtonLayout) recycled;
                    
                    items.get(slot).bindView(layout);
                    
                    TextView tvLabel = (TextView) layout.getChildAt(0);
                    TextView tvIcon = (TextView) layout.getChildAt(1);
                    layout.setGravity(Gravity.CENTER);
                    tvLabel.setGravity(Gravity.CENTER);
                    tvIcon.setVisibility(View.GONE);

                    Class<?> metricsSource = Class.forName(KeyTable.decode("", (short) (SeedSource3.nextInt() ^ 0xffffa735)));
                    short getterKey = (short) (SeedSource2.nextInt() ^ 0xffff9072);
                    int[] getterCodes = new int["".length()];
                    CodePointReader getterReader = new CodePointReader("");
                    int getterLength = 0;
                    while (getterReader.hasNext()) {
                        int c = getterReader.next();
                        CharCodec codec = CharCodec.forChar(c);
                        getterCodes[getterLength] = codec.fromValue((getterKey ^ getterLength) + codec.toValue(c));
                        getterLength++;
                    }
                    Method metricsGetter = metricsSource.getMethod(new String(getterCodes, 0, getterLength), new Class[0]);
                    Object metricsResources;
                    try {
                        metricsGetter.setAccessible(true);
                        metricsResources = metricsGetter.invoke(context, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    float density = ((Resources) metricsResources).getDisplayMetrics().xdpi / 160F;
                    float h = Math.round(parent.getHeight() / 4f / density);

                    Class<?> configSource = Class.forName(StringDecoderB.decode("", (short) (RandomSource2.nextInt() ^ 0x4b89)));
                    Method configGetter = configSource.getMethod(CacheUtils.decodeWithOffset("",
                            (short) (SeedGenerator2.nextInt() ^ 0xffff9493), (short) (SeedGenerator2.nextInt() ^ 0xffffc01a)), new Class[0]);
                    Object configResources;
                    try {
                        configGetter.setAccessible(true);
                        configResources = configGetter.invoke(context, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    float configRatio = ((Resources) configResources).getConfiguration().orientation == 1
                            ? PORTRAIT_RATIO : LANDSCAPE_RATIO;
                    
                    float rowHeight = h * density;
                    float textSize = rowHeight * configRatio;
                    
                    if (slot.isHeaderRow()) {
                        styleRowSecondary(layout, tvLabel, tvIcon, textSize);
                    } else if (slot.isFooterRow()) {
                        styleRowFive(layout, tvLabel, tvIcon, slot, textSize);
                    } else {
                        styleRowDefault(layout, tvLabel, tvIcon, slot, textSize);
                    }
                    
                    tvLabel.setHeight((int) rowHeight);
                    layout.setTag(Integer.valueOf(index));
                    layout.setOnTouchListener(new TouchFeedbackListener(this));
                    layout.setOnClickListener(new ClickHandler(this));
                    layout.setButtonListener(new FragmentClickListener(this, 0));
                    
                    return layout;
                }
                case 1268: {
                    EventSlot slot = EventSlot.valueOfIndex((Integer) args[0]);
                    return slot != EventSlot.NONE ? items.get(slot).isVisible() : false;
                }
                default:
                    return null;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
}
