/*
 * OtpActivity is driven under Robolectric: tokens are added by manual entry, by a scanned QR code
 * and by URI, bad URIs are rejected, and rows are reordered and deleted. Each check reads both the
 * visible list rows and the order that FreeOtpSpUtil stores as a JSON array of token ids, so the
 * list and the stored order must change together. Expected codes come from the shared secret at a
 * known counter. setUp grants the camera feature and permission, so the scan entry is offered
 * unless a test turns it off.
 */
package cn.net.talnelin.module_freeotp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.talnelin.host.HostKeyStore;
import cn.net.talnelin.host.ShadowCameraPreview;
import cn.net.talnelin.xcapp.content.util.FreeOtpSpUtil;

import com.google.gson.Gson;

import java.security.KeyStore;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OtpActivityTest {
    /** Base32 of the RFC 4226 / RFC 6238 key "12345678901234567890". */
    private static final String SECRET = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ";

    private OtpActivity activity;

    @Before
    public void setUp() {
        // This is installed before the activity is built, ahead of any token being added.
        HostKeyStore.install();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        activity = Robolectric.buildActivity(OtpActivity.class).setup().get();
    }

    /**
     * The stored order is read with an empty array when no entry exists.
     */
    private static List<String> storedOrder() {
        return Arrays.asList(new Gson().fromJson(
                FreeOtpSpUtil.getInstance().getSpUtil().getString(FreeOtpSpUtil.ORDER, "[]"), String[].class));
    }

    private RecyclerView list() {
        // The main looper is idled first so that pending list updates are laid out before a row is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.mRecyclerView);
    }

    private String row(int position, int id) {
        return ((TextView) list().findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * This reads the title of the most recent dialog from the AppCompat alert title view.
     */
    private String dialogTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    /** Manual entry returns a URI; the token is listed with its first code and stored for the home page. */
    @Test
    public void manualEntryListsTokenAndStoresIt() throws Exception {
        // The first click shows the add choices; the second starts ManualAdd for a result.
        activity.findViewById(R.id.fab).performClick();
        activity.findViewById(R.id.fab_manual).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ManualAdd.class.getName(), request.getComponent().getClassName());

        // The form is built from the very intent the activity sent, so its result can be handed
        // back below.
        ManualAdd form = Robolectric.buildActivity(ManualAdd.class, request).setup().get();
        ((TextView) form.findViewById(R.id.editTextIssuer)).setText("ACME");
        ((TextView) form.findViewById(R.id.editTextAccount)).setText("alice");
        ((TextView) form.findViewById(R.id.editTextSecret)).setText("gezd gnbv gy3t qojq gezd gnbv gy3t qojq");
        // The secret typed above is SECRET in lower case with spaces. HOTP picks the counter-based
        // type, whose first code is counter 0.
        form.findViewById(R.id.buttonHotp).performClick();
        form.findViewById(R.id.buttonAdd).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // This hands the form's result intent to the activity as if ManualAdd had finished.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(form).getResultIntent());

        // 755224 is the key's code at counter 0.
        assertEquals("755224", row(0, R.id.tv_code));
        assertEquals("ACME:alice", row(0, R.id.tv_name));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_empty).getVisibility());
        // The store carries the counter on: the home page's next code is counter 1's.
        assertEquals("287082", FreeOtpSpUtil.getInstance().getCode(storedOrder().get(0)).getCode());
    }

    /** Without a camera the add button stays and offers manual entry alone. */
    @Test
    public void withoutCameraManualEntryStaysReachable() {
        // The camera is turned off after setUp, so only the activity built next sees no camera.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, false);
        OtpActivity noCamera = Robolectric.buildActivity(OtpActivity.class).setup().get();
        assertEquals(View.VISIBLE, noCamera.findViewById(R.id.fab).getVisibility());
        noCamera.findViewById(R.id.fab).performClick();
        assertEquals(View.VISIBLE, noCamera.findViewById(R.id.fab_manual).getVisibility());
        assertEquals(View.GONE, noCamera.findViewById(R.id.fab_scan).getVisibility());
    }

    /** The camera reads a QR code; its token is listed with its code, which a period's end leaves as it is (HOTP). */
    @Test
    public void scannedTokenIsListed() throws InterruptedException {
        // The URI is handed to the camera shadow before scanning; its counter=5 and period=1
        // decide the expected behaviour.
        ShadowCameraPreview.scan("otpauth://hotp/Bank:bob?secret=" + SECRET + "&counter=5&period=1");
        activity.findViewById(R.id.fab).performClick();
        activity.findViewById(R.id.fab_scan).performClick();

        // 254676 is the key's code at counter 5.
        assertEquals("254676", row(0, R.id.tv_code));
        // The real sleep plus 2 s of looper time exceed the 1 s period, yet an HOTP row still
        // shows the same code.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("254676", row(0, R.id.tv_code));
        assertEquals("Bank:bob", row(0, R.id.tv_name));
        assertEquals(1, storedOrder().size());
    }

    /** An invalid URI only shows its error; an unsafe one warns and is added on "add anyway". */
    @Test
    public void invalidUriAddsNothingAndUnsafeAsks() {
        // The '*' lies outside the Base32 alphabet, so this URI is invalid.
        activity.addToken(Uri.parse("otpauth://totp/x?secret=NOT*BASE32"), true);
        assertEquals(activity.getString(R.string.main_invalid_title), dialogTitle());
        // A valid secret under an https scheme is invalid too.
        activity.addToken(Uri.parse("https://example.com/?secret=" + SECRET), true);
        assertEquals(activity.getString(R.string.main_invalid_title), dialogTitle());
        // Neither invalid URI added a row or a stored id, and the empty hint stays shown.
        assertEquals(0, list().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty).getVisibility());
        assertTrue(storedOrder().isEmpty());

        // A much shorter secret is flagged unsafe, and the dialog's positive button adds it
        // anyway.
        activity.addToken(Uri.parse("otpauth://totp/x?secret=GEZDGNBV"), true);
        assertEquals(activity.getString(R.string.main_unsafe_title), dialogTitle());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, storedOrder().size());
    }

    /** Dragging a row and deleting one change the stored order; a deleted token leaves no secret behind. */
    @Test
    public void reorderAndDeleteChangeStoredOrder() throws Exception {
        // This adds three tokens a, b and c with the same secret, stored in that order.
        for (String name : new String[]{"a", "b", "c"})
            activity.addToken(Uri.parse("otpauth://totp/" + name + "?secret=" + SECRET), true);
        List<String> added = storedOrder();

        RecyclerView list = list();
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // Dragging row 0 onto row 2 moves the first token to the end, so the order becomes b, c,
        // a.
        activity.draggableModule.onItemDragStart(first);
        activity.draggableModule.onItemDragMoving(first, list.findViewHolderForAdapterPosition(2));
        activity.draggableModule.onItemDragEnd(first);
        assertEquals(Arrays.asList(added.get(1), added.get(2), added.get(0)), storedOrder());

        // Clicking the new row 0 (b) asks for confirmation, and the positive button deletes it.
        list().findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(added.get(2), added.get(0)), storedOrder());
        // The deleted id has no entry left in the store, read here with a null default.
        assertNull(FreeOtpSpUtil.getInstance().getSpUtil().getString(added.get(1), null));
        // Its alias in AndroidKeyStore is gone as well; load(null) must run before containsAlias.
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        assertFalse(keyStore.containsAlias(added.get(1)));
    }
}
