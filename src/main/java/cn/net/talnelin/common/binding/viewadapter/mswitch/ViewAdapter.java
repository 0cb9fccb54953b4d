/*
 * Data binding adapters for a Switch. "switchState" pushes a boolean into the checked state, and
 * "onCheckedChangeCommand" forwards each change of that state to a BindingCommand. A state set
 * through "switchState" also reaches the command, because CompoundButton notifies its listener
 * whenever setChecked actually changes the value.
 */
package cn.net.talnelin.common.binding.viewadapter.mswitch;

import android.os.Build;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.annotation.RequiresApi;
import androidx.databinding.BindingAdapter;

import cn.net.talnelin.common.binding.command.BindingCommand;

public class ViewAdapter {

    /**
     * 使用BindingAdapter注解设置属性
     * 注意：使用@requireAPI，仅仅是用于在编码的时候提示
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @BindingAdapter(value = {"switchState"})
    public static void setSwitchState(Switch switchView, boolean state) {
        // Setting the same value the switch already has produces no change event.
        switchView.setChecked(state);
    }

    /**switch开关按钮监听*/
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @BindingAdapter(value = {"onCheckedChangeCommand"})
    public static void onCheckedChangeCommand(Switch switchView, final BindingCommand<Boolean> changeListener) {
        // A null command registers nothing, so any listener already on the switch stays in place.
        if (changeListener != null) {
            switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    changeListener.execute(b);
                }
            });
        }
    }
}
