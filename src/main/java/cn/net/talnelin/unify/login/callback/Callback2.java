/*
 * Fixes Callback's error type to ErrorResult, leaving only the success type generic.
 */
package cn.net.talnelin.unify.login.callback;

import cn.net.talnelin.unify.login.entity.result.ErrorResult;

public interface Callback2<T> extends Callback<T, ErrorResult> {
}
