/*
 * Reads the entry form when the add button is pressed and finishes with an otpauth URI as the
 * result; the back button finishes with no result. The fields are not checked here, so a bad
 * secret or an empty account only shows up when the URI is parsed.
 */
package cn.net.talnelin.module_freeotp;

import android.content.Intent;
import android.net.Uri;

import cn.net.talnelin.common.base.BaseActivity;
import cn.net.talnelin.module_freeotp.databinding.ActivityManualAddBinding;
import cn.net.talnelin.module_freeotp.viewmodel.MenuAddModel;

/**
 * Manual entry of a token. The add button returns the token as an otpauth:// URI in the result
 * data; OtpActivity parses it like a scanned one.
 */
public class ManualAdd extends BaseActivity<ActivityManualAddBinding, MenuAddModel> {
    @Override
    public int initContentView() {
        return R.layout.activity_manual_add;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        binding.btnBack.setOnClickListener(v -> finish());
        binding.buttonAdd.setOnClickListener(v -> {
            String issuer = binding.editTextIssuer.getText().toString().trim();
            String account = binding.editTextAccount.getText().toString().trim();
            Uri.Builder uri = new Uri.Builder()
                    .scheme("otpauth")
                    .authority(binding.buttonHotp.isChecked() ? "hotp" : "totp")
                    .path(issuer.isEmpty() ? account : issuer + ":" + account)
                    .appendQueryParameter("secret", binding.editTextSecret.getText().toString().replace(" ", ""))
                    .appendQueryParameter("algorithm", binding.spinnerAlgorithms.getSelectedItem().toString())
                    .appendQueryParameter("digits", binding.buttonEight.isChecked() ? "8" : "6")
                    .appendQueryParameter("period", binding.spinnerIntervals.getSelectedItem().toString());
            if (!issuer.isEmpty())
                uri.appendQueryParameter("issuer", issuer);
            // RESULT_OK is set before finish() so the caller receives the data.
            setResult(RESULT_OK, new Intent().setData(uri.build()));
            finish();
        });
    }
}
