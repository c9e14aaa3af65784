/*
 * Generic callback whose onLoad receives a Wrapper of element type E.
 */
package com.telratec.nagesh.utilities;

import com.telratec.nagesh.dto.Wrapper;

public interface OnLoadListener<E> {
    void onLoad(Wrapper<E> wrapper);
}
