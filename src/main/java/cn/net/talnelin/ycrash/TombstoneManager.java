package cn.net.talnelin.ycrash;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Edits tombstone files. A tombstone is a head of lines "Key: 'value'", then sections, each a line
 * "name:", its content lines and one empty line (TombstoneParser reads it so).
 */
final class TombstoneManager {

    private TombstoneManager() {
    }

    /**
     * Adds a section at the end; false when the file cannot be written.
     */
    static boolean appendSection(String filePath, String sectionName, String sectionContent) {
        if (filePath == null) {
            return false;
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(filePath, true), StandardCharsets.UTF_8)) {
            writer.write(sectionName + ":\n" + sectionContent + "\n\n");
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    static boolean deleteTombstone(String filePath) {
        return filePath != null && new File(filePath).delete();
    }
}
