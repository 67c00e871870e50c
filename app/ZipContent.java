import java.io.File;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

/**
 * Build step: zips the bundled content (plain files under src/main/content) into the archive that
 * assets/content/runConfig.json names, encrypted with the password it gives.
 * Usage: java -cp zip4j.jar ZipContent.java CONTENT_DIR RUN_CONFIG OUT_DIR
 */
public class ZipContent {
    public static void main(String[] args) throws Exception {
        File content = new File(args[0]);
        String runConfig = Files.readString(new File(args[1]).toPath());
        File archive = new File(args[2], field(runConfig, "fileName"));
        archive.getParentFile().mkdirs();
        Files.deleteIfExists(archive.toPath());
        ZipParameters parameters = new ZipParameters();
        parameters.setEncryptFiles(true);
        parameters.setEncryptionMethod(EncryptionMethod.AES);
        parameters.setIncludeRootFolder(false);
        try (ZipFile zip = new ZipFile(archive, field(runConfig, "secret").toCharArray())) {
            zip.addFolder(content, parameters);
        }
    }

    private static String field(String json, String name) {
        Matcher matcher = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        if (!matcher.find()) throw new IllegalArgumentException("runConfig has no " + name);
        return matcher.group(1);
    }
}
