/*
 * Runs a small state machine for a one-player marble-jumping board game on a fixed 176x220 drawing
 * area. A game thread loops at about ten frames a second: it calls updateState, which loads
 * backgrounds as GameState moves from -2 (logo) to -1 (language choice) to 0 (title), and then it
 * repaints through drawScreen. keyPressed moves between title, help (1), board select (2) and play
 * (3). In play it moves the cursor and makes jumps by editing the static board and cursor fields
 * of WelreNixMain and WelreNixData. In the opening states QuitFlag means "load this state's
 * background": the next update loads the image and clears the flag.
 */
package welrenix;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class WelreNixCanvas extends Canvas implements Runnable
{
	private static final int FrameDelay = 100; // milliseconds per frame, 100 = 10 fps

	private final WelreNixMIDlet midlet;
	/**
	 * run loops only while this still refers to the running thread. Stop clears it and Start
	 * replaces it, so an old thread ends after its current frame. volatile makes that change
	 * visible to the game thread.
	 */
	private volatile Thread gameThread = null;
	/**
	 * Static and false until a canvas is constructed, so keyPressed ignores every key before then.
	 */
	private static boolean inputEnabled = false;

	/**
	 * Row index into WelreNixData.LocaleStrings and HelpStrings. It stays 0 until a digit 1 to 9
	 * is pressed on the language screen, and updateState waits for it to become positive.
	 */
	public static int Locale = 0;
	public static boolean SkipOnlyOnce = true;

	/**
	 * Ranges from 0 to menuItemCount-1 (Start, Help, Quit), and it sets the highlight row on the
	 * title screen.
	 */
	private int menuIndex = 0;
	private int menuItemCount = 3;
	/**
	 * Counts update ticks on the logo screen. The logo ends at 35 ticks, about 3.5 seconds at 100
	 * ms a frame.
	 */
	private int splashTimer = 0;
	private static int menuX, menuY;

        
    /**
     * -2 logo, -1 language choice, 0 title menu, 1 help, 2 board select, 3 play.
     */
    public static int GameState = -2;
    public static int StartBoard = 1;
    /**
     * Kept between 1 and 3 on the board-select screen, where it moves together with
     * WelreNixMain.SelectBoxPos.
     */
    public static int Board = StartBoard;
    
    /**
     * Time rises by one every eighth paint of the play screen, which is roughly 0.8 s when paints
     * follow the 100 ms frame.
     */
    private static int TimerPeriod = 8;
    public static int Time = 0;
    public static int Timer = 0;
    /**
     * MessageDelay counts paints of a timed message down from MessageTime. It is reset when a
     * board starts, and the "go" message stays up while it is above zero.
     */
    public static int MessageTime = 35;
    public static int MessageDelay = MessageTime;
    
	/**
	 * While set, run skips updateState, the play timer stops, and cursor input is ignored.
	 */
	public static boolean PauseFlag = false;
    /**
     * Starts true so that the first update loads the logo. During play it marks the quit prompt or
     * the end of a game.
     */
    public static boolean QuitFlag = true;
    /**
     * Set when a quit prompt is showing or a game has ended, so that the next right soft key
     * returns to the title.
     */
    public static boolean QuitAgainFlag = false;
    public WelreNixMain Game = null;
    
    
	/**
	 * Read and written only by drawFps: LastTime starts each one-second window, FrameCount counts
	 * calls within it, and Fps holds the last full count.
	 */
	public static long LastTime = 0;
    public static long Fps = 0;
    public static long FrameCount = 0;

	public int MapArrayPos;

	/**
	 * Shared by every text-drawing method. Each block sets the font it needs, and several restore
	 * the small plain font afterwards.
	 */
	public static Font CurrentFont;

	/**
	 * Keeps the MIDlet so the Quit menu item can call ExitRequested, and enables key handling.
	 */
	public WelreNixCanvas(WelreNixMIDlet parent)
	{
		midlet = parent;
		inputEnabled = true;
	}

	/**
	 * Starts the game thread and initializes the game.
	 */
	synchronized void Start()
	{
            // Switches to full screen first, then starts the loop. Game is built after the thread
            // starts, but only states 1 to 3 draw it, and those are reached by key presses.
            setFullScreenMode(true);
		gameThread = new Thread(this);
		gameThread.start();
                
            Game = new WelreNixMain();
                
	}

	/**
	 * Stops the game thread.
	 */
	synchronized void Stop()
	{

            // Clearing gameThread makes the loop test in run fail, so the thread finishes its
            // current wait of up to 100 ms and then exits.
            Game = null;
		gameThread = null;
        CurrentFont = null;
	}

	/**
	 * Body of the game thread. Calls updateState() and repaints and
	 * then sleeps for some time in order to free CPU time for other threads.
	 */
	public void run()
	{

		// The thread keeps its own reference, so the loop ends once gameThread points elsewhere or
		// is null.
		Thread currentThread = Thread.currentThread();
		try
		{
			while (currentThread == gameThread)
			{
				long startTime = System.currentTimeMillis();

				// While paused, only the logic is skipped; the screen is still repainted every
				// frame.
				if(!PauseFlag)
				updateState();

				if (isShown())
				{
					// serviceRepaints blocks until paint has run, so the time measured below
					// includes drawing.
					repaint(0,0,176,220);
					serviceRepaints();
				}


				// Example: update plus paint taking 30 ms gives a 70 ms wait. At 100 ms or more
				// the thread only yields, so the frame rate falls below 10.
				long timeTaken = System.currentTimeMillis() - startTime;
				// determine duration of sleep interval
				if (timeTaken < FrameDelay)
				{
					// wait needs the canvas monitor and releases it while sleeping, so the
					// synchronized methods can run during the pause.
					synchronized (this)
					{
						wait(FrameDelay-timeTaken);
					}
				}
				else
					Thread.yield();
			}
		}
		catch (InterruptedException e)
		{

		}
	}

	/**
	 * Updates the logical state of the game elements
	 */
	private synchronized void updateState()
	{
            // Each opening state has two phases. A tick with QuitFlag true loads the background
            // and clears the flag; later ticks wait for the exit condition, then set QuitFlag and
            // move GameState on.
            if (GameState == -2 && QuitFlag)
            {
                 WelreNixMain.Background = null;
                 // If the image cannot be read, the IOException is swallowed and Background stays
                 // null, so drawScreen draws no background.
                 try {WelreNixMain.Background = Image.createImage("/PublisherLogo.png");} catch (IOException e) {}
                 QuitFlag = false;
            }
            else if (GameState == -2 && !QuitFlag)
            {
                 splashTimer++;
                 // The -1 checks below are a separate if chain, so the language image loads in the
                 // same call that ends the logo.
                 if(splashTimer >= 35)
                 {
                        QuitFlag = true;
                        GameState = -1;
                 }
            }




            if (GameState == -1 && QuitFlag)
            {
                 WelreNixMain.Background = null;
                 try {WelreNixMain.Background = Image.createImage("/Locale.png");} catch (IOException e) {}
                 QuitFlag = false;
            }
            else if (GameState == -1 && !QuitFlag)
            {
                 // Locale is set only by keyPressed in state -1. The title image then loads on the
                 // next tick, because the state-0 branch sits in this same else-if chain.
                 if(Locale > 0)
                 {
                        QuitFlag = true;
                        GameState = 0;
                 }
            }

            else if (GameState == 0 && QuitFlag)
            {
                 // Entering the title also resets Board and the selection box, as the help-screen
                 // exit in keyPressed does.
                 WelreNixMain.Background = null;
                 try {WelreNixMain.Background = Image.createImage("/TitleScreen.png");} catch (IOException e) {}
                 QuitFlag = false;
                 Board = StartBoard;
                 WelreNixMain.SelectBoxPos = 0;
            }
	}






	/**
	 * Draws the logical state of the game elements at a certain moment in time
	 * given by System.
	 */
	public void paint(Graphics g) {drawScreen(g);}
	/**
	 * Shares the canvas monitor with updateState, so a paint never runs in the middle of an
	 * update.
	 */
	private synchronized void drawScreen(Graphics g)
	{
		//Clip area at game's resolution
		g.setClip(0, 0, 176, 220);

                // Drawn first so all text and board graphics overlay it.
                if (WelreNixMain.Background != null)
                g.drawImage(WelreNixMain.Background, 0, 0, Graphics.LEFT | Graphics.TOP);

                // The logo screen draws only its background; this block just selects the font.
                if (GameState == -2 && !QuitFlag)
			{
				CurrentFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
				g.setFont(CurrentFont);
			}

                


				// Highlight row y is menuY-1 + menuIndex*14 + 2. Example: index 1 gives 158-1+14+2
				// = 173, which lines up with the second item drawn at menuY+14.
				if (GameState == 0 && !QuitFlag)
			{

            CurrentFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
            g.setFont(CurrentFont);
            menuX = 1;
            menuY = 158;
            drawBox(g, menuX-1, (menuY-1) + (menuIndex*14)+2, 98, 14);

			// A black copy one pixel left and one pixel down is drawn first as a shadow, then the
			// white text goes on top.
			g.setColor(0x000000);
			g.drawString(GetString(WelreNixData.MenuStart), menuX+9, menuY+1, 0);
			g.drawString(GetString(WelreNixData.MenuHelp), menuX+9, menuY+15, 0);
			g.drawString(GetString(WelreNixData.MenuQuit), menuX+9, menuY+29, 0);

			g.setColor(0xffffff);
			g.drawString(GetString(WelreNixData.MenuStart), menuX+10, menuY, 0);
			g.drawString(GetString(WelreNixData.MenuHelp), menuX+10, menuY+14, 0);
			g.drawString(GetString(WelreNixData.MenuQuit), menuX+10, menuY+28, 0);
			}



				else if (GameState == 1)
                {
				// Draws the board behind eight help lines spaced 16 pixels apart, from y 4 down to
				// y 116.
				CurrentFont = Font.getFont( Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL );
				g.setFont( CurrentFont );

				Game.draw(g);
				int YOrg = 4;
                DrawHelpMessage(g, GetHelpString(WelreNixData.Help0), YOrg+0);
                DrawHelpMessage(g, GetHelpString(WelreNixData.Help1), YOrg+16);
                DrawHelpMessage(g, GetHelpString(WelreNixData.Help2), YOrg+32);
                DrawHelpMessage(g, GetHelpString(WelreNixData.Help3), YOrg+48);
				DrawHelpMessage(g, GetHelpString(WelreNixData.Help4), YOrg+64);
                DrawHelpMessage(g, GetHelpString(WelreNixData.Help5), YOrg+80);
                DrawHelpMessage(g, GetHelpString(WelreNixData.Help6), YOrg+96);
                DrawHelpMessage(g, GetHelpString(WelreNixData.Help7), YOrg+112);

                }



                        else if (GameState == 2)
                        {
                                // Bold small font for the prompt; the plain small font is restored
                                // after it.
                                CurrentFont = Font.getFont( Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL );
				g.setFont( CurrentFont );

				Game.draw(g);


                                // DrawTimedMessage lowers MessageDelay on every paint here too.
                                // Pressing fire to start play sets it back to MessageTime.
                                DrawTimedMessage(g, GetString(WelreNixData.SelectBoard));


                                CurrentFont = Font.getFont( Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL );
				g.setFont( CurrentFont );

                        }

                        
                                else if (GameState == 3)
                        {
                                CurrentFont = Font.getFont( Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL );
				g.setFont( CurrentFont );

                         

                                Game.draw(g);

                                        // Timer counts paints from 0 to 7. On the eighth it wraps
                                        // to 0, and Time rises by one unless the game has ended,
                                        // the "go" message is showing, or the game is paused.
                                        Timer++;
                                        if(Timer == TimerPeriod)
                                        {
                                                Timer = 0;
                                                if(!WelreNixMain.GameCompletedFlag && !WelreNixMain.IncorrectFlag && !WelreNixMain.NewBoardFlag && !PauseFlag)Time++;
                                        }
    
				

                                DrawTime(g);
                                
                        

                                // At the end of a game, QuitFlag blocks cursor input in keyPressed
                                // and brings up the menu label, and any pause is cleared.
                                if(WelreNixMain.GameCompletedFlag || WelreNixMain.IncorrectFlag)
                                {
                                    QuitFlag = true;
                                    PauseFlag = false;
                                }

                                
                           // The "go" message shows while MessageDelay is positive. Example: with
                           // MessageTime 35 it lasts about 35 paints. At zero NewBoardFlag is
                           // cleared, which frees input and the timer.
                           if(WelreNixMain.NewBoardFlag && MessageDelay > 0)DrawTimedMessage(g, GetString(WelreNixData.GameGo));
                           else WelreNixMain.NewBoardFlag = false;

                           if(WelreNixMain.IncorrectFlag)
                           {
                                DrawTimedMessage(g, GetString(WelreNixData.Incorrect));
                                // With QuitAgainFlag already set, a single press of the right soft
                                // key returns to the title after a game ends.
                                QuitAgainFlag = true;
                           }
                           if(WelreNixMain.GameCompletedFlag)
                           {
                                DrawTimedMessage(g, GetString(WelreNixData.GameCompleted));
                                QuitAgainFlag = true;
                           }

                            // Soft-key labels use the large font at y 189: the left key label at x
                            // 8, the right key label at x 127.
                            CurrentFont = Font.getFont( Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE );
                            g.setFont( CurrentFont );

                           if(!QuitFlag && PauseFlag) DrawString(g, GetString(WelreNixData.GamePause), 8, 189);
                           if(QuitFlag)
                           {
                               // The continue label is offered only for a quit prompt in an
                               // unfinished game; after the game ends only the menu label remains.
                               if(!WelreNixMain.GameCompletedFlag && !WelreNixMain.IncorrectFlag)DrawString(g, GetString(WelreNixData.GameContinue), 8, 189);


                            DrawString(g, GetString(WelreNixData.GameMenu), 127, 189);
                           }

                           CurrentFont = Font.getFont( Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL );
                            g.setFont( CurrentFont );

                           // The quit confirmation appears while a right-soft-key prompt is
                           // pending in a game that has not ended.
                           if(!WelreNixMain.GameCompletedFlag && !WelreNixMain.IncorrectFlag && QuitAgainFlag)DrawTimedMessage(g, GetString(WelreNixData.GameQuit));

                        }
	}

	/**
	 * Draws a box with a one-pixel grey frame.
	 * @param g The Graphics object to draw to.
	 * @param x X-coordinate of box's top left corner.
	 * @param y Y-coordinate of box's top left corner.
	 * @param width Width of the box in pixels.
	 * @param height Height of the box in pixels.
	 */
	private static void drawBox(Graphics g, int x, int y, int width, int height)
	{
		// Example: a 98x14 box gets a 96x12 black inner area starting one pixel in from each side.
		g.setColor(0x444444);
		g.fillRect(x, y, width, height);
		g.setColor(0x000000);
		g.fillRect(x + 1, y + 1, width - 2, height - 2);

	}

	/**
	 * Displays the current FPS on the top left hand corner of the screen
	 */
	private static void drawFps(Graphics g)
      {
            // On the first call LastTime is 0, so a window opens at once and Fps reads 0 until a
            // full second has been counted.
            if((System.currentTimeMillis() - LastTime) > 1000)
            {
                LastTime = System.currentTimeMillis();
                Fps = FrameCount;
                FrameCount = 0;
            }
            else FrameCount++;

            g.setColor(0x000000);
            g.drawString("FPS: " + Fps, 0, 2, 0);
            g.setColor(0x00ff00);
            g.drawString("FPS: " + Fps, 1, 1, 0);
      }

    /**
     * Locale picks the language row and Index the string. Callers run only after Locale has been
     * chosen.
     */
    public static String GetString(int Index)
    {
        return (WelreNixData.LocaleStrings[Locale][Index]);
    }
    public static String GetHelpString(int Index)
    {
        return (WelreNixData.HelpStrings[Locale][Index]);
    }



    /**
     * Black copies at the eight neighbours of (88,2) form an outline, and a white copy sits at the
     * centre. The font is set back to plain small afterwards.
     */
    public static void DrawTime(Graphics g)
    {
        CurrentFont = Font.getFont( Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM );
        g.setFont( CurrentFont );

                DrawStringCenter(g, ""+Time ,87,1,0);DrawStringCenter(g, ""+Time ,88,1,0);DrawStringCenter(g, ""+Time ,89,1,0);
                DrawStringCenter(g, ""+Time ,87,2,0);                                  DrawStringCenter(g, ""+Time ,89,2,0);
                DrawStringCenter(g, ""+Time ,87,3,0);DrawStringCenter(g, ""+Time ,88,3,0);DrawStringCenter(g, ""+Time ,89,3,0);
                DrawStringCenter(g, ""+Time ,88,2,0xffffff);

        CurrentFont = Font.getFont( Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL );
        g.setFont( CurrentFont );

    }

    /**
     * Same outline, centred at y 84. Each call lowers MessageDelay by one, so the countdown
     * follows the number of paints.
     */
    public static void DrawTimedMessage(Graphics g, String Data)
    {
       
     DrawStringCenter(g, Data ,87,83,0);DrawStringCenter(g, Data ,88,83,0);DrawStringCenter(g, Data ,89,83,0);
     DrawStringCenter(g, Data ,87,84,0);                               DrawStringCenter(g, Data ,89,84,0);
     DrawStringCenter(g, Data ,87,85,0);DrawStringCenter(g, Data ,88,85,0);DrawStringCenter(g, Data ,89,85,0);
     DrawStringCenter(g, Data ,88,84,0xffffff);
     MessageDelay--;
    }


    /**
     * Same outline at the given y. It also lowers MessageDelay, so a help paint with eight lines
     * lowers it by eight.
     */
    public static void DrawHelpMessage(Graphics g, String Data, int TextYPos)
    {

     DrawStringCenter(g, Data ,87,TextYPos-1,0);DrawStringCenter(g, Data ,88,TextYPos-1,0);DrawStringCenter(g, Data ,89,TextYPos-1,0);
     DrawStringCenter(g, Data ,87,TextYPos  ,0);                                          DrawStringCenter(g, Data ,89,TextYPos  ,0);
     DrawStringCenter(g, Data ,87,TextYPos+1,0);DrawStringCenter(g, Data ,88,TextYPos+1,0);DrawStringCenter(g, Data ,89,TextYPos+1,0);
     DrawStringCenter(g, Data ,88,TextYPos,0xffffff);
     MessageDelay--;
    }

    /**
     * Anchor 0 is TOP|LEFT in MIDP, so x and y give the text's top-left corner. The text has a
     * black one-pixel outline and a white centre.
     */
    public static void DrawString(Graphics g, String Data, int x, int y)
    {
     g.setClip(0, 0, 176, 220);

     g.setColor(0x000000);

     g.drawString(Data, x-1, y-1, 0);g.drawString(Data, x, y-1, 0);g.drawString(Data, x+1, y-1, 0);
     g.drawString(Data, x-1, y,   0);                              g.drawString(Data, x+1, y,   0);
     g.drawString(Data, x-1, y+1, 0);g.drawString(Data, x, y+1, 0);g.drawString(Data, x+1, y+1, 0);

     g.setColor(0xFFFFFF);
     g.drawString(Data, x, y, 0);
    }

    /**
     * HCENTER|TOP makes x the text's horizontal centre; 88 centres text on the 176-pixel width.
     * The clip is reset on every call.
     */
    public static void DrawStringCenter(Graphics g, String Data, int x, int y, int Colour)
    {
     g.setColor(Colour);
     g.setClip(0, 0, 176, 220);
     g.drawString(Data, x, y ,Graphics.HCENTER | Graphics.TOP);
    }
    
    
// Raw key codes: -1..-4 up, down, left, right; -5 fire; -6 and -7 soft keys
public void keyPressed(int keyCode)
{
// Keys are read directly in the event thread. Most branches change GameState or the shared board
// fields, which the game thread reads on its next frame.
if(inputEnabled)
{
	switch (GameState)
	{

             // Digit keys 1 to 9 choose Locale and all other keys are ignored. updateState moves
             // on once Locale is positive.
             case -1:
                                if(keyCode == '1') Locale = 1;
                                if(keyCode == '2') Locale = 2;
                                if(keyCode == '3') Locale = 3;
                                if(keyCode == '4') Locale = 4;
                                if(keyCode == '5') Locale = 5;
                                if(keyCode == '6') Locale = 6;
                                if(keyCode == '7') Locale = 7;
                                if(keyCode == '8') Locale = 8;
                                if(keyCode == '9') Locale = 9;
                                break;

                //Title screen input
            case 0:
                    // Up and down clamp menuIndex to 0..2 and do not wrap.
                    if (keyCode == Canvas.KEY_NUM2 || keyCode == -1)
                     {
                             menuIndex--;
                             if (menuIndex <= 0) menuIndex = 0;
                     }

                     if (keyCode == Canvas.KEY_NUM8 || keyCode == -2)
                     {
                             menuIndex++;
                             if (menuIndex >= menuItemCount - 1) menuIndex = menuItemCount - 1;
                     }

                     if (keyCode == Canvas.KEY_NUM5 || keyCode == -5)
                     {
                         switch (menuIndex)
                         {
                             case 0: //Board selection
                                     GameState = 2;
                                     break;
                             case 1: //Instructions
                                     GameState = 1;
                                     // The wood background is loaded here, and QuitFlag stays
                                     // false so updateState does not replace it.
                                     WelreNixMain.Background = null;
                                     try {WelreNixMain.Background = Image.createImage("/BoardWood.png");} catch (IOException e) {}
                                     QuitFlag = false;
                                     break;
                             // This is the last case, so leaving out break lets nothing fall
                             // through.
                             case 2: midlet.ExitRequested(); //Quit MIDlet
                     }
                 }
                 break;

                case 1:
                     // Fire or either soft key leaves help. It repeats the title reset from
                     // updateState with QuitFlag false, so that reset is not run twice.
                     if (keyCode == Canvas.KEY_NUM5 || keyCode == -5 || keyCode == -6 || keyCode == -7)
                     {

                            GameState = 0;

                             WelreNixMain.Background = null;
                             try {WelreNixMain.Background = Image.createImage("/TitleScreen.png");} catch (IOException e) {}
                             QuitFlag = false;
                             Board = StartBoard;
                             WelreNixMain.SelectBoxPos = 0;
                     }
                     break;

                 case 2:
                     if (keyCode == Canvas.KEY_NUM4 || keyCode == -3)
                     {
                            // SelectBoxPos moves in steps of 2 over 0, 2 and 4, so it stays equal
                            // to 2*(Board-1). Example: Board 2 at position 2, then left, gives
                            // position 0 and Board 1.
                            WelreNixMain.SelectBoxPos = WelreNixMain.SelectBoxPos - 2;
                            Board--;
                            if(WelreNixMain.SelectBoxPos <= 0)
                            {
                                WelreNixMain.SelectBoxPos = 0;
                                Board = 1;
                            }
                     }

                      if (keyCode == Canvas.KEY_NUM6 || keyCode == -4)
                     {
                            WelreNixMain.SelectBoxPos = WelreNixMain.SelectBoxPos + 2;
                            Board++;
                            if(WelreNixMain.SelectBoxPos >= 4)
                            {
                                WelreNixMain.SelectBoxPos = 4;
                                Board = 3;
                            }
                     }

                     // InitBoard sets up the board. NewBoardFlag shows the "go" message and blocks
                     // moves until MessageDelay runs out.
                     if (keyCode == Canvas.KEY_NUM5 || keyCode == -5)
                     {
                                GameState = 3;
                                WelreNixMain.GameCompletedFlag = false;
                                WelreNixMain.InitBoard();
                                WelreNixMain.NewBoardFlag = true;
                                PauseFlag = false;
                                QuitFlag = false;
                                MessageDelay = MessageTime;
                     }
                     break;

                     case 3:  

                         // Cursor keys and fire work only with no pause, no quit prompt or ended
                         // game, no completed game and no "go" message.
                         if((!PauseFlag && !QuitFlag && !WelreNixMain.GameCompletedFlag && !WelreNixMain.NewBoardFlag))
                         {


                             // The previous cursor cell is saved before any move.
                             WelreNixMain.OldWhiteCursorXPos = WelreNixMain.WhiteCursorXPos;
                             WelreNixMain.OldWhiteCursorYPos = WelreNixMain.WhiteCursorYPos;

                    if (keyCode == Canvas.KEY_NUM2 || keyCode == -1)
                     {

                            // The board is 7x7, stored row by row at index x + y*7 (for example
                            // (3,2) is 17). The cursor enters only cells whose CursorArray value
                            // is 0. The bounds test runs first, so the index stays within 0..48.
                            if(WelreNixMain.WhiteCursorYPos > 0 && WelreNixData.CursorArray[WelreNixMain.WhiteCursorXPos + ((WelreNixMain.WhiteCursorYPos-1) * 7)] == 0)
                            {
                                WelreNixMain.WhiteCursorYPos--; if(WelreNixMain.WhiteCursorYPos <= 0)WelreNixMain.WhiteCursorYPos = 0;
                            }

                     }

                     if (keyCode == Canvas.KEY_NUM8 || keyCode == -2)
                     {

                            if(WelreNixMain.WhiteCursorYPos < 6 && WelreNixData.CursorArray[WelreNixMain.WhiteCursorXPos + ((WelreNixMain.WhiteCursorYPos+1) * 7)] == 0)
                            {
                                WelreNixMain.WhiteCursorYPos++; if(WelreNixMain.WhiteCursorYPos >= 6)WelreNixMain.WhiteCursorYPos = 6;
                            }

                     }

                     if (keyCode == Canvas.KEY_NUM4 || keyCode == -3)
                     {

                            if(WelreNixMain.WhiteCursorXPos > 0 && WelreNixData.CursorArray[(WelreNixMain.WhiteCursorXPos-1) + (WelreNixMain.WhiteCursorYPos * 7)] == 0)
                            {
                                WelreNixMain.WhiteCursorXPos--; if(WelreNixMain.WhiteCursorXPos <= 0)WelreNixMain.WhiteCursorXPos = 0;
                            }

                     }

                     if (keyCode == Canvas.KEY_NUM6 || keyCode == -4)
                     {


                            if(WelreNixMain.WhiteCursorXPos < 6 && WelreNixData.CursorArray[(WelreNixMain.WhiteCursorXPos+1) + (WelreNixMain.WhiteCursorYPos * 7)] == 0)
                            {
                                WelreNixMain.WhiteCursorXPos++; if(WelreNixMain.WhiteCursorXPos >= 6)WelreNixMain.WhiteCursorXPos = 6;
                            }
                     }




                     // Fire on a marble while the cursor shows frame 13 picks it up: the pickup
                     // cell is recorded and emptied, and the cursor switches to frame 14.
                     if (WelreNixData.BoardArray[WelreNixMain.WhiteCursorXPos + (WelreNixMain.WhiteCursorYPos * 7)]>0 )
                     {
                           

                           if(WelreNixMain.CursorFrame == 13 &&  ((keyCode == Canvas.KEY_NUM5  || keyCode == -5)))
                           {
                                WelreNixMain.CursorFrame = 14;
                                WelreNixMain.PickupCursorXPos = WelreNixMain.WhiteCursorXPos;
                                WelreNixMain.PickupCursorYPos = WelreNixMain.WhiteCursorYPos;
                                WelreNixData.BoardArray[WelreNixMain.WhiteCursorXPos + (WelreNixMain.WhiteCursorYPos * 7)] = 0; //Erase marble pickup site location
                           }
               }
                      else if(WelreNixMain.CursorFrame == 14 && ((keyCode == Canvas.KEY_NUM5 || keyCode == -5)))
                      {

                                // Jump to the left over a marble
                                   if (  (   (WelreNixMain.WhiteCursorYPos == WelreNixMain.PickupCursorYPos && (WelreNixMain.WhiteCursorXPos - WelreNixMain.PickupCursorXPos) == -2  && WelreNixData.BoardArray[(WelreNixMain.WhiteCursorXPos+1) + (WelreNixMain.WhiteCursorYPos * 7)]>0)  ) ||
                                               // Jump to the right over a marble
                                                       (WelreNixMain.WhiteCursorYPos == WelreNixMain.PickupCursorYPos && (WelreNixMain.WhiteCursorXPos - WelreNixMain.PickupCursorXPos) == 2   && WelreNixData.BoardArray[(WelreNixMain.WhiteCursorXPos-1) + (WelreNixMain.WhiteCursorYPos * 7)]>0)    ||
                                               // Jump upwards over a marble
                                                       (WelreNixMain.WhiteCursorXPos == WelreNixMain.PickupCursorXPos && (WelreNixMain.WhiteCursorYPos - WelreNixMain.PickupCursorYPos) == -2 && WelreNixData.BoardArray[WelreNixMain.WhiteCursorXPos + ((WelreNixMain.WhiteCursorYPos+1) * 7)]>0)    ||
                                               // Jump downwards over a marble
                                                       (WelreNixMain.WhiteCursorXPos == WelreNixMain.PickupCursorXPos && (WelreNixMain.WhiteCursorYPos - WelreNixMain.PickupCursorYPos) == 2  && WelreNixData.BoardArray[WelreNixMain.WhiteCursorXPos + ((WelreNixMain.WhiteCursorYPos-1) * 7)]>0))
                                {
                                    // A drop is tried only on an empty cell, since this else
                                    // belongs to the marble test. It is valid when the cell is
                                    // exactly two steps from the pickup in the same row or column
                                    // with a marble between. Example: pickup (1,3), drop (3,3),
                                    // with the middle cell at index 23.
                                    WelreNixMain.CursorFrame = 13; //Change cursor back to pickup frame
                                    WelreNixData.BoardArray[WelreNixMain.WhiteCursorXPos + (WelreNixMain.WhiteCursorYPos * 7)] = 1; //Place marble at dropoff location

                                    // Remove the jumped-over marble
                                    if(WelreNixMain.WhiteCursorYPos == WelreNixMain.PickupCursorYPos)
                                    {
                                      // The jumped marble is cleared, and its index is stored in
                                      // SparkleOffset with SparkleFlag raised.
                                      if((WelreNixMain.WhiteCursorXPos - WelreNixMain.PickupCursorXPos) == -2) {WelreNixData.BoardArray[(WelreNixMain.WhiteCursorXPos+1) + (WelreNixMain.WhiteCursorYPos * 7)] = 0;WelreNixMain.SparkleOffset = (WelreNixMain.WhiteCursorXPos+1) + (WelreNixMain.WhiteCursorYPos * 7); WelreNixMain.SparkleFlag = true;} //Remove right target
                                      else if((WelreNixMain.WhiteCursorXPos - WelreNixMain.PickupCursorXPos) == 2)  {WelreNixData.BoardArray[(WelreNixMain.WhiteCursorXPos-1) + (WelreNixMain.WhiteCursorYPos * 7)] = 0;WelreNixMain.SparkleOffset = (WelreNixMain.WhiteCursorXPos-1) + (WelreNixMain.WhiteCursorYPos * 7); WelreNixMain.SparkleFlag = true;} //Remove left target
                                    } //Must be XPositions different
                                    else if(WelreNixMain.WhiteCursorXPos == WelreNixMain.PickupCursorXPos)
                                    {
                                      if((WelreNixMain.WhiteCursorYPos - WelreNixMain.PickupCursorYPos) == -2) {WelreNixData.BoardArray[WelreNixMain.WhiteCursorXPos + ((WelreNixMain.WhiteCursorYPos+1) * 7)] = 0;WelreNixMain.SparkleOffset = WelreNixMain.WhiteCursorXPos + ((WelreNixMain.WhiteCursorYPos+1) * 7); WelreNixMain.SparkleFlag = true;} //Remove bottom target
                                      else if((WelreNixMain.WhiteCursorYPos - WelreNixMain.PickupCursorYPos) == 2){WelreNixData.BoardArray[WelreNixMain.WhiteCursorXPos + ((WelreNixMain.WhiteCursorYPos-1) * 7)] = 0;WelreNixMain.SparkleOffset = WelreNixMain.WhiteCursorXPos + ((WelreNixMain.WhiteCursorYPos-1) * 7); WelreNixMain.SparkleFlag = true;} //Remove top target
                                    } //Must be YPositions different

                                    // When one marble is left, the game is won only if it sits at
                                    // index 24, the centre cell (3,3) = 3 + 3*7. Any other cell
                                    // sets IncorrectFlag.
                                    WelreNixMain.MarblesRemaining--;

                                    if(WelreNixMain.MarblesRemaining == 1)
                                    {
                                        if(WelreNixData.BoardArray[24] == 1)       {WelreNixMain.IncorrectFlag = false; WelreNixMain.GameCompletedFlag = true;}
                                        else                                             {WelreNixMain.IncorrectFlag = true;  WelreNixMain.GameCompletedFlag = false;}
                                    }

                                }
                                else
                                 {
                                          // An invalid drop puts the marble back on its pickup
                                          // cell and restores the empty-hand cursor; the cursor
                                          // stays where it is.
                                          WelreNixData.BoardArray[WelreNixMain.PickupCursorXPos + (WelreNixMain.PickupCursorYPos * 7)] = 1; //Put back marble
                                          WelreNixMain.CursorFrame = 13; //Change cursor back to pickup frame
                                 }




                           }






                     // Runs after every key that reaches play input, whether or not anything
                     // moved.
                     WelreNixMain.UpdateCursors();

                         }
                 

                     // Both soft keys are ignored while the "go" message is showing.
                     if(!WelreNixMain.NewBoardFlag)
                     {
                     // The left soft key toggles pause. Resuming also clears a pending quit
                     // prompt.
                     if (keyCode == -6)
                     {
                         if(!WelreNixMain.NewBoardFlag  && !WelreNixMain.GameCompletedFlag)
                         {
                                  if(PauseFlag){PauseFlag = false;QuitFlag = false; QuitAgainFlag = false;}
                                  else PauseFlag = true;
                         }
                     }

                      if (keyCode == -7)
                     {
                        // A second right-soft-key press, or the first after a game ends, returns
                        // to the title. QuitFlag makes updateState load the title image and reset
                        // Board; break leaves the switch.
                        if(!WelreNixMain.NewBoardFlag && QuitAgainFlag){QuitFlag = true; QuitAgainFlag = false; PauseFlag = false; GameState = 0;break;}


                         // The first press pauses the game and raises the quit prompt, setting
                         // QuitAgainFlag for the confirming press.
                         if(GameState == 3 && keyCode == -7 && !WelreNixMain.NewBoardFlag)
                         {
                             QuitFlag = true; QuitAgainFlag = true; PauseFlag = true;
                         }
                      }

             }


                     break;
	}
}
}
}
