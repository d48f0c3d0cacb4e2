/*
 * Progress strip event. MessageParserTest sends the CA type, then the progress, then the mark.
 */
package android.hidvb;

public class ShowProgressStripMessage {
	public int CaType;
	public int Progress;
	public int Mark;
}
