/*
 * Rebuilds a Status from a Parcel by reading tagged fields until the parcel position reaches the
 * bound taken at the start, then builds the Status from whatever was read. newArray supplies
 * arrays typed as Status for the same Parcelable machinery.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.OO880flbb(parcel);
        int i = 0;
        int statusCode = 0;
        String str = null;
        PendingIntent pendingIntent = null;
        ConnectionResult connectionResult = null;
        // Fields may arrive in any order. Each header i2 yields an id: ids 1 to 4 and 1000 fill
        // the matching local, and any other id goes to o〇88flbb together with its header.
        while (parcel.dataPosition() < end) {
            int i2 = SafeParcelReader.〇o〇flbb(parcel);
            int fieldId = SafeParcelReader.Oo8flbb(i2);
            if (fieldId == 1) {
                statusCode = SafeParcelReader.O8O〇flbb(parcel, i2);
            } else if (fieldId == 2) {
                str = SafeParcelReader.O〇oOflbb(parcel, i2);
            } else if (fieldId == 3) {
                pendingIntent = SafeParcelReader.〇80oflbb(parcel, i2, PendingIntent.CREATOR);
            } else if (fieldId == 4) {
                connectionResult = SafeParcelReader.〇80oflbb(parcel, i2, ConnectionResult.CREATOR);
            } else if (fieldId != 1000) {
                SafeParcelReader.o〇88flbb(parcel, i2);
            } else {
                i = SafeParcelReader.O8O〇flbb(parcel, i2);
            }
        }
        SafeParcelReader.〇8o00〇flbb(parcel, end);
        // Any field that never appeared keeps its default of 0 or null. The id 1000 value is
        // passed first, ahead of the id 1 value.
        return new Status(i, statusCode, str, pendingIntent, connectionResult);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Status[i];
    }
}
