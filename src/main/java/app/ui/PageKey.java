/*
 * Holds a string key, an integer level and an optional codec profile as a value key. It compares
 * equal to any ResourceRequest with the same three values and hashes consistently with that test.
 * toString lists the three values between separator texts built by helper calls.
 */
package app.ui;

public final class PageKey extends ResourceRequest {
    public final String key;
    public final int level;
    public final VideoCodecProfile profile;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any ResourceRequest, not only a PageKey, through its getters. Equality with
        // other implementations therefore depends on them comparing back the same way.
        if (o instanceof ResourceRequest) {
            ResourceRequest that = (ResourceRequest) o;
            if (this.key.equals(that.getKey()) && this.level == that.getLevel()) {
                VideoCodecProfile profile = this.profile;
                // The profile may be null, and two null profiles count as equal.
                if (profile == null ? that.getProfile() == null : profile.equals(that.getProfile())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The key must be non-null here and in equals, or a NullPointerException follows. Key,
        // level and profile are folded in turn by xor and then multiplied by 1000003, with a null
        // profile adding 0.
        int result = (1000003 ^ this.key.hashCode()) * 1000003 ^ this.level;
        return result * 1000003 ^ (this.profile == null ? 0 : this.profile.hashCode());
    }

    public String toString() {
        StringBuilder append = new StringBuilder(ZipEntryVerifier.decryptPair("", (short) (SeedSource.nextSeed() ^ 0xffffbe45), (short) (SeedSource.nextSeed() ^ 0xffff9276))).append(this.key);
        String decode = StringCrypt.decode("", (short) (SeedSource.nextSeed() ^ 0xffff8c19));
        StringBuilder append2 = append.append(decode).append(this.level);
        short seed = (short) (SlotStore.value() ^ 0x3e93);
        int[] chars = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int currentIndex = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            int index = currentIndex;
            currentIndex++;
            CharEntry e = CharDecoder.forCodePoint(codePoint);
            int i = e.encodedValue(codePoint);
            int encodedValue = i - (seed ^ index);
            chars[index] = e.decodeCodePoint(encodedValue);
        }
        String decode2 = new String(chars, 0, currentIndex);
        StringBuilder append3 = append2.append(decode2).append(this.profile);
        String decode3 = ZipEntryVerifier.decryptText("", (short) (SeedGenerator.value() ^ 0xffff9ce2));
        return append3.append(decode3).toString();
    }

    @Override
    public VideoCodecProfile getProfile() {
        return this.profile;
    }

    @Override
    public int getLevel() {
        return this.level;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    /**
     * The level is stored as given, with no range check.
     */
    public PageKey(String key, int level, VideoCodecProfile profile) {
        this.key = key;
        this.level = level;
        this.profile = profile;
    }

    public PageKey(String key, int level, VideoCodecProfile profile, Placeholder3 object) {
        this(key, level, profile);
    }
}
