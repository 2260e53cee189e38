package com.syvetor.basis.componentprovider.syh.bean;

/**
 * A server answer handed to a response listener.
 */
public class ResultBean {
}
