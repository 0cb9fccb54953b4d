/*
 * Mutable pair of a header title and a flag for whether an edit control is shown; the constructor
 * sets both, and the setters may change either later.
 */
package cn.net.talnelin.xcapp.content.entity;

public class WorkPlatHeader {
    private String mtitle;
    private boolean showedit;

    public WorkPlatHeader(String mtitle,boolean showedit) {
        this.mtitle = mtitle;
        this.showedit=showedit;
    }

    public String getMtitle() {
        return mtitle;
    }

    public void setMtitle(String mtitle) {
        this.mtitle = mtitle;
    }

    public boolean isShowedit() {
        return showedit;
    }

    public void setShowedit(boolean showedit) {
        this.showedit = showedit;
    }
}
