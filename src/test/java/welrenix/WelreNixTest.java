/*
 * Runs the game in a headless MicroEmulator once per class, drives it through keyPressed calls,
 * and checks the game's static fields after each step. The helpers stack: titleMenu resets the
 * static state and waits for the game to take it, newGame walks the menu to a chosen board, moveTo
 * and jump steer the cursor to pick up and drop a marble, and assertJump checks the three holes a
 * jump touches. Every key and every direct write to game fields is made while holding the canvas
 * lock. Tests run in name order, so job01 sees the logo screen and job05 relaunches the MIDlet
 * after quitting it.
 */
package welrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * The game run by MicroEmulator's headless host in this JVM, keys given to the canvas as the device
 * gives them. The game's state is static, so each test sets the screen it starts from.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WelreNixTest {

    /**
     * Negative codes are the device's cursor, fire and soft keys; digit and star keys are passed
     * as their characters instead.
     */
    private static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6, SOFT_RIGHT = -7;

    private static WelreNixMIDlet midlet;
    private static WelreNixCanvas canvas;
    /**
     * Launch time, so that job01 can check how long the logo stayed up.
     */
    private static long startedAt;

    @BeforeClass
    public static void launch() {
        startedAt = System.currentTimeMillis();
        // Loading the MIDlet through the system class loader lets this class read and write the
        // same static fields the game uses.
        Headless.main(new String[] {"--appclassloader", "system", "welrenix.WelreNixMIDlet"});
        // Polls until the game MIDlet is current and has set a displayable, since both casts below
        // depend on it.
        waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof WelreNixMIDlet
                && Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent() != null);
        midlet = (WelreNixMIDlet) MIDletBridge.getCurrentMIDlet();
        canvas = (WelreNixCanvas) Display.getDisplay(midlet).getCurrent();
    }

    private static void waitFor(BooleanSupplier condition) {
        // Gives up after ten seconds, checking every 20 ms; the failed assertTrue reports "timed
        // out".
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the test as a failure rather than being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** Keys as the device hands them over, never in the middle of a frame. */
    private static void press(int... keys) {
        for (int key : keys) {
            // The lock is taken per key, so frames can run between the keys of one call.
            synchronized (canvas) {
                canvas.keyPressed(key);
            }
        }
    }

    /**
     * Forces the title screen in the first language. QuitFlag dropping is the sign that the game
     * has taken the new state. UP, UP then puts the menu cursor on the top entry, because job03
     * shows the menu stops at its ends.
     */
    private static void titleMenu() {
        synchronized (canvas) {
            WelreNixCanvas.Locale = 1;
            WelreNixCanvas.PauseFlag = false;
            WelreNixCanvas.QuitFlag = true;
            WelreNixCanvas.GameState = 0;
        }
        waitFor(() -> !WelreNixCanvas.QuitFlag);
        press(UP, UP);
    }

    private static void newGame(int board) {
        titleMenu();
        // FIRE opens the board choice and LEFT, LEFT pins it to board 1; each RIGHT then adds one,
        // so newGame(3) presses RIGHT twice.
        press(FIRE, LEFT, LEFT);
        for (int i = 1; i < board; i++) {
            press(RIGHT);
        }
        press(FIRE);
        waitFor(() -> !WelreNixMain.NewBoardFlag);
    }

    private static int hole(int x, int y) {
        // The 7 by 7 board is stored row by row: (3, 3) is index 24. Cells hold 1 for a marble, 0
        // for an empty hole and a negative value off the cross.
        return WelreNixData.BoardArray[x + y * 7];
    }

    /** Moves the cursor over the holes, through the centre band of the cross. */
    private static void moveTo(int x, int y) {
        // Starting in a side arm (column below 2 or above 4) means moving across first to reach
        // the centre column. For example, (0, 3) to (3, 0) goes right to (3, 3), then up.
        boolean acrossFirst = WelreNixMain.WhiteCursorXPos < 2 || WelreNixMain.WhiteCursorXPos > 4;
        for (int pass = 0; pass < 2; pass++, acrossFirst = !acrossFirst) {
            // Six steps per pass cover the widest distance on a seven-cell board; the second pass
            // handles the other axis.
            for (int step = 0; step < 6; step++) {
                if (acrossFirst && WelreNixMain.WhiteCursorXPos != x) {
                    press(WelreNixMain.WhiteCursorXPos < x ? RIGHT : LEFT);
                }
                if (!acrossFirst && WelreNixMain.WhiteCursorYPos != y) {
                    press(WelreNixMain.WhiteCursorYPos < y ? DOWN : UP);
                }
            }
        }
        // Fails if the game refused a step, for instance one onto a cell off the cross.
        assertEquals(x, WelreNixMain.WhiteCursorXPos);
        assertEquals(y, WelreNixMain.WhiteCursorYPos);
    }

    private static void jump(int fromX, int fromY, int toX, int toY) {
        moveTo(fromX, fromY);
        // The first FIRE picks up the marble; the second drops it on the target hole.
        press(FIRE);
        moveTo(toX, toY);
        press(FIRE);
    }

    /** Clears the board but for the marbles given as x, y pairs. */
    private static void leaveMarbles(int... xy) {
        synchronized (canvas) {
            for (int i = 0; i < 49; i++) {
                // Math.min empties every hole but keeps the negative cells off the cross.
                WelreNixData.BoardArray[i] = Math.min(WelreNixData.BoardArray[i], 0);
            }
            for (int i = 0; i < xy.length; i += 2) {
                WelreNixData.BoardArray[xy[i] + xy[i + 1] * 7] = 1;
            }
            // Kept in step with the board, e.g. leaveMarbles(3, 1, 3, 2) gives 2.
            WelreNixMain.MarblesRemaining = xy.length / 2;
        }
    }

    private static void assertJump(int fromX, int fromY, int toX, int toY, int remaining) {
        jump(fromX, fromY, toX, toY);
        assertEquals(0, hole(fromX, fromY));
        // The jumped hole is the midpoint: (3, 1) to (3, 3) empties (3, 2).
        assertEquals(0, hole((fromX + toX) / 2, (fromY + toY) / 2));
        assertEquals(1, hole(toX, toY));
        assertEquals(remaining, WelreNixMain.MarblesRemaining);
    }

    private static void assertTimeStands() throws InterruptedException {
        int time = WelreNixCanvas.Time;
        Thread.sleep(1000);
        // An unchanged Time after a full second shows the clock is stopped.
        assertEquals(time, WelreNixCanvas.Time);
    }

    /** Paints the screen as the device does, into an image; an exception fails the test. */
    private static void draw() {
        Image screen = Image.createImage(176, 220);
        synchronized (canvas) {
            // Painted under the lock, so no key or frame changes the state mid-paint.
            canvas.paint(screen.getGraphics());
        }
    }

    @Test
    public void job01StartShowsTheLogoForThirtyFiveFramesThenTheLanguageScreen() {
        waitFor(() -> WelreNixMain.Background != null);
        // GameState -2 is the logo screen; -1 is the language screen.
        assertEquals(-2, WelreNixCanvas.GameState);
        waitFor(() -> WelreNixCanvas.GameState == -1 && !WelreNixCanvas.QuitFlag);
        assertTrue(System.currentTimeMillis() - startedAt >= 3400);
        assertNotNull(WelreNixMain.Background);
    }

    @Test
    public void job02LanguageKeysChooseTheirRowOtherKeysAreIgnored() throws InterruptedException {
        for (int row = 1; row <= 9; row++) {
            synchronized (canvas) {
                WelreNixCanvas.GameState = -1;
                WelreNixCanvas.Locale = 0;
                // Called directly inside the lock, so the assertion sees the new Locale before any
                // frame runs; digits 1 to 9 set Locale to that digit.
                canvas.keyPressed('0' + row);
                assertEquals(row, WelreNixCanvas.Locale);
            }
        }
        synchronized (canvas) {
            WelreNixCanvas.Locale = 0;
        }
        press('0', '*', FIRE, SOFT_LEFT);
        // Frames get time to run, so any screen change caused by the ignored keys would show.
        Thread.sleep(300);
        assertEquals(-1, WelreNixCanvas.GameState);
        press('2');
        waitFor(() -> WelreNixCanvas.GameState == 0 && !WelreNixCanvas.QuitFlag);
        // Language 2's string for the menu's first entry.
        assertEquals("Neues Spiel", WelreNixCanvas.GetString(WelreNixData.MenuStart));
    }

    @Test
    public void job03TitleMenuStopsAtBothEndsAndFirePicks() {
        titleMenu();
        press(UP, FIRE);
        // The top menu entry leads to state 2, the board choice; three DOWNs stop on the last
        // entry, so UP lands on help, state 1.
        assertEquals(2, WelreNixCanvas.GameState);
        titleMenu();
        press(DOWN, DOWN, DOWN, UP, FIRE);
        assertEquals(1, WelreNixCanvas.GameState);
    }

    @Test
    public void job04HelpShowsAndFireOrEitherSoftKeyGoesBack() {
        for (int key : new int[] {FIRE, SOFT_LEFT, SOFT_RIGHT}) {
            titleMenu();
            press(DOWN, FIRE);
            assertEquals(1, WelreNixCanvas.GameState);
            assertNotNull(WelreNixMain.Background);
            draw();
            press(key);
            assertEquals(0, WelreNixCanvas.GameState);
        }
    }

    @Test
    public void job05QuitEndsTheMidlet() throws InterruptedException {
        titleMenu();
        press(DOWN, DOWN, FIRE);
        // Quitting makes a different MIDlet, or none, current.
        waitFor(() -> MIDletBridge.getCurrentMIDlet() != midlet);
        synchronized (canvas) {
            WelreNixCanvas.QuitFlag = true;
        }
        Thread.sleep(500);
        // QuitFlag stays set because nothing clears it anymore, unlike in titleMenu.
        assertTrue("the game loop still runs", WelreNixCanvas.QuitFlag);
        // Later tests need a running game, so the class is launched again.
        launch();
    }

    @Test
    public void job06BoardChoiceStopsAtBothEndsAndStartsANewGame() {
        titleMenu();
        press(FIRE, LEFT);
        assertEquals(1, WelreNixCanvas.Board);
        // Board 1 puts the select box at 0 and board 3 at 4; the extra RIGHT stops at board 3.
        assertEquals(0, WelreNixMain.SelectBoxPos);
        press(RIGHT, RIGHT, RIGHT);
        assertEquals(3, WelreNixCanvas.Board);
        assertEquals(4, WelreNixMain.SelectBoxPos);
        press(LEFT, FIRE);
        assertEquals(3, WelreNixCanvas.GameState);
        assertEquals(2, WelreNixCanvas.Board);
        // Board 2 starts with 32 marbles and the centre hole empty.
        assertEquals(32, WelreNixMain.MarblesRemaining);
        int marbles = 0;
        for (int i = 0; i < 49; i++) {
            marbles += Math.max(WelreNixData.BoardArray[i], 0);
        }
        assertEquals(32, marbles);
        assertEquals(0, hole(3, 3));
        assertEquals(0, WelreNixCanvas.Time);
        assertTrue(WelreNixMain.NewBoardFlag);
        // While NewBoardFlag is set, UP and FIRE change nothing: the cursor stays on row 3 and
        // CursorFrame keeps 13.
        press(UP, FIRE);
        assertEquals(3, WelreNixMain.WhiteCursorYPos);
        assertEquals(13, WelreNixMain.CursorFrame);
        waitFor(() -> !WelreNixMain.NewBoardFlag);
    }

    @Test
    public void job07PlayMovesOverTheHolesJumpsAndCountsTime() {
        newGame(1);
        int time = WelreNixCanvas.Time;
        // Starting from (3, 3), four LEFTs stop at column 0, and the two UPs stop at row 2, the
        // top of the left arm.
        press(LEFT, LEFT, LEFT, LEFT, UP, UP);
        assertEquals(0, WelreNixMain.WhiteCursorXPos);
        assertEquals(2, WelreNixMain.WhiteCursorYPos);
        // The marble at (3, 1) jumps (3, 2) into the centre, leaving 31 of 32.
        assertJump(3, 1, 3, 3, 31);
        assertTrue(WelreNixMain.SparkleFlag);
        waitFor(() -> WelreNixCanvas.Time > time);
    }

    @Test
    public void job08LastMarbleInTheCentreCompletesTheGame() throws InterruptedException {
        newGame(1);
        // Two marbles, so the one jump leaves the last marble in the centre.
        leaveMarbles(3, 1, 3, 2);
        jump(3, 1, 3, 3);
        assertTrue(WelreNixMain.GameCompletedFlag);
        assertFalse(WelreNixMain.IncorrectFlag);
        assertTimeStands();
        press(SOFT_RIGHT);
        assertEquals(0, WelreNixCanvas.GameState);
        waitFor(() -> !WelreNixCanvas.QuitFlag);
        // From the menu, FIRE, RIGHT, RIGHT, FIRE reaches board 3 without titleMenu's reset.
        press(FIRE, RIGHT, RIGHT, FIRE);
        assertEquals(3, WelreNixCanvas.Board);
    }

    @Test
    public void job09PauseAndQuitInPlay() throws InterruptedException {
        newGame(1);
        // While paused, LEFT does not move the cursor from column 3.
        press(SOFT_LEFT, LEFT);
        assertTrue(WelreNixCanvas.PauseFlag);
        assertEquals(3, WelreNixMain.WhiteCursorXPos);
        assertTimeStands();
        press(SOFT_LEFT, SOFT_RIGHT);
        // Both flags set means the game is asking to confirm the quit; SOFT_LEFT then cancels it
        // and also leaves pause.
        assertTrue(WelreNixCanvas.QuitFlag && WelreNixCanvas.QuitAgainFlag);
        press(SOFT_LEFT);
        assertFalse(WelreNixCanvas.QuitFlag || WelreNixCanvas.PauseFlag);
        press(SOFT_RIGHT, SOFT_RIGHT);
        assertEquals(0, WelreNixCanvas.GameState);
    }

    @Test
    public void job10PauseAppAndStartAppCarryOnTheGame() throws Exception {
        titleMenu();
        press(FIRE, FIRE);
        MIDletAccess access = MIDletBridge.getMIDletAccess(midlet);
        access.pauseApp();
        int delay = WelreNixCanvas.MessageDelay;
        Thread.sleep(500);
        // While the app is paused, MessageDelay does not count down.
        assertEquals(delay, WelreNixCanvas.MessageDelay);
        access.startApp();
        waitFor(() -> !WelreNixMain.NewBoardFlag);
        assertJump(3, 1, 3, 3, 31);
        assertNotNull(WelreNixMain.Background);
        draw();
    }

    @Test
    public void ruleJumpsGoInEachOfTheFourDirections() {
        newGame(3);
        // One jump in each direction: up, right, left, then down, each taking one marble.
        assertJump(3, 5, 3, 3, 31);
        assertJump(1, 4, 3, 4, 30);
        assertJump(4, 4, 2, 4, 29);
        assertJump(3, 2, 3, 4, 28);
    }

    @Test
    public void ruleDropsThatAreNotJumpsPutTheMarbleBack() {
        newGame(1);
        // A diagonal move is not a jump, so the marble returns to (2, 2).
        jump(2, 2, 3, 3);
        assertEquals(1, hole(2, 2));
        assertEquals(0, hole(3, 3));
        jump(3, 1, 3, 3);
        // (3, 1) was emptied by the jump before, so this move jumps nothing and the marble goes
        // back to (3, 0).
        jump(3, 0, 3, 2);
        assertEquals(1, hole(3, 0));
        assertEquals(0, hole(3, 2));
        assertEquals(31, WelreNixMain.MarblesRemaining);
        // Only the one real jump counted, and the cursor frame is back at its resting 13.
        assertEquals(13, WelreNixMain.CursorFrame);
    }

    @Test
    public void ruleLastMarbleOutsideTheCentreIsIncorrect() {
        newGame(2);
        leaveMarbles(3, 2, 3, 3);
        // The last marble lands at (3, 4) rather than the centre.
        jump(3, 2, 3, 4);
        assertTrue(WelreNixMain.IncorrectFlag);
        assertFalse(WelreNixMain.GameCompletedFlag);
    }
}
