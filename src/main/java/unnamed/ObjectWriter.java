package unnamed;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.transport.PackParser;

/**
 * Writes objects and computes their ids.
 * <p>
 * An object's id is hashed from a header made of its type, a space, its
 * length and a zero byte, followed by the object's data.
 */
public abstract class ObjectWriter implements AutoCloseable {
	private final IdHasher digest = IdHasher.newInstance();

	private byte[] buffer;

	/**
	 * Release any resources used by this writer.
	 */
	public abstract void close();

	/**
	 * Construct a reader for this writer.
	 *
	 * @return the reader.
	 */
	public abstract ObjectReader newReader();

	/**
	 * Flush pending writes.
	 *
	 * @throws IOException
	 *             writes cannot be flushed.
	 */
	public abstract void flush() throws IOException;

	/**
	 * Create a PackParser that reads from the supplied stream into this
	 * writer.
	 *
	 * @param in
	 *            Stream to read pack data from.
	 * @return The PackParser for {@code in}.
	 * @throws IOException
	 *             The PackParser cannot be constructed.
	 */
	public abstract PackParser newPackParser(InputStream in)
			throws IOException;

	/**
	 * Obtain a temporary buffer for use by the ObjectWriter, created on
	 * first use.
	 *
	 * @return a temporary byte buffer for use by the caller.
	 */
	public byte[] getBuffer() {
		byte[] b = buffer;
		if (b == null) {
			b = new byte[8192];
			buffer = b;
		}
		return b;
	}

	/**
	 * Compute the {@link ObjectId} for an object read from a stream,
	 * without writing it.
	 *
	 * @param objectType
	 *            type code of the object.
	 * @param length
	 *            length of the object, in bytes.
	 * @param in
	 *            input stream to read the contents of the object from. Must
	 *            hold at least {@code length} bytes.
	 * @return the computed name of the object.
	 * @throws IOException
	 *             the source stream could not be read or ended early.
	 */
	public ObjectId insertStream(int objectType, long length, InputStream in)
			throws IOException {
		IdHasher md = IdHasher.newInstance();
		byte[] header = Constants3.typeHeader(objectType);
		md.updateBytes(header);
		md.updateByte((byte) ' ');
		md.updateBytes(Constants3.encodeNumber(length));
		md.updateByte((byte) 0);

		byte[] buf = getBuffer();
		while (length > 0) {
			int n = in.read(buf, 0, (int) Math.min(length, buf.length));
			if (n < 0) {
				throw new EOFException(Messages.get().unexpectedEndOfStream);
			}
			md.updateRange(buf, 0, n);
			length -= n;
		}
		return md.toObjectId();
	}

	/**
	 * Compute the {@link ObjectId} for an object without writing it.
	 *
	 * @param objectType
	 *            type code of the object.
	 * @param encodedData
	 *            data of the object.
	 * @param offset
	 *            first position within {@code encodedData} to use.
	 * @param encodedLength
	 *            number of bytes of {@code encodedData} to use.
	 * @return the computed name of the object.
	 */
	public ObjectId hashBytes(int objectType, byte[] encodedData,
			int offset, int encodedLength) {

		IdHasher md = IdHasher.newInstance();
		byte[] header = Constants3.typeHeader(objectType);
		md.updateBytes(header);
		md.updateByte((byte) ' ');
		md.updateBytes(Constants3.encodeNumber(encodedLength));
		md.updateByte((byte) 0);

		md.updateRange(encodedData, offset, encodedLength);
		return md.toObjectId();
	}

	/**
	 * Compute the {@link ObjectId} for a whole array without writing it.
	 *
	 * @param objectType
	 *            type code of the object.
	 * @param encodedData
	 *            data of the object.
	 * @return the computed name of the object.
	 * */
	public ObjectId hashBytesSimple(int objectType, byte[] encodedData) {
		return hashBytes(objectType, encodedData, 0, encodedData.length);
	}

	/**
	 * Insert an object, returning the assigned ObjectId for it.
	 *
	 * @param type
	 *            type code of the object.
	 * @param encodedData
	 *            data to write.
	 * @return the computed name of the object.
	 * @throws IOException
	 *             the object could not be stored.
	 */
	public ObjectId insertObject(int type, byte[] encodedData)
			throws IOException {
		return insertRaw(type, encodedData, 0, encodedData.length);
	}

	/**
	 * Insert part of an array as an object, returning the assigned ObjectId
	 * for it.
	 *
	 * @param type
	 *            type code of the object.
	 * @param encodedData
	 *            data to write.
	 * @param offset
	 *            first position within {@code encodedData} to insert.
	 * @param encodedLength
	 *            number of bytes of {@code encodedData} to use.
	 * @throws IOException
	 *             the object could not be stored.
	 * @return the computed name of the object.
	 */
	public ObjectId insertRaw(int type, byte[] encodedData, int offset, int encodedLength)
			throws IOException {
		return streamInsert(type, encodedLength,
				new ByteArrayInputStream(encodedData, offset, encodedLength));
	}

	/**
	 * Insert the data built by {@code formatter} as an object of type 1.
	 *
	 * @param formatter
	 *            the source of the object's data.
	 * @return the computed name of the object.
	 * @throws IOException
	 *             the object could not be stored.
	 */
	public final ObjectId insertBlob(DfsPackDescriptionBuilder formatter) throws IOException {
		return insertObject(1, formatter.build());
	}

	/**
	 * Insert the data of {@code formatter} as an object of type 4.
	 *
	 * @param formatter
	 *            the source of the object's data.
	 * @return the computed name of the object.
	 * @throws IOException
	 *             the object could not be stored.
	 */
	public final ObjectId insertTree(TagData formatter) throws IOException {
		return insertObject(4, formatter.getBytes());
	}

	/**
	 * Let the formatter insert its object through this writer.
	 *
	 * @param formatter
	 *            the formatter holding the object.
	 * @return the computed name of the object.
	 * @throws IOException
	 *             the object could not be stored.
	 */
	public final ObjectId insertWithFormatter(ObjectFormatter formatter) throws IOException {
		return formatter.insertTree(this);
	}

	/**
	 * Let the formatter compute its object's id using this writer.
	 *
	 * @param formatter
	 *            the formatter holding the object.
	 * @return the computed name of the object.
	 */
	public ObjectId insertWithFormatterAlt(ObjectFormatter formatter) {
		return formatter.computeId(this);
	}

	/**
	 * Obtain the hasher owned by this writer, prepared for reuse.
	 *
	 * @return the hasher.
	 */
	public IdHasher getDigest() {
		return digest.reset();
	}

	/**
	 * Insert an object read from a stream, returning the assigned ObjectId
	 * for it.
	 *
	 * @param type
	 *            type code of the object.
	 * @param length
	 *            length of the object, in bytes.
	 * @param in
	 *            input stream to read the contents of the object from.
	 * @throws IOException
	 *             the object could not be stored.
	 * @return the computed name of the object.
	 */
	public abstract ObjectId streamInsert(int type, long length, InputStream in)
			throws IOException;

	/**
	 * Wrapper to delegate writer methods to another ObjectWriter.
	 */
	public abstract static class DelegatingObjectWriter extends ObjectWriter{

		/** @return the writer to delegate writing to. */
		public abstract ObjectWriter delegate();

		@Override
		public byte[] getBuffer() {
			return delegate().getBuffer();
		}

		@Override
		public ObjectId streamInsert(int type, long length, InputStream in)
				throws IOException {
			return delegate().streamInsert(type, length, in);
		}

		@Override
		public ObjectId insertRaw(int type, byte[] encodedData, int offset,
				int encodedLength) throws IOException {
			return delegate().insertRaw(type, encodedData, offset,
					encodedLength);
		}

		@Override
		public ObjectReader newReader() {
			ObjectReader reader = delegate().newReader();
			return new ObjectReader.Wrapper() {
				@Override
				public ObjectReader getReader() {
					return reader;
				}

				@Override
				public ObjectWriter getWriter() {
					return DelegatingObjectWriter.this;
				}

			};
		}

		@Override
		public void close() {
			delegate().close();
		}

		@Override
		public void flush() throws IOException {
			delegate().flush();
		}

		@Override
		public ObjectId insertObject(int type, byte[] encodedData)
				throws IOException {
			return delegate().insertObject(type, encodedData);
		}

		@Override
		public ObjectId hashBytes(int objectType, byte[] encodedData,
				int offset, int encodedLength) {
			return delegate().hashBytes(objectType, encodedData, offset, encodedLength);
		}

		@Override
		public ObjectId insertStream(int objectType, long length,
				InputStream in) throws IOException {
			return delegate().insertStream(objectType, length, in);
		}

		@Override
		public PackParser newPackParser(InputStream in)
				throws IOException {
			return delegate().newPackParser(in);
		}

		@Override
		public ObjectId hashBytesSimple(int objectType, byte[] encodedData) {
			return delegate().hashBytesSimple(objectType, encodedData);
		}

		@Override
		public ObjectId insertWithFormatterAlt(ObjectFormatter formatter) {
			return delegate().insertWithFormatterAlt(formatter);
		}
	}

	/**
	 * {@link ObjectWriter} that can only compute ids; storing objects,
	 * creating readers and creating pack parsers throw
	 * {@link UnsupportedOperationException}.
	 */
	public static class UnsupportedObjectWriter extends ObjectWriter {
		@Override
		public void close() {
			// Do nothing.
		}

		@Override
		public ObjectReader newReader() {
			throw new UnsupportedOperationException();
		}

		@Override
		public void flush() throws IOException {
			// Do nothing
		}

		@Override
		public ObjectId streamInsert(int objectType, long length,
				InputStream in) throws IOException {
			throw new UnsupportedOperationException();
		}

		@Override
		public PackParser newPackParser(InputStream in)
				throws IOException {
			throw new UnsupportedOperationException();
		}
	}
}
