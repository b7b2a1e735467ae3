/*
 * Runs a single canvas as the MIDlet's screen, starting it when the app starts and stopping it on
 * pause or destroy; the canvas calls ExitRequested to end the app.
 */
package welrenix;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class WelreNixMIDlet extends MIDlet {

    private final WelreNixCanvas canvas;

    public WelreNixMIDlet()    {
      canvas = new WelreNixCanvas(this);
    }

    @Override
    public void startApp()
    {
      Display.getDisplay(this).setCurrent(canvas);
      canvas.Start();
    }

    @Override
    public void pauseApp()
    {
      canvas.Stop();
    }

    @Override
    public void destroyApp(boolean unconditional)
    {
      if (canvas != null) {
        canvas.Stop();
      }
    }

    void ExitRequested()
    {
      // The canvas is stopped here because notifyDestroyed does not call destroyApp itself.
      destroyApp(false);
      notifyDestroyed();
    }

}
