/*
 * Binds a Spinner to a list of key/value items. It shows each item's key through an ArrayAdapter
 * and runs the given command with the matching item whenever a row is selected. It can also
 * preselect the first item whose value equals a given string.
 */
package cn.net.talnelin.common.binding.viewadapter.spinner;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.net.talnelin.common.binding.command.BindingCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Spinner/下拉框数据绑定
 */
public class ViewAdapter {

    public static void onItemSelectedCommand(final Spinner spinner, final List<IKeyAndValue> itemDatas, String selectedValue, int itemLayoutId, int dropDownLayoutId, final BindingCommand<IKeyAndValue> bindingCommand) {
        Objects.requireNonNull(itemDatas, "this itemDatas parameter is null");
        // Keys are collected in list order, so adapter position i always refers to
        // itemDatas.get(i) in the listener below.
        List<String> keys = new ArrayList<>();
        for (IKeyAndValue itemData : itemDatas) {
            keys.add(itemData.getKey());
        }
        // A layout id of 0 selects the platform's simple spinner item layout, and likewise the
        // simple dropdown layout for the next line.
        itemLayoutId = (itemLayoutId == 0) ? android.R.layout.simple_spinner_item : itemLayoutId;
        dropDownLayoutId = (dropDownLayoutId == 0) ? android.R.layout.simple_spinner_dropdown_item : dropDownLayoutId;
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(spinner.getContext(), itemLayoutId, keys);
        arrayAdapter.setDropDownViewResource(dropDownLayoutId);
        spinner.setAdapter(arrayAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                IKeyAndValue data = itemDatas.get(i);
                bindingCommand.execute(data);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // A null or empty selectedValue, or one that matches no item, leaves the spinner at its
        // default position. With duplicate values the first match wins: values [a, b, b] with "b"
        // selects position 1.
        if (!TextUtils.isEmpty(selectedValue)) {
            for (int i = 0; i < itemDatas.size(); i++) {
                if (selectedValue.equals(itemDatas.get(i).getValue())) {
                    spinner.setSelection(i);
                    break;
                }
            }
        }
    }
}
