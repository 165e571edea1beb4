/*
 * Integer resource ids; SpotlightView reads overlayAlphaRes for its overlay alpha.
 */
package spotlight;

final public class IntegerRes {
    public static final int defaultDuration = 2131427382;
    public static final int overlayAlphaRes = 2131427383;
}
