/*
 * Camera dialog that decodes a single QR code and hands it to the hosting OtpActivity.
 * onCreateView wires the decoder, the camera runs between onResume and onPause, and onResume asks
 * for the camera permission when it is missing. A refusal closes the dialog.
 */
package cn.net.talnelin.module_freeotp;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.journeyapps.barcodescanner.BarcodeView;

/**
 * Shows the camera until it reads one QR code, and hands the text as a token URI to the
 * OtpActivity that shows this dialog.
 */
public class ScanDialogFragment extends DialogFragment {
    private static final int REQUEST_CAMERA = 1;
    private BarcodeView mBarcodeView;

    /**
     * Static, so it can be asked before the dialog exists; true for any camera, including front or
     * external ones.
     */
    public static boolean hasCamera(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scan, container, false);
        mBarcodeView = view.findViewById(R.id.barcode);
        // decodeSingle reports one result and then stops decoding. The cast throws a
        // ClassCastException if any activity other than OtpActivity hosts the dialog.
        mBarcodeView.decodeSingle(result -> {
            ((OtpActivity) requireActivity()).addToken(Uri.parse(result.getText()), true);
            dismiss();
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once the user grants the camera, the dialog resumes again and the camera starts.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
            mBarcodeView.resume();
        else
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was interrupted. Both that and a denial close
        // the dialog instead of leaving an empty camera view, and the request code is not checked.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)
            dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera whenever the dialog leaves the foreground, including while the
        // permission prompt covers it.
        mBarcodeView.pause();
    }
}
