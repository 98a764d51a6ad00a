/*
 * Plays rounds of the number game through the app's screens. ServerTest's server uses 60-second
 * rounds on Robolectric's clock, so idleFor both advances the app's timers and moves the server's
 * rounds on. Bets are placed either through placeBets or through the bet screen. The numbers, bet
 * and wheel screens are then checked for balances, locked numbers, countdowns and the final
 * payout.
 */
package com.galvoRa.onebyte.wheeel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import com.galvoRa.onebyte.wheeel.Utills.Constants;
import com.galvoRa.onebyte.wheeel.Views.Activities.ActivityNumbersScreen;
import com.galvoRa.onebyte.wheeel.Views.Activities.MainActivity;
import com.galvoRa.onebyte.wheeel.Views.Activities.MakeBet;
import com.galvoRa.onebyte.wheeel.Views.Activities.UserProfileViews;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import rubikstudio.library.LuckyWheelView;

/**
 * The numbers screen, placing bets and the result on the wheel.
 */
public class RoundTest extends ServerTest {
    /**
     * The index is the digit: DIGITS[5] is the button for 5, and VALUES[5] its amount field.
     */
    private static final int[] DIGITS = {R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9};
    private static final int[] VALUES = {R.id.tvValue0, R.id.tvValue1, R.id.tvValue2, R.id.tvValue3, R.id.tvValue4,
            R.id.tvValue5, R.id.tvValue6, R.id.tvValue7, R.id.tvValue8, R.id.tvValue9};

    /**
     * Advances the paused main looper, and with it SystemClock and the server's round clock, by
     * whole seconds, running every timer that falls due.
     */
    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The dashboard, once it has stored the current game. */
    private static UserProfileViews dashboard() {
        UserProfileViews screen = Robolectric.setupActivity(UserProfileViews.class);
        // A non-empty balance means the dashboard's reply was handled, which later screens rely on
        // as the stored current game.
        waitFor(() -> !text(screen, R.id.tvBalance).isEmpty());
        return screen;
    }

    /** The numbers screen of a running round, once its details are in. */
    private static ActivityNumbersScreen numbers() {
        ActivityNumbersScreen screen = Robolectric.setupActivity(ActivityNumbersScreen.class);
        // The timer text is filled only once the round details arrive.
        waitFor(() -> !text(screen, R.id.tvTimer).isEmpty());
        return screen;
    }

    /**
     * Clicks the digit, then types into the single amount field; the bet screen must copy that
     * amount into the digit's value field.
     */
    private static void bet(MakeBet screen, int digit, String amount) {
        screen.findViewById(DIGITS[digit]).performClick();
        type(screen, R.id.etAmout, amount);
    }

    @Test
    public void numbersShowTheRoundAndTakeTapsWhileItRuns() throws Exception {
        signUp("ada");
        dashboard();
        // 61 seconds passes the end of the 60-second round, so betting has closed when the numbers
        // screen opens.
        idleFor(61);
        ActivityNumbersScreen closed = Robolectric.setupActivity(ActivityNumbersScreen.class);
        waitFor(() -> "Next game is starting Soon!".equals(toast()));
        closed.findViewById(R.id.tv5).performClick();
        assertNull("taps do nothing", next(closed));

        dashboard();
        placeBets("3", "50");
        ActivityNumbersScreen screen = numbers();
        // 1000 less the 50 staked on 3; the digit 3 must also be tinted yellow.
        assertEquals("950", text(screen, R.id.tvBalance));
        assertEquals("50 ", text(screen, R.id.tv3am));
        assertEquals(screen.getResources().getColor(R.color.colorYellow),
                ((ColorDrawable) screen.findViewById(R.id.tv3).getBackground()).getColor());
        idleFor(1);
        // After one more second some 58 to 59 seconds remain; the pattern accepts 50 to 59.
        assertTrue(text(screen, R.id.tvTimer), text(screen, R.id.tvTimer).matches("00:00:5[0-9]"));
        screen.findViewById(R.id.tv5).performClick();
        assertEquals(MakeBet.class.getName(), next(screen));
    }

    @Test
    public void makeBetSendsOnlyNewNumbers() throws Exception {
        signUp("ada");
        dashboard();
        // Placed through the API first, so the bet screen must treat 3 and 4 as already bet.
        placeBets("3", "50", "4", "40");
        numbers();
        MakeBet screen = Robolectric.setupActivity(MakeBet.class);
        assertFalse("placed numbers are locked", screen.findViewById(R.id.tv3).isClickable());
        assertEquals("40", text(screen, R.id.tvValue4));
        bet(screen, 5, "20");
        assertEquals("20", text(screen, R.id.tvValue5));
        screen.findViewById(R.id.btnNextStep).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // Had 3 or 4 been sent again, the server would have refused them.
        assertEquals("Your bets are placed: 20 on 5", toast());
        assertEquals(ActivityNumbersScreen.class.getName(), next(screen));
        ActivityNumbersScreen again = numbers();
        // 1000 - 50 - 40 - 20 = 890.
        assertEquals("890", text(again, R.id.tvBalance));
        assertEquals("20 ", text(again, R.id.tv5am));
    }

    @Test
    public void makeBetRefusesNothingNewAndAllTenNumbers() throws Exception {
        signUp("ada");
        dashboard();
        placeBets("3", "50");
        numbers();
        MakeBet screen = Robolectric.setupActivity(MakeBet.class);
        screen.findViewById(R.id.btnNextStep).performClick();
        assertEquals("Please enter amount", toast());
        // Nine digits are filled, all but the already-bet 3, so with it all ten numbers would be
        // covered.
        for (int digit = 0; digit < 10; digit++) {
            if (digit != 3) {
                // Amounts are "1" followed by the digit, 10 to 19, so the last field reads 19.
                bet(screen, digit, "1" + digit);
            }
        }
        assertEquals("19", text(screen, VALUES[9]));
        screen.findViewById(R.id.btnNextStep).performClick();
        assertEquals("You cannot place bet on all 10 numbers!", toast());
        assertNull(next(screen));
    }

    @Test
    public void numbersScreenLetsGoWhenLeftOrWhenTheResultFails() {
        signUp("ada");
        dashboard();
        // Built through a controller so the test can later pause, stop and destroy it.
        ActivityController<ActivityNumbersScreen> left = Robolectric.buildActivity(ActivityNumbersScreen.class).setup();
        waitFor(() -> !text(left.get(), R.id.tvTimer).isEmpty());
        ActivityNumbersScreen waiting = numbers();
        left.get().onBackPressed();
        assertEquals(UserProfileViews.class.getName(), next(left.get()));
        left.pause().stop().destroy();
        idleFor(61);
        // Still GONE after the round ends, so the destroyed screen's countdown did not fire.
        assertEquals("a left screen's countdown ends with it", View.GONE, left.get().findViewById(R.id.vwGame).getVisibility());

        // With the server stopped, the result request after betting closes fails; 35 more seconds
        // lets the screen make that request.
        server.stop();
        idleFor(35);
        waitFor(() -> "Unable To Connect Please Try Again".equals(toast()));
        waiting.onBackPressed();
        assertEquals(UserProfileViews.class.getName(), next(waiting));
    }

    @Test
    public void aWholeRoundFromPlayBackToTheDashboard() {
        signUp("ada");
        UserProfileViews dashboard = dashboard();
        dashboard.findViewById(R.id.play).performClick();
        assertEquals(ActivityNumbersScreen.class.getName(), next(dashboard));
        ActivityNumbersScreen numbers = numbers();
        numbers.findViewById(R.id.tv5).performClick();
        assertEquals(MakeBet.class.getName(), next(numbers));
        MakeBet makeBet = Robolectric.setupActivity(MakeBet.class);
        bet(makeBet, 5, "10");
        bet(makeBet, 6, "20");
        makeBet.findViewById(R.id.btnNextStep).performClick();
        waitFor(() -> shadowOf(makeBet).peekNextStartedActivity() != null);
        assertEquals(ActivityNumbersScreen.class.getName(), next(makeBet));

        ActivityNumbersScreen waiting = numbers();
        // The round ends at 60 seconds, showing the betting-closed view; 35 seconds later the
        // screen must move on to the wheel.
        idleFor(61);
        assertEquals("betting closed", View.VISIBLE, waiting.findViewById(R.id.vwGame).getVisibility());
        idleFor(35);
        waitFor(() -> shadowOf(waiting).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), next(waiting));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity turning = controller.get();
        // The lucky number the numbers screen stored must be shown on the wheel screen.
        int lucky = Integer.parseInt(Constants.data.getLuckyNumber());
        assertEquals(String.valueOf(lucky), text(turning, R.id.tvFour));
        idleFor(10);
        // recreate() rebuilds the activity after 10 seconds, as a rotation would, and the new
        // instance must still show the result.
        MainActivity result = controller.recreate().get();
        // Only 5 and 6 were bet on; at ten times the stake, a win pays 10×10 = 100 or 20×10 = 200,
        // otherwise 0.
        long won = lucky == 5 ? 100 : lucky == 6 ? 200 : 0;
        assertEquals(won > 0 ? "You Win \n" + won : "You Lose\n Please try again!", text(result, R.id.tvCongrats));
        idleFor(10);
        LuckyWheelView wheel = result.findViewById(R.id.luckyWheel);
        // Folds the rotation into 0 to 360 and measures it back from the top; ten segments of 36
        // degrees each. Example: a rotation of 3492 gives 3492 % 360 = 252, 360 - 252 = 108, 108 /
        // 36 = 3.
        float turned = ((360 - wheel.getRotation() % 360) % 360);
        assertEquals("the lucky segment stops at the top", lucky, (int) (turned / 36));
        idleFor(11);
        assertEquals(View.VISIBLE, result.findViewById(R.id.vwGame).getVisibility());
        assertTrue(text(result, R.id.tvTimer).startsWith("Next Game Starts in\n00:00:"));
        // 40 more seconds lets the next-game countdown finish and return to the dashboard.
        idleFor(40);
        assertEquals(UserProfileViews.class.getName(), next(result));
        assertNull("the rotated-away screen's timers end with it", next(turning));
        // 1000 at the start, less the 30 staked, plus any win.
        assertEquals((1000 - 30 + won) + " ", text(dashboard(), R.id.tvBalance));
    }
}
