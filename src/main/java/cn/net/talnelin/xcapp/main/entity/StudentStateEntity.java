/*
 * Holds the student's class state as one nested Deinfo with its alert flag, prompt text and page
 * address, all reached through plain getters and setters.
 */
package cn.net.talnelin.xcapp.main.entity;

/**
 * 学员云课状态（getStudentState 的返回）。
 */
public class StudentStateEntity {

    /**
     * Null until setData is called, so callers of getData must handle a missing Deinfo.
     */
    private Deinfo data;

    public Deinfo getData() {
        return data;
    }

    public void setData(Deinfo data) {
        this.data = data;
    }

    /**
     * 课堂提示：alterFlag 2 为开屏不提示，3 为强制（不能跳过）；title 为提示内容，url 为课堂页面。
     */
    public static class Deinfo {
        /**
         * Defaults to 0, which is neither 2 nor 3, when no value is set.
         */
        private int alterFlag;
        private String title;
        private String url;

        public int getAlterFlag() {
            return alterFlag;
        }

        public void setAlterFlag(int alterFlag) {
            this.alterFlag = alterFlag;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
