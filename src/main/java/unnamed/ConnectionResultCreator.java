/*
 * Rebuilds a ConnectionResult from a safe-parcel. The object header gives the end position, then
 * each field header's id picks which of version, status, resolution intent or error message to
 * read, until that end is reached.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        PendingIntent resolution = null;
        int versionCode = 0;
        int statusCode = 0;
        String errorMessage = null;
        // Fields may come in any order or be absent; absent ones keep the defaults set above, 0 or
        // null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    resolution = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 4:
                    errorMessage = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped using the size in their header, so parcels carrying
                    // extra fields still parse.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Checks that reading stopped exactly at end before the result is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ConnectionResult(versionCode, statusCode, resolution, errorMessage);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array is typed ConnectionResult even though the declared return type is Object[].
        return new ConnectionResult[size];
    }
}
