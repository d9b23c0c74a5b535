import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/** Build steps for the Android parts of the Maven build: run as `java build/AndroidBuild.java <step> ...`. */
public class AndroidBuild {
    public static void main(String[] args) throws Exception {
        // Only the classes step exists; any other step name throws.
        switch (args[0]) {
            case "classes" -> classes(Path.of(args[1]), Path.of(args[2]));
            default -> throw new IllegalArgumentException("unknown step " + args[0]);
        }
    }

    /** Unpacks classes.jar and libs/*.jar of every AAR in aarDir into out. */
    static void classes(Path aarDir, Path out) throws IOException {
        Files.createDirectories(out);
        try (DirectoryStream<Path> aars = Files.newDirectoryStream(aarDir, "*.aar")) {
            for (Path aar : aars) {
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String n = e.getName();
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            // The entry's stream is handed over unread; closing the ZipInputStream
                            // in unpackJar closes it too.
                            unpackJar(zip.getInputStream(e), out);
                        }
                    }
                }
            }
        }
    }

    static void unpackJar(InputStream in, Path out) throws IOException {
        try (ZipInputStream jar = new ZipInputStream(in)) {
            for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA)")) continue;
                Path target = out.resolve(n).normalize();
                // An entry whose normalized path leaves out, such as ../x.class, is dropped.
                if (!target.startsWith(out)) continue;
                Files.createDirectories(target.getParent());
                // Copies only the current entry's bytes; REPLACE_EXISTING lets a later jar
                // overwrite a class of an earlier one.
                Files.copy(jar, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
