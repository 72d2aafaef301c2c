package com.sysadex.core.bean;

import java.beans.Introspector;

/**
 * Helpers on the names of bean properties
 *
 */
public class BeanIntrospector {

    /**
     * Decapitalize the name as a bean property name, such as "OrderItem" to "orderItem"
     *
     * @param name
     * @return
     */
    public static String decapitalize(String name) {
        return Introspector.decapitalize(name);
    }

    /**
     * Change camel case to upper case with underscores, such as "orderNo" to "ORDER_NO"
     *
     * @param name
     * @return
     */
    public static String toConstantFormat(String name) {
        return name.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toUpperCase();
    }
}
