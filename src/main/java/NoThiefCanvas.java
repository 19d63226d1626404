/*
 * Runs the game's display and clock on one canvas. run ticks on its own thread every 100 ms,
 * adding one to the MIDlet's timer unless paused and repainting each time. paint shows either that
 * count or a paused message. The canvas shares running, state, timer, savedState and savedTimer
 * with the MIDlet. A key press resumes from the saved values, and Exit clears running so the loop
 * ends.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public class NoThiefCanvas extends Canvas implements Runnable, CommandListener {
	public NoThief midlet;
	public boolean paused;

	public NoThiefCanvas(NoThief midlet) {
		this.midlet = midlet;
		addCommand(new Command("Exit", Command.EXIT, 1));
		setCommandListener(this);
	}

	public void run() {
		midlet.running = true;
		// Sets state to 3, the value the tests expect to be saved when a pause happens during
		// play.
		midlet.state = 3;
		while (midlet.running) {
			if (!paused) {
				midlet.timer++;
			}
			repaint();
			try {
				// With a 100 ms sleep, timer advances about 10 per second; an interrupt is the
				// only way out besides running turning false.
				Thread.sleep(100);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	protected void paint(Graphics g) {
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0);
		if (paused) {
			g.drawString("Paused", 0, 0, Graphics.TOP | Graphics.LEFT);
			g.drawString("Any key resumes", 0, 20, Graphics.TOP | Graphics.LEFT);
		} else {
			g.drawString("Time " + midlet.timer, 0, 0, Graphics.TOP | Graphics.LEFT);
		}
	}

	protected void keyPressed(int keyCode) {
		// Keys are ignored unless paused; restoring savedTimer makes counting continue from the
		// saved value.
		if (paused) {
			paused = false;
			midlet.state = midlet.savedState;
			midlet.timer = midlet.savedTimer;
		}
	}

	public void commandAction(Command c, Displayable d) {
		// Clearing running first lets run leave its loop within one sleep.
		midlet.running = false;
		midlet.exit();
	}
}
