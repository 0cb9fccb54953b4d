// Host stand-in for the camera of zxing-android-embedded's camera views (Robolectric has no camera): resume() opens
// nothing and a BarcodeView decodes the QR text given to scan(), as if the camera had read it. Registered in
// src/test/resources/robolectric.properties.
package cn.net.talnelin.host;

import android.os.Handler;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CameraPreview;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

@Implements(CameraPreview.class)
public class ShadowCameraPreview extends ShadowViewGroup {
  private static String qrText;

  @RealObject private CameraPreview realPreview;

  /** The text the camera reads the next time a scanning view resumes. */
  public static void scan(String text) {
    qrText = text;
  }

  @Implementation
  protected void resume() {
    if (qrText == null || !(realPreview instanceof BarcodeView)) return;
    Handler results = ReflectionHelpers.getField(realPreview, "resultHandler");
    Result decoded = new Result(qrText, null, null, BarcodeFormat.QR_CODE);
    qrText = null;
    results.obtainMessage(com.google.zxing.client.android.R.id.zxing_decode_succeeded,
        new BarcodeResult(decoded, null)).sendToTarget();
  }

  @Implementation
  protected void pause() {}
}
