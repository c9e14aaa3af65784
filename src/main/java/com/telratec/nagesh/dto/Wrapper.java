/*
 * Generic holder that pairs a list of items with an isRefresh flag.
 */
package com.telratec.nagesh.dto;

import java.util.List;

public class Wrapper<E> {

    public boolean isRefresh;
    public List<E> arrayList;
    public Wrapper(boolean isRefresh, List<E> arrayList) {
        this.isRefresh = isRefresh;
        this.arrayList = arrayList;
    }
}
