/*
 * Implements the all-interests bottom sheet callback; only this module can construct it.
 */
package com.miretra.android.flow.user.me

import com.miretra.android.flow.user.ui.interest_dailogs.SelfViewAllInterestsBottomSheet

class InterestSheetListener internal constructor() :
    SelfViewAllInterestsBottomSheet.Callback
