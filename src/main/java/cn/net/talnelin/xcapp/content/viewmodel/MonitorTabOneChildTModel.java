/*
 * Shows a paged list of alarm events from get_alarm_event, ten per page, using the same paging
 * flow as MonitorTabOneChildModel. Page 1 replaces the adapter data and decides the empty hint,
 * later pages are appended, an empty next value stops loading, and a failed later page moves page
 * back by one. Each page is sorted by id from high to low before display. For each row, the
 * description has HTML font tags wrapped around known label words and is shown through
 * Html.fromHtml, while getStartsAt is shown unchanged as the time.
 */
package cn.net.talnelin.xcapp.content.viewmodel;

import android.app.Application;
import android.text.Html;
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
import cn.net.talnelin.xcapp.base.network.PostMap;
import cn.net.talnelin.xcapp.base.network.RetrofitManager;
import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.databinding.ItemMonitorOnechildtwoBinding;
import cn.net.talnelin.xcapp.content.entity.MonitorMidData;
import cn.net.talnelin.xcapp.content.entity.MonitorMidPage;
import cn.net.talnelin.xcapp.content.http.ContentApiService;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * zabbix 告警事件
 */
public class MonitorTabOneChildTModel extends BaseViewModel {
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

    public MonitorTabOneChildTModel(Application application) {
        super(application);
    }

    @Override
    public void initData() {
        super.initData();
        page=1;
        queryBottomList(page);
    }

    //下面全部的列表
    public DataBindingAdapter<MonitorMidData, ItemMonitorOnechildtwoBinding> newsAdapter = new DataBindingAdapter<MonitorMidData, ItemMonitorOnechildtwoBinding>(R.layout.item_monitor_onechildtwo) {
        @Override
        protected void convertItem(BaseViewHolder helper, ItemMonitorOnechildtwoBinding binding, MonitorMidData item) {
            // Null items are skipped, leaving the row's views as they were.
            if (item!=null) {
                String description = item.getDescription();
                // Any exception thrown while marking up is caught, and the row still shows the
                // description with whatever replacements had completed by then.
                try {
                    // replaceAll takes a regex; apart from the lookbehind that skips the ES集群 just
                    // wrapped, these keywords contain no metacharacters, so they match literally.
                    // Every occurrence is wrapped in grey font, and most get a leading <br/> so that
                    // each label starts a new line once rendered by Html.fromHtml.
                    description = description.replaceAll("ES集群:", "<font color='#999999'>ES集群:</font>");
                    // This must run after the ES集群 line, because the lookbehind only recognises
                    // the >ES that line inserts. Every other 集群 is wrapped with a colon added, so
                    // 集群abc becomes <font color='#999999'>集群:</font>abc.
                    description = description.replaceAll("(?<!>ES)集群", "<font color='#999999'>集群:</font>");
                    // 实列, 消费组 and 消费TOPIC get a colon added inside the tag, while 类型, 节点, Redis,
                    // 影响范围, 使用场景 and 联系人 are wrapped with no colon added.
                    description = description.replaceAll("实列", "<br/><font color='#999999'>实列:</font>");
                    description = description.replaceAll("消费组", "<br/><font color='#999999'>消费组:</font>");
                    description = description.replaceAll("消费TOPIC", "<br/><font color='#999999'>消费TOPIC:</font>");
                    description = description.replaceAll("类型", "<br/><font color='#999999'>类型</font>");
                    description = description.replaceAll("节点", "<br/><font color='#999999'>节点</font>");
                    description = description.replaceAll("Redis", "<br/><font color='#999999'>Redis</font>");
                    description = description.replaceAll("影响范围", "<br/><font color='#999999'>影响范围</font>");
                    description = description.replaceAll("使用场景", "<br/><font color='#999999'>使用场景</font>");
                    description = description.replaceAll("影响:", "<br/><font color='#999999'>影响:</font>");
                    description = description.replaceAll("联系人", "<br/><font color='#999999'>联系人</font>");
                    if(description.contains(", 类型")){
                        description.replaceAll(", 类型", "<font color='#999999'>类型</font>");
                    }else {
                        description.replaceAll("类型", "<font color='#999999'>类型</font>");
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e("gsntxt","--description--"+description);
                // Html.fromHtml turns the font and br tags into styled text, so a description that
                // starts with one of the br-prefixed labels begins with a line break.
                helper.setText(R.id.tv_title, Html.fromHtml(description));
                // The start time is shown as received, with none of the timestamp conversion
                // applied to alarm records.
                helper.setText(R.id.tv_tag2, item.getStartsAt());
            }
        }
    };

    public void queryBottomList(int page) {
        this.page=page;
        if (contentApiService == null) {
            contentApiService = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        // Local copy of the requested page, so the callbacks act on the page this request asked
        // for even if loadMore has changed the field since.
        int pageIndex = page;
        contentApiService.get_alarm_event(PostMap.getHeaderInfo(),PostMap.queryListByPage(pageIndex,limit,-1))
                .compose(RxUtils.netTransformer(this))
                .doOnSubscribe(disposable -> {
                    MyLog.d(disposable.toString() + "");
                })
                .doFinally(() -> {
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<MonitorMidPage>>() {
                    @Override
                    public void onResultOk(BaseResponse<MonitorMidPage> xtBaseResponse) {
                        // Assumes every successful response carries data with a results list.
                        List<MonitorMidData> results = xtBaseResponse.data.getResults();
                        Log.e("gsnzabbix","page:"+results.size()+"==="+JSON.toJSONString(results));
                        // Only this page is sorted, highest id first; rows already in the adapter
                        // are not re-sorted.
                        List<MonitorMidData> resultList = results.stream()
                                .sorted(Comparator.comparing(MonitorMidData::getId).reversed())
                                .collect(Collectors.toList());
                        // Page 1 replaces the whole list and sets the empty hint from its size;
                        // later pages append and leave the hint unchanged.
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
                        // A missing or empty next value marks the last page and switches load more
                        // off.
                        if (StringUtils.isEmpty(xtBaseResponse.data.getNext())) {
                            smartRefreshState.setValue(SmartRefreshState.LOAD_FINISH_NOMOREDATA);
                        } else {
                            smartRefreshState.setValue(SmartRefreshState.LOAD_FINISH);
                        }
                    }

                    @Override
                    public void onResultFailed(ResponseThrowable throwable) {
                        // When page 1 fails, only the empty hint is shown. When a later page
                        // fails, page is stepped back so the next loadMore retries that page.
                        if (pageIndex==1){
                            show_mess.setValue(true);
                        }else {
                            MonitorTabOneChildTModel.this.page = pageIndex - 1;
                            smartRefreshState.setValue(SmartRefreshState.LOAD_FINISH);
                        }
                    }
                });
    }

    /**
     * Pre-increments page before the call, so each trigger asks for the page after the last one
     * requested.
     */
    public BindingCommand loadMore =new BindingCommand(() -> queryBottomList(++page));
}
