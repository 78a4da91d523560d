package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.Repository;

public abstract class RefAdvertiser {
    private final StringBuilder lineBuffer = new StringBuilder(100);
    private final char[] hexBuffer = new char[40];
    public final Set<String> capabilities = new LinkedHashSet<>();
    private final Set<ObjectId> advertisedIds = new HashSet<>();
    private Repository refFilter;
    private boolean collectSymrefs;
    private boolean peelTags;
    public boolean firstLine = true;
    private final Map<String, String> symrefTargets = new HashMap<>();

    private void advertiseOnce(final AnyObjectId id, final String refName) throws IOException {
        if (!advertisedIds.contains(id)) {
            markAdvertised(id, refName);
        }
    }

    private void markAdvertised(AnyObjectId id, final String refName) throws IOException {
        advertisedIds.add(id.toObjectId());
        writeRefLine(id, refName);
    }

    /**
     * Records a symbolic ref; collected for per-ref output or advertised as a "symref" capability.
     */
    public void addSymref(final String to, final String from) {
        if (collectSymrefs) {
            symrefTargets.put(to, from);
        } else {
            addCapabilityValue("symref", to + ':' + from);
        }
    }

    public Set<ObjectId> advertiseRefs(final Collection<Ref> refs) throws IOException {
        for (Ref r : RefComparator.sortRefs(refs)) {
            final AnyObjectId id = r.getObjectId();
            if (id == null) {
                continue;
            }
            if (collectSymrefs) {
                String target = "";
                if (symrefTargets.containsKey(r.getName())) {
                    target = " symref-target:" + symrefTargets.get(r.getName());
                }
                String peel = "";
                if (peelTags) {
                    if (!r.isPeeled() && refFilter != null) {
                        r = refFilter.getRefDatabase().peel(r);
                    }
                    AnyObjectId peelId = r.getPeeledObjectId();
                    if (peelId != null) {
                        peel = " peeled:" + peelId.getName();
                    }
                }
                write(id.getName() + " " + r.getName() + target + peel + "\n");
                continue;
            }
            markAdvertised(id, r.getName());
            if (peelTags) {
                if (!r.isPeeled()) {
                    if (refFilter == null) {
                        continue;
                    }
                    r = refFilter.getRefDatabase().peel(r);
                }
                if (r.getPeeledObjectId() == null) {
                    continue;
                }
                markAdvertised(r.getPeeledObjectId(), r.getName() + "^{}");
            }
        }
        return advertisedIds;
    }

    public abstract void write(CharSequence line) throws IOException;

    public abstract void flush() throws IOException;

    public void advertiseHave(AnyObjectId id) throws IOException {
        advertiseOnce(id, ".have");
    }

    public void setCollectSymrefs(boolean include) {
        collectSymrefs = include;
    }

    public void setPeelTags(boolean b) {
        peelTags = b;
    }

    @Deprecated
    public Set<ObjectId> advertiseRefMap(final Map<String, Ref> all) throws IOException {
        return advertiseRefs(all.values());
    }

    public boolean isFirstLine() {
        return firstLine;
    }

    /**
     * Writes one ref line; the first line also carries the capabilities after a NUL byte.
     */
    public void writeRefLine(AnyObjectId id, final String refName) throws IOException {
        lineBuffer.setLength(0);
        id.copyTo(hexBuffer, lineBuffer);
        lineBuffer.append(' ');
        lineBuffer.append(refName);
        if (firstLine) {
            firstLine = false;
            if (!capabilities.isEmpty()) {
                lineBuffer.append('\u0000');
                for (final String s : capabilities) {
                    lineBuffer.append(' ');
                    lineBuffer.append(s);
                }
                lineBuffer.append(' ');
            }
        }
        lineBuffer.append('\n');
        write(lineBuffer);
    }

    public void addCapability(String name) {
        capabilities.add(name);
    }

    public void addCapabilityValue(String name, String value) {
        if (value != null) {
            capabilities.add(name + '=' + value);
        }
    }


    public void setRefFilter(Repository rf) {
        refFilter = rf;
    }

    public static class PacketLineAdvertiser extends RefAdvertiser {
        private final CharsetEncoder encoder = StandardCharsets.UTF_8.newEncoder();
        private byte[] bytes = new byte[256];
        private ByteBuffer byteBuffer;
        private char[] chars = new char[256];
        private CharBuffer charBuffer;
        private final PacketLineOut out;

        public PacketLineAdvertiser(PacketLineOut out) {
            byteBuffer = ByteBuffer.wrap(bytes);
            charBuffer = CharBuffer.wrap(chars);
            this.out = out;
        }

        private void putByte(int b) {
            if (!byteBuffer.hasRemaining()) {
                growBuffer();
            }
            byteBuffer.put((byte) b);
        }

        private void encodeString(String str) throws CharacterCodingException {
            int charCount = str.length();
            if (charCount > chars.length) {
                chars = new char[charCount + 256];
                charBuffer = CharBuffer.wrap(chars);
            }
            str.getChars(0, charCount, chars, 0);
            ((Buffer) charBuffer).position(0).limit(charCount);
            encoder.reset();
            CoderResult result;
            do {
                result = encoder.encode(charBuffer, byteBuffer, true);
                if (result.isOverflow()) {
                    growBuffer();
                } else if (result.isUnderflow()) {
                    return;
                } else {
                    result.throwException();
                }
            } while (true);
        }

        private void growBuffer() {
            int pos = byteBuffer.position();
            byte[] oldBytes = bytes;
            bytes = new byte[oldBytes.length << 1];
            System.arraycopy(oldBytes, 0, bytes, 0, pos);
            byteBuffer = ByteBuffer.wrap(bytes);
            ((Buffer) byteBuffer).position(pos);
        }

        @Override
        public void write(CharSequence cs) throws IOException {
            out.writeString(cs.toString());
        }

        @Override
        public void writeRefLine(AnyObjectId id, String refName) throws IOException {
            id.copyTo(bytes, 0);
            bytes[40] = (byte) ' ';
            ((Buffer) byteBuffer).position(41);
            encodeString(refName);
            if (firstLine) {
                firstLine = false;
                if (!capabilities.isEmpty()) {
                    putByte(0);
                    for (String capability : capabilities) {
                        putByte(' ');
                        encodeString(capability);
                    }
                }
            }
            putByte('\n');
            out.writePacket(bytes, 0, byteBuffer.position());
        }

        @Override
        public void flush() throws IOException {
            out.writeFlushPacket();
        }
    }

}
