// Stand-in for Amplify v1's @AuthRule inside @ModelConfig.
package com.amplifyframework.core.model.annotations;

import com.amplifyframework.core.model.AuthStrategy;
import com.amplifyframework.core.model.ModelOperation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AuthRule {
    AuthStrategy allow();

    String ownerField() default "";

    String identityClaim() default "";

    String provider() default "";

    ModelOperation[] operations() default {};
}
