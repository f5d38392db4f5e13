/*
 * Holds one avatar's id and a map from string keys to URL strings, filled either by Jackson from
 * JSON or by the two-argument constructor. Unknown JSON properties are ignored, and equality and
 * hashing cover both fields.
 */
package com.amazon.prism.android.service.dtos.data;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import java.util.Map;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AvatarDTO {
    private String avatarId;
    private Map<String,String> urlMap;

    /**
     * Package-private no-arg constructor lets Jackson create the object before filling its fields;
     * other code uses the public constructor.
     */
    AvatarDTO() {}

    public AvatarDTO(String avatarId, Map<String, String> urlMap) {
        this.avatarId = avatarId;
        this.urlMap = urlMap;
    }

    public String getAvatarId() {
        return avatarId;
    }

    public Map<String, String> getUrlMap() {
        return urlMap;
    }

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }

    public void setUrlMap(Map<String, String> urlMap) {
        this.urlMap = urlMap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AvatarDTO that = (AvatarDTO) o;
        // avatarId is compared with its own equals, so it must be non-null on this instance;
        // urlMap may be null on both sides.
        return avatarId.equals(that.avatarId) &&
               Objects.equals(urlMap, that.urlMap);
    }

    @Override
    public int hashCode() {
        return Objects.hash(avatarId, urlMap);
    }

    @Override
    public String toString() {
        // Prints the map under the label avatarUrls, not urlMap.
        return "AvatarDTO{" +
            "avatarId='" + avatarId + '\'' +
            ", avatarUrls=" + urlMap +
            '}';
    }
}
