package com.sysadex.persistence.generator.entity;

import javax.persistence.Column;

/**
 * Reflect the column annotation with the java type of its property
 *
 */
public class ColumnReflector {

    private String name;

    private int length;

    private String type;

    /**
     * constructor
     *
     * @param column
     * @param type the java type of the mapped property
     */
    public ColumnReflector(Column column, Class<?> type) {
        this.name = column.name();
        this.length = column.length();
        // The name as written in a source, such as "java.lang.String" or "byte[]"
        this.type = type.getCanonicalName();
    }

    /**
     * @return the column name
     */
    public String getName() {
        return name;
    }

    /**
     * @return the column length
     */
    public int getLength() {
        return length;
    }

    /**
     * @return the java type name
     */
    public String getType() {
        return type;
    }
}
