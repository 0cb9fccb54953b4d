/*
 * Gson fills four string lists from the snake_case JSON keys named in each annotation; a key
 * absent from the JSON leaves its list null.
 */
package cn.net.talnelin.xcapp.base.dialog.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BoxLocationModel {

    @SerializedName("content_push")
    public List<String> contentPush;
    @SerializedName("input_invitation_code")
    public List<String> inputInvitationCode;
    @SerializedName("normal_card")
    public List<String> normalCard;
    @SerializedName("recall_card")
    public List<String> recallCard;
}
