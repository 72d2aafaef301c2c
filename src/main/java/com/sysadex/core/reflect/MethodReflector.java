package com.sysadex.core.reflect;

import java.lang.reflect.Method;

/**
 * Reflect a method for the templates
 *
 */
public class MethodReflector {

    private String name;

    /**
     * constructor
     *
     * @param method
     */
    public MethodReflector(Method method) {
        this.name = method.getName();
    }

    /**
     * @return the name of the method
     */
    public String getName() {
        return name;
    }
}
