/*
 * Empty subclass of JPush's JCommonService that adds nothing of its own.
 */
package cn.calbevik.mlfbnetplatform.base;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
