/*
 * Builds the resource side of the app from the AAR list in target/aars.txt. main reads each AAR
 * first, unpacking jars into target/classes, copying res files (XML through rewrite) and keeping
 * its manifest package and R.txt symbols. Only after every AAR is read does it add the compat
 * values, inline macros, run aapt once and emit one R class per package through writeR. All state
 * is local to main, and its order matters: macros, ids and symbols are complete before they are
 * used, and aapt's R.txt exists before any R is written.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * The project's own Android build step, in place of the Android Gradle plugin: it unpacks the AARs
 * that Maven resolved (target/aars.txt) onto the class path, copies their resources in a form that
 * Debian's aapt v1 (API 29) reads, runs aapt once for the app and every library, and writes the R
 * classes of the app and of each library package.
 * Arguments: the project folder and its target folder.
 */
public class AndroidResources {
    private static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Finds a version qualifier in a res folder name, such as 31 in "values-night-v31".
     */
    private static final Pattern VERSION = Pattern.compile("-v(\\d+)(-|$)");
    /**
     * Captures a macro's name and plain-text body; trailing whitespace is consumed so removing the
     * definition leaves no blank line.
     */
    private static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
    /**
     * DOTALL with a reluctant body matches each multi-line styleable block on its own.
     */
    private static final Pattern STYLEABLE = Pattern.compile("<declare-styleable[^>]*>.*?</declare-styleable>", Pattern.DOTALL);
    private static final Pattern ANDROID_ATTR = Pattern.compile("<attr [^>]*?name=\"(android:\\w+)\"[^>]*/>");
    private static final Pattern ID = Pattern.compile("@\\+?id/(\\w+)");

    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]);
        Path target = Path.of(args[1]);
        Path classes = target.resolve("classes");
        Path libraries = target.resolve("aar-res");
        Path aaptOut = target.resolve("aapt");
        Path generated = target.resolve("generated-sources/r");
        Files.createDirectories(classes);
        Files.createDirectories(aaptOut);

        // Per package, maps "type name" to whether the symbol is an int[]; insertion order gives
        // the field order in the generated R.
        Map<String, Map<String, Boolean>> packageSymbols = new LinkedHashMap<>();
        Map<String, String> macros = new LinkedHashMap<>();
        Set<String> ids = new LinkedHashSet<>();
        List<Path> resFolders = new ArrayList<>();
        // The list is one line joined by the path separator; trim drops the trailing newline.
        for (String aar : Files.readString(target.resolve("aars.txt")).trim().split(File.pathSeparator)) {
            // Each AAR gets its own folder under aar-res, named after its file without ".aar".
            String name = Path.of(aar).getFileName().toString().replace(".aar", "");
            Path res = libraries.resolve(name);
            String packageName = null;
            List<String> symbols = List.of();
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry entry : zip.stream().toList()) {
                    String path = entry.getName();
                    if (entry.isDirectory()) continue;
                    if (path.equals("classes.jar") || (path.startsWith("libs/") && path.endsWith(".jar"))) {
                        unpackJar(zip.getInputStream(entry), classes);
                    } else if (path.startsWith("res/") && !tooNew(path)) {
                        String text = new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8);
                        if (path.endsWith(".xml")) {
                            // Ids from every XML file are gathered so the compat file can declare
                            // them before any library uses them.
                            Matcher id = ID.matcher(text);
                            while (id.find()) ids.add(id.group(1));
                            Matcher m = MACRO.matcher(text);
                            while (m.find()) macros.put(m.group(1), m.group(2));
                            // Macro definitions are cut out before rewriting, and their bodies are
                            // inlined later by inlineMacros.
                            write(res.resolve(path), rewrite(m.replaceAll("")));
                        } else {
                            // Non-XML resources such as images are copied byte for byte.
                            Files.createDirectories(res.resolve(path).getParent());
                            Files.write(res.resolve(path), zip.getInputStream(entry).readAllBytes());
                        }
                    } else if (path.equals("AndroidManifest.xml")) {
                        String manifest = new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8);
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                        if (m.find()) packageName = m.group(1);
                    } else if (path.equals("R.txt")) {
                        // R.txt lines look like "int id name 0x…": kind, resource type, name,
                        // value.
                        symbols = new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8).lines().toList();
                    }
                }
            }
            if (Files.isDirectory(res.resolve("res"))) resFolders.add(res.resolve("res"));
            // An AAR without a manifest package or R.txt contributes no R class.
            if (packageName != null && !symbols.isEmpty()) {
                // AARs that share a package merge their symbols into one R.
                Map<String, Boolean> known = packageSymbols.computeIfAbsent(packageName, k -> new LinkedHashMap<>());
                for (String line : symbols) {
                    String[] parts = line.split(" ");
                    // Lines with fewer than three fields are ignored.
                    if (parts.length >= 3) known.put(parts[1] + " " + parts[2], parts[0].equals("int[]"));
                }
            }
        }
        // core reads android:lStar, which API 29's framework lacks: a local attribute takes its place.
        // aapt v1 also needs every id that a library refers to before its definition declared.
        StringBuilder compat = new StringBuilder("<resources><attr name=\"android_lStar\" format=\"float\"/>\n");
        // The set has already removed duplicate ids, so each is declared once.
        for (String id : ids) compat.append("<item type=\"id\" name=\"").append(id).append("\"/>\n");
        write(libraries.resolve("compat/res/values/values.xml"), compat.append("</resources>").toString());
        resFolders.add(libraries.resolve("compat/res"));
        // Runs after every AAR is read, so a macro defined in one AAR is still inlined where
        // another AAR uses it.
        for (Path folder : resFolders) inlineMacros(folder, macros);

        List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay",
            "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
            "-I", FRAMEWORK, "-S", base.resolve("src/main/res").toString()));
        for (Path folder : resFolders) {
            aapt.add("-S");
            aapt.add(folder.toString());
        }
        // aapt writes R.txt into aaptOut (read below) and packs the compiled resources into
        // resources.ap_.
        aapt.addAll(List.of("-m", "-J", aaptOut.toString(), "--output-text-symbols", aaptOut.toString(),
            "-F", target.resolve("resources.ap_").toString()));
        Process process = new ProcessBuilder(aapt).inheritIO().start();
        // A failing aapt stops the build before any R class is written.
        if (process.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> values = new LinkedHashMap<>();
        Map<String, Boolean> appSymbols = new LinkedHashMap<>();
        for (String line : Files.readAllLines(aaptOut.resolve("R.txt"))) {
            // Limit 4 keeps an array value such as "{ 0x7f010000, 0x7f010001 }" whole in parts[3].
            String[] parts = line.split(" ", 4);
            values.put(parts[1] + " " + parts[2], parts[3]);
            appSymbols.put(parts[1] + " " + parts[2], parts[0].equals("int[]"));
        }
        // Added last, so it replaces any library entry under the same package name.
        packageSymbols.put("ch.garrenia.zeiterfassung", appSymbols);
        for (Map.Entry<String, Map<String, Boolean>> entry : packageSymbols.entrySet()) {
            // Every package takes its values from the one aapt table, so library R fields hold the
            // same ids as the app's.
            writeR(generated, entry.getKey(), entry.getValue(), values);
        }
    }

    private static boolean tooNew(String path) {
        // The second path segment is the folder directly under res/.
        Matcher m = VERSION.matcher(path.split("/")[1]);
        return m.find() && Integer.parseInt(m.group(1)) > 29;
    }

    private static String rewrite(String xml) {
        // <id> becomes an id item, a dimen ending in % becomes a fraction item, and android:lStar
        // declarations become the local android_lStar while attribute usages of it are dropped.
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
            .replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>")
            .replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\"/>")
            .replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
        Matcher styleables = STYLEABLE.matcher(xml);
        StringBuilder out = new StringBuilder();
        // Inside each styleable, the first android: attribute of a name is reduced to a bare
        // reference and later repeats are removed.
        while (styleables.find()) {
            Set<String> seen = new LinkedHashSet<>();
            Matcher attrs = ANDROID_ATTR.matcher(styleables.group());
            StringBuilder block = new StringBuilder();
            while (attrs.find()) {
                // Names are word characters only, so the replacement has no $ or backslash that
                // would need quoting.
                attrs.appendReplacement(block, seen.add(attrs.group(1)) ? "<attr name=\"" + attrs.group(1) + "\"/>" : "");
            }
            attrs.appendTail(block);
            // The block is quoted because its text may contain $ or backslashes.
            styleables.appendReplacement(out, Matcher.quoteReplacement(block.toString()));
        }
        styleables.appendTail(out);
        return out.toString();
    }

    private static void inlineMacros(Path folder, Map<String, String> macros) throws IOException {
        if (macros.isEmpty()) return;
        try (var files = Files.walk(folder)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".xml")).toList()) {
                String text = Files.readString(file);
                // Files without a macro reference are left unwritten.
                if (!text.contains("@macro/")) continue;
                for (Map.Entry<String, String> macro : macros.entrySet()) {
                    // Only references ending in < (element text) or " (attribute value) are
                    // replaced, so "@macro/name" is never matched as a prefix of a longer name.
                    text = text.replace("@macro/" + macro.getKey() + "<", macro.getValue() + "<")
                        .replace("@macro/" + macro.getKey() + "\"", macro.getValue() + "\"");
                }
                Files.writeString(file, text);
            }
        }
    }

    private static void unpackJar(InputStream jar, Path classes) throws IOException {
        try (ZipInputStream in = new ZipInputStream(jar)) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                // Each jar's manifest would overwrite the last, so it is skipped; other same-named
                // entries from later jars overwrite earlier ones.
                if (entry.isDirectory() || entry.getName().equals("META-INF/MANIFEST.MF")) continue;
                Path file = classes.resolve(entry.getName());
                Files.createDirectories(file.getParent());
                Files.write(file, in.readAllBytes());
            }
        }
    }

    private static void write(Path file, String text) throws IOException {
        Files.createDirectories(file.getParent());
        Files.writeString(file, text);
    }

    /** Writes R for one package: the package's symbols with the values aapt gave them, 0 where aapt has none. */
    private static void writeR(Path generated, String packageName, Map<String, Boolean> symbols,
            Map<String, String> values) throws IOException {
        // Maps each resource type to the body of its nested class, in first-seen order.
        Map<String, StringBuilder> types = new LinkedHashMap<>();
        for (Map.Entry<String, Boolean> symbol : symbols.entrySet()) {
            String[] key = symbol.getKey().split(" ");
            boolean array = symbol.getValue();
            // A symbol aapt did not produce, for example from a skipped newer-version folder, gets
            // 0 or an empty array.
            String value = values.getOrDefault(symbol.getKey(), array ? "{ }" : "0");
            types.computeIfAbsent(key[0], k -> new StringBuilder())
                .append("        public static final ").append(array ? "int[] " : "int ")
                .append(key[1]).append(" = ").append(value).append(";\n");
        }
        StringBuilder java = new StringBuilder("package " + packageName + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> type : types.entrySet()) {
            java.append("    public static final class ").append(type.getKey()).append(" {\n")
                .append(type.getValue()).append("    }\n");
        }
        // Written to the folder matching the package, such as a/b/R.java for package a.b.
        write(generated.resolve(packageName.replace('.', '/')).resolve("R.java"), java.append("}\n").toString());
    }
}
