package com.sysadex.core.reflect;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Reflection helpers on the fields and bean properties of a type
 *
 */
public class TypeReflectionUtils {

    /**
     * Get the names of the writable properties, inherited ones included, in name order
     *
     * @param type
     * @return
     */
    public static List<String> getProperties(Class<?> type) {
        return new ArrayList<String>(getPropertyMutatorPairs(type).keySet());
    }

    /**
     * Get the fields the type itself declares
     *
     * @param type
     * @return
     */
    public static List<Field> getDeclaredFields(Class<?> type) {
        return Arrays.asList(type.getDeclaredFields());
    }

    /**
     * Get the getters the type itself declares
     *
     * @param type
     * @return
     */
    public static List<Method> getAccessors(Class<?> type) {
        List<Method> accessors = new ArrayList<Method>();
        for (Method accessor : getPropertyAccessorPairs(type).values()) {
            if (accessor.getDeclaringClass() == type) {
                accessors.add(accessor);
            }
        }
        return accessors;
    }

    /**
     * Get the property names with their getters, inherited ones included, in name order
     *
     * @param type
     * @return
     */
    public static Map<String, Method> getPropertyAccessorPairs(Class<?> type) {
        Map<String, Method> pairs = new TreeMap<String, Method>();
        for (PropertyDescriptor descriptor : getPropertyDescriptors(type)) {
            if (descriptor.getReadMethod() != null) {
                pairs.put(descriptor.getName(), descriptor.getReadMethod());
            }
        }
        return pairs;
    }

    /**
     * Get the property names with their setters, inherited ones included, in name order
     *
     * @param type
     * @return
     */
    public static Map<String, Method> getPropertyMutatorPairs(Class<?> type) {
        Map<String, Method> pairs = new TreeMap<String, Method>();
        for (PropertyDescriptor descriptor : getPropertyDescriptors(type)) {
            if (descriptor.getWriteMethod() != null) {
                pairs.put(descriptor.getName(), descriptor.getWriteMethod());
            }
        }
        return pairs;
    }

    /**
     * The bean properties of the type, those of Object left out
     */
    private static PropertyDescriptor[] getPropertyDescriptors(Class<?> type) {
        try {
            return Introspector.getBeanInfo(type, Object.class).getPropertyDescriptors();
        } catch (IntrospectionException e) {
            throw new IllegalStateException("Cannot introspect class " + type.getName(), e);
        }
    }
}
