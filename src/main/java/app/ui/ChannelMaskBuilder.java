package app.ui;

import java.util.List;

/**
 * Builds the channel mask from a list of pairs.
 *
 * <p>Each value adds 12 bits to the mask. The first pair contributes only its second value,
 * every further pair its first value and, if present, its second value.
 */
public final class ChannelMaskBuilder {

    /**
     * Builds the channel mask from the list of pairs.
     *
     * @param allAndUniqueClasses The list of pairs.
     * @return Returns the channel mask.
     */
    public static BitBuffer build(List<DetectionSet> allAndUniqueClasses) {
        int channelCount = allAndUniqueClasses.size() * 2;

        // The first pair has no first-value channel; one more channel goes if the looked-up pair lacks its second value
        if (((DetectionSet) ListItems.get(allAndUniqueClasses, 1)).getSecond() == null) {
            channelCount -= 2;
        } else {
            channelCount--;
        }

        BitBuffer channelMask = new BitBuffer(12 * channelCount);
        int channelMaskIndex = 0;
        int firstFactoryOutputFormats = allAndUniqueClasses.get(0).getSecond().bits();
        for (int j = 11; j >= 0; j--) {
            int flag = 1 << j;
            if ((flag & firstFactoryOutputFormats) != 0) {
                channelMask.set(channelMaskIndex);
            }
            channelMaskIndex++;
        }

        for (int i = 1; i < allAndUniqueClasses.size(); i++) {
            DetectionSet factories = allAndUniqueClasses.get(i);
            int sensorImageOutputFormats = factories.getFirst().bits();
            for (int j = 11; j >= 0; j--) {
                int flag = 1 << j;
                if ((flag & sensorImageOutputFormats) != 0) {
                    channelMask.set(channelMaskIndex);
                }
                channelMaskIndex++;
            }

            if (factories.getSecond() != null) {
                int targetImageOutputFormats = factories.getSecond().bits();

                for (int j = 11; j >= 0; j--) {
                    int flag = 1 << j;
                    if ((flag & targetImageOutputFormats) != 0) {
                        channelMask.set(channelMaskIndex);
                    }
                    channelMaskIndex++;
                }
            }
        }

        return channelMask;
    }
}
