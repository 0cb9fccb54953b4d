/*
 * Carries a notice type fixed by the only constructor, plus a count, a poi value, an mType string
 * and an add flag. Until their setters run, num and poi are 0, mType is null and add is false.
 */
package cn.net.talnelin.xcapp.base.entity;

public class CommEventNotice {
    private String noticeType;
    private int num;
    private int poi;
    private String mType;
    /**
     * The explicit false matches Java's default and is what isAdd returns until setAdd(true) is
     * called.
     */
    private boolean add = false;//默认不是

    /**
     * This is the only constructor, so every instance starts with a notice type, though that type
     * may be null.
     */
    public CommEventNotice(String noticeType) {
        this.noticeType = noticeType;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getPoi() {
        return poi;
    }

    public void setPoi(int poi) {
        this.poi = poi;
    }

    public String getmType() {
        return mType;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    /**
     * 是否有新任务
     */
    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }
}
