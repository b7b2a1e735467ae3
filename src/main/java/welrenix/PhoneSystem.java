package welrenix;

public class PhoneSystem {


public final static int FontSize = 8;
public final static int Device = 1;
public final static int MIDP = 2;

public final static int SOFTKEY1 = -6; // Soft keys and direction keys
public final static int SOFTKEY2 = -7;
public final static int SOFTKEY3 = -5;
public final static int KEY_UP_ARROW = -1;
public final static int KEY_DOWN_ARROW = -2;
public final static int KEY_LEFT_ARROW = -3;
public final static int KEY_RIGHT_ARROW = -4;


/* The size of the sprite images */

public final static int SpriteWidth = 16;
public final static int SpriteHeight = 16;

/* The size of the game area */

public final static int ScreenWidth = 176;
public final static int ScreenHeight = 220;


public final static int UnusedAreaHeight = 44; // height of the unused area at the bottom of the screen


public final static int MoveSpeed = 2; // Movement speed

public final static int AnimSpeed = 1; // Animation speed

public final static int DeviceSoundOnOff = 1;

}
