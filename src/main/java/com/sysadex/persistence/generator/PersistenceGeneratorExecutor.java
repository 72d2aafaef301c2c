package com.sysadex.persistence.generator;

/**
 * This is the executor for the generator process.
 * The first argument is the location of the spring configuration file.
 *
 */
public class PersistenceGeneratorExecutor {

    /**
     * The only entry point of the generator
     *
     * @param args
     */
    public static void main(String... args) {
        // The first argument is required, since args[0] throws ArrayIndexOutOfBoundsException when
        // no argument is given; any other arguments are ignored.
        PersistenceGeneratorEngine engine = PersistenceGeneratorEngine.getInstance(args[0]);
        engine.generateAll();
    }
}
