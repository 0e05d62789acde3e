package app.ui;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class DeclaredClassEnumerator implements Enumeration {
    public ArrayList<String> names;
    public Iterator<String> iterator;

    public DeclaredClassEnumerator() throws IllegalArgumentException, IllegalStateException {
        init();
    }

    // Reads the first of two candidate static map fields that exists and returns its keys
    public static Set<Member> membersOf(Class<?> klass) throws IllegalAccessException {
        Field field = null;
        String[] fieldNames = new String[2];
        int mask = (0x60ce81b4 | 0x1644de55) & (~1624146356 | ~373612117);
        int key = ~1988786374 & mask | ~mask & 0x768a78c6;
        int dispatchKey = SlotStore.dispatchKey();
        fieldNames[0] = CryptoUtil.decrypt("", (short) (~key & dispatchKey | ~dispatchKey & key));
        int seed = PcgRandom.nextValue();
        fieldNames[1] = ZipEntryVerifier.decryptName("",
                (short) (SeedGenerator2.nextValue() ^ (~-1747719051 & seed | ~seed & 0x97d3ec75)));
        for (String name : Arrays.asList(fieldNames)) {
            try {
                field = klass.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
            }
            if (field != null) {
                break;
            }
        }
        if (field == null) {
            throw new IllegalArgumentException();
        }
        field.setAccessible(true);
        Map map = (Map) field.get(field);
        return map != null ? map.keySet() : new HashSet<>();
    }

    @Override
    public boolean hasMoreElements() {
        return this.iterator.hasNext();
    }

    @Override
    public String nextElement() {
        return this.iterator.next();
    }

    // Decodes the target class name and collects the declaring classes of its registered members
    public void init() throws IllegalArgumentException, IllegalStateException {
        this.names = new ArrayList<>();
        int mask = (~454584986 & 0x107f526e | ~276779630 & 0x1b186a9a) ^ 0xb673db2;
        int mask2 = (0x3b1706f5 | 0x3b172231) & (~991364853 | ~991371825);
        int seed = SeedGenerator2.nextValue();
        short nextValue = (short) (~mask & seed | ~seed & mask);
        int seed2 = SeedGenerator2.nextValue();
        short nextValue2 = (short) (~mask2 & seed2 | ~seed2 & mask2);
        int i = 0;
        int[] buf = new int["".length()];
        StringCursor str1 = new StringCursor("");
        while (str1.hasNext()) {
            int ch = str1.nextChar();
            CharDecoder codeInfo = CharDecoder.forChar(ch);
            int sum = (nextValue & i) + (nextValue | i) + codeInfo.offset(ch);
            int carry = nextValue2;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            buf[i] = codeInfo.encode(sum);
            i = (i & 1) + (i | 1);
        }
        String classNameFromChars = new String(buf, 0, i);
        try {
            Iterator<Member> it = membersOf(Class.forName(classNameFromChars)).iterator();
            while (it.hasNext()) {
                Class<?> declaringClass = it.next().getDeclaringClass();
                String canonicalName = declaringClass.getCanonicalName();
                ArrayList<String> arrayList = this.names;
                arrayList.add(canonicalName);
            }
        } catch (ClassNotFoundException e) {
            // class absent: the list stays empty
        } catch (Exception e) {
            throw new IllegalStateException(e.getMessage());
        }
        this.iterator = this.names.iterator();
    }
}
