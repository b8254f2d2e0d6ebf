package com.common.lib.util;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The file fileName in dir, creating dir (and its parents) when missing. The file itself is
     * not created.
     */
    public static File getFilePath(String dir, String fileName) {
        File directory = new File(dir);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return new File(directory, fileName);
    }
}
