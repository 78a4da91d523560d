/*
 * Client side of a Git pack-protocol connection that reads the server's ref advertisement and
 * keeps the streams used to talk to it. initStreams must run before discoverRefs, because it
 * builds packLineIn and packWriter, and when the transport's timeout is positive it wraps both
 * streams in timed streams that share one StreamTimer. discoverRefs parses each advertised line
 * into capabilities, .have ids and refs, turns symref capabilities into symbolic refs, and then
 * hands the map to setRefs. close sends a flush packet if still connected, closes both streams and
 * stops the timer; discoverRefs calls close on any failure. The capabilities from the first
 * advertised line drive hasCapability, appendCapability, appendAgent and getAgent.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.jgit.errors.InvalidObjectIdException;
import org.eclipse.jgit.errors.NoRemoteRepositoryException;
import org.eclipse.jgit.errors.PackProtocolException;
import org.eclipse.jgit.errors.RemoteRepositoryException;
import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.PacketLineIn;
import org.eclipse.jgit.transport.Transport;
import org.eclipse.jgit.transport.URIish;

public abstract class BasePackConnection extends AdvertisedRefs {
    /**
     * Capability prefix whose value has the form source:target, such as
     * symref=HEAD:refs/heads/main.
     */
    public static final String SYMREF_PREFIX = "symref=";

    public final Repository3 repository;

    /**
     * 要与之通信的URI。
     */
    public final URIish uri;

    public final Transport transport;

    /**
     * Filled only from the part after the NUL byte on the first advertised line, and queried by
     * exact string match.
     */
    private final Set<String> capabilities = new HashSet<>();

    /**
     * 远端以 .have 通告的对象。
     */
    public final Set<ObjectId> haves = new HashSet<>();

    /**
     * 到服务器的定时输入流。
     */
    public TimedInputStream timeoutInput;

    /**
     * 与服务器通信的输入流。
     */
    public InputStream inputStream;

    /**
     * 服务器到客户端流的数据包行阅读器。
     */
    public PacketLineIn packLineIn;

    /**
     * 与服务器通信的输出流。
     */
    public OutputStream outputStream;

    /**
     * 到服务器的定时输出流。
     */
    public ProgressOutputStream timeoutOutput;

    /**
     * 客户端到服务器流的数据包行写入器。
     */
    public PacketLineWriter packWriter;

    /**
     * 是否已初始化全部流。
     */
    public boolean connected;

    public boolean statelessRpc;

    /**
     * Created lazily in initStreams, only when a timeout is configured, and terminated and cleared
     * by close.
     */
    private StreamTimer timer;

    /**
     * 创建新连接。
     *
     * @param packTransport 打开此连接的传输。
     */
    public BasePackConnection(ConnectionOpener packTransport) {
        // The argument must also be a Transport, or this cast throws ClassCastException; the
        // repository and the URI are then read from fields of that transport.
        transport = (Transport) packTransport;
        repository = transport.OO0Oflbb;
        uri = transport.O0o8〇0〇oOflbb;
    }

    /**
     * Wraps the duplicateAdvertisement message around the offending name; it is used both for a
     * ref name that appears twice and for a peeled line that repeats.
     */
    private PackProtocolException createProtocolError(final String why) {
        return new PackProtocolException(uri, MessageFormat.format(Messages.get().duplicateAdvertisement, why));
    }


    /**
     * For example, symref=HEAD:refs/heads/main maps HEAD to refs/heads/main. The split limit of 2
     * keeps any further colons in the target, and a value without a colon is dropped. The
     * LinkedHashMap keeps capability order, and a later entry for the same source overwrites an
     * earlier one.
     */
    public static Map<String, String> parseSymrefs(
            Collection<String> capabilities) {
        Map<String, String> symrefs = new LinkedHashMap<>();
        for (String c : capabilities) {
            if (c.startsWith(SYMREF_PREFIX)) {
                String[] split = c.substring(SYMREF_PREFIX.length()).split(
                        ":", 2);
                if (split.length == 2)
                    symrefs.put(split[0], split[1]);
            }
        }
        return symrefs;
    }

    private PackProtocolException createInvalidRefError(final String refLine) {
        return new PackProtocolException(uri, MessageFormat.format(Messages.get().invalidRefAdvertisementLine, refLine));
    }

    private void readAdvertisedRefs() throws IOException {
        final LinkedHashMap<String, Ref> avail = new LinkedHashMap<>();
        String line;
        for (;;) {
            try {
                // Reads one advertisement line per pass; the loop ends when the static
                // PacketLineIn test below accepts the line.
                line = packLineIn.〇00oOOoflbb();
            } catch (EOFException eof) {
                // End of stream before any ref was read is reported as a missing repository; end
                // of stream after some refs is rethrown unchanged.
                if (avail.isEmpty())
                    throw createNoRemoteRepositoryError();
                throw eof;
            }
            if (PacketLineIn.〇Oflbb(line))
                break;

            // A line beginning with "ERR " is a server error, and the text after the
            // four-character prefix becomes the exception message.
            if (line.startsWith("ERR ")) //$NON-NLS-1$
                throw new RemoteRepositoryException(uri, line.substring(4));

            // Only the first line carries capabilities. For example, "<40 hex> HEAD\0multi_ack
            // side-band-64k" adds multi_ack and side-band-64k, and the line is cut back to "<40
            // hex> HEAD" before it is parsed.
            if (avail.isEmpty()) {
                final int nul = line.indexOf('\0');
                if (nul >= 0) {
                    for (String c : line.substring(nul + 1).split(" "))
                        capabilities.add(c);
                    line = line.substring(0, nul);
                }
            }

            // Every line must be 40 id characters, a space at index 40, then the name, so a line
            // shorter than 41 characters is rejected.
            if (line.length() < 41 || line.charAt(40) != ' ')
                throw createInvalidRefError(line);

            final String name = line.substring(41, line.length());
            // On the first line, this placeholder name only carries capabilities, so it is skipped
            // rather than stored as a ref.
            if (avail.isEmpty() && name.equals("capabilities^{}")) { //$NON-NLS-1$
                continue;
            }

            ObjectId id;
            try {
                id = ObjectId.fromString(line.substring(0, 40));
            } catch (InvalidObjectIdException badId) {
                // The parse failure is attached as the cause, so the invalid-line error still
                // shows why the id was rejected.
                PackProtocolException invalidRefError = createInvalidRefError(line);
                invalidRefError.initCause(badId);
                throw invalidRefError;
            }
            // .have ids go into haves and never into the ref map.
            if (name.equals(".have")) //$NON-NLS-1$
                haves.add(id);
            else if (name.endsWith("^{}")) { //$NON-NLS-1$
                // For example, refs/tags/v1^{} gives refName refs/tags/v1. The peeled line must
                // come after its ref, or an error is thrown.
                final String refName = name.substring(0, name.length() - 3);
                final Ref prior = avail.get(refName);
                if (prior == null)
                    throw new PackProtocolException(uri, MessageFormat.format(
                            Messages.get().peeledLineBeforeRef, refName, refName));

                // If the earlier ref already yields a non-null value from this accessor, the
                // peeled line is reported as a duplicate.
                if (prior.〇o0〇o0flbb() != null)
                    throw createProtocolError(refName + "^{}"); //$NON-NLS-1$

                // Replaces the earlier entry with a PeeledRef built from that entry's own value
                // and this line's id.
                avail.put(refName, new RefFactory.PeeledRef(Ref.Storage.NETWORK, refName, prior
                        .O8〇oO8〇88flbb(), id));
            } else {
                // put returns the previous entry, so a name advertised twice is detected here and
                // raised as a protocol error.
                Ref prior = avail.put(name, new RefFactory.UnpeeledRef(Ref.Storage.NETWORK, name, id));
                if (prior != null)
                    throw createProtocolError(name);
            }
        }

        // Symrefs are applied only after all lines are read, because their targets may be
        // advertised after them.
        applySymrefs(avail, parseSymrefs(capabilities));
        setRefs(avail);
    }

    /**
     * Runs repeated passes and removes each resolved entry from symrefs, so the caller's map keeps
     * only the unresolved ones. With A→B and B→refs/heads/x, the first pass resolves B and skips
     * A, and the second pass resolves A against the new B. A cycle such as A→B, B→A produces no
     * match, so the loop stops. With an empty refs map it never runs.
     */
    public static void applySymrefs(Map<String, Ref> refs, Map<String, String> symrefs) {
        boolean couldMatch = refs.size() > 0;
        while (symrefs.size() > 0 && couldMatch) {
            couldMatch = false;
            Iterator<Map.Entry<String, String>> it = symrefs.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> e = it.next();
                if (symrefs.containsKey(e.getValue())) {
                    // target is itself symref and may be processed later, skip
                    continue;
                }
                Ref target = refs.get(e.getValue());
                if (target != null) {
                    refs.put(e.getKey(), new NetworkSymbolicRef(e.getKey(), target));
                    it.remove();
                    couldMatch = true;
                }
            }
        }
    }

    /**
     * Any failure closes the connection first, and non-transport exceptions are wrapped so callers
     * only see TransportException.
     */
    public void discoverRefs() throws TransportException {
        try {
            readAdvertisedRefs();
        } catch (TransportException err) {
            close();
            throw err;
        } catch (IOException | RuntimeException err) {
            close();
            throw new TransportException(err.getMessage(), err);
        }
    }

    /**
     * Appends " name" only when the server advertised that capability, and the return value tells
     * the caller whether it was requested.
     */
    public boolean appendCapability(StringBuilder b, String name) {
        if (!hasCapability(name))
            return false;
        b.append(' ').append(name);
        return true;
    }

    public final void initStreams(InputStream inputstream, OutputStream outputstream) {
        int timeout = transport.o〇0〇OoOflbb();
        // With a timeout of zero or less, the raw streams are used as they are and no timer is
        // created. A positive value is multiplied by 1000, so 30 becomes 30000 for both timed
        // streams.
        if (timeout > 0) {
            final Thread caller = Thread.currentThread();
            // An existing timer is reused; otherwise a new one is named after the calling thread.
            if (timer == null){
                timer = new StreamTimer(caller.getName() + "-Timer");}
            timeoutInput = new TimedInputStream(inputstream, timer);
            timeoutOutput = new ProgressOutputStream(outputstream, timer);
            timeoutInput.setTimeout(timeout * 1000);
            timeoutOutput.setTimeout(timeout * 1000);
            inputstream = timeoutInput;
            outputstream = timeoutOutput;
        }

        inputStream = inputstream;
        outputStream = outputstream;
        packLineIn = new PacketLineIn(inputStream);
        packWriter = new PacketLineWriter(outputStream);
        // Setting this makes close and closeStreamsQuietly send a flush packet.
        connected = true;
    }

    /**
     * 关闭到服务器的Git协议连接。
     */
    @Override
    public void close() {
        if (outputStream != null) {
            try {
                // connected is cleared before the write, so a failed flush is never retried by a
                // later close.
                if (connected) {
                    connected = false;
                    packWriter.writeFlushPacket();
                }
                outputStream.close();
            } catch (IOException err) {
                // 忽略写入或关闭错误。
            } finally {
                // The fields are cleared in finally, so calling close again skips the stream that
                // is already closed.
                outputStream = null;
                packWriter = null;
            }
        }

        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                // 忽略关闭错误。
            } finally {
                inputStream = null;
                packLineIn = null;
            }
        }

        if (timer != null) {
            try {
                // The timer is stopped last, and its fields are cleared even if terminate throws.
                timer.terminate();
            } finally {
                timer = null;
                timeoutInput = null;
                timeoutOutput = null;
            }
        }
    }

    /**
     * Unlike close, a successful flush leaves both streams open. Only a failed write closes the
     * output stream, and the input stream and timer are never touched.
     */
    public void closeStreamsQuietly() {
        // 如果我们有一个输出流并且我们连接过，
        // 向远程端写入一个结束包。
        if (connected && outputStream != null) {
            try {
                connected = false;
                packWriter.writeFlushPacket();
            } catch (IOException err) {
                // 写入失败时关闭输出流。
                try {
                    outputStream.close();
                } catch (IOException err2) {
                    // Ignore any close errors.
                } finally {
                    outputStream = null;
                    packWriter = null;
                }
            }
        }
    }

    @Override
    public String getAgent() {
        // Combines the advertised capabilities with the superclass value through AgentHelper.
        return AgentHelper.getAgent(capabilities, super.getAgent());
    }

    public boolean hasCapability(final String name) {
        // The match is exact, so an advertised "agent=x" does not match a query for "agent".
        return capabilities.contains(name);
    }

    public TransportException createNoRemoteRepositoryError() {
        return new NoRemoteRepositoryException(uri, Messages.get().repositoryNotFound);
    }

    /**
     * 若有本地 agent 且服务器支持该能力，向命令追加 agent=… 令牌。
     */
    public void appendAgent(final StringBuilder b) {
        final String agent = AgentHelper.get();
        if (agent != null && AgentHelper.hasAgent(capabilities)) {
            b.append(' ');
            b.append("agent");
            b.append('=');
            b.append(agent);
        }
    }
}
