/*
 * Formats progress events as text and writes them to a Writer, which is standard error in UTF-8 by
 * default. Every line starts with a carriage return so it overwrites the one before.
 * onProgressDelta and onPercent end with a newline; onDone and onProgressAbsolute leave the cursor
 * on the line. After the first IOException all further output is dropped.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class ConsoleProgressPrinter
extends ProgressTask {
    private final Writer writer;
    /**
     * Cleared on a write failure and never set again, so later events are silently ignored.
     */
    private boolean enabled;

    public ConsoleProgressPrinter() {
        this(new PrintWriter(new OutputStreamWriter(System.err, StandardCharsets.UTF_8)));
    }

    private void writeOutput(StringBuilder sPrintWriter) {
        if (this.enabled) {
            try {
                this.writer.write(sPrintWriter.toString());
                // Flushing after each write makes partial, carriage-return lines appear at once.
                this.writer.flush();
            }
            catch (IOException iOException) {
                this.enabled = false;
            }
        }
    }

    /**
     * Pads the label to length 25, right-aligns the first count to the width of the second, and
     * pads the percentage to three characters. Example: label "Counting", n 7, n2 120, n3 5 gives
     * the label padded with spaces, then "  5% (  7/120)".
     */
    private void appendPercent(StringBuilder sb, String string, int n, int n2, int n3) {
        sb.append("\r");
        sb.append(string);
        sb.append(": ");
        // The builder is fresh, so its length is the column. The leading \r counts toward 25,
        // leaving 24 visible characters, and labels of 23 or more characters get no padding.
        while (sb.length() < 25) {
            sb.append(' ');
        }
        String string2 = String.valueOf(n2);
        String string3 = String.valueOf(n);
        while (string3.length() < string2.length()) {
            string3 = " " + string3;
        }
        if (n3 < 100) {
            sb.append(' ');
        }
        if (n3 < 10) {
            sb.append(' ');
        }
        sb.append(n3);
        sb.append("% (");
        sb.append(string3);
        sb.append("/");
        sb.append(string2);
        sb.append(")");
    }

    /**
     * Same label padding as appendPercent, followed by the bare count n.
     */
    private void appendCount(StringBuilder sb, String string, int n) {
        sb.append("\r");
        sb.append(string);
        sb.append(": ");
        while (sb.length() < 25) {
            sb.append(' ');
        }
        sb.append(n);
    }

    @Override
    public void onDone(String string, int n) {
        StringBuilder stringBuilder = new StringBuilder();
        this.appendCount(stringBuilder, string, n);
        this.writeOutput(stringBuilder);
    }

    @Override
    public void onProgressAbsolute(String string, int n, int n2, int n3) {
        StringBuilder sb = new StringBuilder();
        this.appendPercent(sb, string, n, n2, n3);
        this.writeOutput(sb);
    }

    @Override
    public void onProgressDelta(String string, int n) {
        StringBuilder stringBuilder = new StringBuilder();
        this.appendCount(stringBuilder, string, n);
        stringBuilder.append("\n");
        this.writeOutput(stringBuilder);
    }

    @Override
    public void onPercent(String string, int n, int n2, int n3) {
        StringBuilder stringBuilder = new StringBuilder();
        this.appendPercent(stringBuilder, string, n, n2, n3);
        stringBuilder.append("\n");
        this.writeOutput(stringBuilder);
    }

    public ConsoleProgressPrinter(Writer writer) {
        this.writer = writer;
        this.enabled = true;
    }
}
