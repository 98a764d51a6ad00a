/*
 * Reads an asset file whole into a UTF-8 string, such as the currency list that GeneralInfoView
 * parses.
 */
package com.galvoRa.onebyte.wheeel.Utills;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class GetLocalJson {

    /**
     * The asset's text, or null when it cannot be read.
     */
    public static String loadJSONFromAsset(String fileName, Context context) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at end of stream; with a 4096-byte buffer it never returns 0, so
            // this test ends the loop only at the end.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // The failure is logged and null is returned; try-with-resources closes the stream in
            // both cases.
            Log.e("GetLocalJson", "" + e);
            return null;
        }
    }
}
