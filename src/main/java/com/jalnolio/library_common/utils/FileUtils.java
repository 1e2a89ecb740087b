/*
 * Writes image data into a "signImage" folder under the app's external Pictures directory and
 * returns the written file's path, or null when anything throws. Both methods share that folder.
 * They make it with a single mkdir on first use and overwrite any file with the same name. The I/O
 * is blocking.
 */
package com.jalnolio.library_common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.google.common.io.ByteStreams;
import com.google.common.io.Files;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Use: File文件工具
 */
public class FileUtils {

    private static String signImage = "signImage";

    /**
     * bitmap 转 file
     * 同步操作，必须在子线程操作
     */
    public static String bitmap2File(Context context, String fileName, Bitmap bitmap) {
        try {
            File file = null;
            File storeDirectory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File targetDir = new File(storeDirectory + "/" + signImage);
            // When the folder exists, the file is written directly. Otherwise mkdir creates it,
            // and its parent must already exist. If mkdir fails, file stays null, getPath throws,
            // and the catch returns null.
            if (targetDir.exists()) {
                file = new File(storeDirectory + "/" + signImage + "/" + fileName);
                FileOutputStream outputStream = new FileOutputStream(file);
                // JPEG at quality 90. FileOutputStream truncates an existing file of the same
                // name.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                outputStream.flush();
                outputStream.close();
            } else if (targetDir.mkdir()) {
                file = new File(storeDirectory + "/" + signImage + "/" + fileName);
                FileOutputStream outputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                outputStream.flush();
                outputStream.close();
            }
            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * InputStream转file，同步操作，必须在子线程做
     */
    public static String InputStream2File(Context context, InputStream inputStream, String fileName, Uri uri) {
        try {
            File file = null;
            File storeDirectory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            //判断目录是否存在
            File targetDir = new File(storeDirectory + "/" + signImage);
            if (targetDir.exists()) {
                file = new File(storeDirectory + "/" + signImage + "/" + fileName);
                // The whole stream is read to its end before it is written. The uri
                // parameter is never read.
                byte[] buffer = ByteStreams.toByteArray(inputStream);
                // Guava's Files.write replaces any existing content. ByteStreams.toByteArray
                // doesn't close the input stream, so closing it is left to the caller.
                Files.write(buffer, file);
            } else if (targetDir.mkdir()) {
                file = new File(storeDirectory + "/" + signImage + "/" + fileName);
                byte[] buffer = ByteStreams.toByteArray(inputStream);
                Files.write(buffer, file);
            }
            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
