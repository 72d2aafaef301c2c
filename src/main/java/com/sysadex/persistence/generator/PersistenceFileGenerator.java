package com.sysadex.persistence.generator;

/**
 * The basic interface of the generator to be used to generate file
 *
 */
public interface PersistenceFileGenerator {

    /**
     * generate the file in a certain way
     */
    void generate();
}
