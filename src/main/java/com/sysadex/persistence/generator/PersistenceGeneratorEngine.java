package com.sysadex.persistence.generator;

import com.sysadex.core.spring.ApplicationContextUtils;
import com.sysadex.persistence.generator.entity.description.EntityDescriptionGenerator;
import com.sysadex.persistence.generator.entity.transformer.EntityTransformerGenerator;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * The generator engine.
 * It will generate resources by the config information provided in the spring configuration file.
 *
 */
public class PersistenceGeneratorEngine implements ApplicationContextAware {

    private ApplicationContext applicationContext;

    /**
     * get an instance of the engine by providing the spring configuration file
     *
     * @param contextLocation the location of the configuration file
     * @return an instance of the engine
     */
    public static PersistenceGeneratorEngine getInstance(String contextLocation) {
        // Wraps the single location so it also gets the built-in generator context added.
        return getInstance(new String[]{contextLocation});
    }

    /**
     * get an instance of the engine by providing the spring configuration files
     *
     * @param contextLocations an array of the locations
     * @return an instance of the engine
     */
    public static PersistenceGeneratorEngine getInstance(String[] contextLocations) {
        // One extra slot is kept for the built-in context, for example {"app.xml"} becomes
        // {"app.xml", the generator context}.
        String[] operateContextLocations = new String[contextLocations.length + 1];
        for (int i = 0; i < contextLocations.length; i++) {
            operateContextLocations[i] = contextLocations[i];
        }
        // The built-in generator context always comes last, after every location the caller gives.
        operateContextLocations[contextLocations.length] = "classpath:/META-INF/persistence/generator-context.xml";
        ApplicationContext context = ApplicationContextUtils.createApplicationContext(operateContextLocations);
        return getInstance(context);
    }

    /**
     * get an instance of the engine by providing the spring application context
     *
     * @param applicationContext the spring application context
     * @return an instance of the engine
     */
    public static PersistenceGeneratorEngine getInstance(ApplicationContext applicationContext) {
        // The engine is looked up as a bean, so one of the loaded contexts must define it; it is
        // not built directly here.
        return ApplicationContextUtils.getSingleBeanOfType(applicationContext, PersistenceGeneratorEngine.class);
    }

    /**
     * The engine reads the description and transformer generators from this context only when
     * generating.
     */
    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

    /**
     * Generate all the files of the finished function of the framework on file level
     */
    public void generateAll() {
        // generate the entity description java file
        generateEntityDescription();
        // generate the entity transformer java file
        generateEntityTransformer();
    }

    /**
     * Generate the entity java file with {@link EntityDescriptionGenerator}
     */
    private void generateEntityDescription() {
        EntityDescriptionGenerator generator = ApplicationContextUtils.getSingleBeanOfType(applicationContext, EntityDescriptionGenerator.class);
        generator.generate();
    }

    /**
     * Generate the entity transformer java file with {@link EntityTransformerGenerator}
     */
    private void generateEntityTransformer() {
        EntityTransformerGenerator generator = ApplicationContextUtils.getSingleBeanOfType(applicationContext, EntityTransformerGenerator.class);
        generator.generate();
    }
}
