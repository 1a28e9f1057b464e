/*
 * Declares the JNI entry points into the native IM SDK library, which the static block loads when
 * the class is first initialized. Init returns a client ID that the client-scoped calls take.
 * sendRequest pushes a parameter bean under a request type, getResponse fills a GenericTask, and
 * getConfig/setConfig exchange values by integer key. The file encryption, decryption and watcher
 * calls need no client ID.
 */
package vrv.imsdk.api;

import com.evvonex.imsdk.bean.RequestParam;
import com.evvonex.imsdk.core.GenericTask;
import com.evvonex.imsdk.util.VIMLog;

public class NativeClient {
	private static final String TAG = NativeClient.class.getSimpleName();
	static {
		VIMLog.i(TAG, "System.loadingLibrary so");
		// If loading fails, class initialization fails, so none of the native methods can be
		// called.
		System.loadLibrary("imsdkapi_0.9.2.1828");
	}

	public static native int Init(String configPath);

	public static native boolean Uinit(int clientID);

	public static native String getError();

	public static native int sendRequest(int clientID , int requestType , RequestParam param);
	
	public static native int getResponse(int clientID , GenericTask response);
	
	public static native Object getConfig(int clientID , int key , Object data);
	
	public static native boolean setConfig(int clientID , int key , Object data);
	
	public static native boolean encryptFile(String srcPath , String destPath , String encryptKey);
	
	public static native boolean decryptFile(String encryptPath , String destPath , String decryptKey);
	
	public static native boolean createWatcher(String encryptPath , String destPath , int type);
}
