package com.sysadex.core.reflect;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;

/**
 * Helpers to read the annotations of a class, field or method
 *
 */
public class AnnotationUtils {

    /**
     * Whether the element carries the annotation
     *
     * @param element
     * @param annotationType
     * @return
     */
    public static boolean isAnnotatedBy(AnnotatedElement element, Class<? extends Annotation> annotationType) {
        return element.isAnnotationPresent(annotationType);
    }

    /**
     * Get the annotation of the element, or null if it carries none
     *
     * @param element
     * @param annotationType
     * @return
     */
    public static Annotation getAnnotation(AnnotatedElement element, Class<? extends Annotation> annotationType) {
        return element.getAnnotation(annotationType);
    }
}
