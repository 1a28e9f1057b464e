/*
 * Static wrappers that forward file work to the IFileService the caller passes in: avatar,
 * background, file and image uploads and downloads, encryption, transfer control, peer-to-peer
 * transfers and URL queries. Each wrapper logs the call and checks its arguments where it can. It
 * converts SDK beans to service objects with ModelConvert and adapts the SDK ResultCallBack into a
 * service callback through CallBackHelper. A bad argument stops before the service is reached;
 * depending on the method it is reported through paramErrorCallback, -1, false, null or an empty
 * string. When a transfer progress callback is given, the service overload that also takes the
 * progress adapter is chosen.
 */
package com.evvonex.imsdk.request;

import android.text.TextUtils;

import com.evvonex.imsdk.bean.DownloadFileInfo;
import com.evvonex.imsdk.bean.DownloadFileProperty;
import com.evvonex.imsdk.bean.FileInfo;
import com.evvonex.imsdk.bean.P2PSendFileReq;
import com.evvonex.imsdk.bean.P2PUser;
import com.evvonex.imsdk.bean.UploadFileProperty;
import com.evvonex.imsdk.bean.UploadShareImageProperty;
import com.evvonex.imsdk.core.SDKRequest;
import com.evvonex.imsdk.model.ResultCallBack;
import com.evvonex.imsdk.util.SDKFileUtils;
import com.evvonex.imsdk.util.VIMLog;

import java.util.List;
import java.util.Map;

import vrv.imsdk.api.VimService;
import vrv.imsdk.api.VimService.IFileService;
import vrv.imsdk.api.VimService.LongFileInfoMap;
import vrv.imsdk.api.VimService.P2pUserVector;

public class FileRequest extends SDKRequest {

    private final static String TAG = FileRequest.class.getSimpleName();

    /**
     * Registers cb for transfer progress events; the CallBackHelper adapter delivers each event as
     * a Long, an Integer[] and a String.
     */
    public static void regProgressCb(IFileService fileService, ResultCallBack<Long, Integer[], String> cb) {
        fileService.regProcessCb(CallBackHelper.cbLongIntIntStr(cb));
    }

    /**
     * Registers cb for P2P user status changes, delivered as a Long and two Bytes.
     */
    public static void regP2pUserStatusChgCb(IFileService fileService, ResultCallBack<Long, Byte, Byte> cb) {
        fileService.regP2pUserStatusChgCb(CallBackHelper.cbLong2Byte(cb));
    }

    /**
     * Registers cb for incoming P2P send-file requests, delivered as a converted P2PSendFileReq.
     */
    public static void regP2pSendFileReqCb(IFileService fileService, ResultCallBack<P2PSendFileReq, Void, Void> cb) {
        fileService.regP2pSendFileReqCb(CallBackHelper.cbP2pSendFileReq(cb));
    }

    /**
     * Registers cb for P2P transfer operations, delivered as a Byte and a Long.
     */
    public static void regP2pFileTransOpCb(IFileService fileService, ResultCallBack<Byte, Long, Void> cb) {
        fileService.regP2pFileTransOpCb(CallBackHelper.cbByteLong(cb));
    }


    /**
     * The local file must exist before its path goes to the service. A missing file ends in
     * paramErrorCallback and no upload starts; otherwise cb receives two Strings.
     */
    public static void uploadAvatar(IFileService fileService, String filePath, ResultCallBack<String, String, Void> cb) {
        VIMLog.i(TAG, "--->>>uploadAvatar<<<---");
        if (!SDKFileUtils.isExist(filePath)) {
            VIMLog.e(TAG, "uploadAvatar param error, file not exist!");
            paramErrorCallback(cb);
            return;
        }
        fileService.uploadAvatar(filePath, CallBackHelper.cbErr2Str(cb));
    }

    /**
     * Same flow as uploadAvatar, applied to the background image path.
     */
    public static void uploadBackground(IFileService fileService, String filePath, ResultCallBack<String, String, Void> cb) {
        VIMLog.i(TAG, "--->>>uploadBackground<<<---");
        if (!SDKFileUtils.isExist(filePath)) {
            VIMLog.e(TAG, "uploadBackground param error, file not exist!");
            paramErrorCallback(cb);
            return;
        }
        fileService.uploadBackground(filePath, CallBackHelper.cbErr2Str(cb));
    }


    /**
     * Returns whatever long the service gives back for the upload. A null fileProp returns -1
     * instead, after cb gets the parameter error, and nothing is sent.
     */
    public static long uploadFile(IFileService fileService, UploadFileProperty fileProp,
                                  ResultCallBack<Long, String, Void> cb, ResultCallBack<Integer, Integer, String> transferCb) {
        VIMLog.i(TAG, "--->>>uploadFile<<<---");
        if (fileProp == null) {
            VIMLog.e(TAG, "uploadFile param error!");
            paramErrorCallback(cb);
            return -1;
        }

        // A null transferCb picks the overload without progress reporting, so callers that don't
        // need progress pass null.
        if (transferCb == null) {
            return fileService.uploadFile(ModelConvert.uploadFile2Service(fileProp), CallBackHelper.cbErrLongStr(cb));
        } else {
            return fileService.uploadFile(ModelConvert.uploadFile2Service(fileProp), CallBackHelper.cbErrLongStr(cb), CallBackHelper.cbInt2Str(transferCb));
        }
    }


    /**
     * Mirrors uploadFile: a null fileProp gives -1 and a parameter error, otherwise the service's
     * long is returned and cb later receives a String and a Long.
     */
    public static long downloadFile(IFileService fileService, DownloadFileProperty fileProp,
                                    ResultCallBack<String, Long, Void> cb, ResultCallBack<Integer, Integer, String> transferCb) {
        VIMLog.i(TAG, "--->>>downloadFile<<<---");
        if (fileProp == null) {
            VIMLog.e(TAG, "downloadFile param error!");
            paramErrorCallback(cb);
            return -1;
        }

        if (transferCb == null) {
            return fileService.downloadFile(ModelConvert.downloadFile2Service(fileProp), CallBackHelper.cbErrStrLong(cb));
        } else {
            return fileService.downloadFile(ModelConvert.downloadFile2Service(fileProp), CallBackHelper.cbErrStrLong(cb), CallBackHelper.cbInt2Str(transferCb));
        }
    }


    /**
     * Nothing is checked here: localPath, url and type go straight to the service, and the untyped
     * cb is wrapped with cbError.
     */
    public static long downloadExternalFile(IFileService fileService, String localPath, String url, byte type, ResultCallBack cb, ResultCallBack<Integer, Integer, String> transferCb) {
        VIMLog.i(TAG, "--->>>downloadExternalFile<<<---");
        if (transferCb == null) {
            return fileService.downloadExternalFile(localPath, url, type, CallBackHelper.cbError(cb));
        } else {
            return fileService.downloadExternalFile(localPath, url, type, CallBackHelper.cbError(cb), CallBackHelper.cbInt2Str(transferCb));
        }
    }

    /**
     * srcImg must exist. A missing thumbImg is replaced by a thumbnail made from srcImg before
     * upload. The service call's return value is not passed on, so results reach the caller only
     * through cb.
     */
    public static void uploadImage(IFileService fileService, long targetID, long localID, String thumbImg, String srcImg,
                                   String encryptKey, ResultCallBack<Long, String, String> cb, ResultCallBack<Integer, Integer, String> transferCb) {
        VIMLog.i(TAG, "--->>>uploadImage<<<---");
        if (!SDKFileUtils.isExist(srcImg)) {
            VIMLog.e(TAG, "uploadImage param error!");
            paramErrorCallback(cb);
            return;
        }
        // 缩略图不存在则制作
        if (!SDKFileUtils.isExist(thumbImg)) {
            thumbImg = SDKFileUtils.createThumb(srcImg);
        }
        if (transferCb == null) {
            fileService.uploadImage(targetID, localID, thumbImg, srcImg, encryptKey, CallBackHelper.cbErrLongStr2(cb));
        } else {
            fileService.uploadImage(targetID, localID, thumbImg, srcImg, encryptKey, CallBackHelper.cbErrLongStr2(cb), CallBackHelper.cbInt2Str(transferCb));
        }
    }

    /**
     * Same source check and thumbnail step as uploadImage. The two paths and the key are then
     * packed into an UploadShareImageProperty, converted and sent, and cb receives two Strings.
     */
    public static void uploadShareImage(IFileService fileService, String thumbImg, String srcImg,
                                        String encryptKey, ResultCallBack<String, String, Void> cb, ResultCallBack<Integer, Integer, String> transferCb) {
        VIMLog.i(TAG, "--->>>uploadShareImage<<<---");
        if (!SDKFileUtils.isExist(srcImg)) {
            VIMLog.e(TAG, "uploadImage param error!");
            paramErrorCallback(cb);
            return;
        }
        // 缩略图不存在则制作
        if (!SDKFileUtils.isExist(thumbImg)) {
            thumbImg = SDKFileUtils.createThumb(srcImg);
        }
        UploadShareImageProperty prop = new UploadShareImageProperty();
        prop.setThumbImg(thumbImg);
        prop.setSrcImg(srcImg);
        prop.setEncryptKey(encryptKey);
        if (transferCb == null) {
            fileService.uploadShareImage(ModelConvert.uploadShareImg2Service(prop), CallBackHelper.cbErr2Str(cb));
        } else {
            fileService.uploadShareImage(ModelConvert.uploadShareImg2Service(prop), CallBackHelper.cbErr2Str(cb), CallBackHelper.cbInt2Str(transferCb));
        }
    }


    /**
     * TextUtils.isEmpty rejects both null and "" as url, which ends in a parameter error with no
     * download.
     */
    public static void downloadImage(IFileService fileService, long targetID, String url, ResultCallBack<String, Long, Void> cb, ResultCallBack<Integer, Integer, String> transferCb) {
        VIMLog.i(TAG, "--->>>downloadImage<<<---");
        if (TextUtils.isEmpty(url)) {
            VIMLog.e(TAG, "downloadImage param error!");
            paramErrorCallback(cb);
            return;
        }
        if (transferCb == null) {
            fileService.downloadImage(targetID, url, CallBackHelper.cbErrStrLong(cb));
        } else {
            fileService.downloadImage(targetID, url, CallBackHelper.cbErrStrLong(cb), CallBackHelper.cbInt2Str(transferCb));
        }
    }

    /**
     * Needs at least one URL. The list is converted to a service string vector, and cb receives a
     * Long, a String and a Byte[].
     */
    public static void downloadNineBoxImage(IFileService fileService, long targetID, List<String> urlList,
                                            ResultCallBack<Long, String, Byte[]> cb, ResultCallBack<Integer, Integer, String> transferCb) {
        VIMLog.i(TAG, "--->>>downloadNineBoxImage<<<---");
        if (urlList == null || urlList.size() < 1) {
            VIMLog.e(TAG, "downloadNineImage param error!");
            paramErrorCallback(cb);
            return;
        }
        if (transferCb == null) {
            fileService.downloadNineBoxImage(targetID, ModelConvert.stringList2Vector(urlList), CallBackHelper.cbErrLongStr2Byte(cb));
        } else {
            fileService.downloadNineBoxImage(targetID, ModelConvert.stringList2Vector(urlList),
                    CallBackHelper.cbErrLongStr2Byte(cb), CallBackHelper.cbInt2Str(transferCb));
        }
    }

    /**
     * Returns false without calling the service when key is null or empty or inFileName doesn't
     * exist; otherwise returns the service's answer. outfileName is passed as given.
     */
    public static boolean decryptFile(IFileService fileService, String key, String inFileName, String outfileName) {
        VIMLog.i(TAG, "--->>>decryptFile<<<---");
        if (TextUtils.isEmpty(key) || !SDKFileUtils.isExist(inFileName)) {
            VIMLog.e(TAG, "key is NULL or source file is not exist");
            return false;
        }
        return fileService.decryptFile(key, inFileName, outfileName);
    }

    /**
     * Same guard as decryptFile, applied before encrypting.
     */
    public static boolean encryptFile(IFileService fileService, String key, String inFileName, String outfileName) {
        VIMLog.i(TAG, "--->>>encryptFile<<<---");
        if (TextUtils.isEmpty(key) || !SDKFileUtils.isExist(inFileName)) {
            VIMLog.e(TAG, "key is NULL or source file is not exist");
            return false;
        }
        return fileService.encryptFile(key, inFileName, outfileName);
    }

    /**
     * contactID, beginID, count and gate go to the service unchanged, and cb receives the
     * converted List<FileInfo>.
     */
    public static void getFileList(IFileService fileService, long contactID, long beginID, int count, int gate,
                                   ResultCallBack<List<FileInfo>, Void, Void> cb) {
        VIMLog.i(TAG, "--->>>getFileList<<<---");
        fileService.getFileList(contactID, beginID, count, gate, CallBackHelper.cbErrFileVector(cb));
    }

    /**
     * Synchronous lookup. It returns null for a null or empty ID list; otherwise the service fills
     * a new LongFileInfoMap, which is converted to a Map keyed by Long.
     */
    public static Map<Long, FileInfo> getFilesInfo(IFileService fileService, List<Long> fileIDs) {
        VIMLog.i(TAG, "--->>>getFilesInfo<<<---");
        if (fileIDs == null || fileIDs.size() <= 0) {
            VIMLog.e(TAG, "getFilesInfo param error!");
            return null;
        }
        LongFileInfoMap fileInfos = new LongFileInfoMap();
        fileService.getFilesInfo(ModelConvert.longVector2Service(fileIDs), fileInfos);
        return ModelConvert.longFileInfo2Map(fileInfos);
    }

    public static boolean isTransmitting(IFileService fileService, long localID) {
        VIMLog.i(TAG, "--->>>isTransmitting<<<---");
        return fileService.isTransmitting(localID);
    }

    /**
     * localID and status are forwarded unchanged, and cb is wrapped with cbError.
     */
    public static void cancelTransfer(IFileService fileService, long localID, int status, ResultCallBack cb) {
        VIMLog.i(TAG, "--->>>cancelTransfer<<<---");
        fileService.cancelTransfer(localID, status, CallBackHelper.cbError(cb));
    }

    public static void cancelAllTransfer(IFileService fileService, ResultCallBack cb) {
        VIMLog.i(TAG, "--->>>cancelAllTransfer<<<---");
        fileService.cancelAllTransfer(CallBackHelper.cbError(cb));
    }

    /**
     * The service fills userVector and returns a code. Only code 0 yields the converted list; any
     * other code yields null, so callers must handle null.
     */
    public static List<P2PUser> getP2pUsers(IFileService fileService) {
        VIMLog.i(TAG, "--->>>getP2pUsers<<<---");
        P2pUserVector userVector = new P2pUserVector();
        int code = fileService.getP2pUsers(userVector);
        if (code == 0) {
            return ModelConvert.P2pUserVector2Model(userVector);
        }
        return null;
    }

    public static void p2pTransferCancel(IFileService fileService, long taskID) {
        VIMLog.i(TAG, "--->>>p2pTransferCancel<<<---");
        fileService.p2pTransferCancle(taskID);
    }

    /**
     * Returns null for an empty localPath or when the service answers false; otherwise returns an
     * info whose fields come from the service object.
     */
    public static DownloadFileInfo getAlreadyDownload(IFileService fileService, String localPath) {
        VIMLog.i(TAG, "--->>>getAlreadyDownload<<<---");
        if (TextUtils.isEmpty(localPath)) {
            VIMLog.e(TAG, "param is invalid");
            return null;
        }
        DownloadFileInfo info = new DownloadFileInfo();
        info.setLocalPath(localPath);
        // The service writes into the converted object; its answer is copied back into info.
        VimService.downloadFileInfo down = ModelConvert.downLoadInfo2Service(info);
        boolean res = fileService.getAlreadyDownload(localPath, down);
        // These fields are copied even when res is false; the null return below then discards
        // them. For example, a path the service reports false for still fills info, yet the method
        // returns null.
        info.setFileType(down.fileType());
        info.setSize(down.size());
        info.setFinished(down.finished());
        info.setLocalPath(down.localPath());
        info.setRemoteUrl(down.remotePath());
        return res ? info : null;
    }

    /**
     * An empty url is reported through paramErrorCallback instead of being sent to the service for
     * checking.
     */
    public static void checkUrlValid(IFileService fileService, String url, ResultCallBack cb) {
        VIMLog.i(TAG, "--->>>checkUrlValid");
        if (TextUtils.isEmpty(url)) {
            VIMLog.e(TAG, "param is invalid");
            paramErrorCallback(cb);
            return;
        }
        fileService.checkUrlValid(url, CallBackHelper.cbError(cb));
    }

    /**
     * Unlike the other wrappers this one does not log; a null or empty url returns "" without
     * calling the service.
     */
    public static String getNameByUrl(IFileService fileService, String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return fileService.getNameByUrl(url);
    }
}
