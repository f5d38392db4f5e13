/*
 * Pairs a map directed id with a client id in a mutable value object. It has no no-arg constructor
 * and no Jackson annotations, unlike the output counterpart, and equality and hashing cover both
 * fields.
 */
package com.amazon.prism.android.service.dtos.data;

import java.util.Objects;

public class PrismDirectedIdInputMembersDTO {
    private String mapDirectedId;
    private String clientId;

    public PrismDirectedIdInputMembersDTO(String mapDirectedId, String clientId) {
        this.mapDirectedId = mapDirectedId;
        this.clientId = clientId;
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
        PrismDirectedIdInputMembersDTO that = (PrismDirectedIdInputMembersDTO) o;
        // Both fields are compared with their own equals, so neither may be null on this instance;
        // a null on the other side just yields false.
        return mapDirectedId.equals(that.mapDirectedId) &&
                clientId.equals(that.clientId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mapDirectedId, clientId);
    }

    @Override
    public String toString() {
        return "PrismDirectedIdInputMembersDTO{" +
                "mapDirectedId='" + mapDirectedId + '\'' +
                ", clientId='" + clientId + '\'' +
                '}';
    }
}
