/*
 * Gathers what the description template needs from a class marked with the description-generation
 * annotation: target class and package names, an alias, table data, property paths, and column and
 * sequence metadata. The constructor does all the work once. It reads the class and then each
 * directly chained @MappedSuperclass ancestor, passing the same two sorted maps to
 * getPropertiesFromFieldsAndMethod so entries from every level merge by key. Fields marked
 * @EntityPkGenerator are expanded into dotted paths of the fields of their type. The other public
 * methods are getters and string helpers called from the template.
 */
package com.sysadex.persistence.generator.entity.description;

import com.sysadex.core.bean.BeanIntrospector;
import com.sysadex.core.reflect.AnnotationUtils;
import com.sysadex.core.reflect.TypeReflectionUtils;
import com.sysadex.persistence.generator.entity.ColumnReflector;
import com.sysadex.persistence.generator.entity.SequenceReflector;
import com.sysadex.persistence.generator.entity.TableReflector;
import com.sysadex.persistence.generator.entity.annotation.EntityPkGenerator;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.MappedSuperclass;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Reflector used to reflect class to generate entity class.
 *
 */
public class EntityDescriptionReflector {

    /**
     * Reflected reference class.
     */
    private Class<?>                     mainReference;
    /**
     * Entity description class name.
     */
    private String                       className;
    /**
     * Entity description package name.
     */
    private String                       packageName;
    /**
     * Entity properties.
     */
    private Set<String>                  properties;
    /**
     * Alias name.
     */
    private String                       aliasName;
    /**
     * Reflected table information.
     */
    private TableReflector               tableReflector;
    /**
     * List of reflected columns.
     */
    private List<ColumnReflector>        columnReflectors;
    /**
     * List of reflected sequences.
     */
    private List<SequenceReflector>      sequenceReflectors;

    /**
     * Initialize entity description generator.
     * 
     * @param mainClass class to reflect
     */
    public EntityDescriptionReflector(Class<?> mainClass) {

        // Rejecting unannotated classes here guarantees that the annotation lookup below returns a
        // value before className and packageName are read from it.
        if (!AnnotationUtils.isAnnotatedBy(mainClass,
                com.sysadex.persistence.generator.entity.annotation.EntityDescriptionGenerator.class)) {
            throw new IllegalArgumentException(
                    "Cannot instantiate reflector from reference type that doesn't "
                            + "annotate with @" + Entity.class.getSimpleName() + " annotation");
        }
        mainReference = mainClass;
        com.sysadex.persistence.generator.entity.annotation.EntityDescriptionGenerator entityDescriptionGenerator = (com.sysadex.persistence.generator.entity.annotation.EntityDescriptionGenerator) AnnotationUtils
                .getAnnotation(mainReference,
                        com.sysadex.persistence.generator.entity.annotation.EntityDescriptionGenerator.class);
        className = entityDescriptionGenerator.className();
        packageName = entityDescriptionGenerator.packageName();

        // The default alias is derived from the simple class name via BeanIntrospector;
        // setAliasName can replace it afterwards.
        aliasName = BeanIntrospector.decapitalize(mainReference.getSimpleName());

        Table table = (Table) AnnotationUtils.getAnnotation(mainReference, Table.class);
        // tableReflector stays null when the class has no @Table, so the template has to cope with
        // a missing table.
        if (table != null) {
            tableReflector = new TableReflector(table);
        }
        // The LinkedHashSet keeps discovery order: the class's own fields come first, then fields
        // of each mapped superclass, and a repeated name keeps its first position.
        properties = new LinkedHashSet<String>();

        // The TreeMaps sort by key and keep one entry per key, with the later put winning. Because
        // the subclass is read first, a superclass mapping of the same column replaces the
        // subclass one, and within a class, accessor annotations replace field annotations.
        Map<String, ColumnReflector> columnReflectorMap = new TreeMap<String, ColumnReflector>();
        Map<String, SequenceReflector> sequenceReflectorMap = new TreeMap<String, SequenceReflector>();

        getPropertiesFromFieldsAndMethod(mainReference, columnReflectorMap, sequenceReflectorMap);

        Class<?> superClass = mainReference.getSuperclass();
        // The walk stops at the first ancestor lacking @MappedSuperclass, so mapped classes above
        // an unmapped intermediate class are not read.
        while (AnnotationUtils.isAnnotatedBy(superClass, MappedSuperclass.class)) {

            getPropertiesFromFieldsAndMethod(superClass, columnReflectorMap, sequenceReflectorMap);
            superClass = superClass.getSuperclass();
        }

        // Both lists stay null rather than empty when nothing was found, so consumers must check
        // for null.
        if (columnReflectorMap.size() > 0) {
            columnReflectors = new ArrayList<ColumnReflector>(columnReflectorMap.values());
        }

        if (sequenceReflectorMap.size() > 0) {
            sequenceReflectors = new ArrayList<SequenceReflector>(sequenceReflectorMap.values());
        }
    }

    /**
     * Get entity information from fields and methods.
     * 
     * @param fromClass class to which fields and methods will be extracted
     * @param columnReflectorMap map to store column reflectors
     * @param sequenceReflectorMap map to store sequence reflectors
     */
    private void getPropertiesFromFieldsAndMethod(Class<?> fromClass,
            Map<String, ColumnReflector> columnReflectorMap,
            Map<String, SequenceReflector> sequenceReflectorMap) {

        List<Field> declaredFields = TypeReflectionUtils.getDeclaredFields(fromClass);

        for (Field declaredField : declaredFields) {

            // Static fields are not entity state and are skipped, both here and inside embedded
            // key types.
            if (Modifier.isStatic(declaredField.getModifiers())) {
                continue;
            }

            EntityPkGenerator embedAnnotation = (EntityPkGenerator) AnnotationUtils.getAnnotation(
                    declaredField, EntityPkGenerator.class);
            // Each non-static field of the annotated field's type becomes a dotted path. For
            // example, field id of a type holding orderId and lineNo adds id.orderId and
            // id.lineNo, and their own @Column and @SequenceGenerator entries are collected as
            // well.
            if (embedAnnotation != null) {
                List<Field> embeddedPkFields = TypeReflectionUtils.getDeclaredFields(declaredField
                        .getType());

                for (Field embeddedPkField : embeddedPkFields) {

                    if (Modifier.isStatic(embeddedPkField.getModifiers())) {
                        continue;
                    }

                    properties.add(declaredField.getName() + "." + embeddedPkField.getName());

                    Column column = (Column) AnnotationUtils.getAnnotation(embeddedPkField,
                            Column.class);
                    if (column != null) {
                        // Lower-casing the name makes columns that differ only by case collide on
                        // one key, and the last one read wins.
                        columnReflectorMap.put(column.name().toLowerCase(), new ColumnReflector(
                                column, embeddedPkField.getType()));
                    }

                    SequenceGenerator sequenceGenerator = (SequenceGenerator) AnnotationUtils
                            .getAnnotation(embeddedPkField, SequenceGenerator.class);
                    if (sequenceGenerator != null) {
                        sequenceReflectorMap.put(sequenceGenerator.sequenceName(),
                                new SequenceReflector(sequenceGenerator));
                    }
                }
            }

            // The embedded field itself is still recorded and checked for annotations, so
            // properties holds both id and id.orderId.
            properties.add(declaredField.getName());
            Column column = (Column) AnnotationUtils.getAnnotation(declaredField, Column.class);
            if (column != null) {
                columnReflectorMap.put(column.name().toLowerCase(), new ColumnReflector(column,
                        declaredField.getType()));
            }

            SequenceGenerator sequenceGenerator = (SequenceGenerator) AnnotationUtils
                    .getAnnotation(declaredField, SequenceGenerator.class);
            if (sequenceGenerator != null) {
                sequenceReflectorMap.put(sequenceGenerator.sequenceName(), new SequenceReflector(
                        sequenceGenerator));
            }
        }

        // Accessor methods add column and sequence metadata only, never property names. Because
        // they are read after the fields, they override field entries with the same key.
        List<Method> methods = TypeReflectionUtils.getAccessors(fromClass);

        for (Method method : methods) {
            Column column = (Column) AnnotationUtils.getAnnotation(method, Column.class);
            if (column != null) {
                columnReflectorMap.put(column.name().toLowerCase(), new ColumnReflector(column,
                        method.getReturnType()));
            }
            SequenceGenerator sequenceGenerator = (SequenceGenerator) AnnotationUtils
                    .getAnnotation(method, SequenceGenerator.class);
            if (sequenceGenerator != null) {
                sequenceReflectorMap.put(sequenceGenerator.sequenceName(), new SequenceReflector(
                        sequenceGenerator));
            }
        }
    }

    /**
     * @return entity description class name
     */
    public String getClassName() {

        return className;
    }

    /**
     * @return entity description package name
     */
    public String getPackageName() {

        return packageName;
    }

    /**
     * @return the properties
     */
    public Set<String> getProperties() {

        return properties;
    }

    /**
     * @return the aliasName
     */
    public String getAliasName() {

        return aliasName;
    }

    /**
     * @param aliasName the aliasName to set
     */
    public void setAliasName(String aliasName) {

        this.aliasName = aliasName;
    }

    /**
     * @return the tableReflector
     */
    public TableReflector getTableReflector() {

        return tableReflector;
    }

    /**
     * @return the columnReflectors
     */
    public List<ColumnReflector> getColumnReflectors() {

        return columnReflectors;
    }

    /**
     * @return the sequenceReflectors
     */
    public List<SequenceReflector> getSequenceReflectors() {

        return sequenceReflectors;
    }

    /**
     * Transform string name to constant format, changing camel case to underscores.
     * 
     * @param name string to transform
     * @return transformed name
     */
    public String toConstantFormat(String name) {
        // To differentiate segment separator
        name = name.replace(".", "__");
        // For example, id.orderId becomes id__orderId before BeanIntrospector converts it to
        // constant form.
        return BeanIntrospector.toConstantFormat(name);
    }

    /**
     * Transform string name to upper case.
     * 
     * @param name string to transform
     * @return transformed name
     */
    public String toUpperCase(String name) {

        // Uses the default locale's case rules.
        return name.toUpperCase();
    }

    /**
     * Change given number to string.
     * 
     * @param number number to be transformed
     * @return number as string
     */
    public String changeNumberToString(int number) {

        return String.valueOf(number);
    }

}
