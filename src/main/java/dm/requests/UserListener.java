/*
 * Callbacks for when a DM user is selected or removed.
 */
package dm.requests;

import com.miretra.android.longwalksdm.domain.model.DMUserModel;

public interface UserListener {

    void onUserSelected(DMUserModel user);

    void onUserRemoved(DMUserModel user);

}
