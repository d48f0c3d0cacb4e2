/*
 * Sends request Parcels built by ServiceBase through the shared hidvb instance and passes the
 * subtitle SurfaceHolder to that same instance. Subclasses call invoke once a request holds its
 * sub-command and arguments.
 */
package android.hidvb;

import android.os.Parcel;
import android.view.SurfaceHolder;

/*****************************************************************
 * 通过hidvb实例转发请求
 *    
 *****************************************************************/
public  class ServiceControl extends ServiceBase {
    private static final String TAG = "ServiceControl";

    protected int invoke(Parcel request, Parcel reply) {
    	return	hidvb.GetInstance().invoke(request, reply);
    }

    @Override
    public void finalize() throws Throwable {
    }

    /**
     * 设置SUBTITLE层的显示参数
     * 
     * @param 	surface 	SUBTITLE层的SurfaceHolder
     * 
     */
    public void setSubDisplay(SurfaceHolder surface){
    	hidvb.GetInstance().setSubDisplay(surface);
    }
}
