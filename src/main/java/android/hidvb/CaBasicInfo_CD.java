/*
 * Empty subtype that tags CD card records; it inherits all its fields and its parsing.
 */
package android.hidvb;

public class CaBasicInfo_CD extends CaBasicData {
}
