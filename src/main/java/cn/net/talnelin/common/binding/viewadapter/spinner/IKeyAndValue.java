/*
 * Spinner item pair: the key is displayed, and the value picks the preselection.
 */
package cn.net.talnelin.common.binding.viewadapter.spinner;

public interface IKeyAndValue {
    String getKey();
    String getValue();
}
