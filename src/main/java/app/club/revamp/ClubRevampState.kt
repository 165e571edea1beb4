package app.club.revamp

import club.repository.ClubRepository
import app.image.isSignedUpAfterWithFormat
import com.miretra.android.club.data.model.ClubRevampAbDto

/**
 * Lazily evaluated state of the club-revamp A/B test, read from [ClubRepository].
 */
class ClubRevampState(clubRepository: ClubRepository) {

    /** A/B test data read from the repository. */
    val club: ClubRevampAbDto by lazy {
        clubRepository.getClubRevampAb()
    }

    /** Whether the revamp is visible, judged from the test's visibility and sign-up dates. */
    val isVisible: Boolean by lazy {
        // Both club dates are parsed with this day-month-year pattern. The repository is read
        // once, on first access to club or isVisible.
        isSignedUpAfterWithFormat(club.visibility, club.signedUpPost, "dd-MM-yyyy")
    }

    /** 1 if [isVisible], else 0. */
    val visibilityCode by lazy {
        if (this.isVisible) 1 else 0
    }
}
