/*
 * Plain holder for the overdue state and the ahead-day count, which the card code reads and writes
 * back whole.
 */
package android.hidvb;

public class CaOverdueInfo {
	public int state;
	public int aheadday;
}
