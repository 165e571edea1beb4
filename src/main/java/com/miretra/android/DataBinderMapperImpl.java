package com.miretra.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding3.AmbassadorCardBinding3;
import app.databinding3.ActionFilledImageBottomSheetBinding;
import app.databinding3.ActiveListBinding;
import app.databinding3.AnswerTodayPromoCardBinding;
import app.databinding3.CampaignBannerBinding2;
import app.databinding3.CampaignDetailBinding;
import app.databinding3.CategoryInfoBindingImpl;
import app.databinding3.ClubCategoryBinding2;
import app.databinding3.ClubFooterBinding2;
import app.databinding3.ClubHeaderBinding4;
import app.databinding3.ClubItemBinding;
import app.databinding3.CommentItemBinding6;
import app.databinding3.CommonDialogBinding20;
import app.databinding3.CommonDialogBinding4;
import app.databinding3.ConversationHeaderBinding6;
import app.databinding3.ConversationHeaderBinding7;
import app.databinding3.DailyCardBindingImpl;
import app.databinding3.DailyQuestionBinding3;
import app.databinding3.DiscoveryItemBinding2;
import app.databinding3.DiscoveryItemBinding;
import app.databinding3.CityImageBinding;
import app.databinding3.SimpleTextBinding;
import app.databinding3.ConfirmDialogBinding;
import app.databinding3.ProfileDialogBinding;
import app.databinding3.NpsDialogBinding;
import app.databinding3.OptionsListBinding;
import app.databinding3.ExploreInfoPopupBinding;
import app.databinding3.ProfileTopperBinding;
import app.databinding3.DiscoveryItemBinding3;
import app.databinding3.DiscoveryItemBinding6;
import app.databinding3.DiscoveryItemBinding8;
import app.databinding3.DiscoveryItemBinding9;
import app.databinding3.EmailSubmitBinding;
import app.databinding3.FriendsHeaderBinding;
import app.databinding3.FriendsListBinding;
import app.databinding3.FutureCardBinding2;
import app.databinding3.HighlightCardBinding;
import app.databinding3.HomeToolbarBinding;
import app.databinding3.InvitedUsersItemBinding;
import app.databinding3.JoinedClubsHeaderBinding3;
import app.databinding3.JournalCardBinding;
import app.databinding3.JournalEntryBinding;
import app.databinding3.JournalStartBinding;
import app.databinding3.LockedClubBinding;
import app.databinding3.LogoutDialogBinding2;
import app.databinding3.MyTabBinding;
import app.databinding3.NewConvoItemBinding7;
import app.databinding3.PhotoViewBinding;
import app.databinding3.PositiveNegativeSheetBinding;
import app.databinding3.PostJournalPopupBinding;
import app.databinding3.QuestionBinding;
import app.databinding3.RecyclerBinding2;
import app.databinding3.ReplyItemBindingImpl;
import app.databinding3.ShareQuestionBinding;
import app.databinding3.StatsRowBinding2;
import app.databinding3.StreakBadgeBinding4;
import app.databinding3.SuggestConversationBinding2;
import app.databinding3.UserListBinding3;
import app.databinding3.WelcomeInfoBindingImpl;
import app.databinding3.ClubFooterBinding4;
import app.databinding3.ClubFooterBinding6;
import app.databinding3.JoinedClubsHeaderBinding;
import app.databinding3.ClubHeaderBinding2;
import app.databinding3.JoinedClubsHeaderBinding2;
import app.databinding3.ClubInfoBinding2;
import app.databinding3.CommonDialogBindingImpl;
import app.databinding3.ProfileContactBinding2;
import app.databinding3.MomentsJournalBinding2;
import app.databinding3.MomentsListBinding2;
import app.databinding3.WelcomePopupBinding;
import app.databinding3.ClubSuggestionBinding3;
import app.databinding3.ClubDiscoveryItemBinding;
import app.databinding3.ClubWeekStatusBinding;
import app.databinding3.HomeDaysBinding2;
import app.databinding3.ClubWelcomeCoachMarkBinding2;
import app.databinding3.ClubWelcomeCoachMarkBinding4;
import app.databinding3.ProfileClubsBinding;
import app.databinding3.FilledContentBinding3;
import app.databinding3.CommentsBindingImpl;
import app.databinding3.NewConvoItemBinding2;
import app.databinding3.LockDialogBinding;
import app.databinding3.CommentItemBinding9;
import app.databinding3.PostCommentBinding13;
import app.databinding3.StreakStripBinding;
import app.databinding3.FilledByBinding;
import app.databinding3.ConUserBinding2;
import app.databinding3.ProfileStatusBinding;
import app.databinding3.ParticipantListBinding;
import app.databinding3.ConclusionConversationBinding2;
import app.databinding3.ConversationHeaderBinding2;
import app.databinding3.DaysPagerBinding2;
import app.databinding3.BirthdayFeedbackBinding;
import app.databinding3.FeedbackBinding2;
import app.databinding3.FooterConversationBinding2;
import app.databinding3.GroupIntroBinding2;
import app.databinding3.ConversationDetailBinding2;
import app.databinding3.PastConversationBinding2;
import app.databinding3.JoinProfileBinding;
import app.databinding3.ConversationPreviewBinding3;
import app.databinding3.ReviewsBinding2;
import app.databinding3.HeaderItemBinding;
import app.databinding3.HeroBannerBinding;
import app.databinding3.ShareConversationBinding;
import app.databinding3.ConversationPreviewBinding2;
import app.databinding3.ConvoTabsBinding;
import app.databinding3.HideFriendBinding;
import app.databinding3.OverlayBinding;
import app.databinding3.DailyDeeplinkBinding;
import app.databinding3.ArrowIconBinding;
import app.databinding3.ArrowLabelBinding;
import app.databinding3.BucketsHeaderBinding;
import app.databinding3.ButtonedCardBinding2;
import app.databinding3.ClubTabsBinding;
import app.databinding3.CommentStubsBinding;
import app.databinding3.CommentViewAllBinding;
import app.databinding3.ContactItemBinding;
import app.databinding3.ContentCardBinding2;
import app.databinding3.ConversationItemBinding2;
import app.databinding3.CreateWithAnsweredByBinding3;
import app.databinding3.CtaCardBinding2;
import app.databinding3.DailyInfoCardBinding2;
import app.databinding3.DaysPagerBinding;
import app.databinding3.DetailScreenBinding2;
import app.databinding3.EmptyStateBinding2;
import app.databinding3.FeedbackFinalBinding2;
import app.databinding3.FeedListBinding2;
import app.databinding3.FriendHeaderBinding;
import app.databinding3.FriendHeaderBinding3;
import app.databinding3.FriendshipHeaderBinding5;
import app.databinding3.GroupInfoBinding7;
import app.databinding3.GroupItemBinding4;
import app.databinding3.HomeActionsBinding;
import app.databinding3.HomeBinding;
import app.databinding3.HomeFeedBinding2;
import app.databinding3.ImageTitleBinding;
import app.databinding3.InterestFilterBinding;
import app.databinding3.InviteFriendsBinding;
import app.databinding3.InviteFriendsBinding3;
import app.databinding3.JournalPopupBinding;
import app.databinding3.OtpVerificationBinding;
import app.databinding3.PostWelroToBinding;
import app.databinding3.PrivacyPointsBindingImpl;
import app.databinding3.ProfileBackgroundBinding2;
import app.databinding3.ProfileRelationBinding;
import app.databinding3.QuestionAnswerBinding;
import app.databinding3.RecommendationCardBinding4;
import app.databinding3.RecyclerTitleBinding;
import app.databinding3.RemindFriendsBinding;
import app.databinding3.ResourceItemBinding;
import app.databinding3.RoundedAvatarBinding;
import app.databinding3.SelectorRingBinding;
import app.databinding3.SeeAllBinding3;
import app.databinding3.ShareCardIconBinding;
import app.databinding3.ShareQuoteCardBinding;
import app.databinding3.SimpleContainerBinding;
import app.databinding3.SingleTextBindingImpl;
import app.databinding3.SparkQuoteBinding2;
import app.databinding3.SplashBinding;
import app.databinding3.StoriesBinding;
import app.databinding3.StreakBindingImpl;
import app.databinding3.StringLabelBinding;
import app.databinding3.StringTextBinding;
import app.databinding3.SummaryCardBinding2;
import app.databinding3.SummaryConvoCardBinding2;
import app.databinding3.SummaryEmptyCardBinding2;
import app.databinding3.SummaryPopUpBinding2;
import app.databinding3.SummaryProgressBinding2;
import app.databinding3.TabBadgeBinding;
import app.databinding3.TabBadgeBinding2;
import app.databinding3.TemplateListBinding;
import app.databinding3.TemplateQuoteBinding2;
import app.databinding3.TextOnlyBinding2;
import app.databinding3.TitleBinding;
import app.databinding3.TitledListBinding;
import app.databinding3.UserGuideBinding3;
import app.databinding3.UserImageNameBinding;
import app.databinding3.UserListBinding;
import app.databinding3.ViewPagerBinding;
import app.databinding3.ViewStubsBinding;
import app.databinding3.WeekStatusBinding3;
import app.databinding3.WeeklySummaryBinding4;
import app.databinding3.WelcomeCardBinding2;
import app.databinding3.WordDetailBinding;
import app.databinding3.AmbassadorDeactivationDialogBinding;
import app.databinding3.AmbassadorGreetingDialogBinding;
import app.databinding3.AmbassadorInvitationBinding;
import app.databinding3.AnimatedDoneBinding;
import app.databinding3.ClubInvitationBinding;
import app.databinding3.ClubInviteBinding;
import app.databinding3.ClubJoinedBinding;
import app.databinding3.ClubsBinding;
import app.databinding3.CommonDialogBinding;
import app.databinding3.CommonDialogBinding10;
import app.databinding3.CommonDialogBinding16;
import app.databinding3.CommonDialogBinding19;
import app.databinding3.CommonDialogBinding8;
import app.databinding3.CtaMessageBinding;
import app.databinding3.DeleteItemBinding;
import app.databinding3.DialogBinding2;
import app.databinding3.DialogHeaderBinding;
import app.databinding3.DialogReportBottomSheetBinding;
import app.databinding3.DialogTextBinding;
import app.databinding3.DorbeDorBinding4;
import app.databinding3.DorbeDorBinding5;
import app.databinding3.DiscoveryBinding;
import app.databinding3.DiscoveryItemDetailBinding2;
import app.databinding3.DobDialogBinding;
import app.databinding3.EmojiItemBinding;
import app.databinding3.EmojiListBinding;
import app.databinding3.EmptyProfileBinding;
import app.databinding3.FeedbackDialogBinding;
import app.databinding3.FeedbackDialogBinding2;
import app.databinding3.FilterBinding;
import app.databinding3.FilterBinding2;
import app.databinding3.GdprPopUpBinding;
import app.databinding3.GuestWriterBinding2;
import app.databinding3.HandlerDialogBinding;
import app.databinding3.JournalPromptBinding;
import app.databinding3.LocationDialogBinding;
import app.databinding3.LocationSearchBinding;
import app.databinding3.NotificationPermissionBinding;
import app.databinding3.RatingDialogBinding;
import app.databinding3.RcPopUpBinding;
import app.databinding3.RecommendationBinding2;
import app.databinding3.ReportedUserBinding;
import app.databinding3.SampleAnswerBinding2;
import app.databinding3.SettingsConfirmBinding;
import app.databinding3.StreakDialogBinding;
import app.databinding3.SubmitFormBinding;
import app.databinding3.SupportersDialogBinding;
import app.databinding3.TitleSubtitleBinding;
import app.databinding3.TitleSubtitleBinding2;
import app.databinding3.TitleSubtitleItemBinding;
import app.databinding3.AddPhotoBioBinding;
import app.databinding3.AccountBinding;
import app.databinding3.AmbassadorBinding4;
import app.databinding3.AmbassadorSettingsBinding;
import app.databinding3.BucketFeedPartialBinding2;
import app.databinding3.ClubFeedBinding;
import app.databinding3.ClubsLibraryBinding;
import app.databinding3.CommentInputBinding;
import app.databinding3.CommentMentionSettingBinding2;
import app.databinding3.ConversationListBinding;
import app.databinding3.CountBadgeBinding;
import app.databinding3.DailyPagerBinding;
import app.databinding3.EditProfileBinding;
import app.databinding3.EducativeScreenBinding;
import app.databinding3.EmojiCountBinding;
import app.databinding3.ExploreFirstTimeBottomSheetBinding;
import app.databinding3.FeedDetailBinding;
import app.databinding3.FilledContentBinding7;
import app.databinding3.FollowersBinding2;
import app.databinding3.FollowingsBinding;
import app.databinding3.FollowRequestBinding2;
import app.databinding3.FragmentAddPhotoBinding;
import app.databinding3.HomeListBinding;
import app.databinding3.ImageCropBinding;
import app.databinding3.JournalPartialBinding2;
import app.databinding3.LearnMoreBinding2;
import app.databinding3.LibraryProfileBinding;
import app.databinding3.ListeningsBinding;
import app.databinding3.ListenTabsBinding;
import app.databinding3.MeetFriendsChecklistBinding2;
import app.databinding3.OnboardingAgeBinding;
import app.databinding3.OnboardingBinding;
import app.databinding3.OnboardingBinding4;
import app.databinding3.OnboardingChecklistBinding;
import app.databinding3.OnboardingDobBinding;
import app.databinding3.OtherUserProfileBinding;
import app.databinding3.PartialBinding;
import app.databinding3.PopupIconBinding;
import app.databinding3.ProfileFeedBinding;
import app.databinding3.ProgressRecyclerBinding;
import app.databinding3.PromoBannerBinding;
import app.databinding3.RecommendationProfileBinding;
import app.databinding3.RecommendationsBinding3;
import app.databinding3.SafetyNoteBinding;
import app.databinding3.SubSectionItemBinding2;
import app.databinding3.SwipeListBinding;
import app.databinding3.UpdateDialogBinding;
import app.databinding3.UserListBinding7;
import app.databinding3.ViewPagerTabsBinding3;
import app.databinding3.WelcomeBinding;
import app.databinding3.AmbassadorBinding;
import app.databinding3.AnswerByStatusBinding;
import app.databinding3.BioEditBinding;
import app.databinding3.BlockedUsersBinding;
import app.databinding3.ClubPostsBinding;
import app.databinding3.CoachMarkBinding;
import app.databinding3.CommentBottomSheetBinding;
import app.databinding3.CommentItemBinding2;
import app.databinding3.CommentItemBinding4;
import app.databinding3.ComplimentBinding3;
import app.databinding3.ComplimentListBinding;
import app.databinding3.ContactItemBinding6;
import app.databinding3.ContactListBinding;
import app.databinding3.ConversationBinding;
import app.databinding3.ConvoItemBinding4;
import app.databinding3.CreateGroupBinding;
import app.databinding3.DailyPostsBinding;
import app.databinding3.DateListBinding;
import app.databinding3.FeedActivityItemBinding2;
import app.databinding3.FriendRemindBinding;
import app.databinding3.FriendRequestBinding;
import app.databinding3.FutureCardBinding3;
import app.databinding3.GenderSelectionBinding;
import app.databinding3.GiftConvoBinding2;
import app.databinding3.GroupCommentBinding;
import app.databinding3.GroupProfileBinding;
import app.databinding3.GroupSearchBinding;
import app.databinding3.GroupSelectHeaderBinding;
import app.databinding3.InviteFriendBinding;
import app.databinding3.MyTabBinding2;
import app.databinding3.ObIntroScreenBinding2;
import app.databinding3.OnboardingBinding3;
import app.databinding3.OnboardingWelcomeBinding;
import app.databinding3.PermissionSettingsBinding2;
import app.databinding3.PhotoViewBinding2;
import app.databinding3.PhotosBinding;
import app.databinding3.PrivacySettingsBinding;
import app.databinding3.ProfileEditBinding2;
import app.databinding3.ProfileShareBinding;
import app.databinding3.RecommendationsFragmentBinding;
import app.databinding3.RecyclerBinding4;
import app.databinding3.RelationShipItemBinding;
import app.databinding3.SelectedWidgetBinding;
import app.databinding3.SettingsBinding;
import app.databinding3.ShareableBinding2;
import app.databinding3.ShareableImageBinding;
import app.databinding3.TopSupportersBinding;
import app.databinding3.UpdateBannerListBinding;
import app.databinding3.UserProfileItemBinding;
import app.databinding3.UserRelationBinding;
import app.databinding3.AmbassadorContactBinding;
import app.databinding3.AmbassadorTabBinding2;
import app.databinding3.AlertToolbarBinding;
import app.databinding3.ChatMessageBinding;
import app.databinding3.ClubDetailBinding3;
import app.databinding3.CommentDetailBinding;
import app.databinding3.CommentItemBinding3;
import app.databinding3.CommentItemBinding7;
import app.databinding3.CommentItemBinding8;
import app.databinding3.CommentsFeedBinding;
import app.databinding3.CommonDialogBinding11;
import app.databinding3.CommonDialogBinding13;
import app.databinding3.ComplimentListBinding2;
import app.databinding3.ContactHeaderBinding;
import app.databinding3.ContactItemBinding3;
import app.databinding3.ContactLinkBinding;
import app.databinding3.ConversationFeedBinding;
import app.databinding3.ConversationGroupFeedBinding;
import app.databinding3.DaysToolbarBinding;
import app.databinding3.DorbeDorBinding2;
import app.databinding3.EmojiItemBinding3;
import app.databinding3.EmptyProfilePostsBinding;
import app.databinding3.FeedHeaderBinding2;
import app.databinding3.FeedHeaderBinding5;
import app.databinding3.FollowPeopleItemBinding;
import app.databinding3.FollowProfileBinding;
import app.databinding3.FollowerItemBinding2;
import app.databinding3.FollowingItemBinding2;
import app.databinding3.FriendshipHeaderBinding4;
import app.databinding3.GroupAnswerBinding3;
import app.databinding3.GroupComplimentBinding;
import app.databinding3.GroupInfoBinding2;
import app.databinding3.GroupInfoBinding3;
import app.databinding3.GroupInfoBinding5;
import app.databinding3.GroupListBinding2;
import app.databinding3.GroupsHeaderBinding;
import app.databinding3.GuestWriterBinding;
import app.databinding3.HeaderItemBinding2;
import app.databinding3.HomeDaysBinding;
import app.databinding3.ImageUrlBinding;
import app.databinding3.InviteFriendsBinding2;
import app.databinding3.LogoutDialogBinding;
import app.databinding3.PastConversationBinding;
import app.databinding3.PerkItemBinding;
import app.databinding3.ProfileInviteCardBinding;
import app.databinding3.PromptBinding;
import app.databinding3.QuestionShareBinding;
import app.databinding3.TitledListBinding2;
import app.databinding3.UserListBinding5;
import app.databinding3.WeekThemeBinding2;
import app.databinding3.FillPathBlankBinding;
import app.databinding3.PostShareBinding;
import app.databinding3.AnsweredCardBinding;
import app.databinding3.CheckmarkItemBinding;
import app.databinding3.EmptyStateBinding;
import app.databinding3.DayBackgroundBinding;
import app.databinding3.JournalEntryDetailBinding;
import app.databinding3.ContactLinkAltBinding;
import app.databinding3.UndoGratitudeBinding;
import app.databinding3.DorbeDorItemBinding2;
import app.databinding3.WelroToBinding;
import app.databinding3.GroupItemBinding2;
import app.databinding3.PrivateAccountBinding;
import app.databinding3.ProfileOptionsBinding;
import app.databinding3.ShareCardBinding;
import app.databinding3.ConnectionItemBinding;
import app.databinding3.DailyQuestionBinding2;
import app.databinding3.CameraIconBinding;
import app.databinding3.ShareCardBinding2;
import app.databinding3.GroupInviteItemBinding;
import app.databinding3.DailyCommentsBinding;
import app.databinding3.ClubCardBinding;
import app.databinding3.WelroToCardBinding;
import app.databinding3.FriendSearchHeaderBinding;
import app.databinding3.QuestionAnswersBinding;
import app.databinding3.ShareUserItemBinding;
import app.databinding3.ShareCardBinding3;
import app.databinding3.WelcomeBinding2;
import app.databinding3.GroupQuestionFeedBinding;
import app.databinding3.ProfileBackgroundBinding3;
import app.databinding3.WeeklyContentBinding;
import app.databinding3.ContactLinkItemBinding;
import app.databinding3.ReportOptionBinding2;
import app.databinding3.ClubsNotJoinedBinding;
import app.databinding3.TemplateCategoryBinding2;
import app.databinding3.AmbassadorProfileBinding7;
import app.databinding3.ContactListTitleBinding;
import app.databinding3.StoriesBindingImpl;
import app.databinding3.CtaBindingImpl;
import app.databinding3.TextOnlyBinding3;
import app.databinding3.SeeMoreCardBinding2;
import app.databinding3.DialogBinding3;
import app.databinding3.PopUpCtaBinding2;
import app.databinding3.ListenItemBindingImpl;
import app.databinding3.PastConversationBindingImpl;
import app.databinding3.JournalPostItemBinding;
import app.databinding3.AmbassadorNoteBinding;
import app.databinding3.ListenItemBinding2;
import app.databinding3.TorvoTorBinding2;
import app.databinding3.MomentDetailBinding;
import app.databinding3.AmbassadorCardBinding;
import app.databinding3.AmbassadorStreakBinding;
import app.databinding3.AnsweredByFriendsBinding4;
import app.databinding3.AnsweredByListBinding;
import app.databinding3.AnsweredByListBinding3;
import app.databinding3.ClubLocationBinding2;
import app.databinding3.CoachMarkBinding3;
import app.databinding3.CoachMarkBinding5;
import app.databinding3.DailyQuestionBinding;
import app.databinding3.EmojiItemBinding2;
import app.databinding3.ExploreListBindingImpl;
import app.databinding3.FilterNotesBinding;
import app.databinding3.FollowCardBinding;
import app.databinding3.FollowRequestItemBinding;
import app.databinding3.FollowersCountBinding;
import app.databinding3.FollowingCountBinding;
import app.databinding3.FriendshipGenderBinding;
import app.databinding3.InvitedUsersBannerBinding2;
import app.databinding3.ItemStatusBindingImpl;
import app.databinding3.JoinNoteBinding;
import app.databinding3.JoinedClubBinding;
import app.databinding3.LocationFeedBinding;
import app.databinding3.MomentsCardBinding;
import app.databinding3.NameTimeBinding;
import app.databinding3.PostCommentBinding4;
import app.databinding3.ProfileCardBinding;
import app.databinding3.ProfileCardBinding2;
import app.databinding3.ProfileDetailBinding;
import app.databinding3.ProfileDetailBinding3;
import app.databinding3.ProfileHeaderBinding2;
import app.databinding3.ProfileHeaderBinding4;
import app.databinding3.ProfileHeaderBinding5;
import app.databinding3.ProfileStreakBinding6;
import app.databinding3.ProfileSummaryBinding2;
import app.databinding3.RecommendationCardBinding5;
import app.databinding3.RecyclerBinding3;
import app.databinding3.RemindedByBindingImpl;
import app.databinding3.RequestNotificationBinding;
import app.databinding3.StatusStripBinding;
import app.databinding3.StreakBindingImpl2;
import app.databinding3.StreakProfileBinding;
import app.databinding3.SupportersCountBinding;
import app.databinding3.UserAvatarBinding;
import app.databinding3.UserCardBindingImpl;
import app.databinding3.UserNameBinding;
import app.databinding3.UserProfileBinding2;
import app.databinding3.UserProfileBinding6;
import app.databinding3.UserProfileBindingImpl;
import app.databinding3.UserProfileHeaderBinding3;
import app.databinding3.WeeklySummaryCardBinding2;
import app.databinding3.ProfileSharedBinding2;
import app.databinding3.ProfileHeaderBinding8;
import app.databinding3.ProfileStreakBinding;
import app.databinding3.ProfileStreakBinding2;
import app.databinding3.ProfileStreakBindingImpl;
import app.databinding3.ProfileStreakBinding4;
import app.databinding3.StreakBatchProfileNewBindingImpl;
import app.databinding3.JournalPostBinding;
import app.databinding3.WeeklySummaryBinding2;
import app.databinding3.WeeklyTitleBinding2;
import app.databinding3.ItemDetailsBinding;
import app.databinding3.ArrowRowBinding;
import app.databinding3.DaysPagerBindingImpl;
import app.databinding3.CommonDialogBinding18;
import app.databinding3.RecyclerBinding5;
import app.databinding3.RelationshipCardBinding;
import app.databinding3.WeekStatusBinding2;
import app.databinding3.LockDayEmptyStateBinding;
import app.databinding3.PhoneLoginBinding;
import app.databinding3.ProfileFragmentBindingImpl;
import app.databinding3.MeetNewFriendCardBinding;
import app.databinding3.MemberInfoBinding2;
import app.databinding3.PlainTextCardBinding;
import app.databinding3.MomentsJournalBinding4;
import app.databinding3.MomentsListBinding4;
import app.databinding3.CoachMarkBindingImpl;
import app.databinding3.PersonalStoryBinding;
import app.databinding3.ClubFeedFragmentBinding;
import app.databinding3.ClubsListBinding;
import app.databinding3.UserListBinding2;
import app.databinding3.NewConvoCategoryDetailBinding;
import app.databinding3.PacksHeaderBinding;
import app.databinding3.RecyclerViewBinding2;
import app.databinding3.UserListBinding6;
import app.databinding3.ConvoItemBinding;
import app.databinding3.ConvoBannerBinding;
import app.databinding3.NewConvoFeedBinding;
import app.databinding3.ConvoItemBinding3;
import app.databinding3.NewConvoItemBindingImpl;
import app.databinding3.SearchEmptyStateBinding;
import app.databinding3.ObCheckListItemBinding;
import app.databinding3.OnboardingInterestsBinding;
import app.databinding3.ChecklistProgressBinding;
import app.databinding3.CreatePathBinding;
import app.databinding3.SampleResponseBinding;
import app.databinding3.RecommendationCardBinding2;
import app.databinding3.FollowPromptBinding;
import app.databinding3.LoveMatchBinding;
import app.databinding3.ActiveConvoBinding;
import app.databinding3.SubSectionCardBinding;
import app.databinding3.CommentItemBindingImpl;
import app.databinding3.CommentItemBinding11;
import app.databinding3.ComplimentBindingImpl;
import app.databinding3.ContactBinding;
import app.databinding3.ConversationHeaderBinding4;
import app.databinding3.ConversationHeaderBinding9;
import app.databinding3.ConversationSelectContactHeaderBinding;
import app.databinding3.ConvoTextBinding;
import app.databinding3.CreateWithAnsweredByBinding;
import app.databinding3.CtaBinding;
import app.databinding3.DaysTabsBindingImpl;
import app.databinding3.DeleteOptionBinding2;
import app.databinding3.DialogBinding;
import app.databinding3.FeedItemBinding;
import app.databinding3.FilledContentBinding2;
import app.databinding3.FriendHeaderBinding2;
import app.databinding3.FriendListCardBinding;
import app.databinding3.FriendshipHeaderBinding3;
import app.databinding3.FriendsSearchBinding;
import app.databinding3.HeaderListBinding2;
import app.databinding3.InterestSheetBinding;
import app.databinding3.InviteCardBinding;
import app.databinding3.InviteReminderBinding;
import app.databinding3.InvitedUserBinding;
import app.databinding3.LibraryBannerBindingImpl;
import app.databinding3.LocationBindingImpl;
import app.databinding3.LoveMatchBannerBinding;
import app.databinding3.MomentCardBinding;
import app.databinding3.PackReviewBinding2;
import app.databinding3.PlainTextBinding2;
import app.databinding3.PlainTextBinding5;
import app.databinding3.PostCommentBinding9;
import app.databinding3.ProfileEditBinding;
import app.databinding3.PromoCardBinding2;
import app.databinding3.RecommendationTitleBinding;
import app.databinding3.RecommendationsLockedBinding;
import app.databinding3.RemindToFillPromptBinding;
import app.databinding3.SamplePathBindingImpl;
import app.databinding3.SampleResponseItemBinding;
import app.databinding3.SeeAllBinding;
import app.databinding3.StartButtonBinding;
import app.databinding3.SubSectionBinding2;
import app.databinding3.SubSectionBinding3;
import app.databinding3.SubtitleBinding;
import app.databinding3.SummaryProgressCardBinding;
import app.databinding3.TitleTextBinding2;
import app.databinding3.UserGuideBinding4;
import app.databinding3.UserListBinding4;
import app.databinding3.UserListBinding8;
import app.databinding3.WeeklyThemeBinding;
import java.util.HashMap;

/**
 * Binding lookup for this app's layouts. Bindings are chosen per call from the layout id and the
 * view tag, and the only state kept is the static layoutIds table built at class load.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The 575 only presizes the array to avoid regrowth during static setup. SparseIntArray grows
   * past it, so adding entries beyond that count still works.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(575);

  static {
    // populateLayoutIds runs before initLayoutIds. Keep this order if either one reads what the
    // other has put into layoutIds.
    populateLayoutIds();
    initLayoutIds();
  }

  /**
   * Maps a layoutId and the root view's tag to one binding instance. Both must agree: layoutId 1
   * with tag "layout/accepted_invite_item_0" yields an InvitedUsersItemBinding, but layoutId 1
   * with "layout/accepted_invite_item_1" or any other tag throws. A layoutId with no case returns
   * null rather than throwing.
   */
  private final ViewDataBinding createBindingForLayout(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    // Every case either returns or throws, so no case falls through into the next. Each braced
    // block keeps its branch self-contained. Adding a case without a return or throw would
    // silently run the following layout's check.
    switch (layoutId) {
      // Each case pairs one layout tag with one binding class. The class names do not follow the
      // layout names, and some classes with similar names sit on unrelated layouts. Read the
      // pairing from this switch rather than inferring it from either name.
      case 1: {
        // The literal is the receiver of equals, so a null tag compares false instead of throwing
        // a NullPointerException, and control falls through to the IllegalArgumentException below
        // with "Received: null".
        if ("layout/accepted_invite_item_0".equals(tag)) {
          return new InvitedUsersItemBinding(bindingComponent, view);
        }
        // The message drops the "layout/" prefix and the "_0" suffix from the expected tag and
        // appends the tag actually received, so a mismatched or missing tag can be seen in the
        // exception text.
        throw new IllegalArgumentException("The tag for accepted_invite_item is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/accepted_invite_list_fragment_0".equals(tag)) {
          return new UserListBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for accepted_invite_list_fragment is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/account_delete_final_confirmation_0".equals(tag)) {
          return new LogoutDialogBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for account_delete_final_confirmation is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/account_delete_q_bottom_sheet_0".equals(tag)) {
          return new CommonDialogBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for account_delete_q_bottom_sheet is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/action_filled_image_bottom_sheet_0".equals(tag)) {
          return new ActionFilledImageBottomSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for action_filled_image_bottom_sheet is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/active_conversation_container_0".equals(tag)) {
          return new ActiveListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for active_conversation_container is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/active_conversation_header_0".equals(tag)) {
          return new ConversationHeaderBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for active_conversation_header is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/active_conversation_item_0".equals(tag)) {
          return new ConversationHeaderBinding7(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for active_conversation_item is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_container_toolbar_0".equals(tag)) {
          return new HomeToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_container_toolbar is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_home_new_0".equals(tag)) {
          return new HighlightCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_new is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_photo_detail_0".equals(tag)) {
          return new PhotoViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_detail is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/ambassador_card_view_0".equals(tag)) {
          return new AmbassadorCardBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ambassador_card_view is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/ambassador_dialog_bottom_sheet_0".equals(tag)) {
          return new CommonDialogBinding20(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ambassador_dialog_bottom_sheet is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/ambassador_only_club_0".equals(tag)) {
          return new LockedClubBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ambassador_only_club is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/answer_layout_0".equals(tag)) {
          return new ReplyItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for answer_layout is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/answer_list_layout_0".equals(tag)) {
          return new RecyclerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for answer_list_layout is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/answer_reaction_0".equals(tag)) {
          return new CommentItemBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for answer_reaction is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/answer_today_promo_card_layout_0".equals(tag)) {
          return new AnswerTodayPromoCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for answer_today_promo_card_layout is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/app_coming_soon_view_0".equals(tag)) {
          return new EmailSubmitBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for app_coming_soon_view is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/app_drawer_bottom_sheet_fragment_0".equals(tag)) {
          return new PostJournalPopupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for app_drawer_bottom_sheet_fragment is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/ask_question_bottom_sheet_0".equals(tag)) {
          return new QuestionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ask_question_bottom_sheet is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/ask_your_question_sheet_0".equals(tag)) {
          return new ShareQuestionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ask_your_question_sheet is invalid. Received: " + tag);
      }
      case 23: {
        // The tag must match this spelling exactly, because the comparison is plain string
        // equality with no normalisation.
        if ("layout/blank_gerernal_view_future_day_0".equals(tag)) {
          return new FutureCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for blank_gerernal_view_future_day is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/blank_gerernal_view_lw_three_0".equals(tag)) {
          return new DailyCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for blank_gerernal_view_lw_three is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/blank_gerernal_view_lw_three_old_0".equals(tag)) {
          return new DailyQuestionBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for blank_gerernal_view_lw_three_old is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/bottom_card_view_0".equals(tag)) {
          return new SuggestConversationBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_card_view is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/bottom_emoji_detail_layout_0".equals(tag)) {
          return new FriendsListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_emoji_detail_layout is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/bottom_list_dialog_0".equals(tag)) {
          return new StatsRowBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_list_dialog is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/bottom_sheet_positive_negative_0".equals(tag)) {
          return new PositiveNegativeSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_positive_negative is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/bottom_sheet_streak_reminder_0".equals(tag)) {
          return new StreakBadgeBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_streak_reminder is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/bottom_sheet_three_o_welcome_0".equals(tag)) {
          return new WelcomeInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_three_o_welcome is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/bucket_check_in_card_view_0".equals(tag)) {
          return new JournalEntryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bucket_check_in_card_view is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/bucket_feed_fragment_0".equals(tag)) {
          return new MyTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bucket_feed_fragment is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/bucket_monday_filled_journal_0".equals(tag)) {
          return new JournalCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bucket_monday_filled_journal is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/bucket_unfilled_card_view_0".equals(tag)) {
          return new JournalStartBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bucket_unfilled_card_view is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/campaign_banner_layout_0".equals(tag)) {
          return new CampaignBannerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for campaign_banner_layout is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/campaign_details_layout_0".equals(tag)) {
          return new CampaignDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for campaign_details_layout is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/card_title_adapter_0".equals(tag)) {
          return new FriendsHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_title_adapter is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/categories_list_item_0".equals(tag)) {
          return new NewConvoItemBinding7(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for categories_list_item is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/category_clubs_list_bttom_sheet_dialog_0".equals(tag)) {
          return new DiscoveryItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for category_clubs_list_bttom_sheet_dialog is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/club_carousel_item_0".equals(tag)) {
          return new ClubCategoryBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for club_carousel_item is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/club_categories_item_0".equals(tag)) {
          return new DiscoveryItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for club_categories_item is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/club_category_carousel_item_0".equals(tag)) {
          return new ClubItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for club_category_carousel_item is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/club_category_header_0".equals(tag)) {
          return new CategoryInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for club_category_header is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/club_circular_header_item_0".equals(tag)) {
          return new JoinedClubsHeaderBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for club_circular_header_item is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/club_day_feed_header_layout_0".equals(tag)) {
          return new ClubHeaderBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for club_day_feed_header_layout is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/club_detail_empty_posts_card_view_0".equals(tag)) {
          return new ClubFooterBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for club_detail_empty_posts_card_view is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/club_discovery_item_0".equals(tag)) {
          return new DiscoveryItemBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for club_discovery_item is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/club_featured_item_0".equals(tag)) {
          return new DiscoveryItemBinding8(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for club_featured_item is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/club_featured_new_item_0".equals(tag)) {
          return new DiscoveryItemBinding9(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for club_featured_new_item is invalid. Received: " + tag);
      }
    }
    // Reached only for a layoutId with no case below, such as 0, a negative number or 51 and
    // above. Callers get null here, while a known id with a bad tag throws, so the two failures
    // look different to callers.
    return null;
  }

  /*
   * Maps a layout id, together with the tag found on the view's root, to the binding class for that
   * layout. Every id handled here falls in 51 to 100, and each id has exactly one accepted tag
   * string and one binding class.
   */

    /**
     * i selects the layout and obj is the tag to check. There are three outcomes: a new binding
     * over view, null when i has no case here, or an IllegalArgumentException when i has a case
     * but obj does not match its tag. For example, i = 51 with obj "layout/club_footer_layout_0"
     * builds a ClubFooterBinding4. i = 51 with obj "layout/club_header_item_0" throws, because
     * that tag belongs to 53.
     */
    private final ViewDataBinding createBinderForLayout(DataBindingComponent dataBindingComponent, View view, int i, Object obj) {
        // Every case either returns or throws, so no case falls through into the next. A new case
        // must keep that return-or-throw shape. Without it, control would run the following case's
        // check against a tag it was never meant to see.
        switch (i) {
            // The labels run without gaps from 51 to 100, so fifty layouts are covered, each tied
            // to a single tag string.
            case 51:
                // The literal is the receiver of equals, so a null obj gives false instead of a
                // NullPointerException. A view with no tag then reaches the throw below with
                // "Received: null". The match is exact and case-sensitive. Only a String with
                // identical text passes, and any non-String object fails.
                if ("layout/club_footer_layout_0".equals(obj)) {
                    // Each call builds a new binding over the given view. Nothing is cached or
                    // reused here, so two calls with the same view give two separate bindings.
                    return new ClubFooterBinding4(dataBindingComponent, view);
                }
                // A mismatch throws instead of returning null, so a caller never mistakes a wrong
                // tag for an unhandled id. The message names the layout without its "layout/"
                // prefix and "_0" suffix, and prints whatever obj was, including null.
                throw new IllegalArgumentException("The tag for club_footer_layout is invalid. Received: " + obj);
            case 52:
                if ("layout/club_footer_revamp_layout_0".equals(obj)) {
                    return new ClubFooterBinding6(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for club_footer_revamp_layout is invalid. Received: " + obj);
            case 53:
                if ("layout/club_header_item_0".equals(obj)) {
                    return new JoinedClubsHeaderBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for club_header_item is invalid. Received: " + obj);
            case 54:
                if ("layout/club_header_layout_0".equals(obj)) {
                    return new ClubHeaderBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for club_header_layout is invalid. Received: " + obj);
            case 55:
                if ("layout/club_header_user_profile_item_0".equals(obj)) {
                    return new JoinedClubsHeaderBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for club_header_user_profile_item is invalid. Received: " + obj);
            case 56:
                if ("layout/club_info_layout_0".equals(obj)) {
                    return new ClubInfoBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for club_info_layout is invalid. Received: " + obj);
            case 57:
                // The tag is compared character for character. Renaming this layout means changing
                // the tag string and the message text below together, or the check and the error
                // will disagree.
                if ("layout/club_jounal_share_bottom_sheet_0".equals(obj)) {
                    // The pairing of tag to binding is fixed by this case alone, not by any
                    // likeness between the layout name and the class name.
                    return new CommonDialogBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for club_jounal_share_bottom_sheet is invalid. Received: " + obj);
            case 58:
                if ("layout/club_member_list_item_0".equals(obj)) {
                    return new ProfileContactBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for club_member_list_item is invalid. Received: " + obj);
            case 59:
                if ("layout/club_moments_general_view_0".equals(obj)) {
                    return new MomentsJournalBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for club_moments_general_view is invalid. Received: " + obj);
            case 60:
                if ("layout/club_moments_list_bottom_dialog_0".equals(obj)) {
                    return new MomentsListBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for club_moments_list_bottom_dialog is invalid. Received: " + obj);
            case 61:
                if ("layout/club_ob_fill_in_bottom_sheet_0".equals(obj)) {
                    return new WelcomePopupBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for club_ob_fill_in_bottom_sheet is invalid. Received: " + obj);
            case 62:
                if ("layout/club_suggestion_0".equals(obj)) {
                    return new ClubSuggestionBinding3(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for club_suggestion is invalid. Received: " + obj);
            case 63:
                if ("layout/club_trending_item_0".equals(obj)) {
                    return new ClubDiscoveryItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for club_trending_item is invalid. Received: " + obj);
            case 64:
                if ("layout/club_week_day_0".equals(obj)) {
                    return new ClubWeekStatusBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for club_week_day is invalid. Received: " + obj);
            case 65:
                if ("layout/club_weekly_container_layout_0".equals(obj)) {
                    return new HomeDaysBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for club_weekly_container_layout is invalid. Received: " + obj);
            case 66:
                if ("layout/club_welcome_for_joined_view_0".equals(obj)) {
                    return new ClubWelcomeCoachMarkBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for club_welcome_for_joined_view is invalid. Received: " + obj);
            case 67:
                if ("layout/club_welcome_for_not_joined_view_0".equals(obj)) {
                    return new ClubWelcomeCoachMarkBinding4(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for club_welcome_for_not_joined_view is invalid. Received: " + obj);
            case 68:
                if ("layout/clubs_container_fragment_0".equals(obj)) {
                    return new ProfileClubsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for clubs_container_fragment is invalid. Received: " + obj);
            case 69:
                if ("layout/collapsed_journal_view_0".equals(obj)) {
                    return new FilledContentBinding3(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for collapsed_journal_view is invalid. Received: " + obj);
            case 70:
                if ("layout/collapsed_ques_word_0".equals(obj)) {
                    return new CommentsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for collapsed_ques_word is invalid. Received: " + obj);
            case 71:
                if ("layout/collection_list_item_0".equals(obj)) {
                    return new NewConvoItemBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for collection_list_item is invalid. Received: " + obj);
            case 72:
                if ("layout/comment_info_bottom_sheet_0".equals(obj)) {
                    return new LockDialogBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for comment_info_bottom_sheet is invalid. Received: " + obj);
            case 73:
                if ("layout/comment_ubuntu_detail_screen_layout_0".equals(obj)) {
                    return new CommentItemBinding9(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for comment_ubuntu_detail_screen_layout is invalid. Received: " + obj);
            case 74:
                if ("layout/comment_ubuntu_layout_0".equals(obj)) {
                    return new PostCommentBinding13(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for comment_ubuntu_layout is invalid. Received: " + obj);
            case 75:
                if ("layout/common_create_bottom_header_0".equals(obj)) {
                    return new StreakStripBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for common_create_bottom_header is invalid. Received: " + obj);
            case 76:
                if ("layout/common_create_header_0".equals(obj)) {
                    return new FilledByBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for common_create_header is invalid. Received: " + obj);
            case 77:
                if ("layout/con_admin_0".equals(obj)) {
                    return new ConUserBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for con_admin is invalid. Received: " + obj);
            case 78:
                if ("layout/con_user_0".equals(obj)) {
                    return new ProfileStatusBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for con_user is invalid. Received: " + obj);
            case 79:
                if ("layout/con_user_list_view_0".equals(obj)) {
                    return new ParticipantListBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for con_user_list_view is invalid. Received: " + obj);
            case 80:
                if ("layout/conclusion_view_0".equals(obj)) {
                    return new ConclusionConversationBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for conclusion_view is invalid. Received: " + obj);
            case 81:
                if ("layout/conversation_contact_selection_header_0".equals(obj)) {
                    return new ConversationHeaderBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for conversation_contact_selection_header is invalid. Received: " + obj);
            case 82:
                if ("layout/conversation_container_layout_0".equals(obj)) {
                    return new DaysPagerBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for conversation_container_layout is invalid. Received: " + obj);
            case 83:
                if ("layout/conversation_feed_view_0".equals(obj)) {
                    return new app.databinding3.MyMireTraBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for conversation_feed_view is invalid. Received: " + obj);
            case 84:
                if ("layout/conversation_feedback_fragment_0".equals(obj)) {
                    return new BirthdayFeedbackBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for conversation_feedback_fragment is invalid. Received: " + obj);
            case 85:
                if ("layout/conversation_feedback_view_0".equals(obj)) {
                    return new FeedbackBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for conversation_feedback_view is invalid. Received: " + obj);
            case 86:
                if ("layout/conversation_footer_view_0".equals(obj)) {
                    return new FooterConversationBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for conversation_footer_view is invalid. Received: " + obj);
            case 87:
                if ("layout/conversation_group_info_0".equals(obj)) {
                    return new GroupIntroBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for conversation_group_info is invalid. Received: " + obj);
            case 88:
                if ("layout/conversation_header_0".equals(obj)) {
                    return new ConversationDetailBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for conversation_header is invalid. Received: " + obj);
            case 89:
                if ("layout/conversation_item_0".equals(obj)) {
                    return new PastConversationBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for conversation_item is invalid. Received: " + obj);
            case 90:
                if ("layout/conversation_join_bottom_fragment_0".equals(obj)) {
                    return new JoinProfileBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for conversation_join_bottom_fragment is invalid. Received: " + obj);
            case 91:
                if ("layout/conversation_preview_vertical_list_layout_0".equals(obj)) {
                    return new ConversationPreviewBinding3(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for conversation_preview_vertical_list_layout is invalid. Received: " + obj);
            case 92:
                if ("layout/conversation_review_vertical_list_layout_0".equals(obj)) {
                    return new ReviewsBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for conversation_review_vertical_list_layout is invalid. Received: " + obj);
            case 93:
                if ("layout/conversation_tab_0".equals(obj)) {
                    return new HeaderItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for conversation_tab is invalid. Received: " + obj);
            case 94:
                if ("layout/conversation_title_0".equals(obj)) {
                    return new HeroBannerBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for conversation_title is invalid. Received: " + obj);
            case 95:
                if ("layout/conversation_type_detail_new_0".equals(obj)) {
                    return new ShareConversationBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for conversation_type_detail_new is invalid. Received: " + obj);
            case 96:
                if ("layout/convo_preview_item_0".equals(obj)) {
                    return new ConversationPreviewBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for convo_preview_item is invalid. Received: " + obj);
            case 97:
                if ("layout/convo_tab_view_pager_layout_0".equals(obj)) {
                    return new ConvoTabsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for convo_tab_view_pager_layout is invalid. Received: " + obj);
            case 98:
                if ("layout/create_group_item_0".equals(obj)) {
                    return new HideFriendBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for create_group_item is invalid. Received: " + obj);
            case 99:
                if ("layout/create_with_complete_0".equals(obj)) {
                    return new OverlayBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for create_with_complete is invalid. Received: " + obj);
            // This is the highest id handled. Anything above it goes to the default below and
            // returns null, even when obj carries a valid-looking tag.
            case 100:
                if ("layout/deep_link_card_view_0".equals(obj)) {
                    return new DailyDeeplinkBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for deep_link_card_view is invalid. Received: " + obj);
            // Ids outside 51 to 100 land here and return null without looking at obj. Null means
            // "no layout for this id here", which is different from the throw for a known id with
            // a bad tag. A new layout needs its own case, or it will come back as null with no
            // error.
            default:
                return null;
        }
    }

  /*
   * Maps a numeric layout id and the tag on the inflated root view to the binding class for that
   * layout. Each id is tied to exactly one binding class and one expected tag string, and the two
   * must agree or no binding is built. A binding's class name need not look like its layout name.
   * For example, id 501 pairs self_interest_update with InterestFilterBinding, so the pairing in
   * each case is the only place that links a layout to its class.
   */

  // Creates the binding for layout ids 501..550 after checking the root view's tag.
  private final ViewDataBinding createLayoutBindingsRange1(DataBindingComponent component, View view, int localizedLayoutId,
      Object tag) {
    // No case falls through, because every branch either returns a new binding or throws. An id
    // outside 501..550 matches no case and reaches the null return at the end.
    switch (localizedLayoutId) {
      case 501: {
        // The literal is the receiver of equals, so a null tag compares false instead of throwing
        // NullPointerException and ends in the IllegalArgumentException below. The match is exact
        // and case-sensitive: only "layout/self_interest_update_0" is accepted, and the same name
        // with any other prefix or suffix is rejected.
        if ("layout/self_interest_update_0".equals(tag)) {
          return new InterestFilterBinding(component, view);
        }
        // Thrown when the id is known but the tag does not match, so a view that was not inflated
        // from this id's layout is never wrapped in this binding. String concatenation turns a
        // null tag into the text "null", so building the message cannot fail. All other cases
        // follow the same pattern.
        throw new IllegalArgumentException("The tag for self_interest_update is invalid. Received: " + tag);
      }
      case 502: {
        if ("layout/share_card_list_item_0".equals(tag)) {
          return new CityImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for share_card_list_item is invalid. Received: " + tag);
      }
      case 503: {
        if ("layout/share_group_prompt_item_0".equals(tag)) {
          return new GroupItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for share_group_prompt_item is invalid. Received: " + tag);
      }
      case 504: {
        if ("layout/share_prompt_bottom_sheet_fragment_0".equals(tag)) {
          return new JournalPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for share_prompt_bottom_sheet_fragment is invalid. Received: " + tag);
      }
      case 505: {
        if ("layout/share_quote_view_0".equals(tag)) {
          return new ShareQuoteCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for share_quote_view is invalid. Received: " + tag);
      }
      case 506: {
        if ("layout/shareable_weekly_summary_view_0".equals(tag)) {
          return new HomeFeedBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for shareable_weekly_summary_view is invalid. Received: " + tag);
      }
      case 507: {
        if ("layout/show_feedback_confirmation_0".equals(tag)) {
          return new FeedbackFinalBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for show_feedback_confirmation is invalid. Received: " + tag);
      }
      case 508: {
        if ("layout/simple_center_align_texview_0".equals(tag)) {
          return new FriendHeaderBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_center_align_texview is invalid. Received: " + tag);
      }
      case 509: {
        if ("layout/single_bucket_item_0".equals(tag)) {
          return new BucketsHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for single_bucket_item is invalid. Received: " + tag);
      }
      case 510: {
        if ("layout/spotlight_hiw_fragment_0".equals(tag)) {
          return new DaysPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for spotlight_hiw_fragment is invalid. Received: " + tag);
      }
      // Worked example: id 511 with tag "layout/streak_layout_0" yields a StreakBindingImpl. Id
      // 511 with a null tag throws "The tag for streak_layout is invalid. Received: null". Id 511
      // with "layout/stub_container_0" also throws, even though that tag is valid for id 512.
      case 511: {
        if ("layout/streak_layout_0".equals(tag)) {
          return new StreakBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for streak_layout is invalid. Received: " + tag);
      }
      case 512: {
        if ("layout/stub_container_0".equals(tag)) {
          return new SimpleContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stub_container is invalid. Received: " + tag);
      }
      case 513: {
        if ("layout/stub_daily_content_0".equals(tag)) {
          return new CommentStubsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stub_daily_content is invalid. Received: " + tag);
      }
      case 514: {
        if ("layout/stub_sparks_0".equals(tag)) {
          return new ViewStubsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stub_sparks is invalid. Received: " + tag);
      }
      case 515: {
        if ("layout/suggest_club_fullscreen_0".equals(tag)) {
          return new EmptyStateBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for suggest_club_fullscreen is invalid. Received: " + tag);
      }
      case 516: {
        if ("layout/summary_blank_gerernal_view_0".equals(tag)) {
          return new ContentCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for summary_blank_gerernal_view is invalid. Received: " + tag);
      }
      case 517: {
        if ("layout/summary_card_view_0".equals(tag)) {
          return new SummaryCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for summary_card_view is invalid. Received: " + tag);
      }
      case 518: {
        if ("layout/summary_convo_card_view_0".equals(tag)) {
          return new SummaryConvoCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for summary_convo_card_view is invalid. Received: " + tag);
      }
      case 519: {
        if ("layout/summary_empty_view_0".equals(tag)) {
          return new SummaryEmptyCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for summary_empty_view is invalid. Received: " + tag);
      }
      case 520: {
        if ("layout/summary_popup_dialog_0".equals(tag)) {
          return new SummaryPopUpBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for summary_popup_dialog is invalid. Received: " + tag);
      }
      case 521: {
        if ("layout/summary_progress_card_view_0".equals(tag)) {
          return new SummaryProgressBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for summary_progress_card_view is invalid. Received: " + tag);
      }
      case 522: {
        if ("layout/summary_web_view_fragment_0".equals(tag)) {
          return new StoriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for summary_web_view_fragment is invalid. Received: " + tag);
      }
      case 523: {
        if ("layout/super_ambassador_container_0".equals(tag)) {
          return new ClubTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for super_ambassador_container is invalid. Received: " + tag);
      }
      case 524: {
        if ("layout/switch_privacy_bottom_sheet_0".equals(tag)) {
          return new PrivacyPointsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for switch_privacy_bottom_sheet is invalid. Received: " + tag);
      }
      case 525: {
        if ("layout/template_page_layout_0".equals(tag)) {
          return new TemplateListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for template_page_layout is invalid. Received: " + tag);
      }
      case 526: {
        if ("layout/template_quote_layout_0".equals(tag)) {
          return new TemplateQuoteBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for template_quote_layout is invalid. Received: " + tag);
      }
      case 527: {
        if ("layout/templates_comment_layout_0".equals(tag)) {
          return new ViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for templates_comment_layout is invalid. Received: " + tag);
      }
      case 528: {
        if ("layout/top_recommendation_item_0".equals(tag)) {
          return new RecommendationCardBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for top_recommendation_item is invalid. Received: " + tag);
      }
      case 529: {
        if ("layout/unblock_friend_request_0".equals(tag)) {
          return new ProfileRelationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for unblock_friend_request is invalid. Received: " + tag);
      }
      case 530: {
        if ("layout/unfilled_question_view_blank_general_0".equals(tag)) {
          return new CreateWithAnsweredByBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for unfilled_question_view_blank_general is invalid. Received: " + tag);
      }
      case 531: {
        if ("layout/update_group_name_photo_view_0".equals(tag)) {
          return new GroupInfoBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for update_group_name_photo_view is invalid. Received: " + tag);
      }
      case 532: {
        if ("layout/user_guide_item_0".equals(tag)) {
          return new UserGuideBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for user_guide_item is invalid. Received: " + tag);
      }
      case 533: {
        if ("layout/user_list_fragment_0".equals(tag)) {
          return new UserListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_list_fragment is invalid. Received: " + tag);
      }
      case 534: {
        if ("layout/verify_otp_fragment_0".equals(tag)) {
          return new OtpVerificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for verify_otp_fragment is invalid. Received: " + tag);
      }
      case 535: {
        if ("layout/view_activity_share_prompt_0".equals(tag)) {
          return new ButtonedCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_activity_share_prompt is invalid. Received: " + tag);
      }
      case 536: {
        if ("layout/view_all_0".equals(tag)) {
          return new CommentViewAllBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_all is invalid. Received: " + tag);
      }
      case 537: {
        if ("layout/view_button_0".equals(tag)) {
          return new SingleTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_button is invalid. Received: " + tag);
      }
      case 538: {
        if ("layout/view_common_title_0".equals(tag)) {
          return new StringTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_common_title is invalid. Received: " + tag);
      }
      case 539: {
        if ("layout/view_con_user_list_header_0".equals(tag)) {
          return new FriendHeaderBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for view_con_user_list_header is invalid. Received: " + tag);
      }
      case 540: {
        if ("layout/view_custom_horizontal_list_0".equals(tag)) {
          return new RecyclerTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_custom_horizontal_list is invalid. Received: " + tag);
      }
      case 541: {
        if ("layout/view_dummy_previous_path_date_0".equals(tag)) {
          return new UserImageNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dummy_previous_path_date is invalid. Received: " + tag);
      }
      case 542: {
        if ("layout/view_friend_response_0".equals(tag)) {
          return new HomeActionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_friend_response is invalid. Received: " + tag);
      }
      case 543: {
        if ("layout/view_group_header_0".equals(tag)) {
          return new FriendshipHeaderBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for view_group_header is invalid. Received: " + tag);
      }
      case 544: {
        if ("layout/view_header_library_packs_adapter_0".equals(tag)) {
          return new ConversationItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_header_library_packs_adapter is invalid. Received: " + tag);
      }
      case 545: {
        if ("layout/view_header_see_all_0".equals(tag)) {
          return new SeeAllBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for view_header_see_all is invalid. Received: " + tag);
      }
      case 546: {
        if ("layout/view_header_string_0".equals(tag)) {
          return new SimpleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_header_string is invalid. Received: " + tag);
      }
      case 547: {
        if ("layout/view_invite_friends_card_view_0".equals(tag)) {
          // InviteFriendsBinding here and InviteFriendsBinding3 under id 563 are distinct classes.
          // Keep each bound to its own id and tag.
          return new InviteFriendsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_invite_friends_card_view is invalid. Received: " + tag);
      }
      case 548: {
        if ("layout/view_invite_selected_friends_view_0".equals(tag)) {
          return new ContactItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_invite_selected_friends_view is invalid. Received: " + tag);
      }
      case 549: {
        if ("layout/view_lw_profile_bg_0".equals(tag)) {
          return new ProfileBackgroundBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_lw_profile_bg is invalid. Received: " + tag);
      }
      case 550: {
        if ("layout/view_more_layout_0".equals(tag)) {
          return new ArrowIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_more_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 501..550. Null here always means the id is not in this range,
    // never a tag mismatch, because a mismatch always throws. The two outcomes therefore stay
    // distinguishable.
    return null;
  }

  // Creates the binding for layout ids 551..575 after checking the root view's tag.
  private final ViewDataBinding createLayoutBindingsRange2(DataBindingComponent component, View view, int localizedLayoutId,
      Object tag) {
    // Same contract as the first range, for 551..575: every case returns or throws, and any other
    // id reaches the null return. A new id must go into the method whose range covers it. An id
    // covered by neither range gets null from both methods, and no error is raised.
    switch (localizedLayoutId) {
      case 551: {
        if ("layout/view_privacy_items_0".equals(tag)) {
          return new ArrowLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_privacy_items is invalid. Received: " + tag);
      }
      case 552: {
        if ("layout/view_resource_container_0".equals(tag)) {
          return new TitledListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resource_container is invalid. Received: " + tag);
      }
      case 553: {
        if ("layout/view_resource_row_0".equals(tag)) {
          return new ResourceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_resource_row is invalid. Received: " + tag);
      }
      case 554: {
        if ("layout/view_settings_item_0".equals(tag)) {
          return new ImageTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_settings_item is invalid. Received: " + tag);
      }
      case 555: {
        if ("layout/view_shareable_daily_info_card_0".equals(tag)) {
          return new DailyInfoCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shareable_daily_info_card is invalid. Received: " + tag);
      }
      case 556: {
        if ("layout/view_shareable_external_share_card_0".equals(tag)) {
          return new PostWelroToBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shareable_external_share_card is invalid. Received: " + tag);
      }
      case 557: {
        if ("layout/view_shareable_how_it_work_0".equals(tag)) {
          return new DetailScreenBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shareable_how_it_work is invalid. Received: " + tag);
      }
      case 558: {
        if ("layout/view_shareable_lw_watermark_0".equals(tag)) {
          return new SplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shareable_lw_watermark is invalid. Received: " + tag);
      }
      case 559: {
        if ("layout/view_shareable_selector_0".equals(tag)) {
          return new SelectorRingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shareable_selector is invalid. Received: " + tag);
      }
      case 560: {
        if ("layout/view_shareable_spark_quote_0".equals(tag)) {
          return new SparkQuoteBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shareable_spark_quote is invalid. Received: " + tag);
      }
      case 561: {
        if ("layout/view_shareable_weekly_summary_card_0".equals(tag)) {
          return new FeedListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_shareable_weekly_summary_card is invalid. Received: " + tag);
      }
      case 562: {
        if ("layout/view_sync_contact_card_0".equals(tag)) {
          return new RemindFriendsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sync_contact_card is invalid. Received: " + tag);
      }
      case 563: {
        // Compared with equals, not as a prefix, so this tag and "layout/view_sync_contact_card_0"
        // of id 562 never satisfy each other's case, even though one name extends the other.
        if ("layout/view_sync_contact_card_new_0".equals(tag)) {
          return new InviteFriendsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sync_contact_card_new is invalid. Received: " + tag);
      }
      // Ids 564 and 565 build different classes, TabBadgeBinding and TabBadgeBinding2. Exchanging
      // them would construct the other binding type for the view.
      case 564: {
        if ("layout/view_tab_conversation_0".equals(tag)) {
          return new TabBadgeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tab_conversation is invalid. Received: " + tag);
      }
      case 565: {
        if ("layout/view_tab_friendship_0".equals(tag)) {
          return new TabBadgeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tab_friendship is invalid. Received: " + tag);
      }
      case 566: {
        if ("layout/view_title_0".equals(tag)) {
          return new TextOnlyBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_title is invalid. Received: " + tag);
      }
      case 567: {
        if ("layout/view_update_card_0".equals(tag)) {
          return new CtaCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_update_card is invalid. Received: " + tag);
      }
      case 568: {
        if ("layout/wednesday_unfilled_journal_0".equals(tag)) {
          return new WordDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for wednesday_unfilled_journal is invalid. Received: " + tag);
      }
      case 569: {
        if ("layout/week_day_0".equals(tag)) {
          return new WeekStatusBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for week_day is invalid. Received: " + tag);
      }
      case 570: {
        if ("layout/weekly_summary_detail_fragment_0".equals(tag)) {
          return new HomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for weekly_summary_detail_fragment is invalid. Received: " + tag);
      }
      case 571: {
        if ("layout/weekly_summary_feed_fragment_0".equals(tag)) {
          return new WeeklySummaryBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for weekly_summary_feed_fragment is invalid. Received: " + tag);
      }
      case 572: {
        if ("layout/weekly_summary_image_view_0".equals(tag)) {
          return new RoundedAvatarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for weekly_summary_image_view is invalid. Received: " + tag);
      }
      case 573: {
        if ("layout/weekly_title_0".equals(tag)) {
          return new TitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for weekly_title is invalid. Received: " + tag);
      }
      case 574: {
        if ("layout/welcome_card_view_0".equals(tag)) {
          return new WelcomeCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for welcome_card_view is invalid. Received: " + tag);
      }
      case 575: {
        if ("layout/write_your_answer_0".equals(tag)) {
          return new QuestionAnswerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for write_your_answer is invalid. Received: " + tag);
      }
      case 576: {
        if ("layout/select_contact_fragment_0".equals(tag)) {
          return new com.miretra.android.databinding.SelectContactFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for select_contact_fragment is invalid. Received: " + tag);
      }
      case 577: {
        if ("layout/send_card_fragment_0".equals(tag)) {
          return new com.miretra.android.databinding.SendCardFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for send_card_fragment is invalid. Received: " + tag);
      }
      case 578: {
        if ("layout/send_card_list_item_0".equals(tag)) {
          return new com.miretra.android.databinding.SendCardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for send_card_list_item is invalid. Received: " + tag);
      }
      case 579: {
        if ("layout/send_path_fragment_0".equals(tag)) {
          return new com.miretra.android.databinding.SendPathFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for send_path_fragment is invalid. Received: " + tag);
      }
      case 580: {
        if ("layout/fragment_add_manually_0".equals(tag)) {
          return new com.miretra.android.databinding.FragmentAddManuallyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_manually is invalid. Received: " + tag);
      }
      case 581: {
        if ("layout/fragment_friend_relation_list_0".equals(tag)) {
          return new com.miretra.android.databinding.FragmentFriendRelationListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friend_relation_list is invalid. Received: " + tag);
      }
      case 582: {
        if ("layout/fragment_friendships_0".equals(tag)) {
          return new com.miretra.android.databinding.FragmentFriendshipsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friendships is invalid. Received: " + tag);
      }
      case 583: {
        if ("layout/item_wella_vel_contact_0".equals(tag)) {
          return new app.databinding3.WellaVelContactBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wella_vel_contact is invalid. Received: " + tag);
      }
      case 584: {
        if ("layout/view_friends_empty_redesign_0".equals(tag)) {
          return new com.miretra.android.databinding.ViewFriendsEmptyRedesignBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_friends_empty_redesign is invalid. Received: " + tag);
      }
      case 585: {
        if ("layout/view_badge_0".equals(tag)) {
          return new com.miretra.android.databinding.ViewBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_badge is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 551..585. As in the first range, a tag mismatch for an id
    // inside the range has already thrown before this point.
    return null;
  }

  /*
   * Maps a layout id, together with the tag found on its root view, to the binding class for that
   * layout. Each id accepts exactly one tag string and builds exactly one binding type. An id, its
   * tag and its class must therefore always change together.
   */

  // Creates the binding for layout ids 101 to 150 after checking the root view's tag.
  private final ViewDataBinding createBindingForLayouts101To150(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    // Only ids 101 to 150 have cases. Any other id skips the switch and reaches the null return
    // below. Every case either returns a binding or throws, so no case falls through into the next
    // one.
    switch(layoutId) {
      case 101: {
        // The literal is the receiver of equals, so a null tag does not throw NullPointerException
        // here. It fails the match and reaches the IllegalArgumentException with "Received: null".
        // The match is exact, so a root whose tag has a different prefix or suffix for the same
        // layout name is rejected as well.
        if ("layout/delete_item_list_0".equals(tag)) {
          return new DeleteItemBinding(bindingComponent, view);
        }
        // The message names the layout without the "layout/" prefix and "_0" suffix, then appends
        // whatever tag was found. A mismatch can then be traced from the log to both the expected
        // layout and the view that was actually passed.
        throw new IllegalArgumentException("The tag for delete_item_list is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/dialog_add_location_bottom_sheet_0".equals(tag)) {
          return new LocationSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_location_bottom_sheet is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/dialog_add_location_success_bottomsheet_0".equals(tag)) {
          return new LocationDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_location_success_bottomsheet is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/dialog_ambassador_deactivation_0".equals(tag)) {
          return new ConfirmDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ambassador_deactivation is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/dialog_ambassador_greeting_0".equals(tag)) {
          return new ProfileDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ambassador_greeting is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/dialog_ambassador_invitation_0".equals(tag)) {
          return new AmbassadorInvitationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ambassador_invitation is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/dialog_bottom_js_intervention_0".equals(tag)) {
          return new DialogHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_js_intervention is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/dialog_bottom_streak_0".equals(tag)) {
          return new StreakDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_streak is invalid. Received: " + tag);
      }
      // Layouts that look alike still map to distinct numbered classes. Id 113 builds
      // CommonDialogBinding10, 115 builds CommonDialogBinding16, 117 builds CommonDialogBinding19,
      // 118 builds CommonDialogBinding and 124 builds CommonDialogBinding8. Each class is tied to
      // its own layout, so these cases must not be merged or swapped.
      case 109: {
        if ("layout/dialog_checklist_achievement_0".equals(tag)) {
          return new AnimatedDoneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_checklist_achievement is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/dialog_club_invitation_0".equals(tag)) {
          return new ClubInvitationBinding(bindingComponent, view);
        }
        // Binding class names do not follow layout names, so look mappings up by tag, not by class
        // name. For example, id 123 with tag "layout/dialog_leave_club_0" yields a
        // CtaMessageBinding. The same id with any other tag throws.
        throw new IllegalArgumentException("The tag for dialog_club_invitation is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/dialog_club_join_0".equals(tag)) {
          return new ClubInviteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_club_join is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/dialog_club_view_0".equals(tag)) {
          return new ClubJoinedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_club_view is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/dialog_common_bottom_sheet_0".equals(tag)) {
          // Ids 139 and 142 are separate layouts with separate classes, DorbeDorBinding4 and
          // DorbeDorBinding5. The numeric suffix on a class name does not follow the id
          // order.
          return new CommonDialogBinding10(bindingComponent, view);
        }
        // This id builds FilterBinding2, while id 150 builds FilterBinding. The two names belong
        // to different layouts, so check the tag before reusing one class for the other.
        throw new IllegalArgumentException("The tag for dialog_common_bottom_sheet is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/dialog_confirm_dob_0".equals(tag)) {
          return new DobDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_dob is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/dialog_custom_common_bottom_sheet_0".equals(tag)) {
          return new CommonDialogBinding16(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_custom_common_bottom_sheet is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/dialog_dm_declined_0".equals(tag)) {
          return new HandlerDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dm_declined is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/dialog_dm_disable_0".equals(tag)) {
          return new CommonDialogBinding19(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dm_disable is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/dialog_dm_enable_0".equals(tag)) {
          return new CommonDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dm_enable is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/dialog_dm_restricted_0".equals(tag)) {
          return new DialogBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dm_restricted is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/dialog_emoji_supporters_bottom_0".equals(tag)) {
          return new SupportersDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_emoji_supporters_bottom is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/dialog_friendship_preferences_0".equals(tag)) {
          return new SettingsConfirmBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_friendship_preferences is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/dialog_gdpr_bottom_0".equals(tag)) {
          return new GdprPopUpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gdpr_bottom is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/dialog_leave_club_0".equals(tag)) {
          return new CtaMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_leave_club is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/dialog_location_bottom_sheet_0".equals(tag)) {
          return new CommonDialogBinding8(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_location_bottom_sheet is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/dialog_low_rating_0".equals(tag)) {
          return new FeedbackDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_low_rating is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/dialog_meet_friends_education_0".equals(tag)) {
          return new RcPopUpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_meet_friends_education is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/dialog_notification_permission_0".equals(tag)) {
          return new NotificationPermissionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notification_permission is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/dialog_other_user_clubs_0".equals(tag)) {
          return new ClubsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_other_user_clubs is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/dialog_playstore_redirection_0".equals(tag)) {
          return new FeedbackDialogBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_playstore_redirection is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/dialog_question_public_share_0".equals(tag)) {
          return new JournalPromptBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_question_public_share is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/dialog_rating_bottom_0".equals(tag)) {
          return new NpsDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rating_bottom is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/dialog_report_bottom_sheet_0".equals(tag)) {
          return new OptionsListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_report_bottom_sheet is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/dialog_report_reason_bottom_sheet_0".equals(tag)) {
          return new SubmitFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_report_reason_bottom_sheet is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/dialog_report_submitted_bottom_sheet_0".equals(tag)) {
          return new TitleSubtitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_report_submitted_bottom_sheet is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/dialog_sample_answers_0".equals(tag)) {
          return new SampleAnswerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sample_answers is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/dialog_undo_emoji_0".equals(tag)) {
          return new DialogTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_undo_emoji is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/dialog_user_report_success_0".equals(tag)) {
          return new ReportedUserBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_report_success is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/dialog_writer_bottom_0".equals(tag)) {
          return new GuestWriterBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_writer_bottom is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/discover_people_item_0".equals(tag)) {
          return new DorbeDorBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for discover_people_item is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/discover_people_item_recommendation_0".equals(tag)) {
          return new RecommendationBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for discover_people_item_recommendation is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/discover_people_list_fragment_0".equals(tag)) {
          return new FilterBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for discover_people_list_fragment is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/discover_people_list_item_0".equals(tag)) {
          return new DorbeDorBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for discover_people_list_item is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/discovery_0".equals(tag)) {
          return new DiscoveryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for discovery is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/discovery_featured_header_0".equals(tag)) {
          return new DiscoveryItemDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for discovery_featured_header is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/emoji_detail_row_0".equals(tag)) {
          return new EmojiItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for emoji_detail_row is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/emoji_given_layout_0".equals(tag)) {
          return new EmojiListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for emoji_given_layout is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/empty_contact_view_0".equals(tag)) {
          return new TitleSubtitleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for empty_contact_view is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/empty_feed_card_layout_0".equals(tag)) {
          return new TitleSubtitleBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for empty_feed_card_layout is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/empty_state_layout_0".equals(tag)) {
          return new EmptyProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for empty_state_layout is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/explore_feed_fragment_0".equals(tag)) {
          return new FilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for explore_feed_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId is outside 101 to 150. The method returns null here instead of
    // throwing, so a caller that uses the result without a null check fails with
    // NullPointerException.
    return null;
  }

  /*
   * This class maps layout ids to their androidx data binding ViewDataBinding subclasses. Each
   * lookup is keyed by id and then confirmed by the view's tag string, so both must agree for a
   * binding to be created.
   */

  /**
   * This builds the binding object for one root view. It picks the class by id first and then
   * confirms the choice against the view's tag. The id is matched before the tag is looked at. So
   * an unknown id returns null even when the tag names a layout listed here.
   */
  private final ViewDataBinding createBindingForLayout2(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // The cases cover fifty consecutive ids, 151 through 200 (200 - 151 + 1 = 50). They follow the
    // alphabetical order of layout name: 151 is explore_first_time_bottom_sheet and 200 is
    // fragment_packs_library. Each case ties one id to one tag and one binding class. If only one
    // of the three changes, that layout either throws or is bound by the wrong class, so they must
    // change together.
    switch (localizedLayoutId) {
      // Every case ends in either a return or a throw, so none falls through into the next case or
      // into the null return. The braces only give each case its own scope.
      case 151: {
        // The tag must equal the literal exactly, including the "layout/" prefix and the "_0"
        // suffix. The check calls equals on the literal, not on tag, so a null tag or a non-String
        // tag returns false and ends in the exception below rather than a NullPointerException.
        if ("layout/explore_first_time_bottom_sheet_0".equals(tag)) {
          // A new binding object is built on every call, with the component and view passed
          // straight to its constructor. Nothing is cached or reused here, and neither argument is
          // checked before use.
          return new ExploreInfoPopupBinding(bindingComponent, view);
        }
        // A view whose tag disagrees with the id never gets a binding object; it throws instead.
        // String concatenation turns a null tag into the text "null", so the message still shows
        // what actually arrived.
        throw new IllegalArgumentException("The tag for explore_first_time_bottom_sheet is invalid. Received: " + tag);
      }
      case 152: {
        // The binding class is fixed by the case and need not share the layout's name:
        // extra_profile_item is bound by CountBadgeBinding. Nothing here checks that the two names
        // agree. Only the id and the tag decide which class is built.
        if ("layout/extra_profile_item_0".equals(tag)) {
          return new CountBadgeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for extra_profile_item is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/featured_item_0".equals(tag)) {
          return new SubSectionItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for featured_item is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/feed_detail_bs_0".equals(tag)) {
          return new FeedDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for feed_detail_bs is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/filled_answer_view_three_questions_0".equals(tag)) {
          return new FilledContentBinding7(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for filled_answer_view_three_questions is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/filled_partial_journal_0".equals(tag)) {
          return new JournalPartialBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for filled_partial_journal is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/filled_partial_journal_bucket_0".equals(tag)) {
          return new BucketFeedPartialBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for filled_partial_journal_bucket is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/filled_partial_sample_journal_0".equals(tag)) {
          return new PartialBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for filled_partial_sample_journal is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/flying_emoji_layout_0".equals(tag)) {
          return new EmojiCountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for flying_emoji_layout is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/follow_bottom_dialog_0".equals(tag)) {
          return new PopupIconBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for follow_bottom_dialog is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/follow_request_item_0".equals(tag)) {
          return new FollowRequestBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for follow_request_item is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/follow_request_list_fragment_0".equals(tag)) {
          return new UserListBinding7(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for follow_request_list_fragment is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/fragent_listener_container_0".equals(tag)) {
          return new ListenTabsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragent_listener_container is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/fragment_account_0".equals(tag)) {
          return new AccountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/fragment_all_active_convo_0".equals(tag)) {
          return new ConversationListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_active_convo is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/fragment_ambassador_detais_0".equals(tag)) {
          return new AmbassadorBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ambassador_detais is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/fragment_ambassador_settings_0".equals(tag)) {
          return new AmbassadorSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ambassador_settings is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/fragment_child_onboarding_0".equals(tag)) {
          return new OnboardingBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_child_onboarding is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/fragment_clip_board_0".equals(tag)) {
          return new CommentInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clip_board is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/fragment_club_details_0".equals(tag)) {
          return new ClubFeedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_club_details is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/fragment_comment_mentions_0".equals(tag)) {
          return new CommentMentionSettingBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment_mentions is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/fragment_daily_recommendation_0".equals(tag)) {
          return new UpdateDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_daily_recommendation is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/fragment_daily_recommendations_new_0".equals(tag)) {
          return new RecommendationProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_daily_recommendations_new is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/fragment_edit_image_0".equals(tag)) {
          return new ImageCropBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_image is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/fragment_educative_ob_0".equals(tag)) {
          return new EducativeScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_educative_ob is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/fragment_enter_name_0".equals(tag)) {
          return new EditProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enter_name is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/fragment_explore_container_0".equals(tag)) {
          return new DailyPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_explore_container is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/fragment_explore_more_recommendations_0".equals(tag)) {
          return new RecommendationsBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_explore_more_recommendations is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/fragment_find_people_0".equals(tag)) {
          return new OnboardingAgeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find_people is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/fragment_follow_container_0".equals(tag)) {
          return new ViewPagerTabsBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_follow_container is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/fragment_followers_0".equals(tag)) {
          return new FollowersBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_followers is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/fragment_followings_0".equals(tag)) {
          return new FollowingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_followings is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/fragment_get_started_0".equals(tag)) {
          return new OnboardingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_get_started is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/fragment_home_feed_0".equals(tag)) {
          return new HomeListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_feed is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/fragment_home_post_detail_0".equals(tag)) {
          return new ProfileFeedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_post_detail is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/fragment_info_0".equals(tag)) {
          return new SafetyNoteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/fragment_joined_club_details_0".equals(tag)) {
          return new ClubsLibraryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_joined_club_details is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/fragment_js_intervention_full_popup_0".equals(tag)) {
          return new PromoBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_js_intervention_full_popup is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/fragment_learn_more_0".equals(tag)) {
          return new LearnMoreBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_learn_more is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/fragment_listener_list_0".equals(tag)) {
          return new SwipeListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_listener_list is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/fragment_listening_list_0".equals(tag)) {
          return new ListeningsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_listening_list is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/fragment_meet_friends_checklist_0".equals(tag)) {
          return new MeetFriendsChecklistBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meet_friends_checklist is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/fragment_new_updates_0".equals(tag)) {
          return new ProgressRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_updates is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/fragment_ob_add_bio_0".equals(tag)) {
          return new AddPhotoBioBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ob_add_bio is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/fragment_ob_add_dob_gender_0".equals(tag)) {
          return new OnboardingDobBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ob_add_dob_gender is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/fragment_ob_add_location_0".equals(tag)) {
          return new WelcomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ob_add_location is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/fragment_ob_add_photo_0".equals(tag)) {
          return new FragmentAddPhotoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ob_add_photo is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/fragment_ob_checklist_0".equals(tag)) {
          return new OnboardingChecklistBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ob_checklist is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/fragment_other_user_details_0".equals(tag)) {
          return new OtherUserProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_other_user_details is invalid. Received: " + tag);
      }
      case 200: {
        if ("layout/fragment_packs_library_0".equals(tag)) {
          return new LibraryProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_packs_library is invalid. Received: " + tag);
      }
    }
    // Ids outside 151 to 200 fall through to here and give null instead of an exception. A null
    // result therefore means this method has no entry for the id. A known id with a mismatched tag
    // always throws instead.
    return null;
  }

  /*
   * Maps a layout id, together with the tag on that layout's root view, to the binding class that
   * goes with it. This part covers one block of ids. Any id outside the block yields null, which
   * callers must read as "not handled here" rather than as an error.
   */

  // Creates the binding for internal layout ids 201 to 250; returns null for any other id.
  private final ViewDataBinding createBinding201To250(DataBindingComponent component, View view, int layoutId, Object tag) {
    // The ids 201 to 250 are contiguous with no gaps. Every case either returns a new binding or
    // throws, so no case falls through. A case without its return or throw would run the next
    // case's tag check and fail with the wrong layout name in the message.
    switch (layoutId) {
      // The id and the tag must agree. The id picks the case, and the tag "layout/<name>_0"
      // confirms that the view was inflated from that layout. A view passed with another layout's
      // id is rejected here instead of being bound to the wrong class.
      case 201: {
        // Calling equals on the literal means a null tag, or a tag that is not a String, cannot
        // cause a NullPointerException or ClassCastException. Either one just fails the match and
        // reaches the IllegalArgumentException below, whose message then shows "null" or the
        // object's toString(). Only the "_0" tag is accepted, so a tag for this layout with any
        // other suffix is refused rather than bound.
        if ("layout/fragment_permission_0".equals(tag)) {
          // The component and view go to the constructor unchanged. Nothing here keeps the result,
          // so every call builds a new binding instance.
          return new PermissionSettingsBinding2(component, view);
        }
        // This throws instead of returning null like the default branch. That keeps "the id
        // belongs to this block but the view is wrong" apart from "the id is not handled here".
        // Returning null for a bad tag would hide a mismatched layout.
        throw new IllegalArgumentException("The tag for fragment_permission is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/fragment_previous_journey_0".equals(tag)) {
          // The binding class is chosen by the id, not by the layout name, and the two often look
          // unrelated: fragment_previous_journey builds DateListBinding. Read the pairing from the
          // case; never infer it from names.
          return new DateListBinding(component, view);
        }
        // The message repeats the layout name without the "layout/" prefix and "_0" suffix. When a
        // layout is renamed, change the tag literal and this text together so failures name the
        // right file.
        throw new IllegalArgumentException("The tag for fragment_previous_journey is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/fragment_privacy_settings_0".equals(tag)) {
          return new PrivacySettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy_settings is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/fragment_profile_club_posts_0".equals(tag)) {
          return new ClubPostsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_club_posts is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/fragment_profile_daily_posts_0".equals(tag)) {
          return new DailyPostsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_daily_posts is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/fragment_profile_dp_0".equals(tag)) {
          return new PhotoViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_dp is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/fragment_question_shareable_0".equals(tag)) {
          return new ShareableImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_question_shareable is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/fragment_recommendation_container_0".equals(tag)) {
          return new RecommendationsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommendation_container is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/fragment_recommendation_intro_0".equals(tag)) {
          return new ObIntroScreenBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommendation_intro is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/fragment_recommendation_questions_0".equals(tag)) {
          return new OnboardingWelcomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommendation_questions is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/fragment_shareable_0".equals(tag)) {
          return new ShareableBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shareable is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/fragment_show_contacts_0".equals(tag)) {
          return new ContactListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_show_contacts is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/fragment_super_ambassador_detais_0".equals(tag)) {
          return new AmbassadorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_super_ambassador_detais is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/fragment_top_supporters_0".equals(tag)) {
          return new ProfileTopperBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_supporters is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/fragment_try_first_prompt_0".equals(tag)) {
          return new OnboardingBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_try_first_prompt is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/fragment_unblock_friends_0".equals(tag)) {
          return new BlockedUsersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unblock_friends is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/fragment_update_banners_0".equals(tag)) {
          return new UpdateBannerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_banners is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/fragment_update_bio_0".equals(tag)) {
          return new BioEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_bio is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/fragment_user_0".equals(tag)) {
          return new MyTabBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/fragment_user_profile_0".equals(tag)) {
          return new databinding.UserProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/friend_item_with_compliment_0".equals(tag)) {
          return new RelationShipItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for friend_item_with_compliment is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/friend_list_bottom_adapter_invite_view_0".equals(tag)) {
          return new InviteFriendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for friend_list_bottom_adapter_invite_view is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/friend_list_bottom_adapter_view_0".equals(tag)) {
          return new ProfileShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for friend_list_bottom_adapter_view is invalid. Received: " + tag);
      }
      // friend_remind_item_copy_4, friend_req_item_copy_2, friend_req_item_copy_4 and
      // friend_req_item differ only by suffix, yet each maps to its own binding class. When
      // editing them, keep the tag literal, the message and the constructor in the same case.
      case 225: {
        if ("layout/friend_remind_item_copy_4_0".equals(tag)) {
          return new AnswerByStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for friend_remind_item_copy_4 is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/friend_remind_list_item_0".equals(tag)) {
          return new FriendRequestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for friend_remind_list_item is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/friend_req_item_0".equals(tag)) {
          return new UserRelationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for friend_req_item is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/friend_req_item_copy_2_0".equals(tag)) {
          return new FriendRemindBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for friend_req_item_copy_2 is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/friend_req_item_copy_4_0".equals(tag)) {
          return new ContactItemBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for friend_req_item_copy_4 is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/friend_request_with_rv_0".equals(tag)) {
          return new RecyclerBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for friend_request_with_rv is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/future_card_layout_0".equals(tag)) {
          return new FutureCardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for future_card_layout is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/gender_bottomsheet_0".equals(tag)) {
          return new GenderSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gender_bottomsheet is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/general_select_contact_layout_0".equals(tag)) {
          return new GroupSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for general_select_contact_layout is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/get_new_activity_0".equals(tag)) {
          return new FeedActivityItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for get_new_activity is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/gift_convo_view_0".equals(tag)) {
          return new GiftConvoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_convo_view is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/group_admin_0".equals(tag)) {
          return new UserProfileItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for group_admin is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/group_avatar_image_list_view_0".equals(tag)) {
          return new PhotosBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for group_avatar_image_list_view is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/group_bottom_sheet_0".equals(tag)) {
          return new SelectedWidgetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for group_bottom_sheet is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/group_coachmark_layout_0".equals(tag)) {
          return new CoachMarkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for group_coachmark_layout is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/group_compliment_bottom_sheet_0".equals(tag)) {
          return new ComplimentListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for group_compliment_bottom_sheet is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/group_compliment_list_item_0".equals(tag)) {
          return new ComplimentBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for group_compliment_list_item is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/group_contact_selection_header_0".equals(tag)) {
          return new GroupSelectHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for group_contact_selection_header is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/group_convo_bottom_sheet_0".equals(tag)) {
          return new ConversationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for group_convo_bottom_sheet is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/group_convo_list_item_0".equals(tag)) {
          return new ConvoItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for group_convo_list_item is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/group_create_enter_name_view_0".equals(tag)) {
          return new CreateGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for group_create_enter_name_view is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/group_detail_bs_0".equals(tag)) {
          return new CommentBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for group_detail_bs is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/group_detail_comment_user_profile_view_0".equals(tag)) {
          return new GroupProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for group_detail_comment_user_profile_view is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/group_detail_question_answer_view_0".equals(tag)) {
          return new GroupCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for group_detail_question_answer_view is invalid. Received: " + tag);
      }
      case 249: {
        if ("layout/group_detail_reaction_view_0".equals(tag)) {
          return new CommentItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for group_detail_reaction_view is invalid. Received: " + tag);
      }
      case 250: {
        if ("layout/group_detail_reply_view_0".equals(tag)) {
          return new CommentItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for group_detail_reply_view is invalid. Received: " + tag);
      }
      // Any id below 201 or above 250 lands here. The null carries no error detail, so a caller
      // that skips the check would carry on with no binding.
      default:
        return null;
    }
  }

  /*
   * Maps layout ids in a range to the binding classes that inflate those
   * layouts, checking each layout tag first.
   */
  /**
   * Builds the binding object for one layout from its layout id and the view's tag. Only ids 251
   * through 300 are known: that is 50 consecutive ids with one layout each. A known id with the
   * wrong tag throws, and any other id returns null. For example, 300 with
   * "layout/item_followings_layout_0" gives a FollowingItemBinding2, 300 with any other tag
   * throws, and 301 returns null.
   */
  private final ViewDataBinding createBinding(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // There is no default branch. Every case either returns or throws, so no case falls through
    // into the next one or down to the final return.
    switch(layoutId) {
      // Each case accepts exactly one tag. That tag is "layout/" plus the layout name plus "_0",
      // so id 251 accepts only "layout/group_feed_0".
      case 251: {
        // The string literal sits on the left of equals, so a null tag does not raise a
        // NullPointerException. It reaches the throw below and is reported as "Received: null".
        // The match is exact and case-sensitive, so "layout/group_feed" and "layout/Group_feed_0"
        // are both rejected.
        if ("layout/group_feed_0".equals(tag)) {
          // The class each layout gets is fixed by this case alone, and the class names do not
          // follow the layout names. Here group_feed yields GroupInfoBinding2, while 254 and 255
          // yield GroupInfoBinding3 and GroupInfoBinding5. Changing the class in a case changes
          // what is built for that layout, so look up pairs by id, not by name.
          return new GroupInfoBinding2(bindingComponent, view);
        }
        // The message uses the bare layout name, without the "layout/" prefix or "_0" suffix. If a
        // layout is renamed, update both the tag literal above and this message so the error names
        // the layout that was actually checked.
        throw new IllegalArgumentException("The tag for group_feed is invalid. Received: " + tag);
      }
      case 252: {
        if ("layout/group_feed_name_time_0".equals(tag)) {
          return new ChatMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for group_feed_name_time is invalid. Received: " + tag);
      }
      case 253: {
        if ("layout/group_feed_profile_0".equals(tag)) {
          return new AmbassadorContactBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for group_feed_profile is invalid. Received: " + tag);
      }
      case 254: {
        if ("layout/group_info_message_layout_0".equals(tag)) {
          return new GroupInfoBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for group_info_message_layout is invalid. Received: " + tag);
      }
      case 255: {
        if ("layout/group_info_view_0".equals(tag)) {
          return new GroupInfoBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for group_info_view is invalid. Received: " + tag);
      }
      case 256: {
        if ("layout/group_join_bottomsheet_0".equals(tag)) {
          // Ids 256 and 257 both produce CommonDialogBinding classes, but each has its own class
          // and its own tag. A view tagged for one bottom sheet is rejected under the other's id.
          return new CommonDialogBinding11(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for group_join_bottomsheet is invalid. Received: " + tag);
      }
      case 257: {
        if ("layout/group_link_share_bottomsheet_0".equals(tag)) {
          return new CommonDialogBinding13(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for group_link_share_bottomsheet is invalid. Received: " + tag);
      }
      case 258: {
        if ("layout/group_list_layout_0".equals(tag)) {
          return new GroupListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for group_list_layout is invalid. Received: " + tag);
      }
      case 259: {
        if ("layout/group_prompt_bottom_sheet_0".equals(tag)) {
          return new ComplimentListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for group_prompt_bottom_sheet is invalid. Received: " + tag);
      }
      case 260: {
        if ("layout/group_prompt_list_view_0".equals(tag)) {
          return new PromptBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for group_prompt_list_view is invalid. Received: " + tag);
      }
      case 261: {
        if ("layout/group_qa_reaction_detail_view_0".equals(tag)) {
          return new CommentDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for group_qa_reaction_detail_view is invalid. Received: " + tag);
      }
      case 262: {
        if ("layout/group_qa_reaction_view_0".equals(tag)) {
          // Ids 262, 264 and 265 each map to a different CommentItemBinding class. Only the tag
          // for that id is accepted, so the three layouts cannot be swapped by passing another's
          // id.
          return new CommentItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for group_qa_reaction_view is invalid. Received: " + tag);
      }
      case 263: {
        if ("layout/group_question_answer_view_0".equals(tag)) {
          return new GroupAnswerBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for group_question_answer_view is invalid. Received: " + tag);
      }
      case 264: {
        if ("layout/group_reaction_view_0".equals(tag)) {
          return new CommentItemBinding7(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for group_reaction_view is invalid. Received: " + tag);
      }
      case 265: {
        if ("layout/group_reply_view_0".equals(tag)) {
          return new CommentItemBinding8(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for group_reply_view is invalid. Received: " + tag);
      }
      case 266: {
        if ("layout/groups_container_fragment_0".equals(tag)) {
          return new GroupsHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for groups_container_fragment is invalid. Received: " + tag);
      }
      case 267: {
        if ("layout/guest_writer_and_moments_view_0".equals(tag)) {
          return new GuestWriterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for guest_writer_and_moments_view is invalid. Received: " + tag);
      }
      case 268: {
        if ("layout/home_container_date_layout_0".equals(tag)) {
          return new HomeDaysBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_container_date_layout is invalid. Received: " + tag);
      }
      case 269: {
        if ("layout/home_previous_path_carousel_0".equals(tag)) {
          return new TitledListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_previous_path_carousel is invalid. Received: " + tag);
      }
      case 270: {
        if ("layout/home_previous_path_date_item_0".equals(tag)) {
          return new WeekThemeBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_previous_path_date_item is invalid. Received: " + tag);
      }
      case 271: {
        if ("layout/include_empty_screen_profile_0".equals(tag)) {
          // The view for id 271 must carry the include_empty_screen_profile tag. This holds even
          // though the object built is an AlertToolbarBinding.
          return new AlertToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_empty_screen_profile is invalid. Received: " + tag);
      }
      case 272: {
        if ("layout/include_profile_invite_card_view_0".equals(tag)) {
          return new ProfileInviteCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_profile_invite_card_view is invalid. Received: " + tag);
      }
      case 273: {
        if ("layout/inperson_convo_container_layout_0".equals(tag)) {
          return new DaysToolbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for inperson_convo_container_layout is invalid. Received: " + tag);
      }
      case 274: {
        if ("layout/invalid_dob_dialog_0".equals(tag)) {
          return new LogoutDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for invalid_dob_dialog is invalid. Received: " + tag);
      }
      case 275: {
        if ("layout/invite_friends_fragment_new_0".equals(tag)) {
          return new InviteFriendsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for invite_friends_fragment_new is invalid. Received: " + tag);
      }
      case 276: {
        if ("layout/invited_by_you_fragment_0".equals(tag)) {
          return new UserListBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for invited_by_you_fragment is invalid. Received: " + tag);
      }
      case 277: {
        if ("layout/invited_by_you_header_view_0".equals(tag)) {
          return new ContactHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for invited_by_you_header_view is invalid. Received: " + tag);
      }
      case 278: {
        if ("layout/invited_by_you_row_new_0".equals(tag)) {
          return new FriendshipHeaderBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for invited_by_you_row_new is invalid. Received: " + tag);
      }
      case 279: {
        if ("layout/item_ambassador_perk_0".equals(tag)) {
          return new PerkItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ambassador_perk is invalid. Received: " + tag);
      }
      case 280: {
        if ("layout/item_ambassador_tab_0".equals(tag)) {
          return new AmbassadorTabBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ambassador_tab is invalid. Received: " + tag);
      }
      case 281: {
        if ("layout/item_avatar_image_view_0".equals(tag)) {
          return new ImageUrlBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_avatar_image_view is invalid. Received: " + tag);
      }
      case 282: {
        if ("layout/item_club_detail_view_0".equals(tag)) {
          return new ClubDetailBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_club_detail_view is invalid. Received: " + tag);
      }
      case 283: {
        if ("layout/item_community_header_0".equals(tag)) {
          return new FeedHeaderBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_community_header is invalid. Received: " + tag);
      }
      case 284: {
        if ("layout/item_compliment_group_feed_left_view_0".equals(tag)) {
          return new CommentsFeedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_compliment_group_feed_left_view is invalid. Received: " + tag);
      }
      case 285: {
        if ("layout/item_compliment_group_feed_right_view_0".equals(tag)) {
          return new GroupComplimentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_compliment_group_feed_right_view is invalid. Received: " + tag);
      }
      case 286: {
        if ("layout/item_conversation_group_feed_left_view_0".equals(tag)) {
          return new ConversationGroupFeedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_conversation_group_feed_left_view is invalid. Received: " + tag);
      }
      case 287: {
        if ("layout/item_conversation_group_feed_right_view_0".equals(tag)) {
          return new ConversationFeedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_conversation_group_feed_right_view is invalid. Received: " + tag);
      }
      case 288: {
        if ("layout/item_convo_header_tab_0".equals(tag)) {
          return new HeaderItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_convo_header_tab is invalid. Received: " + tag);
      }
      case 289: {
        if ("layout/item_copy_invite_link_0".equals(tag)) {
          return new ContactLinkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_copy_invite_link is invalid. Received: " + tag);
      }
      case 290: {
        if ("layout/item_custom_group_selectable_0".equals(tag)) {
          return new ContactItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_group_selectable is invalid. Received: " + tag);
      }
      case 291: {
        if ("layout/item_daily_theme_header_0".equals(tag)) {
          // Ids 291 and 292 have tags that differ only by the "_old" part, and they build
          // different classes. Passing the tag for one under the other's id throws rather than
          // falling back.
          return new FeedHeaderBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_daily_theme_header is invalid. Received: " + tag);
      }
      case 292: {
        if ("layout/item_daily_theme_header_old_0".equals(tag)) {
          return new QuestionShareBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_daily_theme_header_old is invalid. Received: " + tag);
      }
      case 293: {
        if ("layout/item_discover_people_layout_0".equals(tag)) {
          return new DorbeDorBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_discover_people_layout is invalid. Received: " + tag);
      }
      case 294: {
        if ("layout/item_draft_letter_0".equals(tag)) {
          return new PastConversationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_draft_letter is invalid. Received: " + tag);
      }
      case 295: {
        if ("layout/item_emoji_supporter_layout_0".equals(tag)) {
          return new EmojiItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_emoji_supporter_layout is invalid. Received: " + tag);
      }
      case 296: {
        if ("layout/item_empty_profile_daily_posts_0".equals(tag)) {
          return new EmptyProfilePostsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_profile_daily_posts is invalid. Received: " + tag);
      }
      case 297: {
        if ("layout/item_explore_community_carousal_0".equals(tag)) {
          return new FollowProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_explore_community_carousal is invalid. Received: " + tag);
      }
      case 298: {
        if ("layout/item_follow_people_0".equals(tag)) {
          return new FollowPeopleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_follow_people is invalid. Received: " + tag);
      }
      case 299: {
        if ("layout/item_follower_layout_0".equals(tag)) {
          return new FollowerItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_follower_layout is invalid. Received: " + tag);
      }
      // 300 is the highest id handled here. A new layout needs the next id with its own case,
      // pairing the tag and the class. Until that case exists, its id reaches the null return
      // below.
      case 300: {
        if ("layout/item_followings_layout_0".equals(tag)) {
          return new FollowingItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_followings_layout is invalid. Received: " + tag);
      }
    }
    // Only ids outside 251 through 300 reach this line. A null result therefore means the id is
    // unknown, which is separate from the exception thrown for a known id whose view carries the
    // wrong tag. For example, 250 and 301 both return null, but 251 with a null tag throws.
    return null;
  }

  /*
   * Maps layout ids to their binding classes, with the tag check for each layout.
   */
  // Layout ids 301 to 350; a tag that does not match the layout is rejected.
  private final ViewDataBinding createLayoutBinding2(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // Every case either returns a binding or throws, so no case falls through into the next. The
    // braces give each case its own scope. Each id maps to exactly one tag and one class.
    switch(internalId) {
      case  301: {
        // The constant is the receiver of equals, so a view with no tag (null) does not throw
        // NullPointerException here. It fails the check and goes to the IllegalArgumentException
        // below, whose message then reads "Received: null". Only this exact string, ending in
        // "_0", is accepted; any other suffix for the same layout is rejected like a tag from
        // another layout.
        if ("layout/item_gender_list_option_0".equals(tag)) {
          // The binding class names do not follow the layout names (item_gender_list_option gives
          // CheckmarkItemBinding). To find which class a layout gets, go by the case and this
          // constructor, not by the names.
          return new CheckmarkItemBinding(bindingComponent, view);
        }
        // Reached only when the id matched but the tag did not, for example a view from another
        // layout passed with this id. Throwing here keeps a binding class from being built over a
        // view hierarchy it does not match.
        throw new IllegalArgumentException("The tag for item_gender_list_option is invalid. Received: " + tag);
      }
      case  302: {
        if ("layout/item_group_0".equals(tag)) {
          return new GroupItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_group is invalid. Received: " + tag);
      }
      case  303: {
        if ("layout/item_group_add_people_0".equals(tag)) {
          return new ContactLinkAltBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_group_add_people is invalid. Received: " + tag);
      }
      case  304: {
        if ("layout/item_group_info_user_0".equals(tag)) {
          return new ConnectionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_group_info_user is invalid. Received: " + tag);
      }
      case  305: {
        if ("layout/item_group_joined_member_view_0".equals(tag)) {
          return new GroupInviteItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_group_joined_member_view is invalid. Received: " + tag);
      }
      case  306: {
        if ("layout/item_invite_friend_contact_0".equals(tag)) {
          return new FriendSearchHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_invite_friend_contact is invalid. Received: " + tag);
      }
      case  307: {
        // equals compares the whole string, so the tag of item_invite_friend_contact (306) is not
        // accepted here even though it is a prefix of this one.
        if ("layout/item_invite_friend_contact_sync_0".equals(tag)) {
          return new WelcomeBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_invite_friend_contact_sync is invalid. Received: " + tag);
      }
      case  308: {
        if ("layout/item_invite_via_link_0".equals(tag)) {
          return new ContactLinkItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_invite_via_link is invalid. Received: " + tag);
      }
      case  309: {
        if ("layout/item_joined_user_0".equals(tag)) {
          return new AmbassadorProfileBinding7(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_joined_user is invalid. Received: " + tag);
      }
      case  310: {
        if ("layout/item_listen_tab_0".equals(tag)) {
          return new TextOnlyBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_listen_tab is invalid. Received: " + tag);
      }
      case  311: {
        if ("layout/item_listener_layout_0".equals(tag)) {
          return new ListenItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_listener_layout is invalid. Received: " + tag);
      }
      case  312: {
        if ("layout/item_listening_layout_0".equals(tag)) {
          return new ListenItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_listening_layout is invalid. Received: " + tag);
      }
      case  313: {
        if ("layout/item_livecard_pager_layout_0".equals(tag)) {
          return new FillPathBlankBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_livecard_pager_layout is invalid. Received: " + tag);
      }
      case  314: {
        if ("layout/item_no_posts_text_layout_0".equals(tag)) {
          return new EmptyStateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_no_posts_text_layout is invalid. Received: " + tag);
      }
      case  315: {
        if ("layout/item_post_removed_0".equals(tag)) {
          return new UndoGratitudeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_post_removed is invalid. Received: " + tag);
      }
      case  316: {
        if ("layout/item_private_account_locked_layout_0".equals(tag)) {
          return new PrivateAccountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_private_account_locked_layout is invalid. Received: " + tag);
      }
      case  317: {
        if ("layout/item_prompt_group_feed_left_view_0".equals(tag)) {
          return new DailyQuestionBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_prompt_group_feed_left_view is invalid. Received: " + tag);
      }
      case  318: {
        if ("layout/item_prompt_group_feed_right_view_0".equals(tag)) {
          return new DailyCommentsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_prompt_group_feed_right_view is invalid. Received: " + tag);
      }
      case  319: {
        if ("layout/item_question_group_feed_left_view_0".equals(tag)) {
          return new QuestionAnswersBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_question_group_feed_left_view is invalid. Received: " + tag);
      }
      case  320: {
        if ("layout/item_question_group_feed_right_view_0".equals(tag)) {
          return new GroupQuestionFeedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_question_group_feed_right_view is invalid. Received: " + tag);
      }
      case  321: {
        if ("layout/item_report_option_0".equals(tag)) {
          return new ReportOptionBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_report_option is invalid. Received: " + tag);
      }
      case  322: {
        if ("layout/item_search_contact_title_0".equals(tag)) {
          return new ContactListTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_search_contact_title is invalid. Received: " + tag);
      }
      case  323: {
        // As with every tag here, the spelling is part of the match and must be kept in step with
        // the layout name exactly as written.
        if ("layout/item_see_more_explore_carousal_0".equals(tag)) {
          return new SeeMoreCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_see_more_explore_carousal is invalid. Received: " + tag);
      }
      case  324: {
        if ("layout/item_sent_letter_0".equals(tag)) {
          return new PastConversationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sent_letter is invalid. Received: " + tag);
      }
      case  325: {
        if ("layout/item_sharing_prompt_group_feed_left_view_0".equals(tag)) {
          return new TorvoTorBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sharing_prompt_group_feed_left_view is invalid. Received: " + tag);
      }
      case  326: {
        if ("layout/item_sharing_prompt_group_feed_right_view_0".equals(tag)) {
          return new PostShareBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sharing_prompt_group_feed_right_view is invalid. Received: " + tag);
      }
      case  327: {
        if ("layout/item_streak_progress_0".equals(tag)) {
          return new DayBackgroundBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_streak_progress is invalid. Received: " + tag);
      }
      case  328: {
        if ("layout/item_suggested_user_0".equals(tag)) {
          return new DorbeDorItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_suggested_user is invalid. Received: " + tag);
      }
      case  329: {
        if ("layout/item_update_banner_0".equals(tag)) {
          return new ProfileOptionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_update_banner is invalid. Received: " + tag);
      }
      case  330: {
        // This tag and the one in case 329 differ only by "_placeholder". Neither is accepted
        // under the other's id.
        if ("layout/item_update_banner_placeholder_0".equals(tag)) {
          return new CameraIconBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_update_banner_placeholder is invalid. Received: " + tag);
      }
      case  331: {
        if ("layout/item_user_club_layout_0".equals(tag)) {
          return new ClubCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_user_club_layout is invalid. Received: " + tag);
      }
      case  332: {
        if ("layout/item_user_with_prompt_shared_view_0".equals(tag)) {
          return new ShareUserItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_user_with_prompt_shared_view is invalid. Received: " + tag);
      }
      case  333: {
        if ("layout/item_view_lw_profile_bg_0".equals(tag)) {
          return new ProfileBackgroundBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_view_lw_profile_bg is invalid. Received: " + tag);
      }
      case  334: {
        if ("layout/joined_club_day_feed_fragment_0".equals(tag)) {
          return new ClubsNotJoinedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for joined_club_day_feed_fragment is invalid. Received: " + tag);
      }
      case  335: {
        if ("layout/joined_club_livecards_container_layout_0".equals(tag)) {
          return new StoriesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for joined_club_livecards_container_layout is invalid. Received: " + tag);
      }
      case  336: {
        // The tag text must match the layout's tag character for character, including this
        // spelling. Renaming the layout without updating this string, or the reverse, makes every
        // binding of it throw.
        if ("layout/jounal_share_bottom_sheet_0".equals(tag)) {
          return new DialogBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for jounal_share_bottom_sheet is invalid. Received: " + tag);
      }
      case  337: {
        if ("layout/journal_filled_featured_expert_view_0".equals(tag)) {
          return new JournalPostItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journal_filled_featured_expert_view is invalid. Received: " + tag);
      }
      case  338: {
        if ("layout/journal_filled_partial_view_0".equals(tag)) {
          return new MomentDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journal_filled_partial_view is invalid. Received: " + tag);
      }
      case  339: {
        if ("layout/journal_filled_view_0".equals(tag)) {
          return new AnsweredCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journal_filled_view is invalid. Received: " + tag);
      }
      case  340: {
        if ("layout/journal_filled_view_shareable_0".equals(tag)) {
          return new JournalEntryDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journal_filled_view_shareable is invalid. Received: " + tag);
      }
      case  341: {
        // Cases 341 to 345 are separate share card layouts, each with its own class. A card view
        // from one of them fails the tag check under the id of any other.
        if ("layout/journal_share_card_chatbox_0".equals(tag)) {
          return new WelroToBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journal_share_card_chatbox is invalid. Received: " + tag);
      }
      case  342: {
        if ("layout/journal_share_card_default_0".equals(tag)) {
          return new ShareCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journal_share_card_default is invalid. Received: " + tag);
      }
      case  343: {
        if ("layout/journal_share_card_fullscreen_0".equals(tag)) {
          return new ShareCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journal_share_card_fullscreen is invalid. Received: " + tag);
      }
      case  344: {
        if ("layout/journal_share_card_quote_0".equals(tag)) {
          return new WelroToCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journal_share_card_quote is invalid. Received: " + tag);
      }
      case  345: {
        if ("layout/journal_share_card_sticker_0".equals(tag)) {
          return new ShareCardBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journal_share_card_sticker is invalid. Received: " + tag);
      }
      case  346: {
        if ("layout/journal_weekly_summary_0".equals(tag)) {
          return new WeeklyContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for journal_weekly_summary is invalid. Received: " + tag);
      }
      case  347: {
        if ("layout/keyboard_category_tab_0".equals(tag)) {
          return new TemplateCategoryBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for keyboard_category_tab is invalid. Received: " + tag);
      }
      case  348: {
        if ("layout/layout_ambassador_cta_0".equals(tag)) {
          return new CtaBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_ambassador_cta is invalid. Received: " + tag);
      }
      case  349: {
        // Same whole-string rule as the other tags: layout_ambassador_cta (348) is rejected here,
        // and this tag is rejected there.
        if ("layout/layout_ambassador_cta_new_0".equals(tag)) {
          return new PopUpCtaBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_ambassador_cta_new is invalid. Received: " + tag);
      }
      case  350: {
        if ("layout/layout_ambassador_success_0".equals(tag)) {
          return new AmbassadorNoteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_ambassador_success is invalid. Received: " + tag);
      }
    }
    // Ids outside 301 to 350 reach this line and get null rather than an exception, so a caller
    // must treat null as "no binding from this method for that id" and must not dereference it. A
    // new layout given an id in this range needs its own case, or it silently returns null too.
    return null;
  }

  /*
   * In each case the id, the tag string and the binding class must stay consistent. The id selects
   * the case, the tag is checked only against that case's string, and the class constructed is fixed
   * per case. Changing one of the three without the others either builds the wrong binding class for
   * the view or throws.
   */

    // Creates the binding for layout ids 351..400 after checking the root view's tag.
    private final ViewDataBinding createLayoutBinder(DataBindingComponent component, View root, int layoutId,
            Object tag) {
        // Every case ends in either a return or a throw, so no case falls through to the next and
        // no break is needed. A new case must also end in a return or a throw, or control will run
        // into the next case's tag check.
        switch(layoutId) {
            // The case ids run consecutively from 351 to 400 with no gaps, one layout per id,
            // which gives 50 cases in total.
            case 351:
                // The string literal calls equals on the tag, so a null tag compares false and
                // reaches the exception below instead of causing a NullPointerException. The match
                // is exact and case-sensitive: the tag must be "layout/", then the layout name,
                // then "_0", with nothing else.
                if ("layout/layout_block_suspended_match_bs_0".equals(tag)) {
                    // The component and root are passed to the constructor unchanged. This method
                    // does not inspect either one; it only reads the tag.
                    return new RecommendationCardBinding5(component, root);
                }
                // A handled id with a wrong or null tag always throws and never returns null.
                // String concatenation prints a null tag as "null" in the message.
                throw new IllegalArgumentException("The tag for layout_block_suspended_match_bs is invalid. Received: " + tag);
            case 352:
                if ("layout/layout_club_joined_bottom_note_0".equals(tag)) {
                    return new JoinNoteBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_club_joined_bottom_note is invalid. Received: " + tag);
            case 353:
                if ("layout/layout_club_joined_pop_up_bottom_note_0".equals(tag)) {
                    return new JoinedClubBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_club_joined_pop_up_bottom_note is invalid. Received: " + tag);
            case 354:
                if ("layout/layout_club_members_0".equals(tag)) {
                    return new AnsweredByListBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_club_members is invalid. Received: " + tag);
            case 355:
                if ("layout/layout_club_members_revamped_0".equals(tag)) {
                    return new AnsweredByListBinding3(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_club_members_revamped is invalid. Received: " + tag);
            case 356:
                if ("layout/layout_clubs_share_more_0".equals(tag)) {
                    return new MomentsCardBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_clubs_share_more is invalid. Received: " + tag);
            case 357:
                // As an example of the tag rule, for layout id 357 only the exact string
                // "layout/layout_coachmark_0" creates CoachMarkBinding3. Any other value throws,
                // including null or the same name with a different suffix.
                if ("layout/layout_coachmark_0".equals(tag)) {
                    return new CoachMarkBinding3(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_coachmark is invalid. Received: " + tag);
            case 358:
                // Because equals is exact, this case stays separate from case 357. A tag for
                // layout_coachmark does not match here even though it shares the prefix, and the
                // reverse is also true.
                if ("layout/layout_coachmark_home_top_0".equals(tag)) {
                    return new CoachMarkBinding5(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_coachmark_home_top is invalid. Received: " + tag);
            case 359:
                if ("layout/layout_common_match_public_dialog_0".equals(tag)) {
                    return new ProfileDetailBinding3(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_common_match_public_dialog is invalid. Received: " + tag);
            case 360:
                if ("layout/layout_country_filter_0".equals(tag)) {
                    return new FilterNotesBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_country_filter is invalid. Received: " + tag);
            case 361:
                if ("layout/layout_explore_community_carousal_0".equals(tag)) {
                    return new ExploreListBindingImpl(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_explore_community_carousal is invalid. Received: " + tag);
            case 362:
                if ("layout/layout_filled_by_0".equals(tag)) {
                    return new AnsweredByFriendsBinding4(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_filled_by is invalid. Received: " + tag);
            case 363:
                if ("layout/layout_find_people_item_0".equals(tag)) {
                    return new FriendshipGenderBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_find_people_item is invalid. Received: " + tag);
            case 364:
                if ("layout/layout_follow_request_0".equals(tag)) {
                    return new FollowRequestItemBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_follow_request is invalid. Received: " + tag);
            case 365:
                if ("layout/layout_follow_request_received_0".equals(tag)) {
                    return new RequestNotificationBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_follow_request_received is invalid. Received: " + tag);
            case 366:
                if ("layout/layout_highlight_livecard_0".equals(tag)) {
                    return new DailyQuestionBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_highlight_livecard is invalid. Received: " + tag);
            case 367:
                if ("layout/layout_invited_banner_0".equals(tag)) {
                    return new InvitedUsersBannerBinding2(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_invited_banner is invalid. Received: " + tag);
            case 368:
                if ("layout/layout_lw_recycler_view_0".equals(tag)) {
                    // Unlike every other case here, this binding is built from a View array, so
                    // the single root is wrapped in a one-element array. The tag check before it
                    // works the same way as in the other cases.
                    return new RecyclerBinding3(component, new View[]{root});
                }
                throw new IllegalArgumentException("The tag for layout_lw_recycler_view is invalid. Received: " + tag);
            case 369:
                if ("layout/layout_match_percent_with_bg_0".equals(tag)) {
                    return new ItemStatusBindingImpl(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_match_percent_with_bg is invalid. Received: " + tag);
            case 370:
                if ("layout/layout_name_time_0".equals(tag)) {
                    return new LocationFeedBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_name_time is invalid. Received: " + tag);
            case 371:
                // The same applies to this pair: layout_name_time (370) and
                // layout_name_time_with_club (371) each need their own exact tag.
                if ("layout/layout_name_time_with_club_0".equals(tag)) {
                    return new ClubLocationBinding2(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_name_time_with_club is invalid. Received: " + tag);
            case 372:
                if ("layout/layout_ob_steps_indicator_0".equals(tag)) {
                    return new StatusStripBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_ob_steps_indicator is invalid. Received: " + tag);
            case 373:
                if ("layout/layout_private_block_match_bs_0".equals(tag)) {
                    return new FollowCardBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_private_block_match_bs is invalid. Received: " + tag);
            case 374:
                if ("layout/layout_profile_116dp_0".equals(tag)) {
                    return new UserProfileBindingImpl(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_116dp is invalid. Received: " + tag);
            case 375:
                if ("layout/layout_profile_16dp_with_white_strock_0".equals(tag)) {
                    return new UserProfileHeaderBinding3(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_16dp_with_white_strock is invalid. Received: " + tag);
            case 376:
                if ("layout/layout_profile_24dp_0".equals(tag)) {
                    return new UserNameBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_24dp is invalid. Received: " + tag);
            case 377:
                if ("layout/layout_profile_24dp_with_white_count_0".equals(tag)) {
                    return new NameTimeBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_24dp_with_white_count is invalid. Received: " + tag);
            case 378:
                if ("layout/layout_profile_24dp_with_white_strock_0".equals(tag)) {
                    return new ProfileHeaderBinding2(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_24dp_with_white_strock is invalid. Received: " + tag);
            case 379:
                if ("layout/layout_profile_30dp_0".equals(tag)) {
                    return new UserAvatarBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_30dp is invalid. Received: " + tag);
            case 380:
                if ("layout/layout_profile_32dp_0".equals(tag)) {
                    return new UserProfileBinding2(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_32dp is invalid. Received: " + tag);
            case 381:
                if ("layout/layout_profile_32dp_group_0".equals(tag)) {
                    return new ProfileHeaderBinding4(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_32dp_group is invalid. Received: " + tag);
            case 382:
                if ("layout/layout_profile_40dp_0".equals(tag)) {
                    return new UserCardBindingImpl(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_40dp is invalid. Received: " + tag);
            case 383:
                if ("layout/layout_profile_44dp_0".equals(tag)) {
                    return new AmbassadorCardBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_44dp is invalid. Received: " + tag);
            case 384:
                if ("layout/layout_profile_48dp_0".equals(tag)) {
                    return new ProfileHeaderBinding5(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_48dp is invalid. Received: " + tag);
            case 385:
                if ("layout/layout_profile_50dp_0".equals(tag)) {
                    return new ProfileCardBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_50dp is invalid. Received: " + tag);
            case 386:
                if ("layout/layout_profile_50dp_moments_0".equals(tag)) {
                    return new ProfileStreakBinding6(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_50dp_moments is invalid. Received: " + tag);
            case 387:
                if ("layout/layout_profile_52dp_moments_0".equals(tag)) {
                    return new StreakBindingImpl2(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_52dp_moments is invalid. Received: " + tag);
            case 388:
                if ("layout/layout_profile_52dp_new_0".equals(tag)) {
                    return new StreakProfileBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_52dp_new is invalid. Received: " + tag);
            case 389:
                if ("layout/layout_profile_56dp_0".equals(tag)) {
                    return new ProfileCardBinding2(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_56dp is invalid. Received: " + tag);
            case 390:
                if ("layout/layout_profile_56dp_white_bg_0".equals(tag)) {
                    return new AmbassadorStreakBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_56dp_white_bg is invalid. Received: " + tag);
            case 391:
                if ("layout/layout_profile_81dp_0".equals(tag)) {
                    return new ProfileDetailBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_81dp is invalid. Received: " + tag);
            case 392:
                if ("layout/layout_profile_comment_32dp_0".equals(tag)) {
                    return new PostCommentBinding4(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_comment_32dp is invalid. Received: " + tag);
            case 393:
                if ("layout/layout_profile_emoji_topper_0".equals(tag)) {
                    return new EmojiItemBinding2(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_emoji_topper is invalid. Received: " + tag);
            case 394:
                if ("layout/layout_profile_followers_count_0".equals(tag)) {
                    return new FollowersCountBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_followers_count is invalid. Received: " + tag);
            case 395:
                if ("layout/layout_profile_following_count_0".equals(tag)) {
                    return new FollowingCountBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_following_count is invalid. Received: " + tag);
            case 396:
                if ("layout/layout_profile_hamburger_0".equals(tag)) {
                    return new UserProfileBinding6(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_hamburger is invalid. Received: " + tag);
            case 397:
                if ("layout/layout_profile_members_0".equals(tag)) {
                    return new ProfileSummaryBinding2(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_members is invalid. Received: " + tag);
            case 398:
                if ("layout/layout_profile_supporters_0".equals(tag)) {
                    return new SupportersCountBinding(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_supporters is invalid. Received: " + tag);
            case 399:
                if ("layout/layout_profile_weekly_summary_card_0".equals(tag)) {
                    return new WeeklySummaryCardBinding2(component, root);
                }
                throw new IllegalArgumentException("The tag for layout_profile_weekly_summary_card is invalid. Received: " + tag);
            case 400:
                if ("layout/layout_reminded_by_0".equals(tag)) {
                    return new RemindedByBindingImpl(component, root);
                }
                // This is the last handled id. After it the switch ends, and any id above 400
                // falls through to the null return.
                throw new IllegalArgumentException("The tag for layout_reminded_by is invalid. Received: " + tag);
        }
        // Any layout id outside 351..400 ends up here and returns null rather than throwing. A
        // null result means this switch does not handle the id, not that the tag was wrong.
        return null;
    }

  /*
   * Maps layout ids to binding instances for one contiguous block of ids, 401 through 450. Each id
   * is paired with exactly one expected view tag and one binding class, and that pairing exists only
   * in the switch below. A new layout needs its id, tag string and class added together, or the
   * lookup will either miss it or reject the view.
   */

  /**
   * Builds the binding for the view whose layout id is id. The tag argument must equal the exact
   * string listed for that id, including the "layout/" prefix and the "_0" suffix. There are three
   * outcomes: a new binding when id and tag agree, an IllegalArgumentException when the id is
   * known but the tag differs, and null when the id is outside 401–450.
   */
  private final ViewDataBinding createLayoutBinding3(DataBindingComponent bindingComponent, View view, int id, Object tag) {
    // Every case block ends in either a return or a throw, so control never falls through into the
    // next case and never reaches the final return for a known id. The braces around each case
    // keep its scope separate from the others.
    switch(id) {
        // Each case has the same shape: compare the tag, construct the binding, otherwise throw.
        // For example, id 401 accepts only "layout/layout_sample_profile_24dp_with_white_strock_0"
        // and yields ProfileSharedBinding2. Passing "layout/layout_share_card_profile_0" with id
        // 401 throws, even though that tag is accepted under id 402.
        case 401:  {
          // The literal is on the left so a null tag compares as false instead of throwing
          // NullPointerException. A view with no tag therefore ends in the
          // IllegalArgumentException below, whose message then reads "Received: null".
          if ("layout/layout_sample_profile_24dp_with_white_strock_0".equals(tag)) {
            return new ProfileSharedBinding2(bindingComponent, view);
          }
          // Throwing here, rather than returning null, separates a view tagged for a different
          // layout from an id this method does not handle at all. The message names the layout
          // without its "layout/" prefix and "_0" suffix and appends the tag actually received, so
          // the mismatch can be read straight from the log.
          throw new IllegalArgumentException("The tag for layout_sample_profile_24dp_with_white_strock is invalid. Received: " + tag);
        }
        case 402:  {
          if ("layout/layout_share_card_profile_0".equals(tag)) {
            return new ProfileHeaderBinding8(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_card_profile is invalid. Received: " + tag);
        }
        case 403:  {
          if ("layout/layout_streak_batch_extra_small_0".equals(tag)) {
            return new ProfileStreakBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_streak_batch_extra_small is invalid. Received: " + tag);
        }
        case 404:  {
          if ("layout/layout_streak_batch_profile_0".equals(tag)) {
            return new ProfileStreakBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_streak_batch_profile is invalid. Received: " + tag);
        }
        case 405:  {
          if ("layout/layout_streak_batch_profile_new_0".equals(tag)) {
            return new ProfileStreakBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_streak_batch_profile_new is invalid. Received: " + tag);
        }
        case 406:  {
          if ("layout/layout_streak_batch_small_0".equals(tag)) {
            return new ProfileStreakBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_streak_batch_small is invalid. Received: " + tag);
        }
        case 407:  {
          if ("layout/layout_streak_batch_small_new_0".equals(tag)) {
            return new StreakBatchProfileNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_streak_batch_small_new is invalid. Received: " + tag);
        }
        case 408:  {
          if ("layout/layout_top_post_0".equals(tag)) {
            return new JournalPostBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_top_post is invalid. Received: " + tag);
        }
        case 409:  {
          if ("layout/layout_weekly_summary_card_0".equals(tag)) {
            return new WeeklySummaryBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_weekly_summary_card is invalid. Received: " + tag);
        }
        case 410:  {
          if ("layout/layout_weekly_title_card_0".equals(tag)) {
            return new WeeklyTitleBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_weekly_title_card is invalid. Received: " + tag);
        }
        case 411:  {
          if ("layout/learn_more_details_layout_0".equals(tag)) {
            return new ItemDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for learn_more_details_layout is invalid. Received: " + tag);
        }
        case 412:  {
          if ("layout/learn_more_items_adapter_0".equals(tag)) {
            return new ArrowRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for learn_more_items_adapter is invalid. Received: " + tag);
        }
        case 413:  {
          if ("layout/letter_container_layout_0".equals(tag)) {
            return new DaysPagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for letter_container_layout is invalid. Received: " + tag);
        }
        case 414:  {
          if ("layout/letter_share_bottom_fragment_0".equals(tag)) {
            return new CommonDialogBinding18(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for letter_share_bottom_fragment is invalid. Received: " + tag);
        }
        case 415:  {
          if ("layout/library_hor_rv_0".equals(tag)) {
            return new RecyclerBinding5(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for library_hor_rv is invalid. Received: " + tag);
        }
        case 416:  {
          if ("layout/listening_bottom_sheet_0".equals(tag)) {
            return new RelationshipCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for listening_bottom_sheet is invalid. Received: " + tag);
        }
        case 417:  {
          if ("layout/loading_tab_0".equals(tag)) {
            return new WeekStatusBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for loading_tab is invalid. Received: " + tag);
        }
        case 418:  {
          if ("layout/lock_daily_feed_card_view_0".equals(tag)) {
            return new LockDayEmptyStateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lock_daily_feed_card_view is invalid. Received: " + tag);
        }
        case 419:  {
          if ("layout/login_fragment_0".equals(tag)) {
            return new PhoneLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
        case 420:  {
          if ("layout/me_tab_layout_0".equals(tag)) {
            return new ProfileFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for me_tab_layout is invalid. Received: " + tag);
        }
        case 421:  {
          if ("layout/meet_new_friend_feed_card_layout_0".equals(tag)) {
            return new MeetNewFriendCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for meet_new_friend_feed_card_layout is invalid. Received: " + tag);
        }
        case 422:  {
          if ("layout/member_info_layout_0".equals(tag)) {
            return new MemberInfoBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for member_info_layout is invalid. Received: " + tag);
        }
        case 423:  {
          if ("layout/moments_card_view_0".equals(tag)) {
            return new PlainTextCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for moments_card_view is invalid. Received: " + tag);
        }
        case 424:  {
          if ("layout/moments_general_view_0".equals(tag)) {
            return new MomentsJournalBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for moments_general_view is invalid. Received: " + tag);
        }
        case 425:  {
          if ("layout/moments_list_bottom_dialog_0".equals(tag)) {
            return new MomentsListBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for moments_list_bottom_dialog is invalid. Received: " + tag);
        }
        case 426:  {
          if ("layout/moments_welcome_card_view_0".equals(tag)) {
            return new CoachMarkBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for moments_welcome_card_view is invalid. Received: " + tag);
        }
        case 427:  {
          if ("layout/monday_filled_journal_0".equals(tag)) {
            return new PersonalStoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for monday_filled_journal is invalid. Received: " + tag);
        }
        case 428:  {
          if ("layout/my_club_feed_fragment_0".equals(tag)) {
            return new ClubFeedFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for my_club_feed_fragment is invalid. Received: " + tag);
        }
        case 429:  {
          if ("layout/new_club_discovery_fragment_0".equals(tag)) {
            return new ClubsListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_club_discovery_fragment is invalid. Received: " + tag);
        }
        case 430:  {
          if ("layout/new_convo_category_detail_fragment_0".equals(tag)) {
            return new UserListBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_convo_category_detail_fragment is invalid. Received: " + tag);
        }
        case 431:  {
          if ("layout/new_convo_category_detail_header_adapter_0".equals(tag)) {
            return new PacksHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_convo_category_detail_header_adapter is invalid. Received: " + tag);
        }
        case 432:  {
          if ("layout/new_convo_category_detail_rv_0".equals(tag)) {
            return new RecyclerViewBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_convo_category_detail_rv is invalid. Received: " + tag);
        }
        case 433:  {
          if ("layout/new_convo_category_item_header_adapter_0".equals(tag)) {
            return new NewConvoCategoryDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_convo_category_item_header_adapter is invalid. Received: " + tag);
        }
        case 434:  {
          if ("layout/new_convo_collections_detail_fragment_0".equals(tag)) {
            return new UserListBinding6(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_convo_collections_detail_fragment is invalid. Received: " + tag);
        }
        case 435:  {
          if ("layout/new_convo_medium_pack_list_item_0".equals(tag)) {
            return new ConvoItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_convo_medium_pack_list_item is invalid. Received: " + tag);
        }
        case 436:  {
          if ("layout/new_convo_one_span_list_item_0".equals(tag)) {
            return new ConvoBannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_convo_one_span_list_item is invalid. Received: " + tag);
        }
        case 437:  {
          if ("layout/new_convo_packs_header_adapter_0".equals(tag)) {
            return new NewConvoFeedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_convo_packs_header_adapter is invalid. Received: " + tag);
        }
        case 438:  {
          if ("layout/new_convo_small_pack_list_item_0".equals(tag)) {
            return new ConvoItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_convo_small_pack_list_item is invalid. Received: " + tag);
        }
        case 439:  {
          if ("layout/new_convo_two_span_list_item_0".equals(tag)) {
            return new NewConvoItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_convo_two_span_list_item is invalid. Received: " + tag);
        }
        case 440:  {
          if ("layout/no_result_found_view_0".equals(tag)) {
            return new SearchEmptyStateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for no_result_found_view is invalid. Received: " + tag);
        }
        case 441:  {
          if ("layout/ob_checklist_item_view_0".equals(tag)) {
            return new ObCheckListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ob_checklist_item_view is invalid. Received: " + tag);
        }
        case 442:  {
          if ("layout/ob_interest_suggestion_0".equals(tag)) {
            return new OnboardingInterestsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ob_interest_suggestion is invalid. Received: " + tag);
        }
        case 443:  {
          if ("layout/ob_progress_view_0".equals(tag)) {
            return new ChecklistProgressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ob_progress_view is invalid. Received: " + tag);
        }
        case 444:  {
          if ("layout/offline_question_journal_0".equals(tag)) {
            return new CreatePathBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for offline_question_journal is invalid. Received: " + tag);
        }
        case 445:  {
          if ("layout/on_boarding_sample_spark_row_0".equals(tag)) {
            return new SampleResponseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for on_boarding_sample_spark_row is invalid. Received: " + tag);
        }
        case 446:  {
          if ("layout/other_recommendations_item_0".equals(tag)) {
            return new RecommendationCardBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for other_recommendations_item is invalid. Received: " + tag);
        }
        case 447:  {
          if ("layout/other_user_interest_bottom_sheet_0".equals(tag)) {
            return new FollowPromptBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for other_user_interest_bottom_sheet is invalid. Received: " + tag);
        }
        case 448:  {
          if ("layout/other_user_mutual_interest_bottom_sheet_0".equals(tag)) {
            return new LoveMatchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for other_user_mutual_interest_bottom_sheet is invalid. Received: " + tag);
        }
        case 449:  {
          if ("layout/pack_active_convo_layout_0".equals(tag)) {
            return new ActiveConvoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pack_active_convo_layout is invalid. Received: " + tag);
        }
        // Highest id handled here; any id above 450, like any id below 401, skips every case and
        // reaches the null return.
        case 450:  {
          if ("layout/packs_item_row_layout_0".equals(tag)) {
            return new SubSectionCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for packs_item_row_layout is invalid. Received: " + tag);
        }
    }
    // Reached only for ids outside the cases above. An unknown id is reported as null rather than
    // as an exception, so a caller must check for null before using the result.
    return null;
  }

  /*
   * Data binding mapper that turns a layout id plus the inflated root view into its generated
   * ViewDataBinding. It relies on the root view's tag to confirm that the view really came from the
   * expected layout before constructing the binding.
   */
  // Creates the binding for layout ids 451..500 after checking the root view's tag.
  private final ViewDataBinding createLayoutBinding4(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    // Each case pairs one layout id with one tag string and one binding class. The three have to
    // change together. If an id is renumbered but its tag string is left alone, or the reverse,
    // every view built for that layout lands in the wrong case and throws. Ids are contiguous from
    // 451 to 500, one case each, with no shared branches.
    switch (layoutId) {
      case 451: {
        // The check is called on the literal, not on tag, so a null tag simply fails the match and
        // reaches the throw below instead of raising a NullPointerException. The match is exact
        // and case-sensitive, and only the "_0" form of each name is accepted. A root tag with any
        // other suffix for the same layout throws too.
        if ("layout/packs_item_single_row_layout_0".equals(tag)) {
          return new SubSectionBinding2(bindingComponent, view);
        }
        // The message carries the received tag, so a mismatch shows which tag the view actually
        // had. With a null tag the text ends in "null". Every case follows the same shape: one
        // accepted tag, one binding class, otherwise this exception.
        throw new IllegalArgumentException("The tag for packs_item_single_row_layout is invalid. Received: " + tag);
      }
      case 452: {
        if ("layout/packs_library_banner_layout_0".equals(tag)) {
          return new LibraryBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for packs_library_banner_layout is invalid. Received: " + tag);
      }
      case 453: {
        if ("layout/packs_library_header_item_0".equals(tag)) {
          return new SubSectionBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for packs_library_header_item is invalid. Received: " + tag);
      }
      case 454: {
        if ("layout/past_conversation_shimmer_0".equals(tag)) {
          return new ConversationHeaderBinding9(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for past_conversation_shimmer is invalid. Received: " + tag);
      }
      case 455: {
        if ("layout/pending_invite_item_0".equals(tag)) {
          return new InvitedUserBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pending_invite_item is invalid. Received: " + tag);
      }
      case 456: {
        if ("layout/pending_invite_list_fragment_0".equals(tag)) {
          return new UserListBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pending_invite_list_fragment is invalid. Received: " + tag);
      }
      case 457: {
        if ("layout/plain_layout_0".equals(tag)) {
          return new PlainTextBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for plain_layout is invalid. Received: " + tag);
      }
      case 458: {
        if ("layout/plain_new_layout_0".equals(tag)) {
          return new ConvoTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for plain_new_layout is invalid. Received: " + tag);
      }
      case 459: {
        if ("layout/preview_container_layout_0".equals(tag)) {
          return new DaysTabsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for preview_container_layout is invalid. Received: " + tag);
      }
      case 460: {
        if ("layout/previous_path_date_item_0".equals(tag)) {
          return new WeeklyThemeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for previous_path_date_item is invalid. Received: " + tag);
      }
      case 461: {
        if ("layout/previous_path_header_0".equals(tag)) {
          return new TitleTextBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for previous_path_header is invalid. Received: " + tag);
      }
      case 462: {
        if ("layout/profile_banner_detail_0".equals(tag)) {
          return new ProfileEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_banner_detail is invalid. Received: " + tag);
      }
      case 463: {
        if ("layout/profile_info_tag_ambassador_0".equals(tag)) {
          return new CtaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_info_tag_ambassador is invalid. Received: " + tag);
      }
      case 464: {
        if ("layout/profile_info_tag_location_0".equals(tag)) {
          return new LocationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_info_tag_location is invalid. Received: " + tag);
      }
      case 465: {
        if ("layout/profile_invite_card_view_0".equals(tag)) {
          return new InviteCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_invite_card_view is invalid. Received: " + tag);
      }
      case 466: {
        if ("layout/profile_summary_progress_card_view_0".equals(tag)) {
          return new SummaryProgressCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_summary_progress_card_view is invalid. Received: " + tag);
      }
      case 467: {
        if ("layout/profile_user_guide_container_0".equals(tag)) {
          return new UserGuideBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_user_guide_container is invalid. Received: " + tag);
      }
      case 468: {
        if ("layout/promo_card_view_0".equals(tag)) {
          return new PromoCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for promo_card_view is invalid. Received: " + tag);
      }
      case 469: {
        if ("layout/publicly_share_item_view_0".equals(tag)) {
          return new MomentCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for publicly_share_item_view is invalid. Received: " + tag);
      }
      case 470: {
        if ("layout/question_shareable_layout_0".equals(tag)) {
          return new FilledContentBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for question_shareable_layout is invalid. Received: " + tag);
      }
      case 471: {
        if ("layout/reaction_view_new_0".equals(tag)) {
          return new PostCommentBinding9(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reaction_view_new is invalid. Received: " + tag);
      }
      case 472: {
        if ("layout/received_compliment_view_0".equals(tag)) {
          return new ComplimentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for received_compliment_view is invalid. Received: " + tag);
      }
      case 473: {
        if ("layout/recomm_locked_state_layout_0".equals(tag)) {
          return new RecommendationsLockedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recomm_locked_state_layout is invalid. Received: " + tag);
      }
      case 474: {
        if ("layout/recommendation_match_card_small_0".equals(tag)) {
          return new LoveMatchBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recommendation_match_card_small is invalid. Received: " + tag);
      }
      case 475: {
        if ("layout/recommendation_posts_header_0".equals(tag)) {
          return new RecommendationTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recommendation_posts_header is invalid. Received: " + tag);
      }
      case 476: {
        if ("layout/remind_followers_layout_0".equals(tag)) {
          return new PlainTextBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for remind_followers_layout is invalid. Received: " + tag);
      }
      case 477: {
        if ("layout/remind_to_fill_prompt_0".equals(tag)) {
          return new RemindToFillPromptBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for remind_to_fill_prompt is invalid. Received: " + tag);
      }
      case 478: {
        if ("layout/remind_user_list_fragment_0".equals(tag)) {
          return new UserListBinding8(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for remind_user_list_fragment is invalid. Received: " + tag);
      }
      case 479: {
        if ("layout/remind_vertical_list_layout_0".equals(tag)) {
          return new FriendListCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for remind_vertical_list_layout is invalid. Received: " + tag);
      }
      case 480: {
        if ("layout/reminder_alarm_card_view_0".equals(tag)) {
          return new InviteReminderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reminder_alarm_card_view is invalid. Received: " + tag);
      }
      case 481: {
        if ("layout/reminder_bottem_sheet_fragment_0".equals(tag)) {
          return new DialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reminder_bottem_sheet_fragment is invalid. Received: " + tag);
      }
      case 482: {
        if ("layout/reply_view_0".equals(tag)) {
          return new CommentItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reply_view is invalid. Received: " + tag);
      }
      case 483: {
        if ("layout/resource_detail_fragment_0".equals(tag)) {
          return new StartButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for resource_detail_fragment is invalid. Received: " + tag);
      }
      case 484: {
        if ("layout/review_header_0".equals(tag)) {
          return new ConversationHeaderBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for review_header is invalid. Received: " + tag);
      }
      case 485: {
        if ("layout/review_item_0".equals(tag)) {
          return new PackReviewBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for review_item is invalid. Received: " + tag);
      }
      case 486: {
        if ("layout/row_item_delete_questions_0".equals(tag)) {
          return new DeleteOptionBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_item_delete_questions is invalid. Received: " + tag);
      }
      case 487: {
        if ("layout/row_user_selectable_0".equals(tag)) {
          return new ContactBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_user_selectable is invalid. Received: " + tag);
      }
      case 488: {
        if ("layout/rv_conversation_item_list_0".equals(tag)) {
          return new HeaderListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rv_conversation_item_list is invalid. Received: " + tag);
      }
      case 489: {
        if ("layout/sample_blank_general_view_0".equals(tag)) {
          return new CreateWithAnsweredByBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sample_blank_general_view is invalid. Received: " + tag);
      }
      case 490: {
        if ("layout/sample_journal_filled_view_0".equals(tag)) {
          return new FeedItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sample_journal_filled_view is invalid. Received: " + tag);
      }
      case 491: {
        if ("layout/sample_path_fragment_0".equals(tag)) {
          return new SamplePathBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sample_path_fragment is invalid. Received: " + tag);
      }
      case 492: {
        if ("layout/sample_reaction_row_0".equals(tag)) {
          return new CommentItemBinding11(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sample_reaction_row is invalid. Received: " + tag);
      }
      case 493: {
        if ("layout/sample_spark_row_0".equals(tag)) {
          return new SampleResponseItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sample_spark_row is invalid. Received: " + tag);
      }
      case 494: {
        if ("layout/samples_header_0".equals(tag)) {
          return new SubtitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for samples_header is invalid. Received: " + tag);
      }
      case 495: {
        if ("layout/search_friend_view_row_new_0".equals(tag)) {
          return new FriendHeaderBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_friend_view_row_new is invalid. Received: " + tag);
      }
      case 496: {
        if ("layout/search_friends_view_new_0".equals(tag)) {
          return new FriendsSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_friends_view_new is invalid. Received: " + tag);
      }
      case 497: {
        if ("layout/search_header_view_0".equals(tag)) {
          return new FriendshipHeaderBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_header_view is invalid. Received: " + tag);
      }
      case 498: {
        if ("layout/see_all_conversation_item_0".equals(tag)) {
          return new SeeAllBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for see_all_conversation_item is invalid. Received: " + tag);
      }
      case 499: {
        if ("layout/select_user_fragment_0".equals(tag)) {
          return new ConversationSelectContactHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for select_user_fragment is invalid. Received: " + tag);
      }
      case 500: {
        if ("layout/self_interest_detail_bottom_sheet_0".equals(tag)) {
          return new InterestSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for self_interest_detail_bottom_sheet is invalid. Received: " + tag);
      }
    }
    // Any id outside 451..500 falls through the switch and gets null here rather than an
    // exception. A null result therefore means "not handled by this method", while a handled id
    // with a wrong tag never returns null.
    return null;
  }

  /*
   * Holds a lookup from an R.layout resource id to a dense 1-based index. SparseIntArray.get(key)
   * returns 0 for a key that was never put. Because numbering starts at 1, a result of 0 always
   * means the layout is not in this table.
   */


  // Maps layout resource ids to their binding indices (entries 1 to 500).
  private static void initLayoutIds() {
    // This local name points at the same static table, not a copy, so each put below changes the
    // shared field.
    SparseIntArray layoutIds = DataBinderMapperImpl.layoutIds;
    // The numbers run 1 to 500 without gaps, in alphabetical order of the layout name. For
    // example, accepted_invite_item is 1 and self_interest_detail_bottom_sheet is 500. Adding a
    // layout at its alphabetical place shifts every later number up by one. A name sorting between
    // answer_layout (15) and answer_list_layout (16) would take 16 and push answer_list_layout to
    // 17.
    layoutIds.put(R.layout.accepted_invite_item, 1);
    layoutIds.put(R.layout.accepted_invite_list_fragment, 2);
    layoutIds.put(R.layout.account_delete_final_confirmation, 3);
    layoutIds.put(R.layout.account_delete_q_bottom_sheet, 4);
    layoutIds.put(R.layout.action_filled_image_bottom_sheet, 5);
    layoutIds.put(R.layout.active_conversation_container, 6);
    layoutIds.put(R.layout.active_conversation_header, 7);
    layoutIds.put(R.layout.active_conversation_item, 8);
    layoutIds.put(R.layout.activity_container_toolbar, 9);
    layoutIds.put(R.layout.activity_home_new, 10);
    layoutIds.put(R.layout.activity_photo_detail, 11);
    layoutIds.put(R.layout.ambassador_card_view, 12);
    layoutIds.put(R.layout.ambassador_dialog_bottom_sheet, 13);
    layoutIds.put(R.layout.ambassador_only_club, 14);
    layoutIds.put(R.layout.answer_layout, 15);
    layoutIds.put(R.layout.answer_list_layout, 16);
    layoutIds.put(R.layout.answer_reaction, 17);
    layoutIds.put(R.layout.answer_today_promo_card_layout, 18);
    layoutIds.put(R.layout.app_coming_soon_view, 19);
    layoutIds.put(R.layout.app_drawer_bottom_sheet_fragment, 20);
    layoutIds.put(R.layout.ask_question_bottom_sheet, 21);
    layoutIds.put(R.layout.ask_your_question_sheet, 22);
    layoutIds.put(R.layout.blank_gerernal_view_future_day, 23);
    layoutIds.put(R.layout.blank_gerernal_view_lw_three, 24);
    // The _old variant is a separate layout resource with its own id and its own number (25).
    // Nothing here links it to blank_gerernal_view_lw_three (24).
    layoutIds.put(R.layout.blank_gerernal_view_lw_three_old, 25);
    layoutIds.put(R.layout.bottom_card_view, 26);
    layoutIds.put(R.layout.bottom_emoji_detail_layout, 27);
    layoutIds.put(R.layout.bottom_list_dialog, 28);
    layoutIds.put(R.layout.bottom_sheet_positive_negative, 29);
    layoutIds.put(R.layout.bottom_sheet_streak_reminder, 30);
    layoutIds.put(R.layout.bottom_sheet_three_o_welcome, 31);
    layoutIds.put(R.layout.bucket_check_in_card_view, 32);
    layoutIds.put(R.layout.bucket_feed_fragment, 33);
    layoutIds.put(R.layout.bucket_monday_filled_journal, 34);
    layoutIds.put(R.layout.bucket_unfilled_card_view, 35);
    layoutIds.put(R.layout.campaign_banner_layout, 36);
    layoutIds.put(R.layout.campaign_details_layout, 37);
    layoutIds.put(R.layout.card_title_adapter, 38);
    layoutIds.put(R.layout.categories_list_item, 39);
    layoutIds.put(R.layout.category_clubs_list_bttom_sheet_dialog, 40);
    layoutIds.put(R.layout.club_carousel_item, 41);
    layoutIds.put(R.layout.club_categories_item, 42);
    layoutIds.put(R.layout.club_category_carousel_item, 43);
    layoutIds.put(R.layout.club_category_header, 44);
    layoutIds.put(R.layout.club_circular_header_item, 45);
    layoutIds.put(R.layout.club_day_feed_header_layout, 46);
    layoutIds.put(R.layout.club_detail_empty_posts_card_view, 47);
    layoutIds.put(R.layout.club_discovery_item, 48);
    layoutIds.put(R.layout.club_featured_item, 49);
    layoutIds.put(R.layout.club_featured_new_item, 50);
    layoutIds.put(R.layout.club_footer_layout, 51);
    layoutIds.put(R.layout.club_footer_revamp_layout, 52);
    layoutIds.put(R.layout.club_header_item, 53);
    layoutIds.put(R.layout.club_header_layout, 54);
    layoutIds.put(R.layout.club_header_user_profile_item, 55);
    layoutIds.put(R.layout.club_info_layout, 56);
    layoutIds.put(R.layout.club_jounal_share_bottom_sheet, 57);
    layoutIds.put(R.layout.club_member_list_item, 58);
    layoutIds.put(R.layout.club_moments_general_view, 59);
    layoutIds.put(R.layout.club_moments_list_bottom_dialog, 60);
    layoutIds.put(R.layout.club_ob_fill_in_bottom_sheet, 61);
    layoutIds.put(R.layout.club_suggestion, 62);
    layoutIds.put(R.layout.club_trending_item, 63);
    layoutIds.put(R.layout.club_week_day, 64);
    layoutIds.put(R.layout.club_weekly_container_layout, 65);
    layoutIds.put(R.layout.club_welcome_for_joined_view, 66);
    layoutIds.put(R.layout.club_welcome_for_not_joined_view, 67);
    // '_' sorts before letters, so every club_ entry (41 to 67) comes before
    // clubs_container_fragment (68).
    layoutIds.put(R.layout.clubs_container_fragment, 68);
    layoutIds.put(R.layout.collapsed_journal_view, 69);
    layoutIds.put(R.layout.collapsed_ques_word, 70);
    layoutIds.put(R.layout.collection_list_item, 71);
    layoutIds.put(R.layout.comment_info_bottom_sheet, 72);
    layoutIds.put(R.layout.comment_ubuntu_detail_screen_layout, 73);
    layoutIds.put(R.layout.comment_ubuntu_layout, 74);
    layoutIds.put(R.layout.common_create_bottom_header, 75);
    layoutIds.put(R.layout.common_create_header, 76);
    layoutIds.put(R.layout.con_admin, 77);
    layoutIds.put(R.layout.con_user, 78);
    layoutIds.put(R.layout.con_user_list_view, 79);
    // conclusion_view (80) follows all con_ entries (77 to 79) because '_' sorts before 'c'.
    // con_admin (77) follows common_create_header (76) because 'n' sorts after 'm'.
    layoutIds.put(R.layout.conclusion_view, 80);
    layoutIds.put(R.layout.conversation_contact_selection_header, 81);
    layoutIds.put(R.layout.conversation_container_layout, 82);
    layoutIds.put(R.layout.conversation_feed_view, 83);
    layoutIds.put(R.layout.conversation_feedback_fragment, 84);
    layoutIds.put(R.layout.conversation_feedback_view, 85);
    layoutIds.put(R.layout.conversation_footer_view, 86);
    layoutIds.put(R.layout.conversation_group_info, 87);
    layoutIds.put(R.layout.conversation_header, 88);
    layoutIds.put(R.layout.conversation_item, 89);
    layoutIds.put(R.layout.conversation_join_bottom_fragment, 90);
    layoutIds.put(R.layout.conversation_preview_vertical_list_layout, 91);
    layoutIds.put(R.layout.conversation_review_vertical_list_layout, 92);
    layoutIds.put(R.layout.conversation_tab, 93);
    layoutIds.put(R.layout.conversation_title, 94);
    layoutIds.put(R.layout.conversation_type_detail_new, 95);
    layoutIds.put(R.layout.convo_preview_item, 96);
    layoutIds.put(R.layout.convo_tab_view_pager_layout, 97);
    layoutIds.put(R.layout.create_group_item, 98);
    layoutIds.put(R.layout.create_with_complete, 99);
    layoutIds.put(R.layout.deep_link_card_view, 100);
    layoutIds.put(R.layout.delete_item_list, 101);
    layoutIds.put(R.layout.dialog_add_location_bottom_sheet, 102);
    layoutIds.put(R.layout.dialog_add_location_success_bottomsheet, 103);
    layoutIds.put(R.layout.dialog_ambassador_deactivation, 104);
    layoutIds.put(R.layout.dialog_ambassador_greeting, 105);
    layoutIds.put(R.layout.dialog_ambassador_invitation, 106);
    layoutIds.put(R.layout.dialog_bottom_js_intervention, 107);
    layoutIds.put(R.layout.dialog_bottom_streak, 108);
    layoutIds.put(R.layout.dialog_checklist_achievement, 109);
    layoutIds.put(R.layout.dialog_club_invitation, 110);
    layoutIds.put(R.layout.dialog_club_join, 111);
    layoutIds.put(R.layout.dialog_club_view, 112);
    layoutIds.put(R.layout.dialog_common_bottom_sheet, 113);
    layoutIds.put(R.layout.dialog_confirm_dob, 114);
    layoutIds.put(R.layout.dialog_custom_common_bottom_sheet, 115);
    layoutIds.put(R.layout.dialog_dm_declined, 116);
    layoutIds.put(R.layout.dialog_dm_disable, 117);
    layoutIds.put(R.layout.dialog_dm_enable, 118);
    layoutIds.put(R.layout.dialog_dm_restricted, 119);
    layoutIds.put(R.layout.dialog_emoji_supporters_bottom, 120);
    layoutIds.put(R.layout.dialog_friendship_preferences, 121);
    layoutIds.put(R.layout.dialog_gdpr_bottom, 122);
    layoutIds.put(R.layout.dialog_leave_club, 123);
    layoutIds.put(R.layout.dialog_location_bottom_sheet, 124);
    layoutIds.put(R.layout.dialog_low_rating, 125);
    layoutIds.put(R.layout.dialog_meet_friends_education, 126);
    layoutIds.put(R.layout.dialog_notification_permission, 127);
    layoutIds.put(R.layout.dialog_other_user_clubs, 128);
    layoutIds.put(R.layout.dialog_playstore_redirection, 129);
    layoutIds.put(R.layout.dialog_question_public_share, 130);
    layoutIds.put(R.layout.dialog_rating_bottom, 131);
    layoutIds.put(R.layout.dialog_report_bottom_sheet, 132);
    layoutIds.put(R.layout.dialog_report_reason_bottom_sheet, 133);
    layoutIds.put(R.layout.dialog_report_submitted_bottom_sheet, 134);
    layoutIds.put(R.layout.dialog_sample_answers, 135);
    layoutIds.put(R.layout.dialog_undo_emoji, 136);
    layoutIds.put(R.layout.dialog_user_report_success, 137);
    layoutIds.put(R.layout.dialog_writer_bottom, 138);
    layoutIds.put(R.layout.discover_people_item, 139);
    layoutIds.put(R.layout.discover_people_item_recommendation, 140);
    layoutIds.put(R.layout.discover_people_list_fragment, 141);
    layoutIds.put(R.layout.discover_people_list_item, 142);
    // A name that is a prefix of another sorts first. discovery (143) precedes
    // discovery_featured_header (144), and item_daily_theme_header (291) precedes
    // item_daily_theme_header_old (292).
    layoutIds.put(R.layout.discovery, 143);
    layoutIds.put(R.layout.discovery_featured_header, 144);
    layoutIds.put(R.layout.emoji_detail_row, 145);
    layoutIds.put(R.layout.emoji_given_layout, 146);
    layoutIds.put(R.layout.empty_contact_view, 147);
    layoutIds.put(R.layout.empty_feed_card_layout, 148);
    layoutIds.put(R.layout.empty_state_layout, 149);
    layoutIds.put(R.layout.explore_feed_fragment, 150);
    layoutIds.put(R.layout.explore_first_time_bottom_sheet, 151);
    layoutIds.put(R.layout.extra_profile_item, 152);
    layoutIds.put(R.layout.featured_item, 153);
    layoutIds.put(R.layout.feed_detail_bs, 154);
    layoutIds.put(R.layout.filled_answer_view_three_questions, 155);
    layoutIds.put(R.layout.filled_partial_journal, 156);
    layoutIds.put(R.layout.filled_partial_journal_bucket, 157);
    layoutIds.put(R.layout.filled_partial_sample_journal, 158);
    layoutIds.put(R.layout.flying_emoji_layout, 159);
    layoutIds.put(R.layout.follow_bottom_dialog, 160);
    layoutIds.put(R.layout.follow_request_item, 161);
    layoutIds.put(R.layout.follow_request_list_fragment, 162);
    // Names are sorted as spelled. fragent_listener_container (163) comes before every fragment_
    // entry because 'e' sorts before 'm' at the fifth letter.
    layoutIds.put(R.layout.fragent_listener_container, 163);
    layoutIds.put(R.layout.fragment_account, 164);
    layoutIds.put(R.layout.fragment_all_active_convo, 165);
    layoutIds.put(R.layout.fragment_ambassador_detais, 166);
    layoutIds.put(R.layout.fragment_ambassador_settings, 167);
    layoutIds.put(R.layout.fragment_child_onboarding, 168);
    layoutIds.put(R.layout.fragment_clip_board, 169);
    layoutIds.put(R.layout.fragment_club_details, 170);
    layoutIds.put(R.layout.fragment_comment_mentions, 171);
    layoutIds.put(R.layout.fragment_daily_recommendation, 172);
    layoutIds.put(R.layout.fragment_daily_recommendations_new, 173);
    layoutIds.put(R.layout.fragment_edit_image, 174);
    layoutIds.put(R.layout.fragment_educative_ob, 175);
    layoutIds.put(R.layout.fragment_enter_name, 176);
    layoutIds.put(R.layout.fragment_explore_container, 177);
    layoutIds.put(R.layout.fragment_explore_more_recommendations, 178);
    layoutIds.put(R.layout.fragment_find_people, 179);
    layoutIds.put(R.layout.fragment_follow_container, 180);
    layoutIds.put(R.layout.fragment_followers, 181);
    layoutIds.put(R.layout.fragment_followings, 182);
    layoutIds.put(R.layout.fragment_get_started, 183);
    layoutIds.put(R.layout.fragment_home_feed, 184);
    layoutIds.put(R.layout.fragment_home_post_detail, 185);
    layoutIds.put(R.layout.fragment_info, 186);
    layoutIds.put(R.layout.fragment_joined_club_details, 187);
    layoutIds.put(R.layout.fragment_js_intervention_full_popup, 188);
    layoutIds.put(R.layout.fragment_learn_more, 189);
    layoutIds.put(R.layout.fragment_listener_list, 190);
    layoutIds.put(R.layout.fragment_listening_list, 191);
    layoutIds.put(R.layout.fragment_meet_friends_checklist, 192);
    layoutIds.put(R.layout.fragment_new_updates, 193);
    layoutIds.put(R.layout.fragment_ob_add_bio, 194);
    layoutIds.put(R.layout.fragment_ob_add_dob_gender, 195);
    layoutIds.put(R.layout.fragment_ob_add_location, 196);
    layoutIds.put(R.layout.fragment_ob_add_photo, 197);
    layoutIds.put(R.layout.fragment_ob_checklist, 198);
    layoutIds.put(R.layout.fragment_other_user_details, 199);
    layoutIds.put(R.layout.fragment_packs_library, 200);
    layoutIds.put(R.layout.fragment_permission, 201);
    layoutIds.put(R.layout.fragment_previous_journey, 202);
    layoutIds.put(R.layout.fragment_privacy_settings, 203);
    layoutIds.put(R.layout.fragment_profile_club_posts, 204);
    layoutIds.put(R.layout.fragment_profile_daily_posts, 205);
    layoutIds.put(R.layout.fragment_profile_dp, 206);
    layoutIds.put(R.layout.fragment_question_shareable, 207);
    layoutIds.put(R.layout.fragment_recommendation_container, 208);
    layoutIds.put(R.layout.fragment_recommendation_intro, 209);
    layoutIds.put(R.layout.fragment_recommendation_questions, 210);
    layoutIds.put(R.layout.fragment_setting, 211);
    layoutIds.put(R.layout.fragment_shareable, 212);
    layoutIds.put(R.layout.fragment_show_contacts, 213);
    layoutIds.put(R.layout.fragment_super_ambassador_detais, 214);
    layoutIds.put(R.layout.fragment_top_supporters, 215);
    layoutIds.put(R.layout.fragment_try_first_prompt, 216);
    layoutIds.put(R.layout.fragment_unblock_friends, 217);
    layoutIds.put(R.layout.fragment_update_banners, 218);
    layoutIds.put(R.layout.fragment_update_bio, 219);
    layoutIds.put(R.layout.fragment_user, 220);
    layoutIds.put(R.layout.fragment_user_profile, 221);
    layoutIds.put(R.layout.friend_item_with_compliment, 222);
    layoutIds.put(R.layout.friend_list_bottom_adapter_invite_view, 223);
    layoutIds.put(R.layout.friend_list_bottom_adapter_view, 224);
    layoutIds.put(R.layout.friend_remind_item_copy_4, 225);
    layoutIds.put(R.layout.friend_remind_list_item, 226);
    layoutIds.put(R.layout.friend_req_item, 227);
    // friend_req_item, _copy_2 and _copy_4 are three separate keys (227 to 229). Removing one
    // renumbers the entries after it.
    layoutIds.put(R.layout.friend_req_item_copy_2, 228);
    layoutIds.put(R.layout.friend_req_item_copy_4, 229);
    layoutIds.put(R.layout.friend_request_with_rv, 230);
    layoutIds.put(R.layout.future_card_layout, 231);
    layoutIds.put(R.layout.gender_bottomsheet, 232);
    layoutIds.put(R.layout.general_select_contact_layout, 233);
    layoutIds.put(R.layout.get_new_activity, 234);
    layoutIds.put(R.layout.gift_convo_view, 235);
    layoutIds.put(R.layout.group_admin, 236);
    layoutIds.put(R.layout.group_avatar_image_list_view, 237);
    layoutIds.put(R.layout.group_bottom_sheet, 238);
    layoutIds.put(R.layout.group_coachmark_layout, 239);
    layoutIds.put(R.layout.group_compliment_bottom_sheet, 240);
    layoutIds.put(R.layout.group_compliment_list_item, 241);
    layoutIds.put(R.layout.group_contact_selection_header, 242);
    layoutIds.put(R.layout.group_convo_bottom_sheet, 243);
    layoutIds.put(R.layout.group_convo_list_item, 244);
    layoutIds.put(R.layout.group_create_enter_name_view, 245);
    layoutIds.put(R.layout.group_detail_bs, 246);
    layoutIds.put(R.layout.group_detail_comment_user_profile_view, 247);
    layoutIds.put(R.layout.group_detail_question_answer_view, 248);
    layoutIds.put(R.layout.group_detail_reaction_view, 249);
    layoutIds.put(R.layout.group_detail_reply_view, 250);
    layoutIds.put(R.layout.group_feed, 251);
    layoutIds.put(R.layout.group_feed_name_time, 252);
    layoutIds.put(R.layout.group_feed_profile, 253);
    layoutIds.put(R.layout.group_info_message_layout, 254);
    layoutIds.put(R.layout.group_info_view, 255);
    layoutIds.put(R.layout.group_join_bottomsheet, 256);
    layoutIds.put(R.layout.group_link_share_bottomsheet, 257);
    layoutIds.put(R.layout.group_list_layout, 258);
    layoutIds.put(R.layout.group_prompt_bottom_sheet, 259);
    layoutIds.put(R.layout.group_prompt_list_view, 260);
    layoutIds.put(R.layout.group_qa_reaction_detail_view, 261);
    layoutIds.put(R.layout.group_qa_reaction_view, 262);
    layoutIds.put(R.layout.group_question_answer_view, 263);
    layoutIds.put(R.layout.group_reaction_view, 264);
    layoutIds.put(R.layout.group_reply_view, 265);
    layoutIds.put(R.layout.groups_container_fragment, 266);
    layoutIds.put(R.layout.guest_writer_and_moments_view, 267);
    layoutIds.put(R.layout.home_container_date_layout, 268);
    layoutIds.put(R.layout.home_previous_path_carousel, 269);
    layoutIds.put(R.layout.home_previous_path_date_item, 270);
    layoutIds.put(R.layout.include_empty_screen_profile, 271);
    layoutIds.put(R.layout.include_profile_invite_card_view, 272);
    layoutIds.put(R.layout.inperson_convo_container_layout, 273);
    layoutIds.put(R.layout.invalid_dob_dialog, 274);
    layoutIds.put(R.layout.invite_friends_fragment_new, 275);
    layoutIds.put(R.layout.invited_by_you_fragment, 276);
    layoutIds.put(R.layout.invited_by_you_header_view, 277);
    layoutIds.put(R.layout.invited_by_you_row_new, 278);
    layoutIds.put(R.layout.item_ambassador_perk, 279);
    layoutIds.put(R.layout.item_ambassador_tab, 280);
    layoutIds.put(R.layout.item_avatar_image_view, 281);
    layoutIds.put(R.layout.item_club_detail_view, 282);
    layoutIds.put(R.layout.item_community_header, 283);
    layoutIds.put(R.layout.item_compliment_group_feed_left_view, 284);
    layoutIds.put(R.layout.item_compliment_group_feed_right_view, 285);
    layoutIds.put(R.layout.item_conversation_group_feed_left_view, 286);
    layoutIds.put(R.layout.item_conversation_group_feed_right_view, 287);
    layoutIds.put(R.layout.item_convo_header_tab, 288);
    layoutIds.put(R.layout.item_copy_invite_link, 289);
    layoutIds.put(R.layout.item_custom_group_selectable, 290);
    layoutIds.put(R.layout.item_daily_theme_header, 291);
    layoutIds.put(R.layout.item_daily_theme_header_old, 292);
    layoutIds.put(R.layout.item_discover_people_layout, 293);
    layoutIds.put(R.layout.item_draft_letter, 294);
    layoutIds.put(R.layout.item_emoji_supporter_layout, 295);
    layoutIds.put(R.layout.item_empty_profile_daily_posts, 296);
    layoutIds.put(R.layout.item_explore_community_carousal, 297);
    layoutIds.put(R.layout.item_follow_people, 298);
    layoutIds.put(R.layout.item_follower_layout, 299);
    layoutIds.put(R.layout.item_followings_layout, 300);
    layoutIds.put(R.layout.item_gender_list_option, 301);
    layoutIds.put(R.layout.item_group, 302);
    layoutIds.put(R.layout.item_group_add_people, 303);
    layoutIds.put(R.layout.item_group_info_user, 304);
    layoutIds.put(R.layout.item_group_joined_member_view, 305);
    layoutIds.put(R.layout.item_invite_friend_contact, 306);
    layoutIds.put(R.layout.item_invite_friend_contact_sync, 307);
    layoutIds.put(R.layout.item_invite_via_link, 308);
    layoutIds.put(R.layout.item_joined_user, 309);
    layoutIds.put(R.layout.item_listen_tab, 310);
    layoutIds.put(R.layout.item_listener_layout, 311);
    layoutIds.put(R.layout.item_listening_layout, 312);
    layoutIds.put(R.layout.item_livecard_pager_layout, 313);
    layoutIds.put(R.layout.item_no_posts_text_layout, 314);
    layoutIds.put(R.layout.item_post_removed, 315);
    layoutIds.put(R.layout.item_private_account_locked_layout, 316);
    layoutIds.put(R.layout.item_prompt_group_feed_left_view, 317);
    layoutIds.put(R.layout.item_prompt_group_feed_right_view, 318);
    layoutIds.put(R.layout.item_question_group_feed_left_view, 319);
    layoutIds.put(R.layout.item_question_group_feed_right_view, 320);
    layoutIds.put(R.layout.item_report_option, 321);
    layoutIds.put(R.layout.item_search_contact_title, 322);
    layoutIds.put(R.layout.item_see_more_explore_carousal, 323);
    layoutIds.put(R.layout.item_sent_letter, 324);
    layoutIds.put(R.layout.item_sharing_prompt_group_feed_left_view, 325);
    layoutIds.put(R.layout.item_sharing_prompt_group_feed_right_view, 326);
    layoutIds.put(R.layout.item_streak_progress, 327);
    layoutIds.put(R.layout.item_suggested_user, 328);
    layoutIds.put(R.layout.item_update_banner, 329);
    layoutIds.put(R.layout.item_update_banner_placeholder, 330);
    layoutIds.put(R.layout.item_user_club_layout, 331);
    layoutIds.put(R.layout.item_user_with_prompt_shared_view, 332);
    layoutIds.put(R.layout.item_view_lw_profile_bg, 333);
    layoutIds.put(R.layout.joined_club_day_feed_fragment, 334);
    layoutIds.put(R.layout.joined_club_livecards_container_layout, 335);
    // jounal_share_bottom_sheet (336) sits before journal_filled_featured_expert_view (337)
    // because 'n' sorts before 'r'. Keep this spelling when placing neighbours.
    layoutIds.put(R.layout.jounal_share_bottom_sheet, 336);
    layoutIds.put(R.layout.journal_filled_featured_expert_view, 337);
    layoutIds.put(R.layout.journal_filled_partial_view, 338);
    layoutIds.put(R.layout.journal_filled_view, 339);
    layoutIds.put(R.layout.journal_filled_view_shareable, 340);
    layoutIds.put(R.layout.journal_share_card_chatbox, 341);
    layoutIds.put(R.layout.journal_share_card_default, 342);
    layoutIds.put(R.layout.journal_share_card_fullscreen, 343);
    layoutIds.put(R.layout.journal_share_card_quote, 344);
    layoutIds.put(R.layout.journal_share_card_sticker, 345);
    layoutIds.put(R.layout.journal_weekly_summary, 346);
    layoutIds.put(R.layout.keyboard_category_tab, 347);
    layoutIds.put(R.layout.layout_ambassador_cta, 348);
    layoutIds.put(R.layout.layout_ambassador_cta_new, 349);
    layoutIds.put(R.layout.layout_ambassador_success, 350);
    layoutIds.put(R.layout.layout_block_suspended_match_bs, 351);
    layoutIds.put(R.layout.layout_club_joined_bottom_note, 352);
    layoutIds.put(R.layout.layout_club_joined_pop_up_bottom_note, 353);
    layoutIds.put(R.layout.layout_club_members, 354);
    layoutIds.put(R.layout.layout_club_members_revamped, 355);
    layoutIds.put(R.layout.layout_clubs_share_more, 356);
    layoutIds.put(R.layout.layout_coachmark, 357);
    layoutIds.put(R.layout.layout_coachmark_home_top, 358);
    layoutIds.put(R.layout.layout_common_match_public_dialog, 359);
    layoutIds.put(R.layout.layout_country_filter, 360);
    layoutIds.put(R.layout.layout_explore_community_carousal, 361);
    layoutIds.put(R.layout.layout_filled_by, 362);
    layoutIds.put(R.layout.layout_find_people_item, 363);
    layoutIds.put(R.layout.layout_follow_request, 364);
    layoutIds.put(R.layout.layout_follow_request_received, 365);
    layoutIds.put(R.layout.layout_highlight_livecard, 366);
    layoutIds.put(R.layout.layout_invited_banner, 367);
    layoutIds.put(R.layout.layout_lw_recycler_view, 368);
    layoutIds.put(R.layout.layout_match_percent_with_bg, 369);
    layoutIds.put(R.layout.layout_name_time, 370);
    layoutIds.put(R.layout.layout_name_time_with_club, 371);
    layoutIds.put(R.layout.layout_ob_steps_indicator, 372);
    layoutIds.put(R.layout.layout_private_block_match_bs, 373);
    // Order compares character by character, not by the size in the name. layout_profile_116dp
    // (374) sorts before layout_profile_16dp_with_white_strock (375) because "11" comes before
    // "16". A new size must be slotted by the same text rule.
    layoutIds.put(R.layout.layout_profile_116dp, 374);
    layoutIds.put(R.layout.layout_profile_16dp_with_white_strock, 375);
    layoutIds.put(R.layout.layout_profile_24dp, 376);
    layoutIds.put(R.layout.layout_profile_24dp_with_white_count, 377);
    layoutIds.put(R.layout.layout_profile_24dp_with_white_strock, 378);
    layoutIds.put(R.layout.layout_profile_30dp, 379);
    layoutIds.put(R.layout.layout_profile_32dp, 380);
    layoutIds.put(R.layout.layout_profile_32dp_group, 381);
    layoutIds.put(R.layout.layout_profile_40dp, 382);
    layoutIds.put(R.layout.layout_profile_44dp, 383);
    layoutIds.put(R.layout.layout_profile_48dp, 384);
    layoutIds.put(R.layout.layout_profile_50dp, 385);
    layoutIds.put(R.layout.layout_profile_50dp_moments, 386);
    layoutIds.put(R.layout.layout_profile_52dp_moments, 387);
    layoutIds.put(R.layout.layout_profile_52dp_new, 388);
    layoutIds.put(R.layout.layout_profile_56dp, 389);
    layoutIds.put(R.layout.layout_profile_56dp_white_bg, 390);
    layoutIds.put(R.layout.layout_profile_81dp, 391);
    layoutIds.put(R.layout.layout_profile_comment_32dp, 392);
    layoutIds.put(R.layout.layout_profile_emoji_topper, 393);
    layoutIds.put(R.layout.layout_profile_followers_count, 394);
    layoutIds.put(R.layout.layout_profile_following_count, 395);
    layoutIds.put(R.layout.layout_profile_hamburger, 396);
    layoutIds.put(R.layout.layout_profile_members, 397);
    layoutIds.put(R.layout.layout_profile_supporters, 398);
    layoutIds.put(R.layout.layout_profile_weekly_summary_card, 399);
    layoutIds.put(R.layout.layout_reminded_by, 400);
    layoutIds.put(R.layout.layout_sample_profile_24dp_with_white_strock, 401);
    layoutIds.put(R.layout.layout_share_card_profile, 402);
    layoutIds.put(R.layout.layout_streak_batch_extra_small, 403);
    layoutIds.put(R.layout.layout_streak_batch_profile, 404);
    layoutIds.put(R.layout.layout_streak_batch_profile_new, 405);
    layoutIds.put(R.layout.layout_streak_batch_small, 406);
    layoutIds.put(R.layout.layout_streak_batch_small_new, 407);
    layoutIds.put(R.layout.layout_top_post, 408);
    layoutIds.put(R.layout.layout_weekly_summary_card, 409);
    layoutIds.put(R.layout.layout_weekly_title_card, 410);
    layoutIds.put(R.layout.learn_more_details_layout, 411);
    layoutIds.put(R.layout.learn_more_items_adapter, 412);
    layoutIds.put(R.layout.letter_container_layout, 413);
    layoutIds.put(R.layout.letter_share_bottom_fragment, 414);
    layoutIds.put(R.layout.library_hor_rv, 415);
    layoutIds.put(R.layout.listening_bottom_sheet, 416);
    layoutIds.put(R.layout.loading_tab, 417);
    layoutIds.put(R.layout.lock_daily_feed_card_view, 418);
    layoutIds.put(R.layout.login_fragment, 419);
    layoutIds.put(R.layout.me_tab_layout, 420);
    layoutIds.put(R.layout.meet_new_friend_feed_card_layout, 421);
    layoutIds.put(R.layout.member_info_layout, 422);
    layoutIds.put(R.layout.moments_card_view, 423);
    layoutIds.put(R.layout.moments_general_view, 424);
    layoutIds.put(R.layout.moments_list_bottom_dialog, 425);
    layoutIds.put(R.layout.moments_welcome_card_view, 426);
    layoutIds.put(R.layout.monday_filled_journal, 427);
    layoutIds.put(R.layout.my_club_feed_fragment, 428);
    layoutIds.put(R.layout.new_club_discovery_fragment, 429);
    layoutIds.put(R.layout.new_convo_category_detail_fragment, 430);
    layoutIds.put(R.layout.new_convo_category_detail_header_adapter, 431);
    layoutIds.put(R.layout.new_convo_category_detail_rv, 432);
    layoutIds.put(R.layout.new_convo_category_item_header_adapter, 433);
    layoutIds.put(R.layout.new_convo_collections_detail_fragment, 434);
    layoutIds.put(R.layout.new_convo_medium_pack_list_item, 435);
    layoutIds.put(R.layout.new_convo_one_span_list_item, 436);
    layoutIds.put(R.layout.new_convo_packs_header_adapter, 437);
    layoutIds.put(R.layout.new_convo_small_pack_list_item, 438);
    layoutIds.put(R.layout.new_convo_two_span_list_item, 439);
    layoutIds.put(R.layout.no_result_found_view, 440);
    layoutIds.put(R.layout.ob_checklist_item_view, 441);
    layoutIds.put(R.layout.ob_interest_suggestion, 442);
    layoutIds.put(R.layout.ob_progress_view, 443);
    layoutIds.put(R.layout.offline_question_journal, 444);
    layoutIds.put(R.layout.on_boarding_sample_spark_row, 445);
    layoutIds.put(R.layout.other_recommendations_item, 446);
    layoutIds.put(R.layout.other_user_interest_bottom_sheet, 447);
    layoutIds.put(R.layout.other_user_mutual_interest_bottom_sheet, 448);
    layoutIds.put(R.layout.pack_active_convo_layout, 449);
    layoutIds.put(R.layout.packs_item_row_layout, 450);
    layoutIds.put(R.layout.packs_item_single_row_layout, 451);
    layoutIds.put(R.layout.packs_library_banner_layout, 452);
    layoutIds.put(R.layout.packs_library_header_item, 453);
    layoutIds.put(R.layout.past_conversation_shimmer, 454);
    layoutIds.put(R.layout.pending_invite_item, 455);
    layoutIds.put(R.layout.pending_invite_list_fragment, 456);
    layoutIds.put(R.layout.plain_layout, 457);
    layoutIds.put(R.layout.plain_new_layout, 458);
    layoutIds.put(R.layout.preview_container_layout, 459);
    layoutIds.put(R.layout.previous_path_date_item, 460);
    layoutIds.put(R.layout.previous_path_header, 461);
    layoutIds.put(R.layout.profile_banner_detail, 462);
    layoutIds.put(R.layout.profile_info_tag_ambassador, 463);
    layoutIds.put(R.layout.profile_info_tag_location, 464);
    layoutIds.put(R.layout.profile_invite_card_view, 465);
    layoutIds.put(R.layout.profile_summary_progress_card_view, 466);
    layoutIds.put(R.layout.profile_user_guide_container, 467);
    layoutIds.put(R.layout.promo_card_view, 468);
    layoutIds.put(R.layout.publicly_share_item_view, 469);
    layoutIds.put(R.layout.question_shareable_layout, 470);
    layoutIds.put(R.layout.reaction_view_new, 471);
    layoutIds.put(R.layout.received_compliment_view, 472);
    layoutIds.put(R.layout.recomm_locked_state_layout, 473);
    layoutIds.put(R.layout.recommendation_match_card_small, 474);
    layoutIds.put(R.layout.recommendation_posts_header, 475);
    layoutIds.put(R.layout.remind_followers_layout, 476);
    layoutIds.put(R.layout.remind_to_fill_prompt, 477);
    layoutIds.put(R.layout.remind_user_list_fragment, 478);
    layoutIds.put(R.layout.remind_vertical_list_layout, 479);
    layoutIds.put(R.layout.reminder_alarm_card_view, 480);
    layoutIds.put(R.layout.reminder_bottem_sheet_fragment, 481);
    layoutIds.put(R.layout.reply_view, 482);
    layoutIds.put(R.layout.resource_detail_fragment, 483);
    layoutIds.put(R.layout.review_header, 484);
    layoutIds.put(R.layout.review_item, 485);
    layoutIds.put(R.layout.row_item_delete_questions, 486);
    layoutIds.put(R.layout.row_user_selectable, 487);
    layoutIds.put(R.layout.rv_conversation_item_list, 488);
    layoutIds.put(R.layout.sample_blank_general_view, 489);
    layoutIds.put(R.layout.sample_journal_filled_view, 490);
    layoutIds.put(R.layout.sample_path_fragment, 491);
    layoutIds.put(R.layout.sample_reaction_row, 492);
    layoutIds.put(R.layout.sample_spark_row, 493);
    layoutIds.put(R.layout.samples_header, 494);
    layoutIds.put(R.layout.search_friend_view_row_new, 495);
    layoutIds.put(R.layout.search_friends_view_new, 496);
    layoutIds.put(R.layout.search_header_view, 497);
    layoutIds.put(R.layout.see_all_conversation_item, 498);
    layoutIds.put(R.layout.select_user_fragment, 499);
    // This is the last and highest number, 500, which leaves at least 75 slots of the initial 575
    // before the backing arrays must regrow.
    layoutIds.put(R.layout.self_interest_detail_bottom_sheet, 500);
  }

  // Maps layout resource ids to their binding indices (entries 501 to 575).
  private static void populateLayoutIds() {
    layoutIds.put(R.layout.self_interest_update, 501);
    layoutIds.put(R.layout.share_card_list_item, 502);
    layoutIds.put(R.layout.share_group_prompt_item, 503);
    layoutIds.put(R.layout.share_prompt_bottom_sheet_fragment, 504);
    layoutIds.put(R.layout.share_quote_view, 505);
    layoutIds.put(R.layout.shareable_weekly_summary_view, 506);
    layoutIds.put(R.layout.show_feedback_confirmation, 507);
    layoutIds.put(R.layout.simple_center_align_texview, 508);
    layoutIds.put(R.layout.single_bucket_item, 509);
    layoutIds.put(R.layout.spotlight_hiw_fragment, 510);
    layoutIds.put(R.layout.streak_layout, 511);
    layoutIds.put(R.layout.stub_container, 512);
    layoutIds.put(R.layout.stub_daily_content, 513);
    layoutIds.put(R.layout.stub_sparks, 514);
    layoutIds.put(R.layout.suggest_club_fullscreen, 515);
    layoutIds.put(R.layout.summary_blank_gerernal_view, 516);
    layoutIds.put(R.layout.summary_card_view, 517);
    layoutIds.put(R.layout.summary_convo_card_view, 518);
    layoutIds.put(R.layout.summary_empty_view, 519);
    layoutIds.put(R.layout.summary_popup_dialog, 520);
    layoutIds.put(R.layout.summary_progress_card_view, 521);
    layoutIds.put(R.layout.summary_web_view_fragment, 522);
    layoutIds.put(R.layout.super_ambassador_container, 523);
    layoutIds.put(R.layout.switch_privacy_bottom_sheet, 524);
    layoutIds.put(R.layout.template_page_layout, 525);
    layoutIds.put(R.layout.template_quote_layout, 526);
    layoutIds.put(R.layout.templates_comment_layout, 527);
    layoutIds.put(R.layout.top_recommendation_item, 528);
    layoutIds.put(R.layout.unblock_friend_request, 529);
    layoutIds.put(R.layout.unfilled_question_view_blank_general, 530);
    layoutIds.put(R.layout.update_group_name_photo_view, 531);
    layoutIds.put(R.layout.user_guide_item, 532);
    layoutIds.put(R.layout.user_list_fragment, 533);
    layoutIds.put(R.layout.verify_otp_fragment, 534);
    layoutIds.put(R.layout.view_activity_share_prompt, 535);
    layoutIds.put(R.layout.view_all, 536);
    layoutIds.put(R.layout.view_button, 537);
    layoutIds.put(R.layout.view_common_title, 538);
    layoutIds.put(R.layout.view_con_user_list_header, 539);
    layoutIds.put(R.layout.view_custom_horizontal_list, 540);
    layoutIds.put(R.layout.view_dummy_previous_path_date, 541);
    layoutIds.put(R.layout.view_friend_response, 542);
    layoutIds.put(R.layout.view_group_header, 543);
    layoutIds.put(R.layout.view_header_library_packs_adapter, 544);
    layoutIds.put(R.layout.view_header_see_all, 545);
    layoutIds.put(R.layout.view_header_string, 546);
    layoutIds.put(R.layout.view_invite_friends_card_view, 547);
    layoutIds.put(R.layout.view_invite_selected_friends_view, 548);
    layoutIds.put(R.layout.view_lw_profile_bg, 549);
    layoutIds.put(R.layout.view_more_layout, 550);
    layoutIds.put(R.layout.view_privacy_items, 551);
    layoutIds.put(R.layout.view_resource_container, 552);
    layoutIds.put(R.layout.view_resource_row, 553);
    layoutIds.put(R.layout.view_settings_item, 554);
    layoutIds.put(R.layout.view_shareable_daily_info_card, 555);
    layoutIds.put(R.layout.view_shareable_external_share_card, 556);
    layoutIds.put(R.layout.view_shareable_how_it_work, 557);
    layoutIds.put(R.layout.view_shareable_lw_watermark, 558);
    layoutIds.put(R.layout.view_shareable_selector, 559);
    layoutIds.put(R.layout.view_shareable_spark_quote, 560);
    layoutIds.put(R.layout.view_shareable_weekly_summary_card, 561);
    layoutIds.put(R.layout.view_sync_contact_card, 562);
    layoutIds.put(R.layout.view_sync_contact_card_new, 563);
    layoutIds.put(R.layout.view_tab_conversation, 564);
    layoutIds.put(R.layout.view_tab_friendship, 565);
    layoutIds.put(R.layout.view_title, 566);
    layoutIds.put(R.layout.view_update_card, 567);
    layoutIds.put(R.layout.wednesday_unfilled_journal, 568);
    layoutIds.put(R.layout.week_day, 569);
    layoutIds.put(R.layout.weekly_summary_detail_fragment, 570);
    layoutIds.put(R.layout.weekly_summary_feed_fragment, 571);
    layoutIds.put(R.layout.weekly_summary_image_view, 572);
    layoutIds.put(R.layout.weekly_title, 573);
    layoutIds.put(R.layout.welcome_card_view, 574);
    layoutIds.put(R.layout.write_your_answer, 575);
    layoutIds.put(R.layout.select_contact_fragment, 576);
    layoutIds.put(R.layout.send_card_fragment, 577);
    layoutIds.put(R.layout.send_card_list_item, 578);
    layoutIds.put(R.layout.send_path_fragment, 579);
    layoutIds.put(R.layout.fragment_add_manually, 580);
    layoutIds.put(R.layout.fragment_friend_relation_list, 581);
    layoutIds.put(R.layout.fragment_friendships, 582);
    layoutIds.put(R.layout.item_wella_vel_contact, 583);
    layoutIds.put(R.layout.view_friends_empty_redesign, 584);
    layoutIds.put(R.layout.view_badge, 585);
  }

  /*
   * Resolves layout tag strings to layout resource ids for data binding. LayoutIdLookup holds the
   * string-to-id table. Every key in that table is built the same way, so a tag can be matched to
   * its layout by an exact string lookup.
   */
  /*
   * Resolves data binding layouts by resource id and by tag text. Both tables are sized for 575
   * layouts, so the two capacities should change together when layouts are added or removed.
   */


  /**
   * As a nested static class, LayoutIdLookup is initialized on its first use, not when
   * DataBinderMapperImpl loads. Building the string table is therefore deferred until a tag lookup
   * actually needs it. Code that only touches the outer class never pays for the 500 puts below.
   */
  private static class LayoutIdLookup {
    /**
     * HashMap(575) rounds its table up to the next power of two, which is 1024 buckets. With the
     * default load factor of 0.75, it resizes only after more than 768 entries, since 1024 * 0.75
     * = 768. The 500 entries put below stay well under that limit, so filling the map never
     * triggers a rehash. HashMap is not synchronized. Any put made after the map is visible to
     * other threads needs outside locking. get on a missing key returns null, so a caller that
     * unboxes the Integer to int without a null check throws NullPointerException for an unknown
     * tag.
     */
    static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(575);

    // Maps each layout tag to its layout resource id.
    private static void putLayoutIds() {
      // Each key is "layout/" followed by the layout file name and then "_0". The value is the
      // R.layout constant with that same name. For example, "layout/accepted_invite_item_0" maps
      // to R.layout.accepted_invite_item. A new entry must follow this exact pattern, or a lookup
      // built from the tag will miss it. Lookups compare whole strings and are case-sensitive, so
      // "Layout/accepted_invite_item_0" or a key missing the "_0" returns null. The alphabetical
      // order of the puts has no effect on lookups, because HashMap does not keep insertion order.
      // If the same key is put twice, the later value replaces the earlier one and the size does
      // not grow. Running this method a second time re-puts identical pairs and leaves the map
      // unchanged.
      layoutIdMap.put("layout/accepted_invite_item_0", R.layout.accepted_invite_item);
      layoutIdMap.put("layout/accepted_invite_list_fragment_0", R.layout.accepted_invite_list_fragment);
      layoutIdMap.put("layout/account_delete_final_confirmation_0", R.layout.account_delete_final_confirmation);
      layoutIdMap.put("layout/account_delete_q_bottom_sheet_0", R.layout.account_delete_q_bottom_sheet);
      layoutIdMap.put("layout/action_filled_image_bottom_sheet_0", R.layout.action_filled_image_bottom_sheet);
      layoutIdMap.put("layout/active_conversation_container_0", R.layout.active_conversation_container);
      layoutIdMap.put("layout/active_conversation_header_0", R.layout.active_conversation_header);
      layoutIdMap.put("layout/active_conversation_item_0", R.layout.active_conversation_item);
      layoutIdMap.put("layout/activity_container_toolbar_0", R.layout.activity_container_toolbar);
      // "_new" is part of the layout name here, not a marker added by the key pattern. Only the
      // final "_0" is the added suffix, so this key maps to R.layout.activity_home_new.
      layoutIdMap.put("layout/activity_home_new_0", R.layout.activity_home_new);
      layoutIdMap.put("layout/activity_photo_detail_0", R.layout.activity_photo_detail);
      layoutIdMap.put("layout/ambassador_card_view_0", R.layout.ambassador_card_view);
      layoutIdMap.put("layout/ambassador_dialog_bottom_sheet_0", R.layout.ambassador_dialog_bottom_sheet);
      layoutIdMap.put("layout/ambassador_only_club_0", R.layout.ambassador_only_club);
      layoutIdMap.put("layout/answer_layout_0", R.layout.answer_layout);
      layoutIdMap.put("layout/answer_list_layout_0", R.layout.answer_list_layout);
      layoutIdMap.put("layout/answer_reaction_0", R.layout.answer_reaction);
      layoutIdMap.put("layout/answer_today_promo_card_layout_0", R.layout.answer_today_promo_card_layout);
      layoutIdMap.put("layout/app_coming_soon_view_0", R.layout.app_coming_soon_view);
      layoutIdMap.put("layout/app_drawer_bottom_sheet_fragment_0", R.layout.app_drawer_bottom_sheet_fragment);
      layoutIdMap.put("layout/ask_question_bottom_sheet_0", R.layout.ask_question_bottom_sheet);
      layoutIdMap.put("layout/ask_your_question_sheet_0", R.layout.ask_your_question_sheet);
      // The names in these keys must match the R.layout field names character for character. A key
      // spelled differently from its layout file would not match the tag for that layout.
      layoutIdMap.put("layout/blank_gerernal_view_future_day_0", R.layout.blank_gerernal_view_future_day);
      layoutIdMap.put("layout/blank_gerernal_view_lw_three_0", R.layout.blank_gerernal_view_lw_three);
      // This key and the one on the line above are separate entries with separate ids. Because
      // each ends in "_0", "layout/blank_gerernal_view_lw_three_0" is not a prefix of
      // "layout/blank_gerernal_view_lw_three_old_0". With whole-string matching, a lookup for one
      // can never return the other.
      layoutIdMap.put("layout/blank_gerernal_view_lw_three_old_0", R.layout.blank_gerernal_view_lw_three_old);
      layoutIdMap.put("layout/bottom_card_view_0", R.layout.bottom_card_view);
      layoutIdMap.put("layout/bottom_emoji_detail_layout_0", R.layout.bottom_emoji_detail_layout);
      layoutIdMap.put("layout/bottom_list_dialog_0", R.layout.bottom_list_dialog);
      layoutIdMap.put("layout/bottom_sheet_positive_negative_0", R.layout.bottom_sheet_positive_negative);
      layoutIdMap.put("layout/bottom_sheet_streak_reminder_0", R.layout.bottom_sheet_streak_reminder);
      layoutIdMap.put("layout/bottom_sheet_three_o_welcome_0", R.layout.bottom_sheet_three_o_welcome);
      layoutIdMap.put("layout/bucket_check_in_card_view_0", R.layout.bucket_check_in_card_view);
      layoutIdMap.put("layout/bucket_feed_fragment_0", R.layout.bucket_feed_fragment);
      layoutIdMap.put("layout/bucket_monday_filled_journal_0", R.layout.bucket_monday_filled_journal);
      layoutIdMap.put("layout/bucket_unfilled_card_view_0", R.layout.bucket_unfilled_card_view);
      layoutIdMap.put("layout/campaign_banner_layout_0", R.layout.campaign_banner_layout);
      layoutIdMap.put("layout/campaign_details_layout_0", R.layout.campaign_details_layout);
      layoutIdMap.put("layout/card_title_adapter_0", R.layout.card_title_adapter);
      layoutIdMap.put("layout/categories_list_item_0", R.layout.categories_list_item);
      layoutIdMap.put("layout/category_clubs_list_bttom_sheet_dialog_0", R.layout.category_clubs_list_bttom_sheet_dialog);
      layoutIdMap.put("layout/club_carousel_item_0", R.layout.club_carousel_item);
      layoutIdMap.put("layout/club_categories_item_0", R.layout.club_categories_item);
      layoutIdMap.put("layout/club_category_carousel_item_0", R.layout.club_category_carousel_item);
      layoutIdMap.put("layout/club_category_header_0", R.layout.club_category_header);
      layoutIdMap.put("layout/club_circular_header_item_0", R.layout.club_circular_header_item);
      layoutIdMap.put("layout/club_day_feed_header_layout_0", R.layout.club_day_feed_header_layout);
      layoutIdMap.put("layout/club_detail_empty_posts_card_view_0", R.layout.club_detail_empty_posts_card_view);
      layoutIdMap.put("layout/club_discovery_item_0", R.layout.club_discovery_item);
      layoutIdMap.put("layout/club_featured_item_0", R.layout.club_featured_item);
      layoutIdMap.put("layout/club_featured_new_item_0", R.layout.club_featured_new_item);
      layoutIdMap.put("layout/club_footer_layout_0", R.layout.club_footer_layout);
      layoutIdMap.put("layout/club_footer_revamp_layout_0", R.layout.club_footer_revamp_layout);
      layoutIdMap.put("layout/club_header_item_0", R.layout.club_header_item);
      layoutIdMap.put("layout/club_header_layout_0", R.layout.club_header_layout);
      layoutIdMap.put("layout/club_header_user_profile_item_0", R.layout.club_header_user_profile_item);
      layoutIdMap.put("layout/club_info_layout_0", R.layout.club_info_layout);
      layoutIdMap.put("layout/club_jounal_share_bottom_sheet_0", R.layout.club_jounal_share_bottom_sheet);
      layoutIdMap.put("layout/club_member_list_item_0", R.layout.club_member_list_item);
      layoutIdMap.put("layout/club_moments_general_view_0", R.layout.club_moments_general_view);
      layoutIdMap.put("layout/club_moments_list_bottom_dialog_0", R.layout.club_moments_list_bottom_dialog);
      layoutIdMap.put("layout/club_ob_fill_in_bottom_sheet_0", R.layout.club_ob_fill_in_bottom_sheet);
      layoutIdMap.put("layout/club_suggestion_0", R.layout.club_suggestion);
      layoutIdMap.put("layout/club_trending_item_0", R.layout.club_trending_item);
      layoutIdMap.put("layout/club_week_day_0", R.layout.club_week_day);
      layoutIdMap.put("layout/club_weekly_container_layout_0", R.layout.club_weekly_container_layout);
      layoutIdMap.put("layout/club_welcome_for_joined_view_0", R.layout.club_welcome_for_joined_view);
      layoutIdMap.put("layout/club_welcome_for_not_joined_view_0", R.layout.club_welcome_for_not_joined_view);
      layoutIdMap.put("layout/clubs_container_fragment_0", R.layout.clubs_container_fragment);
      layoutIdMap.put("layout/collapsed_journal_view_0", R.layout.collapsed_journal_view);
      layoutIdMap.put("layout/collapsed_ques_word_0", R.layout.collapsed_ques_word);
      layoutIdMap.put("layout/collection_list_item_0", R.layout.collection_list_item);
      layoutIdMap.put("layout/comment_info_bottom_sheet_0", R.layout.comment_info_bottom_sheet);
      layoutIdMap.put("layout/comment_ubuntu_detail_screen_layout_0", R.layout.comment_ubuntu_detail_screen_layout);
      layoutIdMap.put("layout/comment_ubuntu_layout_0", R.layout.comment_ubuntu_layout);
      layoutIdMap.put("layout/common_create_bottom_header_0", R.layout.common_create_bottom_header);
      layoutIdMap.put("layout/common_create_header_0", R.layout.common_create_header);
      layoutIdMap.put("layout/con_admin_0", R.layout.con_admin);
      layoutIdMap.put("layout/con_user_0", R.layout.con_user);
      layoutIdMap.put("layout/con_user_list_view_0", R.layout.con_user_list_view);
      layoutIdMap.put("layout/conclusion_view_0", R.layout.conclusion_view);
      layoutIdMap.put("layout/conversation_contact_selection_header_0", R.layout.conversation_contact_selection_header);
      layoutIdMap.put("layout/conversation_container_layout_0", R.layout.conversation_container_layout);
      layoutIdMap.put("layout/conversation_feed_view_0", R.layout.conversation_feed_view);
      layoutIdMap.put("layout/conversation_feedback_fragment_0", R.layout.conversation_feedback_fragment);
      layoutIdMap.put("layout/conversation_feedback_view_0", R.layout.conversation_feedback_view);
      layoutIdMap.put("layout/conversation_footer_view_0", R.layout.conversation_footer_view);
      layoutIdMap.put("layout/conversation_group_info_0", R.layout.conversation_group_info);
      layoutIdMap.put("layout/conversation_header_0", R.layout.conversation_header);
      layoutIdMap.put("layout/conversation_item_0", R.layout.conversation_item);
      layoutIdMap.put("layout/conversation_join_bottom_fragment_0", R.layout.conversation_join_bottom_fragment);
      layoutIdMap.put("layout/conversation_preview_vertical_list_layout_0", R.layout.conversation_preview_vertical_list_layout);
      layoutIdMap.put("layout/conversation_review_vertical_list_layout_0", R.layout.conversation_review_vertical_list_layout);
      layoutIdMap.put("layout/conversation_tab_0", R.layout.conversation_tab);
      layoutIdMap.put("layout/conversation_title_0", R.layout.conversation_title);
      layoutIdMap.put("layout/conversation_type_detail_new_0", R.layout.conversation_type_detail_new);
      layoutIdMap.put("layout/convo_preview_item_0", R.layout.convo_preview_item);
      layoutIdMap.put("layout/convo_tab_view_pager_layout_0", R.layout.convo_tab_view_pager_layout);
      layoutIdMap.put("layout/create_group_item_0", R.layout.create_group_item);
      layoutIdMap.put("layout/create_with_complete_0", R.layout.create_with_complete);
      layoutIdMap.put("layout/deep_link_card_view_0", R.layout.deep_link_card_view);
      layoutIdMap.put("layout/delete_item_list_0", R.layout.delete_item_list);
      layoutIdMap.put("layout/dialog_add_location_bottom_sheet_0", R.layout.dialog_add_location_bottom_sheet);
      layoutIdMap.put("layout/dialog_add_location_success_bottomsheet_0", R.layout.dialog_add_location_success_bottomsheet);
      layoutIdMap.put("layout/dialog_ambassador_deactivation_0", R.layout.dialog_ambassador_deactivation);
      layoutIdMap.put("layout/dialog_ambassador_greeting_0", R.layout.dialog_ambassador_greeting);
      layoutIdMap.put("layout/dialog_ambassador_invitation_0", R.layout.dialog_ambassador_invitation);
      layoutIdMap.put("layout/dialog_bottom_js_intervention_0", R.layout.dialog_bottom_js_intervention);
      layoutIdMap.put("layout/dialog_bottom_streak_0", R.layout.dialog_bottom_streak);
      layoutIdMap.put("layout/dialog_checklist_achievement_0", R.layout.dialog_checklist_achievement);
      layoutIdMap.put("layout/dialog_club_invitation_0", R.layout.dialog_club_invitation);
      layoutIdMap.put("layout/dialog_club_join_0", R.layout.dialog_club_join);
      layoutIdMap.put("layout/dialog_club_view_0", R.layout.dialog_club_view);
      layoutIdMap.put("layout/dialog_common_bottom_sheet_0", R.layout.dialog_common_bottom_sheet);
      layoutIdMap.put("layout/dialog_confirm_dob_0", R.layout.dialog_confirm_dob);
      layoutIdMap.put("layout/dialog_custom_common_bottom_sheet_0", R.layout.dialog_custom_common_bottom_sheet);
      layoutIdMap.put("layout/dialog_dm_declined_0", R.layout.dialog_dm_declined);
      layoutIdMap.put("layout/dialog_dm_disable_0", R.layout.dialog_dm_disable);
      layoutIdMap.put("layout/dialog_dm_enable_0", R.layout.dialog_dm_enable);
      layoutIdMap.put("layout/dialog_dm_restricted_0", R.layout.dialog_dm_restricted);
      layoutIdMap.put("layout/dialog_emoji_supporters_bottom_0", R.layout.dialog_emoji_supporters_bottom);
      layoutIdMap.put("layout/dialog_friendship_preferences_0", R.layout.dialog_friendship_preferences);
      layoutIdMap.put("layout/dialog_gdpr_bottom_0", R.layout.dialog_gdpr_bottom);
      layoutIdMap.put("layout/dialog_leave_club_0", R.layout.dialog_leave_club);
      layoutIdMap.put("layout/dialog_location_bottom_sheet_0", R.layout.dialog_location_bottom_sheet);
      layoutIdMap.put("layout/dialog_low_rating_0", R.layout.dialog_low_rating);
      layoutIdMap.put("layout/dialog_meet_friends_education_0", R.layout.dialog_meet_friends_education);
      layoutIdMap.put("layout/dialog_notification_permission_0", R.layout.dialog_notification_permission);
      layoutIdMap.put("layout/dialog_other_user_clubs_0", R.layout.dialog_other_user_clubs);
      layoutIdMap.put("layout/dialog_playstore_redirection_0", R.layout.dialog_playstore_redirection);
      layoutIdMap.put("layout/dialog_question_public_share_0", R.layout.dialog_question_public_share);
      layoutIdMap.put("layout/dialog_rating_bottom_0", R.layout.dialog_rating_bottom);
      layoutIdMap.put("layout/dialog_report_bottom_sheet_0", R.layout.dialog_report_bottom_sheet);
      layoutIdMap.put("layout/dialog_report_reason_bottom_sheet_0", R.layout.dialog_report_reason_bottom_sheet);
      layoutIdMap.put("layout/dialog_report_submitted_bottom_sheet_0", R.layout.dialog_report_submitted_bottom_sheet);
      layoutIdMap.put("layout/dialog_sample_answers_0", R.layout.dialog_sample_answers);
      layoutIdMap.put("layout/dialog_undo_emoji_0", R.layout.dialog_undo_emoji);
      layoutIdMap.put("layout/dialog_user_report_success_0", R.layout.dialog_user_report_success);
      layoutIdMap.put("layout/dialog_writer_bottom_0", R.layout.dialog_writer_bottom);
      layoutIdMap.put("layout/discover_people_item_0", R.layout.discover_people_item);
      layoutIdMap.put("layout/discover_people_item_recommendation_0", R.layout.discover_people_item_recommendation);
      layoutIdMap.put("layout/discover_people_list_fragment_0", R.layout.discover_people_list_fragment);
      layoutIdMap.put("layout/discover_people_list_item_0", R.layout.discover_people_list_item);
      // "layout/discovery_0" and "layout/discovery_featured_header_0" share the leading
      // "layout/discovery". They differ after that, so each resolves only to its own layout.
      layoutIdMap.put("layout/discovery_0", R.layout.discovery);
      layoutIdMap.put("layout/discovery_featured_header_0", R.layout.discovery_featured_header);
      layoutIdMap.put("layout/emoji_detail_row_0", R.layout.emoji_detail_row);
      layoutIdMap.put("layout/emoji_given_layout_0", R.layout.emoji_given_layout);
      layoutIdMap.put("layout/empty_contact_view_0", R.layout.empty_contact_view);
      layoutIdMap.put("layout/empty_feed_card_layout_0", R.layout.empty_feed_card_layout);
      layoutIdMap.put("layout/empty_state_layout_0", R.layout.empty_state_layout);
      layoutIdMap.put("layout/explore_feed_fragment_0", R.layout.explore_feed_fragment);
      layoutIdMap.put("layout/explore_first_time_bottom_sheet_0", R.layout.explore_first_time_bottom_sheet);
      layoutIdMap.put("layout/extra_profile_item_0", R.layout.extra_profile_item);
      layoutIdMap.put("layout/featured_item_0", R.layout.featured_item);
      layoutIdMap.put("layout/feed_detail_bs_0", R.layout.feed_detail_bs);
      layoutIdMap.put("layout/filled_answer_view_three_questions_0", R.layout.filled_answer_view_three_questions);
      layoutIdMap.put("layout/filled_partial_journal_0", R.layout.filled_partial_journal);
      layoutIdMap.put("layout/filled_partial_journal_bucket_0", R.layout.filled_partial_journal_bucket);
      layoutIdMap.put("layout/filled_partial_sample_journal_0", R.layout.filled_partial_sample_journal);
      layoutIdMap.put("layout/flying_emoji_layout_0", R.layout.flying_emoji_layout);
      layoutIdMap.put("layout/follow_bottom_dialog_0", R.layout.follow_bottom_dialog);
      layoutIdMap.put("layout/follow_request_item_0", R.layout.follow_request_item);
      layoutIdMap.put("layout/follow_request_list_fragment_0", R.layout.follow_request_list_fragment);
      layoutIdMap.put("layout/fragent_listener_container_0", R.layout.fragent_listener_container);
      layoutIdMap.put("layout/fragment_account_0", R.layout.fragment_account);
      layoutIdMap.put("layout/fragment_all_active_convo_0", R.layout.fragment_all_active_convo);
      layoutIdMap.put("layout/fragment_ambassador_detais_0", R.layout.fragment_ambassador_detais);
      layoutIdMap.put("layout/fragment_ambassador_settings_0", R.layout.fragment_ambassador_settings);
      layoutIdMap.put("layout/fragment_child_onboarding_0", R.layout.fragment_child_onboarding);
      layoutIdMap.put("layout/fragment_clip_board_0", R.layout.fragment_clip_board);
      layoutIdMap.put("layout/fragment_club_details_0", R.layout.fragment_club_details);
      layoutIdMap.put("layout/fragment_comment_mentions_0", R.layout.fragment_comment_mentions);
      layoutIdMap.put("layout/fragment_daily_recommendation_0", R.layout.fragment_daily_recommendation);
      layoutIdMap.put("layout/fragment_daily_recommendations_new_0", R.layout.fragment_daily_recommendations_new);
      layoutIdMap.put("layout/fragment_edit_image_0", R.layout.fragment_edit_image);
      layoutIdMap.put("layout/fragment_educative_ob_0", R.layout.fragment_educative_ob);
      layoutIdMap.put("layout/fragment_enter_name_0", R.layout.fragment_enter_name);
      layoutIdMap.put("layout/fragment_explore_container_0", R.layout.fragment_explore_container);
      layoutIdMap.put("layout/fragment_explore_more_recommendations_0", R.layout.fragment_explore_more_recommendations);
      layoutIdMap.put("layout/fragment_find_people_0", R.layout.fragment_find_people);
      layoutIdMap.put("layout/fragment_follow_container_0", R.layout.fragment_follow_container);
      layoutIdMap.put("layout/fragment_followers_0", R.layout.fragment_followers);
      layoutIdMap.put("layout/fragment_followings_0", R.layout.fragment_followings);
      layoutIdMap.put("layout/fragment_get_started_0", R.layout.fragment_get_started);
      layoutIdMap.put("layout/fragment_home_feed_0", R.layout.fragment_home_feed);
      layoutIdMap.put("layout/fragment_home_post_detail_0", R.layout.fragment_home_post_detail);
      layoutIdMap.put("layout/fragment_info_0", R.layout.fragment_info);
      layoutIdMap.put("layout/fragment_joined_club_details_0", R.layout.fragment_joined_club_details);
      layoutIdMap.put("layout/fragment_js_intervention_full_popup_0", R.layout.fragment_js_intervention_full_popup);
      layoutIdMap.put("layout/fragment_learn_more_0", R.layout.fragment_learn_more);
      layoutIdMap.put("layout/fragment_listener_list_0", R.layout.fragment_listener_list);
      layoutIdMap.put("layout/fragment_listening_list_0", R.layout.fragment_listening_list);
      layoutIdMap.put("layout/fragment_meet_friends_checklist_0", R.layout.fragment_meet_friends_checklist);
      layoutIdMap.put("layout/fragment_new_updates_0", R.layout.fragment_new_updates);
      layoutIdMap.put("layout/fragment_ob_add_bio_0", R.layout.fragment_ob_add_bio);
      layoutIdMap.put("layout/fragment_ob_add_dob_gender_0", R.layout.fragment_ob_add_dob_gender);
      layoutIdMap.put("layout/fragment_ob_add_location_0", R.layout.fragment_ob_add_location);
      layoutIdMap.put("layout/fragment_ob_add_photo_0", R.layout.fragment_ob_add_photo);
      layoutIdMap.put("layout/fragment_ob_checklist_0", R.layout.fragment_ob_checklist);
      layoutIdMap.put("layout/fragment_other_user_details_0", R.layout.fragment_other_user_details);
      layoutIdMap.put("layout/fragment_packs_library_0", R.layout.fragment_packs_library);
      layoutIdMap.put("layout/fragment_permission_0", R.layout.fragment_permission);
      layoutIdMap.put("layout/fragment_previous_journey_0", R.layout.fragment_previous_journey);
      layoutIdMap.put("layout/fragment_privacy_settings_0", R.layout.fragment_privacy_settings);
      layoutIdMap.put("layout/fragment_profile_club_posts_0", R.layout.fragment_profile_club_posts);
      layoutIdMap.put("layout/fragment_profile_daily_posts_0", R.layout.fragment_profile_daily_posts);
      layoutIdMap.put("layout/fragment_profile_dp_0", R.layout.fragment_profile_dp);
      layoutIdMap.put("layout/fragment_question_shareable_0", R.layout.fragment_question_shareable);
      layoutIdMap.put("layout/fragment_recommendation_container_0", R.layout.fragment_recommendation_container);
      layoutIdMap.put("layout/fragment_recommendation_intro_0", R.layout.fragment_recommendation_intro);
      layoutIdMap.put("layout/fragment_recommendation_questions_0", R.layout.fragment_recommendation_questions);
      layoutIdMap.put("layout/fragment_setting_0", R.layout.fragment_setting);
      layoutIdMap.put("layout/fragment_shareable_0", R.layout.fragment_shareable);
      layoutIdMap.put("layout/fragment_show_contacts_0", R.layout.fragment_show_contacts);
      layoutIdMap.put("layout/fragment_super_ambassador_detais_0", R.layout.fragment_super_ambassador_detais);
      layoutIdMap.put("layout/fragment_top_supporters_0", R.layout.fragment_top_supporters);
      layoutIdMap.put("layout/fragment_try_first_prompt_0", R.layout.fragment_try_first_prompt);
      layoutIdMap.put("layout/fragment_unblock_friends_0", R.layout.fragment_unblock_friends);
      layoutIdMap.put("layout/fragment_update_banners_0", R.layout.fragment_update_banners);
      layoutIdMap.put("layout/fragment_update_bio_0", R.layout.fragment_update_bio);
      layoutIdMap.put("layout/fragment_user_0", R.layout.fragment_user);
      layoutIdMap.put("layout/fragment_user_profile_0", R.layout.fragment_user_profile);
      layoutIdMap.put("layout/friend_item_with_compliment_0", R.layout.friend_item_with_compliment);
      layoutIdMap.put("layout/friend_list_bottom_adapter_invite_view_0", R.layout.friend_list_bottom_adapter_invite_view);
      layoutIdMap.put("layout/friend_list_bottom_adapter_view_0", R.layout.friend_list_bottom_adapter_view);
      // The layout name itself ends in "_copy_4", and only the last "_0" is the added suffix. Code
      // that recovers the name from a key must strip exactly "layout/" from the front and "_0"
      // from the end. Cutting at the first underscore followed by a digit would yield
      // "friend_remind_item_copy" and point at no layout.
      layoutIdMap.put("layout/friend_remind_item_copy_4_0", R.layout.friend_remind_item_copy_4);
      layoutIdMap.put("layout/friend_remind_list_item_0", R.layout.friend_remind_list_item);
      layoutIdMap.put("layout/friend_req_item_0", R.layout.friend_req_item);
      // friend_req_item, friend_req_item_copy_2 and friend_req_item_copy_4 are three distinct
      // layouts with three distinct resource ids. Removing one of these lines leaves the other two
      // resolvable but makes its own tag return null.
      layoutIdMap.put("layout/friend_req_item_copy_2_0", R.layout.friend_req_item_copy_2);
      layoutIdMap.put("layout/friend_req_item_copy_4_0", R.layout.friend_req_item_copy_4);
      layoutIdMap.put("layout/friend_request_with_rv_0", R.layout.friend_request_with_rv);
      layoutIdMap.put("layout/future_card_layout_0", R.layout.future_card_layout);
      layoutIdMap.put("layout/gender_bottomsheet_0", R.layout.gender_bottomsheet);
      layoutIdMap.put("layout/general_select_contact_layout_0", R.layout.general_select_contact_layout);
      layoutIdMap.put("layout/get_new_activity_0", R.layout.get_new_activity);
      layoutIdMap.put("layout/gift_convo_view_0", R.layout.gift_convo_view);
      layoutIdMap.put("layout/group_admin_0", R.layout.group_admin);
      layoutIdMap.put("layout/group_avatar_image_list_view_0", R.layout.group_avatar_image_list_view);
      layoutIdMap.put("layout/group_bottom_sheet_0", R.layout.group_bottom_sheet);
      layoutIdMap.put("layout/group_coachmark_layout_0", R.layout.group_coachmark_layout);
      layoutIdMap.put("layout/group_compliment_bottom_sheet_0", R.layout.group_compliment_bottom_sheet);
      layoutIdMap.put("layout/group_compliment_list_item_0", R.layout.group_compliment_list_item);
      layoutIdMap.put("layout/group_contact_selection_header_0", R.layout.group_contact_selection_header);
      layoutIdMap.put("layout/group_convo_bottom_sheet_0", R.layout.group_convo_bottom_sheet);
      layoutIdMap.put("layout/group_convo_list_item_0", R.layout.group_convo_list_item);
      layoutIdMap.put("layout/group_create_enter_name_view_0", R.layout.group_create_enter_name_view);
      layoutIdMap.put("layout/group_detail_bs_0", R.layout.group_detail_bs);
      layoutIdMap.put("layout/group_detail_comment_user_profile_view_0", R.layout.group_detail_comment_user_profile_view);
      layoutIdMap.put("layout/group_detail_question_answer_view_0", R.layout.group_detail_question_answer_view);
      layoutIdMap.put("layout/group_detail_reaction_view_0", R.layout.group_detail_reaction_view);
      layoutIdMap.put("layout/group_detail_reply_view_0", R.layout.group_detail_reply_view);
      layoutIdMap.put("layout/group_feed_0", R.layout.group_feed);
      layoutIdMap.put("layout/group_feed_name_time_0", R.layout.group_feed_name_time);
      layoutIdMap.put("layout/group_feed_profile_0", R.layout.group_feed_profile);
      layoutIdMap.put("layout/group_info_message_layout_0", R.layout.group_info_message_layout);
      layoutIdMap.put("layout/group_info_view_0", R.layout.group_info_view);
      layoutIdMap.put("layout/group_join_bottomsheet_0", R.layout.group_join_bottomsheet);
      layoutIdMap.put("layout/group_link_share_bottomsheet_0", R.layout.group_link_share_bottomsheet);
      layoutIdMap.put("layout/group_list_layout_0", R.layout.group_list_layout);
      layoutIdMap.put("layout/group_prompt_bottom_sheet_0", R.layout.group_prompt_bottom_sheet);
      layoutIdMap.put("layout/group_prompt_list_view_0", R.layout.group_prompt_list_view);
      layoutIdMap.put("layout/group_qa_reaction_detail_view_0", R.layout.group_qa_reaction_detail_view);
      layoutIdMap.put("layout/group_qa_reaction_view_0", R.layout.group_qa_reaction_view);
      layoutIdMap.put("layout/group_question_answer_view_0", R.layout.group_question_answer_view);
      layoutIdMap.put("layout/group_reaction_view_0", R.layout.group_reaction_view);
      layoutIdMap.put("layout/group_reply_view_0", R.layout.group_reply_view);
      layoutIdMap.put("layout/groups_container_fragment_0", R.layout.groups_container_fragment);
      layoutIdMap.put("layout/guest_writer_and_moments_view_0", R.layout.guest_writer_and_moments_view);
      layoutIdMap.put("layout/home_container_date_layout_0", R.layout.home_container_date_layout);
      layoutIdMap.put("layout/home_previous_path_carousel_0", R.layout.home_previous_path_carousel);
      layoutIdMap.put("layout/home_previous_path_date_item_0", R.layout.home_previous_path_date_item);
      layoutIdMap.put("layout/include_empty_screen_profile_0", R.layout.include_empty_screen_profile);
      layoutIdMap.put("layout/include_profile_invite_card_view_0", R.layout.include_profile_invite_card_view);
      layoutIdMap.put("layout/inperson_convo_container_layout_0", R.layout.inperson_convo_container_layout);
      layoutIdMap.put("layout/invalid_dob_dialog_0", R.layout.invalid_dob_dialog);
      layoutIdMap.put("layout/invite_friends_fragment_new_0", R.layout.invite_friends_fragment_new);
      layoutIdMap.put("layout/invited_by_you_fragment_0", R.layout.invited_by_you_fragment);
      layoutIdMap.put("layout/invited_by_you_header_view_0", R.layout.invited_by_you_header_view);
      layoutIdMap.put("layout/invited_by_you_row_new_0", R.layout.invited_by_you_row_new);
      layoutIdMap.put("layout/item_ambassador_perk_0", R.layout.item_ambassador_perk);
      layoutIdMap.put("layout/item_ambassador_tab_0", R.layout.item_ambassador_tab);
      layoutIdMap.put("layout/item_avatar_image_view_0", R.layout.item_avatar_image_view);
      layoutIdMap.put("layout/item_club_detail_view_0", R.layout.item_club_detail_view);
      layoutIdMap.put("layout/item_community_header_0", R.layout.item_community_header);
      layoutIdMap.put("layout/item_compliment_group_feed_left_view_0", R.layout.item_compliment_group_feed_left_view);
      layoutIdMap.put("layout/item_compliment_group_feed_right_view_0", R.layout.item_compliment_group_feed_right_view);
      layoutIdMap.put("layout/item_conversation_group_feed_left_view_0", R.layout.item_conversation_group_feed_left_view);
      layoutIdMap.put("layout/item_conversation_group_feed_right_view_0", R.layout.item_conversation_group_feed_right_view);
      layoutIdMap.put("layout/item_convo_header_tab_0", R.layout.item_convo_header_tab);
      layoutIdMap.put("layout/item_copy_invite_link_0", R.layout.item_copy_invite_link);
      layoutIdMap.put("layout/item_custom_group_selectable_0", R.layout.item_custom_group_selectable);
      layoutIdMap.put("layout/item_daily_theme_header_0", R.layout.item_daily_theme_header);
      // The "_old" variant is kept as its own key. A tag for item_daily_theme_header_old resolves
      // to R.layout.item_daily_theme_header_old, never to the entry on the line above.
      layoutIdMap.put("layout/item_daily_theme_header_old_0", R.layout.item_daily_theme_header_old);
      layoutIdMap.put("layout/item_discover_people_layout_0", R.layout.item_discover_people_layout);
      layoutIdMap.put("layout/item_draft_letter_0", R.layout.item_draft_letter);
      layoutIdMap.put("layout/item_emoji_supporter_layout_0", R.layout.item_emoji_supporter_layout);
      layoutIdMap.put("layout/item_empty_profile_daily_posts_0", R.layout.item_empty_profile_daily_posts);
      layoutIdMap.put("layout/item_explore_community_carousal_0", R.layout.item_explore_community_carousal);
      layoutIdMap.put("layout/item_follow_people_0", R.layout.item_follow_people);
      layoutIdMap.put("layout/item_follower_layout_0", R.layout.item_follower_layout);
      layoutIdMap.put("layout/item_followings_layout_0", R.layout.item_followings_layout);
      layoutIdMap.put("layout/item_gender_list_option_0", R.layout.item_gender_list_option);
      layoutIdMap.put("layout/item_group_0", R.layout.item_group);
      layoutIdMap.put("layout/item_group_add_people_0", R.layout.item_group_add_people);
      layoutIdMap.put("layout/item_group_info_user_0", R.layout.item_group_info_user);
      layoutIdMap.put("layout/item_group_joined_member_view_0", R.layout.item_group_joined_member_view);
      layoutIdMap.put("layout/item_invite_friend_contact_0", R.layout.item_invite_friend_contact);
      layoutIdMap.put("layout/item_invite_friend_contact_sync_0", R.layout.item_invite_friend_contact_sync);
      layoutIdMap.put("layout/item_invite_via_link_0", R.layout.item_invite_via_link);
      layoutIdMap.put("layout/item_joined_user_0", R.layout.item_joined_user);
      layoutIdMap.put("layout/item_listen_tab_0", R.layout.item_listen_tab);
      layoutIdMap.put("layout/item_listener_layout_0", R.layout.item_listener_layout);
      layoutIdMap.put("layout/item_listening_layout_0", R.layout.item_listening_layout);
      layoutIdMap.put("layout/item_livecard_pager_layout_0", R.layout.item_livecard_pager_layout);
      layoutIdMap.put("layout/item_no_posts_text_layout_0", R.layout.item_no_posts_text_layout);
      layoutIdMap.put("layout/item_post_removed_0", R.layout.item_post_removed);
      layoutIdMap.put("layout/item_private_account_locked_layout_0", R.layout.item_private_account_locked_layout);
      layoutIdMap.put("layout/item_prompt_group_feed_left_view_0", R.layout.item_prompt_group_feed_left_view);
      layoutIdMap.put("layout/item_prompt_group_feed_right_view_0", R.layout.item_prompt_group_feed_right_view);
      layoutIdMap.put("layout/item_question_group_feed_left_view_0", R.layout.item_question_group_feed_left_view);
      layoutIdMap.put("layout/item_question_group_feed_right_view_0", R.layout.item_question_group_feed_right_view);
      layoutIdMap.put("layout/item_report_option_0", R.layout.item_report_option);
      layoutIdMap.put("layout/item_search_contact_title_0", R.layout.item_search_contact_title);
      layoutIdMap.put("layout/item_see_more_explore_carousal_0", R.layout.item_see_more_explore_carousal);
      layoutIdMap.put("layout/item_sent_letter_0", R.layout.item_sent_letter);
      layoutIdMap.put("layout/item_sharing_prompt_group_feed_left_view_0", R.layout.item_sharing_prompt_group_feed_left_view);
      layoutIdMap.put("layout/item_sharing_prompt_group_feed_right_view_0", R.layout.item_sharing_prompt_group_feed_right_view);
      layoutIdMap.put("layout/item_streak_progress_0", R.layout.item_streak_progress);
      layoutIdMap.put("layout/item_suggested_user_0", R.layout.item_suggested_user);
      layoutIdMap.put("layout/item_update_banner_0", R.layout.item_update_banner);
      layoutIdMap.put("layout/item_update_banner_placeholder_0", R.layout.item_update_banner_placeholder);
      layoutIdMap.put("layout/item_user_club_layout_0", R.layout.item_user_club_layout);
      layoutIdMap.put("layout/item_user_with_prompt_shared_view_0", R.layout.item_user_with_prompt_shared_view);
      layoutIdMap.put("layout/item_view_lw_profile_bg_0", R.layout.item_view_lw_profile_bg);
      layoutIdMap.put("layout/joined_club_day_feed_fragment_0", R.layout.joined_club_day_feed_fragment);
      layoutIdMap.put("layout/joined_club_livecards_container_layout_0", R.layout.joined_club_livecards_container_layout);
      layoutIdMap.put("layout/jounal_share_bottom_sheet_0", R.layout.jounal_share_bottom_sheet);
      layoutIdMap.put("layout/journal_filled_featured_expert_view_0", R.layout.journal_filled_featured_expert_view);
      layoutIdMap.put("layout/journal_filled_partial_view_0", R.layout.journal_filled_partial_view);
      layoutIdMap.put("layout/journal_filled_view_0", R.layout.journal_filled_view);
      layoutIdMap.put("layout/journal_filled_view_shareable_0", R.layout.journal_filled_view_shareable);
      layoutIdMap.put("layout/journal_share_card_chatbox_0", R.layout.journal_share_card_chatbox);
      layoutIdMap.put("layout/journal_share_card_default_0", R.layout.journal_share_card_default);
      layoutIdMap.put("layout/journal_share_card_fullscreen_0", R.layout.journal_share_card_fullscreen);
      layoutIdMap.put("layout/journal_share_card_quote_0", R.layout.journal_share_card_quote);
      layoutIdMap.put("layout/journal_share_card_sticker_0", R.layout.journal_share_card_sticker);
      layoutIdMap.put("layout/journal_weekly_summary_0", R.layout.journal_weekly_summary);
      layoutIdMap.put("layout/keyboard_category_tab_0", R.layout.keyboard_category_tab);
      // These layout names begin with "layout_", so the keys read "layout/layout_…_0". Only the
      // first "layout/" is the added prefix. Stripping it once from
      // "layout/layout_ambassador_cta_0" leaves "layout_ambassador_cta_0", and the name is
      // "layout_ambassador_cta".
      layoutIdMap.put("layout/layout_ambassador_cta_0", R.layout.layout_ambassador_cta);
      layoutIdMap.put("layout/layout_ambassador_cta_new_0", R.layout.layout_ambassador_cta_new);
      layoutIdMap.put("layout/layout_ambassador_success_0", R.layout.layout_ambassador_success);
      layoutIdMap.put("layout/layout_block_suspended_match_bs_0", R.layout.layout_block_suspended_match_bs);
      layoutIdMap.put("layout/layout_club_joined_bottom_note_0", R.layout.layout_club_joined_bottom_note);
      layoutIdMap.put("layout/layout_club_joined_pop_up_bottom_note_0", R.layout.layout_club_joined_pop_up_bottom_note);
      layoutIdMap.put("layout/layout_club_members_0", R.layout.layout_club_members);
      layoutIdMap.put("layout/layout_club_members_revamped_0", R.layout.layout_club_members_revamped);
      layoutIdMap.put("layout/layout_clubs_share_more_0", R.layout.layout_clubs_share_more);
      layoutIdMap.put("layout/layout_coachmark_0", R.layout.layout_coachmark);
      layoutIdMap.put("layout/layout_coachmark_home_top_0", R.layout.layout_coachmark_home_top);
      layoutIdMap.put("layout/layout_common_match_public_dialog_0", R.layout.layout_common_match_public_dialog);
      layoutIdMap.put("layout/layout_country_filter_0", R.layout.layout_country_filter);
      layoutIdMap.put("layout/layout_explore_community_carousal_0", R.layout.layout_explore_community_carousal);
      layoutIdMap.put("layout/layout_filled_by_0", R.layout.layout_filled_by);
      layoutIdMap.put("layout/layout_find_people_item_0", R.layout.layout_find_people_item);
      layoutIdMap.put("layout/layout_follow_request_0", R.layout.layout_follow_request);
      layoutIdMap.put("layout/layout_follow_request_received_0", R.layout.layout_follow_request_received);
      layoutIdMap.put("layout/layout_highlight_livecard_0", R.layout.layout_highlight_livecard);
      layoutIdMap.put("layout/layout_invited_banner_0", R.layout.layout_invited_banner);
      layoutIdMap.put("layout/layout_lw_recycler_view_0", R.layout.layout_lw_recycler_view);
      layoutIdMap.put("layout/layout_match_percent_with_bg_0", R.layout.layout_match_percent_with_bg);
      layoutIdMap.put("layout/layout_name_time_0", R.layout.layout_name_time);
      layoutIdMap.put("layout/layout_name_time_with_club_0", R.layout.layout_name_time_with_club);
      layoutIdMap.put("layout/layout_ob_steps_indicator_0", R.layout.layout_ob_steps_indicator);
      layoutIdMap.put("layout/layout_private_block_match_bs_0", R.layout.layout_private_block_match_bs);
      // The size digits are part of the layout name. "layout/layout_profile_116dp_0" maps to
      // R.layout.layout_profile_116dp. The trailing "_0" is still the only added suffix, and it is
      // not a size or a count.
      layoutIdMap.put("layout/layout_profile_116dp_0", R.layout.layout_profile_116dp);
      // "white_strock" appears in several names below. It must stay spelled as in the R.layout
      // field for each key to keep resolving.
      layoutIdMap.put("layout/layout_profile_16dp_with_white_strock_0", R.layout.layout_profile_16dp_with_white_strock);
      layoutIdMap.put("layout/layout_profile_24dp_0", R.layout.layout_profile_24dp);
      layoutIdMap.put("layout/layout_profile_24dp_with_white_count_0", R.layout.layout_profile_24dp_with_white_count);
      layoutIdMap.put("layout/layout_profile_24dp_with_white_strock_0", R.layout.layout_profile_24dp_with_white_strock);
      layoutIdMap.put("layout/layout_profile_30dp_0", R.layout.layout_profile_30dp);
      layoutIdMap.put("layout/layout_profile_32dp_0", R.layout.layout_profile_32dp);
      // layout_profile_32dp and layout_profile_32dp_group are separate layouts. A lookup for one
      // never falls back to the other when a key is missing.
      layoutIdMap.put("layout/layout_profile_32dp_group_0", R.layout.layout_profile_32dp_group);
      layoutIdMap.put("layout/layout_profile_40dp_0", R.layout.layout_profile_40dp);
      layoutIdMap.put("layout/layout_profile_44dp_0", R.layout.layout_profile_44dp);
      layoutIdMap.put("layout/layout_profile_48dp_0", R.layout.layout_profile_48dp);
      layoutIdMap.put("layout/layout_profile_50dp_0", R.layout.layout_profile_50dp);
      // layout_profile_50dp_moments, layout_profile_52dp_moments and layout_profile_52dp_new each
      // have their own key and id. Sizes and suffixes are not interchangeable between them.
      layoutIdMap.put("layout/layout_profile_50dp_moments_0", R.layout.layout_profile_50dp_moments);
      layoutIdMap.put("layout/layout_profile_52dp_moments_0", R.layout.layout_profile_52dp_moments);
      layoutIdMap.put("layout/layout_profile_52dp_new_0", R.layout.layout_profile_52dp_new);
      layoutIdMap.put("layout/layout_profile_56dp_0", R.layout.layout_profile_56dp);
      layoutIdMap.put("layout/layout_profile_56dp_white_bg_0", R.layout.layout_profile_56dp_white_bg);
      layoutIdMap.put("layout/layout_profile_81dp_0", R.layout.layout_profile_81dp);
      layoutIdMap.put("layout/layout_profile_comment_32dp_0", R.layout.layout_profile_comment_32dp);
      layoutIdMap.put("layout/layout_profile_emoji_topper_0", R.layout.layout_profile_emoji_topper);
      layoutIdMap.put("layout/layout_profile_followers_count_0", R.layout.layout_profile_followers_count);
      layoutIdMap.put("layout/layout_profile_following_count_0", R.layout.layout_profile_following_count);
      layoutIdMap.put("layout/layout_profile_hamburger_0", R.layout.layout_profile_hamburger);
      layoutIdMap.put("layout/layout_profile_members_0", R.layout.layout_profile_members);
      layoutIdMap.put("layout/layout_profile_supporters_0", R.layout.layout_profile_supporters);
      layoutIdMap.put("layout/layout_profile_weekly_summary_card_0", R.layout.layout_profile_weekly_summary_card);
      layoutIdMap.put("layout/layout_reminded_by_0", R.layout.layout_reminded_by);
      // The "layout_sample_" prefix makes this a separate layout from
      // layout_profile_24dp_with_white_strock above. Each key resolves only to its own resource.
      layoutIdMap.put("layout/layout_sample_profile_24dp_with_white_strock_0", R.layout.layout_sample_profile_24dp_with_white_strock);
      layoutIdMap.put("layout/layout_share_card_profile_0", R.layout.layout_share_card_profile);
      // The streak batch layouts come in small, extra_small, profile and their "_new" variants.
      // Each variant has its own key, so each tag keeps its exact layout.
      layoutIdMap.put("layout/layout_streak_batch_extra_small_0", R.layout.layout_streak_batch_extra_small);
      layoutIdMap.put("layout/layout_streak_batch_profile_0", R.layout.layout_streak_batch_profile);
      layoutIdMap.put("layout/layout_streak_batch_profile_new_0", R.layout.layout_streak_batch_profile_new);
      layoutIdMap.put("layout/layout_streak_batch_small_0", R.layout.layout_streak_batch_small);
      layoutIdMap.put("layout/layout_streak_batch_small_new_0", R.layout.layout_streak_batch_small_new);
      layoutIdMap.put("layout/layout_top_post_0", R.layout.layout_top_post);
      layoutIdMap.put("layout/layout_weekly_summary_card_0", R.layout.layout_weekly_summary_card);
      layoutIdMap.put("layout/layout_weekly_title_card_0", R.layout.layout_weekly_title_card);
      layoutIdMap.put("layout/learn_more_details_layout_0", R.layout.learn_more_details_layout);
      layoutIdMap.put("layout/learn_more_items_adapter_0", R.layout.learn_more_items_adapter);
      layoutIdMap.put("layout/letter_container_layout_0", R.layout.letter_container_layout);
      layoutIdMap.put("layout/letter_share_bottom_fragment_0", R.layout.letter_share_bottom_fragment);
      layoutIdMap.put("layout/library_hor_rv_0", R.layout.library_hor_rv);
      layoutIdMap.put("layout/listening_bottom_sheet_0", R.layout.listening_bottom_sheet);
      layoutIdMap.put("layout/loading_tab_0", R.layout.loading_tab);
      layoutIdMap.put("layout/lock_daily_feed_card_view_0", R.layout.lock_daily_feed_card_view);
      layoutIdMap.put("layout/login_fragment_0", R.layout.login_fragment);
      layoutIdMap.put("layout/me_tab_layout_0", R.layout.me_tab_layout);
      layoutIdMap.put("layout/meet_new_friend_feed_card_layout_0", R.layout.meet_new_friend_feed_card_layout);
      layoutIdMap.put("layout/member_info_layout_0", R.layout.member_info_layout);
      layoutIdMap.put("layout/moments_card_view_0", R.layout.moments_card_view);
      layoutIdMap.put("layout/moments_general_view_0", R.layout.moments_general_view);
      layoutIdMap.put("layout/moments_list_bottom_dialog_0", R.layout.moments_list_bottom_dialog);
      layoutIdMap.put("layout/moments_welcome_card_view_0", R.layout.moments_welcome_card_view);
      layoutIdMap.put("layout/monday_filled_journal_0", R.layout.monday_filled_journal);
      layoutIdMap.put("layout/my_club_feed_fragment_0", R.layout.my_club_feed_fragment);
      layoutIdMap.put("layout/new_club_discovery_fragment_0", R.layout.new_club_discovery_fragment);
      layoutIdMap.put("layout/new_convo_category_detail_fragment_0", R.layout.new_convo_category_detail_fragment);
      layoutIdMap.put("layout/new_convo_category_detail_header_adapter_0", R.layout.new_convo_category_detail_header_adapter);
      layoutIdMap.put("layout/new_convo_category_detail_rv_0", R.layout.new_convo_category_detail_rv);
      layoutIdMap.put("layout/new_convo_category_item_header_adapter_0", R.layout.new_convo_category_item_header_adapter);
      layoutIdMap.put("layout/new_convo_collections_detail_fragment_0", R.layout.new_convo_collections_detail_fragment);
      layoutIdMap.put("layout/new_convo_medium_pack_list_item_0", R.layout.new_convo_medium_pack_list_item);
      layoutIdMap.put("layout/new_convo_one_span_list_item_0", R.layout.new_convo_one_span_list_item);
      layoutIdMap.put("layout/new_convo_packs_header_adapter_0", R.layout.new_convo_packs_header_adapter);
      layoutIdMap.put("layout/new_convo_small_pack_list_item_0", R.layout.new_convo_small_pack_list_item);
      layoutIdMap.put("layout/new_convo_two_span_list_item_0", R.layout.new_convo_two_span_list_item);
      layoutIdMap.put("layout/no_result_found_view_0", R.layout.no_result_found_view);
      layoutIdMap.put("layout/ob_checklist_item_view_0", R.layout.ob_checklist_item_view);
      layoutIdMap.put("layout/ob_interest_suggestion_0", R.layout.ob_interest_suggestion);
      layoutIdMap.put("layout/ob_progress_view_0", R.layout.ob_progress_view);
      layoutIdMap.put("layout/offline_question_journal_0", R.layout.offline_question_journal);
      layoutIdMap.put("layout/on_boarding_sample_spark_row_0", R.layout.on_boarding_sample_spark_row);
      layoutIdMap.put("layout/other_recommendations_item_0", R.layout.other_recommendations_item);
      layoutIdMap.put("layout/other_user_interest_bottom_sheet_0", R.layout.other_user_interest_bottom_sheet);
      layoutIdMap.put("layout/other_user_mutual_interest_bottom_sheet_0", R.layout.other_user_mutual_interest_bottom_sheet);
      layoutIdMap.put("layout/pack_active_convo_layout_0", R.layout.pack_active_convo_layout);
      layoutIdMap.put("layout/packs_item_row_layout_0", R.layout.packs_item_row_layout);
      layoutIdMap.put("layout/packs_item_single_row_layout_0", R.layout.packs_item_single_row_layout);
      layoutIdMap.put("layout/packs_library_banner_layout_0", R.layout.packs_library_banner_layout);
      layoutIdMap.put("layout/packs_library_header_item_0", R.layout.packs_library_header_item);
      layoutIdMap.put("layout/past_conversation_shimmer_0", R.layout.past_conversation_shimmer);
      layoutIdMap.put("layout/pending_invite_item_0", R.layout.pending_invite_item);
      layoutIdMap.put("layout/pending_invite_list_fragment_0", R.layout.pending_invite_list_fragment);
      layoutIdMap.put("layout/plain_layout_0", R.layout.plain_layout);
      layoutIdMap.put("layout/plain_new_layout_0", R.layout.plain_new_layout);
      layoutIdMap.put("layout/preview_container_layout_0", R.layout.preview_container_layout);
      layoutIdMap.put("layout/previous_path_date_item_0", R.layout.previous_path_date_item);
      layoutIdMap.put("layout/previous_path_header_0", R.layout.previous_path_header);
      layoutIdMap.put("layout/profile_banner_detail_0", R.layout.profile_banner_detail);
      layoutIdMap.put("layout/profile_info_tag_ambassador_0", R.layout.profile_info_tag_ambassador);
      layoutIdMap.put("layout/profile_info_tag_location_0", R.layout.profile_info_tag_location);
      layoutIdMap.put("layout/profile_invite_card_view_0", R.layout.profile_invite_card_view);
      layoutIdMap.put("layout/profile_summary_progress_card_view_0", R.layout.profile_summary_progress_card_view);
      layoutIdMap.put("layout/profile_user_guide_container_0", R.layout.profile_user_guide_container);
      layoutIdMap.put("layout/promo_card_view_0", R.layout.promo_card_view);
      layoutIdMap.put("layout/publicly_share_item_view_0", R.layout.publicly_share_item_view);
      layoutIdMap.put("layout/question_shareable_layout_0", R.layout.question_shareable_layout);
      layoutIdMap.put("layout/reaction_view_new_0", R.layout.reaction_view_new);
      layoutIdMap.put("layout/received_compliment_view_0", R.layout.received_compliment_view);
      layoutIdMap.put("layout/recomm_locked_state_layout_0", R.layout.recomm_locked_state_layout);
      layoutIdMap.put("layout/recommendation_match_card_small_0", R.layout.recommendation_match_card_small);
      layoutIdMap.put("layout/recommendation_posts_header_0", R.layout.recommendation_posts_header);
      layoutIdMap.put("layout/remind_followers_layout_0", R.layout.remind_followers_layout);
      layoutIdMap.put("layout/remind_to_fill_prompt_0", R.layout.remind_to_fill_prompt);
      layoutIdMap.put("layout/remind_user_list_fragment_0", R.layout.remind_user_list_fragment);
      layoutIdMap.put("layout/remind_vertical_list_layout_0", R.layout.remind_vertical_list_layout);
      layoutIdMap.put("layout/reminder_alarm_card_view_0", R.layout.reminder_alarm_card_view);
      layoutIdMap.put("layout/reminder_bottem_sheet_fragment_0", R.layout.reminder_bottem_sheet_fragment);
      layoutIdMap.put("layout/reply_view_0", R.layout.reply_view);
      layoutIdMap.put("layout/resource_detail_fragment_0", R.layout.resource_detail_fragment);
      layoutIdMap.put("layout/review_header_0", R.layout.review_header);
      layoutIdMap.put("layout/review_item_0", R.layout.review_item);
      layoutIdMap.put("layout/row_item_delete_questions_0", R.layout.row_item_delete_questions);
      layoutIdMap.put("layout/row_user_selectable_0", R.layout.row_user_selectable);
      layoutIdMap.put("layout/rv_conversation_item_list_0", R.layout.rv_conversation_item_list);
      layoutIdMap.put("layout/sample_blank_general_view_0", R.layout.sample_blank_general_view);
      layoutIdMap.put("layout/sample_journal_filled_view_0", R.layout.sample_journal_filled_view);
      layoutIdMap.put("layout/sample_path_fragment_0", R.layout.sample_path_fragment);
      layoutIdMap.put("layout/sample_reaction_row_0", R.layout.sample_reaction_row);
      layoutIdMap.put("layout/sample_spark_row_0", R.layout.sample_spark_row);
      layoutIdMap.put("layout/samples_header_0", R.layout.samples_header);
      layoutIdMap.put("layout/search_friend_view_row_new_0", R.layout.search_friend_view_row_new);
      layoutIdMap.put("layout/search_friends_view_new_0", R.layout.search_friends_view_new);
      layoutIdMap.put("layout/search_header_view_0", R.layout.search_header_view);
      layoutIdMap.put("layout/see_all_conversation_item_0", R.layout.see_all_conversation_item);
      layoutIdMap.put("layout/select_user_fragment_0", R.layout.select_user_fragment);
      // This is the last of 500 entries. The count runs from the first put to this one and stays
      // under the 575 capacity passed to the constructor. Adding more than 268 further entries
      // would push the total past 768 and cause one rehash while the map is filling. Lookups would
      // still return correct values after it.
      layoutIdMap.put("layout/self_interest_detail_bottom_sheet_0", R.layout.self_interest_detail_bottom_sheet);
    }
    // Maps layout tag keys ("layout/<name>_0") to their layout resource ids.
        /**
         * HashMap rounds 575 up to a table of 1024 buckets with a resize threshold of 768 (0.75 of
         * 1024), so 575 entries fit without rehashing. HashMap is not synchronized, so
         * registration must finish before other threads read sKeys.
         */
        static final HashMap<String, Integer> sKeys = layoutIdMap;

        /**
         * Each key must equal the tag text exactly, including the "layout/" prefix and the "_0"
         * suffix. Any other spelling makes get() return null instead of an id. Putting the same
         * key twice keeps only the later id.
         */
        private static void registerLayouts() {
    // Entries run in alphabetical order by layout name only for readability. Lookup does not
    // depend on the order, so a new layout can be inserted anywhere. The ids come from the
    // generated R class, so each referenced layout must exist or this class will not compile.
    sKeys.put("layout/self_interest_update_0", com.miretra.android.R.layout.self_interest_update);
    sKeys.put("layout/share_card_list_item_0", com.miretra.android.R.layout.share_card_list_item);
    sKeys.put("layout/share_group_prompt_item_0", com.miretra.android.R.layout.share_group_prompt_item);
    sKeys.put("layout/share_prompt_bottom_sheet_fragment_0", com.miretra.android.R.layout.share_prompt_bottom_sheet_fragment);
    sKeys.put("layout/share_quote_view_0", com.miretra.android.R.layout.share_quote_view);
    sKeys.put("layout/shareable_weekly_summary_view_0", com.miretra.android.R.layout.shareable_weekly_summary_view);
    sKeys.put("layout/show_feedback_confirmation_0", com.miretra.android.R.layout.show_feedback_confirmation);
    // The key repeats the resource file name verbatim, so it must stay in step if the file is
    // renamed.
    sKeys.put("layout/simple_center_align_texview_0", com.miretra.android.R.layout.simple_center_align_texview);
    sKeys.put("layout/single_bucket_item_0", com.miretra.android.R.layout.single_bucket_item);
    sKeys.put("layout/spotlight_hiw_fragment_0", com.miretra.android.R.layout.spotlight_hiw_fragment);
    sKeys.put("layout/streak_layout_0", com.miretra.android.R.layout.streak_layout);
    // Layouts used as view stubs are registered like any other layout, with the same "_0" suffix.
    sKeys.put("layout/stub_container_0", com.miretra.android.R.layout.stub_container);
    sKeys.put("layout/stub_daily_content_0", com.miretra.android.R.layout.stub_daily_content);
    sKeys.put("layout/stub_sparks_0", com.miretra.android.R.layout.stub_sparks);
    sKeys.put("layout/suggest_club_fullscreen_0", com.miretra.android.R.layout.suggest_club_fullscreen);
    // The key repeats the resource file name verbatim, so it must stay in step if the file is
    // renamed.
    sKeys.put("layout/summary_blank_gerernal_view_0", com.miretra.android.R.layout.summary_blank_gerernal_view);
    sKeys.put("layout/summary_card_view_0", com.miretra.android.R.layout.summary_card_view);
    sKeys.put("layout/summary_convo_card_view_0", com.miretra.android.R.layout.summary_convo_card_view);
    sKeys.put("layout/summary_empty_view_0", com.miretra.android.R.layout.summary_empty_view);
    sKeys.put("layout/summary_popup_dialog_0", com.miretra.android.R.layout.summary_popup_dialog);
    sKeys.put("layout/summary_progress_card_view_0", com.miretra.android.R.layout.summary_progress_card_view);
    sKeys.put("layout/summary_web_view_fragment_0", com.miretra.android.R.layout.summary_web_view_fragment);
    sKeys.put("layout/super_ambassador_container_0", com.miretra.android.R.layout.super_ambassador_container);
    sKeys.put("layout/switch_privacy_bottom_sheet_0", com.miretra.android.R.layout.switch_privacy_bottom_sheet);
    sKeys.put("layout/template_page_layout_0", com.miretra.android.R.layout.template_page_layout);
    sKeys.put("layout/template_quote_layout_0", com.miretra.android.R.layout.template_quote_layout);
    sKeys.put("layout/templates_comment_layout_0", com.miretra.android.R.layout.templates_comment_layout);
    sKeys.put("layout/top_recommendation_item_0", com.miretra.android.R.layout.top_recommendation_item);
    sKeys.put("layout/unblock_friend_request_0", com.miretra.android.R.layout.unblock_friend_request);
    sKeys.put("layout/unfilled_question_view_blank_general_0", com.miretra.android.R.layout.unfilled_question_view_blank_general);
    sKeys.put("layout/update_group_name_photo_view_0", com.miretra.android.R.layout.update_group_name_photo_view);
    sKeys.put("layout/user_guide_item_0", com.miretra.android.R.layout.user_guide_item);
    sKeys.put("layout/user_list_fragment_0", com.miretra.android.R.layout.user_list_fragment);
    sKeys.put("layout/verify_otp_fragment_0", com.miretra.android.R.layout.verify_otp_fragment);
    sKeys.put("layout/view_activity_share_prompt_0", com.miretra.android.R.layout.view_activity_share_prompt);
    sKeys.put("layout/view_all_0", com.miretra.android.R.layout.view_all);
    sKeys.put("layout/view_button_0", com.miretra.android.R.layout.view_button);
    sKeys.put("layout/view_common_title_0", com.miretra.android.R.layout.view_common_title);
    sKeys.put("layout/view_con_user_list_header_0", com.miretra.android.R.layout.view_con_user_list_header);
    sKeys.put("layout/view_custom_horizontal_list_0", com.miretra.android.R.layout.view_custom_horizontal_list);
    sKeys.put("layout/view_dummy_previous_path_date_0", com.miretra.android.R.layout.view_dummy_previous_path_date);
    sKeys.put("layout/view_friend_response_0", com.miretra.android.R.layout.view_friend_response);
    sKeys.put("layout/view_group_header_0", com.miretra.android.R.layout.view_group_header);
    sKeys.put("layout/view_header_library_packs_adapter_0", com.miretra.android.R.layout.view_header_library_packs_adapter);
    sKeys.put("layout/view_header_see_all_0", com.miretra.android.R.layout.view_header_see_all);
    sKeys.put("layout/view_header_string_0", com.miretra.android.R.layout.view_header_string);
    sKeys.put("layout/view_invite_friends_card_view_0", com.miretra.android.R.layout.view_invite_friends_card_view);
    sKeys.put("layout/view_invite_selected_friends_view_0", com.miretra.android.R.layout.view_invite_selected_friends_view);
    sKeys.put("layout/view_lw_profile_bg_0", com.miretra.android.R.layout.view_lw_profile_bg);
    sKeys.put("layout/view_more_layout_0", com.miretra.android.R.layout.view_more_layout);
    sKeys.put("layout/view_privacy_items_0", com.miretra.android.R.layout.view_privacy_items);
    sKeys.put("layout/view_resource_container_0", com.miretra.android.R.layout.view_resource_container);
    sKeys.put("layout/view_resource_row_0", com.miretra.android.R.layout.view_resource_row);
    sKeys.put("layout/view_settings_item_0", com.miretra.android.R.layout.view_settings_item);
    sKeys.put("layout/view_shareable_daily_info_card_0", com.miretra.android.R.layout.view_shareable_daily_info_card);
    sKeys.put("layout/view_shareable_external_share_card_0", com.miretra.android.R.layout.view_shareable_external_share_card);
    sKeys.put("layout/view_shareable_how_it_work_0", com.miretra.android.R.layout.view_shareable_how_it_work);
    sKeys.put("layout/view_shareable_lw_watermark_0", com.miretra.android.R.layout.view_shareable_lw_watermark);
    sKeys.put("layout/view_shareable_selector_0", com.miretra.android.R.layout.view_shareable_selector);
    sKeys.put("layout/view_shareable_spark_quote_0", com.miretra.android.R.layout.view_shareable_spark_quote);
    sKeys.put("layout/view_shareable_weekly_summary_card_0", com.miretra.android.R.layout.view_shareable_weekly_summary_card);
    sKeys.put("layout/view_sync_contact_card_0", com.miretra.android.R.layout.view_sync_contact_card);
    sKeys.put("layout/view_sync_contact_card_new_0", com.miretra.android.R.layout.view_sync_contact_card_new);
    sKeys.put("layout/view_tab_conversation_0", com.miretra.android.R.layout.view_tab_conversation);
    sKeys.put("layout/view_tab_friendship_0", com.miretra.android.R.layout.view_tab_friendship);
    sKeys.put("layout/view_title_0", com.miretra.android.R.layout.view_title);
    sKeys.put("layout/view_update_card_0", com.miretra.android.R.layout.view_update_card);
    sKeys.put("layout/wednesday_unfilled_journal_0", com.miretra.android.R.layout.wednesday_unfilled_journal);
    sKeys.put("layout/week_day_0", com.miretra.android.R.layout.week_day);
    sKeys.put("layout/weekly_summary_detail_fragment_0", com.miretra.android.R.layout.weekly_summary_detail_fragment);
    sKeys.put("layout/weekly_summary_feed_fragment_0", com.miretra.android.R.layout.weekly_summary_feed_fragment);
    sKeys.put("layout/weekly_summary_image_view_0", com.miretra.android.R.layout.weekly_summary_image_view);
    sKeys.put("layout/weekly_title_0", com.miretra.android.R.layout.weekly_title);
    sKeys.put("layout/welcome_card_view_0", com.miretra.android.R.layout.welcome_card_view);
    sKeys.put("layout/write_your_answer_0", com.miretra.android.R.layout.write_your_answer);
    sKeys.put("layout/select_contact_fragment_0", com.miretra.android.R.layout.select_contact_fragment);
    sKeys.put("layout/send_card_fragment_0", com.miretra.android.R.layout.send_card_fragment);
    sKeys.put("layout/send_card_list_item_0", com.miretra.android.R.layout.send_card_list_item);
    sKeys.put("layout/send_path_fragment_0", com.miretra.android.R.layout.send_path_fragment);
    sKeys.put("layout/fragment_add_manually_0", com.miretra.android.R.layout.fragment_add_manually);
    sKeys.put("layout/fragment_friend_relation_list_0", com.miretra.android.R.layout.fragment_friend_relation_list);
    sKeys.put("layout/fragment_friendships_0", com.miretra.android.R.layout.fragment_friendships);
    sKeys.put("layout/item_wella_vel_contact_0", com.miretra.android.R.layout.item_wella_vel_contact);
    sKeys.put("layout/view_friends_empty_redesign_0", com.miretra.android.R.layout.view_friends_empty_redesign);
    sKeys.put("layout/view_badge_0", com.miretra.android.R.layout.view_badge);
        }

    static {
      putLayoutIds();
      registerLayouts();
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each method below covers fifty ids; the last one covers 501 to 575.
      switch ((localizedLayoutId - 1) / 50) {
        case 0:
          return createBindingForLayout(bindingComponent, view, localizedLayoutId, tag);
        case 1:
          return createBinderForLayout(bindingComponent, view, localizedLayoutId, tag);
        case 2:
          return createBindingForLayouts101To150(bindingComponent, view, localizedLayoutId, tag);
        case 3:
          return createBindingForLayout2(bindingComponent, view, localizedLayoutId, tag);
        case 4:
          return createBinding201To250(bindingComponent, view, localizedLayoutId, tag);
        case 5:
          return createBinding(bindingComponent, view, localizedLayoutId, tag);
        case 6:
          return createLayoutBinding2(bindingComponent, view, localizedLayoutId, tag);
        case 7:
          return createLayoutBinder(bindingComponent, view, localizedLayoutId, tag);
        case 8:
          return createLayoutBinding3(bindingComponent, view, localizedLayoutId, tag);
        case 9:
          return createLayoutBinding4(bindingComponent, view, localizedLayoutId, tag);
        case 10:
          return createLayoutBindingsRange1(bindingComponent, view, localizedLayoutId, tag);
        default:
          return createLayoutBindingsRange2(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>();

    static {
      sKeys.put(0, "_all");
      sKeys.put(14, "btnText");
      sKeys.put(15, "cardColor");
      sKeys.put(16, "dc");
      sKeys.put(41, "eventTag");
      sKeys.put(98, "complimentListBottomDilog");
      sKeys.put(104, "item");
      sKeys.put(143, "placeHolderUserId");
      sKeys.put(147, "userClickEvent");
      sKeys.put(148, "childUi");
      sKeys.put(151, "viewModel");
    }
  }
}
