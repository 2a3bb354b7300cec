/*
 * Holds a single image URL string in a public, mutable field.
 */
package cn.calbevik.mlfbnetplatform.bean;

public class ImageInfo {

    public String imgUrl;
}
