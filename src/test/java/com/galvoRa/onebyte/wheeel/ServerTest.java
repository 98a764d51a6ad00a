package com.galvoRa.onebyte.wheeel;

import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.galvoRa.onebyte.wheeel.Interfaces.NetworkApiInterface;
import com.galvoRa.onebyte.wheeel.Models.BetModels.Bet;
import com.galvoRa.onebyte.wheeel.Models.BetModels.Data;

import com.galvoRa.onebyte.wheeel.Network.CustomRequest;
import com.galvoRa.onebyte.wheeel.Utills.Prefrences;
import com.galvoRa.onebyte.wheeel.Views.Activities.PersonalInfoSignup;

import gameserver.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs each test against a new stand-in game server on a free port, whose clock is Robolectric's.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected static final long ROUND_MILLIS = 60_000;
    protected GameServer server;

    @Before
    public void startServer() throws Exception {
        server = new GameServer(0, ROUND_MILLIS, SystemClock::uptimeMillis);
        CustomRequest.BASE_URL = "http://localhost:" + server.getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, while the server answers. */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The screen that activity started last, if any. */
    protected static String next(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    protected static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The toast shown last, once the main looper has run. */
    protected static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String pref(String key) {
        return Prefrences.loadPreferences(RuntimeEnvironment.getApplication(), key);
    }

    protected static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The text of a view in row position of a list, as its adapter binds it. */
    @SuppressWarnings("unchecked")
    protected static String row(RecyclerView list, int position, int id) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** Bets for the signed-in user in the running round, through the app's own API. */
    protected static String placeBets(String... numbersAndAmounts) throws Exception {
        List<Bet> bets = new ArrayList<>();
        for (int i = 0; i < numbersAndAmounts.length; i += 2) {
            bets.add(new Bet(numbersAndAmounts[i], numbersAndAmounts[i + 1]));
        }
        return CustomRequest.getClient().create(NetworkApiInterface.class)
                .betOnBattle(pref("token"), new Data(bets)).execute().body().getData();
    }

    /** Signs a new user up through the sign-up screen; answers the screen it opens. */
    protected static Intent signUp(String username) {
        PersonalInfoSignup signup = fillSignUp(username);
        waitFor(() -> shadowOf(signup).peekNextStartedActivity() != null);
        assertNotEquals("0", pref("token"));
        return shadowOf(signup).getNextStartedActivity();
    }

    /** The sign-up screen, filled in and sent. */
    protected static PersonalInfoSignup fillSignUp(String username) {
        PersonalInfoSignup signup = Robolectric.setupActivity(PersonalInfoSignup.class);
        type(signup, R.id.etFullName, "Ada Lovelace");
        type(signup, R.id.etUserName, username);
        type(signup, R.id.etEmail, username + "@example.com");
        type(signup, R.id.etPhoneNumber, "5551234567");
        type(signup, R.id.etPassword, "secret1");
        type(signup, R.id.etConfirmPassword, "secret1");
        signup.findViewById(R.id.btnNextStep).performClick();
        return signup;
    }
}
