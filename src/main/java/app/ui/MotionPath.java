package app.ui;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class MotionPath {
    public boolean closed;
    public final List<PointFTriple> segments;
    public PointF start;

    public MotionPath() {
        this.segments = new ArrayList<>();
    }

    public MotionPath(PointF pointF, boolean z, List<PointFTriple> list) {
        this.start = pointF;
        this.closed = z;
        this.segments = new ArrayList<>(list);
    }

    public List<PointFTriple> getSegments() {
        return this.segments;
    }

    public boolean isClosed() {
        return ((Boolean) dispatchState(93006, new Object[0])).booleanValue();
    }

    public void setClosed(boolean z) {
        dispatchState(378656, Boolean.valueOf(z));
    }

    public void setStart(float x, float y) {
        dispatchState(46507, Float.valueOf(x), Float.valueOf(y));
    }

    public PointF getStart() {
        return (PointF) dispatchState(2, new Object[0]);
    }

    @Override
    public String toString() {
        return (String) dispatchState(2353, new Object[0]);
    }

    public void interpolate(MotionPath path1, MotionPath path2, float f) {
        dispatchState(644374, path1, path2, Float.valueOf(f));
    }

    // Routes a call key to its handler; the key is reduced modulo a runtime value
    private Object dispatchState(int dispatch, Object... objects) {
        switch (dispatch % (0x866613cd ^ SlotStore.dispatchKey())) {
            case 2:
                return this.start;
            case 3: {
                MotionPath motionPath = (MotionPath) objects[0];
                MotionPath motionPath2 = (MotionPath) objects[1];
                float fraction = ((Float) objects[2]).floatValue();
                if (this.start == null) {
                    this.start = new PointF();
                }
                this.closed = motionPath.isClosed() || motionPath2.isClosed();
                if (motionPath.getSegments().size() != motionPath2.getSegments().size()) {
                    int seed = PcgRandom.nextValue();
                    short nextValue = (short) (~-29107 & seed | ~seed & ~0x71b2);
                    int[] buf = new int["".length()];
                    StringCursor str1 = new StringCursor("");
                    int i = 0;
                    while (str1.hasNext()) {
                        int ch = str1.nextChar();
                        CharDecoder codeInfo = CharDecoder.forChar(ch);
                        int index = codeInfo.offset(ch);
                        int shift = (nextValue & nextValue) + (nextValue | nextValue);
                        int carry = nextValue;
                        while (carry != 0) {
                            int sum = shift ^ carry;
                            carry = (shift & carry) << 1;
                            shift = sum;
                        }
                        buf[i] = codeInfo.encode(index - ((shift & i) + (shift | i)));
                        int step = 1;
                        while (step != 0) {
                            int sum = i ^ step;
                            step = (i & step) << 1;
                            i = sum;
                        }
                    }
                    String str = new String(buf, 0, i);
                    StringBuilder builder = new StringBuilder(str).append(motionPath.getSegments().size());
                    int seed2 = SeedSource.nextValue();
                    LoggerHelper.log(builder.append(PairKeyDecoder.decode("",
                            (short) (~-8385 & seed2 | ~seed2 & ~0x20c0), (short) (SeedSource.nextValue() ^ 0xffffe919)))
                            .append(motionPath2.getSegments().size()).toString());
                }

                int min = Math.min(motionPath.getSegments().size(), motionPath2.getSegments().size());
                if (this.segments.size() < min) {
                    for (int size = this.segments.size(); size < min; size++) {
                        this.segments.add(new PointFTriple());
                    }
                } else if (this.segments.size() > min) {
                    for (int index = this.segments.size() - 1; index >= min; index--) {
                        List<PointFTriple> list = this.segments;
                        list.remove(list.size() - 1);
                    }
                }

                PointF pointF = motionPath.getStart();
                PointF pointF2 = motionPath2.getStart();
                setStart(ColorMath.lerp(pointF.x, pointF2.x, fraction), ColorMath.lerp(pointF.y, pointF2.y, fraction));
                for (int index = this.segments.size() - 1; index >= 0; index += -1) {
                    PointFTriple first = motionPath.getSegments().get(index);
                    PointFTriple second = motionPath2.getSegments().get(index);
                    PointF first2 = first.getFirst();
                    PointF second2 = first.getSecond();
                    PointF third = first.getThird();
                    PointF first3 = second.getFirst();
                    PointF second3 = second.getSecond();
                    PointF third2 = second.getThird();
                    this.segments.get(index).setFirst(ColorMath.lerp(first2.x, first3.x, fraction), ColorMath.lerp(first2.y, first3.y, fraction));
                    this.segments.get(index).setSecond(ColorMath.lerp(second2.x, second3.x, fraction), ColorMath.lerp(second2.y, second3.y, fraction));
                    this.segments.get(index).setThird(ColorMath.lerp(third.x, third2.x, fraction), ColorMath.lerp(third.y, third2.y, fraction));
                }
                return null;
            }
            case 4:
                return Boolean.valueOf(this.closed);
            case 5:
                this.closed = ((Boolean) objects[0]).booleanValue();
                return null;
            case 6:
                float x = ((Float) objects[0]).floatValue();
                float y = ((Float) objects[1]).floatValue();
                if (this.start == null) {
                    this.start = new PointF();
                }
                this.start.set(x, y);
                return null;
            case 2353: {
                String str = DigestHelper.hash("", (short) (SeedGenerator.nextValue() ^ 0xfffffd83),
                        (short) (SeedGenerator.nextValue() ^ 0xffff9cd2));
                StringBuilder builder = new StringBuilder(str).append(this.segments.size());
                int seed = SeedProvider.nextValue();
                return BuilderUtil.appendAndClose(builder.append(SingleKeyDecoder.decode("",
                        (short) ((seed | 0xffff9337) & (~seed | ~-27849)))), this.closed, '}');
            }
            default:
                return null;
        }
    }

    public Object dispatch(int dispatch, Object... objects) {
        return dispatchState(dispatch, objects);
    }
}
