/*
 * Writes values into an Android Parcel as tagged fields, each opened by an int whose low 16 bits
 * hold the field id. Fixed-width values go through writeTag, which puts their byte count (4 or 8)
 * in the high 16 bits, and then the value follows inline. Variable-length values go through
 * writeHeader, which sets the high half to all ones and reserves a length int; after the body is
 * written, writeObjectSize seeks back and fills in that length. A whole object is framed by
 * beginObjectHeader and finishObjectHeader. Every field in between must go to the same Parcel, one
 * after another, because each length is patched at an absolute data position.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import androidx.annotation.RecentlyNonNull;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

/**
 * Has only static methods and keeps no state; the private constructor means it is never
 * instantiated.
 */
public class ParcelFieldWriter {
    private ParcelFieldWriter() {}

    /**
     * The body is the entry count, then each key and value as ints in index order. For example,
     * entries {2:7, 5:9} give the body 2, 2, 7, 5, 9, which is 20 bytes, and that length goes into
     * the header slot.
     */
    public static void writeSparseIntArray(@RecentlyNonNull Parcel out, int id, @RecentlyNonNull SparseIntArray array,
                                           boolean writeNull) {
        // With writeNull set, a null value becomes a bare tag whose size half is 0 and no body
        // follows. Without it the field writes no bytes at all, so a reader finds it absent. Every
        // nullable writer below follows this same rule.
        if (array == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        // header is the position just past the length placeholder. It must reach writeObjectSize
        // unchanged, or the patch lands on the wrong slot.
        int header = writeHeader(out, id);
        int size = array.size();
        out.writeInt(size);
        for (int index = 0; index < size; ++index) {
            out.writeInt(array.keyAt(index));
            out.writeInt(array.valueAt(index));
        }
        writeObjectSize(out, header);
    }

    /**
     * Same key/value layout as the int version, but each value goes through Parcel.writeString. A
     * null string inside the array is therefore left to that encoding.
     */
    public static void writeSparseStringArray(@RecentlyNonNull Parcel out, int id,
                                              @RecentlyNonNull SparseArray<String> array, boolean writeNull) {
        if (array == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        int size = array.size();
        out.writeInt(size);
        for (int index = 0; index < size; ++index) {
            out.writeInt(array.keyAt(index));
            out.writeString(array.valueAt(index));
        }
        writeObjectSize(out, header);
    }

    public static void writeStringArray(@RecentlyNonNull Parcel out, int id, @RecentlyNonNull String[] strings,
                                        boolean writeNull) {
        if (strings == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        // The array's own count and elements are encoded by Parcel itself. The outer length still
        // lets a reader skip the field without decoding it.
        out.writeStringArray(strings);
        writeObjectSize(out, header);
    }

    public static void writeSparseBinderArray(@RecentlyNonNull Parcel out, int id,
                                              @RecentlyNonNull SparseArray<IBinder> array, boolean writeNull) {
        if (array == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        int size = array.size();
        out.writeInt(size);
        for (int index = 0; index < size; ++index) {
            out.writeInt(array.keyAt(index));
            // Each value is written as a strong binder reference, after its int key.
            out.writeStrongBinder(array.valueAt(index));
        }
        writeObjectSize(out, header);
    }

    public static void writeSparseBooleanArray(@RecentlyNonNull Parcel out, int id,
                                               @RecentlyNonNull SparseBooleanArray array, boolean writeNull) {
        if (array == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        // Parcel's own sparse boolean encoding fills the body; only the outer header and length
        // come from this class.
        out.writeSparseBooleanArray(array);
        writeObjectSize(out, header);
    }

    public static void writeSparseParcelArray(@RecentlyNonNull Parcel out, int id,
                                              @RecentlyNonNull SparseArray<Parcel> array, boolean writeNull) {
        if (array == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        int size = array.size();
        out.writeInt(size);
        for (int index = 0; index < size; ++index) {
            out.writeInt(array.keyAt(index));
            // A non-null parcel is written as its byte length and then its raw bytes, copied with
            // appendFrom. A null entry writes just a 0 length, the same as an empty parcel.
            Parcel value = array.valueAt(index);
            if (value != null) {
                out.writeInt(value.dataSize());
                out.appendFrom(value, 0, value.dataSize());
            } else {
                out.writeInt(0);
            }
        }
        writeObjectSize(out, header);
    }

    // Starts the enclosing object block under the fixed object header id.
    public static int beginObjectHeader(@RecentlyNonNull Parcel out) {
        // Returns the position after the placeholder. The caller must keep it and pass it to
        // finishObjectHeader once every field of the object is written; until then the object's
        // length slot still holds 0.
        return writeHeader(out, 20293);
    }

    // Writes a presence marker, then the parcelable, then back-patches the marker with the written length.
    private static <T extends Parcelable> void writeParcelableWithLength(Parcel out, T parcelable, int flags) {
        // Example: with dataPosition at 200, the slot is at 200–203 and the payload starts at 204.
        // If the payload ends at 236, 32 is written at 200 and the position is restored to 236.
        int dataPosition = out.dataPosition();
        // The 1 only reserves the slot and is always overwritten below. Null items never reach
        // this method; their callers write a 0 instead.
        out.writeInt(1);
        int dataPosition2 = out.dataPosition();
        parcelable.writeToParcel(out, flags);
        int dataPosition3 = out.dataPosition();
        out.setDataPosition(dataPosition);
        out.writeInt(dataPosition3 - dataPosition2);
        // Restoring the end position is required, or the next write would overwrite the payload
        // just written.
        out.setDataPosition(dataPosition3);
    }

    public static void writeBundle(@RecentlyNonNull Parcel out, int id, @RecentlyNonNull Bundle bundle,
                                   boolean writeNull) {
        if (bundle == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        // Parcel's own bundle encoding fills the body, and the surrounding length lets a reader
        // skip it as a whole.
        out.writeBundle(bundle);
        writeObjectSize(out, header);
    }

    public static void writeBigIntegerArray(@RecentlyNonNull Parcel out, int id, @RecentlyNonNull BigInteger[] integers,
                                            boolean writeNull) {
        if (integers == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        int length = integers.length;
        out.writeInt(length);
        for (int index = 0; index < length; ++index) {
            // Each element is written as its two's-complement big-endian bytes, length-prefixed by
            // writeByteArray. toByteArray is called on every element, so no element may be null.
            out.writeByteArray(integers[index].toByteArray());
        }
        writeObjectSize(out, header);
    }

    public static void writeParcel(@RecentlyNonNull Parcel out, int id, @RecentlyNonNull Parcel parcel,
                                   boolean writeNull) {
        if (parcel == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        // The source parcel's whole content is copied with no inner length. The header length
        // alone marks where it ends.
        out.appendFrom(parcel, 0, parcel.dataSize());
        writeObjectSize(out, header);
    }

    public static void writeFloatField(@RecentlyNonNull Parcel out, int id, float value) {
        // A float takes exactly 4 bytes inline, so the tag carries the size and no length is
        // patched later.
        writeTag(out, id, 4);
        out.writeFloat(value);
    }

    public static void writeByteArrayArray(@RecentlyNonNull Parcel out, int id, @RecentlyNonNull byte[][] arrays,
                                           boolean writeNull) {
        if (arrays == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        int length = arrays.length;
        out.writeInt(length);
        for (int index = 0; index < length; ++index) {
            // Each inner array carries its own length prefix from writeByteArray, so inner arrays
            // of different lengths can be read back one by one.
            out.writeByteArray(arrays[index]);
        }
        writeObjectSize(out, header);
    }

    // Packs the field id into the low 16 bits and the size into the high 16 bits.
    private static void writeTag(Parcel out, int id, int size) {
        // Example: id 3 with size 4 gives 0x00040003. The id must fit in 16 bits, or it spills
        // into the size half.
        out.writeInt(id | (size << 16));
    }

    public static void writeList(@RecentlyNonNull Parcel out, int id, @RecentlyNonNull List list, boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        // Parcel's generic list encoding writes each element in its own self-describing form; the
        // header length wraps the result.
        out.writeList(list);
        writeObjectSize(out, header);
    }

    public static void writeFloatArray(@RecentlyNonNull Parcel out, int id, @RecentlyNonNull float[] values,
                                       boolean writeNull) {
        if (values == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        out.writeFloatArray(values);
        writeObjectSize(out, header);
    }

    public static void writeString(@RecentlyNonNull Parcel out, int id, @RecentlyNonNull String value,
                                   boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        out.writeString(value);
        writeObjectSize(out, header);
    }

    public static void writeByteArray(@RecentlyNonNull Parcel out, int id, @RecentlyNonNull byte[] bytes,
                                      boolean writeNull) {
        if (bytes == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        out.writeByteArray(bytes);
        writeObjectSize(out, header);
    }

    public static void writeFloatList(@RecentlyNonNull Parcel out, int id, @RecentlyNonNull List<Float> list,
                                      boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        int size = list.size();
        out.writeInt(size);
        for (int index = 0; index < size; ++index) {
            // Each element is unboxed with floatValue, so a null element throws
            // NullPointerException partway through the body.
            out.writeFloat(list.get(index).floatValue());
        }
        writeObjectSize(out, header);
    }

    public static void writeBinderList(@RecentlyNonNull Parcel out, int id, @RecentlyNonNull List<IBinder> list,
                                       boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        // Parcel's binder list encoding fills the body; a null list never gets here because it is
        // handled above.
        out.writeBinderList(list);
        writeObjectSize(out, header);
    }

    public static void writeChar(@RecentlyNonNull Parcel out, int id, char c) {
        writeTag(out, id, 4);
        // The char is widened to an int, so it always takes 4 bytes, just as the tag states.
        out.writeInt(c);
    }

    public static void writeIntArray(@RecentlyNonNull Parcel out, int id, @RecentlyNonNull int[] values,
                                     boolean writeNull) {
        if (values == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        // Parcel writes the array's own length followed by its ints; the outer length counts all
        // of those bytes.
        out.writeIntArray(values);
        writeObjectSize(out, header);
    }

    public static void writeCharArray(@RecentlyNonNull Parcel out, int id, @RecentlyNonNull char[] chars,
                                      boolean writeNull) {
        if (chars == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        // Same delegation as the int array, using Parcel's char array encoding inside the
        // length-framed body.
        out.writeCharArray(chars);
        writeObjectSize(out, header);
    }

    public static <T extends Parcelable> void writeParcelableList(@RecentlyNonNull Parcel out, int id,
                                                                 @RecentlyNonNull List<T> list, boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        int size = list.size();
        out.writeInt(size);
        for (int index = 0; index < size; ++index) {
            T item = list.get(index);
            // A null item is written as a 0 in place of a length and has no payload. Non-null
            // items are always written with flags 0, whatever the caller uses elsewhere.
            if (item == null) {
                out.writeInt(0);
            } else {
                writeParcelableWithLength(out, item, 0);
            }
        }
        writeObjectSize(out, header);
    }

    public static void writeSparseByteArrayArray(@RecentlyNonNull Parcel out, int id,
                                                 @RecentlyNonNull SparseArray<byte[]> array, boolean writeNull) {
        if (array == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        int size = array.size();
        out.writeInt(size);
        for (int index = 0; index < size; ++index) {
            out.writeInt(array.keyAt(index));
            // Each value is written with writeByteArray after its key, so every value carries its
            // own length prefix.
            out.writeByteArray(array.valueAt(index));
        }
        writeObjectSize(out, header);
    }

    public static void writeParcelable(@RecentlyNonNull Parcel out, int id, @RecentlyNonNull Parcelable parcelable,
                                       int flags, boolean writeNull) {
        if (parcelable == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        // The parcelable writes directly into the body with no inner length, unlike list and array
        // entries. The header length alone delimits it.
        parcelable.writeToParcel(out, flags);
        writeObjectSize(out, header);
    }

    public static void writeDoubleObject(@RecentlyNonNull Parcel out, int id, @RecentlyNonNull Double value,
                                         boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        // A boxed Double is written exactly like a primitive double field, as a size-8 tag
        // followed by the value. Only its absence, or a zero-size tag, marks null.
        writeTag(out, id, 8);
        out.writeDouble(value.doubleValue());
    }

    public static void writeLongField(@RecentlyNonNull Parcel out, int id, long value) {
        // A long takes 8 bytes inline, so the tag's size half is 8.
        writeTag(out, id, 8);
        out.writeLong(value);
    }

    public static void writeByteField(@RecentlyNonNull Parcel out, int id, byte b) {
        writeTag(out, id, 4);
        // The byte is sign-extended to an int, so -1 is written as the int -1 in a 4-byte slot.
        out.writeInt(b);
    }

    public static <T extends Parcelable> void writeSparseParcelableArray(@RecentlyNonNull Parcel out, int id,
                                                                         @RecentlyNonNull SparseArray<T> array,
                                                                         boolean writeNull) {
        if (array == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        int size = array.size();
        out.writeInt(size);
        for (int index = 0; index < size; ++index) {
            // The key comes first. Then the item follows either as a 0 for null, or as a length
            // and payload via writeParcelableWithLength, always with flags 0.
            out.writeInt(array.keyAt(index));
            T item = array.valueAt(index);
            if (item == null) {
                out.writeInt(0);
            } else {
                writeParcelableWithLength(out, item, 0);
            }
        }
        writeObjectSize(out, header);
    }

    public static void writeSparseDoubleArray(@RecentlyNonNull Parcel out, int id,
                                              @RecentlyNonNull SparseArray<Double> array, boolean writeNull) {
        if (array == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        int size = array.size();
        out.writeInt(size);
        for (int index = 0; index < size; ++index) {
            out.writeInt(array.keyAt(index));
            // Each value is unboxed, so a null value in the array throws NullPointerException.
            out.writeDouble(array.valueAt(index).doubleValue());
        }
        writeObjectSize(out, header);
    }

    public static void writeLongArray(@RecentlyNonNull Parcel out, int id, @RecentlyNonNull long[] values,
                                      boolean writeNull) {
        if (values == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        // Parcel writes the long array's own length and elements; the outer length wraps them.
        out.writeLongArray(values);
        writeObjectSize(out, header);
    }

    // Back-patches the length slot that precedes the given start position.
    private static void writeObjectSize(Parcel out, int start) {
        int dataPosition = out.dataPosition();
        // start - 4 is the placeholder that writeHeader reserved. Example: the tag at 100 puts the
        // placeholder at 104 and start at 108; if the body ends at 120, 12 is written at 104 and
        // the position returns to 120.
        out.setDataPosition(start - 4);
        out.writeInt(dataPosition - start);
        out.setDataPosition(dataPosition);
    }

    public static void writeStringList(@RecentlyNonNull Parcel out, int id, @RecentlyNonNull List<String> list,
                                       boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        // Parcel's string list encoding fills the body.
        out.writeStringList(list);
        writeObjectSize(out, header);
    }

    public static void writeParcelList(@RecentlyNonNull Parcel out, int id, @RecentlyNonNull List<Parcel> list,
                                       boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        int size = list.size();
        out.writeInt(size);
        for (int index = 0; index < size; ++index) {
            Parcel parcel = list.get(index);
            if (parcel != null) {
                // Each parcel is written as its data size and then a raw copy of its bytes. A null
                // element writes only a 0 length.
                out.writeInt(parcel.dataSize());
                out.appendFrom(parcel, 0, parcel.dataSize());
            } else {
                out.writeInt(0);
            }
        }
        writeObjectSize(out, header);
    }

    public static void writeBooleanObject(@RecentlyNonNull Parcel out, int id, @RecentlyNonNull Boolean value,
                                          boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        writeTag(out, id, 4);
        // true is written as 1 and false as 0, in a 4-byte fixed field.
        out.writeInt(value.booleanValue() ? 1 : 0);
    }

    public static void writeIntegerObject(@RecentlyNonNull Parcel out, int id, @RecentlyNonNull Integer value,
                                          boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        writeTag(out, id, 4);
        // Written like a primitive int field, as a size-4 tag and the value. Null is expressed
        // only through the writeNull path.
        out.writeInt(value.intValue());
    }

    public static void writeBinderArray(@RecentlyNonNull Parcel out, int id, @RecentlyNonNull IBinder[] binders,
                                        boolean writeNull) {
        if (binders == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        // Parcel's binder array encoding fills the body.
        out.writeBinderArray(binders);
        writeObjectSize(out, header);
    }

    public static void writeParcelArray(@RecentlyNonNull Parcel out, int id, @RecentlyNonNull Parcel[] parcels,
                                        boolean writeNull) {
        if (parcels == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        int length = parcels.length;
        out.writeInt(length);
        // Same per-element layout as writeParcelList: a length and raw bytes, or just a 0 for a
        // null entry.
        for (int index = 0; index < length; ++index) {
            Parcel parcel = parcels[index];
            if (parcel != null) {
                out.writeInt(parcel.dataSize());
                out.appendFrom(parcel, 0, parcel.dataSize());
            } else {
                out.writeInt(0);
            }
        }
        writeObjectSize(out, header);
    }

    public static void writeLongList(@RecentlyNonNull Parcel out, int id, @RecentlyNonNull List<Long> list,
                                     boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        int size = list.size();
        out.writeInt(size);
        for (int index = 0; index < size; ++index) {
            // Each element is unboxed to a long, so a null element throws NullPointerException.
            out.writeLong(list.get(index).longValue());
        }
        writeObjectSize(out, header);
    }

    public static void writeLongObject(@RecentlyNonNull Parcel out, int id, @RecentlyNonNull Long value,
                                       boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        writeTag(out, id, 8);
        // An 8-byte fixed field, the same layout as writeLongField.
        out.writeLong(value.longValue());
    }

    public static void writeDoubleField(@RecentlyNonNull Parcel out, int id, double d) {
        writeTag(out, id, 8);
        // A double takes 8 bytes inline after a size-8 tag.
        out.writeDouble(d);
    }

    public static void writeIntField(@RecentlyNonNull Parcel out, int id, int value) {
        writeTag(out, id, 4);
        // The plainest fixed field: a size-4 tag followed by the int itself.
        out.writeInt(value);
    }

    public static void writeDoubleArray(@RecentlyNonNull Parcel out, int id, @RecentlyNonNull double[] values,
                                        boolean writeNull) {
        if (values == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        // Parcel's double array encoding fills the body.
        out.writeDoubleArray(values);
        writeObjectSize(out, header);
    }

    public static void writeBigDecimal(@RecentlyNonNull Parcel out, int id, @RecentlyNonNull BigDecimal value,
                                       boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        // The unscaled digits are written as bytes, then the scale as an int. For example, 12.34
        // becomes unscaled 1234 with scale 2.
        out.writeByteArray(value.unscaledValue().toByteArray());
        out.writeInt(value.scale());
        writeObjectSize(out, header);
    }

    public static void writeIntegerList(@RecentlyNonNull Parcel out, int id, @RecentlyNonNull List<Integer> list,
                                        boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        int size = list.size();
        out.writeInt(size);
        for (int index = 0; index < size; ++index) {
            // Each element is unboxed to an int, so a null element throws NullPointerException.
            out.writeInt(list.get(index).intValue());
        }
        writeObjectSize(out, header);
    }

    public static void writeBooleanField(@RecentlyNonNull Parcel out, int id, boolean value) {
        writeTag(out, id, 4);
        // The boolean is stored as 1 or 0 in a 4-byte fixed field.
        out.writeInt(value ? 1 : 0);
    }

    public static void finishObjectHeader(@RecentlyNonNull Parcel out, int start) {
        // Patches the object's length slot with every byte written since start. That span covers
        // all fields written since beginObjectHeader, including their own headers.
        writeObjectSize(out, start);
    }

    public static void writeFloatObject(@RecentlyNonNull Parcel out, int id, @RecentlyNonNull Float value,
                                        boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        writeTag(out, id, 4);
        // A 4-byte fixed field, written the same way as a primitive float.
        out.writeFloat(value.floatValue());
    }

    // Writes the id with an all-ones size marker and a length placeholder; returns the position after it.
    private static int writeHeader(Parcel out, int id) {
        // Example: id 5 gives the tag 0xFFFF0005. The all-ones size half tells a reader that a
        // length int follows, instead of an inline value. The returned position is where the body
        // begins.
        out.writeInt(id | (-65536));
        out.writeInt(0);
        return out.dataPosition();
    }

    public static void writeSparseFloatArray(@RecentlyNonNull Parcel out, int id,
                                             @RecentlyNonNull SparseArray<Float> array, boolean writeNull) {
        if (array == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        int size = array.size();
        out.writeInt(size);
        for (int index = 0; index < size; ++index) {
            out.writeInt(array.keyAt(index));
            // Each value is unboxed to a float after its key, so a null value throws
            // NullPointerException.
            out.writeFloat(array.valueAt(index).floatValue());
        }
        writeObjectSize(out, header);
    }

    public static void writePendingIntent(@RecentlyNonNull Parcel out, int id, @RecentlyNonNull PendingIntent intent,
                                          boolean writeNull) {
        if (intent == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        // PendingIntent's static writer fills the body; null was already handled above, so it
        // always receives a non-null intent.
        PendingIntent.writePendingIntentOrNullToParcel(intent, out);
        writeObjectSize(out, header);
    }

    public static void writeBigDecimalArray(@RecentlyNonNull Parcel out, int id,
                                            @RecentlyNonNull BigDecimal[] decimals, boolean writeNull) {
        if (decimals == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        int length = decimals.length;
        out.writeInt(length);
        for (int index = 0; index < length; ++index) {
            // Each element is written as its unscaled bytes followed by its scale, the same pair
            // that writeBigDecimal writes.
            out.writeByteArray(decimals[index].unscaledValue().toByteArray());
            out.writeInt(decimals[index].scale());
        }
        writeObjectSize(out, header);
    }

    public static void writeBinder(@RecentlyNonNull Parcel out, int id, @RecentlyNonNull IBinder binder,
                                   boolean writeNull) {
        if (binder == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        // The binder is written as a strong binder reference inside the length-framed body.
        out.writeStrongBinder(binder);
        writeObjectSize(out, header);
    }

    public static void writeDoubleList(@RecentlyNonNull Parcel out, int id, @RecentlyNonNull List<Double> list,
                                       boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        int size = list.size();
        out.writeInt(size);
        for (int index = 0; index < size; ++index) {
            // Each element is unboxed to a double, so a null element throws NullPointerException.
            out.writeDouble(list.get(index).doubleValue());
        }
        writeObjectSize(out, header);
    }

    public static void writeBigInteger(@RecentlyNonNull Parcel out, int id, @RecentlyNonNull BigInteger value,
                                       boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        // The body is one length-prefixed byte array holding the value's two's-complement
        // big-endian form.
        out.writeByteArray(value.toByteArray());
        writeObjectSize(out, header);
    }

    public static <T extends Parcelable> void writeParcelableArray(@RecentlyNonNull Parcel out, int id,
                                                                   @RecentlyNonNull T[] parcelables, int flags,
                                                                   boolean writeNull) {
        if (parcelables == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        int length = parcelables.length;
        out.writeInt(length);
        for (int index = 0; index < length; ++index) {
            T item = parcelables[index];
            if (item == null) {
                out.writeInt(0);
            } else {
                // Unlike the list and sparse variants, this passes the caller's flags on to each
                // element's writeToParcel.
                writeParcelableWithLength(out, item, flags);
            }
        }
        writeObjectSize(out, header);
    }

    public static void writeBooleanArray(@RecentlyNonNull Parcel out, int id, @RecentlyNonNull boolean[] values,
                                         boolean writeNull) {
        if (values == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        // Parcel's boolean array encoding fills the body.
        out.writeBooleanArray(values);
        writeObjectSize(out, header);
    }

    public static void writeSparseLongArray(@RecentlyNonNull Parcel out, int id,
                                            @RecentlyNonNull SparseLongArray array, boolean writeNull) {
        if (array == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        int size = array.size();
        out.writeInt(size);
        for (int index = 0; index < size; ++index) {
            out.writeInt(array.keyAt(index));
            // Each value is written as an 8-byte long after its int key.
            out.writeLong(array.valueAt(index));
        }
        writeObjectSize(out, header);
    }

    public static void writeShortField(@RecentlyNonNull Parcel out, int id, short s) {
        writeTag(out, id, 4);
        // The short is sign-extended to an int and stored in a 4-byte fixed field.
        out.writeInt(s);
    }

    public static void writeBooleanList(@RecentlyNonNull Parcel out, int id, @RecentlyNonNull List<Boolean> list,
                                        boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                writeTag(out, id, 0);
            }
            return;
        }
        int header = writeHeader(out, id);
        int size = list.size();
        out.writeInt(size);
        for (int index = 0; index < size; ++index) {
            // Each Boolean is unboxed and stored as a 1 or 0 int, so a null element throws
            // NullPointerException.
            out.writeInt(list.get(index).booleanValue() ? 1 : 0);
        }
        writeObjectSize(out, header);
    }
}
