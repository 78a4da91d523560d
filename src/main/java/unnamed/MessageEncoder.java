/*
 * Turns a name/value pair into one byte array of length-prefixed fields and back again.
 * encodeMessage may compress the value, then packs either the name and value or, when encryption
 * is on, the name, a digest of the instance key and the encrypted value. The returned
 * EncodedPayload records whether compression was actually applied. decodeMessage walks the same
 * five-digit prefixes and undoes decryption and decompression with this instance's key and flags.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Locale;

public final class MessageEncoder {
    private boolean encrypted;
    /**
     * A random 24-character key made once per instance and never exposed, so only this instance
     * passes it to the cipher and digest helpers.
     */
    private String key;

    public MessageEncoder(boolean encrypted) {
        this.encrypted = encrypted;
        this.key = RandomStringGenerator.generate(24);
    }

    public EncodedPayload encodeMessage(NameValuePair nameValuePair, boolean useCompression, String tag) {
        String fieldName;
        byte[] payloadBytes;
        if (nameValuePair == null) {
            return null;
        }
        byte[] bytes = nameValuePair.getName().getBytes();
        byte[] bytes2 = nameValuePair.getValue().getBytes();
        if (useCompression) {
            try {
                payloadBytes = CompressionHelper.compress(bytes2);
            } catch (Exception e) {
                // If compression throws, the raw value is sent and the flag is cleared, so the
                // EncodedPayload tells the decoder not to decompress.
                payloadBytes = bytes2;
                useCompression = false;
            }
        } else {
            payloadBytes = bytes2;
        }
        if (this.encrypted) {
            fieldName = ConstantsHolder2.DIGEST_INPUT;
            // Encryption runs after compression, and the packed result holds three fields: name,
            // key digest and ciphertext.
            payloadBytes = packFields(bytes, deriveDigest(this.key, fieldName), encryptPayload(this.key, payloadBytes, tag));
        } else {
            // Unencrypted layout: e.g. name "id" and value "7" pack to "00002id000017".
            payloadBytes = packFields(bytes, payloadBytes);
        }
        return new EncodedPayload(useCompression, payloadBytes);
    }

    private static byte[] encryptPayload(String key, byte[] content, String tag) {
        return CipherHelper.encrypt(key, content, tag);
    }

    public NameValuePair decodeMessage(EncodedPayload payload, String label) {
        String str = null;
        String str2 = null;
        ByteArrayInputStream byteArrayInputStream = null;
        try {
            try {
                // A null payload throws here and ends in the catch below, which logs it, so the
                // method returns null.
                byteArrayInputStream = new ByteArrayInputStream(payload.getData());
                byte[] bArr = new byte[5];
                byteArrayInputStream.read(bArr);
                // The first five bytes are the name's length as decimal text, e.g. "00002" reads a
                // two-byte name.
                byte[] bArr2 = new byte[parseLength(new String(bArr))];
                byteArrayInputStream.read(bArr2);
                str = new String(bArr2);
                byte[] bArr3 = new byte[5];
                byteArrayInputStream.read(bArr3);
                if (this.encrypted) {
                    byteArrayInputStream.skip(parseLength(new String(bArr3)));
                    byteArrayInputStream.read(bArr3);
                }
                int iParseLength = parseLength(new String(bArr3));
                // A zero length leaves the value null, so the result carries only the name.
                if (iParseLength > 0) {
                    byte[] bArr4 = new byte[iParseLength];
                    byteArrayInputStream.read(bArr4);
                    // Decryption comes before decompression, the reverse of the order in
                    // encodeMessage.
                    if (this.encrypted) {
                        bArr4 = decryptPayload(this.key, bArr4, label);
                    }
                    if (payload.isCompressed()) {
                        bArr4 = CompressionHelper.decompress(bArr4);
                    }
                    str2 = new String(bArr4);
                }
                try {
                    byteArrayInputStream.close();
                } catch (Exception e) {
                }
            } catch (Exception e2) {
                // On any parse, cipher or decompression failure, the fields read so far are kept,
                // and a pair is built if either one is non-null.
                ErrorLogger.log(e2);
                if (byteArrayInputStream != null) {
                    try {
                        byteArrayInputStream.close();
                    } catch (Exception e3) {
                    }
                }
            }
            if (str == null && str2 == null) {
                return null;
            }
            return new NameValuePair(str, str2);
        } finally {
            if (byteArrayInputStream != null) {
                try {
                    // Closing again does no harm, since ByteArrayInputStream's close has no
                    // effect.
                    byteArrayInputStream.close();
                } catch (Exception e5) {
                }
            }
        }
    }

    private static byte[] deriveDigest(String name, String tag) {
        return ByteDigest.digest(name, tag);
    }

    private static byte[] decryptPayload(String key, byte[] content, String tag) {
        return CipherHelper.decrypt(key, content, tag);
    }

    private static String formatLength(int length) {
        // Zero-pads to five digits, e.g. 42 becomes "00042".
        return String.format(Locale.ROOT, "%05d", Integer.valueOf(length));
    }

    private static int parseLength(String value) {
        return Integer.parseInt(value);
    }

    // Writes each field prefixed by its length as five decimal digits.
    private static byte[] packFields(byte[]... fieldsArr) {
        byte[] bArrToByteArray = null;
        // Null or empty input gives null rather than an empty array.
        if (fieldsArr == null || fieldsArr.length == 0) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = null;
        DataOutputStream dataOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            dataOutputStream = new DataOutputStream(byteArrayOutputStream);
            for (byte[] bArr : fieldsArr) {
                dataOutputStream.write(formatLength(bArr.length).getBytes());
                dataOutputStream.write(bArr);
            }
            dataOutputStream.flush();
            bArrToByteArray = byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            // On a write failure the error is logged and null is returned.
            ErrorLogger.log(e);
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Exception e6) {
                }
            }
            if (dataOutputStream != null) {
                try {
                    dataOutputStream.close();
                } catch (Exception e7) {
                }
            }
        }
        return bArrToByteArray;
    }
}
