package cn.calbevik.mlfbnetplatform.util;

/**
 * Declares a public class with no fields or methods, so it offers only its implicit default
 * constructor.
 */
public class PingYinUtil {
}
