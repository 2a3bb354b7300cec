/*
 * Shares text, images and links into Enterprise WeChat through the Tencent WeWork SDK. The
 * constructor creates the SDK handle and registers the configured schema. Each send method first
 * checks the enable flag. It then builds a media object stamped with this app's package, label,
 * app id and agent id. The message is sent only when the client is installed and supports the API;
 * otherwise a toast is shown.
 */
package cn.calbevik.mlfbnetplatform.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import cn.lorrenia.android.util.StringUtils;
import cn.calbevik.mlfbnetplatform.MyApplication;
import cn.calbevik.mlfbnetplatform.config.AppConfig;

import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.WWMediaImage;
import com.tencent.wework.api.model.WWMediaLink;
import com.tencent.wework.api.model.WWMediaText;

import java.io.ByteArrayOutputStream;

public class EnterpriseWeixinUtil {
	Context context;
	/**
	 * Both values are read from the application singleton when the object is constructed, so
	 * MyApplication must already be initialised by then.
	 */
	private String appPkg = MyApplication.getInstance().appName;
	/**
	 * labelRes is a resource id, not text; each send method turns it into the app name with
	 * context.getString.
	 */
	private int stringId=MyApplication.getInstance().getApplicationInfo().labelRes;
	private IWWAPI iwwapi;

	public EnterpriseWeixinUtil(Context context) {
		super();
		this.context = context;
		iwwapi = WWAPIFactory.createWWAPI(context);
		// Registration happens only when StringUtils.isNotNull accepts the schema, and the send
		// methods do not check this again.
		if (StringUtils.isNotNull(AppConfig.SCHEMA)){
			iwwapi.registerApp(AppConfig.SCHEMA);
		}
	}

	public void sendwwText(String content){
		// Sharing counts as disabled when the flag fails StringUtils.isNull or equals "0"; any
		// other value, such as "1", lets the send go ahead.
		if (StringUtils.isNull(AppConfig.ENABLE_ENTERPRISE_WECHAT)||AppConfig.ENABLE_ENTERPRISE_WECHAT.equals("0")) {
			Toast.makeText(context,"未配置企业微信",Toast.LENGTH_SHORT).show();
			return;
		}
		WWMediaText mediaObject = new WWMediaText(content);// 分享的文字内容
		mediaObject.appPkg = appPkg;
		mediaObject.appName =context.getString(stringId);
		mediaObject.appId=AppConfig.APPID;
		mediaObject.agentId=AppConfig.AGENTID;
		// Both checks must pass; if either fails, the "not installed" toast is shown, and the
		// caller gets no result either way.
		if(iwwapi.isWWAppInstalled()&&iwwapi.isWWAppSupportAPI()){
			iwwapi.sendMessage(mediaObject);
		}else {
			Toast.makeText(context,"未安装企业微信",Toast.LENGTH_SHORT).show();
		}
	}

	public void sendwwImg(Bitmap bitmap){
		if (StringUtils.isNull(AppConfig.ENABLE_ENTERPRISE_WECHAT)||AppConfig.ENABLE_ENTERPRISE_WECHAT.equals("0")) {
			Toast.makeText(context,"未配置企业微信",Toast.LENGTH_SHORT).show();
			return;
		}
		WWMediaImage mediaObject = new WWMediaImage(bitmap);// 分享的图片
		mediaObject.appPkg = appPkg;
		mediaObject.appName =context.getString(stringId);
		mediaObject.appId=AppConfig.APPID;
		mediaObject.agentId=AppConfig.AGENTID;

		if(iwwapi.isWWAppInstalled()&&iwwapi.isWWAppSupportAPI()){
			iwwapi.sendMessage(mediaObject);
		}else {
			Toast.makeText(context,"未安装企业微信",Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 企业微信分享链接
	 */
	public void sendwwlink(String title, String content,String url,String imageurl){
		if (StringUtils.isNull(AppConfig.ENABLE_ENTERPRISE_WECHAT)||AppConfig.ENABLE_ENTERPRISE_WECHAT.equals("0")) {
			Toast.makeText(context,"未配置企业微信",Toast.LENGTH_SHORT).show();
			return;
		}
		WWMediaLink media = new WWMediaLink();
		// The thumbnail is passed as a URL string rather than image bytes.
		media.thumbUrl = imageurl;
		media.webpageUrl = url;
		media.title = title;
		media.description = content;
		media.appPkg = appPkg;
		media.appName =context.getString(stringId);
		media.appId=AppConfig.APPID;
		media.agentId=AppConfig.AGENTID;

		if(iwwapi.isWWAppInstalled()&&iwwapi.isWWAppSupportAPI()){
			iwwapi.sendMessage(media);
		}else {
			Toast.makeText(context,"未安装企业微信",Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Compresses the bitmap to JPEG at quality 100 in memory; if close fails, the trace is printed
	 * and the bytes already captured are still returned.
	 */
	private static byte[] bmpToByteArray(Bitmap bitmap) {
		ByteArrayOutputStream bos=new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
		byte[] b = bos.toByteArray();
		try {
			bos.close();
		} catch(Exception e) {
			e.printStackTrace();
		}
		return b;
	}
}
