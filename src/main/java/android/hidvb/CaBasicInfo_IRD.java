/*
 * Empty subtype that tags IRD card records; it inherits all its fields and its parsing.
 */
package android.hidvb;

public class CaBasicInfo_IRD extends CaBasicData {
}
