/*
 * Shows a paged list of alarm records from getalarm_list, ten per page, in a data-binding adapter.
 * initData resets to page 1 and loads it, and loadMore steps page up and loads the next one. Each
 * response has its day text filled in from getCtime and is sorted by id from high to low. Page 1
 * then replaces the adapter's data, and later pages are appended. An empty next value stops
 * further loading, and a failed later page rolls page back so the same page is requested again
 * next time.
 */
package cn.net.talnelin.xcapp.content.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import cn.net.talnelin.common.base.BaseViewModel;
import cn.net.talnelin.common.binding.command.BindingCommand;
import cn.net.talnelin.common.binding.viewadapter.recyclerview.DataBindingAdapter;
import cn.net.talnelin.common.binding.viewadapter.swiperefresh.SmartRefreshState;
import cn.net.talnelin.common.http.ApiDisposableObserver;
import cn.net.talnelin.common.http.BaseResponse;
import cn.net.talnelin.common.http.ResponseThrowable;
import cn.net.talnelin.common.io.MyLog;
import cn.net.talnelin.common.utils.RxUtils;
import cn.net.talnelin.common.utils.StringUtils;
import cn.net.talnelin.common.utils.TimeUtils;
import cn.net.talnelin.xcapp.base.network.PostMap;
import cn.net.talnelin.xcapp.base.network.RetrofitManager;
import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.databinding.ItemMonitorOnechildBinding;
import cn.net.talnelin.xcapp.content.entity.MonitorPage;
import cn.net.talnelin.xcapp.content.entity.MonitorZabbixData;
import cn.net.talnelin.xcapp.content.http.ContentApiService;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * zabbix 报警消息
 */
public class MonitorTabOneChildModel extends BaseViewModel {
    //刷新的状态
    public MutableLiveData<SmartRefreshState> smartRefreshState =new MutableLiveData<>();
    //列表为空时显示提示
    public MutableLiveData<Boolean> show_mess =new MutableLiveData<>(false);
    /**
     * Created lazily on the first query and reused afterwards.
     */
    public ContentApiService contentApiService;
    /**
     * Last page requested, starting at 1. queryBottomList sets it, and a failed page above 1
     * lowers it by one.
     */
    public int page=1;
    /**
     * Page size sent with every request.
     */
    public int limit=10;

    public MonitorTabOneChildModel(Application application) {
        super(application);
    }

    @Override
    public void initData() {
        super.initData();
        page=1;
        queryBottomList(page);
    }

    //下面全部的列表
    public DataBindingAdapter<MonitorZabbixData, ItemMonitorOnechildBinding> newsAdapter = new DataBindingAdapter<MonitorZabbixData, ItemMonitorOnechildBinding>(R.layout.item_monitor_onechild) {
        @Override
        protected void convertItem(BaseViewHolder helper, ItemMonitorOnechildBinding binding, MonitorZabbixData item) {
            binding.setEntity(item);
            try {
                // A null or non-numeric start_time throws NumberFormatException, which is caught,
                // so tvTag2 is simply not set for that row.
                long valueL = Long.valueOf(item.getStart_time());
                //秒级时间戳转换为毫秒
                if (valueL<99999999999L){
                    valueL = valueL*1000;
                }
                String createTimeStr = TimeUtils.millis2String(valueL, TimeUtils.yyyyMMddHHmmss.get());
                binding.tvTag2.setText(createTimeStr);
            }catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    };

    public void queryBottomList(int page) {
        Log.e("gsnzabbix","queryBottomList:==pageIndex="+page);
        this.page=page;
        if (contentApiService == null) {
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        // Local copy of the requested page. The callbacks compare against it rather than the
        // field, which loadMore may have advanced before the response arrives.
        int pageIndex = page;
        contentApiService.getalarm_list(PostMap.getHeaderInfo(),PostMap.queryListByPage(pageIndex,limit,0))
                .compose(RxUtils.netTransformer(this))
                .doOnSubscribe(disposable -> {
                    MyLog.d(disposable.toString() + "");
                })
                .doFinally(() -> {
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<MonitorPage>>() {
                    @Override
                    public void onResultOk(BaseResponse<MonitorPage> xtBaseResponse) {
                        // Assumes every successful response carries data with a results list.
                        List<MonitorZabbixData> results = xtBaseResponse.data.getResults();
                        Log.e("gsnzabbix","page:"+results.size()+"==="+JSON.toJSONString(results));
                        // Only this page is sorted, highest id first; pages already in the adapter
                        // are not re-sorted, so the order across pages follows request order.
                        List<MonitorZabbixData> resultList = results.stream().map(monitorZabbixData -> getTime(monitorZabbixData)
                        ).sorted(Comparator.comparing(MonitorZabbixData::getId).reversed())
                                .collect(Collectors.toList());
                        Log.e("gsnzabbix","newsAdapter.getItemCount():"+resultList.size()+"==="+JSON.toJSONString(resultList));
                        // Page 1 replaces the whole list and decides the empty hint; later pages
                        // only append and never change the hint.
                        if (pageIndex==1){
                            newsAdapter.setNewInstance(resultList);
                            if (resultList!=null&&resultList.size()>0){
                                show_mess.setValue(false);
                            }else {
                                show_mess.setValue(true);
                            }
                        }else {
                            newsAdapter.addData(resultList);
                        }
                        // A missing or empty next value means the server has no further page,
                        // which switches load more off.
                        if (StringUtils.isEmpty(xtBaseResponse.data.getNext())) {
                            smartRefreshState.setValue(SmartRefreshState.LOAD_FINISH_NOMOREDATA);
                        } else {
                            smartRefreshState.setValue(SmartRefreshState.LOAD_FINISH);
                        }
                    }

                    @Override
                    public void onResultFailed(ResponseThrowable throwable) {
                        // When page 1 fails, only the empty hint is shown. When a later page
                        // fails, page is stepped back so the next loadMore requests the same page
                        // again.
                        if (pageIndex==1){
                            show_mess.setValue(true);
                        }else {
                            MonitorTabOneChildModel.this.page = pageIndex - 1;
                            smartRefreshState.setValue(SmartRefreshState.LOAD_FINISH);
                        }
                    }
                });
    }

    /**
     * 将持续秒数换算为天数
     */
    private MonitorZabbixData getTime(MonitorZabbixData entity) {
        // Mutates and returns the same entity, so the stream's map step in queryBottomList changes
        // the response objects in place.
        entity.setDay(entity.getCtime()/3600/24+ "天" );
        return entity;
    }

    /**
     * Pre-increments page before the call, so page 1 leads to a request for page 2, and the field
     * already holds the new value while the request runs.
     */
    public BindingCommand loadMore =new BindingCommand(() -> queryBottomList(++page));
}
