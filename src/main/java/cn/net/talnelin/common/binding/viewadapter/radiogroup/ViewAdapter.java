/*
 * Binding adapter that reports a RadioGroup's selection to a command as the label text of the
 * checked RadioButton, not its id.
 */
package cn.net.talnelin.common.binding.viewadapter.radiogroup;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.BindingAdapter;

import cn.net.talnelin.common.binding.command.BindingCommand;

public class ViewAdapter {

    @BindingAdapter("onCheckedChangedCommand")
    public static void onCheckedChangedCommand(RadioGroup radioGroup, final BindingCommand<String> bindingCommand) {
        // This replaces any listener previously set on the group.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton button = group.findViewById(checkedId);
                // checkedId is -1 when the selection is cleared
                if (button == null) {
                    return;
                }
                // Buttons with identical labels are indistinguishable here; for example, two
                // buttons labelled "Male" both yield "Male".
                bindingCommand.execute(button.getText().toString());
            }
        });
    }

}
