package com.sysadex.persistence.generator.entity;

import com.sysadex.template.freemarker.FreeMarkerConfigurationFactory;
import com.sysadex.template.freemarker.FreeMarkerTemplateUtils;

import freemarker.template.Template;

/**
 * The EntityType is the type for the generation of the files.
 * By passing different type, different files will be generated.
 * Files:
 * {@link EntityType#DESCRIPTION} - mark as EntityDescription.ftl - Entity Class java file
 * {@link EntityType#TRANSFORMER} - mark as EntityTransformer.ftl - Entity Transformer java file
 *
 */
public enum EntityType {

    /**
     * Generate the entity description java file
     */
    DESCRIPTION("EntityDescription.ftl"),
    /**
     * Generate the entity transformer java file
     */
    TRANSFORMER("EntityTransformer.ftl");

    /**
     * The path is on the classpath; both template names are looked up under it.
     */
    private static final String TEMPLATE_LOADER_LOCATION = "/META-INF/com/persistence/generator/entity";

    /**
     * Shared by every constant, so both templates come from one FreeMarker configuration.
     */
    private static final FreeMarkerConfigurationFactory CONFIGURATION_FACTORY = new FreeMarkerConfigurationFactory(TEMPLATE_LOADER_LOCATION);

    private String templateFileName;

    /**
     * the constructor for the enum definition
     *
     * @param templateFileName
     */
    EntityType(String templateFileName) {
        // Only stores the name; enum statics are set up after the constants, so the factory must
        // not be used here.
        this.templateFileName = templateFileName;
    }

    /**
     * get the default template configuration
     *
     * @return
     */
    public Template getTemplate() {
        // Looks the template up again on every call rather than keeping it on the constant.
        return FreeMarkerTemplateUtils.getTemplate(CONFIGURATION_FACTORY, templateFileName);
    }
}
