// Stand-in for Amplify v1's @ModelField on the fields of the generated models.
package com.amplifyframework.core.model.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ModelField {
    String targetType() default "";

    boolean isRequired() default false;

    boolean isReadOnly() default false;
}
