package cn.net.talnelin.xcapp.base.web.entity;

/**
 * Reply to a page's bridge call, sent as JSON: code ("ok", "fail", "cancel") and data.
 */
public class BaseCallBackData<T> {

    private String code;
    private T data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }
}
