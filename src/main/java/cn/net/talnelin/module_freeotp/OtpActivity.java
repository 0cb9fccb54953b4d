/*
 * Shows the stored OTP tokens in a draggable list and lets the user add tokens by QR scan or
 * manual entry, delete one by tapping it, and reorder them by dragging. initData wires every view
 * listener, builds the adapter with drag support and attaches an observer that toggles the
 * empty-state text, so the adapter is the shared state that add, delete and move all go through.
 * Manual entry returns through onActivityResult under TOKEN_ADD, and its URI goes to addToken,
 * which parses it strictly first and re-parses it unsafely only after the user agrees. Leaving the
 * page cancels the adapter's work and posts a NoticeTokenRefer event.
 */
package cn.net.talnelin.module_freeotp;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.talnelin.common.base.BaseActivity;
import cn.net.talnelin.common.utils.file.DensityUtil;
import cn.net.talnelin.common.widget.DividerDecoration;
import cn.net.talnelin.module_freeotp.adapter.OtpNewAdapter;
import cn.net.talnelin.module_freeotp.adapter.SelectableAdapter;
import cn.net.talnelin.module_freeotp.content.Token;
import cn.net.talnelin.module_freeotp.databinding.ActivityOtpBinding;
import cn.net.talnelin.module_freeotp.viewmodel.OtpModel;
import cn.net.talnelin.xcapp.base.entity.NoticeTokenRefer;
import cn.net.talnelin.xcapp.base.router.RouterActivityPath;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStoreException;
import java.util.NavigableSet;

import javax.crypto.SecretKey;

import org.greenrobot.eventbus.EventBus;

@Route(path = RouterActivityPath.EXTRA.PAGER_FREEOTP)
public class OtpActivity extends BaseActivity<ActivityOtpBinding, OtpModel> implements SelectableAdapter.EventListener, View.OnClickListener {
    @Override
    public int initContentView() {
        return R.layout.activity_otp;
    }
    /**
     * Request code for the manual-entry screen; onActivityResult accepts a result only when it
     * carries this code together with RESULT_OK.
     */
    private static final int TOKEN_ADD = 1001;
    /**
     * Created in initData, so it is null until then, which is why onBackPressed checks it before
     * cancelling.
     */
    private OtpNewAdapter mOtpAdapter;
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // FLAG_SECURE keeps the window contents out of screenshots and the recent-apps preview, so
        // the displayed codes cannot be captured that way.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        createStatusBarTheme().init();

        // Without a camera the scan button stays hidden, while manual entry remains available
        // through the add button.
        if (!ScanDialogFragment.hasCamera(getApplicationContext()))
            binding.fabScan.hide();

        binding.fab.setOnClickListener(this);
        // Choosing either option collapses both small buttons first, so the menu is closed again
        // when the scanner or the entry screen returns; the main button's onClick reopens it.
        binding.fabScan.setOnClickListener(v->{
                binding.fabManual.hide();
                binding.fabScan.hide();

                ScanDialogFragment f = new ScanDialogFragment();
                f.show(getSupportFragmentManager(), f.getTag());
        });
        binding.fabManual.setOnClickListener(v->{
                binding.fabManual.hide();
                binding.fabScan.hide();

                final Intent intent = new Intent(v.getContext(), ManualAdd.class);
                // The entry screen's result comes back to onActivityResult with this request code,
                // where its URI is handed to addToken in strict mode.
                startActivityForResult(intent, TOKEN_ADD);
        });



        mOtpAdapter = new OtpNewAdapter(this);

        // A transparent divider 10 dp high only adds spacing between cards; dip2px converts it to
        // pixels for the device density.
        DividerDecoration dividerDecoration = new DividerDecoration(getColor(R.color.transparent), DensityUtil.dip2px(this, 10.0F), 0, 0);
        binding.mRecyclerView.addItemDecoration(dividerDecoration);
        // The drag module must exist before the ItemTouchHelper, because the DragAndSwipeCallback
        // wraps it; dragListener receives the start and end positions of each drag.
        draggableModule = new BaseDraggableModule(mOtpAdapter);
        draggableModule.setDragEnabled(true);
        draggableModule.setOnItemDragListener(dragListener);
        itemTouchHelper  = new ItemTouchHelper( new DragAndSwipeCallback(draggableModule){
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                return super.getMovementFlags(recyclerView, viewHolder);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return super.onMove(recyclerView, viewHolder, target);
            }
        });
              binding.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Scrolling down hides the add button and scrolling up shows it again.
                if (binding.fab.getVisibility() == View.VISIBLE) {
                    if (dy > 0)
                        binding.fab.hide();
                } else if (dy < 0)
                    binding.fab.show();
            }
        });

        // Calling onChanged once by hand sets the empty-state text for the current item count,
        // since the observer only hears about changes made after it is registered.
        mOtpAdapter.registerAdapterDataObserver(mAdapterDataObserver);
        mAdapterDataObserver.onChanged();
        // Attaching the helper is what lets drag gestures on the list reach the drag module and
        // its listener.
        itemTouchHelper.attachToRecyclerView(binding.mRecyclerView);
        binding.mRecyclerView.setAdapter(mOtpAdapter);
        mOtpAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an item asks for confirmation and then deletes it. Delete failures are
                // printed and shown in an error dialog, and the dialog is dismissed either way.
                new XPopup.Builder(OtpActivity.this)
                        .hasNavigationBar(false)
                        .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                        .asConfirm("提示", "确定删除？",
                                "取消", "确定",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        try {
                                            // The position comes from the click; a failed delete
                                            // prints the trace and shows an error dialog, and the
                                            // confirm dialog is still dismissed afterwards.
                                            mOtpAdapter.delete(position);
                                        } catch (GeneralSecurityException | IOException e) {
                                            e.printStackTrace();
                                            new AlertDialog.Builder(OtpActivity.this)
                                                    .setMessage(R.string.main_error_message)
                                                    .setPositiveButton(R.string.ok, null)
                                                    .show();
                                        }
                                        dismissDialog();
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        dismissDialog();
                                    }
                                }, false)
                        .show();

            }

        });

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtpActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful manual entry is handled, and a result without a URI is ignored.
        if (requestCode == TOKEN_ADD && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            if (uri != null) addToken(uri, true);
        }
    }

    @Override
    public void onBackPressed() {
        // Before finishing, pending adapter work is cancelled and a NoticeTokenRefer event is
        // posted on the default EventBus for any subscribers.
        super.onBackPressed();
        Log.e("gsntest","backpree()");
        if (mOtpAdapter!= null)
            mOtpAdapter.cancel();
        EventBus.getDefault().post(new NoticeTokenRefer());
        finish();


    }

    BaseDraggableModule draggableModule ;
    ItemTouchHelper itemTouchHelper ;
    /**
     * Drag start records the position in startPoi, and drag end moves the item only when it landed
     * elsewhere; for example, dragging from 0 to 2 calls move(0, 2), while dropping back at 0
     * calls nothing.
     */
    OnItemDragListener dragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            //开始拖动
            startPoi = pos;

        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            //动拖拽的时候
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            //拖拽结束
           if (startPoi!=pos)
            mOtpAdapter.move(startPoi,pos);
        }
    };
    /**
     * Meaningful only between onItemDragStart and onItemDragEnd; it starts at 0 and is overwritten
     * at every drag start.
     */
    private int startPoi = 0;


    /**
     * With safe true the URI goes through Token.parse, which may reject it as unsafe; the dialog's
     * add-anyway button then calls this method again with safe false so Token.parseUnsafe is used.
     * The adapter's add returns the new item's position, and the list scrolls there.
     */
    void addToken(@NonNull Uri uri, boolean safe) {
        try {
            final Pair<SecretKey, Token> token = safe ? Token.parse(uri) : Token.parseUnsafe(uri);
            binding.mRecyclerView.scrollToPosition(mOtpAdapter.add(token.first, token.second));
        } catch (Token.UnsafeUriException e) {
          new AlertDialog.Builder(this)
                    .setTitle(R.string.main_unsafe_title)
                    .setMessage(R.string.main_unsafe_message)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.add_anyway, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            addToken(uri, false);
                        }
                    })
                    .show();
        } catch (Token.InvalidUriException e) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.main_invalid_title)
                    .setMessage(R.string.main_invalid_message)
                    .setPositiveButton(R.string.ok, null)
                    .show();
        } catch (GeneralSecurityException | IOException e) {

            // Only an exception whose class is exactly KeyStoreException takes the lock-screen
            // branch; any other security or I/O failure, including a subclass of
            // KeyStoreException, gets the generic error dialog.
            if (!e.getClass().equals(KeyStoreException.class)){
                Log.e("gsntest", "Exception", e);

                new AlertDialog.Builder(this)
                        .setTitle(R.string.main_error_title)
                        .setMessage(R.string.main_error_message)
                        .setPositiveButton(R.string.ok, null)
                        .show();
            }else {

                new AlertDialog.Builder(this)
                        .setTitle(R.string.main_lock_title)
                        .setMessage(R.string.main_lock_message)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.enable_lock_screen, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // This platform action opens the system screen for setting a new
                                // device password, after which the user can try adding the token
                                // again.
                                final Intent intent = new Intent("android.app.action.SET_NEW_PASSWORD");
                                startActivity(intent);
                            }
                        })
                        .show();
            }
        }
    }


    /**
     * Keeps tvEmpty visible exactly when the adapter has no items; inserts and removals both route
     * to onChanged, because those are the changes that alter the count.
     */
    private final RecyclerView.AdapterDataObserver mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() { binding.tvEmpty.setVisibility(mOtpAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }


        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) { onChanged(); }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) { onChanged(); }
    };

    @Override
    public void onSelectEvent(NavigableSet<Integer> uniqueIds) {

    }

    @Override
    public void onClick(View v) {
        // The main button toggles the small menu: if the manual button is showing, both hide;
        // otherwise the manual button shows, and the scan button shows only when a camera exists,
        // matching the check in initData.
        if (binding.fabManual.isShown()) {
            binding.fabManual.hide();
            binding.fabScan.hide();
        } else {
            binding.fabManual.show();
            if (ScanDialogFragment.hasCamera(getApplicationContext()))
                binding.fabScan.show();
        }
    }
}
