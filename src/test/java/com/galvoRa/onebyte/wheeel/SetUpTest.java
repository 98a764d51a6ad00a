/*
 * Drives the app's set-up, payment, verification and profile screens under Robolectric against the
 * in-memory game server that ServerTest provides as server. Each test presses buttons and fills
 * fields through the small helpers below and the inherited ones (signUp, type, toast, waitFor,
 * pref, next), then checks three things: the toast shown, the next activity started, and what the
 * server or the stored preferences now hold. Calls that go to the server return asynchronously, so
 * each such step is followed by a waitFor on something the answer changes.
 */
package com.galvoRa.onebyte.wheeel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Spinner;

import com.galvoRa.onebyte.wheeel.Utills.Constants;
import com.galvoRa.onebyte.wheeel.Utills.Prefrences;
import com.galvoRa.onebyte.wheeel.Views.Activities.GeneralInfoView;
import com.galvoRa.onebyte.wheeel.Views.Activities.PaymentInformationView;
import com.galvoRa.onebyte.wheeel.Views.Activities.ProfileView;
import com.galvoRa.onebyte.wheeel.Views.Activities.UserProfileViews;
import com.galvoRa.onebyte.wheeel.Views.Activities.VerificationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/**
 * First-time set-up, card details, e-mail verification and profile editing.
 */
public class SetUpTest extends ServerTest {

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Opens the date picker by clicking the birthday field, sets the date on the latest dialog and
     * confirms it. The looper is then idled so the work posted by the confirm click runs before
     * the caller asserts. The month is zero-based, as DatePickerDialog expects it.
     */
    private static void pickBirthday(Activity activity, int year, int month, int day) {
        click(activity, R.id.etBirthday);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void setUpStoresProfileAndLocalizationThenAsksForCard() {
        signUp("ada");
        Constants.selectedLanguageId = 2;
        GeneralInfoView screen = Robolectric.setupActivity(GeneralInfoView.class);
        pickBirthday(screen, 1990, 2, 5);
        click(screen, R.id.rbFemale);
        ((Spinner) screen.findViewById(R.id.spCountry)).setSelection(2);
        ((Spinner) screen.findViewById(R.id.spCurrency)).setSelection(3);
        click(screen, R.id.btnNextStep);
        // The next step is started only after the server answers, so the assertion waits for the
        // start instead of checking right away.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(PaymentInformationView.class.getName(), next(screen));

        JsonObject user = server.userOf("ada");
        assertEquals("5-3-1990", user.get("birthday").getAsString());
        assertEquals("female", user.get("gender").getAsString());
        assertEquals("Germany", user.get("timezone").getAsString());
        assertEquals("INR", user.get("currency").getAsString());
        assertEquals("2", user.get("language").getAsString());
    }

    @Test
    public void cardDetailsAreCheckedBeforeAnyRequestAndCanBeSkipped() {
        PaymentInformationView screen = Robolectric.setupActivity(PaymentInformationView.class);
        click(screen, R.id.btnDone);
        // An empty form is refused with a toast.
        assertEquals("Please valid detais", toast());

        type(screen, R.id.etCard, "4242424242424241");
        type(screen, R.id.etMonth, "12");
        type(screen, R.id.etYear, "2030");
        type(screen, R.id.etCVV, "123");
        click(screen, R.id.btnDone);
        assertEquals("Invalid Card Details", toast());
        assertNull("no token request", ShadowDialog.getLatestDialog());

        click(screen, R.id.btnSkip);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserProfileViews.class.getName(), intent.getComponent().getClassName());
        // The flags are compared exactly, so any added flag would fail this check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
    }

    @Test
    public void theMailedCodeVerifiesTheUser() {
        signUp("ada");
        VerificationView screen = Robolectric.setupActivity(VerificationView.class);
        int dialogs = ShadowDialog.getShownDialogs().size();
        type(screen, R.id.etCode, "12345");
        click(screen, R.id.btnNextStep);
        assertEquals("PLease enter valid 6 digit code", toast());
        assertEquals("nothing is sent", dialogs, ShadowDialog.getShownDialogs().size());

        String code = server.codeOf("ada");
        // Picks a code that always differs from the real one: a real code of 000000 gets 111111,
        // and any other code gets 000000.
        type(screen, R.id.etCode, code.equals("000000") ? "111111" : "000000");
        click(screen, R.id.btnNextStep);
        waitFor(() -> "The verification code is wrong".equals(toast()));
        // A wrong code must leave the stored flag at "0".
        assertEquals("0", pref("isVerified"));

        type(screen, R.id.etCode, code);
        click(screen, R.id.btnNextStep);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("You are now verified!", toast());
        assertEquals("1", pref("isVerified"));
        assertEquals(UserProfileViews.class.getName(), next(screen));
        UserProfileViews dashboard = Robolectric.setupActivity(UserProfileViews.class);
        // Once verified, the dashboard is expected to hide its warning view.
        assertEquals(android.view.View.GONE, dashboard.findViewById(R.id.vwwarning).getVisibility());
    }

    /** The gallery: picture 7's DATA column is a file; the others give a name alone, as providers without paths do. */
    public static class Gallery extends ContentProvider {
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The column is chosen from the last path segment: "7" gets the DATA column holding
            // the file path, and any other id gets DISPLAY_NAME, though the row still holds the
            // same path.
            MatrixCursor cursor = new MatrixCursor(new String[]{uri.getLastPathSegment().equals("7")
                    ? MediaStore.Images.Media.DATA : MediaStore.Images.Media.DISPLAY_NAME});
            cursor.addRow(new Object[]{picture.getAbsolutePath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void profileEditUploadsThePictureThenUpdates() throws Exception {
        signUp("ada");
        Prefrences.savePreferences("currency", "INR", RuntimeEnvironment.getApplication());
        Constants.selectedLanguageId = 2;
        ProfileView screen = Robolectric.setupActivity(ProfileView.class);
        assertEquals("Ada Lovelace", ((android.widget.EditText) screen.findViewById(R.id.etFullName)).getText().toString());
        assertEquals("", ((android.widget.EditText) screen.findViewById(R.id.etBirthday)).getText().toString());
        assertEquals(3, ((Spinner) screen.findViewById(R.id.spCurrency)).getSelectedItemPosition());
        Spinner languages = screen.findViewById(R.id.spLanguage);
        waitFor(() -> languages.getAdapter() != null);
        // The server numbers languages from 1, so the stored id 2 is expected at position 1.
        assertEquals(1, languages.getSelectedItemPosition());

        Gallery.picture = File.createTempFile("picture", ".png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, (byte) 0xff, '\r', '\n'};
        Files.write(Gallery.picture.toPath(), bytes);
        // Registering under MediaStore.AUTHORITY routes the app's queries on the media content
        // URIs to Gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        click(screen, R.id.profile_image);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Picture 8 takes the name-only branch of Gallery; the test asserts nothing about it, only
        // that the second pick of 7 still leads to the upload checked at the end.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "8")));
        click(screen, R.id.profile_image);
        pick = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")));

        type(screen, R.id.etFullName, "Ada King");
        ((Spinner) screen.findViewById(R.id.spCurrency)).setSelection(4);
        pickBirthday(screen, 1985, 11, 10);
        click(screen, R.id.btnUpdate);
        // Update finishes the screen after the server answers, so the preferences are checked only
        // after that.
        waitFor(screen::isFinishing);

        assertEquals("Ada King", pref("name"));
        assertEquals("10-12-1985", pref("birthday"));
        // Spinner position 4 is expected to map to PKR.
        assertEquals("PKR", pref("currency"));
        assertEquals("2", server.userOf("ada").get("language").getAsString());
        // The photo URL comes from the upload answer: the request's Host header, then /photos/,
        // then the picture's one-based index on the server.
        assertTrue(pref("photo"), pref("photo").startsWith("http://localhost:" + server.getPort() + "/photos/"));
        try (InputStream in = new URL(pref("photo")).openStream()) {
            assertArrayEquals("the server keeps the picture", bytes, in.readAllBytes());
        }
    }
}
