/*
 * Holds the onboarding constants payload (genders, gender preferences, interest categories and
 * several screen contents) and converts its nested parts into UI and domain models. Each converter
 * maps one item to one item in input order, so the output lists match the input lists. Interest
 * data takes two levels: each Interest becomes a category, and its interestArr entries become its
 * child interest models. The screen converters copy their fields one to one.
 */
package com.miretra.android.appdata.dto.response.onboarding

import com.miretra.android.lwcommonui.model.UserInterestCategoryModel
import com.miretra.android.lwcommonui.model.UserInterestModel
import com.miretra.android.lwcommonui.model.userPreference.FriendShipGenderOptionModel
import com.miretra.android.lwcommonui.model.userPreference.GenderSelectionOptionModel

data class ObConstantResponse(
    val gender: List<Gender>,
    val genderPreference: List<GenderPreference>,
    val interests: List<Interest>,
    val obInfo: ObIntroScreenResponse,
    val learnMore: LearnMoreScreenResponse,
    val infoPopup: ExploreInfoPopupModel,
    val obEducativeInfo: ObEducativeScreenResponse
) {
    /**
     * The public converters are extensions declared inside the companion object, so callers
     * outside this class must import them through Companion or have the companion in scope.
     */
    companion object {

        fun ObIntroScreenResponse.toDomainModel(): ObIntroScreenDomainModel {
            return run {
                ObIntroScreenDomainModel(
                    bottomText = bottomText,
                    title = title,
                    htmlDetails = htmlDetails,
                    cta = cta
                )
            }


        }

        fun ObEducativeScreenResponse.toDomainModel(): ObEducativeScreenDomainModel {
            return run {
                ObEducativeScreenDomainModel(
                    title = title,
                    htmlDetails = htmlDetails,
                    cta = cta
                )
            }


        }

        fun LearnMoreScreenResponse.toDomainModel(): LearnMoreResponseModel {
            return run {
                LearnMoreResponseModel(
                    bottomText = bottomText,
                    title = title,
                    data = data,
                    cta = cta
                )
            }


        }


        /**
         * This private overload is chosen by its parameter type. It copies id, text,
         * parentCategoryId, priority and iconUrl, and does not carry _id or interestId into the
         * result.
         */
        private fun toDomainModel(arr: Interest.InterestArr): UserInterestModel {
            return arr.run {
                UserInterestModel(
                    id = id,
                    text = text,
                    parentCategoryId = parentCategoryId,
                    priority = priority,
                    iconUrl = iconUrl
                )
            }


        }

        private fun toDomainList(list: List<Interest.InterestArr>): List<UserInterestModel> {
            return list.map {
                toDomainModel(it)
            }
        }

        /**
         * The arguments are positional, so their order (id, children, name) must follow the
         * UserInterestCategoryModel constructor.
         */
        private fun toDomainModel(interest: Interest): UserInterestCategoryModel {
            return interest.run {
                UserInterestCategoryModel(id, toDomainList(interestArr), name)
            }

        }


        fun List<Interest>.toDomainModel(): List<UserInterestCategoryModel> {

            return map { toDomainModel(it) }.toMutableList()

        }

        /**
         * Gender has no icon, so each option gets only id and name.
         */
        fun List<Gender>.toDomainGenderModelList(): List<GenderSelectionOptionModel> {

            return map {
                GenderSelectionOptionModel(
                    id = it.id,
                    name = it.name,
                )
            }

        }

        /**
         * A missing iconUrl passes through as null.
         */
        fun List<GenderPreference>.toDomainFriendShipGendersModelList(): List<FriendShipGenderOptionModel> {

            return map {
                FriendShipGenderOptionModel(
                    id = it.id,
                    name = it.name,
                    iconUrl = it.iconUrl
                )
            }

        }
    }

    data class Gender(val id: Int, val name: String)
    /**
     * iconUrl defaults to null when the object is constructed without it.
     */
    data class GenderPreference(val id: Int, val name: String, val iconUrl: String? = null)
    data class Interest(val id: Int, val interestArr: List<InterestArr>, val name: String) {
        data class InterestArr(
            val _id: String,
            val iconUrl: String,
            val id: Int,
            val interestId: Int,
            val parentCategoryId: Int,
            val priority: Int,
            val text: String
        )
    }


}
