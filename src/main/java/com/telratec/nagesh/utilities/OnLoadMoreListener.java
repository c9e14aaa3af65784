/*
 * Callback interface with a single no-argument onLoadMore method.
 */
package com.telratec.nagesh.utilities;

public interface OnLoadMoreListener {
    void onLoadMore();
}
