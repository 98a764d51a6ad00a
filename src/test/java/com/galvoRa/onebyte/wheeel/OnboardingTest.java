/*
 * Tests language choice, sign-in and sign-up against the game server from ServerTest. Each test
 * drives real screens by typing into fields and clicking. It then reads the outcome from toasts,
 * errors set on EditTexts, saved preferences or the next started activity. waitFor pumps the main
 * looper until a server reply has been handled. Where a sign-up or sign-in field fails validation,
 * the test checks that no dialog opened, showing the request was stopped locally.
 */
package com.galvoRa.onebyte.wheeel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import com.galvoRa.onebyte.wheeel.Network.CustomRequest;
import com.galvoRa.onebyte.wheeel.Utills.Constants;
import com.galvoRa.onebyte.wheeel.Views.Activities.GeneralInfoView;
import com.galvoRa.onebyte.wheeel.Views.Activities.PersonalInfoSignup;
import com.galvoRa.onebyte.wheeel.Views.Activities.SelectLanguage;
import com.galvoRa.onebyte.wheeel.Views.Activities.SigninView;
import com.galvoRa.onebyte.wheeel.Views.Activities.UserProfileViews;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Language, sign-in and sign-up, against the stand-in server.
 */
public class OnboardingTest extends ServerTest {

    /**
     * Reads the error set on an EditText, or null when the field has none, so tests can assert
     * both a message and its absence.
     */
    private static String error(Activity activity, int field) {
        CharSequence error = ((EditText) activity.findViewById(field)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void languageListComesFromTheServerAndNextOpensSignIn() {
        // Reset so the later wait sees the id change only from this test's selection, not a value
        // left over from another test.
        Constants.selectedLanguageId = 0;
        String server = CustomRequest.BASE_URL;
        // Nothing is expected to listen on port 1, so the language request fails and the spinner
        // gets no items.
        CustomRequest.BASE_URL = "http://localhost:1/"; // no list: nothing can be chosen
        SelectLanguage offline = Robolectric.setupActivity(SelectLanguage.class);
        waitFor(() -> "Unable To Connect Please Try Again".equals(toast()));
        offline.findViewById(R.id.btnNextStep).performClick();
        assertEquals("Select Language First", toast());
        assertNull(next(offline));

        // The test server's address is restored before the second screen is built, since requests
        // read this static field.
        CustomRequest.BASE_URL = server;
        SelectLanguage screen = Robolectric.setupActivity(SelectLanguage.class);
        Spinner spinner = screen.findViewById(R.id.planets_spinner);
        waitFor(() -> spinner.getAdapter() != null);
        assertEquals(3, spinner.getAdapter().getCount());
        assertEquals("English", spinner.getAdapter().getItem(0));
        // Position 2 is the third language; the wait below expects its id, 3, to be stored by the
        // selection listener.
        spinner.setSelection(2);
        waitFor(() -> Constants.selectedLanguageId == 3);
        screen.findViewById(R.id.btnNextStep).performClick();
        assertEquals(SigninView.class.getName(), next(screen));
    }

    @Test
    public void registeredUserSignsIn() {
        signUp("ada");
        // Kept to show that signing in issues a new token instead of reusing the sign-up one.
        String signUpToken = pref("token");
        SigninView screen = Robolectric.setupActivity(SigninView.class);
        type(screen, R.id.etUserName, "ada");
        type(screen, R.id.etPassword, "secret1");
        screen.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(UserProfileViews.class.getName(), next(screen));
        assertTrue(pref("token").startsWith("Bearer "));
        assertNotEquals("each sign-in gets a new token", signUpToken, pref("token"));
        assertEquals("Ada Lovelace", pref("name"));
        assertEquals("ada@example.com", pref("email"));
        // A fresh account is stored as not verified, as the string "0".
        assertEquals("0", pref("isVerified"));
    }

    @Test
    public void signInRefusals() {
        signUp("ada");
        SigninView screen = Robolectric.setupActivity(SigninView.class);
        // Dialogs are counted before the click: an empty user name must be caught locally, without
        // any dialog being opened.
        int dialogs = ShadowDialog.getShownDialogs().size();
        screen.findViewById(R.id.btnLogin).performClick();
        assertEquals(screen.getString(R.string.error_user_name), error(screen, R.id.etUserName));
        assertEquals("nothing is sent", dialogs, ShadowDialog.getShownDialogs().size());

        type(screen, R.id.etUserName, "ada");
        type(screen, R.id.etPassword, "wrong-password");
        screen.findViewById(R.id.btnLogin).performClick();
        // The refusal arrives as a toast after the server replies, so the test waits for any toast
        // before checking its text.
        waitFor(() -> toast() != null);
        assertEquals("Wrong user name or password", toast());
        assertNull(next(screen));
    }

    @Test
    public void signUpFromSignInOpensTheSetUp() {
        SigninView signin = Robolectric.setupActivity(SigninView.class);
        signin.findViewById(R.id.btnSignup).performClick();
        assertEquals(PersonalInfoSignup.class.getName(), next(signin));

        // signUp() returns the intent that sign-up starts, so a new account must land on the
        // general info screen.
        assertEquals(GeneralInfoView.class.getName(), signUp("ada").getComponent().getClassName());
        assertEquals("ada", pref("userName"));
        // The saved phone must be a plus sign, some country digits, then the typed number.
        assertTrue(pref("phone"), pref("phone").matches("\\+[0-9]+5551234567"));

        // A second sign-up with the same user name passes local checks and is refused by the
        // server.
        PersonalInfoSignup again = fillSignUp("ada");
        waitFor(() -> toast() != null);
        assertEquals("The user name ada is already taken", toast());
        assertNull(next(again));
    }

    @Test
    public void signUpNamesTheFirstFailingField() {
        PersonalInfoSignup screen = Robolectric.setupActivity(PersonalInfoSignup.class);
        screen.findViewById(R.id.btnNextStep).performClick();
        assertEquals(screen.getString(R.string.error_full_name), error(screen, R.id.etFullName));

        type(screen, R.id.etFullName, "Ada Lovelace");
        // Two characters is too short for a user name; three passes in the next step.
        type(screen, R.id.etUserName, "ad");
        screen.findViewById(R.id.btnNextStep).performClick();
        assertEquals(screen.getString(R.string.error_user_name), error(screen, R.id.etUserName));

        type(screen, R.id.etUserName, "ada");
        type(screen, R.id.etEmail, "ada-at-example");
        screen.findViewById(R.id.btnNextStep).performClick();
        assertEquals(screen.getString(R.string.error_email), error(screen, R.id.etEmail));

        // The phone is checked before the password, but reported on its own field.
        type(screen, R.id.etEmail, "ada@example.com");
        // A two-digit phone fails; the ten-digit number below passes.
        type(screen, R.id.etPhoneNumber, "12");
        screen.findViewById(R.id.btnNextStep).performClick();
        assertEquals(screen.getString(R.string.error_phone_number), error(screen, R.id.etPhoneNumber));
        assertNull(error(screen, R.id.etPassword));

        type(screen, R.id.etPhoneNumber, "5551234567");
        // Five characters is refused and the seven-character "secret1" is accepted, so the minimum
        // lies between them.
        type(screen, R.id.etPassword, "short");
        screen.findViewById(R.id.btnNextStep).performClick();
        assertEquals(screen.getString(R.string.error_password), error(screen, R.id.etPassword));

        type(screen, R.id.etPassword, "secret1");
        type(screen, R.id.etConfirmPassword, "secret2");
        screen.findViewById(R.id.btnNextStep).performClick();
        assertEquals(screen.getString(R.string.error_confirm_password), error(screen, R.id.etConfirmPassword));
        // Every case failed locally, so no dialog was ever shown.
        assertNull("nothing is sent", ShadowDialog.getLatestDialog());
    }
}
