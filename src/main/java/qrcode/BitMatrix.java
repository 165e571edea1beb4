package qrcode;

import java.util.Arrays;

/**
 * <p>Represents a 2D matrix of byte cells (0, 1, or unset). x is the column position, and y is
 * the row position. The ordering is always x, y. The origin is at the top-left.</p>
 *
 * <p>The cells are stored row-major: one byte array per row.</p>
 */
public final class BitMatrix {

  private final byte[][] bits;
  private final int width;
  private final int height;

  public BitMatrix(int width, int height) {
    // Rows come first, so storage is indexed bits[y][x] while get and set take x before y.
    bits = new byte[height][width];
    this.width = width;
    this.height = height;
  }

  public void fill(byte aByte) {
    for (byte[] rowArray : bits) {
      Arrays.fill(rowArray, aByte);
    }
  }

  @Override
  public String toString() {
    // The capacity is only a starting estimate; the output adds one newline per row, and the
    // builder grows as needed.
    StringBuilder result = new StringBuilder(2 * width * height + 2);
    for (int y = 0; y < height; y++) {
      byte[] bitsArray = bits[y];
      for (int x = 0; x < width; x++) {
        byte aByte = bitsArray[x];
        switch (aByte) {
          case 0: result.append(" 0"); break;
          case 1: result.append(" 1"); break;
          // Any value other than 0 or 1, such as unset, prints as two spaces so the columns stay
          // aligned.
          default:result.append("  "); break;
        }
      }
      result.append('\n');
    }
    return result.toString();
  }

  public byte get(int x, int y) {
    return bits[y][x];
  }

  public byte[][] getBits() {
    // Returns the live array, not a copy, so writes through it change this matrix. MaskPenalty
    // reads cells this way.
    return bits;
  }

  public int getHeight() {
    return height;
  }

  public int getWidth() {
    return width;
  }

  public void set(int x, int y, int b) {
    // Only the low 8 bits of b are kept.
    bits[y][x] = (byte) b;
  }

  public void setBoolean(int x, int y, boolean b) {
    bits[y][x] = (byte) (b ? 1 : 0);
  }
}
