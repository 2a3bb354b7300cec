package cn.calbevik.mlfbnetplatform.core;

/**
 * The same helpers as cn.calbevik.mlfbnetplatform.util.AppUtil, under the name the start screen
 * and the push receiver import; the members are those of util.AppUtil.
 */
public class AppUtil extends cn.calbevik.mlfbnetplatform.util.AppUtil {
}
