/*
 * Holds one image frame as a byte array in NV21 layout: a full-size Y plane followed by
 * interleaved V/U pairs at half resolution. A frame can be built from raw bytes, from a camera
 * Image (copied or cropped and repacked), or from a Bitmap converted from ARGB to YUV. Once built,
 * it can be encoded to JPEG, decoded to a Bitmap, rotated by 90, 180 or 270 degrees into a new
 * frame, or deep-copied. Each public method forwards a fixed opcode to a switch and casts the
 * result. The timestamp is the wall-clock time when the object is constructed, so derived frames
 * get a new one.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;

import java.io.ByteArrayOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class YuvFrame {
    /**
     * This field is not final because loadBitmap fills it after construction and the copy path may
     * clear it when allocation fails.
     */
    public byte[] data;
    public final int width;
    public final int height;
    public final long timestamp;

    public YuvFrame(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.timestamp = System.currentTimeMillis();
    }

    public YuvFrame(Image image) {
        try {
            data = null;
            width = image.getWidth();
            height = image.getHeight();
            timestamp = System.currentTimeMillis();

            // YUV_420_888 images are cropped and repacked into NV21, NV21 images have their planes
            // concatenated, and any other format ends in an exception.
            switch (image.getFormat()) {
                case ImageFormat.YUV_420_888:
                    data = copyCroppedPlanes(image);
                    break;
                case ImageFormat.NV21:
                    data = copyPlanes(image);
                    break;
                default:
                    throw new Exception(CacheUtils.decodeWithOffset(
                        "",
                        (short) (StringKeys.seed() ^ 0xffffd4e2),
                        (short) (StringKeys.seed() ^ 0xffff9810)));
            }
        } catch (Throwable throwable) {
            // rethrow throws the original throwable unchanged, so checked exceptions pass out of
            // this constructor without being wrapped.
            throw rethrow(throwable);
        }
    }

    public YuvFrame(Bitmap bitmap) {
        this.data = null;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.timestamp = System.currentTimeMillis();
        // loadBitmap runs after width and height are set because the pixel read and the YUV
        // conversion size their arrays from them.
        loadBitmap(bitmap);
    }

    public static byte[] copyPlanes(Image image) {
        return (byte[]) dispatchStatic(126237, image);
    }

    public static byte[] copyCroppedPlanes(Image input) {
        return (byte[]) dispatchStatic(93024, input);
    }

    private void loadBitmap(Bitmap bitmap) {
        dispatch(86378, bitmap);
    }

    private int clamp(int value) {
        return (int) dispatch(132878, value);
    }

    private byte[] argbToYuv(int[] pixels, int width, int height) {
        return (byte[]) dispatch(332171, pixels, width, height);
    }

    public Bitmap getBitmap() {
        return (Bitmap) dispatch(132872);
    }

    public Bitmap getBitmap(Context context) {
        return (Bitmap) dispatch(511515, context);
    }

    public Bitmap getScaledBitmap(int scale) {
        return (Bitmap) dispatch(597884, scale);
    }

    public byte[] getJpegBytes(int quality) {
        return (byte[]) dispatch(245792, quality);
    }

    public byte[] getData() {
        return (byte[]) dispatch(219222);
    }

    /**
     * If the selected case returns null, the cast to a primitive throws NullPointerException.
     */
    public int getWidth() {
        return (int) dispatch(391944);
    }

    public int getHeight() {
        return (int) dispatch(544731);
    }

    public long getTimestampMillis() {
        return (long) dispatch(564661);
    }

    public YuvFrame getYuvCopy() {
        return (YuvFrame) dispatch(372010);
    }

    public Bitmap toBitmap() {
        return (Bitmap) dispatch(79729);
    }

    public boolean isEmpty() {
        return (boolean) dispatch(73081);
    }

    public YuvFrame rotate90() {
        return (YuvFrame) dispatch(99656);
    }

    public YuvFrame rotate180() {
        return (YuvFrame) dispatch(332159);
    }

    public YuvFrame rotate270() {
        return (YuvFrame) dispatch(484949);
    }

    // The case is selected by the opcode modulo a runtime-derived mask.
    public static Object dispatchStatic(int opcode, Object... args) {
        switch (opcode % (0x866613cd ^ SlotStore.getMask())) {
            // The three plane buffers are concatenated as Y, then V, then U, each from its current
            // position to its limit; strides and the crop rectangle are ignored. Each get advances
            // the buffer position, so a second call on the same Image copies less.
            case 20: {
                Image.Plane yPlane = ((Image) args[0]).getPlanes()[0];
                ByteBuffer yBuffer = yPlane.getBuffer();
                Image.Plane uPlane = ((Image) args[0]).getPlanes()[1];
                ByteBuffer uBuffer = uPlane.getBuffer();
                Image.Plane vPlane = ((Image) args[0]).getPlanes()[2];
                ByteBuffer vBuffer = vPlane.getBuffer();
                int yRemaining = yBuffer.remaining();
                int uRemaining = uBuffer.remaining();
                int vRemaining = vBuffer.remaining();
                byte[] result = new byte[yRemaining + uRemaining + vRemaining];
                yBuffer.get(result, 0, yRemaining);
                vBuffer.get(result, yRemaining, vRemaining);
                uBuffer.get(result, yRemaining + vRemaining, uRemaining);
                return result;
            }
            case 22: {
                Image image = (Image) args[0];
                Rect cropRect = image.getCropRect();
                int width = cropRect.width();
                int height = cropRect.height();
                try {
                    Image.Plane[] planes = image.getPlanes();
                    // The output size comes from the crop area and the format's bit depth, for
                    // example 640x480 at 12 bits per pixel gives 460800 bytes. The row buffer
                    // takes the Y plane's row stride as its length and is reused for the chroma
                    // rows.
                    byte[] result = new byte[(width * height *
                        ImageFormat.getBitsPerPixel(image.getFormat())) / 8];
                    byte[] rowBuffer = new byte[planes[0].getRowStride()];
                    int channelOffset = 0;
                    int channelStep = 1;

                    // Y plane first, then U and V interleaved as V/U pairs (NV21)
                    for (int i = 0; i < planes.length; i = i + 1) {
                        switch (i) {
                            case 0:
                                channelOffset = 0;
                                channelStep = 1;
                                break;
                            case 1:
                                // U bytes go to the odd slots after the Y area and V bytes to the
                                // even slots, so each pair is stored V first as NV21 requires.
                                channelOffset = (width * height) + 1;
                                channelStep = 2;
                                break;
                            case 2:
                                channelOffset = (width * height);
                                channelStep = 2;
                                break;
                        }

                        ByteBuffer buffer = planes[i].getBuffer();
                        int rowStride = planes[i].getRowStride();
                        int pixelStride = planes[i].getPixelStride();
                        // The chroma planes are half size in each direction, so a 640x480 crop
                        // reads 320x240 samples from planes 1 and 2.
                        int w = width >> (i == 0 ? 0 : 1);
                        int h = height >> (i == 0 ? 0 : 1);

                        // The crop origin is halved for chroma before scaling by the strides, for
                        // example top 10 and left 20 with row stride 640 and pixel stride 2 start
                        // chroma at 5*640 + 10*2 = 3220.
                        int start = (cropRect.top >> (i == 0 ? 0 : 1)) * rowStride +
                            (cropRect.left >> (i == 0 ? 0 : 1)) * pixelStride;
                        ((Buffer) buffer).position(start);

                        for (int row = 0; row < h; row = row + 1) {
                            int stride;
                            // A tightly packed Y row can be bulk-copied; other rows are read into
                            // rowBuffer and sampled every pixelStride bytes.
                            if (pixelStride == 1 && channelStep == 1) {
                                stride = w;
                                buffer.get(result, channelOffset, stride);
                                channelOffset += stride;
                            } else {
                                // Only the span from the first to the last sample is read, for
                                // example 1 + 319*2 = 639 bytes for 320 samples at pixel stride 2,
                                // so the final row does not read past the buffer's end.
                                stride = 1 + (w - 1) * pixelStride;
                                buffer.get(rowBuffer, 0, stride);
                                for (int col = 0; col < w; col++) {
                                    result[channelOffset] = rowBuffer[col * pixelStride];
                                    channelOffset += channelStep;
                                }
                            }

                            // The jump to the next row is skipped after the last row, because the
                            // buffer may end there and setting the position past its limit would
                            // throw.
                            if (row < h - 1) {
                                ((Buffer) buffer).position(buffer.position() + rowStride - stride);
                            }
                        }
                    }

                    return result;
                } catch (OutOfMemoryError error) {
                    // On an out-of-memory error this returns null, so the constructor leaves data
                    // null and isEmpty reports true.
                    return null;
                }
            }
            default:
                return null;
        }
    }

    private Object dispatch(int opcode, Object... args) {
        switch (opcode % (0x866613cd ^ SlotStore.getMask())) {
            case 1: {
                int quality = (int) args[0];
                // The whole frame is compressed as NV21 with no row strides.
                YuvImage yuvImage = new YuvImage(data, ImageFormat.NV21, width, height, null);
                Rect rect = new Rect(0, 0, width, height);
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                yuvImage.compressToJpeg(rect, quality, output);
                return output.toByteArray();
            }
            case 2: {
                // With no data, the same frame is returned rather than a copy. A successful copy
                // carries a new timestamp because the constructor takes the current time.
                if (data == null) return this;
                try {
                    byte[] dataCopy = new byte[data.length];
                    System.arraycopy(data, 0, dataCopy, 0, data.length);
                    return new YuvFrame(dataCopy, width, height);
                } catch (Error error) {
                    // If allocating the copy fails with an Error, this frame's data is dropped and
                    // the frame itself is returned.
                    data = null;
                    error.getLocalizedMessage();
                    return this;
                }
            }
            case 3:
                return data;
            case 4: {
                // The orientation comes from CameraOrientation for the given Context and is passed
                // with the decoded bitmap to BitmapTransform.transform.
                int orientation = CameraOrientation.getOrientation((Context) args[0]);
                return BitmapTransform.transform(getBitmap(), orientation, false);
            }
            case 5:
                return height;
            case 6:
                return timestamp;
            case 7:
                return width;
            case 8:
                return data == null;
            case 9: {
                // A 180-degree turn reverses the Y bytes. For a 4x2 frame, Y index 7 moves to 0
                // and index 0 moves to 7.
                int frameSize = width * height;
                byte[] rotatedData = new byte[frameSize * 3 / 2];
                int index = 0;

                for (int i = frameSize - 1; i >= 0; i--) {
                    rotatedData[index++] = data[i];
                }

                // chroma pairs are reversed pair by pair, keeping V/U order within a pair
                for (int i = width * height * 3 / 2 - 1; i >= width * height; i -= 2) {
                    rotatedData[index] = data[i - 1];
                    rotatedData[index + 1] = data[i];
                    index += 2;
                }

                return new YuvFrame(rotatedData, width, height);
            }
            case 10:
                // A 270-degree turn is built from a 90-degree turn followed by a 180-degree turn,
                // which allocates two intermediate buffers.
                return rotate90().rotate180();
            case 11: {
                byte[] rotatedData90 = new byte[width * height * 3 / 2];
                int index = 0;

                // Each source column is read from the bottom row up and becomes an output row,
                // giving a clockwise turn. For a 4x2 frame the output starts with data[4],
                // data[0]; width and height swap in the new frame.
                for (int x = 0; x < width; x = x + 1) {
                    for (int y = height - 1; y >= 0; y = y + -1) {
                        rotatedData90[index++] = data[x + y * width];
                    }
                }

                // chroma is written from the end of the buffer backwards
                int uvIndex = height * width * 3 / 2 - 1;
                // Chroma columns are taken in pairs from the right edge. The even column's V goes
                // to uvIndex - 1 and the odd column's U to uvIndex, so the V/U order within each
                // pair is kept.
                for (int x = width - 1; x > 0; x += -2) {
                    for (int y = 0; y < height / 2; y = y + 1) {
                        rotatedData90[uvIndex] = data[width * height + x + y * width];
                        rotatedData90[uvIndex - 1] = data[width * height + (x - 1) + y * width];
                        uvIndex -= 2;
                    }
                }

                return new YuvFrame(rotatedData90, height, width);
            }
            case 12:
                // Conversion to a Bitmap is delegated to the native processor together with the
                // frame size and the default codec config.
                return NativeBitmapProcessor.INSTANCE.process(
                    data,
                    width,
                    height,
                    CodecConfig.DEFAULT_CONFIG
                );
            case 13: {
                NativeBitmapProcessor processor = NativeBitmapProcessor.INSTANCE;
                return processor.convert(
                    getBitmap(),
                    processor.getDefaultQuality()
                );
            }
            case 14: {
                // The frame is encoded to JPEG at the given quality and decoded back, so the
                // resulting Bitmap carries JPEG compression loss.
                byte[] jpegData = getJpegBytes((int) args[0]);
                return BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length);
            }
            case 18: {
                int value = (int) args[0];
                // Values are clamped into the byte range 0..255, for example 300 becomes 255 and
                // -5 becomes 0.
                return value < 0 ? 0 : value > 255 ? 255 : value;
            }
            case 19: {
                Bitmap bitmap = (Bitmap) args[0];
                int pixelCount = width * height;
                int[] pixels = new int[pixelCount];
                // Pixels are read row by row with a stride equal to width, so the bitmap's own
                // size must match the frame's width and height.
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                data = argbToYuv(pixels, width, height);
                return null;
            }
            case 21: {
                int[] pixels = (int[]) args[0];
                int width = (int) args[1];
                int height = (int) args[2];
                int frameSize = width * height;
                int yuvLength = frameSize * 3 / 2;
                byte[] yuv = new byte[yuvLength];
                int yIndex = 0;
                int pixelIndex = 0;

                for (int i = 0; i < height; i = i + 1) {
                    for (int j = 0; j < width; j = j + 1) {
                        int pixel = pixels[pixelIndex++];
                        int r = (pixel & 0x00FF0000) >> 16;
                        int g = (pixel & 0x0000FF00) >> 8;
                        int b = pixel & 0x000000FF;

                        // These are the integer BT.601 limited-range coefficients. Pure white
                        // (255,255,255) gives y = (56100 + 128) >> 8 + 16 = 235 and u = v = 128.
                        int y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                        int u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                        int v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;

                        // each 2x2 block shares one interleaved V/U pair
                        int uvIndex = (i >> 1) * width + frameSize + (j & ~1);

                        yuv[yIndex++] = (byte) clamp(y);
                        // These bounds checks matter when the height is odd, because the last
                        // row's pairs then land past the rounded-down buffer length and are
                        // dropped.
                        if (uvIndex < yuvLength) {
                            yuv[uvIndex++] = (byte) clamp(v);
                        }
                        if (uvIndex < yuvLength) {
                            yuv[uvIndex] = (byte) clamp(u);
                        }
                    }
                }

                return yuv;
            }
            default:
                return null;
        }
    }

    /**
     * invoke gives public access to the instance switch with any opcode and arguments; an
     * unmatched opcode returns null.
     */
    public Object invoke(int opcode, Object... args) {
        return dispatch(opcode, args);
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown where the compiler
     * expects no checked exception. The declared RuntimeException return type lets callers write
     * throw rethrow(...) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
