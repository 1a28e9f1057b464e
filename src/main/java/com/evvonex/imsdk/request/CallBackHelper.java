/*
 * Turns invocations of native IM service callbacks into calls on a ResultCallBack that run on the
 * Android main thread. Each factory method returns an anonymous native callback. Its call() logs
 * the response and, when a listener exists, converts any native Pointer argument into a Java model
 * through ModelConvert. It then releases the Pointer with closeService and posts a Runnable to the
 * shared MainHandler. Most variants whose native signature starts with a result code send 0 to
 * onSuccess and other codes to onError, then close the callback after delivery; variants without a
 * code report every invocation as success. A null listener makes most callbacks just log and
 * release their native arguments.
 */
package com.evvonex.imsdk.request;

import android.os.Handler;
import android.os.Looper;

import com.evvonex.imsdk.api.ResponseCode;
import com.evvonex.imsdk.bean.AuthUserBean;
import com.evvonex.imsdk.bean.BadWord;
import com.evvonex.imsdk.bean.CloudFileInfo;
import com.evvonex.imsdk.bean.CloudPermission;
import com.evvonex.imsdk.bean.CloudRoleInfo;
import com.evvonex.imsdk.bean.ContactVerifyType;
import com.evvonex.imsdk.bean.Emoticon;
import com.evvonex.imsdk.bean.EmoticonPackage;
import com.evvonex.imsdk.bean.EmoticonResult;
import com.evvonex.imsdk.bean.EntAppInfo;
import com.evvonex.imsdk.bean.EnterpriseDictionary;
import com.evvonex.imsdk.bean.FileInfo;
import com.evvonex.imsdk.bean.LocalSetting;
import com.evvonex.imsdk.bean.MsgDetailSearchResult;
import com.evvonex.imsdk.bean.MsgSearchResult;
import com.evvonex.imsdk.bean.OfflineMsg;
import com.evvonex.imsdk.bean.OnlineState;
import com.evvonex.imsdk.bean.P2PSendFileReq;
import com.evvonex.imsdk.bean.PageQueryEmoticon;
import com.evvonex.imsdk.bean.PersonalDataBean;
import com.evvonex.imsdk.bean.RecommendContact;
import com.evvonex.imsdk.bean.SearchResult;
import com.evvonex.imsdk.bean.SmallMarketAppInfo;
import com.evvonex.imsdk.bean.SmallMarketAppPage;
import com.evvonex.imsdk.bean.TeamMemberInfo;
import com.evvonex.imsdk.bean.UpgradeInfo;
import com.evvonex.imsdk.bean.UserSetting;
import com.evvonex.imsdk.chatbean.ChatMsg;
import com.evvonex.imsdk.extbean.ChannelEvent;
import com.evvonex.imsdk.extbean.DateTimeInfo;
import com.evvonex.imsdk.extbean.EnterpriseInfo;
import com.evvonex.imsdk.extbean.EnterpriseUserInfo;
import com.evvonex.imsdk.extbean.GetConference;
import com.evvonex.imsdk.extbean.NoteInfo;
import com.evvonex.imsdk.extbean.OrganizationInfo;
import com.evvonex.imsdk.extbean.P2PServerInfo;
import com.evvonex.imsdk.extbean.Room;
import com.evvonex.imsdk.extbean.SmallMarketAppType;
import com.evvonex.imsdk.extbean.Task;
import com.evvonex.imsdk.model.Account;
import com.evvonex.imsdk.model.Chat;
import com.evvonex.imsdk.model.Contact;
import com.evvonex.imsdk.model.Group;
import com.evvonex.imsdk.model.Member;
import com.evvonex.imsdk.model.ResultCallBack;
import com.evvonex.imsdk.model.SystemMsg;
import com.evvonex.imsdk.model.TinyGroup;
import com.evvonex.imsdk.model.User;
import com.evvonex.imsdk.util.VIMLog;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.ByRef;
import org.bytedeco.javacpp.annotation.ByVal;
import org.bytedeco.javacpp.annotation.Cast;
import org.bytedeco.javacpp.annotation.Const;
import org.bytedeco.javacpp.annotation.SharedPtr;
import org.bytedeco.javacpp.annotation.StdString;

import vrv.imsdk.api.VimCallBack.*;
import vrv.imsdk.api.VimService;

public class CallBackHelper {

    /**
     * Shorthand used by the callbacks that have no result code. It logs with code 0, so their
     * lines read "code:0" even though no code was reported.
     */
    private static void log(String log) {
        log(0, log);
    }

    /**
     * Writes one info line under the tag VIMCallBack. For log(3, "cbErrInt") the text is
     * "--->onResponse { code:3 ,time:", then the current time in the default locale's time style,
     * then ",cbErrInt}". A new DateFormat is obtained on every call, so no formatter is shared
     * between the native threads that invoke the callbacks.
     */
    private static void log(int code, String log) {
        VIMLog.i("VIMCallBack", "--->onResponse { code:" + code + " ,time:" +
                DateFormat.getTimeInstance().format(new Date())
                + "," + log + "}");
    }

    /**
     * Releases each native Pointer passed to it, in argument order. Callers run it only after
     * ModelConvert has read the data, so the Java models handed to listeners no longer depend on
     * the native memory. With no arguments the loop does nothing; a null element would make
     * t.close() throw a NullPointerException.
     */
    final static <T extends Pointer> void closeService(T... ts) {

        for (T t : ts) {
            t.close();
        }
    }

    /**
     * Wraps a callback that reports nothing but a result code. Code 0 becomes onSuccess(null,
     * null, null) and any other code becomes onError(code, ""). The parameter is a raw
     * ResultCallBack, so a listener with any type arguments can be passed.
     */
    final static FnCbError cbError(final ResultCallBack callBack) {

        return new FnCbError() {
            @Override
            public void call(final int code) {
                // Logging comes before the null test, so a response nobody listens to still leaves
                // a log line.
                log(code, "cbError");

                // With no listener nothing is posted, and the callback object is not closed on
                // this path.
                if (callBack == null) {
                    return;
                }

                // Delivery is posted rather than done inline so the listener runs on the main
                // looper, not on the thread that invoked the native callback.
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // Zero is the only success value here. For example, call(0) gives
                        // onSuccess with three nulls, and call(7) gives onError(7, "").
                        if (code == 0) {
                            callBack.onSuccess(null, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        // Runnable declares no close(), so this call resolves to the enclosing
                        // callback object. It runs only after the listener has returned, so the
                        // callback is closed once its single result has been handed over.
                        close();
                    }
                });
            }
        };
    }

    /**
     * Wraps a notification carrying one int with no result code. Every invocation with a listener
     * becomes onSuccess(i, null, null), and nothing here closes the callback object.
     */
    final static FnCbInt cbInt(final ResultCallBack<Integer, Void, Void> callBack) {
        return new FnCbInt() {

            @Override
            public void call(final int i) {
                // The code-free log overload is used, so this line always shows code 0.
                log("cbInt");

                if (null == callBack) {
                    return;
                }

                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // i is a final parameter of call(), which lets the anonymous Runnable
                        // capture it for the later main-thread run; it is boxed to Integer on
                        // delivery.
                        callBack.onSuccess(i, null, null);
                    }
                });
            }
        };
    }

    /**
     * Same shape as cbInt for a 64-bit value. Every invocation with a listener becomes
     * onSuccess(l, null, null) with l boxed to Long; there is no error path and no close.
     */
    final static FnCbLong cbLong(final ResultCallBack<Long, Void, Void> callBack) {
        return new FnCbLong() {

            @Override
            public void call(final long l) {
                log("cbLong");

                if (null == callBack) {
                    return;
                }

                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(l, null, null);
                    }
                });
            }
        };
    }

    final static FnCbIntStr cbIntStr(final ResultCallBack<Integer, String, Void> callBack) {
        return new FnCbIntStr() {
            
            @Override
            public void call(final int i, final @Cast({"", "const std::string&"}) @StdString String p) {
                log("cbIntStr");

                if (null == callBack) {
                    return;
                }

                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(i, p, null);
                    }
                });
            }
        };
    }

    /**
     * Long-plus-string notification. The 64-bit value code64 is the first success value and p the
     * second; with no code to test and no close, every invocation with a listener reaches
     * onSuccess.
     */
    final static FnCbLongStr cbLongStr(final ResultCallBack<Long, String, Void> callBack) {
        return new FnCbLongStr() {
            
            @Override
            public void call(final long code64, final @Cast({"", "const std::string&"}) @StdString String p) {
                log("cbLongStr");

                if (null == callBack) {
                    return;
                }

                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(code64, p, null);
                    }
                });
            }
        };
    }

    /**
     * Result code plus an int. With code 0 the int is delivered; with any other code the int is
     * dropped, so call(12, 5) gives onError(12, "").
     */
    final static FnCbErrInt cbErrInt(final ResultCallBack<Integer, Void, Void> callBack) {
        return new FnCbErrInt() {
            @Override
            public void call(final int code, final int i) {
                log(code, "cbErrInt");

                if (callBack == null) {
                    return;
                }

                MainHandler.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            // Only code decides the branch; the value of i, even 0 or negative,
                            // never does.
                            if (code == 0) {
                                callBack.onSuccess(i, null, null);
                            } else {
                                callBack.onError(code, "");
                            }
                            close();
                        }
                    });
            }
        };
    }

    /**
     * Result code plus one byte, boxed to Byte on delivery. A byte such as -1 is passed on
     * unchanged on success, because only code selects between onSuccess and onError.
     */
    final static FnCbErrByte cbErrByte(final ResultCallBack<Byte, Void, Void> callBack) {
        return new FnCbErrByte() {
            @Override
            public void call(final int code, final byte mode) {
                log(code, "cbErrByte");

                if (callBack == null) {
                    return;
                }

                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(mode, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Result code, a long and a string. Unlike most error paths in this class, the native string
     * is kept on failure: call(4, 0L, "x") gives onError(4, "x").
     */
    final static FnCbErrLongStr cbErrLongStr(final ResultCallBack<Long, String, Void> callBack) {
        return new FnCbErrLongStr() {
            
            @Override
            public void call(final int code, final long code64, final @Cast({"", "const std::string&"}) @StdString String p) {
                log(code, "cbErrLongStr");

                if (null == callBack) {
                    return;
                }
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(code64, p, null);
                        } else {
                            // p doubles as the error text here, so an empty native string gives
                            // onError(code, "").
                            callBack.onError(code, p);
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Result code, two longs and a string. Only code64 and p reach onSuccess; code2 is read only
     * on a failure path.
     */
    final static FnCbErrLongLongStr cbErrLongLongStr(final ResultCallBack<Long, String, Void> callBack) {
        return new FnCbErrLongLongStr() {
            
            @Override
            public void call(final int code, final long code64, final long code2, final @Cast({"", "const std::string&"}) @StdString String p) {
                // Example for the last branch: a failure code other than RSP_LOGIN_NEED_ACTIVE
                // with code2 = 15 reports "15", while code2 = 0 or -1 reports p instead.
                log(code, "cbErrLongLongStr");

                if (callBack == null) {
                    return;
                }
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // Three outcomes: code 0 is success with the long and the string.
                        // RSP_LOGIN_NEED_ACTIVE reports the first long, as text, as the error
                        // message. Any other code reports the second long as text when it is
                        // positive, otherwise the native string.
                        if (code == 0) {
                            callBack.onSuccess(code64, p, null);
                        } else if (code == ResponseCode.RSP_LOGIN_NEED_ACTIVE) {
                            // For RSP_LOGIN_NEED_ACTIVE the message is code64 rendered as decimal
                            // text, so 42 arrives as "42" rather than the native string.
                            callBack.onError(code, code64 + "");
                        } else {
                            callBack.onError(code, (code2 > 0) ? (code2 + "") : p);
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Result code plus string. The string is the success value on code 0 and becomes the error
     * message on any other code.
     */
    final static FnCbErrStr cbErrStr(final ResultCallBack<String, Void, Void> callBack) {
        return new FnCbErrStr() {
            
            @Override
            public void call(final int code, final @Cast({"", "const std::string&"}) @StdString String p) {
                log(code, "cbErrStr");

                if (callBack == null) {
                    return;
                }
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(p, null, null);
                        } else {
                            // Because p is passed through, the listener gets the native text as
                            // the error message rather than the empty string most other variants
                            // use.
                            callBack.onError(code, p);
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Same native signature as cbErrStr but with a different success rule: only code 1 counts as
     * success. Every other code, 0 included, goes to onError with an empty message rather than p.
     */
    final static FnCbErrStr cbErrStr1(final ResultCallBack<String, Void, Void> callBack) {
        return new FnCbErrStr() {
            
            @Override
            public void call(final int code, final @Cast({"", "const std::string&"}) @StdString String p) {
                log(code, "cbErrStr");

                if (callBack == null) {
                    return;
                }
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // Example: call(1, "a") delivers onSuccess("a", null, null), while call(0,
                        // "a") delivers onError(0, "").
                        if (code == 1) {
                            callBack.onSuccess(p, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Result code with an int and a long, delivered in that order as the first two success values;
     * on failure both are dropped.
     */
    final static FnCbErrIntLong cbErrIntLong(final ResultCallBack<Integer, Long, Void> callBack) {
        return new FnCbErrIntLong() {
            
            @Override
            public void call(final int code, final int i, final long l) {
                log(code, "cbErrIntLong");
                if (callBack == null) {
                    return;
                }
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(i, l, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Result code plus one long. On code 0 the long is boxed and delivered; otherwise it is
     * discarded and onError gets an empty message.
     */
    final static FnCbErrLong cbErrLong(final ResultCallBack<Long, Void, Void> callBack) {
        return new FnCbErrLong() {

            @Override
            public void call(final int code, final long value) {
                log(code, "cbErrLong");

                if (callBack == null) {
                    return;
                }

                MainHandler.getInstance().post(new Runnable() {
                                                   @Override
                                                   public void run() {
                                                       if (code == 0) {
                                                           callBack.onSuccess(value, null, null);
                                                       } else {
                                                           callBack.onError(code, "");
                                                       }
                                                       close();
                                                   }
                                               }
                );
            }

        };
    }

    /**
     * Result code plus two longs, passed through unchanged as the first and second success values;
     * neither long affects the branch.
     */
    final static FnCbErr2Long cbErr2Long(final ResultCallBack<Long, Long, Void> callBack) {
        return new FnCbErr2Long() {

            @Override
            public void call(final int code, final long code1, final long code2) {
                log(code, "cbErr2Long");

                if (callBack == null) {
                    return;
                }

                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(code1, code2, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }

        };
    }

    /**
     * Wraps a notification that carries a native UpgradeInfo by reference. There is no result
     * code, so a non-null listener always receives onSuccess with the converted info.
     */
    final static FnCbUpgradeInfo cbUpgrade(final ResultCallBack<UpgradeInfo, Void, Void> callBack) {
        return new FnCbUpgradeInfo() {
            @Override
            public void call(@Cast("const UpgradeInfo&") @ByRef Pointer p) {
                log("cbUpgrade");

                if (null == callBack) {
                    // The native argument is released on the unobserved path as well, matching the
                    // delivery path below.
                    closeService(p);
                    return;
                }

                // Conversion happens here, on the calling thread and before closeService, because
                // the Runnable runs later and p is closed by then. The Runnable only reads the
                // finished Java model.
                final UpgradeInfo info = ModelConvert.upgradeInfo2Model(new VimService.UpgradeInfo(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(info, null, null);
                    }
                });
            }
        };
    }

    /**
     * Result code plus an AuthUserBean reference. The bean is converted for every code, but it
     * reaches the listener only on code 0; otherwise onError gets the code and an empty message.
     */
    final static FnCbErrAuthUserBean cbAuthUserBean(final ResultCallBack<AuthUserBean, Void, Void> callBack) {
        return new FnCbErrAuthUserBean() {
            @Override
            public void call(final int code, @Cast("AuthUserBean&") @ByRef Pointer p) {
                // The code-free log overload is used, so the line shows code 0 whatever the native
                // result was.
                log("cbAuthUserBean");

                if (null == callBack) {
                    closeService(p);
                    return;
                }

                // The VimService wrapper is built over p only so ModelConvert can read it; info
                // must exist before p is closed on the next line.
                final AuthUserBean info = ModelConvert.authUserBean2Model(new VimService.AuthUserBean(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(info, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Delivers one message received as a std::shared_ptr passed by value. It is converted with
     * msg2Model, and every invocation with a listener is reported as success.
     */
    final static FnCbMsg cbMsg(final ResultCallBack<ChatMsg, Void, Void> callBack) {
        return new FnCbMsg() {
            @Override
            public void call(@Const @Cast({"", "std::shared_ptr<Msg>"}) @SharedPtr @ByVal Pointer p) {
                log("cbMsg");
                if (null == callBack) {
                    closeService(p);
                    return;
                }
                // chatMsg is built from p on the calling thread because p is closed right after
                // and the posted Runnable only sees the converted message.
                final ChatMsg chatMsg = ModelConvert.msg2Model(new VimService.Msg(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(chatMsg, null, null);
                    }
                });
            }
        };
    }

    /**
     * Delivers offline messages converted from a native vector. With no result code, every
     * invocation with a listener reaches onSuccess, including one carrying an empty vector.
     */
    final static FnCbOfflineMsgVector cbOfflineMsgVector(final ResultCallBack<List<OfflineMsg>, Void, Void> callBack) {
        return new FnCbOfflineMsgVector() {
            @Override
            public void call(@Cast("const std::vector<OfflineMsg>&") @ByRef Pointer p) {
                log("cbOfflineMsgVector");
                if (null == callBack) {
                    closeService(p);
                    return;
                }
                final List<OfflineMsg> list = ModelConvert.offlineMsgVector2List(new VimService.OfflineMsgVector(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(list, null, null);
                    }
                });
            }
        };
    }

    /**
     * An int together with a vector of shared Chat pointers. The int is passed through untouched
     * as the first success value and the converted List<Chat> as the second.
     */
    final static FnCbIntChatVector cbIntChatVector(final ResultCallBack<Integer, List<Chat>, Void> callBack) {
        return new FnCbIntChatVector() {
            @Override
            public void call(final int i, @Cast("const std::vector<std::shared_ptr<Chat>>&") @ByRef Pointer p) {
                log("cbIntChatVector");
                if (null == callBack) {
                    closeService(p);
                        return;
                }
                final List<Chat> list = ModelConvert.chatVector2List(new VimService.ChatSharedVector(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // No code is tested, so i is delivered on every invocation, whatever its
                        // value.
                        callBack.onSuccess(i, list, null);
                    }
                });
            }
        };
    }

    /**
     * Notification with two longs and a status byte, passed on as onSuccess(targetID, sendTime,
     * status). There is no code, no conversion and no close.
     */
    final static FnCb2LongByte cn2LongByte(final ResultCallBack<Long, Long, Byte> callBack) {
        return new FnCb2LongByte() {

            @Override
            public void call(final long targetID, final long sendTime, final byte status) {
                log("cn2LongByte");

                if (callBack == null) {
                    return;
                }

                MainHandler.getInstance().
                        post(new Runnable() {
                                 @Override
                                 public void run() {
                                     callBack.onSuccess(targetID, sendTime, status);
                                 }
                             }
                        );
            }
        };
    }


    /**
     * Result code, a target id and a vector of message pointers. On code 0 the listener gets the
     * target id and the converted message list; on failure it gets only the code.
     */
    final static FnCbErrLongMsgPtrVector cnErrLongMsgVector(final ResultCallBack<Long, List<ChatMsg>, Void> callBack) {
        return new FnCbErrLongMsgPtrVector() {
            @Override
            public void call(final int code, final long targetID, @Cast("const std::vector<MsgPtr>&") @ByRef Pointer p) {
                // On this path log runs without any conversion, so the line carries just the name;
                // with a listener, logging waits until the list size is known.
                if (callBack == null) {
                    log(code, "cnErrLongMsgVector");
                    closeService(p);
                    return;
                }

                final List<ChatMsg> list = ModelConvert.msgSharedVector2Model(new VimService.MsgPtrVector(p));
                // For three converted messages this logs "cnErrLongMsgVector :3". The list is
                // converted for every code, zero or not, so the size is logged even on failure.
                log(code, "cnErrLongMsgVector :" + list.size());
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(targetID, list, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Like cnErrLongMsgVector without the target id. Here logging happens before conversion, so
     * the message count is not recorded.
     */
    final static FnCbErrMsgPtrVector cnErrMsgVector(final ResultCallBack<List<ChatMsg>, Void, Void> callBack) {
        return new FnCbErrMsgPtrVector() {
            @Override
            public void call(final int code, @Cast("const std::vector<MsgPtr>&") @ByRef Pointer p) {
                // The same log line is written whether or not a listener exists.
                log(code, "cnErrMsgVector");
                if (callBack == null) {
                    closeService(p);
                    return;
                }
                final List<ChatMsg> list = ModelConvert.msgSharedVector2Model(new VimService.MsgPtrVector(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(list, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Result code, two longs and a BadWord reference, together with the message msg the request
     * was made for. Besides delivering the result, it writes the bad-word data into msg.
     */
    final static <E extends ChatMsg> FnCbErrLongLongBadWord cbErrLongLongBadWord(final ResultCallBack<Long, Long, BadWord> callBack, final E msg) {
        return new FnCbErrLongLongBadWord() {
            
            @Override
            public void call(final int code, final long l1, final long l2, @Cast("BadWord&") @ByRef Pointer p) {
                log(code, "cbErrLongLongBadWord");

                if (callBack == null) {
                    closeService(p);
                    return;
                }
                // The conversion runs before posting, like everywhere else, so badWord is a Java
                // object the Runnable can read after the native call has returned.
                final BadWord badWord = ModelConvert.badWord2Model(new VimService.BadWord(p));
                // msg is updated only when conversion yields a non-null BadWord whose type is not
                // -1. The update runs on the calling thread, before posting and whatever the code,
                // so msg already carries the type and word list when the listener runs.
                if (badWord != null && badWord.getType() != -1) {
                    msg.setBadWordType(badWord.getType());
                    msg.setBadWords(badWord.getList());
                }
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            // badWord goes out as the third success value even when its type is -1
                            // and msg was left unchanged, so the listener sees the same object
                            // that decided the update.
                            callBack.onSuccess(l1, l2, badWord);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Result code plus four strings, delivered as one String[] in call order: s[0] is p, s[1] is
     * p1, s[2] is p2 and s[3] is p3.
     */
    final static FnCbErr4Str cnErr4Str(final ResultCallBack<String[], Void, Void> callBack) {
        return new FnCbErr4Str() {
            @Override
            public void call(final int code, @Cast({"", "const std::string&"}) @StdString String p,
                             @Cast({"", "const std::string&"}) @StdString String p1,
                             @Cast({"", "const std::string&"}) @StdString String p2,
                             @Cast({"", "const std::string&"}) @StdString String p3) {
                log(code, "cnErr4Str");

                if (callBack == null) {
                    return;
                }

                // The array is assembled on the calling thread, so the Runnable captures only s;
                // on failure it is built but not delivered.
                final String[] s = new String[]{p, p1, p2, p3};
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(s, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }

        };
    }

    /**
     * Result code with a vector of enterprise info, converted with enterpriseInfoVector2Model; the
     * list reaches the listener only on code 0.
     */
    final static FnCbErrEntVector cbErrEntVector(final ResultCallBack<List<EnterpriseInfo>, Void, Void> callBack) {
        return new FnCbErrEntVector() {
            @Override
            public void call(final int code, @Cast("const std::vector<entpriseInfo>&") @ByRef Pointer p) {
                log(code, "cbErrEntVector");

                if (null == callBack) {
                    closeService(p);
                    return;
                }
                final List<EnterpriseInfo> list = ModelConvert.enterpriseInfoVector2Model(new VimService.EntpriseInfoVector(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (0 == code) {
                            callBack.onSuccess(list, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Room vector result. The list is converted through a RoomVector wrapper for every code and
     * delivered only when code is 0.
     */
    final static FnCbErrRoomVector cnErrRoomVector(final ResultCallBack<List<Room>, Void, Void> callBack) {
        return new FnCbErrRoomVector() {
            @Override
            public void call(final int code, @Cast("const std::vector<room>&") @ByRef Pointer p) {
                log(code, "cnErrRoomVector");

                if (null == callBack) {
                    closeService(p);
                    return;
                }
                final List<Room> list = ModelConvert.room2Model(new VimService.RoomVector(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (0 == code) {
                            callBack.onSuccess(list, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Task list result, converted with task2Model through a TaskVector wrapper. The list is
     * delivered on code 0, and any other code gives onError(code, "").
     */
    final static FnCbErrTaskVector cbErrTaskVector(final ResultCallBack<List<Task>, Void, Void> callBack) {
        return new FnCbErrTaskVector() {
            @Override
            public void call(final int code, @Cast("const std::vector<room>&") @ByRef Pointer p) {
                log(code, "cbErrTaskVector");

                if (null == callBack) {
                    closeService(p);
                    return;
                }
                final List<Task> list = ModelConvert.task2Model(new VimService.TaskVector(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (0 == code) {
                            callBack.onSuccess(list, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Result code with two native vectors, messages and tasks. On success they are delivered as
     * the first and second values, in the same order as the native parameters.
     */
    final static FnCbErrMsgPtrVectorTaskVector cbErrMsgPtrVectorTaskVector
            (final ResultCallBack<List<ChatMsg>, List<Task>, Void> callBack) {

        return new FnCbErrMsgPtrVectorTaskVector() {
            @Override
            public void call(final int code,
                             @Cast("const std::vector<MsgPtr>&") @ByRef Pointer p,
                             @Cast("std::vector<model::Task>&") @ByRef Pointer p1) {
                log(code, "cbErrMsgPtrVectorTaskVector");

                if (callBack == null) {
                    // Both native arguments are passed to closeService when nobody listens.
                    closeService(p, p1);
                    return;
                }
                // Both lists are converted before posting, each from its own wrapper, so the
                // Runnable holds only Java lists.
                final List<ChatMsg> chatMsgList = ModelConvert.msgSharedVector2Model(new VimService.MsgPtrVector(p));
                final List<Task> taskList = ModelConvert.task2Model(new VimService.TaskVector(p1));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (0 == code) {
                            callBack.onSuccess(chatMsgList, taskList, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Two results in one response: a vector of 64-bit values and a vector of ints. They are
     * converted separately and delivered as onSuccess(listLong, listInt, null).
     */
    final static FnCbErrLongVectorIntVector cbErrLongVectorIntVector
            (final ResultCallBack<List<Long>, List<Integer>, Void> callBack) {
        return new FnCbErrLongVectorIntVector() {
            @Override
            public void call(final int code,
                             @Cast("const std::vector<int64>&") @ByRef Pointer p,
                             @Cast("const std::vector<int>&") @ByRef Pointer p2) {
                log(code, "cbErrLongVectorIntVector");

                if (null == callBack) {
                    closeService(p, p2);
                    return;
                }

                final List<Long> listLong = ModelConvert.longVector2Model(new VimService.LongVector(p));
                final List<Integer> listInt =
                        ModelConvert.integerVector2Model(new VimService.IntegerVector(p2));
                // Both pointers are released in one call, only after both conversions have
                // finished reading them.
                closeService(p, p2);

                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (0 == code) {
                            callBack.onSuccess(listLong, listInt, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Result code with a vector of note infos, converted through a BaseNoteInfoVector wrapper and
     * delivered on code 0.
     */
    final static FnCbErrNoteVector cbErrNoteVector(final ResultCallBack<List<NoteInfo>, Void, Void> callBack) {
        return new FnCbErrNoteVector() {
            @Override
            public void call(final int code, @Cast("const std::vector<BaseNoteInfo>&") @ByRef Pointer p) {
                log(code, "cbErrNoteVector");

                if (null == callBack) {
                    closeService(p);
                    return;
                }
                final List<NoteInfo> list = ModelConvert.noteInfoVector2Model(new VimService.BaseNoteInfoVector(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (0 == code) {
                            callBack.onSuccess(list, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Result code plus one organization structure, converted with organizationInfo2Model and
     * delivered on code 0.
     */
    final static FnCbErrOrg cbErrOrg(final ResultCallBack<OrganizationInfo, Void, Void> callBack) {
        return new FnCbErrOrg() {
            @Override
            public void call(final int code, @Cast("const OrganizationInfo&") @ByRef Pointer p) {
                log(code, "cbErrOrg");

                if (null == callBack) {
                    closeService(p);
                    return;
                }
                final OrganizationInfo info = ModelConvert.organizationInfo2Model(new VimService.OrganizationInfo(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (0 == code) {
                            callBack.onSuccess(info, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Like cnErrMsgVector, but the native vector holds Msg values rather than shared pointers, so
     * it is converted with chatMsgVector2Model through a MsgVector wrapper.
     */
    final static FnCbErrMsgVector cbErrMsgVector(final ResultCallBack<List<ChatMsg>, Void, Void> callBack) {
        return new FnCbErrMsgVector() {
            @Override
            public void call(final int code, @Cast("const std::vector<Msg>&") @ByRef Pointer p) {
                if (null == callBack) {
                    log(code, "cbErrMsgVector");
                    closeService(p);
                    return;
                }
                final List<ChatMsg> list = ModelConvert.chatMsgVector2Model(new VimService.MsgVector(p));
                // As in cnErrLongMsgVector, the size is logged only on the listener path, after
                // conversion; two messages log "cbErrMsgVector:2".
                log(code, "cbErrMsgVector:" + list.size());

                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (0 == code) {
                            callBack.onSuccess(list, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Same behaviour as cnErrRoomVector apart from its log name; both return an FnCbErrRoomVector
     * and convert through room2Model.
     */
    final static FnCbErrRoomVector cbErrRoomVector(final ResultCallBack<List<Room>, Void, Void> callBack) {
        return new FnCbErrRoomVector() {
            @Override
            public void call(final int code, @Cast("const std::vector<room>&") @ByRef Pointer p) {
                log(code, "cbErrRoomVector");

                if (null == callBack) {
                    closeService(p);
                    return;
                }
                final List<Room> list = ModelConvert.room2Model(new VimService.RoomVector(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (0 == code) {
                            callBack.onSuccess(list, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }


    /**
     * Result code, two flag bytes and two vectors. On success the bytes are delivered as a byte[],
     * together with the organization list and the enterprise user list as the three success
     * values.
     */
    final static FnCbErr2Byte2EntVector cbErr2ByteOrgVectorEntVector(final ResultCallBack<byte[], List<OrganizationInfo>, List<EnterpriseUserInfo>> callBack) {
        return new FnCbErr2Byte2EntVector() {
            @Override
            public void call(final int code, final byte allowChat, final byte contactVisiable,
                             @Cast("std::vector<OrganizationInfo>&") @ByRef Pointer p,
                             @Cast("std::vector<EntpriseUserInfo>&") @ByRef Pointer p1) {
                log(code, "cbErr2ByteOrgVectorEntVector");

                if (null == callBack) {
                    closeService(p, p1);
                    return;
                }

                // Packing order is fixed: result[0] is allowChat and result[1] is contactVisiable,
                // so a listener must read them by index.
                final byte[] result = new byte[]{allowChat, contactVisiable};
                final List<OrganizationInfo> listOrg = ModelConvert.organizationInfo2Model(new VimService.OrganizationInfoVector(p));
                final List<EnterpriseUserInfo> listEnt = ModelConvert.enterpriseUserInfoVector2Model(new VimService.EntpriseUserInfoVector(p1));
                closeService(p, p1);

                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (0 == code) {
                            callBack.onSuccess(result, listOrg, listEnt);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Result code, two longs and a map from string keys to lists of enterprise users. On success
     * the longs come first in call order, code1 then code64, and the converted map third.
     */
    final static FnCbErr2LongEntMap cbErr2LongEntMap(final ResultCallBack<Long, Long, Map<String, List<EnterpriseUserInfo>>> callBack) {
        return new FnCbErr2LongEntMap() {
            @Override
            public void call(final int code, final long code1, final long code64,
                             @Cast("std::map<std::string,std::vector<EntpriseUserInfo>>&") @ByRef Pointer p1) {
                log(code, "cbErr2LongEntMap");

                if (null == callBack) {
                    closeService(p1);
                    return;
                }
                final Map<String, List<EnterpriseUserInfo>> map = ModelConvert.strEntpriseUserInfoVectorMap2Model(new VimService.StrEntpriseUserInfoVectorMap(p1));
                closeService(p1);

                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (0 == code) {
                            // Note that code1 and code64 are plain values and play no part in the
                            // branch; only code does.
                            callBack.onSuccess(code1, code64, map);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });

            }
        };
    }

    /**
     * Result code with a vector of enterprise users, converted through an EntpriseUserInfoVector
     * wrapper and delivered on code 0.
     */
    final static FnCbErrEntUserVector cbErrEntUserVector(final ResultCallBack<List<EnterpriseUserInfo>, Void, Void> callBack) {
        return new FnCbErrEntUserVector() {
            @Override
            public void call(final int code, @Cast("const std::vector<EntpriseUserInfo>&") @ByRef Pointer p) {
                log(code, "cbErrEntUserVector");

                if (null == callBack) {
                    closeService(p);
                    return;
                }
                final List<EnterpriseUserInfo> list = ModelConvert.enterpriseUserInfoVector2Model(new VimService.EntpriseUserInfoVector(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (0 == code) {
                            callBack.onSuccess(list, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * A string paired with a User reference, with no result code. Every invocation with a listener
     * becomes onSuccess(p, user, null).
     */
    final static FnCbStrUser cbStrUser(final ResultCallBack<String, User, Void> callBack) {
        return new FnCbStrUser() {
            @Override
            public void call(final @Cast({"", "const std::string&"}) @StdString String p, @Cast("const User&") @ByRef Pointer p1) {
                log("cbStrUser");
                if (null == callBack) {
                    closeService(p1);
                    return;
                }
                // user2Model receives null as its second argument here, exactly as in cbErrUser.
                final User info = ModelConvert.user2Model(new VimService.User(p1), null);
                closeService(p1);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(p, info, null);
                    }
                });
            }
        };
    }

    /**
     * String, long and byte delivered in that order. Nothing is converted or released because none
     * of the arguments is a Pointer.
     */
    final static FnCbStrLongByte cbStrLongByte(final ResultCallBack<String, Long, Byte> callBack) {
        return new FnCbStrLongByte() {
            @Override
            public void call(final @Cast({"", "const std::string&"}) @StdString String p, final long code64, final byte code8) {
                log("cbStrLongByte");
                if (null == callBack) {
                    return;
                }
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(p, code64, code8);
                    }
                });
            }
        };
    }

    /**
     * Long and two bytes notification (P2P user status), always success, not closed here.
     */
    final static FnCbLong2Byte cbLong2Byte(final ResultCallBack<Long, Byte, Byte> callBack) {
        return new FnCbLong2Byte() {
            @Override
            public void call(final long userID, final byte deviceType, final byte status) {
                // The three values are delivered in call order, userID, deviceType and status,
                // each boxed.
                log("cbLong2Byte");
                if (null == callBack) {
                    return;
                }
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(userID, deviceType, status);
                    }
                });
            }
        };
    }

    /**
     * P2P send-file request notification, always success, converted before close.
     */
    final static FnCbP2pSendFileReq cbP2pSendFileReq(final ResultCallBack<P2PSendFileReq, Void, Void> callBack) {
        return new FnCbP2pSendFileReq() {
            @Override
            public void call(@Cast("model::p2pSendFileReq&") @ByRef Pointer p) {
                // Logged without a code, like the other notification variants that carry no
                // result.
                log("cbP2pSendFileReq");
                if (null == callBack) {
                    closeService(p);
                    return;
                }
                final P2PSendFileReq req = ModelConvert.p2pSendFileReq2Model(new VimService.p2pSendFileReq(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(req, null, null);
                    }
                });
            }
        };
    }

    /**
     * Byte and long notification (P2P transfer op and file sign), always success, not closed here.
     */
    final static FnCbByteLong cbByteLong(final ResultCallBack<Byte, Long, Void> callBack) {
        return new FnCbByteLong() {
            @Override
            public void call(final byte type, final long fileSign) {
                log("cbByteLong");
                if (null == callBack) {
                    return;
                }
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // type is boxed to Byte and fileSign to Long; the third success value is
                        // always null.
                        callBack.onSuccess(type, fileSign, null);
                    }
                });
            }
        };
    }

    /**
     * A long, two ints and a string. The two ints are packed into an Integer[] so they fit the
     * middle type argument: call(7, 1, 2, "s") becomes onSuccess(7L, {1, 2}, "s").
     */
    final static FnCbLongIntIntStr cbLongIntIntStr(final ResultCallBack<Long, Integer[], String> callBack) {
        return new FnCbLongIntIntStr() {
            @Override
            public void call(final long code0, final int code32, final int code1, final @Cast({"", "const std::string&"}) @StdString String p) {
                log("cbLongIntIntStr");
                if (null == callBack) {
                    return;
                }
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // The Integer[] is created inside run(), so each delivery builds its array
                        // on the main thread.
                        callBack.onSuccess(code0, new Integer[]{code32, code1}, p);
                    }
                });
            }
        };
    }

    /**
     * Three numbers passed straight through as onSuccess(code, code0, code1). Although the first
     * is named code, it is never tested and there is no error path.
     */
    final static FnCbLongIntIntResult cbLongIntIntResult(final ResultCallBack<Long, Integer, Integer> callBack) {
        return new FnCbLongIntIntResult() {
            @Override
            public void call(final long code, final int code0, final int code1) {
                log("cbLongIntIntResult");
                if (null == callBack) {
                    return;
                }
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(code, code0, code1);
                    }
                });
            }
        };
    }

    /**
     * Result code plus two strings. On code 0 both strings are delivered; on failure both are
     * dropped and the message is empty.
     */
    final static FnCbErr2Str cbErr2Str(final ResultCallBack<String, String, Void> callBack) {
        return new FnCbErr2Str() {
            @Override
            public void call(final int code, @Cast({"", "const std::string&"}) @StdString String p, @Cast({"", "const std::string&"}) @StdString String p1) {
                log(code, "cbErr2Str");
                if (null == callBack) {
                    return;
                }
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (0 == code) {
                            callBack.onSuccess(p, p1, null);
                        } else {
                            // Unlike cbErrStr, neither native string is used as error text here.
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }


    /**
     * Two ints and a string passed through as onSuccess(code32, code1, p). The listener parameter
     * is named stateCallBack but follows the same null rule as the others.
     */
    final static FnCb2IntStr cbInt2Str(final ResultCallBack<Integer, Integer, String> stateCallBack) {
        return new FnCb2IntStr() {
            @Override
            public void call(final int code32, final int code1, final @Cast({"", "const std::string&"}) @StdString String p) {
                log("cbInt2Str");
                if (null == stateCallBack) {
                    return;
                }
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        stateCallBack.onSuccess(code32, code1, p);
                    }
                });
            }
        };
    }

    /**
     * Result code, a string and a long. On success they are delivered as onSuccess(p, code64,
     * null); on failure only the code is reported.
     */
    final static FnCbErrStrLong cbErrStrLong(final ResultCallBack<String, Long, Void> callBack) {
        return new FnCbErrStrLong() {
            @Override
            public void call(final int code, @Cast({"", "const std::string&"}) @StdString String p, final long code64) {
                log(code, "cbErrStrLong");
                if (callBack == null) {
                    return;
                }
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(p, code64, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Result code, a long, a string and two bytes. On success the bytes are boxed into a Byte[]
     * {b1, b2} as the third value after int64 and p.
     */
    final static FnCbErrLongStr2Byte cbErrLongStr2Byte(final ResultCallBack<Long, String, Byte[]> callBack) {
        return new FnCbErrLongStr2Byte() {
            @Override
            public void call(final int code, final long int64,
                    @Cast({"", "const std::string&"}) @StdString String p, final byte b1, final byte b2) {
                log(code, "cbErrLongStr2Byte");
                if (callBack == null) {
                    return;
                }
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            // The Byte[] is allocated at delivery time inside run(), so on a
                            // failure code it is never created.
                            callBack.onSuccess(int64, p, new Byte[]{b1, b2});
                        } else {
                            callBack.onError(code, "");
                        }
                    }
                });
            }
        };
    }

    /**
     * Result code plus a native map from 64-bit keys to file info, converted to a Map<Long,
     * FileInfo> and delivered on code 0.
     */
    final static FnCbErrFileMap cbErrMap(final ResultCallBack<Map<Long, FileInfo>, Void, Void> callBack) {
        return new FnCbErrFileMap() {
            @Override
            public void call(final int code, @Cast("std::map<int64,Fileinfo>&") @ByRef Pointer p1) {
                log(code, "cbErrMap");
                if (callBack == null) {
                    closeService(p1);
                    return;
                }
                final Map<Long, FileInfo> mapInfo = ModelConvert.longFileInfo2Map(new VimService.LongFileInfoMap(p1));
                closeService(p1);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(mapInfo, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Result code with a vector of User values, converted with userList2Model and delivered on
     * code 0.
     */
    final static FnCbErrUserVector cbErrUserVector(final ResultCallBack<List<User>, Void, Void> callBack) {
        return new FnCbErrUserVector() {
            @Override
            public void call(final int code, @Cast("std::vector<User>&") @ByRef Pointer p) {
                log(code, "cbErrMap");
                if (callBack == null) {
                    closeService(p);
                    return;
                }
                final List<User> result = ModelConvert.userList2Model(new VimService.UserVector(p));
                closeService(p);

                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(result, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });

            }
        };
    }


    /**
     * A byte with a Group reference and no result code. The byte is passed through as the first
     * success value and the converted group as the second.
     */
    final static FnCbByteGroup cbByteGroup(final ResultCallBack<Byte, Group, Void> callBack) {
        return new FnCbByteGroup() {
            @Override
            public void call(final byte code8, @Cast("const Group&") @ByRef Pointer p) {
                log("cbByteGroup");
                if (null == callBack) {
                    closeService(p);
                    return;
                }
                final Group group = ModelConvert.group2Model(new VimService.Group(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(code8, group, null);
                    }
                });
            }
        };
    }

    /**
     * Two long-string pairs regrouped by type: the longs go into a Long[] and the strings into a
     * String[]. Call order is kept, so index 0 holds code1 and p, and index 1 holds code2 and p2.
     */
    final static FnCbLongStrLongStr regTransferGroupCb(final ResultCallBack<Long[], String[], Void> callBack) {
        return new FnCbLongStrLongStr() {
            @Override
            public void call(final long code1, final @Cast({"", "const std::string&"}) @StdString String p, final long code2, final @Cast({"", "const std::string&"}) @StdString String p2) {
                log("regTransferGroupCb");
                if (null == callBack) {
                    return;
                }
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // Both arrays are built inside run(), at delivery time, from the captured
                        // parameters.
                        callBack.onSuccess(new Long[]{code1, code2}, new String[]{p, p2}, null);
                    }
                });
            }
        };
    }


    /**
     * A long with one Member reference and no code. It is delivered as onSuccess(code64, member,
     * null) after member2Model has read the native data.
     */
    final static FnCbLongMember cbLongMember(final ResultCallBack<Long, Member, Void> callBack) {
        return new FnCbLongMember() {
            @Override
            public void call(final long code64, @Cast("const Member&") @ByRef Pointer p) {
                log("cbLongMember");
                if (null == callBack) {
                    closeService(p);
                    return;
                }
                final Member info = ModelConvert.member2Model(new VimService.Member(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(code64, info, null);
                    }
                });
            }
        };
    }

    /**
     * An int, a long and a vector of shared Member pointers. They are delivered in that order as
     * the three success values, with the vector converted by memberVector2List.
     */
    final static FnCbIntLongMemberVector cbIntLongMemberVector(final ResultCallBack<Integer, Long, List<Member>> callBack) {
        return new FnCbIntLongMemberVector() {
            @Override
            public void call(final int i, final long code64, @Cast("const std::vector<std::shared_ptr<Member>>&") @ByRef Pointer p) {
                log("cbIntLongMemberVector");
                if (null == callBack) {
                    closeService(p);
                    return;
                }
                final List<Member> list = ModelConvert.memberVector2List(new VimService.MemberSharedVector(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(i, code64, list);
                    }
                });
            }
        };
    }


    /**
     * Adapts an FnCbErrMemberVector for a listener that wants the code itself. Whatever the code,
     * onSuccess receives it as the first value and the converted members as the second; onError is
     * never called.
     */
    final static FnCbErrMemberVector cbIntMemberVector(final ResultCallBack<Integer, List<Member>, Void> callBack) {
        return new FnCbErrMemberVector() {
            @Override
            public void call(final int code, @Cast("const std::vector<std::shared_ptr<Member>>&") @ByRef Pointer p) {
                log("cbIntMemberVector");
                if (null == callBack) {
                    closeService(p);
                    return;
                }
                final List<Member> list = ModelConvert.memberVector2List(new VimService.MemberSharedVector(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // code 0 and a nonzero code take the same path here; the listener must
                        // inspect the first value to tell them apart.
                        callBack.onSuccess(code, list, null);
                    }
                });
            }
        };
    }

    /**
     * Converts a vector of shared TinyGroup pointers. With no code, every invocation with a
     * listener is delivered as a success.
     */
    final static FnCbGroupVector cbGroupVector(final ResultCallBack<List<TinyGroup>, Void, Void> callBack) {
        return new FnCbGroupVector() {
            @Override
            public void call(@Cast("const std::vector<std::shared_ptr<TinyGroup>>&") @ByRef Pointer p) {
                log("cbGroupVector");
                if (null == callBack) {
                    closeService(p);
                    return;
                }
                final List<TinyGroup> list = ModelConvert.tinyGroupVector2List(new VimService.TinyGroupSharedVector(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(list, null, null);
                    }
                });
            }
        };
    }

    /**
     * Result code plus two bytes, delivered in order on code 0 and dropped otherwise.
     */
    final static FnCbErr2Byte cbErr2Byte(final ResultCallBack<Byte, Byte, Void> callBack) {
        return new FnCbErr2Byte() {
            @Override
            public void call(final int code, final byte code1, final byte code2) {
                log(code, "cbErr2Byte");
                if (null == callBack) {
                    return;
                }
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(code1, code2, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Same native signature as cbIntMemberVector, but here code is tested: 0 delivers the member
     * list, and any other value goes to onError with an empty message.
     */
    final static FnCbErrMemberVector cbErrMemberVector(final ResultCallBack<List<Member>, Void, Void> callBack) {
        return new FnCbErrMemberVector() {
            @Override
            public void call(final int code, @Cast("const std::vector<std::shared_ptr<Member>>&") @ByRef Pointer p) {
                log(code, "cbErrMemberVector");
                if (null == callBack) {
                    closeService(p);
                    return;
                }
                final List<Member> list = ModelConvert.memberVector2List(new VimService.MemberSharedVector(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(list, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Result code with a vector of file infos, converted with fileInfoVector2List and delivered on
     * code 0.
     */
    final static FnCbErrFileVector cbErrFileVector(final ResultCallBack<List<FileInfo>, Void, Void> callBack) {
        return new FnCbErrFileVector() {
            @Override
            public void call(final int code, @Cast("const std::vector<Fileinfo>&") @ByRef Pointer p) {
                log(code, "cbErrFileVector");
                if (null == callBack) {
                    closeService(p);
                    return;
                }
                final List<FileInfo> list = ModelConvert.fileInfoVector2List(new VimService.FileInfoVector(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(list, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Result code plus one search result structure, converted with searchResult2Model and
     * delivered on code 0.
     */
    final static FnCbErrSearch cbErrSearch(final ResultCallBack<SearchResult, Void, Void> callBack) {
        return new FnCbErrSearch() {
            @Override
            public void call(final int code, @Cast("const SearchResult&") @ByRef Pointer p) {
                log(code, "cbErrSearch");
                if (callBack == null) {
                    closeService(p);
                    return;
                }
                final SearchResult result = ModelConvert.searchResult2Model(new VimService.SearchResult(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(result, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Result code plus one User reference. The user is converted for every code but delivered only
     * on code 0.
     */
    final static FnCbErrUser cbErrUser(final ResultCallBack<User, Void, Void> callBack) {
        return new FnCbErrUser() {
            @Override
            public void call(final int code, @Cast("const User&") @ByRef Pointer p) {
                log(code, "cbErrUser");
                if (callBack == null) {
                    closeService(p);
                    return;
                }
                final User user = ModelConvert.user2Model(new VimService.User(p), null);
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(user, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Result code plus one Contact reference, converted with contact2Model and delivered on code
     * 0.
     */
    final static FnCbErrContact cbErrContact(final ResultCallBack<Contact, Void, Void> callBack) {
        return new FnCbErrContact() {
            @Override
            public void call(final int code, @Cast("const Contact&") @ByRef Pointer p) {
                log(code, "cbErrContact");
                if (callBack == null) {
                    closeService(p);
                    return;
                }
                final Contact contact = ModelConvert.contact2Model(new VimService.Contact(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(contact, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }


    /**
     * Declared public, unlike most factories here, so it can be used from outside
     * com.evvonex.imsdk.request. It converts the native Group reference and delivers it on code 0.
     */
    public final static FnCbErrGroup cbErrorGroup(final ResultCallBack<Group, Void, Void> callBack) {
        return new FnCbErrGroup() {
            @Override
            public void call(final int code, @Cast("Group&") @ByRef Pointer p) {
                log(code, "cbErrorGroup");
                if (callBack == null) {
                    closeService(p);
                    return;
                }
                final Group result = ModelConvert.group2Model(new VimService.Group(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(result, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }


    /**
     * Result code plus a message search result. The p parameter is final here, which the Runnable
     * does not need because only the converted result is captured.
     */
    final static FnCbErrMsgSearch cbErrMsgSearch(final ResultCallBack<MsgSearchResult, Void, Void> callBack) {
        return new FnCbErrMsgSearch() {
            @Override
            public void call(final int code, final @Cast("const MsgSearchResult&") @ByRef Pointer p) {
                log(code, "cbErrMsgSearch");
                if (callBack == null) {
                    closeService(p);
                    return;
                }
                final MsgSearchResult result = ModelConvert.msgSearchResult2Model(new VimService.MsgSearchResult(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(result, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Result code plus a detailed message search result, converted with msgDetailSearchResult2Mode
     * and delivered on code 0.
     */
    final static FnCbErrMsgDetail cbErrMsgDetailSearch(final ResultCallBack<MsgDetailSearchResult, Void, Void> callBack) {
        return new FnCbErrMsgDetail() {
            @Override
            public void call(final int code, @Cast("const MsgDetailSearchResult&") @ByRef Pointer p) {
                log(code, "cbErrMsgDetailSearch");
                if (callBack == null) {
                    closeService(p);
                    return;
                }
                final MsgDetailSearchResult result = ModelConvert.msgDetailSearchResult2Mode(new VimService.MsgDetailSearchResult(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(result, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Result code, an int32, a string and two emoticon-result vectors. On success the int and
     * string are the first two values, and the two converted lists travel together as an array.
     */
    final static FnCbErrIntStr2Vector cbErrIntStr2Vector(final ResultCallBack<Integer, String, List<EmoticonResult>[]> callBack) {
        return new FnCbErrIntStr2Vector() {
            @Override
            public void call(final int code, @Cast("int32") final int code32, final @Cast({"", "const std::string&"}) @StdString String s,
                    @Cast("std::vector<EmoticonResult>&") @ByRef Pointer p, @Cast("std::vector<EmoticonResult>&") @ByRef Pointer p2) {
                log(code, "cbErrIntStr2Vector");
                if (null == callBack) {
                    closeService(p, p2);
                    return;
                }

                // Java cannot create a generic array directly, so a raw ArrayList[] is allocated
                // and assigned unchecked. result[0] is filled from p and result[1] from p2.
                final List<EmoticonResult>[] result = new ArrayList[2];
                result[0] = ModelConvert.emoticonResultList2Model(new VimService.EmoticonResultVector(p));
                result[1] = ModelConvert.emoticonResultList2Model(new VimService.EmoticonResultVector(p2));
                closeService(p, p2);

                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (0 == code) {
                            callBack.onSuccess(code32, s, result);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Result code with a vector of system messages, converted with systemMsg2Model through a
     * SysMsgVector wrapper.
     */
    final static FnCbErrSysVector cbErrSysVector(final ResultCallBack<List<SystemMsg>, Void, Void> callBack) {
        return new FnCbErrSysVector() {
            @Override
            public void call(final int code, @Cast("const std::vector<SysMsg>&") @ByRef Pointer p) {
                log(code, "cbErrSysVector");
            
                if (null == callBack) {
                    closeService(p);
                    return;
                }
                final List<SystemMsg> list = ModelConvert.systemMsg2Model(new VimService.SysMsgVector(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (0 == code) {
                            callBack.onSuccess(list, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * A system message plus an int, with no result code. It is delivered as onSuccess(systemMsg,
     * p1, null).
     */
    final static FnCbSysInt cbSysInt(final ResultCallBack<SystemMsg, Integer, Void> callBack) {
        return new FnCbSysInt() {
            @Override
            public void call(@Cast("const SysMsg&") @ByRef Pointer p, final int p1) {
                log("cbSysInt");
                if (null == callBack) {
                    closeService(p);
                    return;
                }
                final SystemMsg systemMsg = ModelConvert.systemMsg2Model(new VimService.SysMsg(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(systemMsg, p1, null);
                    }
                });
            }
        };
    }

    /**
     * A single system message with no result code. It is converted with the same systemMsg2Model
     * name as cbSysInt, and every invocation with a listener is a success.
     */
    final static FnCbSystem cbSystem(final ResultCallBack<SystemMsg, Void, Void> callBack) {
        return new FnCbSystem() {
            @Override
            public void call(@Cast("const SysMsg&") @ByRef Pointer p) {
                log("cbSystem");
                if (null == callBack) {
                    closeService(p);
                    return;
                }
                final SystemMsg systemMsg = ModelConvert.systemMsg2Model(new VimService.SysMsg(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(systemMsg, null, null);
                    }
                });
            }
        };
    }

    /**
     * Result code, a long and two strings, delivered in that order as the three success values on
     * code 0.
     */
    final static FnCbErrLong2Str cbErrLongStr2(final ResultCallBack<Long, String, String> callBack) {
        return new FnCbErrLong2Str() {
            @Override
            public void call(final int code, final long code64, @Cast({"", "const std::string&"}) @StdString String p,
                    @Cast({"", "const std::string&"}) @StdString String p2) {
                log(code, "cbErrLongStr2");
                if (callBack == null) {
                    return;
                }
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(code64, p, p2);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Result code plus one UserSetting structure, converted with userSetting2Model and delivered
     * on code 0.
     */
    final static FnCbErrUserSetting cbErrUserSetting(final ResultCallBack<UserSetting, Void, Void> callBack) {
        return new FnCbErrUserSetting() {
            @Override
            public void call(final int code, @Cast("const UserSetting&") @ByRef Pointer p) {
                log(code, "cbErrUserSetting");
                if (callBack == null) {
                    closeService(p);
                    return;
                }
                // setting is not declared final, but it is never reassigned, and that
                // effectively-final status is what lets the anonymous Runnable capture it.
                UserSetting setting = ModelConvert.userSetting2Model(new VimService.UserSetting(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(setting, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }


    /**
     * Result code, a vector of 64-bit values and a boolean. On success they are delivered as
     * onSuccess(list, b, null).
     */
    final static FnCbErrLongVectorBoolean cbErrListBoolean(final ResultCallBack<List<Long>, Boolean, Void> callBack) {
        return new FnCbErrLongVectorBoolean() {
            @Override
            public void call(final int code, @Cast("const std::vector<int64>&") @ByRef Pointer p, final boolean b) {
                log(code, "cbErrListBoolean");
                if (callBack == null) {
                    closeService(p);
                    return;
                }

                final List<Long> list = ModelConvert.longVector2Model(new VimService.LongVector(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(list, b, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Result code, two ints and a boolean, delivered in call order on code 0.
     */
    final static FnCbErr2IntBoolean cbErrInt2Boolean(final ResultCallBack<Integer, Integer, Boolean> callBack) {
        return new FnCbErr2IntBoolean() {
            @Override
            public void call(final int code, final int code0, final int code1, final boolean b) {
                log(code, "cbErrInt2Boolean");
                if (callBack == null) {
                    return;
                }
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(code0, code1, b);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }


    /**
     * Result code, a long and a byte, delivered as onSuccess(code64, code8, null) on code 0.
     */
    final static FnCbErrLongByte cbErrLongByte(final ResultCallBack<Long, Byte, Void> callBack) {
        return new FnCbErrLongByte() {
            @Override
            public void call(final int code, final long code64, final byte code8) {
                log(code, "cbErrLongByte");
                if (callBack == null) {
                    return;
                }

                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(code64, code8, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Result code with a vector of local settings, converted with localSettingVector2Model and
     * delivered on code 0.
     */
    final static FnCbErrLocalVector cbErrLocalSettingList(final ResultCallBack<List<LocalSetting>, Void, Void> callBack) {
        return new FnCbErrLocalVector() {
            @Override
            public void call(final int code, @Cast("const std::vector<LocalSetting>&") @ByRef Pointer p) {
                log(code, "cbErrLocalSettingList");
                if (callBack == null) {
                    closeService(p);
                    return;
                }

                final List<LocalSetting> list = ModelConvert.localSettingVector2Model(new VimService.LocalSettingVector(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(list, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Result code with a vector of personal data entries, converted into PersonalDataBean objects
     * and delivered on code 0.
     */
    final static FnCbErrDataVector cbErrPersonalList(final ResultCallBack<List<PersonalDataBean>, Void, Void> callBack) {
        return new FnCbErrDataVector() {
            @Override
            public void call(final int code, @Cast("const std::vector<PersonalData>&") @ByRef Pointer p) {
                log(code, "cbErrPersonalList");
                if (callBack == null) {
                    closeService(p);
                    return;
                }

                final List<PersonalDataBean> list = ModelConvert.personalDataVector2Model(new VimService.PersonalDataVector(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(list, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }


    /**
     * Result code plus one enterprise app info, converted with entAppInfo2Model and delivered on
     * code 0.
     */
    final static FnCbErrEntApp cbErrAppInfo(final ResultCallBack<EntAppInfo, Void, Void> callBack) {
        return new FnCbErrEntApp() {
            @Override
            public void call(final int code, @Cast("const EntAppinfo&") @ByRef Pointer p) {
                log(code, "cbErrAppInfo");
                if (callBack == null) {
                    closeService(p);
                    return;
                }
                final EntAppInfo info = ModelConvert.entAppInfo2Model(new VimService.EntAppinfo(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(info, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Result code plus one page of small-market apps, converted with smallMarketAppPage2Model and
     * delivered on code 0.
     */
    final static FnCbErrAppPage cbErrAppPage(final ResultCallBack<SmallMarketAppPage, Void, Void> callBack) {
        return new FnCbErrAppPage() {
            @Override
            public void call(final int code, @Cast("const SmallMarketAppPage&") @ByRef Pointer p) {
                log(code, "cbErrAppPage");
                if (callBack == null) {
                    closeService(p);
                    return;
                }
                final SmallMarketAppPage info = ModelConvert.smallMarketAppPage2Model(new VimService.SmallMarketAppPage(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(info, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Result code with a vector of small-market app infos, converted into a list and delivered on
     * code 0.
     */
    final static FnCbErrAppVector cbErrSmallAppInfoList(final ResultCallBack<List<SmallMarketAppInfo>, Void, Void> callBack) {
        return new FnCbErrAppVector() {
            @Override
            public void call(final int code, @Cast("const std::vector<SmallMarketAppInfo>&") @ByRef Pointer p) {
                log(code, "cbErrSmallAppInfoList");
                if (callBack == null) {
                    closeService(p);
                    return;
                }

                final List<SmallMarketAppInfo> list = ModelConvert.smallMarketAppInfoVector2Model(new VimService.SmallMarketAppInfoVector(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(list, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Result code with a vector of emoticon packages, converted with emoticonPackageVector2Model
     * and delivered on code 0.
     */
    final static FnCbErrEmoPackVector cbErrEmotionPackageList(final ResultCallBack<List<EmoticonPackage>, Void, Void> callBack) {
        return new FnCbErrEmoPackVector() {
            @Override
            public void call(final int code, @Cast("const std::vector<EmoticonPackage>&") @ByRef Pointer p) {
                log(code, "cbErrEmotionPackageList");
                if (callBack == null) {
                    closeService(p);
                    return;
                }

                final List<EmoticonPackage> list = ModelConvert.emoticonPackageVector2Model(new VimService.EmoticonPackageVector(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(list, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Result code with a vector of emoticons, converted with emoticonVector2Model and delivered on
     * code 0.
     */
    final static FnCbErrEmoVector cbErrEmotionList(final ResultCallBack<List<Emoticon>, Void, Void> callBack) {
        return new FnCbErrEmoVector() {
            @Override
            public void call(final int code, @Cast("const std::vector<Emoticon>&") @ByRef Pointer p) {
                log(code, "cbErrEmotionList");
                if (callBack == null) {
                    closeService(p);
                    return;
                }

                final List<Emoticon> list = ModelConvert.emoticonVector2Model(new VimService.EmoticonVector(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(list, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Result code plus one emoticon package, converted with emoticonPackage2Model and delivered on
     * code 0.
     */
    final static FnCbErrEmoPack cbErrEmotionPackage(final ResultCallBack<EmoticonPackage, Void, Void> callBack) {
        return new FnCbErrEmoPack() {
            @Override
            public void call(final int code, @Cast("const EmoticonPackage&") @ByRef Pointer p) {
                log(code, "cbErrEmotionPackage");
                if (callBack == null) {
                    closeService(p);
                    return;
                }
                final EmoticonPackage emoticonPackage = ModelConvert.emoticonPackage2Model(new VimService.EmoticonPackage(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(emoticonPackage, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Result code plus one paged emoticon query result, converted with pageQueryEmoticon2Model and
     * delivered on code 0.
     */
    final static FnCbErrPageQueryEmo cbErrPageQueryEmotion(final ResultCallBack<PageQueryEmoticon, Void, Void> callBack) {
        return new FnCbErrPageQueryEmo() {
            @Override
            public void call(final int code, @Cast("const PageQueryEmoticon&") @ByRef Pointer p) {
                log(code, "cbErrPageQueryEmotion");
                if (callBack == null) {
                    closeService(p);
                    return;
                }
                final PageQueryEmoticon emoticon = ModelConvert.pageQueryEmoticon2Model(new VimService.PageQueryEmoticon(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(emoticon, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Result code plus a mutable Emoticon reference, converted with emoticon2Model and delivered
     * on code 0.
     */
    final static FnCbErrEmoticon cbErrEmotion(final ResultCallBack<Emoticon, Void, Void> callBack) {
        return new FnCbErrEmoticon() {
            @Override
            public void call(final int code, @Cast("Emoticon&") @ByRef Pointer p) {
                log(code, "cbErrEmotion");
                if (callBack == null) {
                    closeService(p);
                    return;
                }

                final Emoticon emoticon = ModelConvert.emoticon2Model(new VimService.Emoticon(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(emoticon, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Converts a singleEmoticonResult with the emoticon2Model overload that accepts that wrapper
     * type, so the listener receives an Emoticon just as with cbErrEmotion.
     */
    final static FnCbErrSgEmoticonResult cbErrSgEmoticonResult(final ResultCallBack<Emoticon, Void, Void> callBack) {
        return new FnCbErrSgEmoticonResult() {
            @Override
            public void call(final int code, @Cast("singleEmoticonResult&") @ByRef Pointer p) {
                log(code, "cbErrSgEmoticonResult");
                if (callBack == null) {
                    closeService(p);
                    return;
                }
                final Emoticon emoticon = ModelConvert.emoticon2Model(new VimService.singleEmoticonResult(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(emoticon, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * One Account reference with no result code. It is converted with account2Model, and every
     * invocation with a listener is a success.
     */
    final static FnCbAccount cbAccount(final ResultCallBack<Account, Void, Void> callBack) {
        return new FnCbAccount() {
            @Override
            public void call(@Cast("Account&") @ByRef Pointer p) {
                log("cbAccount");
                if (null == callBack) {
                    closeService(p);
                    return;
                }
                final Account account = ModelConvert.account2Model(new VimService.Account(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(account, null, null);
                    }
                });
            }
        };
    }

    /**
     * Result code, two longs and a vector of enterprise app infos. On code 0 all three are
     * delivered, with the list converted by entAppInfoList2Model.
     */
    final static FnCbLongLongEntAppInfo cbLongLongEntAppInfo(final ResultCallBack<Long, Long, List<EntAppInfo>> callBack) {
        return new FnCbLongLongEntAppInfo() {
            @Override
            public void call(final int code, final long retcode1, final long retcode2, @Cast("std::vector<model::EntAppinfo>&") @ByRef Pointer p) {
                // The code-free log overload is used even though a code is received, so the line
                // shows code 0.
                log("cbLongLongEntAppInfo");
                if (null == callBack) {
                    closeService(p);
                    return;
                }
                final List<EntAppInfo> entAppInfos = ModelConvert.entAppInfoList2Model(new VimService.EntAppinfoVector(p));
                closeService(p);

                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(retcode1, retcode2,  entAppInfos);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Result code with a vector of small-market app types, converted through a marketAppVector
     * wrapper and delivered on code 0.
     */
    final static FnCbErrVectorAPPType cbErrVectorAPPType(final ResultCallBack<List<SmallMarketAppType>, Void, Void> callBack) {
        return new FnCbErrVectorAPPType() {
            @Override
            public void call(final int code, @Cast("std::vector<smallMarketAppType>&") @ByRef Pointer p) {
                log(code, "cbErrVectorAPPType");
                if (null == callBack) {
                    closeService(p);
                    return;
                }
                final List<SmallMarketAppType> appTypes = ModelConvert.smallMarketAppTypeList2Model(new VimService.marketAppVector(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(appTypes, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * One online state with no result code. It is converted with onlineState2Model and always
     * delivered as a success when a listener exists.
     */
    final static FnCbOnlineState cbOnlineState(final ResultCallBack<OnlineState, Void, Void> callBack) {
        return new FnCbOnlineState() {
            @Override
            public void call(@Cast("const OnlineState&") @ByRef Pointer p) {
                log("cbOnlineState");
                if (null == callBack) {
                    closeService(p);
                    return;
                }
                final OnlineState state = ModelConvert.onlineState2Model(new VimService.OnlineState(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(state, null, null);
                    }
                });
            }
        };
    }

    /**
     * Int plus Contact, always success.
     */
    final static FnCbIntContact cbIntContact(final ResultCallBack<Integer, Contact, Void> callBack) {
        return new FnCbIntContact() {
            @Override
            public void call(final int type, @Cast("const Contact&") @ByRef Pointer p1) {
                // The int is named type and passed through untouched as the first success value.
                log("cbIntContact");

                if (null == callBack) {
                    closeService(p1);
                    return;
                }
                final Contact result = ModelConvert.contact2Model(new VimService.Contact(p1));
                closeService(p1);

                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(type, result, null);
                    }
                });
            }
        };
    }

    /**
     * An int and a vector of contacts with no result code. They are delivered as onSuccess(type,
     * list, null) after contactVector2List has read the vector.
     */
    final static FnCbIntContactVector cbIntContactVector(final ResultCallBack<Integer, List<Contact>, Void> callBack) {
        return new FnCbIntContactVector() {
            @Override
            public void call(final int type, @Cast("const std::vector<Contact>&") @ByRef Pointer p2) {
                log("cbIntContactVector");
                if (null == callBack) {
                    closeService(p2);
                    return;
                }
                final List<Contact> list = ModelConvert.contactVector2List(new VimService.ContactVector(p2));
                closeService(p2);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(type, list, null);
                    }
                });
            }
        };
    }

    /**
     * Result code plus one contact verification type, converted and delivered on code 0.
     */
    final static FnCbErrVerify cbErrVerifyType(final ResultCallBack<ContactVerifyType, Void, Void> callBack) {
        return new FnCbErrVerify() {
            @Override
            public void call(final int code, @Cast("const ContactVerifyType&") @ByRef Pointer p) {
                log(code, "cbErrVerifyType");
                if (null == callBack) {
                    closeService(p);
                    return;
                }
                // type is final yet assigned on the next line; one definite assignment is enough
                // for the Runnable to capture it.
                final ContactVerifyType type;
                type = ModelConvert.contactVerifyType2Model(new VimService.ContactVerifyType(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(type, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }


    /**
     * Result code with a vector of online states, converted with onlineStateVector2List and
     * delivered on code 0.
     */
    final static FnCbErrOnlineState cbErrOnlineStateVector(final ResultCallBack<List<OnlineState>, Void, Void> callBack) {
        return new FnCbErrOnlineState() {
            @Override
            public void call(final int code, @Cast("const std::vector<OnlineState>&") @ByRef Pointer p) {
                log(code, "cbErrOnlineStateVector");
                if (null == callBack) {
                    closeService(p);
                    return;
                }
                final List<OnlineState> list = ModelConvert.onlineStateVector2List(new VimService.OnlineStateVector(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(list, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }


    /**
     * Result code with a vector of 64-bit values, converted with longVector2Model and delivered on
     * code 0.
     */
    final static FnCbErrLongVector cbErrLongVector(final ResultCallBack<List<Long>, Void, Void> callBack) {
        return new FnCbErrLongVector() {
            @Override
            public void call(final int code, @Cast("const std::vector<int64>&") @ByRef Pointer p) {
                log(code, "cbErrLongVector");
                if (null == callBack) {
                    closeService(p);
                    return;
                }
                final List<Long> list = ModelConvert.longVector2Model(new VimService.LongVector(p));

                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(list, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Result code with a vector of enterprise dictionary entries, converted through an
     * EntDictVector wrapper and delivered on code 0.
     */
    final static FnCbErrEnterpriseVector cbErrEnterpriseVector(final ResultCallBack<List<EnterpriseDictionary>, Void, Void> callBack) {
        return new FnCbErrEnterpriseVector() {
            @Override
            public void call(final int code, @Cast("const std::vector<EnterpriseDictionary>&") @ByRef Pointer p) {
                log(code, "cbErrEnterpriseVector");
                if (null == callBack) {
                    closeService(p);
                    return;
                }
                final List<EnterpriseDictionary> list = ModelConvert.enterpriseVector2List(new VimService.EntDictVector(p));

                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(list, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Result code with a vector of recommended contacts, converted with
     * RecommendContactVector2Model and delivered on code 0.
     */
    final static FnCbErrrecommendVector cbErrrecommendVector(final ResultCallBack<List<RecommendContact>, Void, Void> callBack) {
        return new FnCbErrrecommendVector() {
            @Override
            public void call(final int code, @Cast("std::vector<RecommendContact>&") @ByRef Pointer p) {
                log(code, "cbErrrecommendVector");
                if (null == callBack) {
                    closeService(p);
                    return;
                }
                final List<RecommendContact> list = ModelConvert.RecommendContactVector2Model(new VimService.RecommendContactVector(p));

                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(list, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Three longs delivered as onSuccess(userID, targetID, maxReadID), with no code, no conversion
     * and no close.
     */
    final static FnCb3Long cb3Long(final ResultCallBack<Long, Long, Long> callBack) {
        return new FnCb3Long() {
            @Override
            public void call(final long userID, final long targetID, final long maxReadID) {
                log("cb3Long");

                MainHandler.getInstance().
                        post(new Runnable() {
                                 @Override
                                 public void run() {
                                     callBack.onSuccess(userID, targetID, maxReadID);
                                 }
                             }
                        );
            }
        };
    }

    /**
     * An int and a long passed straight through. The int named code is not tested, so it reaches
     * onSuccess for every value, 0 or not.
     */
    final static FnCbIntLong cbIntLong(final ResultCallBack<Integer, Long, Void> callBack) {
        return new FnCbIntLong() {
            @Override
            public void call(final int code, final long userId) {
                log("cbIntLong");

                if (callBack == null) {
                    return;
                }
                MainHandler.getInstance().
                        post(new Runnable() {
                                 @Override
                                 public void run() {
                                     callBack.onSuccess(code, userId, null);
                                 }
                             }
                        );
            }
        };
    }

    /**
     * Result code plus a native map from strings to 64-bit values, converted with strLongMap2Model
     * and delivered on code 0.
     */
    final static FnCbErrStrLongMap cbErrStrLongMap(final ResultCallBack<Map<String, Long>, Void, Void> callBack) {
        return new FnCbErrStrLongMap() {
            @Override
            public void call(final int code, @Cast("std::map<std::string, int64>&") @ByRef Pointer p) {
                log(code, "cnErrStrLongMap");
                if (null == callBack) {
                    closeService(p);
                    return;
                }

                final Map<String, Long> map = ModelConvert.strLongMap2Model(new VimService.StrLongMap(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (0 == code) {
                            callBack.onSuccess(map, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Result code plus a native map from 64-bit keys to strings, converted with
     * longStringMap2Model and delivered on code 0.
     */
    final static FnCbLongStringMap cbLongStringMap(final ResultCallBack<Map<Long, String>, Void, Void> callBack) {
        return new FnCbLongStringMap() {
            @Override
            public void call(final int code, @Cast("std::map<int64,std::string>&") @ByRef Pointer p) {
                log(code, "cnErrLongStringMap");
                if (null == callBack) {
                    closeService(p);
                    return;
                }

                final Map<Long, String> map = ModelConvert.longStringMap2Model(new VimService.LongStrMap(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (0 == code) {
                            callBack.onSuccess(map, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Result code plus a map from strings to vectors of 64-bit values. On code 0 it is delivered
     * as a Map<String, List<Long>>.
     */
    final static FnCbStringLongVectorMap cbStringLongVectorMap(final ResultCallBack<Map<String, List<Long>>, Void, Void> callBack) {
        return new FnCbStringLongVectorMap() {
            @Override
            public void call(final int code, @Cast("std::map<std::string,std::vector<int64>>&") @ByRef Pointer p) {
                // This callback receives a code but logs with the code-free overload, so the line
                // shows code 0.
                log("cbStringLongVectorMap");
                if (null == callBack) {
                    closeService(p);
                    return;
                }

                final Map<String, List<Long>> map = ModelConvert.stringLongVectorMap2Model(new VimService.StrLongVectorMap(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (0 == code) {
                            callBack.onSuccess(map, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Result code with a vector of YMD dates and a vector of int32 values. On success they are
     * delivered as two lists, dates first.
     */
    final static FnCbErrYMDIntVector cbErrYMDIntVector(final ResultCallBack<List<DateTimeInfo>, List<Integer>, Void> callBack) {
        return new FnCbErrYMDIntVector() {
            @Override
            public void call(final int code, @Cast("std::vector<model::YMD>&") @ByRef Pointer p, @Cast("std::vector<int32>&") @ByRef Pointer p1) {
                log(code, "cbErrYMDIntVector");
                if (null == callBack) {
                    closeService(p);
                    return;
                }
                // Both lists are converted before posting, so the Runnable holds only Java lists.
                final List<DateTimeInfo> dateTimeList = ModelConvert.ymdList2Model(new VimService.ymdVector(p));
                final List<Integer> countList = ModelConvert.integerVector2Model(new VimService.IntegerVector(p1));
                closeService(p1);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (0 == code) {
                            callBack.onSuccess(dateTimeList, countList, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * One channel event with no result code. It is converted with channelEvent2Model and delivered
     * as a success when a listener exists.
     */
    final static FnCbChannelEvt cbChannelEvt(final ResultCallBack<ChannelEvent, Void, Void> callBack) {
        return new FnCbChannelEvt() {
            @Override
            public void call(@Cast("model::channelEvent&") @ByRef Pointer p2) {
                log("cbChannelEvt");

                if (null == callBack) {
                    closeService(p2);
                    return;
                }
                final ChannelEvent channelEvent = ModelConvert.channelEvent2Model(new VimService.channelEvent(p2));
                closeService(p2);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(channelEvent, null, null);
                    }
                });
            }
        };
    }

    /**
     * Result code plus one conference structure, converted with getConference2Model and delivered
     * on code 0.
     */
    final static FnCbErrGetConfer cbErrGetConfer(final ResultCallBack<GetConference, Void, Void> callBack) {
        return new FnCbErrGetConfer() {
            @Override
            public void call(final int code, @Cast("getConfer&") @ByRef Pointer p) {
                log(code, "cbErrGetConfer");
                if (null == callBack) {
                    closeService(p);
                    return;
                }
                final GetConference getConference = ModelConvert.getConference2Model(new VimService.getConfer(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (0 == code) {
                            callBack.onSuccess(getConference, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * An event-type byte and two strings, passed straight through as onSuccess(eventType, p, p2)
     * with no error path.
     */
    final static FnCbByteStrStr cbByteStrStr(final ResultCallBack<Byte, String, String> callBack) {
        return new FnCbByteStrStr() {
            @Override
            public void call(final byte eventType, @Cast({"", "std::string&"}) @StdString String p, @Cast({"", "std::string&"}) @StdString String p2) {
                // The event byte is logged in the code slot, widened to int, so an eventType of -2
                // logs as "code:-2".
                log(eventType, "cbByteStrStr");
                if (null == callBack) {
                    return ;
                }
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(eventType, p, p2);
                    }
                });
            }
        };
    }

    /**
     * Result code plus one server info structure, converted with p2PServerInfo2Model and delivered
     * on code 0.
     */
    final static FnCbErrGetAVServer cbErrGetAVServer(final ResultCallBack<P2PServerInfo, Void, Void> callBack) {
        return new FnCbErrGetAVServer() {
            @Override
            public void call(final int code, @Cast("p2pServerInfo&") @ByRef Pointer p) {
                log(code, "cbErrGetAvServer");
                if (callBack == null) {
                    closeService(p);
                    return;
                }

                final P2PServerInfo serverInfo = ModelConvert.p2PServerInfo2Model(new VimService.p2pServerInfo(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(serverInfo, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Result code, an int and two strings. On success they are delivered as onSuccess(retcode, p,
     * p1), and on failure only the code is reported.
     */
    final static FnCbErrintStrStr cbErrIntStrStr(final ResultCallBack<Integer, String, String> callBack) {
        return new FnCbErrintStrStr() {
            @Override
            public void call(final int code, final int retcode, @Cast("std::string&") @StdString String p, @Cast("std::string&") @StdString String p1) {
                log(code, "cbErrIntStrStr");
                if (callBack == null) {
                    return;
                }

                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(retcode, p, p1);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Public factory for a vector of cloud file infos. The list is converted with
     * cloudFileInfos2List and delivered on code 0.
     */
    public final static FnCbErrVectorCloudFileInfo cbErrVectorCloudFileInfo(final ResultCallBack<List<CloudFileInfo>, Void, Void> callBack) {
        return new FnCbErrVectorCloudFileInfo() {
            @Override
            public void call(final int code, @Cast("std::vector<CloudFileInfo>&") @ByRef Pointer p) {
                log(code, "cbErrVectorCloudFileInfo");
                if (callBack == null) {
                    closeService(p);
                    return;
                }
                // The conversion runs on the calling thread before posting, so the Runnable only
                // reads the Java list.
                final List<CloudFileInfo> list = ModelConvert.cloudFileInfos2List(new VimService.CloudFileVector(p));
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(list, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Public factory for one cloud file info, converted with cloudFileInfo2Model before posting
     * and delivered on code 0.
     */
    public final static FnCbErrCloudFileInfo cbErrCloudFileInfo(final ResultCallBack<CloudFileInfo, Void, Void> callBack) {
        return new FnCbErrCloudFileInfo() {
            @Override
            public void call(final int code, @Cast("CloudFileInfo&") @ByRef Pointer p) {
                log(code, "cbErrCloudFileInfo");
                if (callBack == null) {
                    closeService(p);
                    return;
                }
                final CloudFileInfo result = ModelConvert.cloudFileInfo2Model(new VimService.CloudFileInfo(p));
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(result, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Public factory for a vector of cloud role infos, converted with cloudRoleInfoList2Model
     * before posting and delivered on code 0.
     */
    public final static FnCbErrCloudRoleInfoVector cbErrCloudRoleInfoVector(final ResultCallBack<List<CloudRoleInfo>, Void, Void> callBack) {
        return new FnCbErrCloudRoleInfoVector() {
            @Override
            public void call(final int code, @Cast("std::vector<CloudRoleInfo>&") @ByRef Pointer p) {
                log(code, "cbErrCloudRoleInfoVector");
                if (callBack == null) {
                    closeService(p);
                    return;
                }
                final List<CloudRoleInfo> result =
                        ModelConvert.cloudRoleInfoList2Model(new VimService.CloudRoleInfoVector(p));
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(result, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Public variant for one cloud role info. The conversion runs on the callback thread, before
     * posting, while p is still valid.
     */
    public final static FnCbErrCloudRoleInfo cbErrCloudRoleInfo(final ResultCallBack<CloudRoleInfo, Void, Void> callBack) {
        return new FnCbErrCloudRoleInfo() {
            @Override
            public void call(final int code, @Cast("CloudRoleInfo&") @ByRef Pointer p) {
                // Failures are logged with their code before the null test, as in the other public
                // cloud factories.
                log(code, "cbErrCloudRoleInfo");
                if (callBack == null) {
                    closeService(p);
                    return;
                }
                final CloudRoleInfo result = ModelConvert.cloudRoleInfo2Model(new VimService.CloudRoleInfo(p));
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(result, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Like cbErrCloudRoleInfo, the native permission is converted on the callback thread before
     * posting, and the pointer is then closed.
     */
    public final static FnCbErrCloudPermission cbErrCloudPermission(final ResultCallBack<CloudPermission, Void, Void> callBack) {
        return new FnCbErrCloudPermission() {
            @Override
            public void call(final int code, @Cast("CloudPermission&") @ByRef Pointer p) {
                log(code, "cbErrCloudPermission");
                if (callBack == null) {
                    closeService(p);
                    return;
                }
                final CloudPermission result = ModelConvert.cloudPermission2Model(new VimService.CloudPermission(p));
                closeService(p);
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(result, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }

    /**
     * Public factory for a vector of team member infos, converted with teamMemberInfoList2Model
     * before posting and delivered on code 0.
     */
    public final static FnCbErrTeamMemberInfoVector cbErrTeamMemberInfoVector(final ResultCallBack<List<TeamMemberInfo>, Void, Void> callBack) {
        return new FnCbErrTeamMemberInfoVector() {
            @Override
            public void call(final int code, @Cast("std::vector<TeamMemberInfo>&") @ByRef Pointer p) {
                log(code, "cbErrTeamMemberInfoVector");
                if (callBack == null) {
                    closeService(p);
                    return;
                }
                final List<TeamMemberInfo> result =
                        ModelConvert.teamMemberInfoList2Model(new VimService.TeamMemberInfoVector(p));
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 0) {
                            callBack.onSuccess(result, null, null);
                        } else {
                            callBack.onError(code, "");
                        }
                        close();
                    }
                });
            }
        };
    }


    // Handler bound to the main looper, used to deliver results on the UI thread.
    private static class MainHandler extends Handler {
        /**
         * volatile makes the fully constructed handler visible to every thread that reads instance
         * after the locked write, which double-checked locking needs.
         */
        private static volatile MainHandler instance;

        /**
         * Lazy creation with double-checked locking. The unlocked test skips the lock once the
         * handler exists, and the locked test stops two native threads that both saw null from
         * creating two handlers.
         */
        public static MainHandler getInstance() {
            if (null == instance) {
                synchronized (MainHandler.class) {
                    // The second null test is needed because another thread may have created the
                    // handler while this one waited for the lock.
                    if (null == instance) {
                        instance = new MainHandler();
                    }
                }
            }
            return instance;
        }

        /**
         * Binding to Looper.getMainLooper() makes every post() from the callbacks run on the UI
         * thread, whichever thread happens to construct the handler first.
         */
        private MainHandler() {
            super(Looper.getMainLooper());
        }
    }

}
