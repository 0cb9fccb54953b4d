/*
 * Turns a raw JSON string response into a typed success call. onSuccess reads the subclass's type
 * argument T, parses the string as a BaseResult whose data is typed T, and then calls success with
 * either the whole BaseResult (when T is BaseResult) or its data. A non-success status or a parse
 * failure goes to onFailure instead, which subclasses must implement along with success.
 */
package cn.net.talnelin.unify.login.callback;

import cn.net.talnelin.unify.login.Constant;
import cn.net.talnelin.unify.login.entity.result.BaseResult;
import cn.net.talnelin.unify.login.entity.result.ErrorResult;
import cn.net.talnelin.unify.login.utils.JsonUtils;
import cn.net.talnelin.unify.login.utils.SDKLog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 请求结果
 *
 * @param <T>
 */
public abstract class CommonCallback<T> implements Callback<String, ErrorResult> {

    @Override
    public final void onSuccess(String data) {
        //解析data
        Type type = getClass().getGenericSuperclass();
        // Climbs past raw superclasses until a parameterized one is found, so a subclass of a
        // concrete CommonCallback<User> subclass still resolves User.
        while (type instanceof Class && type != Object.class) {
            type = ((Class) type).getGenericSuperclass();
        }
        JsonUtils.TypeReference<BaseResult> typeReference = new JsonUtils.TypeReference<BaseResult>() {
        };
        boolean isBaseResultType = false;
        BaseResult baseResult = null;
        JsonUtils.ParameterizedTypeImpl paramType = null;
        //验证泛型
        if (type instanceof Class) {
            //父类未带泛型参数
            System.out.println("superType is class");
        } else {
            // T is taken from the first type argument; paramType stays null when the superclass
            // carried none.
            Type actualType = ((ParameterizedType) type).getActualTypeArguments()[0];
            //判断是否为 BaseResult 类型
            if (actualType instanceof Class) {
                String name = ((Class) actualType).getName();
                // Matched by class name, so T = BaseResult parses the whole body as a plain
                // BaseResult.
                if (BaseResult.class.getName().equals(name)) {
                    isBaseResultType = true;
                }
            }
            // Builds BaseResult<T> so the JSON data field is parsed as T rather than as a generic
            // map.
            paramType = new JsonUtils.ParameterizedTypeImpl(new Type[]{actualType}, null, typeReference.getType());
        }
        //解析json
        try {
            if (isBaseResultType) {
                baseResult = JsonUtils.jsonToObject(data, BaseResult.class);
            } else {
                baseResult = (BaseResult) JsonUtils.jsonToObject(data, paramType);
            }
        } catch (Exception e) {
            //打印异常，显示问题
            e.printStackTrace();
            SDKLog.e(e);
        }
        // A null baseResult means parsing threw or yielded nothing, and is reported as PARSE_JSON.
        if (baseResult != null) {
            if (baseResult.getStatus() == Constant.STATUS_SUCCESS) {
                if (isBaseResultType) {
                    // These casts are unchecked; a T that does not match the parsed data fails
                    // only where success uses it.
                    success((T) baseResult);
                } else {
                    success((T) baseResult.getData());
                }
            } else {
                // A non-success status is wrapped into an ErrorResult built from the whole
                // response.
                onFailure(new ErrorResult(baseResult));
            }
        } else {
            ErrorResult errorResult = new ErrorResult(Constant.ErrCode.PARSE_JSON, "json解析失败");
            onFailure(errorResult);
        }
    }

    public abstract void success(T t);


}
