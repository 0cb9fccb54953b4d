/*
 * Data holder for the queryBottomNews response of MainApiService: an all count, a pendtrial count
 * and a result message, each with a plain getter and setter.
 */
package cn.net.talnelin.xcapp.main.entity;

public class BottomOrderNew {

    private int all;
    private String resultMessage;


    private int pendtrial;

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public int getPendtrial() {
        return pendtrial;
    }

    public void setPendtrial(int pendtrial) {
        this.pendtrial = pendtrial;
    }
}
