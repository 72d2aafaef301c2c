package com.sysadex.persistence.generator.entity.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotate class that will be used to reflect and generate entity description classes.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EntityDescriptionGenerator {

    /**
     * @return generation class name
     */
    String className();

    /**
     * @return generation class package name
     */
    String packageName();

}
