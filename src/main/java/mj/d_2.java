package mj;

/**
 * View ids of the journal view bindings, under the names those bindings use; each is the app's R value.
 */
public final class d_2 {
  public static final int A = com.miretra.android.R.id.A;
  public static final int B = com.miretra.android.R.id.B;
  public static final int C = com.miretra.android.R.id.C;
  public static final int D = com.miretra.android.R.id.D;
  public static final int H = com.miretra.android.R.id.H;
  public static final int I = com.miretra.android.R.id.I;
  public static final int M = com.miretra.android.R.id.M;
  public static final int N = com.miretra.android.R.id.N;
  public static final int O = com.miretra.android.R.id.O;
  public static final int T = com.miretra.android.R.id.T;
  public static final int U = com.miretra.android.R.id.U;
  public static final int V = com.miretra.android.R.id.V;
  public static final int W = com.miretra.android.R.id.W;
  public static final int Y = com.miretra.android.R.id.Y;
  public static final int Z = com.miretra.android.R.id.Z;
  public static final int a = com.miretra.android.R.id.a;
  public static final int a0 = com.miretra.android.R.id.a0;
  public static final int b = com.miretra.android.R.id.b;
  public static final int b0 = com.miretra.android.R.id.b0;
  public static final int c = com.miretra.android.R.id.c;
  public static final int c0 = com.miretra.android.R.id.c0;
  public static final int d = com.miretra.android.R.id.d;
  public static final int d0 = com.miretra.android.R.id.d0;
  public static final int e = com.miretra.android.R.id.e;
  public static final int e0 = com.miretra.android.R.id.e0;
  public static final int f0 = com.miretra.android.R.id.f0;
  public static final int g = com.miretra.android.R.id.g;
  public static final int g0 = com.miretra.android.R.id.g0;
  public static final int h = com.miretra.android.R.id.h;
  public static final int h0 = com.miretra.android.R.id.h0;
  public static final int i = com.miretra.android.R.id.i;
  public static final int j = com.miretra.android.R.id.j;
  public static final int k = com.miretra.android.R.id.k;
  public static final int m = com.miretra.android.R.id.m;
  public static final int m0 = com.miretra.android.R.id.m0;
  public static final int n = com.miretra.android.R.id.n;
  public static final int n0 = com.miretra.android.R.id.n0;
  public static final int o = com.miretra.android.R.id.o;
  public static final int p0 = com.miretra.android.R.id.p0;
  public static final int r = com.miretra.android.R.id.r;
  public static final int s = com.miretra.android.R.id.s;
  public static final int s0 = com.miretra.android.R.id.s0;
  public static final int t = com.miretra.android.R.id.t;
  public static final int t0 = com.miretra.android.R.id.t0;
  public static final int u = com.miretra.android.R.id.u;
  public static final int u0 = com.miretra.android.R.id.u0;
  public static final int v0 = com.miretra.android.R.id.v0;
  public static final int w0 = com.miretra.android.R.id.w0;
  public static final int x0 = com.miretra.android.R.id.x0;
  public static final int y = com.miretra.android.R.id.y;
  public static final int y0 = com.miretra.android.R.id.y0;
  public static final int z = com.miretra.android.R.id.z;
}
