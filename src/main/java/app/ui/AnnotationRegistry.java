package app.ui;

import java.lang.annotation.Annotation;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.TreeMap;

public class AnnotationRegistry {
	public static Map<String, String> registry;

	// Invokes a reflectively located static method and stores the returned table in a static field
	static {
		try {
			int i = (0x651b04b2 | 0x58138ab5) & (~1696269490 | ~1477675701) ^ 0x3d08a1e9;
			int l = SeedSource.next() ^ 0xe285a9e1;
			int m = SlotStore.next();
			short s0 = (short) ((m | i) & (~m | ~i));
			int i1 = SlotStore.next();
			short s1 = (short) (~l & i1 | ~i1 & l);
			int[] cArr = new int["".length()];
			StringCursor it = new StringCursor("");
			int i2 = 0;
			while (it.hasNext()) {
				int codePoint = it.nextCodePoint();
				CharDecoder decrypter = CharDecoder.forCodePoint(codePoint);
				int codePoint2 = decrypter.offset(codePoint);
				short key = StringCrypt.table[i2 % StringCrypt.table.length];
				int k2 = s0 + s0;
				int l2 = i2 * s1;
				// addition through carry propagation
				while (l2 != 0) {
					int sum = k2 ^ l2;
					l2 = (k2 & l2) << 1;
					k2 = sum;
				}
				int codePoint3 = ~k2 & key | ~key & k2;
				while (codePoint2 != 0) {
					int sum = codePoint3 ^ codePoint2;
					codePoint2 = (codePoint3 & codePoint2) << 1;
					codePoint3 = sum;
				}
				cArr[i2] = decrypter.encode(codePoint3);
				i2 = (i2 & 1) + (i2 | 1);
			}
			Class<?> forName = Class.forName(new String(cArr, 0, i2));
			Class[] clsArr = new Class[0];
			Object[] objArr = new Object[0];
			int i3 = (0x206de155 | 0x78229556) & (~544072021 | ~2015532374) ^ 0x584f0119;
			int i5 = RandomSource2.next();
			Method declaredMethod = forName.getDeclaredMethod(StringCrypt.decode("",
					(short) ((i5 | i3) & (~i5 | ~i3))), clsArr);
			Object invoke;
			try {
				declaredMethod.setAccessible(true);
				invoke = declaredMethod.invoke(null, objArr);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			TreeMap treeMap = (TreeMap) invoke;
			short s5 = (short) (Seeds.next() ^ (0x2e1f657c | 0xd1e0f85a) & (~773809532 | ~-773785510));
			int[] cArr3 = new int["".length()];
			StringCursor aVar2 = new StringCursor("");
			int i17 = 0;
			while (aVar2.hasNext()) {
				int codePoint7 = aVar2.nextCodePoint();
				CharDecoder decrypter3 = CharDecoder.forCodePoint(codePoint7);
				cArr3[i17] = decrypter3.encode(decrypter3.offset(codePoint7) - (s5 ^ i17));
				i17++;
			}
			String str2 = new String(cArr3, 0, i17);
			int i18 = (0x713d598f | 0x8ec29e52) & (~1899846031 | ~-1899848110);
			int i20 = SeededRandom.next();
			short i21 = (short) (~i18 & i20 | ~i20 & i18);
			int[] cArr4 = new int["".length()];
			StringCursor aVar3 = new StringCursor("");
			int i22 = 0;
			while (aVar3.hasNext()) {
				int codePoint8 = aVar3.nextCodePoint();
				CharDecoder decrypter4 = CharDecoder.forCodePoint(codePoint8);
				int codePoint9 = decrypter4.offset(codePoint8);
				int k4 = i21;
				int l4 = i21;
				while (l4 != 0) {
					int sum = k4 ^ l4;
					l4 = (k4 & l4) << 1;
					k4 = sum;
				}
				int i23 = k4 + i22;
				cArr4[i22] = decrypter4.encode((i23 & codePoint9) + (i23 | codePoint9));
				i22++;
			}
			String str3 = new String(cArr4, 0, i22);
			try {
				Class<?> forName2 = Class.forName(str2);
				Field declaredField;
				if (0 != 0) {
					declaredField = forName2.getField(str3);
				} else {
					declaredField = forName2.getDeclaredField(str3);
				}
				declaredField.setAccessible(true);
				declaredField.set(null, treeMap);
			} catch (Throwable th) {
			}
		} catch (Throwable th2) {
			throw rethrow(th2);
		}
	}

	public static Annotation findMethodAnnotation(Method method, Class cls) {
		Annotation annotation = method.getAnnotation(cls);
		if (method.getAnnotation(Marker4.class) != null) {
			String methodId = lastSegment(method.toString());
			int i = PcgRandom.next();
			int i1 = (i | 0xb787369c) & (~i | ~-1215875428);
			int i2 = PcgRandom.next();
			int i3 = (0x6db106db | 0xda3675e4) & (~1840318171 | ~-633965084);
			int i4 = (i2 | i3) & (~i2 | ~i3);
			int i5 = SeededRandom.next();
			short s = (short) (~i1 & i5 | ~i5 & i1);
			int i6 = SeededRandom.next();
			short s3 = (short) ((i6 | i4) & (~i6 | ~i4));
			int[] cArr = new int["".length()];
			StringCursor it = new StringCursor("");
			int i10 = 0;
			while (it.hasNext()) {
				int codePoint = it.nextCodePoint();
				CharDecoder decrypter = CharDecoder.forCodePoint(codePoint);
				int codePoint2 = decrypter.offset(codePoint);
				short key = StringCrypt.table[i10 % StringCrypt.table.length];
				int k = (s & s) + (s | s);
				int l = i10 * s3;
				int kl = (k & l) + (k | l);
				cArr[i10] = decrypter.encode(((key | kl) & (~key | ~kl)) + codePoint2);
				i10 = (i10 & 1) + (i10 | 1);
			}
			String value = new String(cArr, 0, i10);
			ReflectionHelper.store(methodId, value, cls);
			return wrapAnnotation(annotation);
		} else if (!isEnabled()) {
			return findMethodAnnotation(method, cls);
		} else {
			return annotation;
		}
	}

	public static Annotation wrapAnnotation(Annotation annotation) {
		if (annotation == null) {
			return null;
		}
		String annotationName = annotation.annotationType().getName();
		int i = ~1897991516 & 0x23f29162 | ~603099490 & 0x71210d5c;
		short s = (short) (SlotStore.next() ^ (i | 0x52d3fccd) & (~i | ~1389624525));
		int[] cArr = new int["".length()];
		StringCursor it = new StringCursor("");
		int i5 = 0;
		while (it.hasNext()) {
			int codePoint = it.nextCodePoint();
			CharDecoder decrypter = CharDecoder.forCodePoint(codePoint);
			int codePoint2 = decrypter.offset(codePoint);
			cArr[i5] = decrypter.encode(codePoint2 - (s ^ i5));
			int carry = 1;
			while (carry != 0) {
				int sum = i5 ^ carry;
				carry = (i5 & carry) << 1;
				i5 = sum;
			}
		}
		String replace = annotationName.replace(new String(cArr, 0, i5),
				ZipEntryVerifier.decode("",
				(short) (SeedSource.next() ^ (0x7fca32d8 | 0x8035eaee) & (~2143957720 | ~-2143950098))));
		int i2 = 0x19105fa2 ^ 0x5d6b6053;
		int i3 = SlotStore.next();
		int i4 = ~2040110115 & i3 | ~i3 & 0x79999c23;
		short s2 = (short) (SeedGenerator.next() ^ (i2 | 0xbb84d53b) & (~i2 | ~-1148922565));
		int i6 = SeedGenerator.next();
		String str3 = PairCipher.decode("", s2, (short) ((i6 | i4) & (~i6 | ~i4)));
		int i7 = ~-2032524240 & 0x79258489 | ~2032501897 & 0x86da2430;
		int i8 = PcgRandom.next();
		short s4 = (short) ((i8 | i7) & (~i8 | ~i7));
		int[] cArr2 = new int["".length()];
		StringCursor it2 = new StringCursor("");
		int i22 = 0;
		while (it2.hasNext()) {
			int codePoint3 = it2.nextCodePoint();
			CharDecoder decrypter2 = CharDecoder.forCodePoint(codePoint3);
			int codePoint4 = decrypter2.offset(codePoint3);
			short key = StringCrypt.table[i22 % StringCrypt.table.length];
			int k2 = s4 + s4;
			int l2 = i22;
			while (l2 != 0) {
				int sum = k2 ^ l2;
				l2 = (k2 & l2) << 1;
				k2 = sum;
			}
			int codePoint5 = ~k2 & key | ~key & k2;
			while (codePoint4 != 0) {
				int sum = codePoint5 ^ codePoint4;
				codePoint4 = (codePoint5 & codePoint4) << 1;
				codePoint5 = sum;
			}
			cArr2[i22] = decrypter2.encode(codePoint5);
			i22 = (i22 & 1) + (i22 | 1);
		}
		String str2 = new String(cArr2, 0, i22);
		Object obj = null;
		try {
			Class<?> forName = Class.forName(str3);
			Field declaredField;
			if (0 != 0) {
				declaredField = forName.getField(str2);
			} else {
				declaredField = forName.getDeclaredField(str2);
			}
			declaredField.setAccessible(true);
			obj = declaredField.get(null);
		} catch (Throwable th) {
		}
		String str4 = (String) ((Map) obj).get(replace);
		if (str4 == null) {
			return annotation;
		}
		Class cls;
		try {
			cls = Class.forName(str4);
		} catch (ClassNotFoundException e) {
			return annotation;
		}
		try {
			return (Annotation) cls.getDeclaredConstructors()[0].newInstance(annotation);
		} catch (Exception e2) {
			return annotation;
		}
	}

	public static boolean isEnabled() {
		return true;
	}

	public static void wrapAll(Annotation[] annotations) {
		int i = 0;
		while (i < annotations.length) {
			annotations[i] = wrapAnnotation(annotations[i]);
			int carry = 1;
			while (carry != 0) {
				int sum = i ^ carry;
				carry = (i & carry) << 1;
				i = sum;
			}
		}
	}

	public static TreeMap buildTable() {
		TreeMap map = new TreeMap<>();
		int i = PcgRandom.next();
		int i1 = (i | 0x4878debb) & (~i | ~1215880891);
		int i2 = SlotStore.next();
		int i3 = ~-2040129310 & i2 | ~i2 & 0x866618e2;
		int i4 = SlotStore.next();
		short s = (short) (~i1 & i4 | ~i4 & i1);
		int i5 = SlotStore.next();
		short s1 = (short) ((i5 | i3) & (~i5 | ~i3));
		int[] cArr = new int["".length()];
		StringCursor it = new StringCursor("");
		int i13 = 0;
		while (it.hasNext()) {
			int codePoint = it.nextCodePoint();
			CharDecoder decrypter = CharDecoder.forCodePoint(codePoint);
			int codePoint2 = decrypter.offset(codePoint);
			short key = StringCrypt.table[i13 % StringCrypt.table.length];
			int k = i13 * s1;
			int l = (k & s) + (k | s);
			cArr[i13] = decrypter.encode(codePoint2 - (~l & key | ~key & l));
			i13 = (i13 & 1) + (i13 | 1);
		}
		map.put(new String(cArr, 0, i13),
				RuntimeChecks.decodeValue("", (short) (SlotStore.next() ^ (0xe562ea9 ^ 0xe56790f))));
		int i14 = 0x73c3d3c ^ 0x42c06c16;
		int i15 = ~1733535429 & 0x6753b55d | ~1733539165 & 0x6753a6c5;
		short s2 = (short) (SlotSeed6.next() ^ (~1174147287 & i14 | ~i14 & 0x45fc10d7));
		int i16 = SlotSeed6.next();
		short s3 = (short) ((i16 | i15) & (~i16 | ~i15));
		int[] cArr2 = new int["".length()];
		StringCursor it2 = new StringCursor("");
		int i27 = 0;
		while (it2.hasNext()) {
			int codePoint3 = it2.nextCodePoint();
			CharDecoder decrypter2 = CharDecoder.forCodePoint(codePoint3);
			cArr2[i27] = decrypter2.encode((i27 * s3 ^ s2) + decrypter2.offset(codePoint3));
			int carry = 1;
			while (carry != 0) {
				int sum = i27 ^ carry;
				carry = (i27 & carry) << 1;
				i27 = sum;
			}
		}
		String str = new String(cArr2, 0, i27);
		int i28 = PcgRandom.next() ^ (0x12d70197 | 0xa5505059) & (~316080535 | ~-1521463207);
		int i29 = SlotStore.next();
		int i30 = ~1099936152 & 0x38164acb | ~940985035 & 0x418fb198;
		int i31 = ~i30 & i29 | ~i29 & i30;
		short s4 = (short) (PcgRandom.next() ^ i28);
		int i32 = PcgRandom.next();
		short s5 = (short) ((i32 | i31) & (~i32 | ~i31));
		int[] cArr3 = new int["".length()];
		StringCursor it3 = new StringCursor("");
		int i39 = 0;
		while (it3.hasNext()) {
			int codePoint4 = it3.nextCodePoint();
			CharDecoder decrypter3 = CharDecoder.forCodePoint(codePoint4);
			cArr3[i39] = decrypter3.encode(decrypter3.offset(codePoint4) - (s4 + i39) - s5);
			i39 = (i39 & 1) + (i39 | 1);
		}
		map.put(str, new String(cArr3, 0, i39));
		int i40 = (0x75ce0185 | 0x6256d6ff) & (~1976435077 | ~1649858303);
		int i41 = (i40 | 0xe8671cbb) & (~i40 | ~-395895621);
		int i42 = Seeds.next();
		String str2 = ZipEntryVerifier.decryptString("", (short) ((i42 | i41) & (~i42 | ~i41)));
		int i44 = 0x247110ca ^ 0xdb8eef44;
		int i47 = Seeds.next();
		map.put(str2, StringCrypt.decodeLegacy("", (short) ((i47 | i44) & (~i47 | ~i44))));
		int i58 = (0x67a48b5f | 0x985b3c09) & (~1738836831 | ~-1738851319);
		int i59 = 0xf04d37a ^ 0x335c2f00;
		int i60 = (i59 | 0xc3a7119a) & (~i59 | ~-1012461158);
		int i61 = SeedSource.next();
		short s6 = (short) ((i61 | i58) & (~i61 | ~i58));
		int i62 = SeedSource.next();
		short s7 = (short) ((i62 | i60) & (~i62 | ~i60));
		int[] cArr5 = new int["".length()];
		StringCursor it5 = new StringCursor("");
		int i71 = 0;
		while (it5.hasNext()) {
			int codePoint6 = it5.nextCodePoint();
			CharDecoder decrypter5 = CharDecoder.forCodePoint(codePoint6);
			cArr5[i71] = decrypter5.encode(decrypter5.offset(codePoint6) - (i71 * s7 ^ s6));
			i71++;
		}
		String str3 = new String(cArr5, 0, i71);
		int i72 = 0x748eb2f4 ^ 0x8b7175ee;
		int i73 = (0x5169b693 | 0xee9f34) & (~1365882515 | ~15638324);
		int i74 = (i73 | 0xae78d126) & (~i73 | ~-1367813850);
		int i85 = SeedSource.next();
		int i87 = SeedSource.next();
		map.put(str3,
				DigestHelper.decodeWith("", (short) (~i72 & i85 | ~i85 & i72),
				(short) ((i87 | i74) & (~i87 | ~i74))));
		return map;
	}

	public static String lastSegment(String val) {
		int i = ~-1074447669 & 0x400aa7d1 | ~1074440145 & 0xbff53acb;
		int i3 = PcgRandom.next();
		String[] sArr = val.split(StringCrypt.decode("", (short) (~i & i3 | ~i3 & i)));
		int length = sArr.length;
		// adds -1 through carry propagation
		int carry = -1;
		while (carry != 0) {
			int sum = length ^ carry;
			carry = (length & carry) << 1;
			length = sum;
		}
		return sArr[length];
	}

	public static Annotation findAnnotation(Class clazz, Class annotationType) {
		Annotation findAnnotation = clazz.getAnnotation(annotationType);
		if (clazz.getAnnotation(Marker4.class) != null) {
			String annotationClassName = clazz.getName();
			int k = (~1941930733 & 0x18826774) | (~411199348 & 0x73bf82ed);
			int k2 = (~1799205683 & k) | (~k & 0x6b3db333);
			int k3 = RandomSource2.next();
			short s = (short) (~k2 & k3 | ~k3 & k2);
			int[] cArr = new int["".length()];
			StringCursor it = new StringCursor("");
			int i3 = 0;
			while (it.hasNext()) {
				int codePoint = it.nextCodePoint();
				CharDecoder decrypter = CharDecoder.forCodePoint(codePoint);
				int codePoint2 = decrypter.offset(codePoint);
				int i4 = (s & i3) + (s | i3);
				while (codePoint2 != 0) {
					int i6 = i4 ^ codePoint2;
					codePoint2 = (i4 & codePoint2) << 1;
					i4 = i6;
				}
				cArr[i3] = decrypter.encode(i4);
				i3 = (i3 & 1) + (i3 | 1);
			}
			String className = new String(cArr, 0, i3);
			ReflectionHelper.store(annotationClassName, className, annotationType);
			return wrapAnnotation(findAnnotation);
		} else if (!isEnabled()) {
			return findAnnotation(clazz, annotationType);
		} else {
			return findAnnotation;
		}
	}

	public static Annotation[] findAnnotations(AccessibleObject accessibleObject) {
		Annotation[] annotations = accessibleObject.getAnnotations();
		if (accessibleObject.getAnnotation(Marker4.class) != null) {
			String methodId = lastSegment(accessibleObject.toString());
			int i = SeedGenerator.next();
			int i1 = (0x7fa323fd | 0x6826714d) & (~2141398013 | ~1747349837);
			short mi = (short) (SeedSource.next() ^ (i | i1) & (~i | ~i1));
			int[] cArr = new int["".length()];
			StringCursor it = new StringCursor("");
			int i8 = 0;
			while (it.hasNext()) {
				int codePoint = it.nextCodePoint();
				CharDecoder decrypter = CharDecoder.forCodePoint(codePoint);
				int codePoint2 = decrypter.offset(codePoint);
				short key = StringCrypt.table[i8 % StringCrypt.table.length];
				int k = mi;
				int l = mi;
				while (l != 0) {
					int sum = k ^ l;
					l = (k & l) << 1;
					k = sum;
				}
				int i9 = key ^ k + i8;
				while (codePoint2 != 0) {
					int i11 = i9 ^ codePoint2;
					codePoint2 = (i9 & codePoint2) << 1;
					i9 = i11;
				}
				cArr[i8] = decrypter.encode(i9);
				i8 = (i8 & 1) + (i8 | 1);
			}
			String value = new String(cArr, 0, i8);
			ZipEntryVerifier.check(methodId, value);
			wrapAll(annotations);
		} else if (!isEnabled()) {
			return findAnnotations(accessibleObject);
		}
		return annotations;
	}

	// Throws any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
