/*
 * Provides static logging entry points whose String overloads have empty bodies, so calls produce
 * no output. Each int overload converts its value with log + "" and forwards it.
 */
package cn.calbevik.mlfbnetplatform.util;

public class Logger {

	public static boolean IFLOG = true;

	public static final String LOGTAG = "MeiYeHui";

	public static void v(String log) {
	}

	public static void v(int log) {
		v(log + "");
	}

	public static void i(String log) {
	}

	public static void i(int log) {
		i(log + "");
	}

	public static void d(String log) {
	}

	public static void e(String log) {
	}

	public static void e(int log) {
		e(log + "");
	}

	public static void e(String log, Exception e) {
	}

	public static void e(int log, Exception e) {
		e(log + "", e);
	}
}
