// Stand-in for Amplify v1's @HasMany: the field holds the models of type() whose associatedWith() field is this model's id.
package com.amplifyframework.core.model.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface HasMany {
    String associatedWith();

    Class<?> type();
}
