/*
 * Single callback that hands one SubSection object to its implementer.
 */
package com.miretra.android.interfaces;

import com.miretra.android.data.model.home.SubSection;

public interface FeaturedConversationClickInterface {
    void subSectionClick(SubSection discussion);
}
