/*
 * Builds the app's storage directory paths under the app-internal files path and creates each
 * directory when it is first asked for. The user, data and image directories sit under BASE_PATH.
 * Every directory path ends in a slash, so a file name can be appended directly. Each getter
 * checks for its directory, tries to create it if absent, and returns the matching constant.
 */
package cn.net.talnelin.xcapp.base.utils;

import cn.net.talnelin.common.utils.file.AndroidPathUtils;
import cn.net.talnelin.common.utils.file.FileUtils;

import java.io.File;

/**
 * 提供文件存储的路径类
 */
public class CommPathUtil {

    /**
     * Not final, but the constants below are computed from its value once at class load, so
     * reassigning it later does not move them.
     */
    public static String SD_PATH = AndroidPathUtils.getAppIntFilesPath() + "/";
    public static final String BASE_PATH = SD_PATH + "ytoAppInfo/";
    public static final String USER_PATH = BASE_PATH + "userinfo/";
    public static final String DATA_PATH = BASE_PATH + "datainfo/";
    public static final String IMAGE_PATH = BASE_PATH + "imageinfo/";
    public static final String logioninfo = "logioninfo";//登录信息缓存文件
    public static final String workPlantinfo = "workplatinfo";

    //<editor-fold desc="存储根目录">
    public static String getBasePath() {
        File file = new File(BASE_PATH);
        if (!file.exists()) {
            try {
                FileUtils.createFolders(BASE_PATH);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returned even if folder creation threw, because the exception is only printed; the
        // directory may then be missing.
        return BASE_PATH;
    }
    //</editor-fold>

    //<editor-fold desc="用户数据存储根目录">
    public static String getUserInfoPath() {
        File file = new File(USER_PATH);
        if (!file.exists()) {
            try {
                FileUtils.createFolders(USER_PATH);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return USER_PATH;
    }
    //</editor-fold>

    //<editor-fold desc="图片存储目录">
    public static String getImagePath() {
        File file = new File(IMAGE_PATH);
        if (!file.exists()) {
            try {
                FileUtils.createFolders(IMAGE_PATH);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return IMAGE_PATH;
    }
    //</editor-fold>

    //<editor-fold desc="工作台信息">
    public static String getWorkPlatInfoPath() {
        File file = new File(DATA_PATH);
        if (!file.exists()) {
            try {
                FileUtils.createFolders(DATA_PATH);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return DATA_PATH;
    }
    //</editor-fold>

}
