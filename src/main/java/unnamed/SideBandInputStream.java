package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jgit.errors.PackProtocolException;
import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.transport.PacketLineIn;

/**
 * Demultiplexes a side-band stream which has multiple sources of input.
 */
public class SideBandInputStream extends InputStream {
    /** Sideband channel 1: pack data. */
    public static final int SIDEBAND_PACK = 1;

    /** Sideband channel 2: user level progress information. */
    public static final int SIDEBAND_PROGRESS = 2;

    /** Sideband channel 3: error message; abort. */
    public static final int SIDEBAND_ERROR = 3;

    private static Pattern PLAIN_PROGRESS_PATTERN = Pattern
            .compile("^([\\w ]+): +(\\d+)(?:, done\\.)? *[\r\n]$");

    private static Pattern PERCENT_PROGRESS_PATTERN = Pattern
            .compile("^([\\w ]+): +\\d+% +\\( *(\\d+)/ *(\\d+)\\)(?:, done\\.)? *[\r\n]$");

    private final InputStream input;

    private final PacketLineIn packetIn;

    private final ProgressListener monitor;

    private final Writer messageWriter;

    private final OutputStream copyStream;

    /** Current state of the demultiplexer. */
    private int remaining;

    private int band;

    private boolean eof;

    private String lineBuffer = "";

    private String currentTask;

    private int lastCount;

    /**
     * Create a new demultiplexer for an InputStream
     *
     * @param in
     *            raw stream to read packets from. The stream should start at
     *            the first pkt-line header.
     * @param pm
     *            progress listener that receives updates parsed from the
     *            progress channel.
     * @param err
     *            receives the lines of the progress channel that are not
     *            progress updates.
     * @param copy
     *            optional OutputStream that also receives those lines.
     */
    public SideBandInputStream(InputStream in, ProgressListener pm, Writer err,
                               OutputStream copy) {
        input = in;
        packetIn = new PacketLineIn(in);
        monitor = pm;
        messageWriter = err;
        currentTask = ""; //$NON-NLS-1$
        copyStream = copy;
    }

    private void beginTask(final int total) {
        monitor.onStatus(addPrefix(currentTask), total);
    }

    private String readString(final int len) throws IOException {
        final byte[] raw = new byte[len];
        StreamUtils3.readFully(input, raw, 0, len);
        return HexCodec.decode(StandardCharsets.UTF_8, raw, 0, raw.length);
    }

    private void handleLine(String line) throws IOException {
        Matcher m = PERCENT_PROGRESS_PATTERN.matcher(line);
        if (m.matches()) {
            String taskname = m.group(1);
            if (!currentTask.equals(taskname)) {
                currentTask = taskname;
                lastCount = 0;
                beginTask(Integer.parseInt(m.group(3)));
            }
            int completed = Integer.parseInt(m.group(2));
            monitor.update(completed - lastCount);
            lastCount = completed;
            return;
        }
        m = PLAIN_PROGRESS_PATTERN.matcher(line);
        if (m.matches()) {
            String taskname = m.group(1);
            if (!currentTask.equals(taskname)) {
                currentTask = taskname;
                lastCount = 0;
                // can't tell total work, start as indeterminate task
                beginTask(0);
            }
            int completed = Integer.parseInt(m.group(2));
            monitor.update(completed - lastCount);
            lastCount = completed;
            return;
        }
        messageWriter.write(line);
        if (copyStream != null) {
            copyStream.write(line.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Read packet headers until pack data is available or the stream ends.
     * Progress packets are handled on the way; an error packet ends the stream
     * and is thrown.
     *
     * @throws IOException
     *             the input stream cannot be read, the remote sent an error,
     *             or an unknown channel was seen.
     */
    private void readPacket() throws IOException {
        while (eof || (band == 1 && remaining > 0))
            return;
        for (;;) {
            remaining = packetIn.readLength();
            if (remaining == 0) {
                eof = true;
                return;
            }
            band = input.read() & 0xff;
            remaining -= 5;
            if (remaining == 0)
                continue;
            switch (band) {
                case SIDEBAND_PACK:
                    return;

                case SIDEBAND_PROGRESS:
                    handleText(readString(remaining));
                    break;

                case SIDEBAND_ERROR:
                    eof = true;
                    throw new TransportException(addPrefix(readString(remaining)));

                default:
                    throw new PackProtocolException(MessageFormat.format(
                            Messages.get().invalidChannel, band));
            }
        }
    }

    private void handleText(String data) throws IOException {
        String textBuffer = lineBuffer + data;
        for (;;) {
            int lf, cr, lr;
            lr = lf = textBuffer.indexOf('\n');
            cr = textBuffer.indexOf('\r');

            if (lf >= 0 && cr >= 0)
                lr = Math.min(lf, cr);
            else if (lf >= 0)
                lr = lf;
            else if (cr >= 0)
                lr = cr;
            else
                break;

            handleLine(textBuffer.substring(0, lr + 1));
            textBuffer = textBuffer.substring(lr + 1);
        }
        lineBuffer = textBuffer;
    }

    private static String addPrefix(String out) {
        String prefix = Messages.get().prefixRemote;

        StringBuilder r = new StringBuilder(
                prefix.length() + out.length() + 1);
        r.append(prefix);
        if (prefix.length() > 0 && prefix.charAt(prefix.length() - 1) != ' ')
            r.append(' ');
        r.append(out);
        return r.toString();
    }

    @Override
    public int read() throws IOException {
        readPacket();
        if (eof)
            return -1;
        remaining--;
        return input.read();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int totalRead = 0;
        while (len > 0) {
            readPacket();
            if (eof)
                break;

            int cnt = input.read(b, off, Math.min(len, remaining));
            if (cnt < 0)
                break;

            totalRead += cnt;
            off += cnt;
            len -= cnt;
            remaining -= cnt;
        }
        return eof && totalRead == 0 ? -1 : totalRead;
    }
}
