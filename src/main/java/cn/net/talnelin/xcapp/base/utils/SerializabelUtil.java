/*
 * Persists a single Java-serializable object to a file under a given directory and reads it back
 * with standard object streams. Both static methods are synchronized on the class, so within one
 * process a save and a read never overlap.
 */
package cn.net.talnelin.xcapp.base.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 移动端实现持久化
 */
public class SerializabelUtil {

    /**
     * 存储
     * @param dirPath
     * @param fileName
     * @param obj
     * @throws Exception
     */
    synchronized
    public static void SaveObject(String dirPath, String fileName, Object obj) throws Exception {
        File dir = new File(dirPath);

        //不存在 则创建文件夹
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File userFile = new File(dir, fileName);
        // Any existing file is deleted first, so its old contents are gone even if the write below
        // then fails.
        if (userFile.exists()) {
            userFile.delete();
        }

        FileOutputStream fos = new FileOutputStream(userFile);
        try {
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            //将对象写入文件
            oos.writeObject(obj);

            oos.close();
        } finally {
            // The file stream is closed even when serialization throws; closing oos first flushes
            // its buffered bytes.
            fos.close();
        }
    }

    /**
     * 读取
     * @param dirPath
     * @param fileName
     * @return
     * @throws Exception
     */
    synchronized
    public static Object ReadObject(String dirPath, String fileName) throws Exception {
        File dir = new File(dirPath);

        if (!dir.exists()) {
            // A missing directory or file yields null rather than an exception; other I/O and
            // class errors propagate to the caller.
            return null;
        }
        File file = new File(dir, fileName);
        if (!file.exists()) {
            return null;
        }

        FileInputStream fis = new FileInputStream(file);
        try {
            ObjectInputStream ois = new ObjectInputStream(fis);
            //从文件里面读取对象
            Object obj = ois.readObject();
            return obj;
        } finally {
            fis.close();
        }
    }
}
