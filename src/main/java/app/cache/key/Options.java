/*
 * Keeps a map from Option to value and acts as a Glide cache Key. set and merge fill the map, get
 * reads it and falls back to the option's default, and updateDiskCacheKey feeds every entry into a
 * digest. equals and hashCode compare the maps, so two instances holding equal entries count as
 * the same key.
 */
package app.cache.key;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {

    /**
     * CachedHashCodeArrayMap keeps its hash code until the map is changed, so repeated hashCode
     * calls on an unchanged Options stay cheap.
     */
    private final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    /**
     * The unchecked cast depends on set having stored each Option<T> together with a T.
     */
    private static <T> void updateOption(Option<T> option, Object value, MessageDigest messageDigest) {
        option.update((T) value, messageDigest);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Each stored pair gets one Option.update call, so every set option contributes to the
        // disk cache key.
        for (int i = 0; i < values.size(); i++) {
            updateOption(values.keyAt(i), values.valueAt(i), messageDigest);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Option<T> option) {
        // containsKey is used instead of a null check, so an option explicitly set to null returns
        // null. Only an absent option falls back to getDefaultValue.
        return values.containsKey(option) ? (T) values.get(option) : option.getDefaultValue();
    }

    public void merge(Options other) {
        // An entry in other replaces any entry here that has an equal Option.
        values.putAll((SimpleArrayMap<Option<?>, Object>) other.values);
    }
    /**
     * Returns this so that calls can be chained. Setting the same Option again overwrites its
     * earlier value.
     */
    public   <T> Options set(Option<T> option, T value) {
        values.put(option, value);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" +
                "values=" + values +
                '}';
    }
}
