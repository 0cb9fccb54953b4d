/*
 * Marker annotation with no members, kept only in source and discarded by the compiler.
 */
package cn.net.talnelin.ylog.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UploadLevel {
}
