package com.evvonex.imsdk.request;
import com.evvonex.imsdk.chatbean.ChatMsg;
import com.evvonex.imsdk.chatbean.MsgAudio;
import com.evvonex.imsdk.chatbean.MsgCard;
import com.evvonex.imsdk.chatbean.MsgCombine;
import com.evvonex.imsdk.chatbean.MsgConference;
import com.evvonex.imsdk.chatbean.MsgDynExpression;
import com.evvonex.imsdk.chatbean.MsgDynExpression2;
import com.evvonex.imsdk.chatbean.MsgFile;
import com.evvonex.imsdk.chatbean.MsgImg;
import com.evvonex.imsdk.chatbean.MsgMail;
import com.evvonex.imsdk.chatbean.MsgMasterplate;
import com.evvonex.imsdk.chatbean.MsgMiniVideo;
import com.evvonex.imsdk.chatbean.MsgNews;
import com.evvonex.imsdk.chatbean.MsgNineBlock;
import com.evvonex.imsdk.chatbean.MsgPosition;
import com.evvonex.imsdk.chatbean.MsgRedPacket;
import com.evvonex.imsdk.chatbean.MsgRevoke;
import com.evvonex.imsdk.chatbean.MsgTask;
import com.evvonex.imsdk.chatbean.MsgText;
import com.evvonex.imsdk.chatbean.MsgTip;
import com.evvonex.imsdk.chatbean.MsgVideo;
import com.evvonex.imsdk.chatbean.MsgVoice;
import com.evvonex.imsdk.chatbean.MsgWeb;
import com.evvonex.imsdk.chatbean.NewsBean;
import com.evvonex.imsdk.chatbean.NineImgBean;

import java.util.ArrayList;
import java.util.List;

import vrv.imsdk.api.VimService;

/*
 * Conversion methods that turn VimService message objects into chat bean objects and back again.
 */
class ModelConvert {

	/**
	 * Copies the file fields from the service object into a new bean, then fills the shared chat
	 * fields last.
	 */
	private static MsgFile msg2File(VimService.MsgFile info){
		MsgFile msg = new MsgFile();
		msg.setFileName(info.fileName());
		msg.setLocalPath(info.filePath());
		msg.setEncryptKey(info.encryptKey());
		msg.setUrl(info.url());
		msg.setFileID(info.fileId());
		msg.setSize(info.size());
		msg.setStates(info.states());
		msg.setDelay(info.isDelay());
		msg.setReceipt(info.isReceipt());
		msg.setDelayTime(info.delayTime());
		msg.setDocID(info.docID());
		msg.setFolder(info.isFolder());
		msg.setResume(info.isResume());
		msg.setValidity(info.validity());
		setChatMsg(msg, info);
		return msg;
	}

	/**
	 * Builds a card bean from only the delay, receipt and media-url fields; the other card data
	 * comes through setChatMsg.
	 */
	private static MsgCard msg2Card(VimService.MsgCard info){
		MsgCard msg = new MsgCard();
		msg.setDelay(info.isDelay());
		msg.setReceipt(info.isReceipt());
		msg.setDelayTime(info.delayTime());
		msg.setMediaUrl(info.mediaUrl());
		setChatMsg(msg, info);
		return msg;
	}

	/**
	 * Note that operType is stored through setOprType, so the bean and service names differ here.
	 */
	private static MsgTip msg2Tip(VimService.MsgTip info){
		MsgTip msg = new MsgTip();
		msg.setFileInfo(info.fileInfo());
		msg.setOprType(info.operType());
		msg.setOprUser(info.operUser());
		msg.setTipTime(info.tipTime());
		msg.setTipType(info.tipType());
		msg.setUserInfo(info.userInfo());
		setChatMsg(msg, info);
		return msg;
	}

	/**
	 * Converts a picture-with-text message into a news bean, one NewsBean per vector entry, kept
	 * in vector order.
	 */
	private static MsgNews msg2News(VimService.MsgPicWithText info){
		MsgNews msg = new MsgNews();
		VimService.PicTextBeanVector ptvec = info.vtPtBean();
		// A null or empty vector leaves the bean's list unset rather than set to an empty list, so
		// callers must handle a missing list.
		if(ptvec != null && ptvec.size() > 0){
			long nCount = ptvec.size();
			List<NewsBean> news = new ArrayList<>();
			for(int i = 0; i < nCount; i++){
				VimService.picTextBean text = ptvec.get(i);
				NewsBean bean = new NewsBean();
				bean.setIndex(text.index());
				bean.setUrl(text.url());
				bean.setTitle(text.title());
				bean.setDsc(text.dsc());
				bean.setPicUrl(text.picUrl());
				news.add(bean);
			}
			msg.setList(news);
		}
		setChatMsg(msg, info);
		return msg;
	}
	
	/**
	 * Flattens a combined message into one list of beans. Entries are grouped by type in a fixed
	 * order: text, image, web, audio, position, file, card, news, dynamic expression 2, dynamic
	 * expression, task, template, mini video and nine-block. The order the parts had when combined
	 * is not kept across types.
	 */
	static MsgCombine msg2Multi(VimService.MsgCombine info){
		MsgCombine msg = new MsgCombine();
		// The list is created up front so the result always has a list, even when every vector is
		// null or empty.
		List<ChatMsg> list = new ArrayList<>();
		VimService.MsgTextVector txtmsg = info.mVt_TextMsg();
		// Each vector is skipped when it is null or has no entries.
		if(txtmsg != null && txtmsg.size() > 0){
			// The native size is narrowed to int before looping. For example, a size of 3 gives
			// indexes 0 to 2.
			int count = (int) txtmsg.size();
			for(int i = 0; i < count; i++){
				VimService.MsgText text = txtmsg.get(i);
				MsgText t = msg2Txt(text);
				// A conversion that yields null is dropped, so the list can be shorter than the
				// sum of the vector sizes.
				if(t != null)
					 list.add(t);
			}
		}
		VimService.MsgImgVector imgmsg = info.mVt_ImgMsg();
		if(imgmsg != null && imgmsg.size() > 0){
			int count = (int) imgmsg.size();
			for(int i = 0; i < count; i++){
				VimService.MsgImg text = imgmsg.get(i);
				MsgImg img = msg2Image(text);
				if(img != null)
					 list.add(img);
			}
		}
		VimService.MsgWebVector webMsg = info.mVt_WebMsg();
		if(webMsg != null && webMsg.size() > 0){
			int count = (int) webMsg.size();
			for(int i = 0; i < count; i++){
				VimService.MsgWeb text = webMsg.get(i);
				MsgWeb web = msg2Web(text);
				if(web != null)
					list.add(web);
			}
		}
		VimService.MsgAudioVector pudiomsg = info.mVt_AudMsg();
		if(pudiomsg != null && pudiomsg.size() > 0){
			int count = (int) pudiomsg.size();
			for(int i = 0; i < count; i++){
				VimService.MsgAudio text = pudiomsg.get(i);
				MsgAudio audio = msg2Audio(text);
				if(audio != null)
					list.add(audio);
			}
		}
		VimService.MsgPositionVector posMsg = info.mVt_PosMsg();
		if(posMsg != null && posMsg.size() > 0){
			int count = (int) posMsg.size();
			for(int i = 0; i < count; i++){
				VimService.MsgPosition text = posMsg.get(i);
				MsgPosition postion = msg2Position(text);
				if(postion != null)
					list.add(postion);
			}
		}
		VimService.MsgFileVector fileMsg = info.mVt_FileMsg();
		if(fileMsg != null && fileMsg.size() > 0){
			int count = (int) fileMsg.size();
			for(int i = 0; i < count; i++){
				VimService.MsgFile text = fileMsg.get(i);
				MsgFile file = msg2File(text);
				if(file != null)
					list.add(file);
			}
		}
		VimService.MsgCardVector cardMsg = info.mVt_CardMsg();
		if(cardMsg != null && cardMsg.size() > 0){
			int count = (int) cardMsg.size();
			for(int i = 0; i < count; i++){
				VimService.MsgCard text = cardMsg.get(i);
				MsgCard card = msg2Card(text);
				if(card != null)
					list.add(card);
			}
		}
		VimService.MsgPicWithTextVector picMsg = info.mVt_PicTextMsg();
		if(picMsg != null && picMsg.size() > 0){
			int count = (int) picMsg.size();
			for(int i = 0; i < count; i++){
				VimService.MsgPicWithText text = picMsg.get(i);
				MsgNews news = msg2News(text);
				if(news != null)
					list.add(news);
			}
		}
		// The version-2 dynamic expressions are appended before version 1, so every version-2
		// entry precedes every version-1 entry in the list.
		VimService.MsgDynExpression2Vector dymsg2 = info.mVt_Dy2Msg();
		if(dymsg2 != null && dymsg2.size() > 0){
			int count = (int) dymsg2.size();
			for(int i = 0; i < count; i++){
				VimService.MsgDynExpression2 text = dymsg2.get(i);
				MsgDynExpression2 msg2 = msg2DynExpression2(text);
				if(msg2 != null)
					list.add(msg2);
			}
		}
		VimService.MsgDynExpressionVector dymsg1 = info.mVt_Dy1Msg();
		if(dymsg1 != null && dymsg1.size() > 0){
			int count = (int) dymsg1.size();
			for(int i = 0; i < count; i++){
				VimService.MsgDynExpression text = dymsg1.get(i);
				MsgDynExpression msg1 = msg2DynExpression(text);
				if(msg1 != null)
					list.add(msg1);
			}
		}
		VimService.MsgTaskVector taskmsg = info.mVt_TaskMsg();
		if(taskmsg != null && taskmsg.size() > 0){
			int count = (int) taskmsg.size();
			for(int i = 0; i < count; i++){
				VimService.MsgTask text = taskmsg.get(i);
				MsgTask msg1 = msg2Task(text);
				if(msg1 != null)
					list.add(msg1);
			}
		}
		VimService.MsgMasterplateVector temlmsg = info.mVt_TemlMsg();
		if(temlmsg != null && temlmsg.size() > 0){
			int count = (int) temlmsg.size();
			for(int i = 0; i < count; i++){
				VimService.MsgMasterplate text = temlmsg.get(i);
				MsgMasterplate msg1 = msg2Masterplate(text);
				if(msg1 != null)
					list.add(msg1);
			}
		}
		VimService.MsgMiniVedioVector minimsg = info.mVt_MiniVedioMsg();
		if(minimsg != null && minimsg.size() > 0){
			int count = (int) minimsg.size();
			for(int i = 0; i < count; i++){
				VimService.MsgMiniVedio text = minimsg.get(i);
				MsgMiniVideo msg1 = msg2MiniVedio(text);
				if(msg1 != null)
					list.add(msg1);
			}
		}
		VimService.MsgNineBlockVector ninemsg = info.mVt_NineMsg();
		if(ninemsg != null && ninemsg.size() > 0){
			int count = (int) ninemsg.size();
			for(int i = 0; i < count; i++){
				VimService.MsgNineBlock text = ninemsg.get(i);
				MsgNineBlock msg1 = msg2NineBlock(text);
				if(msg1 != null)
					list.add(msg1);
			}
		}
		// Unlike msg2News and msg2NineBlock, this sets the list even when it is empty.
		msg.setList(list);
		// Shared chat fields are applied after the type-specific ones, matching every other
		// converter here.
		setChatMsg(msg, info);
		return msg;
	}

	private static MsgVideo msg2Video(VimService.MsgVedio msg){
		MsgVideo b = new MsgVideo();
		b.setChannelID(msg.channelID());
		b.setIsSip(msg.isSipChat());
		b.setType(msg.videoType());
		b.setStatus(msg.videostatus());
		b.setKey(msg.key());
		b.setVersion(msg.version());
		b.setMsgModel(msg.msgModel());
		b.setMsgInfo(msg.msgInfo());
		setChatMsg(b, msg);
		return b;
	}
	
	private static MsgVoice msg2Voice(VimService.MsgVoice msg){
		MsgVoice b = new MsgVoice();
		b.setExtendMsgType(msg.extendMsgType());
		b.setSession(msg.session());
		setChatMsg(b, msg);
		return b;
	}
	
	private static MsgRevoke msg2Revoke(VimService.MsgRevoke msg){
		MsgRevoke b = new MsgRevoke();
		b.setRevokeMsgId(msg.revokeMsgId());
		setChatMsg(b, msg);
		return b;
	}
	
	private static MsgDynExpression msg2DynExpression(VimService.MsgDynExpression msg){
		MsgDynExpression b = new MsgDynExpression();
		setChatMsg(b, msg);
		return b;
	}
	
	private static MsgMasterplate msg2Masterplate(VimService.MsgMasterplate msg){
		MsgMasterplate b = new MsgMasterplate();
		b.setContent(msg.content());
		b.setCreateTime(msg.createTime());
		b.setDetailUrl(msg.detailUrl());
		b.setTitle(msg.title());
		b.setToUsers(msg.toUsers());
		b.setStatus(msg.status());
		b.setStatColor(msg.statColor());
		b.setTitleColor(msg.titleColor());
		b.setType(msg.type());
		b.setTitleBGColor(msg.titleBGColor());
		b.setFields(msg.fields());
		b.setCreator(msg.creator());
		setChatMsg(b, msg);
		return b;
	}
	
	private static MsgDynExpression2 msg2DynExpression2(VimService.MsgDynExpression2 msg){
		MsgDynExpression2 b = new MsgDynExpression2();
		b.setCode(msg.code());
		b.setEmoji(msg.emoji());
		b.setMdCode(msg.mdCode());
		b.setMeaning(msg.meaning());
		b.setDyType(msg.DyType());
		b.setTextSize(msg.textSize());
		setChatMsg(b, msg);
		return b;
	}
	
	/**
	 * Converts a nine-block message, one NineImgBean per inner image, kept in vector order.
	 */
	private static MsgNineBlock msg2NineBlock(VimService.MsgNineBlock info){
		MsgNineBlock msg = new MsgNineBlock();
		VimService.ImgMsgInnerVector ptvec = info.nine();
		// With a null or empty vector, setNine is never called, but validity and the chat fields
		// are still copied.
		if(ptvec != null && ptvec.size() > 0){
			long nCount = ptvec.size();
			List<NineImgBean> news = new ArrayList<>();
			for(int i = 0; i < nCount; i++){
				VimService.ImgMsgInner text = ptvec.get(i);
				NineImgBean bean = new NineImgBean();
				bean.setFileName(text.fileName());
				bean.setEncryptKey(text.encryptKey());
				bean.setHeight(text.height());
				bean.setWidth(text.width());
				bean.setMainUrl(text.mainUrl());
				bean.setThumbUrl(text.thumbUrl());
				bean.setBuddyId(text.buddyId());
				bean.setMainLocalPath(text.mainPath());
				bean.setThumbLocalPath(text.thumbPath());
				bean.setContent(text.imageContents());
				news.add(bean);
			}
			msg.setNine(news);
		}
		// Validity is copied from the outer message, not from each inner image.
		msg.setValidity(info.validity());
		setChatMsg(msg, info);
		return msg;
	}
	
	/**
	 * The packet id and type come from the service fields myHongBaoId and typeSendHongBao.
	 */
	private static MsgRedPacket msg2RedPacket(VimService.MsgRedPacket msg){
		MsgRedPacket b = new MsgRedPacket();
		b.setPacketID(msg.myHongBaoId());
		b.setPacketType(msg.typeSendHongBao());
		setChatMsg(b, msg);
		return b;
	}
	
	private static MsgMiniVideo msg2MiniVedio(VimService.MsgMiniVedio msg){
		MsgMiniVideo b = new MsgMiniVideo();
		b.setBuddyId(msg.buddyId());
		b.setBrustFlag(msg.brustFlag());
		b.setPreImgUrl(msg.preImgPath());
		b.setFileUrl(msg.vedioFileName());
		b.setLocalImgPath(msg.localPreImgPath());
		b.setLocalFilePath(msg.localVedioPath());
		b.setHeight(msg.vedioHight());
		b.setLength(msg.vedioLenth());
		b.setWidth(msg.vedioWideth());
		b.setSize(msg.vedioSize());
		b.setEncryptKey(msg.encryptKey());
		b.setDocID(msg.docID());
		b.setValidity(msg.validity());
		setChatMsg(b, msg);
		return b;
	}
	
	private static MsgConference msg2Conference(VimService.MsgConference msg){
		MsgConference b = new MsgConference();
		b.setType(msg.conferType());
		b.setComment(msg.comment());
		setChatMsg(b, msg);
		return b;
	}
	
	/**
	 * Receivers are turned from the native string vector into a Java list; all other mail fields
	 * are copied as they are.
	 */
	private static MsgMail msg2Mail(VimService.MsgMail msg){
		MsgMail b = new MsgMail();
		b.setSenderName(msg.senderName());
		b.setSenderAddress(msg.senderAddress());
		b.setSubject(msg.subject());
		b.setContent(msg.content());
		b.setReceivers(stringVector2List(msg.receivers()));
		setChatMsg(b, msg);
		return b;
	}
	
	/**
	 * The reverse direction begins here: these methods build service objects from beans and finish
	 * with setMsg for the shared fields.
	 */
	private static VimService.MsgWeb msg2Web(MsgWeb msg){
		VimService.MsgWeb b = new VimService.MsgWeb();
		b.desc(msg.getDesc());
		b.img(msg.getImg());
		b.title(msg.getTitle());
		b.url(msg.getUrl());
		setMsg(b, msg);
		return b;
	}

	/**
	 * Copies the delay, receipt, robot flag and font size before the shared fields.
	 */
	private static VimService.MsgText msg2Txt(MsgText msg){
		VimService.MsgText b = new VimService.MsgText();
		b.isDelay(msg.isDelay());
		b.delayTime(msg.getDelayTime());
		b.isRbtMsg(msg.isRbtMsg());
		b.isReceipt(msg.isReceipt());
		b.isReceiptAll(msg.isReceiptAll());
		b.fontSize(msg.getFontSize());
		setMsg(b, msg);
		return b;
	}
	
	/**
	 * Only the shared fields are carried over; the dynamic expression has no type-specific fields.
	 */
	private static VimService.MsgDynExpression msg2DynExpression(MsgDynExpression msg){
		VimService.MsgDynExpression b = new VimService.MsgDynExpression();
		setMsg(b, msg);
		return b;
	}
	
	/**
	 * The service task takes its flags as strings. Each boolean becomes "1" for true and "0" for
	 * false, so a finished, unread task gives isFinish "1" and isRead "0".
	 */
	private static VimService.MsgTask msg2Task(MsgTask msg){
		VimService.MsgTask b = new VimService.MsgTask();
		b.timeTask(msg.getTimeTask());
		b.isFinish(msg.isFinish() ? "1" : "0");
		b.isTask(msg.isTask() ? "1" : "0");
		b.isRead(msg.isRead() ? "1" : "0");
		b.fontSize(msg.getFontSize());
		setMsg(b, msg);
		return b;
	}

	/**
	 * Builds an audio service message; the setter on the service side is spelled meidaUrl.
	 */
	private static VimService.MsgAudio msg2Audio(MsgAudio msg){
		VimService.MsgAudio b = new VimService.MsgAudio();
		b.meidaUrl(msg.getMediaUrl());
		b.localPath(msg.getLocalPath());
		b.encryptKey(msg.getEncryptKey());
		b.fileName(msg.getFileName());
		// The media time is narrowed to int, so a value outside the int range does not keep its
		// value.
		b.mediaTime((int)msg.getMediaTime());
		b.status(msg.getStatus());
		setMsg(b, msg);
		return b;
	}
	
	/**
	 * The bean's position text goes into the service field name.
	 */
	private static VimService.MsgPosition msg2Position(MsgPosition msg){
		VimService.MsgPosition b = new VimService.MsgPosition();
		b.isDelay(msg.isDelay());
		b.isReceipt(msg.isReceipt());
		b.delayTime(msg.getDelayTime());
		b.latitude(msg.getLatitude());
		b.longitude(msg.getLongitude());
		b.name(msg.getPosition());
		setMsg(b, msg);
		return b;
	}
	
	/**
	 * Copies the full image description, including the command flag, the buddy id and the
	 * thumbnail binary, before the shared fields.
	 */
	private static VimService.MsgImg msg2Image(MsgImg msg){
		VimService.MsgImg b = new VimService.MsgImg();
		b.fileName(msg.getFileName());
		b.mainUrl(msg.getMainUrl());
		b.thumbUrl(msg.getThumbUrl());
		b.thumbPath(msg.getThumbLocalPath());
		b.mainPath(msg.getMainLocalPath());
		b.isDelay(msg.isDelay());
		b.isReceipt(msg.isReceipt());
		b.delayTime(msg.getDelayTime());
		b.encryptKey(msg.getEncryptKey());
		b.height(msg.getHeight());
		b.width(msg.getWidth());
		b.isCmd(msg.isCmd());
		b.imageContents(msg.getContent());
		b.buddyId(msg.getBuddyId());
		b.thumBbinary(msg.getThumbBinary());
		setMsg(b, msg);
		return b;
	}
	
}
