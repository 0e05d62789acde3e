package app.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppInfoLoader {

   public static ApplicationInfo loadApplicationInfo() {
      try {
         ApplicationInfo info = null;
         int seedMask = ~898218824 & 0x4d1367a9 | ~1293117353 & 0x3589bb48;
         int classMask = (seedMask | 0x87654c60) & (~seedMask | ~-2023404448);
         int pcgValue = PcgRandom.nextValue();
         int offsetMask = (0x998d104 | 0xbe1fe690) & (~161009924 | ~-1105205616);
         int seededValue = SeededRandom.nextValue();
         Class<?> ownerClass = Class.forName(ReflectionUtils2.decodeClassName("", (short) ((seededValue | classMask) & (~seededValue | ~classMask)),
               (short) (SeededRandom.nextValue() ^ (~offsetMask & pcgValue | ~pcgValue & offsetMask))));
         Class[] contextTypes = new Class[0];
         Object[] contextArgs = new Object[0];
         Method contextGetter = ownerClass.getDeclaredMethod(StringDecoder.decode("",
               (short) (SeedSource.nextValue() ^ (~1511798035 & 0x5a1c0870 | ~1511786608 & 0x5a1c3513))), contextTypes);
         Object contextResult;
         try {
            contextGetter.setAccessible(true);
            contextResult = contextGetter.invoke(null, contextArgs);
         } catch (InvocationTargetException ex) {
            throw ex.getCause();
         }
         Context context = (Context) contextResult;
         int contextClassMask = ~-1727808979 & 0x66fc7317 | ~1727820567 & 0x9903ba2d;
         int partialMask = 0x32c9eb5f ^ 0x2b2e3912;
         int contextClassOffset = ~-434610109 & partialMask | ~partialMask & 0xe6186043;
         int cryptoValue = CryptoUtils.nextValue();
         int cryptoOffset = CryptoUtils.nextValue();
         Class<?> contextClass = Class.forName(TextDecoder.decode("",
               (short) (~contextClassMask & cryptoValue | ~cryptoValue & contextClassMask),
               (short) ((cryptoOffset | contextClassOffset) & (~cryptoOffset | ~contextClassOffset))));
         Class[] managerTypes = new Class[0];
         Object[] managerArgs = new Object[0];
         int managerMask = (0x565eeef1 | 0x565e8a66) & (~1449062129 | ~1449036390);
         int seedsValue = Seeds.nextValue();
         short managerKey = (short) (~managerMask & seedsValue | ~seedsValue & managerMask);
         int[] managerCodes = new int["".length()];
         StringCursor managerCursor = new StringCursor("");
         int managerLength = 0;
         while (managerCursor.hasNext()) {
            int code = managerCursor.next();
            CharDecoder decoder = CharDecoder.of(code);
            int addend = decoder.toValue(code);
            int sum = managerKey + managerKey + managerKey + managerLength;
            // adds addend to sum with carries instead of the + operator
            while (addend != 0) {
               int partial = sum ^ addend;
               addend = (sum & addend) << 1;
               sum = partial;
            }
            managerCodes[managerLength] = decoder.fromValue(sum);
            managerLength++;
         }
         Method managerGetter = contextClass.getMethod(new String(managerCodes, 0, managerLength), managerTypes);
         Object managerResult;
         try {
            managerGetter.setAccessible(true);
            managerResult = managerGetter.invoke(context, managerArgs);
         } catch (InvocationTargetException ex) {
            throw ex.getCause();
         }
         PackageManager manager = (PackageManager) managerResult;
         short nameClassKey = (short) (SeedGenerator.nextValue() ^ ((~639315501 & 0xfab4c09 | ~262884361 & 0x261b2e2d) ^ 0xd64ff57a));
         short nameClassStep = (short) (SeedGenerator.nextValue() ^ (0x58bd8fae ^ 0xa7426342));
         int[] nameClassCodes = new int["".length()];
         StringCursor nameClassCursor = new StringCursor("");
         int nameClassLength = 0;
         while (nameClassCursor.hasNext()) {
            int code = nameClassCursor.next();
            CharDecoder decoder = CharDecoder.of(code);
            int value = decoder.toValue(code);
            int step = nameClassLength * nameClassStep;
            nameClassCodes[nameClassLength] = decoder.fromValue(((step | nameClassKey) & (~step | ~nameClassKey)) + value);
            nameClassLength++;
         }
         Class<?> nameClass = Class.forName(new String(nameClassCodes, 0, nameClassLength));
         Class[] nameTypes = new Class[0];
         Object[] nameArgs = new Object[0];
         int nameMask = (0x3564ceca | 0x5a141901) & (~895798986 | ~1511266561) ^ 0x6f70d6d1;
         int nameOffset = (0x67c3ca35 | 0x67c382e2) & (~1740884533 | ~1740866274);
         int seedsKey = Seeds.nextValue();
         int seedsOffset = Seeds.nextValue();
         Method nameGetter = nameClass.getMethod(StringDecrypter.decrypt("", (short) ((seedsKey | nameMask) & (~seedsKey | ~nameMask)),
               (short) ((seedsOffset | nameOffset) & (~seedsOffset | ~nameOffset))), nameTypes);
         Object nameResult;
         try {
            nameGetter.setAccessible(true);
            nameResult = nameGetter.invoke(context, nameArgs);
         } catch (InvocationTargetException ex) {
            throw ex.getCause();
         }
         String packageName = (String) nameResult;
         int managerClassMask = (0x71971e8c | 0x8e68a0d0) & (~1905729164 | ~-1905745712);
         int pcgKey = PcgRandom.nextValue();
         String managerClassName = StringDecryptorUtils.decrypt("",
               (short) ((pcgKey | managerClassMask) & (~pcgKey | ~managerClassMask)));
         Class managerClass;
         Class[] infoTypes;
         PackageManager.NameNotFoundException e;
         try {
            if (false) {
               throw (PackageManager.NameNotFoundException) null;
            }
            managerClass = Class.forName(managerClassName);
            infoTypes = new Class[(0x20d583ba | 0x20d583b8) & (~550863802 | ~550863800)];
         } catch (PackageManager.NameNotFoundException notFound) {
            e = notFound;
            return info;
         }
         int stringMask = 0x68510316 ^ 0x7fb298c3;
         String stringClassName = StringCrypt.decodeName("",
               (short) (CryptoUtils.nextValue() ^ (~-400814344 & stringMask | ~stringMask & 0xe81c0ef8)));
         Object[] infoArgs;
         try {
            if (false) {
               throw (PackageManager.NameNotFoundException) null;
            }
            infoTypes[0] = Class.forName(stringClassName);
            infoTypes[1] = int.class;
            infoArgs = new Object[(0x6c82284 | 0x53a99a86) & (~113779332 | ~1403624070) ^ 0x5561b800];
            infoArgs[0] = packageName;
            infoArgs[1] = 128;
         } catch (PackageManager.NameNotFoundException notFound) {
            e = notFound;
            return info;
         }
         int infoMask = (0xb561dce | 0xb56051e) & (~190193102 | ~190186782);
         int sourceValue = SeedSource.nextValue();
         short infoKey = (short) (~infoMask & sourceValue | ~sourceValue & infoMask);
         short infoStep = (short) (SeedSource.nextValue() ^ (0x1daec72e | 0x1daebcd0) & (~497993518 | ~497990864));
         int[] infoCodes = new int["".length()];
         StringCursor infoCursor = new StringCursor("");
         int infoLength = 0;
         while (infoCursor.hasNext()) {
            int code = infoCursor.next();
            CharDecoder decoder = CharDecoder.of(code);
            int value = decoder.toValue(code);
            int step = infoLength * infoStep;
            infoCodes[infoLength] = decoder.fromValue(value - ((step | infoKey) & (~step | ~infoKey)));
            infoLength++;
         }
         String infoMethodName = new String(infoCodes, 0, infoLength);
         try {
            Method infoGetter = managerClass.getMethod(infoMethodName, infoTypes);
            Object infoResult;
            try {
               infoGetter.setAccessible(true);
               infoResult = infoGetter.invoke(manager, infoArgs);
            } catch (InvocationTargetException ex) {
               throw ex.getCause();
            }
            return (ApplicationInfo) infoResult;
         } catch (PackageManager.NameNotFoundException notFound) {
            e = notFound;
         }
         return info;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static List<String> loadNames() throws Throwable {
      int pcgValue = PcgRandom.nextValue();
      Class<?> ownerClass = Class.forName(StringDecrypter.decrypt("",
            (short) (PcgRandom.nextValue() ^ (pcgValue | 0xb78732f2) & (~pcgValue | ~-1215876366))));
      Class[] contextTypes = new Class[0];
      Object[] contextArgs = new Object[0];
      int partialMask = ~149885126 & 0x69fb2ce2 | ~1778068706 & 0x8ef10c6;
      int contextMask = ~1628707172 & partialMask | ~partialMask & 0x61141964;
      int contextStepMask = (0x11c5a8d7 | 0x11c5f96f) & (~298166487 | ~298187119);
      int seedsValue = Seeds.nextValue();
      short contextKey = (short) ((seedsValue | contextMask) & (~seedsValue | ~contextMask));
      int seedsStepValue = Seeds.nextValue();
      short contextStep = (short) ((seedsStepValue | contextStepMask) & (~seedsStepValue | ~contextStepMask));
      int[] contextCodes = new int["".length()];
      StringCursor contextCursor = new StringCursor("");
      int contextLength = 0;
      while (contextCursor.hasNext()) {
         int code = contextCursor.next();
         CharDecoder decoder = CharDecoder.of(code);
         int value = decoder.toValue(code);
         int shift = contextLength * contextStep ^ contextKey;
         contextCodes[contextLength] = decoder.fromValue((shift & value) + (shift | value));
         contextLength++;
      }
      Method contextGetter = ownerClass.getDeclaredMethod(new String(contextCodes, 0, contextLength), contextTypes);
      Object contextResult;
      try {
         contextGetter.setAccessible(true);
         contextResult = contextGetter.invoke(null, contextArgs);
      } catch (InvocationTargetException ex) {
         throw ex.getCause();
      }
      Context context = (Context) contextResult;
      int classPartialMask = (0x611f8c5f | 0x7e21e2d) & (~1629457503 | ~132259373);
      int classMask = (classPartialMask | 0x66fda2cb) & (~classPartialMask | ~1727898315);
      short classKey = (short) (Seeds.nextValue() ^ (~1929829952 & 0x7306f31f | ~1929835295 & 0x7306de40));
      int seedsClassValue = Seeds.nextValue();
      short classOffset = (short) (~classMask & seedsClassValue | ~seedsClassValue & classMask);
      int[] classCodes = new int["".length()];
      StringCursor classCursor = new StringCursor("");
      int classLength = 0;
      while (classCursor.hasNext()) {
         int code = classCursor.next();
         CharDecoder decoder = CharDecoder.of(code);
         classCodes[classLength] = decoder.fromValue(decoder.toValue(code) - (classKey + classLength) - classOffset);
         classLength++;
      }
      Class<?> contextClass = Class.forName(new String(classCodes, 0, classLength));
      Class[] nameTypes = new Class[0];
      Object[] nameArgs = new Object[0];
      int nameMask = (0x6a7b973a | 0x3b7da36) & (~1786484538 | ~62380598) ^ 0x9633e376;
      int pcgNameValue = PcgRandom.nextValue();
      short nameKey = (short) ((pcgNameValue | nameMask) & (~pcgNameValue | ~nameMask));
      int[] nameCodes = new int["".length()];
      StringCursor nameCursor = new StringCursor("");
      int nameLength = 0;
      while (nameCursor.hasNext()) {
         int code = nameCursor.next();
         CharDecoder decoder = CharDecoder.of(code);
         nameCodes[nameLength] = decoder.fromValue((nameKey & nameLength) + (nameKey | nameLength) + decoder.toValue(code));
         nameLength++;
      }
      Method nameGetter = contextClass.getMethod(new String(nameCodes, 0, nameLength), nameTypes);
      Object nameResult;
      try {
         nameGetter.setAccessible(true);
         nameResult = nameGetter.invoke(context, nameArgs);
      } catch (InvocationTargetException ex) {
         throw ex.getCause();
      }
      String packageName = (String) nameResult;
      int appOwnerMask = ~-1322363141 & 0x4ed1bdaa | ~1322368426 & 0xb12e56fb;
      int cryptoValue = CryptoUtils.nextValue();
      Class<?> appOwnerClass = Class.forName(StringCrypt.decodeName("", (short) ((cryptoValue | appOwnerMask) & (~cryptoValue | ~appOwnerMask))));
      Class[] appContextTypes = new Class[0];
      Object[] appContextArgs = new Object[0];
      int appContextMask = ~2088435801 & 0x484c5fd1 | ~1212964817 & 0x7c7b0059;
      Method appContextGetter = appOwnerClass.getDeclaredMethod(TextCipher.decode("",
            (short) (PcgRandom.nextValue() ^ (~-1599835143 & 0x5f5bff32 | ~1599864626 & 0xa0a473f9)),
            (short) (PcgRandom.nextValue() ^ (~-876034217 & appContextMask | ~appContextMask & 0xcbc8c757))), appContextTypes);
      Object appContextResult;
      try {
         appContextGetter.setAccessible(true);
         appContextResult = appContextGetter.invoke(null, appContextArgs);
      } catch (InvocationTargetException ex) {
         throw ex.getCause();
      }
      Context appContext = (Context) appContextResult;
      int appClassPartial = ~284181581 & 0x1dc40820 | ~499386400 & 0x10f0444d;
      int appClassMask = ~-221542547 & appClassPartial | ~appClassPartial & 0xf2cb876d;
      int appStepPartial = ~1636558380 & 0x22a0ddf7 | ~580967927 & 0x618be62c;
      int appStepMask = ~-1126896095 & appStepPartial | ~appStepPartial & 0xbcd4ee21;
      int seededValue = SeededRandom.nextValue();
      short appClassKey = (short) (~appClassMask & seededValue | ~seededValue & appClassMask);
      int seededStepValue = SeededRandom.nextValue();
      short appClassOffset = (short) ((seededStepValue | appStepMask) & (~seededStepValue | ~appStepMask));
      int[] appClassCodes = new int["".length()];
      StringCursor appClassCursor = new StringCursor("");
      int appClassLength = 0;
      while (appClassCursor.hasNext()) {
         int code = appClassCursor.next();
         CharDecoder decoder = CharDecoder.of(code);
         int sum = decoder.toValue(code) - (appClassKey + appClassLength);
         int addend = appClassOffset;
         // adds addend to sum with carries instead of the + operator
         while (addend != 0) {
            int partial = sum ^ addend;
            addend = (sum & addend) << 1;
            sum = partial;
         }
         appClassCodes[appClassLength] = decoder.fromValue(sum);
         // increments the length with carries instead of the + operator
         int carry = 1;
         while (carry != 0) {
            int partial = appClassLength ^ carry;
            carry = (appClassLength & carry) << 1;
            appClassLength = partial;
         }
      }
      Class<?> appContextClass = Class.forName(new String(appClassCodes, 0, appClassLength));
      Class[] managerTypes = new Class[0];
      Object[] managerArgs = new Object[0];
      Method managerGetter = appContextClass.getMethod(StringCrypt.decode("",
            (short) (SeedGenerator.nextValue() ^ ((~1448466685 & 0x41a70904 | ~1101465860 & 0x5655d8fd) ^ 0xe80d340b))),
            managerTypes);
      Object managerResult;
      try {
         managerGetter.setAccessible(true);
         managerResult = managerGetter.invoke(appContext, managerArgs);
      } catch (InvocationTargetException ex) {
         throw ex.getCause();
      }
      PackageManager manager = (PackageManager) managerResult;
      List<String> list = new ArrayList<>();
      int managerPartial = (0x27fafa7b | 0x79fd58f9) & (~670759547 | ~2046646521);
      int managerMask = ~-1577565145 & managerPartial | ~managerPartial & 0xa1f84427;
      int pcgManagerValue = PcgRandom.nextValue();
      String managerClassName = NameCipher.decode("",
            (short) (~managerMask & pcgManagerValue | ~pcgManagerValue & managerMask));
      Class managerClass;
      Class[] infoTypes;
      Throwable e;
      try {
         managerClass = Class.forName(managerClassName);
         infoTypes = new Class[(0xc0287db | 0xc0287d9) & (~201492443 | ~201492441)];
      } catch (Throwable failure) {
         e = failure;
         return list;
      }
      int stringPartial = ~185597106 & 0x716f0708 | ~1903101704 & 0xb0ffcb2;
      int stringMask = ~-2053174358 & stringPartial | ~stringPartial & 0x859f0baa;
      int generatorValue = SeedGenerator2.nextValue();
      short stringKey = (short) (~stringMask & generatorValue | ~generatorValue & stringMask);
      int[] stringCodes = new int["".length()];
      StringCursor stringCursor = new StringCursor("");
      int stringLength = 0;
      while (stringCursor.hasNext()) {
         int code = stringCursor.next();
         CharDecoder decoder = CharDecoder.of(code);
         int value = decoder.toValue(code);
         short tableKey = StringCrypt.keyTable[stringLength % StringCrypt.keyTable.length];
         int shift = (stringKey & stringLength) + (stringKey | stringLength);
         stringCodes[stringLength] = decoder.fromValue(value - (~shift & tableKey | ~tableKey & shift));
         stringLength = (stringLength & 1) + (stringLength | 1);
      }
      String stringClassName = new String(stringCodes, 0, stringLength);
      Object[] infoArgs;
      try {
         infoTypes[0] = Class.forName(stringClassName);
         infoTypes[1] = int.class;
         infoArgs = new Object[~624501546 & 0x25392328 | ~624501544 & 0x2539232a];
         infoArgs[0] = packageName;
         infoArgs[1] = 0;
      } catch (Throwable failure) {
         e = failure;
         return list;
      }
      int infoMask = 0x33515a91 ^ 0xccaeaeae;
      int infoOffsetMask = (0x2e2bc0e2 | 0xd1d46669) & (~774619362 | ~-774609303);
      int cryptoKeyValue = CryptoUtils.nextValue();
      short infoKey = (short) (~infoMask & cryptoKeyValue | ~cryptoKeyValue & infoMask);
      int cryptoOffsetValue = CryptoUtils.nextValue();
      short infoOffset = (short) (~infoOffsetMask & cryptoOffsetValue | ~cryptoOffsetValue & infoOffsetMask);
      int[] infoCodes = new int["".length()];
      StringCursor infoCursor = new StringCursor("");
      int infoLength = 0;
      while (infoCursor.hasNext()) {
         int code = infoCursor.next();
         CharDecoder decoder = CharDecoder.of(code);
         int value = decoder.toValue(code);
         int shift = infoKey + infoLength;
         infoCodes[infoLength] = decoder.fromValue((shift & value) + (shift | value) - infoOffset);
         infoLength = (infoLength & 1) + (infoLength | 1);
      }
      String infoMethodName = new String(infoCodes, 0, infoLength);
      ApplicationInfo info;
      try {
         Method infoGetter = managerClass.getMethod(infoMethodName, infoTypes);
         Object infoResult;
         try {
            infoGetter.setAccessible(true);
            infoResult = infoGetter.invoke(manager, infoArgs);
         } catch (InvocationTargetException ex) {
            throw ex.getCause();
         }
         info = (ApplicationInfo) infoResult;
      } catch (Throwable failure) {
         e = failure;
         return list;
      }
      int firstClassMask = 0x15348a34 ^ 0x1534f0c5;
      int firstStepMask = (0x2ebb90bd | 0x2ebb99fa) & (~784044221 | ~784046586);
      int sourceValue = SeedSource.nextValue();
      short firstClassKey = (short) ((sourceValue | firstClassMask) & (~sourceValue | ~firstClassMask));
      int sourceStepValue = SeedSource.nextValue();
      short firstClassStep = (short) ((sourceStepValue | firstStepMask) & (~sourceStepValue | ~firstStepMask));
      int[] firstClassCodes = new int["".length()];
      StringCursor firstClassCursor = new StringCursor("");
      int firstClassLength = 0;
      while (firstClassCursor.hasNext()) {
         int code = firstClassCursor.next();
         CharDecoder decoder = CharDecoder.of(code);
         int value = decoder.toValue(code);
         short tableKey = StringCrypt.keyTable[firstClassLength % StringCrypt.keyTable.length];
         int shift = firstClassKey + firstClassKey + firstClassLength * firstClassStep;
         firstClassCodes[firstClassLength] = decoder.fromValue((~shift & tableKey | ~tableKey & shift) + value);
         firstClassLength++;
      }
      String firstClassName = new String(firstClassCodes, 0, firstClassLength);
      int firstFieldMask = ~1443463873 & 0x11ed3c46 | ~300760134 & 0x560982c1;
      short firstFieldKey = (short) (SeededRandom.nextValue() ^ (firstFieldMask | 0xb81b16ea) & (~firstFieldMask | ~-1206184214));
      int[] firstFieldCodes = new int["".length()];
      StringCursor firstFieldCursor = new StringCursor("");
      int firstFieldLength = 0;
      while (firstFieldCursor.hasNext()) {
         int code = firstFieldCursor.next();
         CharDecoder decoder = CharDecoder.of(code);
         int value = decoder.toValue(code);
         int sum = firstFieldKey;
         int addend = firstFieldKey;
         // adds the key and the index to sum with carries instead of the + operator
         while (addend != 0) {
            int partial = sum ^ addend;
            addend = (sum & addend) << 1;
            sum = partial;
         }
         int indexAddend = firstFieldLength;
         while (indexAddend != 0) {
            int partial = sum ^ indexAddend;
            indexAddend = (sum & indexAddend) << 1;
            sum = partial;
         }
         firstFieldCodes[firstFieldLength] = decoder.fromValue(value - sum);
         firstFieldLength = (firstFieldLength & 1) + (firstFieldLength | 1);
      }
      String firstFieldName = new String(firstFieldCodes, 0, firstFieldLength);
      Object stringValue = null;
      try {
         Class<?> infoClass = Class.forName(firstClassName);
         Field field;
         if (1 != 0) {
            field = infoClass.getField(firstFieldName);
         } else {
            field = infoClass.getDeclaredField(firstFieldName);
         }
         field.setAccessible(true);
         stringValue = field.get(info);
      } catch (Throwable ignored) {}
      try {
         list.add((String) stringValue);
      } catch (Throwable failure) {
         e = failure;
         return list;
      }
      int secondPartial = ~1396796864 & 0x5e2ba109 | ~1579917577 & 0x53416dc0;
      int secondClassMask = ~225083528 & secondPartial | ~secondPartial & 0xd6a8088;
      int randomValue = RandomSource2.nextValue();
      short secondClassKey = (short) (~secondClassMask & randomValue | ~randomValue & secondClassMask);
      int[] secondClassCodes = new int["".length()];
      StringCursor secondClassCursor = new StringCursor("");
      int secondClassLength = 0;
      while (secondClassCursor.hasNext()) {
         int code = secondClassCursor.next();
         CharDecoder decoder = CharDecoder.of(code);
         secondClassCodes[secondClassLength] = decoder.fromValue(decoder.toValue(code)
               - ((secondClassKey | secondClassLength) & (~secondClassKey | ~secondClassLength)));
         secondClassLength = (secondClassLength & 1) + (secondClassLength | 1);
      }
      String secondClassName = new String(secondClassCodes, 0, secondClassLength);
      int secondFieldMask = (0x3d1a75fb | 0xc2e5be3e) & (~1025144315 | ~-1025130946);
      int cryptoFieldValue = CryptoUtils.nextValue();
      String secondFieldName = StringDecryptorUtils.decode("",
            (short) (~secondFieldMask & cryptoFieldValue | ~cryptoFieldValue & secondFieldMask));
      Object arrayValue = null;
      try {
         Class<?> infoClass = Class.forName(secondClassName);
         Field field;
         if (1 != 0) {
            field = infoClass.getField(secondFieldName);
         } else {
            field = infoClass.getDeclaredField(secondFieldName);
         }
         field.setAccessible(true);
         arrayValue = field.get(info);
      } catch (Throwable ignored) {}
      try {
         list.addAll(Arrays.asList((String[]) arrayValue));
         return list;
      } catch (Throwable failure) {
         e = failure;
      }
      return list;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
