/*
 * Groups the four club use cases into one data class, so they travel together as a single value
 * with generated equality and copy.
 */
package club.usecase

data class ClubInfoUseCases(
    val leaveClubUseCase: LeaveClubUseCase,
    val clubInfoUseCase: GetClubInfoUseCase,
    val inviteLinkUseCase: GetInviteLinkUseCase,
    val clubMembersUseCase: ClubMembersUseCase

)
