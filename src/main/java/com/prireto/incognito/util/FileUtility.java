/*
 * Saves a UUID string to a file in the shared public Documents directory and reads it back from
 * there. The value therefore lives outside app-private storage. SaveUUID overwrites the file.
 * GetUUID joins the file's lines without separators and returns null on any IO error.
 */
package com.prireto.incognito.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Utility to help us with saving data to files.
 */

public class FileUtility {

    public static final String TAG = "FileUtility";
    /**
     * Writes to the public Documents directory, where GetUUID reads it. Write failures are only
     * logged.
     */
    public static void SaveUUID(String inUUID)
    {
        // The directory chain is created when it is absent, so FileWriter can open the file inside
        // it.
        File parentDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        if(!parentDir.exists()){
            parentDir.mkdirs();
        }

        File theFile = new File(parentDir, "uuid.spoofcard");
        try {
            // FileWriter without an append flag truncates the file first, so each save replaces
            // the previous UUID rather than adding to it.
            FileWriter writer = new FileWriter(theFile);
            writer.append(inUUID);
            writer.flush();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String GetUUID(Context inContext)
    {
        try {
            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
            File file = new File(path, "uuid.spoofcard");
            File parentDir = new File(path, "uuid.spoofcard");
            // A missing file throws FileNotFoundException, which is an IOException, so the catch
            // below turns it into a null result.
            FileInputStream inputStream = new FileInputStream(parentDir);
            InputStreamReader inputStreamReader =
                    new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String receiveString;
            StringBuilder stringBuilder = new StringBuilder();

            // readLine strips line terminators, so a file holding "ab" and "cd" on separate lines
            // yields "abcd".
            while ((receiveString = bufferedReader.readLine()) != null ) {
                stringBuilder.append(receiveString);
            }

            inputStream.close();

            return stringBuilder.toString();
        }
        catch (IOException error)
        {
            Log.d(TAG, "GetUUID: " + error.getMessage());
            return null;
        }
    }
}
