package com.sysadex.persistence.generator.entity.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotate class that will be used to reflect and generate entity transformer classes.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EntityTransformerGenerator {

    /**
     * @return generation class name
     */
    String className();

    /**
     * @return transformer template name
     */
    String templateName();

    /**
     * @return generation class package name
     */
    String packageName();

}
