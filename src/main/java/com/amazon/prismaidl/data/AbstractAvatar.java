/*
 * Holds an avatar's id and a map of string keys to URLs, and is shared by Avatar and
 * AvatarSuggestion for value equality and Parcel transfer. writeToParcel writes the id, the entry
 * count, then each key and value. readFromParcel reads them back in that same order into the
 * instance it is given, so the two methods must change together.
 */
package com.amazon.prismaidl.data;

import android.os.Parcel;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public abstract class AbstractAvatar<T extends AbstractAvatar> {
    String id;
    Map<String, String> urlMap;

    public String getId() {
        return id;
    }

    public Map<String, String> getUrlMap() {
        return urlMap;
    }

    /**
     * Returns null when the key is absent; urlMap must be non-null or this throws
     * NullPointerException.
     */
    public String getUrl(String key) {
        return urlMap.get(key);
    }

    @Override
    public String toString() {
        return "AbstractAvatar{"
                + "id='" + id + '\''
                + ", urlMap=" + urlMap
                + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because classes must match exactly, an Avatar never equals an AvatarSuggestion with the
        // same id and map.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AbstractAvatar that = (AbstractAvatar) o;
        return Objects.equals(id, that.id)
                && Objects.equals(urlMap, that.urlMap);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, urlMap);
    }

    /**
     * Fills the passed instance rather than this, so a subclass's Parcel constructor passes
     * itself.
     */
    void readFromParcel(Parcel in, T instance) {
        instance.id = in.readString();
        final int mapSize = in.readInt();
        // A new map is always created, so a read avatar has a non-null urlMap even when the count
        // is 0.
        instance.urlMap = new HashMap<>();
        for (int i = 0; i < mapSize; i++) {
            final String key = in.readString();
            final String value = in.readString();
            instance.urlMap.put(key, value);
        }
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // urlMap must be non-null here, since its size is read directly.
        dest.writeInt(urlMap.size());
        for (Map.Entry<String, String> entry : urlMap.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

}
