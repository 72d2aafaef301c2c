package com.sysadex.core.spring;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.FileSystemXmlApplicationContext;

/**
 * Helpers to create and read spring application contexts
 *
 */
public class ApplicationContextUtils {

    /**
     * Create an application context from XML files; a plain location is a file relative to the
     * working directory, and "classpath:" ones are read from the classpath
     *
     * @param locations
     * @return
     */
    public static ApplicationContext createApplicationContext(String[] locations) {
        return new FileSystemXmlApplicationContext(locations);
    }

    /**
     * Get the one bean of the type; none or several throw
     *
     * @param applicationContext
     * @param type
     * @return
     */
    public static <T> T getSingleBeanOfType(ApplicationContext applicationContext, Class<T> type) {
        return applicationContext.getBean(type);
    }
}
