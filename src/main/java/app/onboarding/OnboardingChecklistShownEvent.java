/*
 * Analytics event that reports the onboarding checklist state: whether it was shown, whether its
 * items are completed, and how many items there are. Its name is always the
 * OB_CHECK_LIST_CTA_SHOWN title. equals and hashCode both cover all three fields, so two events
 * built from the same arguments compare equal and hash alike.
 */
package app.onboarding;

import analytics.AnalyticsEvent;

import analytics.BaseEvent;



import java.util.HashMap;

public final class OnboardingChecklistShownEvent extends BaseEvent {

    private final boolean obChecklistShown;
    private final boolean obChecklistItemsCompleted;
    private final int obChecklistItemsTotal;

    public OnboardingChecklistShownEvent(boolean checklistShown, boolean itemsCompleted, int itemsTotal) {
        obChecklistShown = checklistShown;
        obChecklistItemsCompleted = itemsCompleted;
        obChecklistItemsTotal = itemsTotal;
    }

    @Override
    protected HashMap<String, Object> eventParams() {
        // Maps ob_checklist_shown, ob_checklist_items_completed and ob_checklist_items_total to
        // the fields. For example, arguments (true, false, 4) give shown=true, completed=false and
        // total=4.
        return kotlin.collections.MapsKt.hashMapOf(kotlin.TuplesKt.to("ob_checklist_shown", obChecklistShown),
                kotlin.TuplesKt.to("ob_checklist_items_completed", obChecklistItemsCompleted),
                kotlin.TuplesKt.to("ob_checklist_items_total", obChecklistItemsTotal));
    }

    @Override
    protected String eventName() {
        return AnalyticsEvent.OB_CHECK_LIST_CTA_SHOWN.getTitle();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(o instanceof OnboardingChecklistShownEvent)) {
            return false;
        }
        OnboardingChecklistShownEvent obCheckListCTAShownAE = (OnboardingChecklistShownEvent) o;
        if (this.obChecklistShown != obCheckListCTAShownAE.obChecklistShown) {
            return false;
        }
        if (this.obChecklistItemsCompleted != obCheckListCTAShownAE.obChecklistItemsCompleted) {
            return false;
        }
        return this.obChecklistItemsTotal == obCheckListCTAShownAE.obChecklistItemsTotal;
    }

    @Override
    public int hashCode() {
        // Combines the fields as ((shown ? 1 : 0) * 31 + (completed ? 1 : 0)) * 31 + total. For
        // (true, false, 4) that is (31 + 0) * 31 + 4 = 965.
        boolean shown = this.obChecklistShown;
        if (shown) {
            shown = true;
        }
        int shownValue = shown ? 1 : 0;
        int result = shownValue * 31;
        boolean itemsCompleted = this.obChecklistItemsCompleted;
        return ((result + (itemsCompleted ? 1 : itemsCompleted ? 1 : 0)) * 31) + this.obChecklistItemsTotal;
    }

    @Override
    public String toString() {
        // Uses the label OBCheckListCTAShownAE and lists the three fields in constructor order.
        return "OBCheckListCTAShownAE(isObCheckListShown=" + this.obChecklistShown + ", isObCheckListItemsCompleted=" + this.obChecklistItemsCompleted + ", obCheckListItemsTotal=" + this.obChecklistItemsTotal + ")";
    }
}
