/*
 * Holds the shared static state of a game played on a 7 by 7 grid, and draws it with 16 by 16
 * pixel frames cut from one sprite sheet. InitBoard resets the board, cursor and sparkle arrays in
 * WelreNixData from their initial copies. It also calls SelectBackground to load the image for the
 * chosen Board, and UpdateCursors then writes cursor frames into the grid. draw reads
 * WelreNixCanvas.GameState and paints either the board-choice box (state 2) or the 33 drawn cells
 * (state 3). The cells are drawn in three layers, marbles then cursors then sparkles, each through
 * DrawSprite. Grid cells are indexed as column plus seven times row, and CoordsSet supplies one
 * screen x,y pair per drawn cell.
 */
package welrenix;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class WelreNixMain {

	// ************************************************************************************
	// Unused field
	private int unusedCounter = 0;
	// ************************************************************************************

	// Background image
	public static Image Background = null;
	
	// Sprites image
	public static Image Sprites = null;
	
	// Map array
	public static int[] MapArray = null;
	
	// Map coords
	public static int Mx;
	public static int My;

	// Map position
	public static int MapPosX = 0;
	public static int MapPosY = 0;

	// Coords for tile drawing
	public static int TileX = 0;
	public static int TileY = 0;
	
	// Tile value
	public static int Tile = 0;

	// Initiate new board flag
	public static boolean NewBoardFlag = false;
	
	// Incorrect solution flag
	public static boolean IncorrectFlag = false;
	
	// Game completed flag
	public static boolean GameCompletedFlag = false;	

	// Set of board coords
	public static int[] CoordsSet = null;

	// Select box position
	public static int SelectBoxPos = 0;

	// Marble frame
	public static int MarbleFrame = 0;

	// White cursor positions
	public static int WhiteCursorXPos = 0;
	/**
	 * Column and row of the white cursor, each 0 to 6, combined as column + 7 * row into the
	 * 49-cell cursor grid by UpdateCursors.
	 */
	public static int WhiteCursorYPos = 0;

	// Old white cursor positions (to free position it’s been on)
	public static int OldWhiteCursorXPos = 0;
	/**
	 * The cell that UpdateCursors sets back to 0 before it marks the new cursor cell.
	 */
	public static int OldWhiteCursorYPos = 0;

	// Pickup cursor positions
	public static int PickupCursorXPos = 0;
	public static int PickupCursorYPos = 0;

	// Cursor frame
	public static int CursorFrame = 13;

	// Sparkle flag
	public static boolean SparkleFlag = false;

	// Sparkle positions
	public static int SparkleXPos = 0;
	public static int SparkleYPos = 0;
	/**
	 * Index into SparkleArray that draw writes the current sparkle frame into on each repaint
	 * while SparkleFlag is set.
	 */
	public static int SparkleOffset = 0;
	/**
	 * Added to each SparkleAnim value, so the values 0 to 4 become sprite frames 8 to 12.
	 */
	public static int SparkleFrameBase = 8;
	public static int SparkleFrame = 0;
	/**
	 * Index into SparkleAnim. It advances once per unpaused repaint and goes back to 0 after
	 * reaching 9.
	 */
	public static int SparkleFrameCounter = 0;
	
	// Animation sequence for sparkle
	public static int[] SparkleAnim = { 0, 1, 2, 3, 4, 3, 2, 1, 0, -8 };

	// Marbles remaining
	public static int MarblesRemaining = 0;

	// Scratch values and the animated fade colour
	public static int a;
	public static int b;
	/**
	 * Grey level of the flashing border in state 2, cycling 0, 31, 62 up to 248 before wrapping.
	 */
	public static int FadeColour;
	public static int d;
	public static int e;
	public static int t;

	// Location of select box
	public static int x;
	/**
	 * Top-left pixel of the board-choice row in state 2; draw sets it to 48,132 on every frame.
	 */
	public static int y;

	public static int z;

	
	
	static {

		// Load board sprites
		try {
			// Loaded once during class initialisation. If the resource cannot be read, the
			// exception is swallowed and Sprites stays null.
			Sprites = Image.createImage("/Sprites.png");
		} catch (java.io.IOException Ex) {

		}
		
	}
	
	

	// Init new board
	public static void InitBoard() {

		// Reset solved board
		if (GameCompletedFlag) {
			// A finished game puts Board back to StartBoard before anything else, so the
			// SelectBackground call below loads the starting board's image.
			WelreNixCanvas.Board = WelreNixCanvas.StartBoard;
		}
		
		// Create background
		if (WelreNixCanvas.GameState == 3) {
		
			// Load background
			SelectBackground();
	
			// Set coords
			CoordsSet = WelreNixData.BoardCoords176;
	
			// Set up board array
			for (int Mx = 0; Mx < 49; Mx++) {
				// Copies all 49 cells element by element, so BoardArray is never the same array as
				// BoardArrayInit and later moves leave the initial pattern untouched. The loop
				// variable Mx is local and hides the static field of the same name.
				WelreNixData.BoardArray[Mx] = WelreNixData.BoardArrayInit[Mx];
			}
			
			// Set up cursor array
			for (int Mx = 0; Mx < 49; Mx++) {
				// Copied the same way, so cursor changes never reach CursorArrayInit.
				WelreNixData.CursorArray[Mx] = WelreNixData.CursorArrayInit[Mx];
			}
			
			// Set up sparkle array
			for (int Mx = 0; Mx < 49; Mx++) {
				// Every sparkle cell starts at 0, and draw paints any sparkle cell whose value is
				// 0 or more.
				WelreNixData.SparkleArray[Mx] = 0;
			}
	
			// Set up cursors
			WhiteCursorXPos = 3;
			// The white cursor starts at column 3, row 3, which is grid index 3 + 21 = 24. The old
			// position 2,2 is index 16, so the first UpdateCursors clears cell 16 and marks cell
			// 24.
			WhiteCursorYPos = 3;
			OldWhiteCursorXPos = 2;
			OldWhiteCursorYPos = 2;
	
			// Set up cursor frame
			CursorFrame = 13;
			
			// Turn off sparkle flag
			SparkleFlag = false;
			// Stops any running sparkle and rewinds its counter, so the next sparkle plays
			// SparkleAnim from the start.
			SparkleFrameCounter = 0;
				
			// Set marble count
			MarblesRemaining = 32;
	
			// Reset timer
			WelreNixCanvas.Time = 0;
	
			// Reset game completed flag
			IncorrectFlag = false;
			// Clearing GameCompletedFlag here means a later InitBoard no longer resets Board to
			// StartBoard until the flag is set again.
			GameCompletedFlag = false;
			WelreNixCanvas.PauseFlag = false;
			WelreNixCanvas.QuitFlag = false;
			WelreNixCanvas.QuitAgainFlag = false;
			// MessageDelay restarts from MessageTime for the new game.
			WelreNixCanvas.MessageDelay = WelreNixCanvas.MessageTime;
			
		}
		
	}
	
	
	
	// Select and load background
	public static void SelectBackground() {

		// Set background to null
		Background = null;

		// Select on basis of game board
		switch (WelreNixCanvas.Board) {

		// Board values 1, 2 and 3 each choose one image. Any other value matches no case, so
		// Background stays null from the assignment above.
		case 1:
			try {
				// A failed load is ignored, which also leaves Background null.
				Background = Image.createImage("/BoardWood.png");
			} catch (java.io.IOException Ex) {

			}
			break;

		case 2:
			try {
				Background = Image.createImage("/BoardMarble.png");
			} catch (java.io.IOException Ex) {

			}
			break;

		case 3:
			try {
				Background = Image.createImage("/BoardStone.png");
			} catch (java.io.IOException Ex) {

			}
			break;

		}

	}
	
	
	
	/**
	 * Paints one frame for the current GameState: state 2 draws the board-choice box and state 3
	 * draws the board cells; any other state draws nothing here. DrawSprite narrows the clip, so
	 * the clip is left on the last sprite's cell when this returns.
	 */
	public void draw(Graphics g) {

		// Draw difficulty screen
		if (WelreNixCanvas.GameState == 2) {

			// Draw blocker
			g.setColor(0, 0, 0);
			// The black block is filled first. The fader rectangle below is offset right and up
			// and covers most of it, leaving a black strip along its left and bottom edges.
			g.fillRect(10, 114, 140, 57);

			// Reset and increment variable
			FadeColour += 31;
			// The grey steps by 31 per frame: 0, 31 and so on up to 248. The next step gives 279,
			// which is 255 or more, so it wraps to 0, a cycle of nine values.
			if (FadeColour >= 255) {
				FadeColour = 0;
			}

			// Draw fader
			g.setColor(FadeColour, FadeColour, FadeColour);
			g.fillRect(16, 110, 144, 55);
			// The inner fill colour depends on Board. With any value outside 1 to 3 no case runs
			// and the fader grey is reused, so the box fills solid grey.
			switch (WelreNixCanvas.Board) {

			// Colour inside box
			case 1:
				g.setColor(80, 80, 0);
				break;

			case 2:
				g.setColor(0, 80, 0);
				break;

			case 3:
				g.setColor(0, 40, 80);
				break;

			}
			// The inner fill is one pixel smaller on every side than the fader rectangle, so only
			// a one-pixel flashing grey border stays visible.
			g.fillRect(17, 111, 142, 53);

			// Draw sprites
			x = 48;
			y = 132;
			// The board icons sit 32 pixels apart at x offsets 0, 32 and 64, while the select box
			// moves 16 pixels per SelectBoxPos step. Steps 0, 2 and 4 therefore line up with the
			// three icons.
			DrawSprite(g, x, y, 1);

			// Board 1
			DrawSprite(g, x + (0), y, 1);
			
			// Board 2
			DrawSprite(g, x + (32), y, 2);
			
			// Board 3
			DrawSprite(g, x + (64), y, 3);
			
			// Select box
			DrawSprite(g, x + (16 * SelectBoxPos), y, 4);
		}

		// Draw selected board
		else if (WelreNixCanvas.GameState == 3) {

			// Detect board frame
			MarbleFrame = 4 + WelreNixCanvas.Board;
			
			// Draw marbles
			if (WelreNixData.BoardArray[4] == 1) {
				// The marble frame is 5, 6 or 7 for Board 1, 2 or 3, because MarbleFrame = 4 +
				// Board. Each of the 33 checks pairs one grid index with the next x,y pair in
				// CoordsSet. For example, cell 4 (column 4, row 0) uses CoordsSet[0] and [1], cell
				// 20 uses [2] and [3], and so on up to cell 44 with [64] and [65]. CoordsSet must
				// therefore hold at least 66 values in this cell order, and a cell value of
				// exactly 1 is what draws a marble.
				DrawSprite(g, CoordsSet[0], CoordsSet[1], MarbleFrame);
			}
			if (WelreNixData.BoardArray[20] == 1) {
				DrawSprite(g, CoordsSet[2], CoordsSet[3], MarbleFrame);
			}
			if (WelreNixData.BoardArray[3] == 1) {
				DrawSprite(g, CoordsSet[4], CoordsSet[5], MarbleFrame);
			}
			if (WelreNixData.BoardArray[11] == 1) {
				DrawSprite(g, CoordsSet[6], CoordsSet[7], MarbleFrame);
			}
			if (WelreNixData.BoardArray[19] == 1) {
				DrawSprite(g, CoordsSet[8], CoordsSet[9], MarbleFrame);
			}
			if (WelreNixData.BoardArray[27] == 1) {
				DrawSprite(g, CoordsSet[10], CoordsSet[11], MarbleFrame);
			}
			if (WelreNixData.BoardArray[2] == 1) {
				DrawSprite(g, CoordsSet[12], CoordsSet[13], MarbleFrame);
			}
			if (WelreNixData.BoardArray[10] == 1) {
				DrawSprite(g, CoordsSet[14], CoordsSet[15], MarbleFrame);
			}
			if (WelreNixData.BoardArray[18] == 1) {
				DrawSprite(g, CoordsSet[16], CoordsSet[17], MarbleFrame);
			}
			if (WelreNixData.BoardArray[26] == 1) {
				DrawSprite(g, CoordsSet[18], CoordsSet[19], MarbleFrame);
			}
			if (WelreNixData.BoardArray[34] == 1) {
				DrawSprite(g, CoordsSet[20], CoordsSet[21], MarbleFrame);
			}
			if (WelreNixData.BoardArray[9] == 1) {
				DrawSprite(g, CoordsSet[22], CoordsSet[23], MarbleFrame);
			}
			if (WelreNixData.BoardArray[17] == 1) {
				DrawSprite(g, CoordsSet[24], CoordsSet[25], MarbleFrame);
			}

			if (WelreNixData.BoardArray[25] == 1) {
				DrawSprite(g, CoordsSet[26], CoordsSet[27], MarbleFrame);
			}
			if (WelreNixData.BoardArray[33] == 1) {
				DrawSprite(g, CoordsSet[28], CoordsSet[29], MarbleFrame);
			}
			if (WelreNixData.BoardArray[16] == 1) {
				DrawSprite(g, CoordsSet[30], CoordsSet[31], MarbleFrame);
			}
			if (WelreNixData.BoardArray[24] == 1) {
				DrawSprite(g, CoordsSet[32], CoordsSet[33], MarbleFrame);
			}
			if (WelreNixData.BoardArray[32] == 1) {
				DrawSprite(g, CoordsSet[34], CoordsSet[35], MarbleFrame);
			}
			if (WelreNixData.BoardArray[15] == 1) {
				DrawSprite(g, CoordsSet[36], CoordsSet[37], MarbleFrame);
			}
			if (WelreNixData.BoardArray[23] == 1) {
				DrawSprite(g, CoordsSet[38], CoordsSet[39], MarbleFrame);
			}

			if (WelreNixData.BoardArray[31] == 1) {
				DrawSprite(g, CoordsSet[40], CoordsSet[41], MarbleFrame);
			}
			if (WelreNixData.BoardArray[39] == 1) {
				DrawSprite(g, CoordsSet[42], CoordsSet[43], MarbleFrame);
			}
			if (WelreNixData.BoardArray[14] == 1) {
				DrawSprite(g, CoordsSet[44], CoordsSet[45], MarbleFrame);
			}
			if (WelreNixData.BoardArray[22] == 1) {
				DrawSprite(g, CoordsSet[46], CoordsSet[47], MarbleFrame);
			}
			if (WelreNixData.BoardArray[30] == 1) {
				DrawSprite(g, CoordsSet[48], CoordsSet[49], MarbleFrame);
			}
			if (WelreNixData.BoardArray[38] == 1) {
				DrawSprite(g, CoordsSet[50], CoordsSet[51], MarbleFrame);
			}
			if (WelreNixData.BoardArray[46] == 1) {
				DrawSprite(g, CoordsSet[52], CoordsSet[53], MarbleFrame);
			}
			if (WelreNixData.BoardArray[21] == 1) {
				DrawSprite(g, CoordsSet[54], CoordsSet[55], MarbleFrame);
			}

			if (WelreNixData.BoardArray[29] == 1) {
				DrawSprite(g, CoordsSet[56], CoordsSet[57], MarbleFrame);
			}
			if (WelreNixData.BoardArray[37] == 1) {
				DrawSprite(g, CoordsSet[58], CoordsSet[59], MarbleFrame);
			}
			if (WelreNixData.BoardArray[45] == 1) {
				DrawSprite(g, CoordsSet[60], CoordsSet[61], MarbleFrame);
			}
			if (WelreNixData.BoardArray[28] == 1) {
				DrawSprite(g, CoordsSet[62], CoordsSet[63], MarbleFrame);
			}
			if (WelreNixData.BoardArray[44] == 1) {
				DrawSprite(g, CoordsSet[64], CoordsSet[65], MarbleFrame);
			}
	
			// Draw cursors
			if (WelreNixData.CursorArray[4] >= CursorFrame) {
				// A cursor is drawn only where the cell value is at least CursorFrame (13 after
				// InitBoard), so cells cleared to 0 are skipped. The cell's own value is used as
				// the frame, so a cell holding a frame number above 13 still shows. This pass uses
				// the same 33 cells and coordinate pairs as the marble pass and runs after it, so
				// cursors sit on top of marbles.
				DrawSprite(g, CoordsSet[0], CoordsSet[1], WelreNixData.CursorArray[4]);
			}
			if (WelreNixData.CursorArray[20] >= CursorFrame) {
				DrawSprite(g, CoordsSet[2], CoordsSet[3], WelreNixData.CursorArray[20]);
			}
			if (WelreNixData.CursorArray[3] >= CursorFrame) {
				DrawSprite(g, CoordsSet[4], CoordsSet[5], WelreNixData.CursorArray[3]);
			}
			if (WelreNixData.CursorArray[11] >= CursorFrame) {
				DrawSprite(g, CoordsSet[6], CoordsSet[7], WelreNixData.CursorArray[11]);
			}
			if (WelreNixData.CursorArray[19] >= CursorFrame) {
				DrawSprite(g, CoordsSet[8], CoordsSet[9], WelreNixData.CursorArray[19]);
			}
			if (WelreNixData.CursorArray[27] >= CursorFrame) {
				DrawSprite(g, CoordsSet[10], CoordsSet[11], WelreNixData.CursorArray[27]);
			}
			if (WelreNixData.CursorArray[2] >= CursorFrame) {
				DrawSprite(g, CoordsSet[12], CoordsSet[13], WelreNixData.CursorArray[2]);
			}
			if (WelreNixData.CursorArray[10] >= CursorFrame) {
				DrawSprite(g, CoordsSet[14], CoordsSet[15], WelreNixData.CursorArray[10]);
			}
			if (WelreNixData.CursorArray[18] >= CursorFrame) {
				DrawSprite(g, CoordsSet[16], CoordsSet[17], WelreNixData.CursorArray[18]);
			}
			if (WelreNixData.CursorArray[26] >= CursorFrame) {
				DrawSprite(g, CoordsSet[18], CoordsSet[19], WelreNixData.CursorArray[26]);
			}
			if (WelreNixData.CursorArray[34] >= CursorFrame) {
				DrawSprite(g, CoordsSet[20], CoordsSet[21], WelreNixData.CursorArray[34]);
			}
			if (WelreNixData.CursorArray[9] >= CursorFrame) {
				DrawSprite(g, CoordsSet[22], CoordsSet[23], WelreNixData.CursorArray[9]);
			}
			if (WelreNixData.CursorArray[17] >= CursorFrame) {
				DrawSprite(g, CoordsSet[24], CoordsSet[25], WelreNixData.CursorArray[17]);
			}

			if (WelreNixData.CursorArray[25] >= CursorFrame) {
				DrawSprite(g, CoordsSet[26], CoordsSet[27], WelreNixData.CursorArray[25]);
			}
			if (WelreNixData.CursorArray[33] >= CursorFrame) {
				DrawSprite(g, CoordsSet[28], CoordsSet[29], WelreNixData.CursorArray[33]);
			}
			if (WelreNixData.CursorArray[16] >= CursorFrame) {
				DrawSprite(g, CoordsSet[30], CoordsSet[31], WelreNixData.CursorArray[16]);
			}
			if (WelreNixData.CursorArray[24] >= CursorFrame) {
				DrawSprite(g, CoordsSet[32], CoordsSet[33], WelreNixData.CursorArray[24]);
			}
			if (WelreNixData.CursorArray[32] >= CursorFrame) {
				DrawSprite(g, CoordsSet[34], CoordsSet[35], WelreNixData.CursorArray[32]);
			}
			if (WelreNixData.CursorArray[15] >= CursorFrame) {
				DrawSprite(g, CoordsSet[36], CoordsSet[37], WelreNixData.CursorArray[15]);
			}
			if (WelreNixData.CursorArray[23] >= CursorFrame) {
				DrawSprite(g, CoordsSet[38], CoordsSet[39], WelreNixData.CursorArray[23]);
			}

			if (WelreNixData.CursorArray[31] >= CursorFrame) {
				DrawSprite(g, CoordsSet[40], CoordsSet[41], WelreNixData.CursorArray[31]);
			}
			if (WelreNixData.CursorArray[39] >= CursorFrame) {
				DrawSprite(g, CoordsSet[42], CoordsSet[43], WelreNixData.CursorArray[39]);
			}
			if (WelreNixData.CursorArray[14] >= CursorFrame) {
				DrawSprite(g, CoordsSet[44], CoordsSet[45], WelreNixData.CursorArray[14]);
			}
			if (WelreNixData.CursorArray[22] >= CursorFrame) {
				DrawSprite(g, CoordsSet[46], CoordsSet[47], WelreNixData.CursorArray[22]);
			}
			if (WelreNixData.CursorArray[30] >= CursorFrame) {
				DrawSprite(g, CoordsSet[48], CoordsSet[49], WelreNixData.CursorArray[30]);
			}
			if (WelreNixData.CursorArray[38] >= CursorFrame) {
				DrawSprite(g, CoordsSet[50], CoordsSet[51], WelreNixData.CursorArray[38]);
			}
			if (WelreNixData.CursorArray[46] >= CursorFrame) {
				DrawSprite(g, CoordsSet[52], CoordsSet[53], WelreNixData.CursorArray[46]);
			}
			if (WelreNixData.CursorArray[21] >= CursorFrame) {
				DrawSprite(g, CoordsSet[54], CoordsSet[55], WelreNixData.CursorArray[21]);
			}
	
			if (WelreNixData.CursorArray[29] >= CursorFrame) {
				DrawSprite(g, CoordsSet[56], CoordsSet[57], WelreNixData.CursorArray[29]);
			}
			if (WelreNixData.CursorArray[37] >= CursorFrame) {
				DrawSprite(g, CoordsSet[58], CoordsSet[59], WelreNixData.CursorArray[37]);
			}
			if (WelreNixData.CursorArray[45] >= CursorFrame) {
				DrawSprite(g, CoordsSet[60], CoordsSet[61], WelreNixData.CursorArray[45]);
			}
			if (WelreNixData.CursorArray[28] >= CursorFrame) {
				DrawSprite(g, CoordsSet[62], CoordsSet[63], WelreNixData.CursorArray[28]);
			}
			if (WelreNixData.CursorArray[44] >= CursorFrame) {
				DrawSprite(g, CoordsSet[64], CoordsSet[65], WelreNixData.CursorArray[44]);
			}
			
			// Draw sparkles
			if (SparkleFlag) {
				
				// Handle pause state
				if (!WelreNixCanvas.PauseFlag) {
					// While paused the counter holds still and the same sparkle frame is shown on
					// every repaint. When not paused it advances before the lookup, so a sparkle
					// begun at 0 shows SparkleAnim entries 1 to 9 and never the leading 0.
					SparkleFrameCounter++;
				}
				
				// Set sparkle frame based on animation sequence
				SparkleFrame = SparkleAnim[SparkleFrameCounter];
				
				// Check sparkle frame counter
				if (SparkleFrameCounter >= 9) {
					// At counter 9 the frame just read is -8. The counter rewinds and the flag
					// drops, but this frame is still written and drawn below, which puts 8 + -8 =
					// 0 into the sparkle cell.
					SparkleFrameCounter = 0;
					SparkleFlag = false;
				}
					
					// Set up sparkle
					WelreNixData.SparkleArray[SparkleOffset] = SparkleFrameBase + SparkleFrame;

					// Draw sparkles
					if (WelreNixData.SparkleArray[4] >= 0) {
						// Sparkle values are SparkleFrameBase 8 plus 0 to 4, so frames 8 to 12,
						// just below the first cursor frame 13. Every cell at 0 or more is drawn
						// with its value as the frame, so each cell keeps showing whatever was
						// last written into it. This pass runs only while SparkleFlag is set.
						DrawSprite(g, CoordsSet[0], CoordsSet[1], WelreNixData.SparkleArray[4]);
					}
					if (WelreNixData.SparkleArray[20] >= 0) {
						DrawSprite(g, CoordsSet[2], CoordsSet[3], WelreNixData.SparkleArray[20]);
					}
					if (WelreNixData.SparkleArray[3] >= 0) {
						DrawSprite(g, CoordsSet[4], CoordsSet[5], WelreNixData.SparkleArray[3]);
					}
					if (WelreNixData.SparkleArray[11] >= 0) {
						DrawSprite(g, CoordsSet[6], CoordsSet[7], WelreNixData.SparkleArray[11]);
					}
					if (WelreNixData.SparkleArray[19] >= 0) {
						DrawSprite(g, CoordsSet[8], CoordsSet[9], WelreNixData.SparkleArray[19]);
					}
					if (WelreNixData.SparkleArray[27] >= 0) {
						DrawSprite(g, CoordsSet[10], CoordsSet[11], WelreNixData.SparkleArray[27]);
					}
					if (WelreNixData.SparkleArray[2] >= 0) {
						DrawSprite(g, CoordsSet[12], CoordsSet[13], WelreNixData.SparkleArray[2]);
					}
					if (WelreNixData.SparkleArray[10] >= 0) {
						DrawSprite(g, CoordsSet[14], CoordsSet[15], WelreNixData.SparkleArray[10]);
					}
					if (WelreNixData.SparkleArray[18] >= 0) {
						DrawSprite(g, CoordsSet[16], CoordsSet[17], WelreNixData.SparkleArray[18]);
					}
					if (WelreNixData.SparkleArray[26] >= 0) {
						DrawSprite(g, CoordsSet[18], CoordsSet[19], WelreNixData.SparkleArray[26]);
					}
					if (WelreNixData.SparkleArray[34] >= 0) {
						DrawSprite(g, CoordsSet[20], CoordsSet[21], WelreNixData.SparkleArray[34]);
					}
					if (WelreNixData.SparkleArray[9] >= 0) {
						DrawSprite(g, CoordsSet[22], CoordsSet[23], WelreNixData.SparkleArray[9]);
					}
					if (WelreNixData.SparkleArray[17] >= 0) {
						DrawSprite(g, CoordsSet[24], CoordsSet[25], WelreNixData.SparkleArray[17]);
					}

					if (WelreNixData.SparkleArray[25] >= 0) {
						DrawSprite(g, CoordsSet[26], CoordsSet[27], WelreNixData.SparkleArray[25]);
					}
					if (WelreNixData.SparkleArray[33] >= 0) {
						DrawSprite(g, CoordsSet[28], CoordsSet[29], WelreNixData.SparkleArray[33]);
					}
					if (WelreNixData.SparkleArray[16] >= 0) {
						DrawSprite(g, CoordsSet[30], CoordsSet[31], WelreNixData.SparkleArray[16]);
					}
					if (WelreNixData.SparkleArray[24] >= 0) {
						DrawSprite(g, CoordsSet[32], CoordsSet[33], WelreNixData.SparkleArray[24]);
					}
					if (WelreNixData.SparkleArray[32] >= 0) {
						DrawSprite(g, CoordsSet[34], CoordsSet[35], WelreNixData.SparkleArray[32]);
					}
					if (WelreNixData.SparkleArray[15] >= 0) {
						DrawSprite(g, CoordsSet[36], CoordsSet[37], WelreNixData.SparkleArray[15]);
					}
					if (WelreNixData.SparkleArray[23] >= 0) {
						DrawSprite(g, CoordsSet[38], CoordsSet[39], WelreNixData.SparkleArray[23]);
					}

					if (WelreNixData.SparkleArray[31] >= 0) {
						DrawSprite(g, CoordsSet[40], CoordsSet[41], WelreNixData.SparkleArray[31]);
					}
					if (WelreNixData.SparkleArray[39] >= 0) {
						DrawSprite(g, CoordsSet[42], CoordsSet[43], WelreNixData.SparkleArray[39]);
					}
					if (WelreNixData.SparkleArray[14] >= 0) {
						DrawSprite(g, CoordsSet[44], CoordsSet[45], WelreNixData.SparkleArray[14]);
					}
					if (WelreNixData.SparkleArray[22] >= 0) {
						DrawSprite(g, CoordsSet[46], CoordsSet[47], WelreNixData.SparkleArray[22]);
					}
					if (WelreNixData.SparkleArray[30] >= 0) {
						DrawSprite(g, CoordsSet[48], CoordsSet[49], WelreNixData.SparkleArray[30]);
					}
					if (WelreNixData.SparkleArray[38] >= 0) {
						DrawSprite(g, CoordsSet[50], CoordsSet[51], WelreNixData.SparkleArray[38]);
					}
					if (WelreNixData.SparkleArray[46] >= 0) {
						DrawSprite(g, CoordsSet[52], CoordsSet[53], WelreNixData.SparkleArray[46]);
					}
					if (WelreNixData.SparkleArray[21] >= 0) {
						DrawSprite(g, CoordsSet[54], CoordsSet[55], WelreNixData.SparkleArray[21]);
					}
			
					if (WelreNixData.SparkleArray[29] >= 0) {
						DrawSprite(g, CoordsSet[56], CoordsSet[57], WelreNixData.SparkleArray[29]);
					}
					if (WelreNixData.SparkleArray[37] >= 0) {
						DrawSprite(g, CoordsSet[58], CoordsSet[59], WelreNixData.SparkleArray[37]);
					}
					if (WelreNixData.SparkleArray[45] >= 0) {
						DrawSprite(g, CoordsSet[60], CoordsSet[61], WelreNixData.SparkleArray[45]);
					}
					if (WelreNixData.SparkleArray[28] >= 0) {
						DrawSprite(g, CoordsSet[62], CoordsSet[63], WelreNixData.SparkleArray[28]);
					}
					if (WelreNixData.SparkleArray[44] >= 0) {
						DrawSprite(g, CoordsSet[64], CoordsSet[65], WelreNixData.SparkleArray[44]);
					}
					
			}

		}
	}

	
	
	
	// Update cursors
	public static void UpdateCursors() {

		// The old cell is cleared before the new one is set, so when the two positions are equal
		// the cell still ends up holding the cursor. Each coordinate must be 0 to 6 to stay inside
		// the 49 cells; for example, column 5, row 2 gives 5 + 14 = 19. Nothing here copies the
		// new position into the old-position fields.
		WelreNixData.CursorArray[OldWhiteCursorXPos + (OldWhiteCursorYPos * 7)] = 0;
		WelreNixData.CursorArray[WhiteCursorXPos + (WhiteCursorYPos * 7)] = CursorFrame;

	}
	
	
	
	// Draw sprite
	public void DrawSprite(Graphics g, int SpriteX, int SpriteY, int Frame) {
					
		// Specify the sprite frame to draw
		int SpriteYPos = Frame >> 3;
		// The sheet is read as 8 frames per row: Frame >> 3 gives the row, and Frame minus row
		// times 8 gives the column. Frame 13 is row 1, column 5. Drawn at (40, 50), the clip
		// becomes the 16 by 16 cell at (40, 50) and the sheet is placed at (40 - 80, 50 - 16) =
		// (-40, 34), so only that frame shows. The clip is not restored afterwards.
		int SpriteXPos = Frame - (SpriteYPos << 3);
		
		// Specify the location in the graphics object to display
		g.setClip(SpriteX, SpriteY, 16, 16);
		g.drawImage(Sprites, SpriteX - (SpriteXPos * 16), SpriteY - (SpriteYPos * 16), Graphics.LEFT | Graphics.TOP);
		
	}
	
	
	/**
	 * Uses the same frame lookup as DrawSprite, but TileX and TileY are grid cells multiplied by
	 * 16, so tile (2, 3) is clipped to the cell at pixels (32, 48). These parameters hide the
	 * static TileX, TileY and Tile fields.
	 */
	public void DrawTile(Graphics g, int TileX, int TileY, int Tile) {
		
		// Draw appropriate tile
		int TileYPos = Tile >> 3;
		int TileXPos = Tile - (TileYPos << 3);
		g.setClip(TileX * 16, TileY * 16, 16, 16);
		g.drawImage(Sprites, (TileX * 16) - (TileXPos * 16), (TileY * 16) - (TileYPos * 16), Graphics.LEFT | Graphics.TOP);
		
	}
	
	
	
}
