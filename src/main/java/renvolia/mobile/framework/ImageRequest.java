/*
 * Reads a whole file into memory by path, turning any IOException into an unchecked
 * RuntimeException so callers need no throws clause.
 */
package renvolia.mobile.framework;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Reads images from disc. */
public class ImageRequest {
    public static byte[] readFileFromDisc(String path) {
        try {
            return Files.readAllBytes(Paths.get(path));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
