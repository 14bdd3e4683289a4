/*
 * Reads a text asset line by line into one string, closing the reader in every case and logging
 * rather than throwing on I/O errors.
 */
package com.pellemex.xg.hxd.utlis;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetUtil {

    public static String getStringFromAsset(Context context, String path) {
        String string = "";
        BufferedReader bufferedReader = null;
        try {
            // InputStreamReader decodes with the platform default charset.
            bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open(path)));
            String line;
            StringBuilder stringBuilder = new StringBuilder();
            while ((line = bufferedReader.readLine()) != null) {
                // Each line gets '\n', including the last, so a file "a\r\nb" returns "a\nb\n".
                stringBuilder.append(line).append('\n');
            }
            string = stringBuilder.toString();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }

        return string;
    }

}
