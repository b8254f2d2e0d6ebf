/*
 * Callback that hands a clicked PrivateLetterDetailResult.ResultDTO item to its listener.
 */
package com.bradelin.d5meta.callback;

import com.bradelin.d5meta.bean.PrivateLetterDetailResult;

public interface PrivateLetterDetailCallback {
    void onAdapterClick(PrivateLetterDetailResult.ResultDTO resultDTO);
}
