package com.blankj.utilcode.util;

import java.io.File;
import java.io.IOException;

/** Replacement for the utility library's FileUtils. */
public class FileUtils {

    /** True when the file exists afterwards, its parent folders made as needed. */
    public static boolean createOrExistsFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            return file.isFile();
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }
}
