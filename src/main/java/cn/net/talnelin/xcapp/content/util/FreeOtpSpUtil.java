/*
 * Keeps one-time-password tokens in a preferences store chosen per logged-in user and turns them
 * into codes using keys held in the Android keystore. getSpUtil works out the store name from the
 * current login on every call. getCode reads a token from that store, finds the keystore key with
 * the same id, computes the code and writes the token back. The keystore is opened on the first
 * getCode call and then reused.
 */
package cn.net.talnelin.xcapp.content.util;

import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.UserNotAuthenticatedException;
import android.util.Log;

import cn.net.talnelin.common.utils.SPUtils;
import cn.net.talnelin.xcapp.base.entity.LoginInfo;
import cn.net.talnelin.xcapp.base.entity.UserInfoSeriable;
import cn.net.talnelin.xcapp.base.otpbase.Code;
import cn.net.talnelin.xcapp.base.otpbase.Token;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

/**
 * FreeOtpSpUtil单列辅助类
 */
public class FreeOtpSpUtil {

    private static final String COMPAT = "tokens";
    public static final String ORDER = "tokenOrder";
    private static final String NAME = "tokenStore";
    private static final String LOGTAG = "yto-opt";

    SPUtils spUtils;
    private String spName;
    private KeyStore mKeyStore;

    /**
     * The holder class is only initialised on this first call, so the instance is created lazily
     * and only once.
     */
    public static FreeOtpSpUtil getInstance(){
        return InstanceHolder.config;
    }

    private static class InstanceHolder{

        private static final FreeOtpSpUtil config = new FreeOtpSpUtil();
    }

    public SPUtils getSpUtil() {
        LoginInfo loginInfo = UserInfoSeriable.getInstance().getmLoginInfo();
        String name = NAME+"_"+ (loginInfo != null ? loginInfo.getUserCode()
            :"9527" );
        // The store is rebuilt only when the computed name changes, so switching users switches
        // stores. Without login info, the name ends in a fixed fallback suffix.
        if(spUtils == null || !name.equals(spName)){
            spName = name;
            spUtils = SPUtils.getInstance(name);
        }
        return spUtils;
    }

    public Code getCode(String id)
        throws UserNotAuthenticatedException, KeyPermanentlyInvalidatedException {
        if (mKeyStore == null) {
            try {
                mKeyStore = KeyStore.getInstance("AndroidKeyStore");
                // null means the default keystore.
                mKeyStore.load(null);
            } catch (KeyStoreException e) {
                e.printStackTrace();
            } catch (CertificateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }

        try {
            Code ret = null;
            Token token = Token.deserialize(getSpUtil().getString( id, null ));
            // The key alias is the token id itself. If no key exists under it, the method returns
            // null and leaves the stored token as it is.
            Key key = mKeyStore.getKey(id, null);

            if (key != null) {
                ret = token.getCode(key);
                // The token is saved again after computing, so any change getCode made to it is
                // kept.
                getSpUtil().put( id, token.serialize());
            }

            return ret;
        } catch (UserNotAuthenticatedException | KeyPermanentlyInvalidatedException e) {
            // Authentication problems are logged and rethrown for the caller to handle. Other
            // security errors return a Code with the text ERROR.
            Log.e(LOGTAG, "Exception", e);
            throw e;
        } catch (GeneralSecurityException e) {
            Log.e(LOGTAG, "Exception", e);
            return new Code("ERROR", 15);
        }
    }

}
