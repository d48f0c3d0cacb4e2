/*
 * Empty subtype that tags MG card records; it inherits all its fields and its parsing.
 */
package android.hidvb;

public class CaBasicInfo_MG extends CaBasicData {
}
