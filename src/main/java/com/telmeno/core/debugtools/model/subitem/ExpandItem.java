package com.telmeno.core.debugtools.model.subitem;

/**
 * One choice of a change item: the text shown and the data handed on when it is picked.
 */
public interface ExpandItem<T> {

    String showTitle();

    T data();
}
