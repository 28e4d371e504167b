/*
 * Pins down how Options behaves: get falls back to a default, set replaces and chains, merge
 * combines maps, equality and hashing go by value, and only some entries feed the disk cache key.
 * The fixtures are two disk options, which write into the key digest, and one memory-only option,
 * which must not.
 */
package app.cache.key;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.bumptech.glide.load.Option;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class OptionsTest {
    /**
     * Writes the option's key bytes and then the value's UTF-8 bytes, so a test can rebuild the
     * same digest by hand.
     */
    private static final Option.CacheKeyUpdater<String> WRITE_VALUE = (keyBytes, value, digest) -> {
        digest.update(keyBytes);
        digest.update(value.getBytes(StandardCharsets.UTF_8));
    };
    private final Option<String> quality = Option.disk("test.quality", "low", WRITE_VALUE);
    private final Option<String> format = Option.disk("test.format", "png", WRITE_VALUE);
    private final Option<Integer> size = Option.memory("test.size", 7);

    @Test
    public void setReplacesAndGetFallsBackToTheDefaultButKeepsAnExplicitNull() {
        Options options = new Options();
        assertEquals("low", options.get(quality));
        assertSame(options, options.set(quality, "high").set(quality, "best"));
        assertEquals("best", options.get(quality));
        // Storing null differs from never setting a value: get returns the stored null rather than
        // size's default of 7.
        options.set(size, null);
        assertNull(options.get(size));
    }

    @Test
    public void mergeTakesTheOtherValuesAndKeepsTheHashInStep() {
        Options options = new Options().set(quality, "high").set(size, 1);
        int before = options.hashCode();
        // size is in both maps, so the merged value 2 replaces 1; format is only in the argument
        // and is added, and quality stays. The hash must then equal that of a map built directly
        // with those three values.
        options.merge(new Options().set(size, 2).set(format, "jpg"));
        assertEquals(new Options().set(quality, "high").set(size, 2).set(format, "jpg"), options);
        assertEquals(new Options().set(quality, "high").set(size, 2).set(format, "jpg").hashCode(),
                options.hashCode());
        assertNotEquals(before, options.hashCode());
    }

    @Test
    public void equalityDependsOnlyOnTheStoredValues() {
        Options a = new Options().set(quality, "high").set(size, 3);
        Options b = new Options().set(size, 3).set(quality, "high");
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new Options().set(quality, "high").set(size, 4));
        assertFalse(a.equals("high"));
    }

    private static byte[] digestOf(Options options) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        options.updateDiskCacheKey(digest);
        return digest.digest();
    }

    @Test
    public void diskCacheKeyTakesEveryDiskOptionWhateverTheSetOrderAndNoMemoryOption() throws Exception {
        // Only quality's key and value are expected. size is memory-only, and format was never
        // set, so its default png does not enter the key either.
        MessageDigest expected = MessageDigest.getInstance("SHA-256");
        expected.update("test.quality".getBytes(StandardCharsets.UTF_8));
        expected.update("high".getBytes(StandardCharsets.UTF_8));
        assertArrayEquals(expected.digest(), digestOf(new Options().set(quality, "high").set(size, 5)));

        // Swapping the set order must give the same bytes, while changing one value must give
        // different bytes.
        byte[] key = digestOf(new Options().set(quality, "high").set(format, "jpg"));
        assertArrayEquals(key, digestOf(new Options().set(format, "jpg").set(quality, "high")));
        assertFalse(java.util.Arrays.equals(key, digestOf(new Options().set(quality, "low").set(format, "jpg"))));
    }
}
