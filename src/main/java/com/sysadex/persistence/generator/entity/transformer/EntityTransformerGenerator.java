/*
 * Connects transformer generation to the scanning base class, following the same pattern as the
 * description generator. It selects classes carrying the transformer-generation annotation, builds
 * an EntityTransformerReflector for each, renders it with the shared TRANSFORMER template, and
 * writes it under the configured location by package and class name. Both fields start null, so
 * the two setters must be called before getGeneratedLocation(reflector) or getPackageNames is
 * used.
 */
package com.sysadex.persistence.generator.entity.transformer;

import com.sysadex.persistence.generator.AbstractScannedPersistenceFileGenerator;
import com.sysadex.persistence.generator.entity.EntityType;

import freemarker.template.Template;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

/**
 * Generator used to generate entity transformer classes.
 *
 */
public class EntityTransformerGenerator extends
        AbstractScannedPersistenceFileGenerator<EntityTransformerReflector> {

    /**
     * Generation destination.
     */
    private String       generatedLocation;
    /**
     * Scanned package names.
     */
    private List<String> packageNames;

    @Override
    public String getGeneratedLocation(EntityTransformerReflector reflector) {

        String packageName = reflector.getPackageName();
        // Used when the annotation gives no package, keeping the file directly under the generated
        // location.
        String packagePath = "./";
        if (packageName != null) {
            packagePath = packageName.replace(".", "/") + "/";
        }
        // The location is joined without a separator: "gen/" with package "com.a" and class
        // "OrderTx" gives "gen/com/a/OrderTx.java".
        return generatedLocation + packagePath + reflector.getClassName() + ".java";
    }

    @Override
    public EntityTransformerReflector getReflector(Class<?> clazz) {

        return new EntityTransformerReflector(clazz);
    }

    @Override
    public List<Class<? extends Annotation>> getScannedAnnotations() {

        List<Class<? extends Annotation>> annotations = new ArrayList<Class<? extends Annotation>>();
        // Fully qualified because this generator shares its simple name with the annotation type.
        annotations.add(com.sysadex.persistence.generator.entity.annotation.EntityTransformerGenerator.class);
        return annotations;
    }

    @Override
    public Template getTemplate(EntityTransformerReflector reflector) {

        // All reflectors share the TRANSFORMER template from EntityType.
        return EntityType.TRANSFORMER.getTemplate();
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
