/*
 * Empty subtype that tags LX card records; it inherits all its fields and its parsing.
 */
package android.hidvb;

public class CaBasicInfo_LX extends CaBasicData {
}
