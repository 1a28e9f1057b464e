/*
 * Wraps the native file service for uploads, downloads, file encryption and decryption, P2P
 * transfers and progress reporting. Most methods forward to static FileRequest functions with the
 * handle taken at construction, but some do local work first: they build missing parent folders,
 * resolve target paths, or reuse an existing decrypted copy in the cache. Image downloads wrap the
 * caller's callback so that relative result paths gain the user image folder prefix. Progress and
 * P2P events enter through the package-private notify methods and reach the registered listeners.
 */
package com.evvonex.imsdk.model;

import android.text.TextUtils;

import com.evvonex.imsdk.bean.DownloadFileInfo;
import com.evvonex.imsdk.bean.DownloadFileProperty;
import com.evvonex.imsdk.bean.FileInfo;
import com.evvonex.imsdk.bean.P2PSendFileReq;
import com.evvonex.imsdk.bean.P2PUser;
import com.evvonex.imsdk.bean.UploadFileProperty;
import com.evvonex.imsdk.listener.P2pListener;
import com.evvonex.imsdk.listener.ProgressListener;
import com.evvonex.imsdk.request.ConfigRequest;
import com.evvonex.imsdk.request.FileRequest;
import com.evvonex.imsdk.util.SDKFileUtils;
import com.evvonex.imsdk.util.SDKUtils;
import com.evvonex.imsdk.util.VIMLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import vrv.imsdk.api.VimService;

public final class FileService extends BaseService {
	private static final String TAG = "FileService";
	private VimService.IFileService fileService;

	/**
	 * Created lazily on the first observeProgressListener call, so notifyProgress must allow for
	 * it still being null.
	 */
	private List<ProgressListener> progressListeners;
	/**
	 * Only one P2P listener is kept; registering another replaces it.
	 */
	private P2pListener p2pListener;

	FileService(SDKClient client) {
		super(client);
		fileService = client.getIMClient().fileService();
	}

	/**
	 * Creates the list if needed, then leaves adding or removing the listener to the inherited
	 * observeListener along with flag.
	 */
	public void observeProgressListener(ProgressListener listener,
			boolean flag) {
		if (null == progressListeners) {
			progressListeners = new ArrayList<ProgressListener>();
		}
		observeListener(flag, listener, progressListeners);
	}

	public void observeP2pListener(P2pListener listener) {
		p2pListener = listener;
	}

	public void uploadAvatar(String filePath,
			ResultCallBack<String, String, Void> callBack) {
		FileRequest.uploadAvatar(fileService, filePath, callBack);
	}

	public void uploadBackground(String filePath,
			ResultCallBack<String, String, Void> callBack) {
		FileRequest.uploadBackground(fileService, filePath, callBack);
	}

	/**
	 * Returns the value produced by FileRequest.uploadFile; progress and state updates arrive on
	 * the separate stateCall callback.
	 */
	public long uploadFile(UploadFileProperty property,
			ResultCallBack<Long, String, Void> callBack,
			ResultCallBack<Integer, Integer, String> stateCall) {
		return FileRequest.uploadFile(fileService, property, callBack,
				stateCall);
	}

	public long downloadFile(DownloadFileProperty property,
			ResultCallBack<String, Long, Void> callBack,
			ResultCallBack<Integer, Integer, String> stateCall) {
		return FileRequest.downloadFile(fileService, property, callBack,
				stateCall);
	}

	/**
	 * Returns -1 without calling the native layer when either the local path or the URL is empty.
	 */
	public long downloadExternalFile(String localPathOrFolder, String url,
			boolean isEncryptUrl, ResultCallBack callBack,
			ResultCallBack<Integer, Integer, String> progressCallBack) {
		if (TextUtils.isEmpty(localPathOrFolder) || TextUtils.isEmpty(url)) {
			VIMLog.e(TAG, "downloadExternalFile param error!");
			return -1;
		}
		// A path ending in the separator is treated as a folder, and the file name taken from the
		// URL is appended to it.
		if (localPathOrFolder.endsWith(File.separator)) {
			localPathOrFolder = localPathOrFolder
					+ SDKUtils.getFileNameByPath(url);
		}
		File localFile = new File(localPathOrFolder);
		File parent = localFile.getParentFile();
		// Creates missing parent directories so the native download has somewhere to write.
		if (!parent.exists()) {
			parent.mkdirs();
		}
		// The encryption flag is inverted into a byte: isEncryptUrl true is sent as 0 and false as
		// 1.
		return FileRequest.downloadExternalFile(fileService, localPathOrFolder,
				url, isEncryptUrl ? (byte) 0 : (byte) 1, callBack,
				progressCallBack);
	}

	public void uploadImage(
			long targetID,
			long localID,
			String thumbPath,
			String filePath,
			String encryptKey,
			ResultCallBack<Long, String, String> callBack,
			ResultCallBack<Integer, Integer, String> progressCall) {
		FileRequest.uploadImage(fileService, targetID, localID, thumbPath,
				filePath, encryptKey, callBack, progressCall);
	}

	public void uploadShareImage(
			String thumbPath,
			String filePath,
			String encryptKey,
			ResultCallBack<String, String, Void> callback,
			ResultCallBack<Integer, Integer, String> progressCall) {
		FileRequest.uploadShareImage(fileService, thumbPath, filePath,
				encryptKey, callback, progressCall);
	}

	public void downloadImage(long targetID, String urlKey,
			final ResultCallBack<String, Long, Void> callBack,
			ResultCallBack<Integer, Integer, String> progressCall) {
		// Wraps the caller's callback so the decrypted path can be made absolute before it is
		// delivered.
		ResultCallBack<String, Long, Void> callBack2 = new ResultCallBack<String, Long, Void>() {
			@Override
			public void onSuccess(String decryptFilePath, Long localID,
					Void p2) {
				if (callBack != null) {
					// The image folder is read when the download completes, not when the request
					// is made.
					String userImgPath = ConfigRequest
							.userImgPath(client.getIMClient().configService());
					if (!TextUtils.isEmpty(decryptFilePath)) {
						// Prefixes only non-empty paths that don't already start with the folder,
						// so for folder "/img/" a result "a.jpg" becomes "/img/a.jpg" while
						// "/img/a.jpg" passes through unchanged.
						if (!decryptFilePath.startsWith(userImgPath)) {
							decryptFilePath = userImgPath + decryptFilePath;
						}
					}
					callBack.onSuccess(decryptFilePath, localID, null);
				}
			}

			@Override
			public void onError(int code, String error) {
				if (callBack != null) {
					callBack.onError(code, error);
				}
			}
		};
		FileRequest.downloadImage(fileService, targetID, urlKey, callBack2,
				progressCall);
	}

	public void downloadNineBoxImage(long targetID, List<String> urlList,
			final ResultCallBack<Long, String, Byte[]> callBack,
			ResultCallBack<Integer, Integer, String> progressCall) {
		// Same path-prefixing wrapper as downloadImage, applied to each result of a nine-image
		// download, with the error-code array passed through.
		ResultCallBack<Long, String, Byte[]> callBack2 = new ResultCallBack<Long, String, Byte[]>() {
			@Override
			public void onSuccess(Long targetID, String decryptFilePath,
					Byte[] errCode) {
				if (callBack != null) {
					String userImgPath = ConfigRequest
							.userImgPath(client.getIMClient().configService());
					if (!TextUtils.isEmpty(decryptFilePath)) {
						if (!decryptFilePath.startsWith(userImgPath)) {
							decryptFilePath = userImgPath + decryptFilePath;
						}
					}
					callBack.onSuccess(targetID, decryptFilePath, errCode);
				}
			}

			@Override
			public void onError(int code, String error) {
				if (callBack != null) {
					callBack.onError(code, error);
				}
			}
		};
		FileRequest.downloadNineBoxImage(fileService, targetID, urlList,
				callBack2, progressCall);

	}

	/**
	 * With an empty key the original path is returned untouched, because the file is taken to be
	 * unencrypted.
	 */
	public String decryptFile(String secretKey, String filePath) {
		if (TextUtils.isEmpty(secretKey)) {
			return filePath;
		}
		// The decrypted copy goes in the cache folder under the source file's name, and an
		// existing file there is returned without decrypting again.
		String decryptPath = ConfigApi.getCachePath()
				+ SDKUtils.getFileNameByPath(filePath);
		if (SDKFileUtils.isExist(decryptPath)) {
			return decryptPath;
		}

		boolean decryptResult = decryptFile(secretKey, filePath, decryptPath);
		if (!decryptResult) {
			VIMLog.e("decryptFile failure :" + filePath);
		}
		// When decryption fails the caller gets the original path back instead of a missing cache
		// path.
		return decryptResult ? decryptPath : filePath;
	}

	/**
	 * Returns false without native work when the key or source path is empty or the source doesn't
	 * exist, and creates the target's parent folders first.
	 */
	public boolean decryptFile(String secretKey, String filePath,
			String decryptFilePath) {
		if (TextUtils.isEmpty(secretKey) || TextUtils.isEmpty(filePath)) {
			return false;
		}
		if (!SDKFileUtils.isExist(filePath)) {
			VIMLog.i("decryptFile not exist:" + filePath);
			return false;
		}

		File localFile = new File(decryptFilePath);
		File parent = localFile.getParentFile();
		if (!parent.exists()) {
			parent.mkdirs();
		}

		return FileRequest.decryptFile(fileService, secretKey, filePath,
				decryptFilePath);
	}

	/**
	 * Mirrors the three-argument decryptFile: same input checks and parent-folder creation, then
	 * delegates to the native encryption.
	 */
	public boolean encryptFile(String secretKey, String filePath,
			String encryptFile) {

		if (TextUtils.isEmpty(secretKey) || TextUtils.isEmpty(filePath)) {
			return false;
		}
		if (!SDKFileUtils.isExist(filePath)) {
			VIMLog.i("encryptFile not exist:" + filePath);
			return false;
		}

		File localFile = new File(encryptFile);
		File parent = localFile.getParentFile();
		if (!parent.exists()) {
			parent.mkdirs();
		}

		return FileRequest.encryptFile(fileService, secretKey, filePath,
				encryptFile);
	}

	public void getFileList(long remoteID, long begin, int count, int asc,
			ResultCallBack<List<FileInfo>, Void, Void> callBack) {
		FileRequest.getFileList(fileService, remoteID, begin, count, asc,
				callBack);
	}

	public Map<Long, FileInfo> getFilesInfo(List<Long> fileMsgIDList) {
		return FileRequest.getFilesInfo(fileService, fileMsgIDList);
	}

	public boolean isTransmitting(long fileID) {
		return FileRequest.isTransmitting(fileService, fileID);
	}

	public void cancelTransfer(long fileID, int direction,
			ResultCallBack callBack) {
		FileRequest.cancelTransfer(fileService, fileID, direction, callBack);
	}

	public void cancelAllTransfer(ResultCallBack callBack) {
		FileRequest.cancelAllTransfer(fileService, callBack);
	}

	public List<P2PUser> getP2pUsers() {
		return FileRequest.getP2pUsers(fileService);
	}

	public void p2pTransferCancel(long fileID) {
		FileRequest.p2pTransferCancel(fileService, fileID);
	}

	public DownloadFileInfo getAlreadyDownload(String filePath) {
		return FileRequest.getAlreadyDownload(fileService, filePath);
	}

	public void checkUrlValid(String urlKey, ResultCallBack callBack) {
		FileRequest.checkUrlValid(fileService, urlKey, callBack);
	}

	public String getNameByUrl(String urlKey) {
		return FileRequest.getNameByUrl(fileService, urlKey);
	}

	/**
	 * Forwards a P2P user's online state to the listener, or does nothing when none is registered.
	 */
	void notifyP2pOnline(Long userID, Byte deviceType, Byte status) {
		if (null != p2pListener) {
			p2pListener.onLine(userID, deviceType, status);
		}
	}

	/**
	 * Ignores null requests and passes System.nanoTime(), taken at notify time, as the first
	 * argument followed by the request's type, sender, sign, size and name.
	 */
	void notifyP2pRequest(P2PSendFileReq file) {
		if (null != p2pListener && file != null) {
			p2pListener.onRequest(System.nanoTime(), file.getFileType(),
					file.getSendUserID(), file.getFileSign(),
					file.getFileSize(), file.getFileName());
		}
	}

	/**
	 * Forwards the response code and transaction id unchanged when a P2P listener is set.
	 */
	protected void notifyP2pResponse(Byte code, Long transactionID) {
		if (null != p2pListener) {
			p2pListener.onResponse(code, transactionID);
		}
	}

	/**
	 * Logs each update and then calls every registered listener in list order; nothing is sent if
	 * no listener was ever registered.
	 */
	void notifyProgress(long fileID, int progress, String path) {
		VIMLog.e(TAG, "localID:" + fileID + ",progress:" + progress + ",message:"
				+ path);
		if (null != progressListeners && !progressListeners.isEmpty()) {
			for (ProgressListener ls : progressListeners) {
				ls.progress(fileID, progress, path);
			}
		}
	}

}
