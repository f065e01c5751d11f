/*
 * Lets a page receive results from the pages it opened and be given the parent that receives its
 * own result.
 */
package app.base2;

import android.os.Bundle;

public interface ResultListener {

    /**
     * 当前Fragment接收从嵌套子Fragment发过来的结果。
     */
    void onChildResult(int requestCode, int resultCode, Bundle arguments);

    /**
     * 当前Fragmen hold的发给它的接收器
     */
    void setParentListener(ResultListener l);
}
