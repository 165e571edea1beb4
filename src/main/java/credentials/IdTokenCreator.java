/*
 * Rebuilds an IdToken from a safe-parcel encoded Parcel. It reads the object header to learn where
 * the object ends, then reads field headers until that position. Field 1 becomes the account type
 * and field 2 the token, and any other field id is skipped.
 */
package credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IdTokenCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String accountType = null;
        String idToken = null;
        // Fields may come in any order; a field that never appears leaves its variable null.
        while (parcel.dataPosition() < end) {
            int i = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(i)) {
                case 1:
                    accountType = SafeParcelReader.createString(parcel, i);
                    break;
                case 2:
                    idToken = SafeParcelReader.createString(parcel, i);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, i);
                    break;
            }
        }
        // Checks that reading stopped exactly at the object's end before the token is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IdToken(accountType, idToken);
    }

    @Override
    public final Object[] newArray(int n) {
        // The array is typed as IdToken so its elements match what createFromParcel returns.
        return new IdToken[n];
    }
}
