package com.sysadex.core.io;

import java.io.File;

/**
 * File system helpers
 *
 */
public class FileUtils {

    /**
     * Make the directory with its parents; an existing one is left as it is
     *
     * @param path
     */
    public static void makeDirectories(String path) {
        new File(path).mkdirs();
    }
}
