package com.sysadex.persistence.generator.entity;

import javax.persistence.SequenceGenerator;

/**
 * Reflect the sequence generator annotation
 *
 */
public class SequenceReflector {

    private String sequenceName;

    /**
     * constructor
     *
     * @param sequenceGenerator
     */
    public SequenceReflector(SequenceGenerator sequenceGenerator) {
        // Only the sequence name is copied from the annotation; a null annotation throws
        // NullPointerException here.
        this.sequenceName = sequenceGenerator.sequenceName();
    }

    /**
     * @return the sequenceName
     */
    public String getSequenceName() {
        return sequenceName;
    }

    /**
     * @param sequenceName the sequenceName to set
     */
    public void setSequenceName(String sequenceName) {
        this.sequenceName = sequenceName;
    }
}
