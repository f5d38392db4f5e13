/*
 * Base for fluent profile builders: S is the concrete builder, so every setter returns it for
 * chaining. build calls the subclass's internalBuild, which creates the profile and calls
 * commonBuild to copy all nine fields. Unset fields stay null or false, and the builder does no
 * checks.
 */
package com.amazon.prismaidl.data;

import java.util.Map;

public abstract class AbstractProfileBuilder<S extends AbstractProfileBuilder<S, T>,
        T extends AbstractProfile> {
    String id;
    String name;
    AbstractProfile.Type type;
    String ownerId;
    String createdBy;
    Avatar avatar;
    /**
     * Defaults to false when never set, as does foreign.
     */
    boolean defaultProfile;
    Map<String, Object> customAttributes;
    /**
     * Though private, commonBuild can read it because it is declared in this same class.
     */
    private boolean foreign;

    public S id(String id) {
        this.id = id;
        return self();
    }

    public S name(String name) {
        this.name = name;
        return self();
    }

    /**
     * Must be set if the profile will be parceled, since writeToParcel calls type.name().
     */
    public S type(AbstractProfile.Type type) {
        this.type = type;
        return self();
    }

    public S ownerId(String ownerId) {
        this.ownerId = ownerId;
        return self();
    }

    public S createdBy(String createdBy) {
        this.createdBy = createdBy;
        return self();
    }

    public S avatar(Avatar avatar) {
        this.avatar = avatar;
        return self();
    }

    public S defaultProfile(boolean defaultProfile) {
        this.defaultProfile = defaultProfile;
        return self();
    }

    public S foreign(boolean foreign) {
        this.foreign = foreign;
        return self();
    }

    public S customAttributes(Map<String, Object> customAttributes) {
        this.customAttributes = customAttributes;
        return self();
    }

    public T build() {
        return internalBuild();
    }

    /**
     * Copies references, so the built profile shares the avatar and attribute map given to the
     * builder.
     */
    void commonBuild(T instance) {
        instance.id = this.id;
        instance.name = this.name;
        instance.type = this.type;
        instance.ownerId = this.ownerId;
        instance.createdBy = this.createdBy;
        instance.avatar = this.avatar;
        instance.defaultProfile = this.defaultProfile;
        instance.foreign = this.foreign;
        instance.customAttributes = this.customAttributes;
    }

    private S self() {
        return (S) this;
    }

    abstract T internalBuild();

    public enum Type {
        ADULT,
        CHILD
    }
}
