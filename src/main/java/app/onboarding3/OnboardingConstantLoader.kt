/*
 * Wraps one repository fetch of onboarding constants in a cold Flow. Each collection emits Loaded,
 * calls userRepo.getOnboardingConstant, and on success writes each section into DevicePref before
 * emitting the data. Any non-success result or any thrown exception is emitted as a Failure
 * instead.
 */
package app.onboarding3

import com.miretra.android.appdata.dto.response.onboarding.ObConstantResponse
import com.miretra.android.data.configs.DevicePref
import com.miretra.android.repository.UserRepo
import app.dispatch.Result2 as Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Use case for loading onboarding constants from [UserRepo] and storing them in [DevicePref].
 */
class OnboardingConstantLoader(
    private val userRepo: UserRepo
) {

    /**
     * Emits the loading state, loads onboarding constants from [UserRepo], stores them in
     * [DevicePref] and emits the result. Any failure is emitted as a generic error.
     */
    operator fun invoke(): Flow<Result<ObConstantResponse>> = flow {
        try {
            // Collectors receive this before the repository is called.
            emit(Result.Loaded())

            when (val result = userRepo.getOnboardingConstant()) {
                is Result.Success -> {
                    // A Success with null data skips every preference write but still emits
                    // Success with null.
                    result.data?.let {
                        // The destructuring is positional, so the order of these names must follow
                        // the component order of the response type, not its property names.
                        val (genders, genderPreferences, interests, introScreen, learnMoreScreen,
                            exploreInfoPopup, educativeScreen) = it
                        with(ObConstantResponse) {
                            DevicePref.setUserInterestWithCategoryModel(interests.toDomainModel())
                            DevicePref.setGenderSelectionOptions(genders.toDomainGenderModelList())
                            DevicePref.setFriendShipGenderSelectionOptions(genderPreferences.toDomainFriendShipGendersModelList())
                            DevicePref.setObIntroScreenModel(introScreen.toDomainModel())
                            DevicePref.setLearnMoreScreenModel(learnMoreScreen.toDomainModel())
                            DevicePref.setExploreInfoPopupModel(exploreInfoPopup)
                            DevicePref.setObEducativeScreenModel(educativeScreen.toDomainModel())
                        }
                    }
                    emit(Result.Success(result.data))

                }
                else -> {
                    // The repository's own message is kept when present; otherwise the fixed
                    // fallback text is used.
                    emit(Result.Failure(message = result.message ?: "Something went wrong"))
                }
            }

        } catch (ex: Exception) {
            // An exception from the repository call, from any mapping or from any DevicePref write
            // ends up here with the fixed message, and writes already made in this block are not
            // undone.
            emit(Result.Failure(message = "Something went wrong"))
        }
    }
}
