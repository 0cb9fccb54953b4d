package cn.net.talnelin.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * View model base. BaseActivity and BaseFragment attach the activity it serves, which its
 * startActivity and finish act on, and call initData after their own initData.
 */
public class BaseViewModel extends AndroidViewModel {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private WeakReference<Activity> activity = new WeakReference<>(null);

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The view model type that view (a BaseActivity or BaseFragment) names as its second type
     * argument, or BaseViewModel when it names none.
     */
    @SuppressWarnings("unchecked")
    static Class<? extends BaseViewModel> typeOf(Object view, Class<?> base) {
        for (Class<?> c = view.getClass(); c != base && c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == base) {
                Type vm = ((ParameterizedType) type).getActualTypeArguments()[1];
                if (vm instanceof Class) {
                    return (Class<? extends BaseViewModel>) vm;
                }
            }
        }
        return BaseViewModel.class;
    }

    void attachActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void initData() {
    }

    /**
     * Subscriptions added here are disposed when the view model is cleared.
     */
    public void addSubscribe(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public void startActivity(Class<?> clz) {
        Activity a = activity.get();
        if (a != null) {
            a.startActivity(new Intent(a, clz));
        }
    }

    public void finish() {
        Activity a = activity.get();
        if (a != null) {
            a.finish();
        }
    }

    public void onDestroy() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
        onDestroy();
    }
}
