package com.sysadex.persistence.generator.entity;

import javax.persistence.Table;

/**
 * Reflect the table annotation
 *
 */
public class TableReflector {

    private String name;

    /**
     * constructor
     *
     * @param table
     */
    public TableReflector(Table table) {
        this.name = table.name();
    }

    /**
     * @return the table name
     */
    public String getName() {
        return name;
    }
}
