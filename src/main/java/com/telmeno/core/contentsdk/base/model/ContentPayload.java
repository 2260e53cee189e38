/*
 * Parameters for opening a content page: type, id, title and extra data.
 */
package com.telmeno.core.contentsdk.base.model;

/**
 * 打开内容页的跳转参数
 */
public class ContentPayload {
    public String type;
    public String id;
    public String title;
    public String extra;
}
