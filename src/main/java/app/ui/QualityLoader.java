/*
 * Builds the face quality engine for a FaceQualityAnalyzer and loads its XML configuration when
 * one is present. call hands off to loadBoolean, which asks the analyzer's Context, through
 * reflection, for an AssetManager, attaches a new DaonFaceQuality built on it, and clears the
 * analyzer's pending list. It then asks the Context for a directory File, forms a base path,
 * copies an asset into it and loads the resulting config file if it exists. Class names, method
 * names and path pieces are produced at runtime by loops that shift each code point by a key taken
 * from the key classes and the character's index. Any throwable leaves loadBoolean unchecked
 * through sneakyThrow.
 */
package app.ui;

import android.content.Context;
import android.content.res.AssetManager;

import com.qualevik.face.quality.DaonFaceQuality;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

/**
 * Callable wrapper so the engine setup can run on an executor; it keeps only the analyzer it
 * writes into.
 */
public class QualityLoader implements Callable {
    public final FaceQualityAnalyzer analyzer;

    public QualityLoader(FaceQualityAnalyzer faceQualityAnalyzer) {
        this.analyzer = faceQualityAnalyzer;
    }

    /**
     * loaderArgs is neither stored nor read; this overload behaves exactly like the one-argument
     * constructor.
     */
    public QualityLoader(FaceQualityAnalyzer faceQualityAnalyzer, LoaderArgs loaderArgs) {
        this(faceQualityAnalyzer);
    }

    @Override
    public Object call() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // Yields Boolean.TRUE on success; loadBoolean has no path that returns false, so failures
        // arrive as thrown exceptions.
        return loadBoolean();
    }

    // Creates the face quality engine from the app's assets and loads its config file when present.
    public Boolean loadBoolean() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException {
        try {
            Context context = FaceQualityAnalyzer.getContext(analyzer);
            int classSeed = ClassKey.current();
            // The mask pattern (s | k) & (~s | ~k) equals s ^ k, so classKey is the seed XOR
            // 0xffff96ed, cut to 16 bits.
            short classKey = (short) ((classSeed | 0xffff96ed) & (~classSeed | ~-26899));
            int[] classChars = new int["".length()];
            StringCursor classCursor = new StringCursor("");
            int classLength = 0;
            while (classCursor.hasMore()) {
                int codePoint = classCursor.nextCodePoint();
                CharDecoder decoder = CharDecoder.lookup(codePoint);
                int code = decoder.decodeCode(codePoint);
                // (k & k) + (k | k) is k + k, so each character is shifted by twice classKey.
                int doubledKey = (classKey & classKey) + (classKey | classKey);
                classChars[classLength] = decoder.encodeChar(
                        code - ((doubledKey & classLength) + (doubledKey | classLength)));
                // Same identity as above with b = 1, so this is a plain increment of the index.
                classLength = (classLength & 1) + (classLength | 1);
            }
            // A ClassNotFoundException here is caught below and rethrown unchanged through
            // sneakyThrow.
            Class<?> contextClass = Class.forName(new String(classChars, 0, classLength));
            Class[] noTypes = new Class[0];
            Object[] noArgs = new Object[0];
            short methodKey = (short) (MethodKey.current() ^ 0xffff8cbf);
            int[] methodChars = new int["".length()];
            StringCursor methodCursor = new StringCursor("");
            int methodLength = 0;
            while (methodCursor.hasMore()) {
                int codePoint = methodCursor.nextCodePoint();
                CharDecoder decoder = CharDecoder.lookup(codePoint);
                methodChars[methodLength] = decoder.encodeChar(decoder.decodeCode(codePoint)
                        - (~methodLength & methodKey | ~methodKey & methodLength));
                methodLength++;
            }
            // The empty type array means only a public method with no parameters matches;
            // otherwise NoSuchMethodException is thrown.
            Method assetsMethod = contextClass.getMethod(new String(methodChars, 0, methodLength), noTypes);
            Object assets;
            try {
                assetsMethod.setAccessible(true);
                // The method runs on the analyzer's own Context, and its return value is cast to
                // AssetManager below.
                assets = assetsMethod.invoke(context, noArgs);
            } catch (InvocationTargetException e) {
                // Unwrapping the cause lets the invoked method's own exception reach the outer
                // catch instead of the reflection wrapper.
                throw e.getCause();
            }
            AssetManager manager = (AssetManager) assets;
            FaceQualityAnalyzer.attachQuality(analyzer, new DaonFaceQuality(manager));
            // The pending list is cleared only after the new engine has been attached, so nothing
            // queued before remains tied to it.
            FaceQualityAnalyzer.getPendingList(analyzer).clear();
            StringBuilder builder = new StringBuilder();
            Context dirContext = FaceQualityAnalyzer.getContext(analyzer);
            Class<?> dirContextClass = Class.forName(StringDecoder.decode("",
                    (short) (ContextKey.current() ^ 0x19ec)));
            Class[] dirTypes = new Class[0];
            Object[] dirArgs = new Object[0];
            short dirKey = (short) (DirectoryKey.current() ^ 0xffffe572);
            int dirSeed = DirectoryKey.current();
            // Same XOR identity as classKey: dirOffset is the seed XOR 0xffff95c1, cut to 16 bits.
            short dirOffset = (short) ((dirSeed | 0xffff95c1) & (~dirSeed | ~-27199));
            int[] dirChars = new int["".length()];
            StringCursor dirCursor = new StringCursor("");
            int dirLength = 0;
            while (dirCursor.hasMore()) {
                int codePoint = dirCursor.nextCodePoint();
                CharDecoder decoder = CharDecoder.lookup(codePoint);
                int carry = decoder.decodeCode(codePoint);
                // Starts the sum at dirKey + index; the carry loop below then adds the decoded
                // code.
                int sum = (dirKey & dirLength) + (dirKey | dirLength);
                // adds by carrying bits instead of using +
                while (carry != 0) {
                    int partial = sum ^ carry;
                    carry = (sum & carry) << 1;
                    sum = partial;
                }
                // A second carry loop adds dirOffset, so the output is code + dirKey + index +
                // dirOffset; code 100, dirKey 5, index 2, offset 1 gives 108.
                int offsetCarry = dirOffset;
                while (offsetCarry != 0) {
                    int partial = sum ^ offsetCarry;
                    offsetCarry = (sum & offsetCarry) << 1;
                    sum = partial;
                }
                dirChars[dirLength] = decoder.encodeChar(sum);
                dirLength++;
            }
            // Like the asset lookup, this must be a public no-argument method; its result is
            // treated as a File below.
            Method dirMethod = dirContextClass.getMethod(new String(dirChars, 0, dirLength), dirTypes);
            Object dir;
            try {
                dirMethod.setAccessible(true);
                dir = dirMethod.invoke(dirContext, dirArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // The base path is the directory's absolute path followed by a suffix unmasked with
            // the PathKey-derived key.
            String basePath = builder.append(((File) dir).getAbsolutePath())
                    .append(StringUnmasker.unmask("",
                    (short) (PathKey.current() ^ 0xffffcd61))).toString();
            int assetSeed = AssetKey.current();
            // (~k & s) | (~s & k) is s ^ k, so assetMask is the seed XOR 0x6ac.
            short assetMask = (short) (~1708 & assetSeed | ~assetSeed & 0x6ac);
            short assetStep = (short) (AssetKey.current() ^ 0xb28);
            int[] assetChars = new int["".length()];
            StringCursor assetCursor = new StringCursor("");
            int assetLength = 0;
            while (assetCursor.hasMore()) {
                int codePoint = assetCursor.nextCodePoint();
                CharDecoder decoder = CharDecoder.lookup(codePoint);
                int code = decoder.decodeCode(codePoint);
                // The table index wraps modulo the table length, so keys repeat every keys.length
                // characters; an empty table would throw ArithmeticException.
                short tableKey = StringCrypt.keys[assetLength % StringCrypt.keys.length];
                int step = assetLength * assetStep;
                assetChars[assetLength] = decoder.encodeChar(
                        code - (tableKey ^ (step & assetMask) + (step | assetMask)));
                assetLength++;
            }
            String assetName = new String(assetChars, 0, assetLength);
            StringBuilder configBuilder = StringHelper.newBuilder(basePath);
            String separator = File.separator;
            int fileSeed = PathKey.current();
            // Same XOR identity again: fileKey is the PathKey seed XOR 0xffffe692.
            short fileKey = (short) ((fileSeed | 0xffffe692) & (~fileSeed | ~-6510));
            int[] fileChars = new int["".length()];
            StringCursor fileCursor = new StringCursor("");
            int fileLength = 0;
            while (fileCursor.hasMore()) {
                int codePoint = fileCursor.nextCodePoint();
                CharDecoder decoder = CharDecoder.lookup(codePoint);
                int code = decoder.decodeCode(codePoint);
                // The carry loop adds fileKey to itself, then one more fileKey is added, so total
                // starts at three times fileKey.
                int sum = fileKey;
                int carry = fileKey;
                while (carry != 0) {
                    int partial = sum ^ carry;
                    carry = (sum & carry) << 1;
                    sum = partial;
                }
                int total = sum + fileKey;
                int indexCarry = fileLength;
                while (indexCarry != 0) {
                    int partial = total ^ indexCarry;
                    indexCarry = (total & indexCarry) << 1;
                    total = partial;
                }
                // The result is 3 * fileKey + index + code; with fileKey 2, index 1 and code 100
                // the character code is 107.
                fileChars[fileLength] = decoder.encodeChar(total + code);
                fileLength = (fileLength & 1) + (fileLength | 1);
            }
            String fileName = new String(fileChars, 0, fileLength);
            // configPath is basePath, the platform separator and fileName joined in that order.
            String configPath = StringHelper.appendTwoAndGet(configBuilder, separator, fileName);
            try {
                // The asset is copied under basePath with fileName, which is the same file
                // configPath points at.
                FaceQualityAnalyzer.copyAssets(analyzer, manager, assetName, fileName, basePath);
            } catch (IOException e) {
                // a failed copy is ignored; the config is only loaded if the file exists
            }
            // Checking existence keeps loadConfigXML from running on a path that the copy did not
            // create.
            if (new File(configPath).exists()) {
                FaceQualityAnalyzer.getQuality(analyzer).loadConfigXML(configPath);
            }
            FaceQualityAnalyzer owner = analyzer;
            FaceQualityAnalyzer.setResultBundle(owner, FaceQualityAnalyzer.getResultBundle(owner));
            return Boolean.TRUE;
        } catch (Throwable thrown) {
            // Every failure, including causes unwrapped from reflection, leaves here as the
            // original throwable; the throw only satisfies the compiler, since sneakyThrow never
            // returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the compiler allows any checked throwable to pass
        // through undeclared.
        throw (T) thrown;
    }
}
