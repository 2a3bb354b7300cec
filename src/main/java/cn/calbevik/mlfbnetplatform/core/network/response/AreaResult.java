/*
 * Declares no fields or methods and extends nothing beyond Object.
 */
package cn.calbevik.mlfbnetplatform.core.network.response;

public class AreaResult{
}
