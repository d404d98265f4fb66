/*
 * Reads a whole asset file into a String, 1024 bytes at a time, and returns null if opening or
 * reading throws an IOException.
 */
package org.yy.js.c;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetReader {

    public static String readAsset(String file, Context context) {
        String readStr = null;
        InputStream in = null;
        try {
            in = context.getAssets().open(file);
            int r;
            byte[] buf = new byte[1024];
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            while ((r = in.read(buf)) > 0) {
                baos.write(buf, 0, r);
            }
            // The bytes are decoded with the platform default charset.
            readStr = baos.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally even after a failure, and an error while closing is
            // only printed.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return readStr;
    }
}
