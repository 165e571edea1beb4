/*
 * Two onboarding flow types, each mapped to the short string clubsOB or normalOB that
 * getObFlowType returns.
 */
package app.binding;

public enum OnboardingFlowType {

    CLUBS_OB("clubsOB"),
    NORMAL_OB("normalOB");

    private final String ObFlowType;

    OnboardingFlowType(String ObFlowType) {
        this.ObFlowType = ObFlowType;
    }

    public final String getObFlowType() {
        return ObFlowType;
    }
}
