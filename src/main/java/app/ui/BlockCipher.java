package app.ui;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.Arrays;

/**
 * Word-oriented add-rotate-xor block cipher. The key is expanded into one
 * round key per round when the cipher is built.
 */
public class BlockCipher implements Codec2 {

  // Fields
  public final ReflectiveCaller caller;

  public final int[] data;

  // Constructors
  public BlockCipher(byte[] key, ReflectiveCaller caller) throws Throwable {
    this.caller = caller;
    int classKey = KeySeed.value() ^ 0x682c6d96;
    int classSeed = SaltSeed.value();
    Class<?> ownClass = Class.forName(CacheUtils.decodeString("", (short) (classSeed ^ classKey)));
    Class[] argTypes = {byte[].class};
    Object[] args = {key};
    int maskSeed = MaskSeed.value();
    int maskKey = 0x193ac738 ^ 0x440d30a;
    int nameMask = maskSeed ^ maskKey;
    short nameBase = (short) (KeySeed.value() ^ (0x14f13a30 ^ 0xeb0ea4f3));
    int keySeed = KeySeed.value();
    Method schedule = ownClass.getDeclaredMethod(CryptoUtils.decodeString("", nameBase, (short) (nameMask ^ keySeed)),
        argTypes);
    Object result;
    try {
      schedule.setAccessible(true);
      result = schedule.invoke(this, args);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
    this.data = (int[]) result;
  }

  // Methods

  // Key schedule: checks the key length, then mixes the key words into the round keys.
  private int[] transform(byte[] key) throws Throwable {
    ReflectiveCaller params = this.caller;
    int classMask = (0x4ae09a65 | 0x3b5f3d80) & (~1256233573 | ~996097408);
    Class<?> paramsClass = Class.forName(RuntimeChecks.decodeName("",
        (short) (ShiftSeed.value() ^ (classMask | 0x71bfd570) & (~classMask | ~1908397424))));
    Class[] noTypes = new Class[0];
    Object[] noArgs = new Object[0];
    int maskSeed = MaskSeed.value();
    int baseMask = maskSeed ^ 0x1d7a7fb7;
    int stepMask = ~1344006837 & 0x748b5392 | ~1955287954 & 0x501beab5;
    int stepKey = ~-613480578 & stepMask | ~stepMask & 0xdb6f077e;
    int saltSeed = SaltSeed.value();
    short base = (short) (saltSeed ^ baseMask);
    int saltSeed2 = SaltSeed.value();
    short step = (short) (stepKey ^ saltSeed2);
    int[] lengthsName = new int["".length()];
    StringCursor lengthsCursor = new StringCursor("");
    int lengthsNameSize = 0;
    while (lengthsCursor.hasNext()) {
      int code = lengthsCursor.next();
      CharDecoder decoder = CharDecoder.of(code);
      int offset = decoder.offset(code);
      int shift = (lengthsNameSize * step) ^ base;
      lengthsName[lengthsNameSize] = decoder.wrap(shift + offset);
      lengthsNameSize++;
    }
    Method lengthsMethod = paramsClass.getMethod(new String(lengthsName, 0, lengthsNameSize), noTypes);
    Object lengthsResult;
    try {
      lengthsMethod.setAccessible(true);
      lengthsResult = lengthsMethod.invoke(params, noArgs);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
    int[] keyLengths = (int[]) lengthsResult;
    for (int keyLength : keyLengths) {
      if (key.length == keyLength) {
        int wordSize = this.caller.size;
        int keyWords = key.length / wordSize;
        int[] roundKeys = new int[this.caller.rounds + keyWords - 2];
        int lastWordOffset = (keyWords - 1) * wordSize;
        int readClassKey = 0x65681104 ^ 0x65684647;
        int readClassStep = (~1659975743 & 0x21a36786 | ~564356998 & 0x62f1383f) ^ 0x43527a74;
        int offsetSeed = OffsetSeed.value();
        int offsetSeed2 = OffsetSeed.value();
        Class<?> readClass = Class.forName(RuntimeChecks.decodeNameKeyed("",
            (short) (readClassKey ^ offsetSeed), (short) (offsetSeed2 ^ readClassStep)));
        Class[] readTypes = new Class[(0x46b92b2e | 0x7add8141) & (~1186540334 | ~2061336897) ^ 0x3c64aa6c];
        readTypes[0] = byte[].class;
        readTypes[1] = int.class;
        int typeIndex = 0x3cc2daf9 ^ 0x44ae5a7b;
        readTypes[(typeIndex | 0x786c8080) & (~typeIndex | ~2020376704)] = int.class;
        Object[] readArgs = new Object[(0xeac6ed | 0xeac6ee) & (~15386349 | ~15386350)];
        readArgs[0] = key;
        readArgs[1] = lastWordOffset;
        readArgs[~507392515 & 0x1e3e3201 | ~507392513 & 0x1e3e3203] = wordSize;
        int readNameMask = 0x214a91b9 ^ 0x64238b23;
        int readNameKey = ~1164533351 & readNameMask | ~readNameMask & 0x45695e67;
        int offsetSeed3 = OffsetSeed.value();
        Method readMethod = readClass.getDeclaredMethod(NameDecoder.decode("",
            (short) (readNameKey ^ offsetSeed3)), readTypes);
        Object readResult;
        try {
          readMethod.setAccessible(true);
          readResult = readMethod.invoke(null, readArgs);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        roundKeys[0] = (Integer) readResult;
        int[] mixWords = new int[keyWords];
        for (int index = 0; index < -1 + keyWords; index++) {
          int remaining = keyWords - index;
          int wordClassKey = (0x4a1527e2 | 0x4a1565d1) & (~1242900450 | ~1242916305);
          int strideSeed = StrideSeed.value();
          Class<?> wordClass = Class.forName(StringCrypt.unscramble("",
              (short) (wordClassKey ^ strideSeed)));
          Class[] wordTypes = new Class[0x2ccb902c ^ 0x2ccb902f];
          wordTypes[0] = byte[].class;
          wordTypes[1] = int.class;
          int wordTypeIndex = (0x55522abf | 0x531e333f) & (~1431448255 | ~1394488127);
          wordTypes[(wordTypeIndex | 0x64c1982) & (~wordTypeIndex | ~105650562)] = int.class;
          Object[] wordArgs = new Object[(0x7dc15fdd | 0x7dc15fde) & (~2109824989 | ~2109824990)];
          wordArgs[0] = key;
          wordArgs[1] = (remaining - 2) * wordSize;
          wordArgs[~1079970208 & 0x405f09a2 | ~1079970210 & 0x405f09a0] = wordSize;
          int wordNameMask = ~373167889 & 0x7bbbe3bb | ~2075911099 & 0x163e1711;
          int wordNameBaseKey = (wordNameMask | 0x927a1bda) & (~wordNameMask | ~-1837491238);
          int wordNameStepKey = (0x30a9cac8 | 0xcf5613b8) & (~816433864 | ~-816442440);
          int wordMaskSeed = MaskSeed.value();
          short wordNameBase = (short) (wordMaskSeed ^ wordNameBaseKey);
          int wordMaskSeed2 = MaskSeed.value();
          short wordNameStep = (short) (wordNameStepKey ^ wordMaskSeed2);
          int[] wordName = new int["".length()];
          StringCursor wordCursor = new StringCursor("");
          int wordNameLength = 0;
          while (wordCursor.hasNext()) {
            int code = wordCursor.next();
            CharDecoder decoder = CharDecoder.of(code);
            int offset = decoder.offset(code);
            int shift = wordNameLength * wordNameStep;
            wordName[wordNameLength] = decoder.wrap(offset - (wordNameBase ^ shift));
            wordNameLength++;
          }
          Method wordMethod = wordClass.getDeclaredMethod(new String(wordName, 0, wordNameLength), wordTypes);
          Object wordResult;
          try {
            wordMethod.setAccessible(true);
            wordResult = wordMethod.invoke(null, wordArgs);
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
          mixWords[index] = (Integer) wordResult;
        }
        int round = 0;
        while (round < roundKeys.length - 1) {
          int target = (round + keyWords - 1) % keyWords;
          int word = mixWords[round % keyWords];
          int alpha = this.caller.alpha;
          int alphaClassBaseKey = ~1930983611 & 0x73183b4b | ~1930967883 & 0x731878bb;
          int alphaClassStepKey = 0x47a6a436 ^ 0x47a68c75;
          int strideBase = StrideSeed.value();
          int strideStep = StrideSeed.value();
          Class<?> alphaClass = Class.forName(TextDecoder.decode("",
              (short) (strideBase ^ alphaClassBaseKey), (short) (alphaClassStepKey ^ strideStep)));
          Class[] alphaTypes = new Class[~760073776 & 0x2d4dce32 | ~760073778 & 0x2d4dce30];
          alphaTypes[0] = int.class;
          alphaTypes[1] = int.class;
          Object[] alphaArgs = new Object[(0x72dad6e1 | 0x72dad6e3) & (~1926944481 | ~1926944483)];
          alphaArgs[0] = word;
          alphaArgs[1] = alpha;
          int alphaNameKey = (0x1102f944 | 0xeefd7873) & (~285407556 | ~-285378445);
          int keySeed = KeySeed.value();
          Method alphaMethod = alphaClass.getDeclaredMethod(StringCrypt.unmask("",
              (short) (alphaNameKey ^ keySeed)), alphaTypes);
          Object alphaResult;
          try {
            alphaMethod.setAccessible(true);
            alphaResult = alphaMethod.invoke(this, alphaArgs);
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
          int sum = (Integer) alphaResult + roundKeys[round];
          mixWords[target] = sum ^ round;
          int next = round + 1;
          int current = roundKeys[round];
          int beta = this.caller.beta;
          int betaClassMask = ~1326296730 & 0x53b6025 | ~87777317 & 0x4f0dae9a;
          short betaClassBase = (short) (SaltSeed.value()
              ^ (~-1245117662 & betaClassMask | ~betaClassMask & 0xb5c90322));
          int[] betaClassName = new int["".length()];
          StringCursor betaClassCursor = new StringCursor("");
          int betaClassNameLength = 0;
          while (betaClassCursor.hasNext()) {
            int code = betaClassCursor.next();
            CharDecoder decoder = CharDecoder.of(code);
            betaClassName[betaClassNameLength] = decoder.wrap((betaClassBase ^ betaClassNameLength)
                + decoder.offset(code));
            betaClassNameLength++;
          }
          Class<?> betaClass = Class.forName(new String(betaClassName, 0, betaClassNameLength));
          int betaTypesMask = 0x3e6fb9cf ^ 0x1384e0;
          Class[] betaTypes = new Class[~1048329517 & betaTypesMask | ~betaTypesMask & 0x3e7c3d2d];
          betaTypes[0] = int.class;
          betaTypes[1] = int.class;
          Object[] betaArgs = new Object[0x738dccb8 ^ 0x5e18ef9a ^ 0x2d952320];
          betaArgs[0] = current;
          betaArgs[1] = beta;
          int betaNameMask = (0x26c43d5c | 0x5eec592b) & (~650394972 | ~1592547627);
          int betaNameKey = ~2015893002 & betaNameMask | ~betaNameMask & 0x7828160a;
          int shiftSeed = ShiftSeed.value();
          short betaNameBase = (short) (betaNameKey ^ shiftSeed);
          int[] betaName = new int["".length()];
          StringCursor betaNameCursor = new StringCursor("");
          int betaNameLength = 0;
          while (betaNameCursor.hasNext()) {
            int code = betaNameCursor.next();
            CharDecoder decoder = CharDecoder.of(code);
            int offset = decoder.offset(code);
            short tableValue = StringCrypt.table[betaNameLength % StringCrypt.table.length];
            int shift = betaNameBase + betaNameLength;
            betaName[betaNameLength] = decoder.wrap(offset - (tableValue ^ shift));
            betaNameLength++;
          }
          Method betaMethod = betaClass.getDeclaredMethod(new String(betaName, 0, betaNameLength), betaTypes);
          Object betaResult;
          try {
            betaMethod.setAccessible(true);
            betaResult = betaMethod.invoke(this, betaArgs);
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
          int rotated = (Integer) betaResult;
          int mixed = mixWords[target];
          roundKeys[next] = mixed ^ rotated;
          round++;
        }
        return roundKeys;
      }
    }
    StringBuilder builder = new StringBuilder();
    int prefixMask = 0x250a92ec ^ 0x6ca1cdcc;
    short prefixBase = (short) (PivotSeed.value() ^ (0x3cade3b7 | 0xc352259a) & (~1018028983 | ~-1018026598));
    short prefixStep = (short) (PivotSeed.value() ^ (prefixMask | 0xb654c86d) & (~prefixMask | ~-1235957651));
    int[] prefix = new int["".length()];
    StringCursor prefixCursor = new StringCursor("");
    int prefixLength = 0;
    while (prefixCursor.hasNext()) {
      int code = prefixCursor.next();
      CharDecoder decoder = CharDecoder.of(code);
      int offset = decoder.offset(code);
      int shift = prefixBase + prefixLength;
      prefix[prefixLength] = decoder.wrap(shift + offset - prefixStep);
      prefixLength++;
    }
    StringBuilder message = builder.append(new String(prefix, 0, prefixLength)).append(Arrays.toString(keyLengths));
    int suffixMask = (0x5482ef73 | 0x5af8bb04) & (~1417867123 | ~1526250244);
    int suffixStepKey = 0xb20059 ^ 0x9d0d22 ^ 0xffd083df;
    short suffixBase = (short) (BiasSeed.value() ^ (~-242887889 & suffixMask | ~suffixMask & 0xf185d32f));
    int biasSeed = BiasSeed.value();
    short suffixStep = (short) (biasSeed ^ suffixStepKey);
    int[] suffix = new int["".length()];
    StringCursor suffixCursor = new StringCursor("");
    int suffixLength = 0;
    while (suffixCursor.hasNext()) {
      int code = suffixCursor.next();
      CharDecoder decoder = CharDecoder.of(code);
      int offset = decoder.offset(code);
      short tableValue = StringCrypt.table[suffixLength % StringCrypt.table.length];
      int shift = suffixBase + suffixBase + suffixLength * suffixStep;
      int mixed = shift ^ tableValue;
      suffix[suffixLength] = decoder.wrap(mixed + offset);
      suffixLength++;
    }
    String text = message.append(new String(suffix, 0, suffixLength)).toString();
    throw new IllegalArgumentException(text);
  }

  private int rotateLeft(int size, int i) {
    int high = size << i;
    int low = size >>> this.caller.size * 8 - i;
    return high + low - (high & low);
  }

  private int rotateRight(int size, int rotatemgc) {
    int low = size >>> rotatemgc;
    int high = size << this.caller.size * 8 - rotatemgc;
    return low + high - (low & high);
  }

  @Override
  public void reset() throws ClassNotFoundException, IllegalAccessException, InstantiationException,
      NoSuchMethodException {
    try {
      int classKey = 0xa814a3f ^ 0x3ce898c1 ^ 0x36698667;
      int shiftSeed = ShiftSeed.value();
      Class<?> randomClass = Class.forName(RuntimeChecks.decodeName("", (short) (shiftSeed ^ classKey)));
      Class[] noTypes = new Class[0];
      Object[] noArgs = new Object[0];
      Constructor<?> constructor = randomClass.getConstructor(noTypes);
      Object instance;
      try {
        constructor.setAccessible(true);
        instance = constructor.newInstance(noArgs);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      SecureRandom random = (SecureRandom) instance;
      // Overwrite every round key with random bits.
      for (int index = 0; index < data.length; index++) {
        int[] keys = data;
        int current = keys[index];
        int noise = random.nextInt();
        keys[index] = noise ^ current;
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public int encrypt(byte[] key, int len, byte[] destinations, int caller) throws ClassNotFoundException,
      IllegalAccessException, NoSuchMethodException {
    try {
      int wordSize = this.caller.size;
      int readClassMask = ~800710656 & 0x35d1590b | ~902912267 & 0x2fb9e000;
      int readClassBase = ~-443069113 & readClassMask | ~readClassMask & 0xe5974d47;
      int maskSeed = MaskSeed.value();
      int biasSeed = BiasSeed.value();
      Class<?> readClass = Class.forName(TextDecoder.decode("", (short) (biasSeed ^ readClassBase),
          (short) (BiasSeed.value() ^ (~494549048 & maskSeed | ~maskSeed & 0x1d7a3838))));
      Class[] readTypes = new Class[~759251062 & 0x2d414075 | ~759251061 & 0x2d414076];
      readTypes[0] = byte[].class;
      readTypes[1] = int.class;
      readTypes[PivotSeed.value() ^ (~703499173 & 0x61964cf4 | ~1637240052 & 0x29ee8ba5)] = int.class;
      Object[] readArgs = new Object[KeySeed.value() ^ (0x49af30a2 | 0xde7cbf0d) & (~1236218018 | ~-562249971)];
      readArgs[0] = key;
      readArgs[1] = len;
      int keySeed = KeySeed.value();
      int sizeIndexKey = ~-1149177097 & 0x2c537d59 | ~743669081 & 0xbb80f2f7;
      readArgs[sizeIndexKey ^ keySeed] = wordSize;
      int readNameKey = 0x54e9b692 ^ 0xab16074c;
      int readMaskSeed = MaskSeed.value();
      short readNameBase = (short) (readMaskSeed ^ readNameKey);
      int[] readName = new int["".length()];
      StringCursor readCursor = new StringCursor("");
      int readNameLength = 0;
      while (readCursor.hasNext()) {
        int code = readCursor.next();
        CharDecoder decoder = CharDecoder.of(code);
        int offset = decoder.offset(code);
        int shift = readNameBase + readNameLength;
        readName[readNameLength] = decoder.wrap(offset - shift);
        readNameLength++;
      }
      Method readMethod = readClass.getDeclaredMethod(new String(readName, 0, readNameLength), readTypes);
      Object readResult;
      try {
        readMethod.setAccessible(true);
        readResult = readMethod.invoke(null, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      int first = (Integer) readResult;
      int secondOffset = len + wordSize;
      int secondClassMask = ~907906432 & 0x115b0737 | ~291178295 & 0x361d8d80;
      int secondClassKey = (secondClassMask | 0xd8b917db) & (~secondClassMask | ~-658958373);
      int secondMaskSeed = MaskSeed.value();
      short secondClassBase = (short) (secondClassKey ^ secondMaskSeed);
      int[] secondClassName = new int["".length()];
      StringCursor secondClassCursor = new StringCursor("");
      int secondClassNameLength = 0;
      while (secondClassCursor.hasNext()) {
        int code = secondClassCursor.next();
        CharDecoder decoder = CharDecoder.of(code);
        int value = (secondClassBase ^ secondClassNameLength) + decoder.offset(code);
        secondClassName[secondClassNameLength] = decoder.wrap(value);
        secondClassNameLength++;
      }
      Class<?> secondClass = Class.forName(new String(secondClassName, 0, secondClassNameLength));
      int secondTypesMask = 0x52874cec ^ 0x58de61ad;
      Class[] secondTypes = new Class[~173616450 & secondTypesMask | ~secondTypesMask & 0xa592d42];
      secondTypes[0] = byte[].class;
      secondTypes[1] = int.class;
      secondTypes[(~494882032 & 0x633f511a | ~1665093914 & 0x1d7f4cf0) ^ 0x7e401de8] = int.class;
      Object[] secondArgs = new Object[0x42323145 ^ 0x42323146];
      secondArgs[0] = key;
      secondArgs[1] = secondOffset;
      int secondIndexMask = (0x52b89a07 | 0x6216d38e) & (~1387829767 | ~1645663118);
      secondArgs[~816728459 & secondIndexMask | ~secondIndexMask & 0x30ae498b] = wordSize;
      short secondNameBase = (short) (PivotSeed.value()
          ^ (0x7debc22f | 0x82143f9a) & (~2112602671 | ~-2112602214));
      int[] secondName = new int["".length()];
      StringCursor secondNameCursor = new StringCursor("");
      int secondNameLength = 0;
      while (secondNameCursor.hasNext()) {
        int code = secondNameCursor.next();
        CharDecoder decoder = CharDecoder.of(code);
        int offset = decoder.offset(code);
        short tableValue = StringCrypt.table[secondNameLength % StringCrypt.table.length];
        int shift = secondNameBase + secondNameLength;
        secondName[secondNameLength] = decoder.wrap(offset - (shift ^ tableValue));
        secondNameLength++;
      }
      Method secondMethod = secondClass.getDeclaredMethod(new String(secondName, 0, secondNameLength), secondTypes);
      Object secondResult;
      try {
        secondMethod.setAccessible(true);
        secondResult = secondMethod.invoke(null, secondArgs);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      int second = (Integer) secondResult;
      int[] roundKeys = this.data;
      int rounds = roundKeys.length;
      for (int round = 0; round < rounds; round++) {
        int roundKey = roundKeys[round];
        int alpha = this.caller.alpha;
        int alphaClassBaseKey = ~1528589941 & 0x5b1c53c6 | ~1528583110 & 0x5b1c6e75;
        int strideSeed = StrideSeed.value();
        Class<?> alphaClass = Class.forName(CacheUtils.decodeStringKeyed("",
            (short) (alphaClassBaseKey ^ strideSeed),
            (short) (StrideSeed.value() ^ (0x4595051b ^ 0x45954086))));
        int alphaTypesMask = (0x3fd5bb4d | 0x6260b6e3) & (~1070971725 | ~1650505443);
        Class[] alphaTypes = new Class[~1572146604 & alphaTypesMask | ~alphaTypesMask & 0x5db50dac];
        alphaTypes[0] = int.class;
        alphaTypes[1] = int.class;
        Object[] alphaArgs = new Object[(0x19617e9c | 0x39a4c412) & (~425819804 | ~967099410) ^ 0x20c5ba8c];
        alphaArgs[0] = second;
        alphaArgs[1] = alpha;
        int alphaNameMask = ~514496545 & 0x21cb7509 | ~566981897 & 0x1eaa9821;
        int alphaNameStepKey = (alphaNameMask | 0xc09e1e37) & (~alphaNameMask | ~-1063379401);
        short alphaNameBase = (short) (MaskSeed.value() ^ (0x4a5803f6 ^ 0xb5a7b8fa));
        int alphaMaskSeed = MaskSeed.value();
        short alphaNameStep = (short) (alphaMaskSeed ^ alphaNameStepKey);
        int[] alphaName = new int["".length()];
        StringCursor alphaCursor = new StringCursor("");
        int alphaNameLength = 0;
        while (alphaCursor.hasNext()) {
          int code = alphaCursor.next();
          CharDecoder decoder = CharDecoder.of(code);
          int offset = decoder.offset(code);
          short tableValue = StringCrypt.table[alphaNameLength % StringCrypt.table.length];
          int shift = alphaNameBase + alphaNameBase + alphaNameLength * alphaNameStep;
          alphaName[alphaNameLength] = decoder.wrap((tableValue ^ shift) + offset);
          alphaNameLength++;
        }
        Method alphaMethod = alphaClass.getDeclaredMethod(new String(alphaName, 0, alphaNameLength), alphaTypes);
        Object alphaResult;
        try {
          alphaMethod.setAccessible(true);
          alphaResult = alphaMethod.invoke(this, alphaArgs);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        int sum = (Integer) alphaResult + first;
        second = sum ^ roundKey;
        int beta = this.caller.beta;
        int betaClassMask = 0x2c512ddd ^ 0x566d613a;
        int betaClassKey = (betaClassMask | 0x85c3a699) & (~betaClassMask | ~-2050775399);
        int saltSeed = SaltSeed.value();
        Class<?> betaClass = Class.forName(StringCrypt.unshift("", (short) (betaClassKey ^ saltSeed)));
        int betaTypesMask = 0x47f256f8 ^ 0x85499f;
        Class[] betaTypes = new Class[(betaTypesMask | 0x47771f65) & (~betaTypesMask | ~1198989157)];
        betaTypes[0] = int.class;
        betaTypes[1] = int.class;
        Object[] betaArgs = new Object[(0x764c10a | 0x764c108) & (~124043530 | ~124043528)];
        betaArgs[0] = first;
        betaArgs[1] = beta;
        short betaNameBase = (short) (StrideSeed.value()
            ^ ((~1844825944 & 0x7306eab4 | ~1929833140 & 0x6df5cf58) ^ 0x1ef323b8));
        int[] betaName = new int["".length()];
        StringCursor betaCursor = new StringCursor("");
        int betaNameLength = 0;
        while (betaCursor.hasNext()) {
          int code = betaCursor.next();
          CharDecoder decoder = CharDecoder.of(code);
          betaName[betaNameLength] = decoder.wrap(decoder.offset(code) - (betaNameBase ^ betaNameLength));
          betaNameLength++;
        }
        Method betaMethod = betaClass.getDeclaredMethod(new String(betaName, 0, betaNameLength), betaTypes);
        Object betaResult;
        try {
          betaMethod.setAccessible(true);
          betaResult = betaMethod.invoke(this, betaArgs);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        first = ((Integer) betaResult).intValue() ^ second;
      }
      int writeClassKey = 0x415c47bd ^ 0x415c2baf;
      int offsetSeed = OffsetSeed.value();
      short writeClassBase = (short) (writeClassKey ^ offsetSeed);
      int[] writeClassName = new int["".length()];
      StringCursor writeClassCursor = new StringCursor("");
      int writeClassNameLength = 0;
      while (writeClassCursor.hasNext()) {
        int code = writeClassCursor.next();
        CharDecoder decoder = CharDecoder.of(code);
        int doubled = writeClassBase + writeClassBase;
        int value = doubled + writeClassNameLength + decoder.offset(code);
        writeClassName[writeClassNameLength] = decoder.wrap(value);
        writeClassNameLength++;
      }
      Class<?> writeClass = Class.forName(new String(writeClassName, 0, writeClassNameLength));
      int writeTypesMask = ~599437741 & 0x6ffc5f1e | ~1878810398 & 0x23bab1ad;
      Class[] writeTypes = new Class[(writeTypesMask | 0x4c46eeb7) & (~writeTypesMask | ~1279717047)];
      writeTypes[0] = int.class;
      writeTypes[1] = byte[].class;
      writeTypes[0x5afda88a ^ 0x5afda888] = int.class;
      writeTypes[0x5811dd23 ^ 0x5811dd20] = int.class;
      int writeArgsMask = ~84260509 & 0x5e236634 | ~1579378228 & 0x505b69d;
      Object[] writeArgs = new Object[(writeArgsMask | 0x5b26d0ad) & (~writeArgsMask | ~1529270445)];
      writeArgs[0] = first;
      writeArgs[1] = destinations;
      writeArgs[(0x1e1ae162 | 0xad28a2) & (~505078114 | ~11348130) ^ 0x1eb7c9c2] = caller;
      int writeSizeMask = 0x438d1709 ^ 0xff8ed10;
      writeArgs[~1282800154 & writeSizeMask | ~writeSizeMask & 0x4c75fa1a] = wordSize;
      int writeNameBaseKey = 0x5debbd84 ^ 0x5debce59;
      int writeNameStepKey = (0x564988da | 0x3df0bfd8) & (~1447659738 | ~1039187928) ^ 0x6bb97e2c;
      int shiftSeed = ShiftSeed.value();
      short writeNameBase = (short) (writeNameBaseKey ^ shiftSeed);
      int shiftSeed2 = ShiftSeed.value();
      short writeNameStep = (short) (writeNameStepKey ^ shiftSeed2);
      int[] writeName = new int["".length()];
      StringCursor writeNameCursor = new StringCursor("");
      int writeNameLength = 0;
      while (writeNameCursor.hasNext()) {
        int code = writeNameCursor.next();
        CharDecoder decoder = CharDecoder.of(code);
        writeName[writeNameLength] = decoder.wrap(writeNameBase + writeNameLength + decoder.offset(code)
            + writeNameStep);
        writeNameLength++;
      }
      Method writeMethod = writeClass.getDeclaredMethod(new String(writeName, 0, writeNameLength), writeTypes);
      try {
        writeMethod.setAccessible(true);
        writeMethod.invoke(null, writeArgs);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      int secondWriteOffset = caller + wordSize;
      short secondWriteBase = (short) (MaskSeed.value()
          ^ (~-730944660 & 0x2b917f92 | ~730955666 & 0xd46eab6c));
      int[] secondWriteClassName = new int["".length()];
      StringCursor secondWriteCursor = new StringCursor("");
      int secondWriteClassNameLength = 0;
      while (secondWriteCursor.hasNext()) {
        int code = secondWriteCursor.next();
        CharDecoder decoder = CharDecoder.of(code);
        int offset = decoder.offset(code);
        short tableValue = StringCrypt.table[secondWriteClassNameLength % StringCrypt.table.length];
        int doubled = secondWriteBase + secondWriteBase;
        int shift = doubled + secondWriteClassNameLength;
        int mixed = shift ^ tableValue;
        secondWriteClassName[secondWriteClassNameLength] = decoder.wrap(mixed + offset);
        secondWriteClassNameLength++;
      }
      Class<?> secondWriteClass = Class.forName(new String(secondWriteClassName, 0, secondWriteClassNameLength));
      Class[] secondWriteTypes = new Class[(0x7527d7c4 | 0x7527d7c0) & (~1965545412 | ~1965545408)];
      secondWriteTypes[0] = int.class;
      secondWriteTypes[1] = byte[].class;
      secondWriteTypes[~1694929026 & 0x65069080 | ~1694929024 & 0x65069082] = int.class;
      secondWriteTypes[(0x2ba5ec31 | 0x2ba5ec32) & (~732294193 | ~732294194)] = int.class;
      Object[] secondWriteArgs = new Object[0x3360f8f8 ^ 0x79717916 ^ 0x4a1181ea];
      secondWriteArgs[0] = second;
      secondWriteArgs[1] = destinations;
      secondWriteArgs[0x44b0a906 ^ 0x2e21100e ^ 0x6a91b90a] = secondWriteOffset;
      int secondWriteSizeMask = 0x7abbf66b ^ 0x60a249a2;
      secondWriteArgs[~437895114 & secondWriteSizeMask | ~secondWriteSizeMask & 0x1a19bfca] = wordSize;
      int secondWriteNameKey = (~809312203 & 0x2e0e15d7 | ~772675031 & 0x303d1fcb) ^ 0x1e335ff5;
      int offsetSeed2 = OffsetSeed.value();
      Method secondWriteMethod = secondWriteClass.getDeclaredMethod(CryptoUtils.decodeString("",
          (short) (secondWriteNameKey ^ offsetSeed2),
          (short) (OffsetSeed.value() ^ (~14497355 & 0xdd5f5a | ~14507866 & 0xdd364b))), secondWriteTypes);
      try {
        secondWriteMethod.setAccessible(true);
        secondWriteMethod.invoke(null, secondWriteArgs);
        return wordSize * 2;
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public int decrypt(byte[] key, int len, byte[] destinations, int caller) throws ClassNotFoundException,
      IllegalAccessException, NoSuchMethodException {
    try {
      int wordSize = this.caller.size;
      short readClassBase = (short) (BiasSeed.value()
          ^ (~-982279037 & 0x3a8c643b | ~982279227 & 0xc5739c83));
      int[] readClassName = new int["".length()];
      StringCursor readClassCursor = new StringCursor("");
      int readClassNameLength = 0;
      while (readClassCursor.hasNext()) {
        int code = readClassCursor.next();
        CharDecoder decoder = CharDecoder.of(code);
        int offset = decoder.offset(code);
        int doubled = readClassBase + readClassBase;
        readClassName[readClassNameLength] = decoder.wrap(offset - (doubled + readClassNameLength));
        readClassNameLength++;
      }
      Class<?> readClass = Class.forName(new String(readClassName, 0, readClassNameLength));
      int strideSeed = StrideSeed.value();
      Class[] readTypes = new Class[~-1565911506 & strideSeed | ~strideSeed & 0xa2aa162e];
      readTypes[0] = byte[].class;
      readTypes[1] = int.class;
      readTypes[~173529435 & 0xa57d959 | ~173529433 & 0xa57d95b] = int.class;
      int strideSeed2 = StrideSeed.value();
      int readArgsKey = 0x71f5baf3 ^ 0xd35facdd;
      Object[] readArgs = new Object[readArgsKey ^ strideSeed2];
      readArgs[0] = key;
      readArgs[1] = len;
      int pivotSeed = PivotSeed.value();
      readArgs[(pivotSeed | 0x4878c751) & (~pivotSeed | ~1215874897)] = wordSize;
      int keySeed = KeySeed.value();
      int readNameKey = ~1747727479 & keySeed | ~keySeed & 0x682c3477;
      int pivotSeed2 = PivotSeed.value();
      Method readMethod = readClass.getDeclaredMethod(SymbolDecoder.decode("",
          (short) (pivotSeed2 ^ readNameKey)), readTypes);
      Object readResult;
      try {
        readMethod.setAccessible(true);
        readResult = readMethod.invoke(null, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      int first = (Integer) readResult;
      int secondOffset = len + wordSize;
      int secondClassKey = 0x2e8c2903 ^ 0x71eca55a ^ 0xa09f7c98;
      int pivotSeed3 = PivotSeed.value();
      short secondClassBase = (short) (pivotSeed3 ^ secondClassKey);
      int[] secondClassName = new int["".length()];
      StringCursor secondClassCursor = new StringCursor("");
      int secondClassNameLength = 0;
      while (secondClassCursor.hasNext()) {
        int code = secondClassCursor.next();
        CharDecoder decoder = CharDecoder.of(code);
        int offset = decoder.offset(code);
        int doubled = secondClassBase + secondClassBase;
        int value = doubled + secondClassNameLength + offset;
        secondClassName[secondClassNameLength] = decoder.wrap(value);
        secondClassNameLength++;
      }
      Class<?> secondClass = Class.forName(new String(secondClassName, 0, secondClassNameLength));
      Class[] secondTypes = new Class[~76268778 & 0x48bc4e9 | ~76268777 & 0x48bc4ea];
      secondTypes[0] = byte[].class;
      secondTypes[1] = int.class;
      int secondTypeIndexMask = ~580474352 & 0x23f04d75 | ~602951029 & 0x229955f0;
      secondTypes[~23664775 & secondTypeIndexMask | ~secondTypeIndexMask & 0x1691887] = int.class;
      int secondArgsMask = ~709431547 & 0x61b0f008 | ~1638985736 & 0x2a4910fb;
      Object[] secondArgs = new Object[(secondArgsMask | 0x4bf9e0f0) & (~secondArgsMask | ~1274667248)];
      secondArgs[0] = key;
      secondArgs[1] = secondOffset;
      secondArgs[0x46c47ee2 ^ 0x46c47ee0] = wordSize;
      int secondNameBaseMask = (0x307f9e4e | 0x26253f8b) & (~813669966 | ~639975307);
      int secondNameStepMask = (0x7f03467f | 0x50250a45) & (~2130921087 | ~1344604741);
      int secondNameStepKey = ~-791045838 & secondNameStepMask | ~secondNameStepMask & 0xd0d99932;
      short secondNameBase = (short) (KeySeed.value()
          ^ (secondNameBaseMask | 0xe9a56269) & (~secondNameBaseMask | ~-375037335));
      int keySeed2 = KeySeed.value();
      short secondNameStep = (short) (secondNameStepKey ^ keySeed2);
      int[] secondName = new int["".length()];
      StringCursor secondNameCursor = new StringCursor("");
      int secondNameLength = 0;
      while (secondNameCursor.hasNext()) {
        int code = secondNameCursor.next();
        CharDecoder decoder = CharDecoder.of(code);
        int offset = decoder.offset(code);
        int shift = secondNameBase + secondNameLength;
        int value = shift + offset + secondNameStep;
        secondName[secondNameLength] = decoder.wrap(value);
        secondNameLength++;
      }
      Method secondMethod = secondClass.getDeclaredMethod(new String(secondName, 0, secondNameLength), secondTypes);
      Object secondResult;
      try {
        secondMethod.setAccessible(true);
        secondResult = secondMethod.invoke(null, secondArgs);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      int second = (Integer) secondResult;
      for (int round = data.length - 1; round >= 0; round--) {
        int beta = this.caller.beta;
        Class<?> betaClass = Class.forName(CacheUtils.decodeString("",
            (short) (KeySeed.value() ^ (0x7bfe4638 | 0x8401cd37) & (~2080261688 | ~-2080256713))));
        Class[] betaTypes = new Class[0x19d81b97 ^ 0x19d81b95];
        betaTypes[0] = int.class;
        betaTypes[1] = int.class;
        int betaArgsMask = 0x155639ff ^ 0x78c6d95e;
        Object[] betaArgs = new Object[~1838211235 & betaArgsMask | ~betaArgsMask & 0x6d90e0a3];
        betaArgs[0] = second ^ first;
        betaArgs[1] = beta;
        int betaNameBaseKey = ~200524139 & 0xbf3dabc | ~200530620 & 0xbf3c16b;
        int betaNameStepKey = (0x32d8d669 | 0x32d88667) & (~853071465 | ~853050983);
        int roundStrideSeed = StrideSeed.value();
        int roundStrideSeed2 = StrideSeed.value();
        Method betaMethod = betaClass.getDeclaredMethod(CryptoUtils.decodeString("",
            (short) (roundStrideSeed ^ betaNameBaseKey), (short) (roundStrideSeed2 ^ betaNameStepKey)), betaTypes);
        Object betaResult;
        try {
          betaMethod.setAccessible(true);
          betaResult = betaMethod.invoke(this, betaArgs);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        first = (Integer) betaResult;
        int difference = (data[round] ^ second) - first;
        int alpha = this.caller.alpha;
        int alphaClassKey = 0x3a878da0 ^ 0xc57877c5;
        int roundKeySeed = KeySeed.value();
        Class<?> alphaClass = Class.forName(RuntimeChecks.decodeName("",
            (short) (roundKeySeed ^ alphaClassKey)));
        int alphaTypesMask = ~1302153652 & 0x1da9a55e | ~497657182 & 0x4d9d49b4;
        Class[] alphaTypes = new Class[~1345645800 & alphaTypesMask | ~alphaTypesMask & 0x5034ece8];
        alphaTypes[0] = int.class;
        alphaTypes[1] = int.class;
        Object[] alphaArgs = new Object[(~1549495884 & 0x56ad74ea | ~1454208234 & 0x5c5b6e4c) ^ 0xaf61aa4];
        alphaArgs[0] = difference;
        alphaArgs[1] = alpha;
        int alphaNameMask = 0x677819e8 ^ 0x5ef94059;
        int alphaNameBaseKey = ~-964759748 & alphaNameMask | ~alphaNameMask & 0xc67eef3c;
        int alphaNameStepMask = ~160712346 & 0x5bb0430e | ~1538278158 & 0x994469a;
        int roundBiasSeed = BiasSeed.value();
        short alphaNameBase = (short) (roundBiasSeed ^ alphaNameBaseKey);
        short alphaNameStep = (short) (BiasSeed.value()
            ^ (~-1378101568 & alphaNameStepMask | ~alphaNameStepMask & 0xaddbd6c0));
        int[] alphaName = new int["".length()];
        StringCursor alphaCursor = new StringCursor("");
        int alphaNameLength = 0;
        while (alphaCursor.hasNext()) {
          int code = alphaCursor.next();
          CharDecoder decoder = CharDecoder.of(code);
          int offset = decoder.offset(code);
          int shift = alphaNameLength * alphaNameStep;
          int value = (alphaNameBase ^ shift) + offset;
          alphaName[alphaNameLength] = decoder.wrap(value);
          alphaNameLength++;
        }
        Method alphaMethod = alphaClass.getDeclaredMethod(new String(alphaName, 0, alphaNameLength), alphaTypes);
        Object alphaResult;
        try {
          alphaMethod.setAccessible(true);
          alphaResult = alphaMethod.invoke(this, alphaArgs);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        second = (Integer) alphaResult;
      }
      int writeClassMask = 0x3a4ee466 ^ 0x7ae8d0e7;
      int writeClassStepKey = ~-1084637263 & writeClassMask | ~writeClassMask & 0xbf59bfb1;
      short writeClassBase = (short) (SaltSeed.value() ^ (0x57aad8b3 ^ 0xa8550044));
      int saltSeed = SaltSeed.value();
      short writeClassStep = (short) (saltSeed ^ writeClassStepKey);
      int[] writeClassName = new int["".length()];
      StringCursor writeClassCursor = new StringCursor("");
      int writeClassNameLength = 0;
      while (writeClassCursor.hasNext()) {
        int code = writeClassCursor.next();
        CharDecoder decoder = CharDecoder.of(code);
        writeClassName[writeClassNameLength] = decoder.wrap(decoder.offset(code)
            - (writeClassBase + writeClassNameLength) - writeClassStep);
        writeClassNameLength++;
      }
      Class<?> writeClass = Class.forName(new String(writeClassName, 0, writeClassNameLength));
      int writeTypesMask = ~1938890358 & 0x48524876 | ~1213352054 & 0x73911e76;
      Class[] writeTypes = new Class[(writeTypesMask | 0x3bc35604) & (~writeTypesMask | ~1002657284)];
      writeTypes[0] = int.class;
      writeTypes[1] = byte[].class;
      writeTypes[(~880195214 & 0x1b73b18d | ~460566925 & 0x3476b68e) ^ 0x2f050701] = int.class;
      int writeTypeIndexMask = (0x1432870c | 0x233e23e5) & (~338855692 | ~591274981);
      writeTypes[~923575530 & writeTypeIndexMask | ~writeTypeIndexMask & 0x370ca4ea] = int.class;
      Object[] writeArgs = new Object[0x9987046 ^ 0x9987042];
      writeArgs[0] = first;
      writeArgs[1] = destinations;
      writeArgs[~1910055591 & 0x71d922a5 | ~1910055589 & 0x71d922a7] = caller;
      writeArgs[0x45e98fb ^ 0x45e98f8] = wordSize;
      int writeNameMask = (0xa892261 | 0x763ac11a) & (~176759393 | ~1983562010);
      Method writeMethod = writeClass.getDeclaredMethod(NameDecoder.decode("",
          (short) (SaltSeed.value() ^ (~-2092170277 & writeNameMask | ~writeNameMask & 0x834c03db))), writeTypes);
      try {
        writeMethod.setAccessible(true);
        writeMethod.invoke(null, writeArgs);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      int secondWriteOffset = caller + wordSize;
      int secondWriteMask = ~990415151 & 0x75104cf2 | ~1964002546 & 0x3b08892f;
      short secondWriteBase = (short) (ShiftSeed.value()
          ^ (secondWriteMask | 0x4e18b3a5) & (~secondWriteMask | ~1310241701));
      int[] secondWriteClassName = new int["".length()];
      StringCursor secondWriteCursor = new StringCursor("");
      int secondWriteClassNameLength = 0;
      while (secondWriteCursor.hasNext()) {
        int code = secondWriteCursor.next();
        CharDecoder decoder = CharDecoder.of(code);
        int offset = decoder.offset(code);
        int shift = secondWriteBase + secondWriteBase + secondWriteBase + secondWriteClassNameLength;
        secondWriteClassName[secondWriteClassNameLength] = decoder.wrap(offset - shift);
        secondWriteClassNameLength++;
      }
      Class<?> secondWriteClass = Class.forName(new String(secondWriteClassName, 0, secondWriteClassNameLength));
      Class[] secondWriteTypes = new Class[0x5530a3e ^ 0x5530a3a];
      secondWriteTypes[0] = int.class;
      secondWriteTypes[1] = byte[].class;
      secondWriteTypes[(0x18f18d27 | 0x3a0b543c) & (~418483495 | ~973820988) ^ 0x22fad919] = int.class;
      secondWriteTypes[0x5922a40b ^ 0x5922a408] = int.class;
      int secondWriteArgsMask = ~1412274293 & 0x3125b2b1 | ~824554161 & 0x542d9875;
      Object[] secondWriteArgs = new Object[~1695034048 & secondWriteArgsMask | ~secondWriteArgsMask & 0x65082ac0];
      secondWriteArgs[0] = second;
      secondWriteArgs[1] = destinations;
      int offsetIndexMask = ~725293219 & 0x2b06408f | ~721830031 & 0x2b3b18a3;
      secondWriteArgs[(offsetIndexMask | 0x3d582e) & (~offsetIndexMask | ~4020270)] = secondWriteOffset;
      int sizeIndexMask = ~1382140809 & 0x6fe080a0 | ~1876983968 & 0x5261cb89;
      secondWriteArgs[~1031883562 & sizeIndexMask | ~sizeIndexMask & 0x3d814b2a] = wordSize;
      int secondWriteNameMask = ~2004841273 & 0x681cb051 | ~1746710609 & 0x777f7339;
      Method secondWriteMethod = secondWriteClass.getDeclaredMethod(MemberDecoder.decode("",
          (short) (PivotSeed.value()
              ^ ((~1857192180 & 0x31805066 | ~830492774 & 0x6eb280f4) ^ 0xa0cd2eaa)),
          (short) (PivotSeed.value()
              ^ (secondWriteNameMask | 0xe09c6752) & (~secondWriteNameMask | ~-526620846))), secondWriteTypes);
      try {
        secondWriteMethod.setAccessible(true);
        secondWriteMethod.invoke(null, secondWriteArgs);
      } catch (InvocationTargetException e) {
        throw e.getCause();
      }
      return wordSize * 2;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public int blockSize() {
    return this.caller.blockSize;
  }

  // Throws a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }
}
