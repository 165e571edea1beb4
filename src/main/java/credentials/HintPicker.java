/*
 * Declares one method that turns a Google API client and a hint request into a pending intent for
 * the hint picker, all marked non-null.
 */
package credentials;

import android.app.PendingIntent;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.api.GoogleApiClient;

public interface HintPicker {
    @RecentlyNonNull
    PendingIntent getHintPickerIntent(@RecentlyNonNull GoogleApiClient apiClient, @RecentlyNonNull HintRequest request);
}
