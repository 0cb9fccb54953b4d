/*
 * Singleton image loader that sends every request of the picture selector's ImageEngine interface
 * to Glide, scoped to the given Context. It also offers one extra overload with a placeholder.
 * Album covers and grid cells are decoded at fixed small sizes and center-cropped. The pause and
 * resume methods suspend and restart that Context's pending Glide requests.
 */
package cn.net.talnelin.xcapp.base.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * Glide 图片加载引擎，供图片选择器与列表图标使用。
 */
public class GlideEngine implements ImageEngine {

    /**
     * The constructor is private, so the shared instance comes only from createGlideEngine.
     */
    private GlideEngine() {
    }

    private static final class InstanceHolder {
        static final GlideEngine instance = new GlideEngine();
    }

    public static GlideEngine createGlideEngine() {
        return InstanceHolder.instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载网络图片，加载中与失败时显示 placeholderRes
     */
    public void loadImage(Context context, String url, ImageView imageView, int placeholderRes) {
        // One resource serves for both the loading and the error state, so a failed load looks the
        // same as one still pending.
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        // override makes Glide size the decode for maxWidth by maxHeight instead of the
        // ImageView's measured size.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        Glide.with(context).asBitmap().load(url).override(180, 180).transform(new CenterCrop()).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
