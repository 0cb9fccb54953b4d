/*
 * Drives a news list. newsAdapter binds each HomeNewsInfo row with its optional image and date,
 * and a tap on a row goes through mStaggeredItemClick to queryYtOauth. That method fetches a TGC
 * value from the server. On success it builds the article URL from the row's fields and the TGC,
 * then opens it in the web activity through ARouter. The API service is created on the first tap
 * and reused.
 */
package cn.net.talnelin.xcapp.content.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.net.talnelin.common.base.BaseViewModel;
import cn.net.talnelin.common.binding.command.BindingCommand;
import cn.net.talnelin.common.binding.command.BindingConsumer;
import cn.net.talnelin.common.binding.viewadapter.recyclerview.DataBindingAdapter;
import cn.net.talnelin.common.http.ApiDisposableObserver;
import cn.net.talnelin.common.http.BaseResponse;
import cn.net.talnelin.common.http.ResponseThrowable;
import cn.net.talnelin.common.io.MyLog;
import cn.net.talnelin.common.utils.RxUtils;
import cn.net.talnelin.common.utils.TimeUtils;
import cn.net.talnelin.common.utils.file.DensityUtil;
import cn.net.talnelin.xcapp.base.entity.TgcInfo;
import cn.net.talnelin.xcapp.base.entity.YtHeadNews;
import cn.net.talnelin.xcapp.base.global.ConstantURL;
import cn.net.talnelin.xcapp.base.network.PostMap;
import cn.net.talnelin.xcapp.base.network.RetrofitManager;
import cn.net.talnelin.xcapp.base.utils.FunctionUtils;
import cn.net.talnelin.xcapp.base.utils.GlideEngine;
import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.databinding.ItemHomenewsBinding;
import cn.net.talnelin.xcapp.content.entity.HomeNewsInfo;
import cn.net.talnelin.xcapp.content.http.ContentApiService;
import cn.net.talnelin.ylog.utils.StringUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HomeNewsModel extends BaseViewModel {
    public HomeNewsModel(Application application) {
        super(application);
    }


    ContentApiService contentApiService;


    public DataBindingAdapter<HomeNewsInfo, ItemHomenewsBinding> newsAdapter = new DataBindingAdapter<HomeNewsInfo, ItemHomenewsBinding>(R.layout.item_homenews) {
        @Override
        protected void convertItem(BaseViewHolder helper, ItemHomenewsBinding binding, HomeNewsInfo item) {
            binding.setEntity(item);
            String imageUrl = item.getImageUrl();
            // Visibility and margin are set in both branches because rows are recycled. A row
            // reused from an item with an image must not keep its image or spacing.
            if (StringUtil.isEmpty(imageUrl)){
                helper.getView(R.id.iv_image).setVisibility(View.GONE);
                setMargins(helper.getView(R.id.tv_title), 0, 0, 0, 0);
            } else {
                helper.getView(R.id.iv_image).setVisibility(View.VISIBLE);
                // With an image, the title gets a 10dp right margin, converted to pixels for the
                // current density.
                setMargins( helper.getView(R.id.tv_title), 0, 0, DensityUtil.dip2px( getContext(), 10), 0);
                GlideEngine.createGlideEngine().loadImage(getContext(), imageUrl, binding.ivImage, R.mipmap.default_img_v);
            }
            // The approval date is parsed with the full date-time pattern and shown with the
            // date-only pattern.
            helper.setText(R.id.tv_time, TimeUtils.translateDateFormat( item.getApproveDate(), TimeUtils.yyyyMMddHHmmss.get(), TimeUtils.yyyyMMdd.get()));
        }
    };

    /**
     * Acts only when the view's layout params support margins and otherwise does nothing.
     * requestLayout makes the new margins take effect.
     */
    public void setMargins (View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }



    //瀑布流条目点击事件RecyclerView
    public BindingCommand<Object> mStaggeredItemClick  =new BindingCommand<>((BindingConsumer<Object>) o -> {
        // Taps that FunctionUtils reports as a fast double click are dropped, so one tap sends one
        // request.
        if(FunctionUtils.isFastDoubleClick()) {return; };
        HomeNewsInfo parm = (HomeNewsInfo)o ;
        TgcInfo tgcInfo = new TgcInfo();
        // This title becomes the title bar text of the opened web page.
        tgcInfo.setTitle("企业内网");
        tgcInfo.setUrl(ConstantURL.BASE_URL_SIT_h5 + "/appManage");
        queryYtOauth(tgcInfo,parm);
    });

    /**
     * 查询Tgc
     * */
    public void queryYtOauth(TgcInfo info,HomeNewsInfo mtool) {
        if (contentApiService == null){
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        // The request carries only header info and an empty body; the tapped row is kept in the
        // closure until the response arrives.
        contentApiService.queryOauthTgc(PostMap.getHeaderInfo()  , PostMap.empty())
                .compose(RxUtils.netTransformer(this))//自动管理ui生命周期
                .doOnSubscribe(o -> MyLog.d( o.toString() + ""))
                .doFinally(() -> {

                }).subscribe(new ApiDisposableObserver<BaseResponse<YtHeadNews>>() {
            @Override
            public void onResultOk(BaseResponse<YtHeadNews> baseResponse) {

                YtHeadNews mInfo = baseResponse.data;
                // Without data, no page is opened.
                if (mInfo == null) return;
                // The announce URL is the format pattern, with the source and TGC placeholders
                // appended. String.format fills each %s in order from the arguments and ignores
                // any left over. For example, if the URL holds three %s, they take the announce
                // id, section code and column code, and the appended two take the fixed source and
                // the TGC.
                String url = String.format(mtool.getAnnounceUrl()+ "&source=%s&YTO-TGC=%s",mtool.getAnnounceId() ,mtool.getSectionCode() ,mtool.getColumnCode() , "APP-XC-SERVER" ,mInfo.getYtoTgc());

                Bundle bundle = new Bundle();
                bundle.putString( "WEB_VIEW_BASE_URL" ,url  );
                bundle.putBoolean( "WEB_VIEW_SHOW_TITLEBAR" ,  true );
                bundle.putBoolean( "WEB_VIEW_SHOW_BACKKEY", true );
                bundle.putString( "WEB_VIEW_SHOW_TITLE_CONTEXT", info.getTitle() );
                ARouter.getInstance().build("/web/WebActivity").with(bundle).navigation();

            }

            // Failures are ignored: no message is shown and no page opens.
            @Override
            public void onResultFailed(ResponseThrowable ex) {

            }
        });
    }



    @Override
    public void initData() {
        super.initData();

    }




}
