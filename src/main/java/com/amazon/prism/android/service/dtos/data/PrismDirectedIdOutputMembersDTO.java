/*
 * Holds a prism directed id together with a map directed id and a client id: the input pair plus
 * one field. Jackson can build it through the public no-arg constructor and the setters, skipping
 * unknown JSON properties. Equality and hashing cover all three fields.
 */
package com.amazon.prism.android.service.dtos.data;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PrismDirectedIdOutputMembersDTO {
    private String prismDirectedId;
    private String mapDirectedId;
    private String clientId;

    /**
     * Leaves all three fields null until the setters or Jackson fill them.
     */
    public PrismDirectedIdOutputMembersDTO() {

    }

    public PrismDirectedIdOutputMembersDTO(String prismDirectedId, String mapDirectedId, String clientId) {
        this.prismDirectedId = prismDirectedId;
        this.mapDirectedId = mapDirectedId;
        this.clientId = clientId;
    }

    public String getPrismDirectedId() {
        return prismDirectedId;
    }

    public void setPrismDirectedId(String prismDirectedId) {
        this.prismDirectedId = prismDirectedId;
    }

    public String getMapDirectedId() {
        return mapDirectedId;
    }

    public void setMapDirectedId(String mapDirectedId) {
        this.mapDirectedId = mapDirectedId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PrismDirectedIdOutputMembersDTO that = (PrismDirectedIdOutputMembersDTO) o;
        // All three fields are dereferenced, so each must be non-null on this instance, while a
        // null on the other side gives false; Objects.hash in hashCode accepts nulls.
        return prismDirectedId.equals(that.prismDirectedId) &&
                mapDirectedId.equals(that.mapDirectedId) &&
                clientId.equals(that.clientId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(prismDirectedId, mapDirectedId, clientId);
    }

    @Override
    public String toString() {
        return "PrismDirectedIdOutputMembersDTO{" +
                "prismDirectedId='" + prismDirectedId + '\'' +
                ", mapDirectedId='" + mapDirectedId + '\'' +
                ", clientId='" + clientId + '\'' +
                '}';
    }
}
