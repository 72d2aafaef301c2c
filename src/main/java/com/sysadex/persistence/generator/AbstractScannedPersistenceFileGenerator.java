package com.sysadex.persistence.generator;

import com.sysadex.core.io.FileUtils;
import com.sysadex.persistence.generator.scanner.AnnotatedTypeScanner;
import com.sysadex.template.freemarker.FreeMarkerTemplateUtils;

import freemarker.template.Template;

import java.lang.annotation.Annotation;
import java.util.List;

import org.apache.commons.io.FilenameUtils;

/**
 * The basic implementation of the file generator,
 * It will scan the class in the package of the specific annotations, reflect the class with its own way,
 * get the template from the reflector to generate the file in the specific location
 *
 */
public abstract class AbstractScannedPersistenceFileGenerator<T> implements PersistenceFileGenerator {

    /**
     * Get a list of annotations which need to scan
     *
     * @return
     */
    public abstract List<Class<? extends Annotation>> getScannedAnnotations();

    /**
     * Get the list of package names
     *
     * @return
     */
    public abstract List<String> getPackageNames();

    /**
     * Get the reflector instance
     *
     * @param scannedClass
     * @return
     */
    public abstract T getReflector(Class<?> scannedClass);

    /**
     * Get the generated location according to the reflector
     *
     * @return
     */
    public abstract String getGeneratedLocation(T reflector);

    /**
     * Get the template according to the reflector
     *
     * @return
     */
    public abstract Template getTemplate(T reflector);

    /**
     * Generate the file
     */
    @Override
    public void generate() {
        // A new scanner is built on each call, so changes to the package or annotation lists apply
        // to the next run.
        AnnotatedTypeScanner annotatedTypeScanner = new AnnotatedTypeScanner();
        annotatedTypeScanner.setPackageNames(getPackageNames());
        annotatedTypeScanner.setAnnotations(getScannedAnnotations());
        List<Class<?>> classes = annotatedTypeScanner.scan();
        // reflect all the classes
        for (Class<?> clazz : classes) {
            T reflector = getReflector(clazz);
            // The reflector is built first because both the location and the template are derived
            // from it.
            String generatedLocation = getGeneratedLocation(reflector);
            // create the directory
            FileUtils.makeDirectories(FilenameUtils.getFullPath(generatedLocation));
            Template template = getTemplate(reflector);
            FreeMarkerTemplateUtils.processTemplate(template, generatedLocation, reflector);
            // Runs after each class's file is written, so the hook can rely on that file being
            // present.
            afterGenerate(reflector);
        }
    }

    /**
     * add the hook for the sub class to continue the generating process
     *
     * @param reflector the reflector instance
     */
    public void afterGenerate(T reflector){

    }
}
