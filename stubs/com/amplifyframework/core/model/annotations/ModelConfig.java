// Stand-in for Amplify v1's @ModelConfig on the generated models.
package com.amplifyframework.core.model.annotations;

import com.amplifyframework.core.model.Model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ModelConfig {
    String pluralName() default "";

    Model.Type type() default Model.Type.USER;

    int version() default 0;

    AuthRule[] authRules() default {};
}
