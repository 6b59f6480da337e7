/*
 * Recognises MIUI and vivo devices. MIUI is detected by the presence of any of three MIUI keys in
 * the system build.prop, and vivo by the device model name.
 */
package com.ixmebex.duoduolicai.util;

import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * 通过 build.prop 和机型判断 ROM 类型
 */
public class RomUtils {

    private static final String MIUI_VERSION_CODE_PROP = "ro.miui.ui.version.code";
    private static final String MIUI_VERSION_NAME_PROP = "ro.miui.ui.version.name";
    private static final String MIUI_STORAGE_PROP = "ro.miui.internal.storage";

    /**
     * Loaded once, on the first isMiui call, from build.prop in the system root directory. An
     * IOException leaves the properties empty, so isMiui then returns false.
     */
    private static class BuildPropReader {
        private static final BuildPropReader INSTANCE = new BuildPropReader();
        private final Properties properties = new Properties();

        private BuildPropReader() {
            try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
                properties.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        public static BuildPropReader getInstance() {
            return INSTANCE;
        }

        /**
         * Checks only that the key is present; its value is never read.
         */
        public boolean hasProperty(@NonNull Object key) {
            return properties.containsKey(key);
        }
    }

    public static boolean isMiui() {
        return BuildPropReader.getInstance().hasProperty(MIUI_VERSION_CODE_PROP) ||
                BuildPropReader.getInstance().hasProperty(MIUI_VERSION_NAME_PROP) ||
                BuildPropReader.getInstance().hasProperty(MIUI_STORAGE_PROP);
    }

    public static boolean isVivo() {
        // The match is case-sensitive, so a model string containing only "VIVO" or "Vivo" does not
        // match.
        return Build.MODEL.contains("vivo");
    }

}
