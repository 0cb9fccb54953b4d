/*
 * Shows a centred prompt whose text comes from a StudentStateEntity.Deinfo, with a dismiss button
 * and a go button that opens "/web/WebActivity" through ARouter. The constructor builds the window
 * and sends both buttons to one shared click listener. setData stores the entry and, when its
 * alter flag is 3, hides the dismiss button; the key listener then also swallows the back key. The
 * go button opens the entry's own URL, or, when that is empty, first requests a token through
 * queryYtOauth and builds the URL from the reply. buildReal makes a fresh instance with the same
 * data for the dialog queue.
 */
package cn.net.talnelin.xcapp.main.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.net.talnelin.common.base.AppManager;
import cn.net.talnelin.common.http.ApiDisposableObserver;
import cn.net.talnelin.common.http.BaseResponse;
import cn.net.talnelin.common.http.ResponseThrowable;
import cn.net.talnelin.common.io.MyLog;
import cn.net.talnelin.common.utils.RxUtils;
import cn.net.talnelin.xcapp.base.dialog.BaseDialog;
import cn.net.talnelin.xcapp.base.dialog.DialogConstraintImp;
import cn.net.talnelin.xcapp.base.dialog.YtPageConfig;
import cn.net.talnelin.xcapp.base.entity.UserInfoEntity;
import cn.net.talnelin.xcapp.base.entity.UserInfoSeriable;
import cn.net.talnelin.xcapp.base.entity.YtHeadNews;
import cn.net.talnelin.xcapp.base.network.PostMap;
import cn.net.talnelin.xcapp.base.network.RetrofitManager;
import cn.net.talnelin.xcapp.base.utils.MurlManager;
import cn.net.talnelin.xcapp.main.R;
import cn.net.talnelin.xcapp.main.entity.StudentStateEntity;
import cn.net.talnelin.xcapp.main.http.MainApiService;

import com.alibaba.android.arouter.launcher.ARouter;

public class ForceKtDialog extends BaseDialog {
    /**
     * Created lazily on the first queryYtOauth call and reused after that.
     */
    MainApiService mainApiService;
    /**
     * Stays null until setData gets a non-null entry; the click and key handlers check for null
     * before reading it.
     */
    StudentStateEntity.Deinfo mInfoDTO;
    TextView tv_context, tv_topic, btn_jump, btn_go;
    Context mContext;

    @Override
    public DialogConstraintImp buildReal(Context context) {
        // The context is cast to Activity, so any other Context type throws ClassCastException. A
        // null mInfoDTO is ignored by setData, which leaves the copy's text unset.
        ForceKtDialog copy = new ForceKtDialog((Activity) context);
        copy.setData(mInfoDTO);
        buildNews(copy);
        return copy;
    }

    public ForceKtDialog(Activity context) {
        super(context, R.style.dialog_bgcolor);
        mContext = context;
        setCanceledOnTouchOutside(false);
        setOnKeyListener(keylistener);
        // Inflated with no parent, so the only layout params are the ones passed to setContentView
        // below.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ytclass, null);
        Window win = getWindow();
        win.setGravity(Gravity.CENTER);
        win.setWindowAnimations(R.style.dialog_anim);
        // The screen size comes from AppManager's current activity, not from the context passed
        // in.
        WindowManager wm = (WindowManager) AppManager.getAppManager().currentActivity().getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        int width = wm.getDefaultDisplay().getWidth();
        // The width is four fifths of the display width (1080 px gives 864 px) and the height
        // wraps the content; the height read above is not used.
        win.setContentView(view, new ViewGroup.LayoutParams(width * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The views are looked up only after setContentView has attached the layout; before that,
        // findViewById would find nothing.
        tv_context = (TextView) findViewById(R.id.tv_context);
        tv_topic = (TextView) findViewById(R.id.tv_topic);
        btn_jump = (TextView) findViewById(R.id.btn_jump);
        btn_go = (TextView) findViewById(R.id.btn_go);
        btn_jump.setOnClickListener(mOnClickListener);
        btn_go.setOnClickListener(mOnClickListener);
    }

    public void setData(StudentStateEntity.Deinfo infoDTO) {
        // A null entry changes nothing and keeps any earlier data and text.
        if (infoDTO != null) {
            mInfoDTO = infoDTO;
            tv_context.setText(infoDTO.getTitle());
            // With flag 3 the dialog cannot be closed by touching outside, by the back key or by
            // the hidden dismiss button, so only the go button closes it.
            if (mInfoDTO.getAlterFlag() == 3)
                btn_jump.setVisibility(View.GONE);
            else
                btn_jump.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One listener serves both buttons and dispatches on the view id.
     */
    View.OnClickListener mOnClickListener = v -> {
        int viewID = v.getId();
        if (viewID == R.id.btn_jump) {
            dismiss();
        } else if (viewID == R.id.btn_go) {
            if (mInfoDTO != null) {
                // With no URL, a token request is sent; the dialog still closes straight away
                // below and does not wait for the reply.
                if (TextUtils.isEmpty(mInfoDTO.getUrl())) {
                    queryYtOauth();
                } else {
                    String url = mInfoDTO.getUrl();
                    Bundle bundle = new Bundle();
                    bundle.putString("WEB_VIEW_BASE_URL", url);
                    bundle.putBoolean("WEB_VIEW_SHOW_TITLEBAR", false);
                    bundle.putBoolean("WEB_VIEW_SHOW_CLOSEKEY", false);
                    bundle.putBoolean("WEB_YTK_MONITOR", true);
                    bundle.putString("WEB_VIEW_SHOW_TITLE_CONTEXT", getContext().getString(R.string.content_ytclass));
                    bundle.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);
                    ARouter.getInstance().build("/web/WebActivity").with(bundle).navigation();
                }
            }
            // Runs for every go click, even when mInfoDTO is null.
            dismiss();
        }
    };

    @Override
    public void showReal(Context context) {
        super.showReal(context);
    }

    @Override
    public int getPriority() {
        return PRIORITY_PERMISSION_UPGRADE;
    }

    @Override
    public int getPriorityLevel() {
        // Returns the largest possible int as the priority level.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean checkCanShow(YtPageConfig.TargetView targetview) {
        // Accepts every target view.
        return true;
    }

    @Override
    public int fightOther(DialogConstraintImp other) {
        // With no rival this returns RESULT_WIN; against a rival it passes RESULT_WIN to the
        // rival's fightResult and returns RESULT_WAIT.
        if (other == null) {
            return RESULT_WIN;
        } else {
            other.fightResult(RESULT_WIN);
            return RESULT_WAIT;
        }
    }

    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Only the first back press, not auto-repeats, is checked. It is consumed only when
            // the alter flag is 3; every other case returns false, so the dialog's default key
            // handling runs.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                if (mInfoDTO != null && mInfoDTO.getAlterFlag() == 3)
                    return true;
            } else {
                return false;
            }
            return false;
        }
    };

    public void queryYtOauth() {
        if (mainApiService == null) {
            mainApiService = RetrofitManager.getInstance().create(MainApiService.class);
        }
        if (mContext == null) {
            mContext = AppManager.getAppManager().currentActivity();
        }
        // Posts the shared header info with an empty body, and applies the network transformer
        // with mContext.
        mainApiService.queryOauthTgc(PostMap.getHeaderInfo(), PostMap.empty()).
                compose(RxUtils.netTransformer(mContext)).
                doOnSubscribe(disposable -> MyLog.d("" + disposable.toString())).
                doFinally(() -> {

                }).
                subscribe(new ApiDisposableObserver<BaseResponse<YtHeadNews>>() {
                    @Override
                    public void onResultOk(BaseResponse<YtHeadNews> data) {
                        YtHeadNews result = data.data;
                        // A reply with no data opens nothing.
                        if (result == null) return;
                        // For example, a token abc gives base +
                        // "?source=APP-XC-SERVER&YTO-TGC=abc"; the token is added without URL
                        // encoding.
                        String url = MurlManager.getInstance().getYtClassUrl() + "?source=APP-XC-SERVER&YTO-TGC=" + result.getYtoTgc();
                        Bundle bundle = new Bundle();
                        bundle.putString("WEB_VIEW_BASE_URL", url);
                        bundle.putBoolean("WEB_VIEW_SHOW_TITLEBAR", false);
                        bundle.putBoolean("WEB_VIEW_SHOW_CLOSEKEY", false);
                        bundle.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);
                        bundle.putBoolean("WEB_YTK_MONITOR", true);
                        ARouter.getInstance().build("/web/WebActivity").with(bundle).navigation();
                    }

                    @Override
                    public void onResultFailed(ResponseThrowable ex) {

                    }
                });
    }

    public void queryYtClass() {
        UserInfoEntity userInfo = UserInfoSeriable.getInstance().getmUserInfo();
        // With no stored user info, nothing opens; otherwise the URL carries the access token in
        // the same way the token URL is built in queryYtOauth.
        if (userInfo != null) {
            String url = MurlManager.getInstance().getYtClassUrl() + "?source=APP-XC-SERVER&access_token=" + userInfo.getAccess_token();
            Bundle bundle = new Bundle();
            bundle.putString("WEB_VIEW_BASE_URL", url);
            bundle.putBoolean("WEB_VIEW_SHOW_TITLEBAR", false);
            bundle.putBoolean("WEB_VIEW_SHOW_CLOSEKEY", false);
            bundle.putBoolean("WEB_VIEW_SHOW_BACKKEY", true);
            bundle.putBoolean("WEB_YTK_MONITOR", true);
            ARouter.getInstance().build("/web/WebActivity").with(bundle).navigation();
        }
    }
}
