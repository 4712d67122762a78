/*
 * Stand-in for the recognition engine maker's kernal.idcard.android.e: the arguments of one
 * recognition (f.a(e)). The engine reads A (the NV21 frame), its size a/b or B/C, f (the
 * document type), i (head-picture path, empty for none) and j (picture path); the other fields
 * keep what the caller writes.
 */
package kernal.idcard.android;

public class e {
	public byte[] A;
	public int a, b, B, C;
	public int e, f, u;
	public String g;
	public boolean h, k, n, x;
	public String i, j, l, m, o, q;
}
