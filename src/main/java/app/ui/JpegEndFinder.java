package app.ui;

public class JpegEndFinder {
    public final EmulatorDetector5 detector = ConfigLoader2.create(EmulatorDetector5.class);

    public int findEnd(byte[] data) {
        if (detector == null || !detector.matches(data)) {
            return data.length;
        }
        int eoi = findEoi(data);
        return eoi != -1 ? eoi : data.length;
    }

    // Walks the JPEG segments up to the start-of-scan marker, then returns the
    // position just past the following end-of-image marker, or -1 if none is found.
    public static int findEoi(byte[] data) {
        int index = 2;
        while (index + 4 <= data.length) {
            if ((data[index] & 0xFF) != 0xFF) {
                break;
            }
            int marker = data[index + 1] & 0xFF;
            int length = ((data[index + 2] & 0xFF) << 8) | (data[index + 3] & 0xFF);
            if (marker == 0xDA) {
                int pos = index + 2;
                while (pos + 2 <= data.length) {
                    if ((data[pos] & 0xFF) == 0xFF && (data[pos + 1] & 0xFF) == 0xD9) {
                        return pos + 2;
                    }
                    pos++;
                }
                return -1;
            }
            index += 2 + length;
        }
        return -1;
    }
}
