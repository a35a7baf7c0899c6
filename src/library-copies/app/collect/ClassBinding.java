/*
 * Immutable triple that binds a source class to a target class together with a k converter, all
 * fixed once by the constructor.
 */
package app.collect;

import B2.k;

public final class ClassBinding {

    public final Class sourceType;
    public final Class targetType;

    public final k converter;

    public ClassBinding(Class sourceType, Class targetType, k converter) {
        this.sourceType = sourceType;
        this.targetType = targetType;
        this.converter = converter;
    }
}
