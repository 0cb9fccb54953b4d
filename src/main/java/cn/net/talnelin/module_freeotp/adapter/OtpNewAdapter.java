package cn.net.talnelin.module_freeotp.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.security.keystore.KeyProtection;
import android.security.keystore.UserNotAuthenticatedException;

import androidx.annotation.NonNull;

import cn.net.talnelin.common.utils.SPUtils;
import cn.net.talnelin.module_freeotp.R;
import cn.net.talnelin.module_freeotp.content.Token;
import cn.net.talnelin.xcapp.base.otpbase.Code;
import cn.net.talnelin.xcapp.content.util.FreeOtpSpUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.UUID;

import javax.crypto.SecretKey;

/**
 * Lists the tokens, as ids in the stored order, with their current codes, and keeps the token
 * store that FreeOtpSpUtil reads for the home page and the widget: key tokenOrder holds the ids as
 * a JSON array, each id its serialized token, and AndroidKeyStore the secret under the id.
 */
public class OtpNewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private static final Gson GSON = new Gson();

    /** The code shown per id; a TOTP code is computed again once its period is over, a HOTP code once per list. */
    private final Map<String, Code> mCodes = new HashMap<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRefresh = new Runnable() {
        @Override
        public void run() {
            notifyItemRangeChanged(0, getItemCount());
            mHandler.postDelayed(this, 1000);
        }
    };
    private KeyStore mKeyStore;

    public OtpNewAdapter(Context context) {
        super(R.layout.item_otp, GSON.<LinkedList<String>>fromJson(store().getString(FreeOtpSpUtil.ORDER, "[]"),
                new TypeToken<LinkedList<String>>() {
                }.getType()));
        mHandler.postDelayed(mRefresh, 1000);
    }

    private static SPUtils store() {
        return FreeOtpSpUtil.getInstance().getSpUtil();
    }

    private KeyStore keyStore() throws GeneralSecurityException, IOException {
        if (mKeyStore == null) {
            mKeyStore = KeyStore.getInstance("AndroidKeyStore");
            mKeyStore.load(null);
        }
        return mKeyStore;
    }

    private void saveOrder() {
        store().put(FreeOtpSpUtil.ORDER, GSON.toJson(getData()));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String id) {
        cn.net.talnelin.xcapp.base.otpbase.Token token =
                cn.net.talnelin.xcapp.base.otpbase.Token.deserialize(store().getString(id, null));
        String issuer = token.getIssuer();
        holder.setText(R.id.tv_name, issuer == null || issuer.isEmpty() ? token.getLabel() : issuer + ":" + token.getLabel());
        holder.setText(R.id.tv_code, code(id, token.getType()).getCode());
    }

    private Code code(String id, cn.net.talnelin.xcapp.base.otpbase.Token.Type type) {
        Code code = mCodes.get(id);
        if (code == null || code.timeLeft() <= 0 && type == cn.net.talnelin.xcapp.base.otpbase.Token.Type.TOTP) {
            try {
                code = FreeOtpSpUtil.getInstance().getCode(id);
            } catch (UserNotAuthenticatedException | KeyPermanentlyInvalidatedException e) {
                code = null;
            }
            // No key under the id, or one the keystore no longer lets us use.
            if (code == null)
                code = new Code("ERROR", 15);
            mCodes.put(id, code);
        }
        return code;
    }

    /** Stores the token with its secret and lists it last; returns its position. */
    public int add(SecretKey key, Token token) throws GeneralSecurityException, IOException {
        String id = UUID.randomUUID().toString();
        keyStore().setEntry(id, new KeyStore.SecretKeyEntry(key),
                new KeyProtection.Builder(KeyProperties.PURPOSE_SIGN).build());
        store().put(id, token.serialize());
        addData(id);
        saveOrder();
        return getData().size() - 1;
    }

    public void delete(int position) throws GeneralSecurityException, IOException {
        String id = getItem(position);
        keyStore().deleteEntry(id);
        // A null value removes the key.
        store().put(id, (String) null);
        mCodes.remove(id);
        removeAt(position);
        saveOrder();
    }

    /** Keeps the order after a drag, which has already moved the row from "from" to "to" in the list. */
    public void move(int from, int to) {
        saveOrder();
    }

    /** Stops refreshing the codes. */
    public void cancel() {
        mHandler.removeCallbacks(mRefresh);
    }
}
