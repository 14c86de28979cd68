/*
 * Holder for a name and a detail, both public fields.
 */
package xint.zimm.bowl;

public class data {
	public String name,detail;
}
