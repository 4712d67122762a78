/*
 * Stand-in for the recognition engine maker's kernal.idcard.android.g: the answer of one
 * recognition. a holds the field names and b their values (index 0 the document's name, the
 * fields from 1); h, f and e are status codes, 0 when fine; g is the type recognised or a
 * negative code; r is the free uses left.
 */
package kernal.idcard.android;

public class g {
	public String[] a, b;
	public int h, f, e, g, r;
}
