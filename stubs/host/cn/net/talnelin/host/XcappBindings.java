package cn.net.talnelin.host;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import cn.net.talnelin.xcapp.R;
import cn.net.talnelin.xcapp.databinding.ActivityGuidBindingImpl;
import cn.net.talnelin.xcapp.databinding.ActivitySplashBindingImpl;

import java.lang.reflect.Field;

/**
 * Stand-in, until it can join the build, for xcapp's DataBinderMapperImpl: that mapper names every
 * module's mapper, so it compiles only with the whole tree. Meanwhile this maps the layouts of the
 * app's screens that are in the build (splash, guide) to their bindings; {@link #register()} adds it
 * to the mapper DataBindingUtil uses. Delete it when xcapp's mapper is in the root mapper.
 */
public class XcappBindings extends DataBinderMapper {

    public static void register() throws ReflectiveOperationException {
        Field mapper = DataBindingUtil.class.getDeclaredField("sMapper");
        mapper.setAccessible(true);
        ((MergedDataBinderMapper) mapper.get(null)).addMapper(new XcappBindings());
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_splash) {
            return new ActivitySplashBindingImpl(component, view);
        }
        return layoutId == R.layout.activity_guid ? new ActivityGuidBindingImpl(component, view) : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
