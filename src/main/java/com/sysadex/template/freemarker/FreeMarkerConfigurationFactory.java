package com.sysadex.template.freemarker;

import freemarker.template.Configuration;

/**
 * Holds the FreeMarker configuration that loads templates from a folder of the classpath.
 * Its default object wrapper lets a template call the public methods of the model.
 *
 */
public class FreeMarkerConfigurationFactory {

    private Configuration configuration;

    /**
     * constructor
     *
     * @param templateLoaderLocation the classpath folder of the templates
     */
    public FreeMarkerConfigurationFactory(String templateLoaderLocation) {
        configuration = new Configuration(Configuration.VERSION_2_3_32);
        configuration.setClassForTemplateLoading(FreeMarkerConfigurationFactory.class, templateLoaderLocation);
        configuration.setDefaultEncoding("UTF-8");
    }

    /**
     * @return the configuration
     */
    public Configuration getConfiguration() {
        return configuration;
    }
}
