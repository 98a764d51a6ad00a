/*
 * Drives the dashboard and the screens it opens against the game server that ServerTest starts for
 * each test. A user is signed up and bets are placed through the app's API before screens are
 * opened. Tests then assert on lists, balances, menu routes, notifications and push handling.
 * Lists load asynchronously, so each test waits with waitFor until the RecyclerView has an
 * adapter, then reads rows through row(), which creates and binds a holder directly. Navigation is
 * checked by the class name of the next started intent; the started screen itself is not run.
 */
package com.galvoRa.onebyte.wheeel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.galvoRa.onebyte.wheeel.Utills.Constants;
import com.galvoRa.onebyte.wheeel.Utills.Prefrences;
import com.galvoRa.onebyte.wheeel.Views.Activities.AccountView;
import com.galvoRa.onebyte.wheeel.Views.Activities.ActivityNumbersScreen;
import com.galvoRa.onebyte.wheeel.Views.Activities.AllBetsView;
import com.galvoRa.onebyte.wheeel.Views.Activities.NotificationsView;
import com.galvoRa.onebyte.wheeel.Views.Activities.PaymentInformationView;
import com.galvoRa.onebyte.wheeel.Views.Activities.ProfileView;
import com.galvoRa.onebyte.wheeel.Views.Activities.SelectLanguage;
import com.galvoRa.onebyte.wheeel.Views.Activities.SigninView;
import com.galvoRa.onebyte.wheeel.Views.Activities.SplashActivity;
import com.galvoRa.onebyte.wheeel.Views.Activities.UserProfileViews;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.Collections;

/**
 * The dashboard, its menu, notifications, push messages and current bets.
 */
public class DashboardTest extends ServerTest {

    /**
     * Opens the dashboard and blocks until its list has an adapter, which the tests take as the
     * sign that the first server reply has been handled.
     */
    private static UserProfileViews dashboard() {
        UserProfileViews screen = Robolectric.setupActivity(UserProfileViews.class);
        RecyclerView list = screen.findViewById(R.id.rvData);
        waitFor(() -> list.getAdapter() != null);
        return screen;
    }

    @Test
    public void dashboardShowsAmountsAndBothHistories() throws Exception {
        signUp("ada");
        dashboard();
        // Bets 50 on 3 and 20 on 7, 70 in all, so the starting balance of 1000 drops to the 930
        // asserted below.
        placeBets("3", "50", "7", "20");
        // Clears the cached game, so the new dashboard starts without one.
        Constants.gameData = null; // as on a new launch
        UserProfileViews screen;
        // The activity is created and the tab clicked inside this block, so both happen before the
        // reply is handled. The next assertion then checks that the list follows the tab checked
        // at that moment rather than the default one.
        synchronized (server) { // the reply waits for the tap
            screen = Robolectric.setupActivity(UserProfileViews.class);
            screen.findViewById(R.id.rbHistory).performClick();
        }
        RecyclerView list = screen.findViewById(R.id.rvData);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("the reply shows the checked tab: my two bets", 2, list.getAdapter().getItemCount());
        assertEquals("7", row(list, 0, R.id.tvNumber));
        // The assertions that follow run without waitFor, so switching tab must not need another
        // server round trip.
        screen.findViewById(R.id.rbGameHist).performClick();
        assertEquals("ADA LOVELACE", text(screen, R.id.tvName));
        // 1000 minus the 70 staked; the trailing space is part of the shown text.
        assertEquals("930 ", text(screen, R.id.tvBalance));
        assertEquals("70", text(screen, R.id.tvCurrentBalance));
        // The current stake must carry exactly one UnderlineSpan over its text;
        // currentBetsShowTenfoldPayouts taps this same view.
        Spanned betAmount = (Spanned) ((TextView) screen.findViewById(R.id.tvCurrentBalance)).getText();
        assertEquals(1, betAmount.getSpans(0, betAmount.length(), UnderlineSpan.class).length);
        assertEquals("0 ", text(screen, R.id.tvEarnedAmount));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.vwwarning).getVisibility());

        assertEquals("one round, running", 1, list.getAdapter().getItemCount());
        // The row id is built from the gameId preference the dashboard saved, so the single row
        // must be the current round.
        assertEquals("Game ID: " + pref("gameId"), row(list, 0, R.id.tvId));
        assertEquals("In Progress", row(list, 0, R.id.tvStatus));

        screen.findViewById(R.id.play).performClick();
        assertEquals(ActivityNumbersScreen.class.getName(), next(screen));
    }

    @Test
    public void anUnknownTokenIsRefused() {
        // A token the server never issued: the dashboard must show a generic failure and leave the
        // balance empty.
        Prefrences.savePreferences("token", "Bearer not-issued", RuntimeEnvironment.getApplication());
        UserProfileViews screen = Robolectric.setupActivity(UserProfileViews.class);
        waitFor(() -> "Something Went Wrong Please Try Again".equals(toast()));
        assertEquals("", text(screen, R.id.tvBalance));
    }

    @Test
    public void menuItemsOpenTheirScreens() {
        signUp("ada");
        UserProfileViews screen = dashboard();
        screen.findViewById(R.id.ivMenu).performClick();
        // Robolectric records the last PopupMenu shown. Its listener comes from the shadow, so
        // menu items can be fired without rendering the popup.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        PopupMenu.OnMenuItemClickListener listener = shadowOf(popup).getOnMenuItemClickListener();

        listener.onMenuItemClick(popup.getMenu().findItem(R.id.account));
        assertEquals(AccountView.class.getName(), next(screen));
        // next() only reports the intent, so the account screen is built separately to follow its
        // own links.
        AccountView account = Robolectric.setupActivity(AccountView.class);
        account.findViewById(R.id.tvProfile).performClick();
        assertEquals(ProfileView.class.getName(), next(account));
        account.onBackPressed();
        // Back from the account screen must start the dashboard, since next() only sees started
        // activities.
        assertEquals(UserProfileViews.class.getName(), next(account));

        listener.onMenuItemClick(popup.getMenu().findItem(R.id.changeMyAccount));
        assertEquals(PaymentInformationView.class.getName(), next(screen));
        listener.onMenuItemClick(popup.getMenu().findItem(R.id.notification));
        assertEquals(NotificationsView.class.getName(), next(screen));

        listener.onMenuItemClick(popup.getMenu().findItem(R.id.logout));
        assertEquals(SigninView.class.getName(), next(screen));
        // Logout must store "0" as the token; after that, a new splash routes to language
        // selection as on a fresh install.
        assertEquals("0", pref("token"));
        // Storage permission is granted first, otherwise the splash would wait on its permission
        // request instead of routing after its delay.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(SelectLanguage.class.getName(), next(splash));
    }

    @Test
    public void notificationsListTheUsersMessages() throws Exception {
        signUp("ada");
        // One bet of 10 on 4 adds a second notification beside the welcome one from sign-up, and
        // the bet's message is listed first.
        placeBets("4", "10");
        UserProfileViews dashboard = dashboard();
        dashboard.findViewById(R.id.ivNotifications).performClick();
        assertEquals(NotificationsView.class.getName(), next(dashboard));

        NotificationsView screen = Robolectric.setupActivity(NotificationsView.class);
        RecyclerView list = screen.findViewById(R.id.rvData);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("You bet 10 on 4.", row(list, 0, R.id.tvMessage));
        assertEquals("Welcome", row(list, 1, R.id.tvTitle));
        screen.onBackPressed();
        assertEquals(UserProfileViews.class.getName(), next(screen));
    }

    @Test
    public void pushMessageBecomesANotification() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The payload is JSON in the "body" data field.
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("body", "{\"message\":\"no title\"}")));
        assertEquals("a body without a title posts nothing", 0, shadowOf(manager).size());

        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("body",
                "{\"title\":\"Game 4\",\"message\":\"The lucky number is 7. You won 500!\"}")));
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Game 4", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("The lucky number is 7. You won 500!", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // With no stored token, the tap target is the splash; after a token is saved, the next
        // notification must open the notification list instead.
        assertEquals("signed out", SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        Prefrences.savePreferences("token", "Bearer abc", RuntimeEnvironment.getApplication());
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("body",
                "{\"title\":\"Game 5\",\"message\":\"You lost.\"}")));
        notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(NotificationsView.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void currentBetsShowTenfoldPayouts() throws Exception {
        signUp("ada");
        dashboard();
        // Stakes 50 on 3 and 20 on 7; the bets list must show payouts of ten times each stake, 500
        // and 200.
        placeBets("3", "50", "7", "20");
        // A second dashboard is opened so that it loads after the bets exist; the first one only
        // stored the running game before betting.
        UserProfileViews dashboard = dashboard();
        dashboard.findViewById(R.id.tvCurrentBalance).performClick();
        assertEquals(AllBetsView.class.getName(), next(dashboard));

        AllBetsView screen = Robolectric.setupActivity(AllBetsView.class);
        RecyclerView list = screen.findViewById(R.id.rvData);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("3", row(list, 0, R.id.tvNumber));
        assertEquals("50 ", row(list, 0, R.id.tvAmount));
        assertEquals("500 ", row(list, 0, R.id.tvWin));
        assertEquals("200 ", row(list, 1, R.id.tvWin));
        // The stored round id must be digits only.
        assertTrue(pref("gameId").matches("[0-9]+"));
    }
}
