/*
 * Drives the workbench screen: a four-column grid that shows the user's home tools, a recent-use
 * list and server-provided platform menus. All of these are read from the shared WorkPlantSeriable
 * store and flattened into header and item sections by initShowData. queryData fetches the home
 * tools and one of two platform endpoints, chosen by an A/B switch and a whitelist; each response
 * writes the store, saves it and rebuilds the grid. Tapping an item routes to a native screen, a
 * ticket-authenticated web page or a plain web page, and navCallback records the tapped item in
 * the recent list once the route arrives. An edit mode, entered from the edit button, lets the
 * user add, remove and drag home tools, then cancel or submit the new list.
 */
package cn.net.talnelin.xcapp.content.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.talnelin.common.base.BaseFragment;
import cn.net.talnelin.common.binding.viewadapter.recyclerview.decoration.GridSectionAverageGapItemDecoration;
import cn.net.talnelin.common.http.ApiDisposableObserver;
import cn.net.talnelin.common.http.BaseResponse;
import cn.net.talnelin.common.http.ResponseThrowable;
import cn.net.talnelin.common.io.MyLog;
import cn.net.talnelin.common.utils.RxUtils;
import cn.net.talnelin.common.utils.StringUtils;
import cn.net.talnelin.common.utils.ToastUtils;
import cn.net.talnelin.xcapp.base.entity.LoginInfo;
import cn.net.talnelin.xcapp.base.entity.TgcInfo;
import cn.net.talnelin.xcapp.base.entity.UserInfoSeriable;
import cn.net.talnelin.xcapp.base.entity.YtHeadNews;
import cn.net.talnelin.xcapp.base.global.ConstantURL;
import cn.net.talnelin.xcapp.base.network.PostMap;
import cn.net.talnelin.xcapp.base.network.RetrofitManager;
import cn.net.talnelin.xcapp.base.utils.FunctionUtils;
import cn.net.talnelin.xcapp.base.utils.ListToos;
import cn.net.talnelin.xcapp.base.utils.MurlManager;
import cn.net.talnelin.xcapp.content.BR;
import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.adapter.WorkPlatAdapter;
import cn.net.talnelin.xcapp.content.databinding.FragmentMenuWopaltBinding;
import cn.net.talnelin.xcapp.content.entity.HomeTooEntity;
import cn.net.talnelin.xcapp.content.entity.PlatformEntity;
import cn.net.talnelin.xcapp.content.entity.PlatformInfo;
import cn.net.talnelin.xcapp.content.entity.WopaltAb;
import cn.net.talnelin.xcapp.content.entity.WorkPlantSection;
import cn.net.talnelin.xcapp.content.entity.WorkPlantSeriable;
import cn.net.talnelin.xcapp.content.entity.WorkPlatHeader;
import cn.net.talnelin.xcapp.content.http.ContentApiService;
import cn.net.talnelin.xcapp.content.viewmodel.WopaltPageModel;
import cn.net.talnelin.yto_abconfig.ABConfigManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.tencent.smtt.utils.Md5Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * @Description 工作台
 */
public class WopaltPageFragment extends BaseFragment<FragmentMenuWopaltBinding, WopaltPageModel> {

    /**
      *retrofit2工具类
     */
    public ContentApiService contentApiService;

    /**
     * 内容组件Adapter
     */
    private WorkPlatAdapter mWorkPlatAdapter;

    /**
     * Initial backing list handed to the adapter; later rebuilds pass a fresh list through setList
     * instead of editing this one.
     */
    private List<WorkPlantSection> mData = new ArrayList<>();

    /**
     * Drag support for the adapter; dragging is enabled only while edit mode is on, as toggled by
     * setEditInfo.
     */
    BaseDraggableModule draggableModule;
    ItemTouchHelper itemTouchHelper;
    /**
     * Section tapped most recently. navCallback.onArrival reads it after navigation completes to
     * add its object to the recent list, so it must be set before any navigation starts.
     */
    WorkPlantSection  tempClickInfo;

    /**
     * Set at each tap and true only for a home tool or an openable platform item, so onArrival
     * records a recent entry only for those.
     */
    boolean useClick = false;

    /**
     * Adapter position where the current drag began, compared with the drop position in
     * onItemDragEnd.
     */
    private int startPoi = 0;

    /**
     * Tracks drag start and end to mirror home-tool reordering into the store; the moves in
     * between are left to the adapter's drag callback.
     */
    OnItemDragListener listener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            startPoi = pos;
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder sourceViewHolder, int from, RecyclerView.ViewHolder targetViewHolder, int to) {
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            // Adapter position 0 is the app header and home tools occupy positions 1 to their
            // count, so one is subtracted from each position to get list indices. Dragging from
            // position 2 to 4 moves index 1 to index 3 in the stored home-tool list, keeping it in
            // the displayed order that commit submits. A drop on the start position changes
            // nothing.
            if(startPoi!=pos)
            {
                ListToos.moveElement( WorkPlantSeriable.getInstance().getmHomeToo() ,startPoi - 1,pos-1);
            }

        }
    };

    //路由跳转监听
    NavigationCallback navCallback=new NavigationCallback() {
        @Override
        public void onFound(Postcard postcard) {

        }

        @Override
        public void onLost(Postcard postcard) {

        }

        @Override
        public void onArrival(Postcard postcard) {

            // Runs after any route started with this callback reaches its target; only taps
            // flagged by useClick add to the recent list.
            if(useClick)
            {
                List<Object> tempObjs =  WorkPlantSeriable.getInstance().getmReCent();
                // A null recent list from the store is replaced with an empty one so the insert
                // below has a list to work on.
                if(tempObjs==null)
                {
                    tempObjs = new ArrayList<>();
                }

                // Removing an existing equal entry first moves a reopened item to the front
                // instead of listing it twice.
                if(tempObjs.contains(tempClickInfo.getObject()))
                {
                    tempObjs.remove(tempClickInfo.getObject());
                }

                // Drops the eighth entry when more than seven remain. With the new item then put
                // at the front, a list of eight or fewer stays at eight at most.
                if(tempObjs.size()>7)
                {
                    tempObjs.remove(7);
                }
                Object object = tempClickInfo.getObject();

                // A copy is stored with its promotion flag cleared, so the recent entry does not
                // carry the promotion state of the original item; objects of any other type are
                // not added.
                if(object instanceof  PlatformInfo){
                    PlatformInfo tempInfo = ((PlatformInfo)object).clone();
                    tempInfo.setPromotionFlag(0);
                    tempObjs.add(0,tempInfo);
                }else if(object instanceof HomeTooEntity)
                {
                    HomeTooEntity homeTooEntity = ((HomeTooEntity)object).clone();
                    homeTooEntity.setPromotionFlag(0);
                    tempObjs.add(0,homeTooEntity);
                }


                // The updated list is written back and saved before the grid is rebuilt, so the
                // new recent order both shows and persists.
                WorkPlantSeriable.getInstance().setmReCent(tempObjs);
                WorkPlantSeriable.SaveShareWorkPlObject();

                initShowData();
            }

        }

        @Override
        public void onInterrupt(Postcard postcard) {

        }



    };

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_menu_wopalt;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Sets up the grid, adapter, click handling, drag support and pull-to-refresh, then starts the
     * first load. The adapter and draggable module must exist before the touch helper is built
     * from them, and queryData runs last because its responses call initShowData, which uses the
     * adapter.
     */
    @Override
    public void initData() {
        super.initData();

        binding.mRecycle.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.mRecycle.addItemDecoration(new GridSectionAverageGapItemDecoration(getContext(), 10,10,15,15));

        // 初始化定制组件Adapter
        mWorkPlatAdapter = new WorkPlatAdapter(R.layout.item_workplant, R.layout.item_workplant_head, mData);

        mWorkPlatAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // In edit mode, taps on the item body do nothing; only the child buttons act.
               if(mWorkPlatAdapter.showEdit)
               {
                   return;
               }

              //避免快速点击
              if (FunctionUtils.isFastDoubleClick()) {
                  return;
              }

               // Stored before any navigation so navCallback can read it. useClick is reset here
               // so that only the branches below can turn it on for this tap.
               tempClickInfo = (WorkPlantSection) adapter.getItem(position);
               useClick = false;
               if(tempClickInfo.getObject() instanceof HomeTooEntity)
               {
                   useClick = true;
                   HomeTooEntity info  = (HomeTooEntity)tempClickInfo.getObject();
                   // Menu URLs take three forms: "intent_app/<name>" for a native screen,
                   // "Function|<name>|<json>" for a ticket-authenticated page, and anything else
                   // as a path appended to the base URL.
                   if(info.getMenuUrl().startsWith("intent_app"))
                   {
                       // "intent_app/free_otp" splits into two parts and routes to the free OTP
                       // screen; other names or part counts start no navigation.
                       String[] butiArray = info.getMenuUrl().split("\\/");
                       if(butiArray.length==2)
                       {
                           switch (butiArray[1])
                           {
                               case "free_otp":
                                   ARouter.getInstance().build("/extra/freeotp").navigation(getContext(),navCallback);
                                   break;
                           }
                       }
                   }
                   else if(info.getMenuUrl().startsWith("Function") && info.getMenuUrl().contains("|"))
                   {
                            // The third part is JSON parsed into TgcInfo. An authType of "hr_tgc",
                            // or an empty one, takes queryCreateInnerToken; any other value takes
                            // queryYtOauth. Part counts other than three do nothing here.
                            String[] butiArray = info.getMenuUrl().split("\\|");
                            if(butiArray.length==3)
                            {
                                TgcInfo tgcInfo =  JSON.parseObject(butiArray[2], TgcInfo.class);
                                if(tgcInfo!=null){
                                    if(!StringUtils.isEmpty(tgcInfo.getAuthType())){
                                        switch (tgcInfo.getAuthType())
                                        {
                                            case "hr_tgc":queryCreateInnerToken(tgcInfo);
                                                break;
                                            default:queryYtOauth(tgcInfo);
                                                break;
                                        }
                                    }else{
                                        queryCreateInnerToken(tgcInfo);
                                    }

                                }
                            }

                   }
                   else{

                       // Home-tool paths are appended to the base URL unchanged, with no source
                       // parameter added, and shown in the web screen titled with the menu name.
                       String urlTemp =  ConstantURL.BASE_URL_SIT_l + info.getMenuUrl();

                       //路由传参
                       Bundle mBundle = new Bundle();
                       mBundle.putString("WEB_VIEW_BASE_URL", urlTemp);
                       mBundle.putBoolean("WEB_VIEW_SHOW_TITLEBAR", true);
                       mBundle.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);
                       mBundle.putString("WEB_VIEW_SHOW_TITLE_CONTEXT", info.getMenuName());
                       ARouter.getInstance().build("/web/WebActivity").with(mBundle).navigation(getContext(),navCallback);

                   }

               }
               else if((tempClickInfo.getObject() instanceof PlatformInfo)&&(((PlatformInfo) tempClickInfo.getObject()).getMenuType()==1||((PlatformInfo)tempClickInfo.getObject()).getLevel()==3))
               {
                   // Platform items reach this branch only when their menu type is 1 or their
                   // level is 3; other platform items ignore the tap.
                   PlatformInfo info = (PlatformInfo) tempClickInfo.getObject();
                   useClick = true;
                   if(info.getUrl().startsWith("intent_app"))
                   {
                       String[] butiArray = info.getUrl().split("\\/");
                       if(butiArray.length==2)
                       {
                           switch (butiArray[1])
                           {
                               case "free_otp":
                                   ARouter.getInstance().build("/extra/freeotp").navigation(getContext(),navCallback);
                                   break;
                           }
                       }
                   }
                   else if(info.getUrl().startsWith("Function") && info.getUrl().contains("|"))
                   {
                            // Same Function form as for home tools, plus a two-part form:
                            // "Function|handleOpenMonitorDailySummary", matched ignoring case,
                            // opens the daily monitor page through queryAppMonitor.
                            String[] butiArray = info.getUrl().split("\\|");
                            if(butiArray.length==3)
                            {
                                TgcInfo tgcInfo =  JSON.parseObject(butiArray[2], TgcInfo.class);
                                if(tgcInfo!=null){
                                    if(!StringUtils.isEmpty(tgcInfo.getAuthType())){

                                        switch (tgcInfo.getAuthType())
                                        {
                                            case "hr_tgc":queryCreateInnerToken(tgcInfo);
                                                break;
                                            default:queryYtOauth(tgcInfo);
                                                break;
                                        }
                                    }else{
                                        queryCreateInnerToken(tgcInfo);
                                    }

                                }

                            }else if(butiArray.length==2 ){
                               if(butiArray[1].equalsIgnoreCase("handleOpenMonitorDailySummary")){
                                   queryAppMonitor(info.getName());
                               }
                            }

                   }
                   else{

                       // The source marker is appended with & when the URL already has a query and
                       // with ? otherwise. For "/a/b?x=1" the result is the base URL plus
                       // "/a/b?x=1&source=APP-XC-SERVER".
                       String urlTemp = info.getUrl().contains("?")
                               ? ConstantURL.BASE_URL_SIT_l + info.getUrl() + "&source=APP-XC-SERVER"
                               :ConstantURL.BASE_URL_SIT_l + info.getUrl() + "?source=APP-XC-SERVER";

                       //路由传参
                       Bundle mBundle = new Bundle();
                       mBundle.putString("WEB_VIEW_BASE_URL", urlTemp);
                       mBundle.putBoolean("WEB_VIEW_SHOW_TITLEBAR", true);
                       mBundle.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);
                       mBundle.putString("WEB_VIEW_SHOW_TITLE_CONTEXT", info.getName());
                       ARouter.getInstance().build("/web/WebActivity").with(mBundle).navigation(getContext(),navCallback);
                   }
               }
            }
        });


        mWorkPlatAdapter.setOnItemChildClickListener(new OnItemChildClickListener()  {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // The edit button turns on edit mode, which shows cancel and commit and enables
                // drag, then redraws every row so the add and remove icons appear.
                if (id == R.id.btn_edit) {
                        mWorkPlatAdapter.showEdit = true;
                        setEditInfo(mWorkPlatAdapter.showEdit);
                        mWorkPlatAdapter.notifyDataSetChanged();
                } else if (id == R.id.iv_add_icon) {
                        // The add/remove icon edits the store's home-tool list directly; cancel's
                        // resetData and commit's submit then decide what happens to these changes.
                        WorkPlantSection tempSec =  (WorkPlantSection) adapter.getItem(position) ;
                        List<HomeTooEntity> homeTooList =  WorkPlantSeriable.getInstance().getmHomeToo();
                        //添加/删除数据处理
                        if(tempSec.getObject() instanceof  PlatformInfo){
                            PlatformInfo info = (PlatformInfo)tempSec.getObject();
                            // A platform item is converted into a new home tool built from its
                            // code, icon, URL and name.
                            HomeTooEntity addItem = new HomeTooEntity( info.getCode(),  info.getIcon(),  info.getUrl(), null, info.getName());
                            if(homeTooList.contains(tempSec.getObject())){
                                homeTooList.remove(tempSec.getObject());
                            }

                            // Eight or more home tools block the add with a full warning, which
                            // caps the list at eight.
                            if(homeTooList.size()>7)
                            {
                                ToastUtils.showToastTipsShort(getActivity(),getResources().getString(R.string.content_warn_tipsfull));
                            }else {

                                // New home tools go to the front, so the rebuild shows them at the
                                // top of the tools section.
                                WorkPlantSeriable.getInstance().getmHomeToo().add(0,addItem);
                                initShowData();
                            }

                        }
                        else if(tempSec.getObject() instanceof HomeTooEntity)
                        {
                               //删除按钮
                               if(position<=homeTooList.size()){
                                   // Positions 1 to the home-tool count are the tools section, so
                                   // a HomeTooEntity there is removed; past that point it is a
                                   // recent entry and is added instead. The warning at four or
                                   // fewer tools does not stop the removal; only the last
                                   // remaining tool is kept.
                                   if(WorkPlantSeriable.getInstance().getmHomeToo().size()<= 4){
                                       ToastUtils.showToastTipsShort(getActivity(),getResources().getString(R.string.content_warn_tipssavefour));
                                   }
                                   //删除数据
                                   if(WorkPlantSeriable.getInstance().getmHomeToo().size()>1){
                                       WorkPlantSeriable.getInstance().getmHomeToo().remove(tempSec.getObject()) ;
                                   }else{
                                       ToastUtils.showToastTipsShort(getActivity(),getResources().getString(R.string.content_warn_tipssaveone));
                                   }

                               }else{  //查询是否存在了

                                   // If the list already contains this recent entry, it is taken
                                   // out first so adding it again moves it to the front; the same
                                   // cap of eight applies.
                                   if(homeTooList.contains(tempSec.getObject())){
                                       homeTooList.remove(tempSec.getObject());
                                   }

                                   if(homeTooList.size()>7)
                                   {
                                       ToastUtils.showToastTipsShort(getActivity(),getResources().getString(R.string.content_warn_tipsfull));
                                   }else {
                                       //添加数据
                                       WorkPlantSeriable.getInstance().getmHomeToo().add(0,(HomeTooEntity) tempSec.getObject());
                                   }

                               }

                                // Rebuilds after either branch, including when an add was refused.
                                initShowData();
                        }
                }
            }
        });

        // Drag starts disabled, and setEditInfo turns it on only in edit mode. The listener keeps
        // the stored home-tool order in step with each drop.
        draggableModule = new BaseDraggableModule(mWorkPlatAdapter);
        draggableModule.setDragEnabled(false);
        draggableModule.setOnItemDragListener(listener);
        draggableModule.getItemTouchHelperCallback().setSwipeMoveFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
         // The custom callback limits drag to the tools section, rows 1 to the home-tool count,
         // because row 0 is the app header and later rows belong to the recent and platform
         // sections.
         itemTouchHelper  = new ItemTouchHelper(new DragAndSwipeCallback(draggableModule) {
                    @Override
                    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder target) {
                        List<HomeTooEntity> entitys =  WorkPlantSeriable.getInstance().getmHomeToo();
                        int poi = target.getAdapterPosition();
                        // 只有常用工具区域内的条目可以拖动
                        if(poi==0||(poi>entitys.size()))
                        {
                            // Zero flags make the row immovable. With three home tools, only rows
                            // 1 to 3 can be dragged.
                            return makeMovementFlags(0,0);

                        }else{
                            return super.getMovementFlags(recyclerView,target);
                        }

                    }

                    @Override
                    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                        List<HomeTooEntity> entitys =  WorkPlantSeriable.getInstance().getmHomeToo();
                        int targetPos = target.getAdapterPosition() ;
                        // Refuses drops onto the header or past the last tool, so a dragged tool
                        // cannot leave its section.
                        if(targetPos==0||targetPos>entitys.size())
                        {
                                return false;
                        }else{
                                return super.onMove(recyclerView,viewHolder, target);
                        }
                    }

                });



        itemTouchHelper.attachToRecyclerView(binding.mRecycle);
        binding.mRecycle.setAdapter(mWorkPlatAdapter);

        binding.btnCancel.setOnClickListener(onClickListener);
        binding.btnCommit.setOnClickListener(onClickListener);

        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.smartRefreshLayout.setEnableRefresh(true);

        // Pull-to-refresh reloads everything through queryData; load-more is turned off.
        binding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            queryData();

        });

        // Initial load; until the responses arrive, the grid holds only the empty initial list.
        queryData();
    }


    /**
     * Requests the home tools and one platform endpoint in parallel. With the "ab_wopalt" switch
     * off, getPlatForm2 is used for everyone. With it on, only users whose code is in the config's
     * whitelist get getPlatForm2; all others get getPlatForm, including when the config, the
     * whitelist or the login info is missing. Each response finishes the refresh, so the indicator
     * ends with whichever request returns first.
     */
    private void queryData(){
        queryCommTools();
        if(ABConfigManager.getInstance().getEnableWithName("ab_wopalt")){
            Object object = ABConfigManager.getInstance().getConfigWithName("ab_wopalt");
            if(object!=null)
            {
                // The config object is turned into text, parsed, re-serialized and then mapped
                // onto WopaltAb.
                com.alibaba.fastjson.JSONObject jsonobj = JSONObject.parseObject(object.toString());
                WopaltAb wopaltAb = com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(jsonobj), WopaltAb.class);
                if(wopaltAb!=null&&wopaltAb.getWhite()!=null&&wopaltAb.getWhite().size()>0){
                    List<String> whiteList  =   wopaltAb.getWhite();
                    LoginInfo loginInfo = UserInfoSeriable.getInstance().getmLoginInfo();
                    if(loginInfo!=null&&whiteList.contains(loginInfo.getUserCode())){
                        queryWorkPlant2();
                    }else{
                        queryWorkPlant();
                    }
                }else{
                    queryWorkPlant();
                }

            }else{
                queryWorkPlant();
            }
        }else{
            queryWorkPlant2();
        }
    }


    /**
     * Switches the header title, shows or hides cancel and commit, and enables or disables drag to
     * match edit mode; callers redraw the adapter afterwards.
     */
    private void setEditInfo(boolean showEdit) {

        if(showEdit)
        {
            binding.tvTitle.setText(getString(R.string.content_work_titleedit));
            binding.btnCancel.setVisibility(View.VISIBLE);
            binding.btnCommit.setVisibility(View.VISIBLE);
            draggableModule.setDragEnabled(true);
        }else{
            binding.tvTitle.setText(getString(R.string.content_work_title));
            binding.btnCancel.setVisibility(View.GONE);
            binding.btnCommit.setVisibility(View.GONE);
            draggableModule.setDragEnabled(false);
        }


    }

    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Cancel leaves edit mode, calls resetData on the store and rebuilds the grid from it.
            if (id == R.id.btn_cancel) {
                    editClickData();
                    WorkPlantSeriable.getInstance().resetData();
                    initShowData();
            } else if (id == R.id.btn_commit) {

                    // Commit needs at least four home tools; with fewer, it shows a warning and
                    // stays in edit mode so the user can add more.
                    if(WorkPlantSeriable.getInstance().getmHomeToo().size()<4){
                        ToastUtils.showToastTipsShort(getActivity(),getResources().getString(R.string.content_warn_tipssavefail));
                        return;
                    }
                    // Edit mode ends before the request, so the grid is back to normal while the
                    // submit runs.
                    editClickData();
                    submitWorkPlat();
            }

        }
    };

    /**
     * Leaves edit mode and redraws every row so the edit icons disappear.
     */
    private void editClickData() {
        mWorkPlatAdapter.showEdit = false;
        setEditInfo(mWorkPlatAdapter.showEdit);
        mWorkPlatAdapter.notifyDataSetChanged();
    }

    /**
     * 增加最近点击
     */
    private void addRecentClick(){

        List<WorkPlantSection> sectionList = WorkPlantSeriable.getInstance().getmReCent().stream().map( s->{
            return new WorkPlantSection(false,s);
        } ).collect(Collectors.toList());
        mData.addAll(0,sectionList);

        mData.add(0,new WorkPlantSection(true, new WorkPlatHeader(getString(R.string.content_recent_use),true)));
        if(mWorkPlatAdapter!=null)
        {
            mWorkPlatAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 获取统计信息
     */
    public void queryAppMonitor(String title){

        // Every request method creates the API service on first use, so whichever of them runs
        // first builds it.
        if(contentApiService==null){
            contentApiService  = RetrofitManager.getInstance().create(ContentApiService.class);
        }


        //联网请求接口
        contentApiService.queryEncrypt(PostMap.getHeaderInfo(),PostMap.queryEncrypt()).compose(RxUtils.netTransformer(binding.getViewModel()))
                .doOnSubscribe(disposable -> MyLog.d("" + disposable.toString()))
                .doFinally(() -> {

                }).subscribe(new ApiDisposableObserver<BaseResponse<String>>() {


                    @Override
                    public void onResultOk(BaseResponse<String> responData) {

                        // The returned string is inserted as a path segment of the daily monitor
                        // page URL, which opens in the web screen titled with the tapped item's
                        // name; onResultFailed does nothing here.
                        String tgc = responData.data;
                        String gotoUrl = String.format(MurlManager.getInstance().getMonitorDaily()+ "/apph5/xcpro/%s?isFromApp=true&appbg=rgba(2,69,229,1,0.6)&source=APP-XC-SERVER",tgc);
                        Bundle mBundle = new Bundle();
                        mBundle.putString("WEB_VIEW_BASE_URL", gotoUrl);
                        mBundle.putBoolean("WEB_VIEW_SHOW_TITLEBAR", true);
                        mBundle.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);
                        mBundle.putString("WEB_VIEW_SHOW_TITLE_CONTEXT", title);
                        ARouter.getInstance().build("/web/WebActivity").with(mBundle).navigation(getContext(),navCallback);

                    }

                    @Override
                    public void onResultFailed(ResponseThrowable responData) {


                    }
                });


    }

    /**
     * 获取内部TGC
     */
    public void queryYtOauth(TgcInfo tgcInfo){

        if(contentApiService==null){
            contentApiService  = RetrofitManager.getInstance().create(ContentApiService.class);
        }

        //联网请求接口
        contentApiService.queryOauthTgc(PostMap.getHeaderInfo(),PostMap.empty()).compose(RxUtils.netTransformer(binding.getViewModel()))
                .doOnSubscribe(disposable -> MyLog.d("" + disposable.toString()))
                .doFinally(() -> {

                }).subscribe(new ApiDisposableObserver<BaseResponse<YtHeadNews>>() {


                    @Override
                    public void onResultOk(BaseResponse<YtHeadNews> responData) {

                        YtHeadNews ytoTgc = responData.data;
                        // Without ticket data the tap ends with no navigation; otherwise the
                        // ticket goes into the YTO-TGC parameter.
                        if (ytoTgc == null) return;
                        // The query always starts with ?, appended directly after whatever URL the
                        // TgcInfo holds.
                        String gotoUrl = tgcInfo.getUrl() + String.format("?from=XCAPP&source=APP-XC-SERVER&themeColor=DF7A3D&YTO-TGC=%s",ytoTgc.getYtoTgc());
                        Bundle mBundle = new Bundle();
                        mBundle.putString("WEB_VIEW_BASE_URL", gotoUrl);
                        mBundle.putBoolean("WEB_VIEW_SHOW_TITLEBAR", true);
                        mBundle.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);
                        mBundle.putString("WEB_VIEW_SHOW_TITLE_CONTEXT", tgcInfo.getTitle());
                        ARouter.getInstance().build("/web/WebActivity").with(mBundle).navigation(getContext(),navCallback);

                    }

                    @Override
                    public void onResultFailed(ResponseThrowable responData) {

                    }


                });
    }


    /**
     * 获取内部TGC直接跳转的
     */
    public void queryCreateInnerToken(TgcInfo tgcInfo){

        if(contentApiService==null){
            contentApiService  = RetrofitManager.getInstance().create(ContentApiService.class);
        }

        //联网请求接口
        contentApiService.queryOauthTgc(PostMap.getHeaderInfo(),PostMap.empty()).compose(RxUtils.netTransformer(binding.getViewModel()))
                .doOnSubscribe(disposable -> MyLog.d("" + disposable.toString()))
                .doFinally(() -> {

                }).subscribe(new ApiDisposableObserver<BaseResponse<YtHeadNews>>() {


                    @Override
                    public void onResultOk(BaseResponse<YtHeadNews> responData) {

                        YtHeadNews ytoTgc = responData.data;
                        // This is the same ticket request as queryYtOauth; a null payload ends the
                        // tap without navigation.
                        if (ytoTgc == null) return;
                        String gotoUrlTemp = tgcInfo.getUrl();

                        LoginInfo loginInfo = UserInfoSeriable.getInstance().getmLoginInfo() ;
                        if(loginInfo!=null)
                        {
                            Md5Utils.getMD5(loginInfo.getUserCode());

                        }

                        // Picks the query by system and URL. An hr_tgc system whose URL contains
                        // "AttendMo" gets the ticket as YTO-TGC; one whose URL contains "Single"
                        // also gets type=Bus; a SECURITY system gets it as token; every other case
                        // gets YTO-TGC. All add disLoading=1, system codes match ignoring case,
                        // and AttendMo is tested before Single.
                        String gotoUrl = "hr_tgc".equalsIgnoreCase(tgcInfo.getSystemCode())&&gotoUrlTemp!=null&&gotoUrlTemp.contains("AttendMo")
                                ?tgcInfo.getUrl() + String.format("?source=APP-XC-SERVER&YTO-TGC=%s&disLoading=1",ytoTgc.getYtoTgc())
                                :"hr_tgc".equalsIgnoreCase(tgcInfo.getSystemCode())&&gotoUrlTemp!=null&&gotoUrlTemp.contains("Single")
                                ?tgcInfo.getUrl() + String.format("?source=APP-XC-SERVER&type=Bus&YTO-TGC=%s&disLoading=1",ytoTgc.getYtoTgc())
                                :"SECURITY".equalsIgnoreCase(tgcInfo.getSystemCode())
                                ?tgcInfo.getUrl() + String.format("?source=APP-XC-SERVER&token=%s&disLoading=1",ytoTgc.getYtoTgc())
                                :tgcInfo.getUrl() + String.format("?source=APP-XC-SERVER&YTO-TGC=%s&disLoading=1",ytoTgc.getYtoTgc());

                        Bundle mBundle = new Bundle();
                        mBundle.putString("WEB_VIEW_BASE_URL", gotoUrl);
                        mBundle.putBoolean("WEB_VIEW_SHOW_TITLEBAR", true);
                        mBundle.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);
                        mBundle.putString("WEB_VIEW_SHOW_TITLE_CONTEXT", tgcInfo.getTitle());
                        ARouter.getInstance().build("/web/WebActivity").with(mBundle).navigation(getContext(),navCallback);

                    }

                    @Override
                    public void onResultFailed(ResponseThrowable responData) {

                    }


                });
    }






    /**
     * 获取子应用信息
     */
    private void queryCommTools(){
        if(contentApiService==null){
            contentApiService  = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        //联网请求接口
        contentApiService.getToolInfo(PostMap.getHeaderInfo(),PostMap.empty())
                .compose(RxUtils.netTransformer(binding.getViewModel()))
                .doOnSubscribe(disposable -> MyLog.d("" + disposable.toString()))
                .doFinally(() -> {

                })
                .subscribe(new ApiDisposableObserver<BaseResponse< List<HomeTooEntity>>>() {


            @Override
            public void onResultOk(BaseResponse< List<HomeTooEntity>> responseData) {

                // Only a non-empty list replaces the stored home tools; a null or empty response
                // keeps the saved list on screen.
                if(responseData.data!=null&&responseData.data.size()>0)
                {
                    WorkPlantSeriable.getInstance().setmHomeToo(responseData.data);
                    WorkPlantSeriable.SaveShareWorkPlObject();
                    initShowData();
                }

                // Refresh is finished on success and on failure alike.
                binding.smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onResultFailed(ResponseThrowable responData) {
                binding.smartRefreshLayout.finishRefresh();
            }
        });
    }


    /**
     * 获取平台信息
     */
    private void queryWorkPlant(){

        if(contentApiService==null){
            contentApiService  = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        //联网请求接口
        contentApiService.getPlatForm(PostMap.getHeaderInfo(),PostMap.empty()).compose(RxUtils.netTransformer(binding.getViewModel()))
                .doOnSubscribe(disposable -> MyLog.d("" + disposable.toString()))
                .doFinally(() -> {

                })
                .subscribe(new ApiDisposableObserver<BaseResponse< List<PlatformEntity>>>() {


            @Override
            public void onResultOk(BaseResponse< List<PlatformEntity>> responseData) {

                // Only the first platform entity's children become the platform sections; an empty
                // or null response sets them to null before the rebuild.
                if(responseData.data!=null&&responseData.data.size()>0){

                    List<PlatformInfo> otherList  = responseData.data.get(0).getChildren();
                    WorkPlantSeriable.getInstance().setOtherInfo(otherList);
                    WorkPlantSeriable.SaveShareWorkPlObject();
                }else{
                    WorkPlantSeriable.getInstance().setOtherInfo(null);
                    WorkPlantSeriable.SaveShareWorkPlObject();
                }
                initShowData();
                binding.smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onResultFailed(ResponseThrowable responData) {
                binding.smartRefreshLayout.finishRefresh();
            }
        });
    }


    /**
     * Same handling as queryWorkPlant, but fetched from getPlatForm2; queryData chooses between
     * the two.
     */
    private void queryWorkPlant2(){

        if(contentApiService==null){
            contentApiService  = RetrofitManager.getInstance().create(ContentApiService.class);
        }
        //联网请求接口
        contentApiService.getPlatForm2(PostMap.getHeaderInfo(),PostMap.empty()).compose(RxUtils.netTransformer(binding.getViewModel()))
                .doOnSubscribe(disposable -> MyLog.d("" + disposable.toString()))
                .doFinally(() -> {

                })
                .subscribe(new ApiDisposableObserver<BaseResponse< List<PlatformEntity>>>() {


                    @Override
                    public void onResultOk(BaseResponse< List<PlatformEntity>> responseData) {

                        if(responseData.data!=null&&responseData.data.size()>0){

                            List<PlatformInfo> otherList  = responseData.data.get(0).getChildren();
                            WorkPlantSeriable.getInstance().setOtherInfo(otherList);
                            WorkPlantSeriable.SaveShareWorkPlObject();
                        }else{
                            WorkPlantSeriable.getInstance().setOtherInfo(null);
                            WorkPlantSeriable.SaveShareWorkPlObject();
                        }
                        initShowData();
                        binding.smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onResultFailed(ResponseThrowable responData) {
                        binding.smartRefreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Rebuilds the whole grid from the store, adding sections at the front in reverse order. The
     * final order is the app header, the home tools, the recent header and recent items, then each
     * platform's header followed by its children. With two tools, one recent item and one platform
     * of three children, that is 1+2+1+1+1+3 = 9 rows, with the tools at rows 1 and 2 as the click
     * and drag code assumes.
     */
    private void initShowData(){
        List<WorkPlantSection> sectionList = new ArrayList<>();


        List<PlatformInfo> otherInfoList =  WorkPlantSeriable.getInstance().getOtherInfo();


        if(otherInfoList!=null&&otherInfoList.size()>0){

            List<WorkPlantSection> finalSections = sectionList;
            // flatMap calls addHeadData for each platform, which appends that platform's header;
            // its children are then appended one by one by addNormalData before the next platform
            // is handled.
            otherInfoList.stream()
                    .flatMap(s -> addHeadData(finalSections,s))
                    .forEach(s->addNormalData(finalSections,s));
        }


        List<Object> recentUsedList =  WorkPlantSeriable.getInstance().getmReCent();
        // A non-null but empty recent list still gets its header.
        if(recentUsedList!=null){

            List<WorkPlantSection> sectionList1 = recentUsedList.stream().map( s->{
                return new WorkPlantSection(false,s);
            } ).collect(Collectors.toList());

            sectionList.addAll(0,sectionList1);


            sectionList.add(0,new WorkPlantSection(true, new WorkPlatHeader(getString(R.string.content_recent_use),true)));
        }

        List<HomeTooEntity> otherToosList =  WorkPlantSeriable.getInstance().getmHomeToo();

        // Home tools are inserted at index 0 after the other sections, which places them ahead of
        // the recent and platform rows.
        if(otherToosList!=null&&otherToosList.size()>0)
        {
            List<WorkPlantSection> tempTooList =  otherToosList.stream().map(s->{
                return new WorkPlantSection(false,s);
            }).collect(Collectors.toList());
            sectionList.addAll(0,tempTooList);
        }

        sectionList.add(0,new WorkPlantSection(true, new WorkPlatHeader(getString(R.string.content_app),true)));
        // setList replaces the adapter's data and refreshes the grid.
        mWorkPlatAdapter.setList(sectionList);

    }


    /**
     * Appends a header section holding a copy of the platform's code, parent code, name, level,
     * leaf flag, icon and URL, but not its children. It then returns the children as a stream for
     * flatMap; a platform with no children yields an empty stream and only its header.
     */
    private Stream<PlatformInfo> addHeadData(List<WorkPlantSection> finalSections, PlatformInfo s) {
        List<PlatformInfo> tempList = new ArrayList<>();
        PlatformInfo item = new PlatformInfo();
        item.setCode(s.getCode());
        item.setParentCode(s.getParentCode());
        item.setName(s.getName());
        item.setLevel(s.getLevel());
        item.setLeaf(s.isLeaf());
        item.setIcon(s.getIcon());
        item.setUrl(s.getUrl());
        item.setParentCode(s.getParentCode());

        if(s.getChildren()!=null){
            tempList.addAll( s.getChildren());
        }

        finalSections.add(new WorkPlantSection(true, item));
        return tempList.stream();

    }

    /**
     * Appends one child as an item section; the returned stream is ignored by forEach.
     */
    private Stream<WorkPlantSection> addNormalData(List<WorkPlantSection> finalSections, PlatformInfo s) {

        finalSections.add(new WorkPlantSection(false, s));
        return finalSections.stream();
    }


    /**
     * Sends the store's home-tool list to the server. autoRefresh runs on the layout whose refresh
     * listener was set in initData to call queryData. On success the store is saved and the grid
     * rebuilt without reading the response body; on failure only the refresh ends.
     */
    private void submitWorkPlat(){
        binding.smartRefreshLayout.autoRefresh();
        if(contentApiService==null){
            contentApiService  = RetrofitManager.getInstance().create(ContentApiService.class);
        }


        //联网请求接口
        contentApiService.submitWorkPlat(PostMap.getHeaderInfo(),WorkPlantSeriable.getInstance().getmHomeToo()).compose(RxUtils.netTransformer(binding.getViewModel()))
                .doOnSubscribe(disposable -> MyLog.d("" + disposable.toString()))
                .doFinally(() -> {

                })
                .subscribe(new ApiDisposableObserver<BaseResponse< List<PlatformEntity>>>() {


            @Override
            public void onResultOk(BaseResponse< List<PlatformEntity>> responseData) {

                WorkPlantSeriable.SaveShareWorkPlObject();
                initShowData();
                binding.smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onResultFailed(ResponseThrowable responData) {
                binding.smartRefreshLayout.finishRefresh();
            }
        });
    }


    @Override
    public void doBackPress() {

    }
}
