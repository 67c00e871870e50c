import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

/**
 * Build step: zips the bundled content (plain files under src/main/content) into the archive that
 * assets/content/runConfig.json names, encrypted with the password it gives.
 * A file NAME.sql is not zipped as it is: its SQL is run by the sqlite3 tool into a new SQLite
 * database file, zipped as NAME beside it (e.g. event/event-database.sql -> event/event-database).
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
        parameters.setExcludeFileFilter(file -> file.getName().endsWith(".sql"));
        try (ZipFile zip = new ZipFile(archive, field(runConfig, "secret").toCharArray())) {
            zip.addFolder(content, parameters);
            List<Path> sqlFiles;
            try (Stream<Path> files = Files.walk(content.toPath())) {
                sqlFiles = files.filter(path -> path.toString().endsWith(".sql")).sorted().toList();
            }
            for (Path sql : sqlFiles) {
                String name = content.toPath().relativize(sql).toString().replace(File.separatorChar, '/');
                name = name.substring(0, name.length() - ".sql".length());
                File database = Files.createTempFile("content-", ".db").toFile();
                try {
                    Process sqlite = new ProcessBuilder("sqlite3", "-bail", database.getPath())
                            .redirectInput(sql.toFile())
                            .redirectOutput(ProcessBuilder.Redirect.INHERIT)
                            .redirectError(ProcessBuilder.Redirect.INHERIT)
                            .start();
                    if (sqlite.waitFor() != 0) throw new IllegalStateException("sqlite3 failed on " + sql);
                    ZipParameters entry = new ZipParameters(parameters);
                    entry.setFileNameInZip(name);
                    zip.addFile(database, entry);
                } finally {
                    Files.deleteIfExists(database.toPath());
                }
            }
        }
    }

    private static String field(String json, String name) {
        Matcher matcher = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        if (!matcher.find()) throw new IllegalArgumentException("runConfig has no " + name);
        return matcher.group(1);
    }
}
