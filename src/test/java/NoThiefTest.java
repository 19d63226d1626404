/*
 * Starts the NoThief MIDlet in a headless emulator before each test, using an in-memory record
 * store and the system class loader. Each test drives the lifecycle through MIDletAccess or
 * DisplayAccess. It then sleeps so the 100 ms tick thread can run, and checks the MIDlet and
 * canvas fields it shares.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Command;

import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.launcher.Launcher;
import org.microemu.device.ui.CommandUI;

public class NoThiefTest {
	NoThief m;
	MIDletAccess host;

	@Before
	public void start() throws Exception {
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "NoThief"});
		m = (NoThief) MIDletBridge.getCurrentMIDlet();
		host = MIDletBridge.getMIDletAccess(m);
		// 300 ms lets the tick thread run a few times, so timer is above zero when tests read it.
		Thread.sleep(300);
	}

	@Test
	public void startShowsCanvasAndCountsTime() throws Exception {
		assertSame(m.canvas, m.display.getCurrent());
		int t = m.timer;
		Thread.sleep(300);
		assertTrue(t > 0 && m.timer > t);
	}

	@Test
	public void pauseInPlaySavesAndStopsTimer() throws Exception {
		int t = m.timer;
		host.pauseApp();
		assertTrue(m.canvas.paused);
		assertEquals(3, m.savedState);
		assertTrue(t > 0 && m.savedTimer >= t);
		Thread.sleep(300);
		// Zero here shows the paused loop no longer increments after pauseApp reset the timer.
		assertEquals(0, m.timer);
	}

	@Test
	public void pauseInAnotherStateChangesNothing() throws Exception {
		// Any state other than 3 should make pauseApp leave the canvas running.
		m.state = 1;
		host.pauseApp();
		int t = m.timer;
		Thread.sleep(300);
		assertFalse(m.canvas.paused);
		assertTrue(m.timer > t);
	}

	@Test
	public void keyResumesAfterStartApp() throws Exception {
		m.timer = 1000;
		host.pauseApp();
		// startApp alone must not resume; the canvas stays paused until a key.
		host.startApp();
		Thread.sleep(200);
		assertTrue(m.canvas.paused);
		// Changing state proves keyPressed restores savedState rather than keeping the current
		// value.
		m.state = 1;
		host.getDisplayAccess().keyPressed(53);
		Thread.sleep(300);
		assertFalse(m.canvas.paused);
		assertEquals(3, m.state);
		assertTrue(m.timer > m.savedTimer);
	}

	@Test
	public void exitCommandStopsThreadAndShowsLauncher() throws Exception {
		DisplayAccess da = host.getDisplayAccess();
		// The canvas adds only one command, so index 0 is Exit.
		Command exit = ((CommandUI) da.getCurrentUI().getCommandsUI().elementAt(0)).getCommand();
		da.commandAction(exit, da.getCurrent());
		m.thread.join(1000);
		assertFalse(m.thread.isAlive());
		assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Launcher);
	}

	@Test
	public void closeFromHostEndsThreadOnInterrupt() throws Exception {
		// The test expects the thread to survive destroyApp; only the interrupt reaches run's
		// return.
		host.destroyApp(true);
		Thread.sleep(200);
		assertTrue(m.thread.isAlive());
		m.thread.interrupt();
		m.thread.join(1000);
		assertFalse(m.thread.isAlive());
	}
}
