/*
 * Has no fields or methods, so only its type carries meaning.
 */
package cn.net.talnelin.xcapp.base.entity;

public class NoticeHomeNews {
}
