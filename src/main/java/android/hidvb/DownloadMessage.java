/*
 * Download progress event. Both sizes are longs, and MessageParserTest sends values past the int
 * range.
 */
package android.hidvb;

public class DownloadMessage {
	public int fileId;
	public long curFileSize;
	public long totalFileSize;
	public String fileName;
	public int fileType;
	public int status;
}
