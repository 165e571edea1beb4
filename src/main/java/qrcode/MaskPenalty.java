package qrcode;

/**
 * Penalty rules used when choosing a QR code mask pattern.
 */
final class MaskPenalty {

  /** Adds 3 plus the excess over 5 for every run of five or more equal cells, along rows
   * (horizontal) or columns. */
  private static int computeRunPenalty(BitMatrix bitMatrix, boolean isHorizontal) {
    int anchorCount;
    int elementCount;
    if(isHorizontal) {
      anchorCount = bitMatrix.getHeight();
      elementCount = bitMatrix.getWidth();
    } else {
      anchorCount = bitMatrix.getWidth();
      elementCount = bitMatrix.getHeight();
    }

    byte[][] bits = bitMatrix.getBits();

    int penalty = 0;
    for (int anchor = 0; anchor < anchorCount; anchor++) {
      // runLength starts at 0, so a first cell that equals the sentinel still yields a run of 1.
      byte lastByte = (byte) -1;
      int runLength = 0;
      for (int index = 0; index < elementCount; index++) {
        byte thisByte = isHorizontal? bits[anchor][index] : bits[index][anchor];
        if (thisByte == lastByte) {
          runLength++;
        } else {
          if (runLength >= 5) {
            // A run of 7 adds 7 - 5 + 3 = 5.
            penalty += runLength - 5 + 3;
          }
          runLength = 1;
          lastByte = thisByte;
        }
      }
      // The loop scores a run only when the value changes, so a run reaching the end of the line
      // is scored here.
      if (runLength >= 5) {
        penalty += runLength - 5 + 3;
      }
    }
    return penalty;
  }

  /** Apply mask penalty rule 2 and return the penalty. Find repetitive (2x2) blocks of 0s or 1s.
   * Add 3 to penalty score for each occurrence.
   */
  static int computeBlockPenalty(BitMatrix matrix) {
    byte[][] bits = matrix.getBits();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int penalty = 0;
    // Bounds stop one short so x + 1 and y + 1 stay in range. Overlapping blocks each count: a
    // uniform 3x3 area has 4 blocks, giving 12.
    for (int y = 0; y < height - 1; y++) {
      byte[] row1 = bits[y];
      for (int x = 0; x < width -1; x++) {
        byte b = row1[x];
        if (b == row1[x + 1]) {
          byte[] row2 = bits[y + 1];
          if (b == row2[x] && b == row2[x + 1]) {
            penalty++;
          }
        }
      }
    }
    return 3 * penalty;
  }

  /** Apply mask penalty rule 3 and return the penalty. Find consecutive runs of 00001011101 or
   * 10111010000. */
  static int computeFinderPenalty(BitMatrix matrix) {
    byte[][] bits = matrix.getBits();
    int width = matrix.getWidth();
    int height = matrix.getHeight();

    int penalty = 0;
    for (int i = 0, height2 = height; i < height2; i++) {
      for (int j = 0, width2 = width; j < width2; j++) {
        byte[] bitsOfI = bits[i];
        // Matches 1011101 along the row when the four cells on either side hold no 1. Clear ranges
        // are clipped to the matrix, so a pattern at the edge qualifies. Each match, in rows or
        // columns, adds 40.
        if (j + 6 < width
            && bitsOfI[j] == 1
            && bitsOfI[j + 1] == 0
            && bitsOfI[j + 2] == 1
            && bitsOfI[j + 3] == 1
            && bitsOfI[j + 4] == 1
            && bitsOfI[j + 5] == 0
            && bitsOfI[j + 6] == 1
            && (isRowRangeClear(bitsOfI, j - 4, j) ||
                isRowRangeClear(bitsOfI, j + 7, j + 11))) {
          penalty++;
        }
        if (i + 6 < height
            && bits[i][j] == 1
            && bits[i + 1][j] == 0
            && bits[i + 2][j] == 1
            && bits[i + 3][j] == 1
            && bits[i + 4][j] == 1
            && bits[i + 5][j] == 0
            && bits[i + 6][j] == 1
            &&  (isColumnRangeClear(bits, j, i - 4, i) ||
                 isColumnRangeClear(bits, j, i + 7, i + 11))) {
          penalty++;
        }
      }
    }
    return penalty * 40;
  }

  /** Apply mask penalty rule 4 and return the penalty. Calculate the ratio of dark cells and
   * give a penalty if the ratio is far from 50%. It gives 10 penalty
   * points for each 5% distance. */
  static int computeBalancePenalty(BitMatrix matrix) {
    byte[][] bits = matrix.getBits();
    int width = matrix.getWidth();
    int height = matrix.getHeight();

    int numDarkCells = 0;
    for (int y = 0; y < height; y++) {
      byte[] bitsY = bits[y];
      for (int x = 0; x < width; x++) {
        if (bitsY[x] == 1) {
          numDarkCells++;
        }
      }
    }
    int numTotalCells = matrix.getHeight() * matrix.getWidth();
    // Integer division truncates. With 441 cells and 270 dark: |540 - 441| * 10 / 441 = 2, giving
    // 20.
    int fivePercentVariances = Math.abs((numDarkCells << 1) - numTotalCells) * 10 / numTotalCells;
    return fivePercentVariances * 10;
  }

  /**
   * x is the column and y the row. Only ids 0 to 7 are accepted; any other id throws.
   */
  static boolean isMaskPattern(int maskPatternId, int x, int y) {
    switch (maskPatternId) {
      case 0:
        return ((y + x) & 0x01) == 0;
      case 1:
        return (y & 0x01) == 0;
      case 2:
        return x % 3 == 0;
      case 3:
        return (y + x) % 3 == 0;
      case 4:
        return (((y / 2) + x / 3) & 0x01) == 0;
      case 5:
        return ((y * x) & 0x01) + (y * x) % 3 == 0;
      case 6:
        return ((((y * x) & 0x01) + (y * x) % 3) & 0x01) == 0;
      case 7:
        return ((((y + x) & 0x01) + (y * x) % 3) & 0x01) == 0;
      default:
        throw new IllegalArgumentException("Invalid mask pattern: " + maskPatternId);
    }
  }

  /**
   * Both ends are clamped to the row, so cells outside the matrix count as clear and an empty
   * range returns true.
   */
  private static boolean isRowRangeClear(byte[] row, int startInclusive, int endExclusive) {
    startInclusive = Math.max(startInclusive, 0);
    endExclusive = Math.min(endExclusive, row.length);

    for (int i = startInclusive, endExclusiveMin = endExclusive; i < endExclusiveMin; i++) {
      if (row[i] == 1) {
        return false;
      }
    }
    return true;
  }

  private static boolean isColumnRangeClear(byte[][] array, int column, int startInclusive,
      int endExclusive) {
    startInclusive = Math.max(startInclusive, 0);
    // array.length is the row count, because the range runs down a column.
    endExclusive = Math.min(endExclusive, array.length);

    for (int i = startInclusive, endExclusiveMin = endExclusive; i < endExclusiveMin; i++) {
      if (array[i][column] == 1) {
        return false;
      }
    }
    return true;
  }

  /** Apply mask penalty rule 1 and return the penalty: the run penalty of the rows plus that
   * of the columns. */
  static int computePenalty(BitMatrix matrix) {
    // Rows and columns are scored independently and summed.
    return computeRunPenalty(matrix, true)
        + computeRunPenalty(matrix, false);
  }
}
