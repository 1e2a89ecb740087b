/*
 * Resolves each file name against the directory last given to setDirectory; reading a missing file
 * yields an empty string, and writing creates the directory first and replaces any existing file.
 */
package app.location;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * Reads and writes small files in one directory of the external storage.
 */
public class ExternalStorage {
    private File directory;

    public void setDirectory(String path) {
        this.directory = new File(path);
    }

    /** Returns the file's content, or an empty string when there is no such file. */
    public String readFile(String fileName) throws IOException {
        File file = new File(directory, fileName);
        // A directory at that path also counts as absent, so an empty file and no file read the
        // same.
        if (!file.isFile()) {
            return "";
        }
        return new String(Files.readAllBytes(file.toPath()));
    }

    public void writeFile(String fileName, byte[] data) throws IOException {
        // mkdirs runs only when the directory is missing, and a failure throws an IOException
        // naming the path; setDirectory must have been called, as a null directory fails here.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException(directory.getPath());
        }
        try (OutputStream out = new FileOutputStream(new File(directory, fileName))) {
            out.write(data);
        }
    }
}
