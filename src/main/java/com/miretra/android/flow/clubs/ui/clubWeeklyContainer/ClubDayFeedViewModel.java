/*
 * Declares a view model that adds nothing to the inherited SelectContactsViewModel.
 */
package com.miretra.android.flow.clubs.ui.clubWeeklyContainer;

import com.miretra.android.flow.home.vm.SelectContactsViewModel;

public final class ClubDayFeedViewModel extends SelectContactsViewModel {
}
