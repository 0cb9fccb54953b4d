/*
 * Adapts a view click into a call on a shared Listener, passing the source id fixed at
 * construction so one listener can tell apart the many views it serves.
 */
package cn.net.talnelin.xcapp.content.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    final OnClickListener.Listener mListener;
    final int mSourceId;
    
    public OnClickListener(final OnClickListener.Listener listener, final int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    
    @Override
    public void onClick(android.view.View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
    }
    
    public static interface Listener {
        public void _internalCallbackOnClick(int sourceId, android.view.View view);
    }
}
