package com.sysadex.persistence.generator;

import com.sysadex.core.spring.ApplicationContextUtils;
import com.sysadex.persistence.generator.entity.description.EntityDescriptionGenerator;

import java.util.List;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.util.StringUtils;

/**
 * It is a configuration bean to make it easy to configure the {@link EntityDescriptionGenerator}
 *
 */
public class EntityDescriptionConfiguration implements ApplicationContextAware, InitializingBean {

    private ApplicationContext applicationContext;
    private String generatedLocation;
    private List<String> packageNames;

    /**
     * Set the properties of the entity generator
     *
     * @throws Exception
     */
    @Override
    public void afterPropertiesSet() throws Exception {
        // Spring calls setApplicationContext before afterPropertiesSet, so the context is already
        // set here; the found generator is changed in place.
        EntityDescriptionGenerator generator = ApplicationContextUtils.getSingleBeanOfType(applicationContext, EntityDescriptionGenerator.class);
        // A null or blank location leaves the generator's own location unchanged.
        if (StringUtils.hasText(generatedLocation)) {
            generator.setGeneratedLocation(generatedLocation);
        }

        // Only null keeps the generator's packages; an empty list replaces them.
        if (packageNames != null) {
            generator.setPackageNames(packageNames);
        }
    }

    /**
     * Inject the application context
     *
     * @param applicationContext
     * @throws BeansException
     */
    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

    /**
     * @return the generatedLocation
     */
    public String getGeneratedLocation() {
        return generatedLocation;
    }

    /**
     * @param generatedLocation the generatedLocation to set
     */
    public void setGeneratedLocation(String generatedLocation) {
        this.generatedLocation = generatedLocation;
    }

    /**
     * @return the packageNames
     */
    public List<String> getPackageNames() {
        return packageNames;
    }

    /**
     * @param packageNames the packageNames to set
     */
    public void setPackageNames(List<String> packageNames) {
        this.packageNames = packageNames;
    }
}
