/*
 * Enumerates three profile sections: bio, top post and interest.
 */
package com.miretra.android.flow.other_user_profile;

public enum ProfileSection {
    BIO,
    TOP_POST,
    INTEREST
}
