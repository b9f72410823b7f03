/*
 * Compiles each of the four justification programs, makes a test copy of each that reads its text
 * (Base64) and width from the command line, and runs every case row of its mode against that copy.
 * The printed block between the start marker and the separator line is compared with the expected
 * text, and each case's status goes to results.tsv. Cases run in order, mode by mode, and counts
 * build up across all modes. The process exits with 1 unless the final counts match fixed totals.
 */
import java.io.BufferedWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Acceptance {
    /**
     * All inputs and outputs resolve against the working directory at startup.
     */
    static Path root = Path.of("").toAbsolutePath();
    static Path evidence = root.resolve("windows_acceptance");

    static String decode(String value) {
        return new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8);
    }

    static int run(List<String> command, Path stdout, Path stderr) throws Exception {
        // Output goes to files, not pipes, so a program that prints a lot cannot block, and each
        // run overwrites the files left by the last one.
        Process process = new ProcessBuilder(command).redirectOutput(stdout.toFile()).redirectError(stderr.toFile()).start();
        // A run over 30 seconds is killed and aborts the whole suite with an exception rather than
        // counting as a FAIL.
        if (!process.waitFor(30, TimeUnit.SECONDS)) {
            process.destroyForcibly();
            throw new Exception("Timeout: " + command.get(0));
        }
        return process.exitValue();
    }

    // Replaces the single match of the pattern; returns the source unchanged if there is none,
    // and fails if there is more than one.
    static String replaceOne(String source, String pattern, String replacement) {
        Matcher matcher = Pattern.compile(pattern).matcher(source);
        if (!matcher.find()) return source;
        String result = matcher.replaceFirst(replacement);
        if (matcher.find()) throw new IllegalStateException("Multiple matches: " + pattern);
        return result;
    }

    public static void main(String[] args) throws Exception {
        Files.createDirectories(evidence);
        int pass = 0;
        int supportedLimit = 0;
        int fail = 0;
        Set<String> observed = new HashSet<>();
        List<String> rows = Files.readAllLines(root.resolve("acceptance_cases.tsv"));

        try (BufferedWriter results = Files.newBufferedWriter(evidence.resolve("results.tsv"))) {
            results.write("mode\tid\tstatus\texit\n");
            for (String mode : List.of("Fully", "Left", "Right", "Centre")) {
                String className = mode + "Justified";
                Path modeDir = Files.createDirectories(evidence.resolve(mode));
                Path production = Files.createDirectories(modeDir.resolve("production"));
                Path test = Files.createDirectories(modeDir.resolve("test"));
                Path productionSource = root.resolve(className).resolve(className + ".java");
                Path testSource = test.resolve(className + ".java");

                if (run(List.of("javac", "-encoding", "UTF-8", "-d", production.toString(), productionSource.toString()),
                        modeDir.resolve("compile.txt"), modeDir.resolve("compile_errors.txt")) != 0) {
                    throw new Exception("Production compile failed: " + mode);
                }

                // Build a test copy that takes the text (Base64) and the width from the command line.
                String source = Files.readString(productionSource);
                // Keeps the indentation through $1 and replaces the whole line from the
                // declaration to the end of the line. For example, an indented line "String text =
                // \"abc\"; // note" becomes the same indentation plus the decode statement.
                source = replaceOne(source, "(?m)^(\\s*)String text\\s*=.*?;[^\\n]*$",
                        "$1String text = new String(java.util.Base64.getDecoder().decode(args[0]), java.nio.charset.StandardCharsets.UTF_8);");
                // Centre keeps any static prefix and sets k to 16, getting the real width later
                // from the inserted assignment. The other modes lose static and parse args[1] in
                // the declaration.
                source = replaceOne(source, "(?m)^(\\s*)(static )?int k\\s*=\\s*\\d+;",
                        mode.equals("Centre") ? "$1$2int k=16;" : "$1int k=Integer.parseInt(args[1]);");
                if (mode.equals("Centre")) {
                    // Unlike replaceOne, String.replace does nothing if the greeting is absent,
                    // and then Centre keeps k at 16.
                    source = source.replace("System.out.println(\"Welcome to Online IDE!! Happy Coding :)\");",
                            "k=Integer.parseInt(args[1]);\n        System.out.println(\"Welcome to Online IDE!! Happy Coding :)\");");
                }
                Files.writeString(testSource, source);
                if (run(List.of("javac", "-encoding", "UTF-8", "-d", test.toString(), testSource.toString()),
                        modeDir.resolve("test_compile.txt"), modeDir.resolve("test_compile_errors.txt")) != 0) {
                    throw new Exception("Test compile failed: " + mode);
                }

                for (String row : rows) {
                    // The limit -1 keeps trailing empty fields. Columns are mode, id, width,
                    // Base64 text, expected exit, expected status and Base64 expected output or
                    // NULL. The text is passed as args[0] and the width as args[1].
                    String[] f = row.split("\t", -1);
                    if (!f[0].equals(mode)) continue;
                    // Ids must be unique within a mode, and the set's size is later checked as the
                    // execution count.
                    if (!observed.add(mode + ":" + f[1])) throw new Exception("Duplicate case");
                    Path stdout = modeDir.resolve(f[1] + ".txt");
                    Path stderr = modeDir.resolve(f[1] + ".stderr.txt");
                    int exit = run(List.of("java", "-Dfile.encoding=UTF-8", "-Dstdout.encoding=UTF-8",
                            "-Dstderr.encoding=UTF-8", "-cp", test.toString(), className, f[3], f[2]), stdout, stderr);

                    // Collect the justified lines printed between the start marker and the separator line.
                    List<String> outputLines = Files.readAllLines(stdout);
                    boolean inside = false;
                    List<String> inner = new ArrayList<>();
                    String actual = null;
                    // On a nonzero exit nothing is parsed, so inside stays false and actual stays
                    // null, which matches an expected value of NULL.
                    if (exit == 0) {
                        for (String line : outputLines) {
                            if (!inside) {
                                if (line.contains("THIS WILL PRINT ENTIRE TEXT")) inside = true;
                                continue;
                            }
                            // Lines are collected only until this separator, so anything printed
                            // after it never takes part in the comparison.
                            if (line.equals("---------------------------------------------------------------------------")) break;
                            // Blank lines and legend lines are dropped, so only the justified text
                            // is compared.
                            if (!line.isEmpty() && !line.startsWith("KEY:") && !line.startsWith(".=")
                                    && !line.startsWith("\u00b7=") && !line.startsWith("*=") && !line.startsWith("Existing ")) {
                                inner.add(line);
                            }
                        }
                    }
                    // A marker with no lines after it gives an empty string, which differs from
                    // the null given when the marker never appears.
                    if (inside) actual = String.join("\n", inner);
                    String expected = f[6].equals("NULL") ? null : decode(f[6]);
                    // A case is valid only if both the exit code and the output match.
                    boolean valid = exit == Integer.parseInt(f[4]) && Objects.equals(actual, expected);
                    String status;
                    if (valid && f[5].equals("PASS")) {
                        status = "PASS";
                        pass++;
                    } else if (valid && f[5].equals("ACCEPTED_LIMIT")
                            && Files.readString(stderr).contains("Index 1000 out of bounds for length 1000")) {
                        status = "ACCEPTED_LIMIT";
                        supportedLimit++;
                    } else {
                        status = "FAIL";
                        fail++;
                    }
                    results.write(mode + "\t" + f[1] + "\t" + status + "\t" + exit + "\n");
                    // Flushing after every row keeps finished results on disk if a later case
                    // aborts the suite.
                    results.flush();
                }
            }
        }
        System.out.println("Supported passes: " + pass + "; accepted limits: " + supportedLimit
                + "; failures: " + fail + "; executions: " + observed.size());
        // 340 passes plus 4 accepted limits equals the required 344 executions, so any FAIL or any
        // missing or extra row gives exit code 1.
        if (pass != 340 || supportedLimit != 4 || fail != 0 || observed.size() != 344) System.exit(1);
    }
}
