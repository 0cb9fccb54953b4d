/*
 * View model for a sectioned grid of platforms. queryWorkPlant takes the first platform entry of
 * the response and flattens its children into staggeredAdapter: each child becomes a header
 * section, followed by one normal section per grandchild. mStaggeredItemClick opens a web page for
 * a HomeTooEntity, built from its relative menu URL. queryCommTools requests tool info, but both
 * of its callbacks are empty. initData only defers to BaseViewModel.
 */
package cn.net.talnelin.xcapp.content.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import cn.net.talnelin.common.base.BaseViewModel;
import cn.net.talnelin.common.binding.command.BindingCommand;
import cn.net.talnelin.common.binding.command.BindingConsumer;
import cn.net.talnelin.common.binding.viewadapter.recyclerview.DataBindingSecAdapter;
import cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState;
import cn.net.talnelin.common.http.ApiDisposableObserver;
import cn.net.talnelin.common.http.BaseResponse;
import cn.net.talnelin.common.http.ResponseThrowable;
import cn.net.talnelin.common.io.MyLog;
import cn.net.talnelin.common.utils.RxUtils;
import cn.net.talnelin.xcapp.base.global.ConstantURL;
import cn.net.talnelin.xcapp.base.network.PostMap;
import cn.net.talnelin.xcapp.base.network.RetrofitManager;
import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.databinding.ItemWorkplantBinding;
import cn.net.talnelin.xcapp.content.databinding.ItemWorkplantHeadBinding;
import cn.net.talnelin.xcapp.content.entity.HomeTooEntity;
import cn.net.talnelin.xcapp.content.entity.PlatformEntity;
import cn.net.talnelin.xcapp.content.entity.PlatformInfo;
import cn.net.talnelin.xcapp.content.entity.WorkPlantSection;
import cn.net.talnelin.xcapp.content.http.ContentApiService;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class WopaltPageModel extends BaseViewModel {
    /**
     * Created lazily by the first query method that runs, then reused.
     */
    public ContentApiService contentApiService;
    /**
     * queryWorkPlant sets REFRESH_FINISH on both success and failure.
     */
    public MutableLiveData<SmartRefreshState> smartRefreshState = new MutableLiveData<>();

    /**
     * Header rows read the section's object as PlatformInfo and show its name in cha_tips.
     */
    public DataBindingSecAdapter<WorkPlantSection, ItemWorkplantHeadBinding, ItemWorkplantBinding> staggeredAdapter = new DataBindingSecAdapter<WorkPlantSection, ItemWorkplantHeadBinding, ItemWorkplantBinding>(R.layout.item_workplant_head, R.layout.item_workplant) {
        @Override
        protected void convertHeader(BaseViewHolder helper, WorkPlantSection item) {
            if (item != null) {
                PlatformInfo info = (PlatformInfo) item.getObject();
                helper.setText(R.id.cha_tips, info.getName());
            }
        }

        @Override
        protected void convertItem(BaseViewHolder helper, ItemWorkplantBinding binding, WorkPlantSection item) {

        }
    };

    public BindingCommand<Object> mStaggeredItemClick = new BindingCommand<>(new BindingConsumer<Object>() {
        @Override
        public void call(Object o) {
            // The argument must be a HomeTooEntity; any other type fails the cast.
            HomeTooEntity entity = (HomeTooEntity) o;
            String url = entity.getMenuUrl();
            // The menu URL is treated as relative and appended to ConstantURL.BASE_URL_SIT_l.
            url = ConstantURL.BASE_URL_SIT_l + url;
            Bundle bundle = new Bundle();
            // The web screen opens with a title bar and a back key.
            bundle.putString("WEB_VIEW_BASE_URL", url);
            bundle.putBoolean("WEB_VIEW_SHOW_TITLEBAR", true);
            bundle.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);
            ARouter.getInstance()
                    .build("/web/WebActivity")
                    .with(bundle)
                    .navigation();
        }
    });

    public WopaltPageModel(Application application) {
        super(application);
    }

    @Override
    public void initData() {
        super.initData();
    }

    private void queryCommTools() {
        if (contentApiService == null) {
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        // Sends the shared header info with an empty body.
        contentApiService.getToolInfo(PostMap.getHeaderInfo(), PostMap.empty())
                .compose(RxUtils.netTransformer(this))
                .doOnSubscribe(disposable -> MyLog.d("" + disposable.toString()))
                .doFinally(() -> {
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<List<HomeTooEntity>>>() {
                    @Override
                    public void onResultFailed(ResponseThrowable ex) {
                    }

                    @Override
                    public void onResultOk(BaseResponse<List<HomeTooEntity>> t) {
                    }
                });
    }

    private void queryWorkPlant() {
        if (contentApiService == null) {
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }

        // Sends the shared header info with an empty body and builds sections from the reply.
        contentApiService.getPlatForm(PostMap.getHeaderInfo(), PostMap.empty())
                .compose(RxUtils.netTransformer(this))
                .doOnSubscribe(disposable -> MyLog.d("" + disposable.toString()))
                .doFinally(() -> {
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<List<PlatformEntity>>>() {
                    @Override
                    public void onResultOk(BaseResponse<List<PlatformEntity>> t) {
                        // The sections are collected here in display order. For example, children
                        // A (a1, a2) and B (b1) give header A, a1, a2, header B, b1.
                        List<WorkPlantSection> list = new ArrayList<>();
                        // the terminal collect drives addHeadData, which fills the section list
                        t.data.get(0).getChildren().stream()
                                .flatMap(platformInfo -> {
                                    return addHeadData(list, platformInfo);
                                }).collect(Collectors.toList());
                        staggeredAdapter.setList(list);
                        smartRefreshState.setValue(SmartRefreshState.REFRESH_FINISH);

                    }

                    @Override
                    public void onResultFailed(ResponseThrowable ex) {
                        smartRefreshState.setValue(SmartRefreshState.REFRESH_FINISH);
                    }
                });
    }

    /**
     * Adds one header section for platformInfo, then one normal section per child. It returns a
     * stream of those children, which the caller discards.
     */
    private Stream<PlatformInfo> addHeadData(List<WorkPlantSection> list, PlatformInfo platformInfo) {
        List<PlatformInfo> platList = new ArrayList<>();
        // The children are copied before the next line clears them. Clearing first would leave
        // nothing to add.
        platList.addAll(platformInfo.getChildren());
        platformInfo.getChildren().clear();
        // The header section holds platformInfo after its children are cleared, so the header
        // carries only its own fields.
        list.add(new WorkPlantSection(true, platformInfo));
        platList.stream().forEach(platInfo -> {
            addNormalData(list, platInfo);
        });
        return platList.stream();
    }

    /**
     * Appends one non-header section. It returns a stream over the whole list, which addHeadData
     * ignores.
     */
    private Stream<WorkPlantSection> addNormalData(List<WorkPlantSection> list, PlatformInfo platformInfo) {
        list.add(new WorkPlantSection(false, platformInfo));
        return list.stream();
    }
}
