/*
 * Copies a stream into a file, creating missing parent directories, and closes both streams
 * whether the copy succeeds or fails.
 */
package com.ixmebex.duoduolicai.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具类
 */
public class FileUtils {

    /**
     * 将输入流写入文件，写完后关闭两端
     */
    public static void writeFile(InputStream in, File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The mkdirs result is not checked; if it fails, opening the file below throws
            // instead.
            parent.mkdirs();
        }
        OutputStream out;
        try {
            out = new FileOutputStream(file);
        } catch (IOException e) {
            // The input is closed here because the finally below is not reached when the output
            // cannot be opened.
            in.close();
            throw e;
        }
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } finally {
            out.close();
            in.close();
        }
    }
}
