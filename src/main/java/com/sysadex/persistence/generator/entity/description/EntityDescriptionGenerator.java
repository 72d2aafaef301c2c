/*
 * Connects description generation to the scanning base class. It selects classes carrying the
 * description-generation annotation, wraps each in an EntityDescriptionReflector, renders it with
 * the shared DESCRIPTION template, and builds the output path from the configured location plus
 * the reflector's package and class name. Both fields start null, so setGeneratedLocation and
 * setPackageNames must be called before getGeneratedLocation(reflector) or getPackageNames is
 * used.
 */
package com.sysadex.persistence.generator.entity.description;

import com.sysadex.persistence.generator.AbstractScannedPersistenceFileGenerator;
import com.sysadex.persistence.generator.entity.EntityType;

import freemarker.template.Template;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

/**
 * Generator used to generate entity description.
 *
 */
public class EntityDescriptionGenerator extends
        AbstractScannedPersistenceFileGenerator<EntityDescriptionReflector> {

    /**
     * Generation destination.
     */
    private String generatedLocation;
    /**
     * Scanned package names.
     */
    private List<String> packageNames;

    @Override
    public String getGeneratedLocation(EntityDescriptionReflector reflector) {

        String packageName = reflector.getPackageName();
        // Used when the annotation gives no package, so the file lands directly under the
        // generated location, e.g. "gen/./OrderDesc.java".
        String packagePath = "./";
        if (packageName != null) {
            packagePath = packageName.replace(".", "/") + "/";
        }
        // The location is joined without adding a separator, so it must end with one: location
        // "gen/", package "com.a.b" and class name "OrderDesc" give "gen/com/a/b/OrderDesc.java".
        return generatedLocation + packagePath + reflector.getClassName() + ".java";
    }

    @Override
    public EntityDescriptionReflector getReflector(Class<?> clazz) {

        return new EntityDescriptionReflector(clazz);
    }

    @Override
    public List<Class<? extends Annotation>> getScannedAnnotations() {

        List<Class<? extends Annotation>> annotations = new ArrayList<Class<? extends Annotation>>();
        // Fully qualified because this generator shares its simple name with the annotation type;
        // a fresh list is built on each call.
        annotations.add(com.sysadex.persistence.generator.entity.annotation.EntityDescriptionGenerator.class);
        return annotations;
    }

    @Override
    public Template getTemplate(EntityDescriptionReflector reflector) {

        // Every reflector is rendered with the same template, whatever it contains.
        return EntityType.DESCRIPTION.getTemplate();
    }

    @Override
    public List<String> getPackageNames() {

        return packageNames;
    }

    /**
     * @param generatedLocation the generatedLocation to set
     */
    public void setGeneratedLocation(String generatedLocation) {

        this.generatedLocation = generatedLocation;
    }

    /**
     * @param packageNames the packageNames to set
     */
    public void setPackageNames(List<String> packageNames) {

        this.packageNames = packageNames;
    }

    /**
     * @return the generatedLocation
     */
    public String getGeneratedLocation() {

        return generatedLocation;
    }

}
