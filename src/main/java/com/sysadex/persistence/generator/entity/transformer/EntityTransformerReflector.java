/*
 * Builds the model for a generated transformer from a class marked with the transformer-generation
 * annotation. It records the output class, package and template names from the annotation, plus
 * the entity's fully qualified name. getIncludeProperties fills an eligibility set from the class
 * and each directly chained @MappedSuperclass ancestor. The accessor and mutator maps are then
 * read from the main class and filtered by that set. Accessors and mutators are appended together,
 * so index i in both lists refers to the same property.
 */
package com.sysadex.persistence.generator.entity.transformer;

import com.sysadex.core.reflect.AnnotationUtils;
import com.sysadex.core.reflect.MethodReflector;
import com.sysadex.core.reflect.TypeReflectionUtils;
import com.sysadex.persistence.entity.annotation.CreateBy;
import com.sysadex.persistence.entity.annotation.CreateDate;
import com.sysadex.persistence.entity.annotation.UpdateBy;
import com.sysadex.persistence.entity.annotation.UpdateDate;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.MappedSuperclass;

/**
 * Reflector for entity transformer object.
 *
 */
public class EntityTransformerReflector {

    private String                 className;
    /**
     * Fully qualified name of the annotated class, taken from Class.getName.
     */
    private String                 entityName;
    private String                 templateName;
    private String                 packageName;

    /**
     * These lists are kept parallel: each property adds to both or to neither.
     */
    private List<MethodReflector>  accessors;
    private List<MethodReflector>  mutators;

    public EntityTransformerReflector(Class<?> mainClass) {

        if (!AnnotationUtils.isAnnotatedBy(mainClass,
                com.sysadex.persistence.generator.entity.annotation.EntityTransformerGenerator.class)) {
            throw new IllegalArgumentException(
                    "Cannot instantiate reflector from reference type that doesn't "
                            + "annotate with @" + Entity.class.getSimpleName() + " annotation");
        }

        com.sysadex.persistence.generator.entity.annotation.EntityTransformerGenerator entityTransformerGenerator = (com.sysadex.persistence.generator.entity.annotation.EntityTransformerGenerator) AnnotationUtils
                .getAnnotation(mainClass,
                        com.sysadex.persistence.generator.entity.annotation.EntityTransformerGenerator.class);
        className = entityTransformerGenerator.className();
        entityName = mainClass.getName();
        packageName = entityTransformerGenerator.packageName();
        templateName = entityTransformerGenerator.templateName();
        accessors = new ArrayList<MethodReflector>();
        mutators = new ArrayList<MethodReflector>();

        // The set is only used for membership tests, so the output order follows the iteration
        // order of the accessor map, not this set.
        Set<String> includeProperties = new HashSet<String>();
        getIncludeProperties(mainClass, includeProperties);

        Class<?> superClass = mainClass.getSuperclass();
        while (AnnotationUtils.isAnnotatedBy(superClass, MappedSuperclass.class)) {
            getIncludeProperties(superClass, includeProperties);
            superClass = superClass.getSuperclass();
        }

        Map<String, Method> propertyMutatorPairs = TypeReflectionUtils
                .getPropertyMutatorPairs(mainClass);

        Map<String, Method> propertyAccessorPairs = TypeReflectionUtils
                .getPropertyAccessorPairs(mainClass);

        for (Map.Entry<String, Method> propertyAccessorPair : propertyAccessorPairs.entrySet()) {

            String propertyName = propertyAccessorPair.getKey();
            Method accessorMethod = propertyAccessorPair.getValue();
            // Drops properties that getIncludeProperties did not select, such as audit-annotated
            // or read-only join columns.
            if (!includeProperties.contains(propertyName)) {
                continue;
            }

            MethodReflector accessor = new MethodReflector(accessorMethod);

            Method mutatorMethod = propertyMutatorPairs.get(propertyName);
            // A property with a getter but no setter is skipped entirely, so read-only properties
            // never reach the template.
            if (mutatorMethod != null) {
                MethodReflector mutator = new MethodReflector(mutatorMethod);
                accessors.add(accessor);
                mutators.add(mutator);
            }
        }
    }

    private void getIncludeProperties(Class<?> fromClass, Set<String> includeProperties) {

        List<Field> fields = TypeReflectionUtils.getDeclaredFields(fromClass);

        for (Field field : fields) {
            boolean include = false;
            Id id = (Id) AnnotationUtils.getAnnotation(field, Id.class);
            if (id != null) {
                include = true;
            }
            else {
                Column column = (Column) AnnotationUtils.getAnnotation(field, Column.class);
                if (column == null) {
                    JoinColumn annotation = (JoinColumn) AnnotationUtils.getAnnotation(field,
                            JoinColumn.class);
                    if (annotation != null) {
                        // A join column that is neither insertable nor updatable leaves include
                        // false.
                        include = annotation.insertable() || annotation.updatable();
                    }
                }
                else {
                    include = true;
                }
                // audit properties are never included
                if (field.isAnnotationPresent(CreateDate.class)
                        || field.isAnnotationPresent(CreateBy.class)
                        || field.isAnnotationPresent(UpdateDate.class)
                        || field.isAnnotationPresent(UpdateBy.class)) {
                    include = false;
                }
            }
            if (include) {
                includeProperties.add(field.getName());
            }
        }

        // Accessors are checked with the same rules. Because the set only grows, a property
        // qualifies if either its field or its getter qualifies, and an audit annotation on one
        // side cannot remove a name added by the other.
        Map<String, Method> propertyAccessorPairs = TypeReflectionUtils
                .getPropertyAccessorPairs(fromClass);
        for (Map.Entry<String, Method> propertyAccessorPair : propertyAccessorPairs.entrySet()) {
            String propertyName = propertyAccessorPair.getKey();
            Method accessorMethod = propertyAccessorPair.getValue();

            boolean include = false;
            Id id = (Id) AnnotationUtils.getAnnotation(accessorMethod, Id.class);
            if (id != null) {
                include = true;
            }
            else {
                Column column = (Column) AnnotationUtils.getAnnotation(accessorMethod, Column.class);
                if (column == null) {
                    JoinColumn annotation = (JoinColumn) AnnotationUtils.getAnnotation(
                            accessorMethod, JoinColumn.class);
                    if (annotation != null) {
                        include = annotation.insertable() || annotation.updatable();
                    }
                }
                else {
                    include = true;
                }
                // audit properties are never included
                if (accessorMethod.isAnnotationPresent(CreateDate.class)
                        || accessorMethod.isAnnotationPresent(CreateBy.class)
                        || accessorMethod.isAnnotationPresent(UpdateDate.class)
                        || accessorMethod.isAnnotationPresent(UpdateBy.class)) {
                    include = false;
                }
            }

            if (include) {
                includeProperties.add(propertyName);
            }
        }
    }

    /**
     * @return the className
     */
    public String getClassName() {

        return className;
    }

    /**
     * @return the packageName
     */
    public String getPackageName() {

        return packageName;
    }

    /**
     * @return the accessors
     */
    public List<MethodReflector> getAccessors() {

        return accessors;
    }

    /**
     * @return the mutators
     */
    public List<MethodReflector> getMutators() {

        return mutators;
    }

    /**
     * @return the templateName
     */
    public String getTemplateName() {

        return templateName;
    }

    /**
     * @return the entityName
     */
    public String getEntityName() {

        return entityName;
    }
}
