/*
 * Decides which corners of an item are rounded, given the group size and the item's zero-based
 * index. One shared instance builds a fresh RoundCorners on every call, so callers may change the
 * result without affecting anyone else. RoundCorners is a mutable holder of four flags with
 * value-based equality, hashing and a readable string form. The patterns match items laid out as a
 * left half followed by a right half, with an odd last item spanning the bottom.
 */
package com.miretra.android.flow.user.ui.weekly_summary;

public final class RoundCornersFactory {
    /**
     * Single shared instance; the private constructor keeps it the only one.
     */
    public static final RoundCornersFactory instance = new RoundCornersFactory();

    public static final class RoundCorners {
        private boolean bottomLeft;
        private boolean bottomRight;
        private boolean topLeft;
        private boolean topRight;

        /**
         * Argument order is top left, top right, bottom left, bottom right.
         */
        public RoundCorners(boolean z, boolean z2, boolean z3, boolean z4) {
            this.topLeft = z;
            this.topRight = z2;
            this.bottomLeft = z3;
            this.bottomRight = z4;
        }

        /**
         * Equality depends only on the four flags, and because they are mutable, equality and
         * hashCode change whenever a setter runs.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RoundCorners)) {
                return false;
            }
            RoundCorners roundCorners = (RoundCorners) obj;
            return this.topLeft == roundCorners.topLeft && this.topRight == roundCorners.topRight && this.bottomLeft == roundCorners.bottomLeft && this.bottomRight == roundCorners.bottomRight;
        }

        public final boolean getBottomLeft() {
            return this.bottomLeft;
        }

        public final boolean getBottomRight() {
            return this.bottomRight;
        }

        public final boolean getTopLeft() {
            return this.topLeft;
        }

        public final boolean getTopRight() {
            return this.topRight;
        }

        /**
         * Folds the flags in top-left, top-right, bottom-left, bottom-right order with multiplier
         * 31; for example only topLeft true gives ((1 * 31 + 0) * 31 + 0) * 31 + 0 = 29791, while
         * only bottomRight true gives 1.
         */
        public int hashCode() {
            int i2 = this.topLeft ? 1 : 0;
            int i3 = i2 * 31;
            int i4 = this.topRight ? 1 : 0;
            int i5 = (i3 + i4) * 31;
            int i6 = this.bottomLeft ? 1 : 0;
            int i7 = (i5 + i6) * 31;
            int i = this.bottomRight ? 1 : 0;
            return i7 + i;
        }

        public final void setBottomLeft(boolean z) {
            this.bottomLeft = z;
        }

        public final void setBottomRight(boolean z) {
            this.bottomRight = z;
        }

        public final void setTopLeft(boolean z) {
            this.topLeft = z;
        }

        public final void setTopRight(boolean z) {
            this.topRight = z;
        }

        public String toString() {
            return "RoundCorners(topLeft=" + this.topLeft + ", topRight=" + this.topRight + ", bottomLeft=" + this.bottomLeft + ", bottomRight=" + this.bottomRight + ')';
        }
    }

    private RoundCornersFactory() {
    }

    // Picks the rounded corners for the item at index i2 in a group of i items.
    public final RoundCorners forPosition(int i, int i2) {
        // Every branch of the switch sets all four flags, so these starting values are always
        // overwritten before the return.
        RoundCorners roundCorners = new RoundCorners(false, false, false, false);
        // Comparisons below use a one-based position, so index 0 is position 1.
        int i3 = i2 + 1;
        switch (i) {
            // A lone item rounds all four corners whatever its index.
            case 1:
                roundCorners.setBottomLeft(true);
                roundCorners.setBottomRight(true);
                roundCorners.setTopLeft(true);
                roundCorners.setTopRight(true);
                break;
            // Two items: position 1 rounds its left corners and any other position is treated as
            // the second, rounding its right corners.
            case 2:
                if (i3 == 1) {
                    roundCorners.setBottomLeft(true);
                    roundCorners.setBottomRight(false);
                    roundCorners.setTopLeft(true);
                    roundCorners.setTopRight(false);
                } else {
                    roundCorners.setBottomLeft(false);
                    roundCorners.setBottomRight(true);
                    roundCorners.setTopLeft(false);
                    roundCorners.setTopRight(true);
                }
                break;
            // Three items: position 1 rounds top left, position 2 top right, and any other
            // position, normally 3, rounds both bottom corners.
            case 3:
                if (i3 == 1) {
                    roundCorners.setBottomLeft(false);
                    roundCorners.setBottomRight(false);
                    roundCorners.setTopLeft(true);
                    roundCorners.setTopRight(false);
                } else if (i3 == 2) {
                    roundCorners.setBottomLeft(false);
                    roundCorners.setBottomRight(false);
                    roundCorners.setTopLeft(false);
                    roundCorners.setTopRight(true);
                } else {
                    roundCorners.setBottomLeft(true);
                    roundCorners.setBottomRight(true);
                    roundCorners.setTopLeft(false);
                    roundCorners.setTopRight(false);
                }
                break;
            // Every size other than 1 to 3 lands here, including zero and negative sizes; the
            // parity test below splits them, and a negative odd size takes the odd branch because
            // Java's remainder is then -1.
            default:
                // Even sizes: positions 1 to i/2 form the first half and the rest the second. For
                // example with i = 6: position 1 rounds top left, 3 bottom left, 4 top right, 6
                // bottom right, and 2 and 5 stay square.
                if (i % 2 == 0) {
                    if (i3 == 1) {
                        roundCorners.setBottomLeft(false);
                        roundCorners.setBottomRight(false);
                        roundCorners.setTopLeft(true);
                        roundCorners.setTopRight(false);
                    } else {
                        int i4 = i / 2;
                        // For any even i of at least 4 the positions 1, i/2, i/2 + 1 and i are all
                        // different, so each item gets at most one rounded corner.
                        if (i3 == i4 + 1) {
                            roundCorners.setBottomLeft(false);
                            roundCorners.setBottomRight(false);
                            roundCorners.setTopLeft(false);
                            roundCorners.setTopRight(true);
                        } else if (i3 == i4) {
                            roundCorners.setBottomLeft(true);
                            roundCorners.setBottomRight(false);
                            roundCorners.setTopLeft(false);
                            roundCorners.setTopRight(false);
                        } else if (i3 == i) {
                            roundCorners.setBottomLeft(false);
                            roundCorners.setBottomRight(true);
                            roundCorners.setTopLeft(false);
                            roundCorners.setTopRight(false);
                        } else {
                            roundCorners.setBottomLeft(false);
                            roundCorners.setBottomRight(false);
                            roundCorners.setTopLeft(false);
                            roundCorners.setTopRight(false);
                        }
                    }
                } else {
                    // Odd sizes: the first i - 1 positions split into two halves of (i - 1) / 2
                    // each, and the last position rounds both bottom corners, so neither half gets
                    // a bottom corner of its own. For example with i = 5: position 1 rounds top
                    // left, 3 top right, 5 both bottom corners, and 2 and 4 stay square.
                    int i5 = i - 1;
                    if (i3 == 1) {
                        roundCorners.setBottomLeft(false);
                        roundCorners.setBottomRight(false);
                        roundCorners.setTopLeft(true);
                        roundCorners.setTopRight(false);
                    } else if (i3 == (i5 / 2) + 1) {
                        roundCorners.setBottomLeft(false);
                        roundCorners.setBottomRight(false);
                        roundCorners.setTopLeft(false);
                        roundCorners.setTopRight(true);
                    } else if (i3 == i) {
                        roundCorners.setBottomLeft(true);
                        roundCorners.setBottomRight(true);
                        roundCorners.setTopLeft(false);
                        roundCorners.setTopRight(false);
                    } else {
                        roundCorners.setBottomLeft(false);
                        roundCorners.setBottomRight(false);
                        roundCorners.setTopLeft(false);
                        roundCorners.setTopRight(false);
                    }
                }
                break;
        }
        return roundCorners;
    }
}
