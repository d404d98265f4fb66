/*
 * Small helpers for Gson serialization, for choosing between external and internal app file
 * storage, and for reading a process name from the proc filesystem by pid.
 */
package com.priraren.common.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class SystemUtils {

    public static String toJson(Object o) {
        return new Gson().toJson(o);
    }

    public static File getFilesDirectory(Context context, String type) {
        // External storage is used when it is mounted, or when it is built in rather than
        // removable. Otherwise the internal files directory is returned.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            return context.getExternalFilesDir(type);
        } else {
            return context.getFilesDir();
        }
    }

    // Reads the process name from /proc/<pid>/cmdline
    public static String getProcessName(int pid) {
        FileReader fr = null;
        BufferedReader br = null;
        try {
            fr = new FileReader("/proc/" + pid + "/cmdline");
            br = new BufferedReader(fr);
            // readLine returns the first line of the file. trim then strips leading and trailing
            // characters up to the space character, NUL included, so NUL padding at the end is
            // removed.
            String s = br.readLine();
            if (!TextUtils.isEmpty(s)) {
                s = s.trim();
            }
            return s;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (fr != null) {
                    fr.close();
                }
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // This is reached only when reading failed, so callers get null for any error, including a
        // pid with no proc entry.
        return null;
    }
}
