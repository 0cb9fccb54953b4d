/*
 * Adapts Android's click callback to one shared Listener: each instance keeps the source id it was
 * built with and forwards every click, with that id and the clicked view, to the listener's single
 * method.
 */
package cn.net.talnelin.xcapp.mine.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , View view);
    }
}
