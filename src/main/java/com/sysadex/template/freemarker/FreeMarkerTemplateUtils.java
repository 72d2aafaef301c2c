package com.sysadex.template.freemarker;

import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Helpers to get and process FreeMarker templates; checked exceptions are rethrown unchecked
 *
 */
public class FreeMarkerTemplateUtils {

    /**
     * Get the template by its name
     *
     * @param configurationFactory
     * @param name
     * @return
     */
    public static Template getTemplate(FreeMarkerConfigurationFactory configurationFactory, String name) {
        try {
            return configurationFactory.getConfiguration().getTemplate(name);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot load template " + name, e);
        }
    }

    /**
     * Process the template with the model and write the result to the file at location in UTF-8
     *
     * @param template
     * @param location
     * @param model
     */
    public static void processTemplate(Template template, String location, Object model) {
        try {
            Writer writer = new OutputStreamWriter(new FileOutputStream(location), "UTF-8");
            try {
                template.process(model, writer);
            } finally {
                writer.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write file " + location, e);
        } catch (TemplateException e) {
            throw new IllegalStateException("Cannot process template " + template.getName(), e);
        }
    }
}
