/*
 * A Network subtype that adds no state or behaviour of its own.
 */
package android.hidvb;

public class Cable extends Network{
    private static final String TAG = "Cable";
     
    public Cable(){
    }
	
	@Override
	public void finalize() throws Throwable {
		super.finalize();
	}
}
