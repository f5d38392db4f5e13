/*
 * Base for fluent avatar builders: S is the concrete builder, so setters return it for chaining.
 * build calls the subclass's internalBuild, which creates the instance and uses commonBuild to
 * copy the fields.
 */
package com.amazon.prismaidl.data;

import java.util.Map;

public abstract class AbstractAvatarBuilder<S extends AbstractAvatarBuilder<S, T>,
        T extends AbstractAvatar> {
    String id;
    Map<String, String> urlMap;

    public S id(String id) {
        this.id = id;
        return self();
    }

    public S urlMap(Map<String, String> urlMap) {
        this.urlMap = urlMap;
        return self();
    }

    public T build() {
        return internalBuild();
    }

    void commonBuild(T instance) {
        instance.id = this.id;
        // The map is assigned by reference, so later changes to it show in the built avatar.
        instance.urlMap = this.urlMap;
    }

    private S self() {
        return (S) this;
    }

    abstract T internalBuild();
}
