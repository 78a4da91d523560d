/*
 * Appends one-line text records to a file named through configure, always through one synchronized
 * static path. log writes the given string and logThrowable writes a full stack trace; both hand a
 * one-element list to appendToFile, which builds the line and writes it. The directory, file name
 * and prefix are shared static state set by configure, so configure must run before records can be
 * written, and all calls are serialized on the class lock.
 */
package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public final class FileLogger {
    private static String fileName = "";
    private static String prefix = "";
    private static String directory = "";

    public synchronized static void log(final String log) {
        List<String> messages = new ArrayList<>();
        messages.add(log);
        appendToFile(messages);
    }

    public synchronized static void logThrowable(final Throwable t) {
        List<String> messages = new ArrayList<>();

        // A null Throwable still produces a record, with nothing after the separator.
        String message = "";
        if (t != null) {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            t.printStackTrace(printWriter);
            message = stringWriter.toString();
        }

        messages.add(message);
        appendToFile(messages);
    }

    public synchronized static void configure(String directory, String fileName, String prefix) {
        FileLogger.directory = directory;
        FileLogger.fileName = fileName;
        FileLogger.prefix = prefix;
    }

    // Writes one line to the log file; the file is overwritten once it would exceed 50 KB
    private synchronized static void appendToFile(List<String> messages) {
        // Returns without writing when StringUtils2.isEmpty reports either the file name or the
        // prefix as empty; the directory is not checked here.
        if (StringUtils2.isEmpty(fileName) || StringUtils2.isEmpty(prefix)) {
            return;
        }

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(prefix);
        for(String message: messages) {
            // Each message is preceded by a comma and a space, so prefix P and message x give the
            // line P, x.
            stringBuffer.append(", " + message);
        }
        stringBuffer.append("\n");

        // Any exception while creating or writing the file is caught and ignored, so a failed call
        // returns normally and the caller is never told.
        try {
            File dir = new File(directory);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            File file = new File(directory, fileName);
            if (!file.exists()) {
                file.createNewFile();
            }

            long fileSize = file.length();
            FileWriter fileWriter;
            // Compares the file's length in bytes plus the new line's char count against 51200.
            // For example, a 51000-byte file and a 300-char line give 51300, so the file is
            // truncated and then holds only this line.
            if (fileSize + stringBuffer.length() <= 50 * 1024) {
                fileWriter = new FileWriter(file, true); // true for append mode
            } else {
                fileWriter = new FileWriter(file, false);
            }
            try {
                fileWriter.write(stringBuffer.toString());

                fileWriter.flush();
            } finally {
                fileWriter.close();
            }
        } catch (Exception e) {
            // ignore
        }
    }
}
